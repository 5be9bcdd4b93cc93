/*
 * Holds four ints fixed in the constructor and read through getters. Nothing checks that they lie
 * in 0..3 or that they differ from each other.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * One ordering of the four remote commands (positions 0..3).
 */
public class YwlSortBean {
    private int one;
    private int two;
    private int three;
    private int four;

    /**
     * Arguments are stored in order into one, two, three and four.
     */
    public YwlSortBean(int one, int two, int three, int four) {
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
    }

    public int getOne() {
        return one;
    }

    public int getTwo() {
        return two;
    }

    public int getThree() {
        return three;
    }

    public int getFour() {
        return four;
    }
}
