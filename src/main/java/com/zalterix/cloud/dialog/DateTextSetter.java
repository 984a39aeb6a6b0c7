/*
 * Date-picker callback that writes the picked date string into the owning DelayAppDialog's
 * nTimeText, where confirmDate later reads it back.
 */
package com.zalterix.cloud.dialog;

import com.zalterix.cloud.utils.DateUtils;

final class DateTextSetter implements DateUtils.OnStringSelectListener {

    private final DelayAppDialog owner;

    private DateTextSetter(DelayAppDialog owner) {
        this.owner = owner;
    }

    public static DateUtils.OnStringSelectListener create(DelayAppDialog owner) {
        return new DateTextSetter(owner);
    }

    @Override
    public void onStringSelected(String date) {
        owner.nTimeText.setText(date);
    }
}
