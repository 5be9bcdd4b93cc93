/*
 * Single-method callback for back presses that returns a boolean result.
 */
package com.android.autohome.common;

public interface OnBackPressedListener {

    boolean onBackPressed();
}
