/*
 * Plain serializable bean for one category tree node, storing its depth and the name at each of up
 * to four levels.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * 分类层级树节点, level为节点所在层(1-4), level1-level4为各层名称
 */
public class CategoryLevelTreeNode implements Serializable {
    /**
     * Nothing ties level to which of level1-level4 are filled; every setter accepts any value,
     * including null names.
     */
    private int level;
    private String level1;
    private String level2;
    private String level3;
    private String level4;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }
}
