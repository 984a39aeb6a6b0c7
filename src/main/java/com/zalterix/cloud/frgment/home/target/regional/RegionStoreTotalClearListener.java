/*
 * Forwards ClearEditText clear events to RegionStoreTotalFragement.handleClearText. onClear takes
 * no arguments, so the fragment captured by create is all that reaches the handler.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.cloud.widget.ClearEditText;

final class RegionStoreTotalClearListener implements ClearEditText.OnClearListener {

    private final RegionStoreTotalFragement fragment;

    private RegionStoreTotalClearListener(RegionStoreTotalFragement fragment) {
        this.fragment = fragment;
    }

    public static ClearEditText.OnClearListener create(RegionStoreTotalFragement fragment) {
        return new RegionStoreTotalClearListener(fragment);
    }

    @Override
    public void onClear() {
        RegionStoreTotalFragement.handleClearText(fragment);
    }
}
