/*
 * On a retry click, rebuilds the getUnCheckList request from NoCheckStoreFragment.onResume with
 * the same useruid, checkway and checktype fields. It reads the fragment's package-private
 * stateView, checkTask and presenter, so all three must already be set.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.StateView;

final class NoCheckStoreRetryListener implements View.OnClickListener {

    private final NoCheckStoreFragment fragment;

    private NoCheckStoreRetryListener(NoCheckStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(NoCheckStoreFragment fragment) {
        return new NoCheckStoreRetryListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The loading state is set before the request goes out, so the state view changes as soon
        // as the click lands.
        fragment.stateView.setState(StateView.STATE_LOADING);
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getUnCheckList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("checkway", fragment.checkTask.getCheckway());
        requestData.put("checktype", fragment.checkTask.getChecktype());
        fragment.presenter.loadCheckList(requestData.toString());
    }
}
