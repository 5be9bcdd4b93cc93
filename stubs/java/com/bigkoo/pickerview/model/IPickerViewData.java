// Stand-in for the Android-PickerView 3.x library: an option item that gives its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
