// Stand-in for the XPopup 1.x library: where an attached popup goes relative to its view.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
