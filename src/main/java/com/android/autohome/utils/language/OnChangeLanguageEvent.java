/*
 * Immutable holder: the language string is fixed when the object is built and is only read back
 * through the getter.
 */
package com.android.autohome.utils.language;

/**
 * 语言切换事件
 */
public class OnChangeLanguageEvent {
    private final String language;

    public OnChangeLanguageEvent(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
