package com.android.autohome.feature.scenario.bean;

/**
 * Trigger condition of a linkage, stored as JSON: an operator and the value it tests.
 */
public class LinkConditionBean {
    private String op;
    private String value;

    public LinkConditionBean(String op, String value) {
        this.op = op;
        this.value = value;
    }
}
