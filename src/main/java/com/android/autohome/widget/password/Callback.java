package com.android.autohome.widget.password;

/**
 * Events of a PasswordKeypad.
 */
public interface Callback {
    /** All digits were entered; answer with PasswordKeypad.setPasswordState. */
    void onInputCompleted(CharSequence password);

    void onForgetPassword();

    /** setPasswordState(true) was called while the keypad is shown. */
    void onPasswordCorrectly();

    /** The keypad was closed without a password. */
    void onCancel();
}
