// Stand-in for the Android-PickerView 3.x library: up to three linked NumberPicker wheels over the
// given option lists; the chosen indexes go to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final int[] selected = new int[3];
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    @Override
    protected void buildWheels(LinearLayout row) {
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) {
                    selected[0] = newVal;
                    selected[1] = 0;
                    selected[2] = 0;
                } else if (picker == wheel2) {
                    selected[1] = newVal;
                    selected[2] = 0;
                } else {
                    selected[2] = newVal;
                }
                refresh();
            }
        };
        wheel1 = addWheel(row, null);
        wheel2 = options2 == null ? null : addWheel(row, null);
        wheel3 = options3 == null ? null : addWheel(row, null);
        for (NumberPicker wheel : new NumberPicker[]{wheel1, wheel2, wheel3}) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(cyclic);
                wheel.setOnValueChangedListener(onChange);
            }
        }
        refresh();
    }

    private static Object at(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Fills each wheel with the items under the current selection of the wheels before it. */
    private void refresh() {
        List<?> level2 = (List<?>) at(options2, selected[0]);
        List<?> level3 = (List<?>) at((List<?>) at(options3, selected[0]), selected[1]);
        selected[0] = fill(wheel1, options1, selected[0]);
        selected[1] = fill(wheel2, level2, selected[1]);
        selected[2] = fill(wheel3, level3, selected[2]);
    }

    private static int fill(NumberPicker wheel, List<?> items, int index) {
        if (wheel == null) {
            return index;
        }
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        index = Math.max(0, Math.min(index, names.length - 1));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(index);
        return index;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onOptionsSelect(selected[0], selected[1], selected[2], submitView);
        }
    }

    public static class Builder {
        private final OptionsPickerView view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String text) {
            view.titleText = text;
            return this;
        }

        public Builder setContentTextSize(int size) {
            view.contentSize = size;
            return this;
        }

        /** NumberPicker draws its own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            view.textColorCenter = color;
            return this;
        }

        public OptionsPickerView build() {
            return view;
        }
    }
}
