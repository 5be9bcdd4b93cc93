/*
 * Holds one command task for a telecontrol as five strings: the telecontrol ID, a command name and
 * three payload fields, all null until set.
 */
package com.android.autohome.feature.home.bean;

public class JsonTaskInfo {

    private String telecontrol_id;
    private String command_name;
    /**
     * command_params, command_content and coolkit_params are kept as raw strings; this class
     * neither parses nor checks them, so any structure inside them is up to the code that reads
     * them.
     */
    private String command_params;
    private String command_content;
    private String coolkit_params;

    public String getCoolkit_params() {
        return coolkit_params;
    }

    public void setCoolkit_params(String coolkit_params) {
        this.coolkit_params = coolkit_params;
    }

    public String getTelecontrol_id() {
        return telecontrol_id;
    }

    public void setTelecontrol_id(String telecontrol_id) {
        this.telecontrol_id = telecontrol_id;
    }

    public String getCommand_name() {
        return command_name;
    }

    public void setCommand_name(String command_name) {
        this.command_name = command_name;
    }

    public String getCommand_params() {
        return command_params;
    }

    public void setCommand_params(String command_params) {
        this.command_params = command_params;
    }

    public String getCommand_content() {
        return command_content;
    }

    public void setCommand_content(String command_content) {
        this.command_content = command_content;
    }
}
