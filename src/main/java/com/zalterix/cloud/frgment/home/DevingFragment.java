/*
 * A screen that only shows the StateView in its no-device state with a fixed message, and never
 * loads data.
 */
package com.zalterix.cloud.frgment.home;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.widget.StateView;

public class DevingFragment extends BaseFragment {

    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        stateView.setState(StateView.STATE_NO_DEVICE);
        stateView.setMessage("即将发布...");
    }
}
