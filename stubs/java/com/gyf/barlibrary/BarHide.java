// Stand-in for ImmersionBar 2.x (BarHide): which system bars init() hides.
package com.gyf.barlibrary;

public enum BarHide {
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
