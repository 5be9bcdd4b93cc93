// Stand-in for the EZVIZ Open SDK local settings holder (com.videogo.util.LocalInfo): values kept in memory.
package com.videogo.util;

public class LocalInfo {
    private static LocalInfo instance;

    private boolean soundOpen = true;
    private int limitFlow;
    private int screenWidth;
    private int screenHeight;
    private int navigationBarHeight;

    public static synchronized LocalInfo getInstance() {
        if (instance == null) {
            instance = new LocalInfo();
        }
        return instance;
    }

    public boolean isSoundOpen() {
        return soundOpen;
    }

    public void setSoundOpen(boolean soundOpen) {
        this.soundOpen = soundOpen;
    }

    public int getLimitFlow() {
        return limitFlow;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenWidthHeight(int width, int height) {
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }
}
