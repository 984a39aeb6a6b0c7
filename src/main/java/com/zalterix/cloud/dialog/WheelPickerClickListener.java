/*
 * Click listener that captures a BottomChoiceDialog, a TimeSelectCallback, two raw value lists and
 * their two WheelPickers when it is created. It passes all of them, plus the clicked view, to
 * PickerDialogs.onPickerClick. It holds no logic of its own, and the fields are final, so every
 * click uses the same pickers and lists. The lists are raw List types, so element types are not
 * checked here.
 */
package com.zalterix.cloud.dialog;

import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zalterix.cloud.widget.BottomChoiceDialog;

import java.util.List;

final class WheelPickerClickListener implements View.OnClickListener {

    private final WheelPicker picker;
    private final BottomChoiceDialog owner;
    private final List values;
    private final List secondValues;
    private final PickerDialogs.TimeSelectCallback option;
    private final WheelPicker secondPicker;

    /**
     * Parameter order differs from field order. create and onPickerClick both use owner, option,
     * values, picker, secondValues, secondPicker, so callers must pass arguments in that order.
     */
    private WheelPickerClickListener(BottomChoiceDialog owner, PickerDialogs.TimeSelectCallback option, List values, WheelPicker picker, List secondValues, WheelPicker secondPicker) {
        this.owner = owner;
        this.option = option;
        this.values = values;
        this.picker = picker;
        this.secondValues = secondValues;
        this.secondPicker = secondPicker;
    }

    public static View.OnClickListener create(BottomChoiceDialog owner, PickerDialogs.TimeSelectCallback option, List values, WheelPicker picker, List secondValues, WheelPicker secondPicker) {
        return new WheelPickerClickListener(owner,option,values,picker,secondValues,secondPicker);
    }

    @Override
    public void onClick(View v) {
        PickerDialogs.onPickerClick(owner,option,values,picker,secondValues,secondPicker,v);
    }
}
