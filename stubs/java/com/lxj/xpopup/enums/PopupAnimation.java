// Stand-in for the XPopup 1.x library: the animation names the callers pick.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromRightBottom,
    TranslateFromTop
}
