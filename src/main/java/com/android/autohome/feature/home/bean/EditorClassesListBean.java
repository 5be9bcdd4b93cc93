/*
 * Holds one class entry, an int id and a name, plus a check flag.
 */
package com.android.autohome.feature.home.bean;

public class EditorClassesListBean {

    private int classes_id;
    private String classes_name;
    private boolean check;

    /**
     * The only constructor needs id and name. Check is left false and changes only through
     * setCheck, and there is no no-argument constructor.
     */
    public EditorClassesListBean(int classes_id, String classes_name) {
        this.classes_id = classes_id;
        this.classes_name = classes_name;
    }

    public int getClasses_id() {
        return classes_id;
    }

    public void setClasses_id(int classes_id) {
        this.classes_id = classes_id;
    }

    public String getClasses_name() {
        return classes_name;
    }

    public void setClasses_name(String classes_name) {
        this.classes_name = classes_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
