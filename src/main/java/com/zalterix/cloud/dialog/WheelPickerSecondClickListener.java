/*
 * Click listener that captures a BottomChoiceDialog, a TimeSelectCallback, two raw value lists and
 * their two WheelPickers when it is created. It passes all of them, plus the clicked view, to
 * PickerDialogs.onPickerSecondClick. It holds no logic of its own, and its final fields mean every
 * click uses the same pickers and lists. The raw List types leave element types unchecked here.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zalterix.cloud.widget.BottomChoiceDialog;

import java.util.List;

final class WheelPickerSecondClickListener implements View.OnClickListener {

    private final WheelPicker picker;
    private final BottomChoiceDialog owner;
    private final List values;
    private final List secondValues;
    private final PickerDialogs.TimeSelectCallback option;
    private final WheelPicker secondPicker;

    /**
     * Parameter order differs from field order. create and onPickerSecondClick both use owner,
     * option, values, picker, secondValues, secondPicker, so callers must pass arguments in that
     * order.
     */
    private WheelPickerSecondClickListener(BottomChoiceDialog owner, PickerDialogs.TimeSelectCallback option, List values, WheelPicker picker, List secondValues, WheelPicker secondPicker) {
        this.owner = owner;
        this.option = option;
        this.values = values;
        this.picker = picker;
        this.secondValues = secondValues;
        this.secondPicker = secondPicker;
    }

    public static View.OnClickListener create(BottomChoiceDialog owner, PickerDialogs.TimeSelectCallback option, List values, WheelPicker picker, List secondValues, WheelPicker secondPicker) {
        return new WheelPickerSecondClickListener(owner,option,values,picker,secondValues,secondPicker);
    }

    @Override
    public void onClick(View v) {
        PickerDialogs.onPickerSecondClick(owner,option,values,picker,secondValues,secondPicker,v);
    }
}
