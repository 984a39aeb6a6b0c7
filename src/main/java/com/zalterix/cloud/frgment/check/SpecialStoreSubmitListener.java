/*
 * Submits the stores chosen in SpecialStoreFragment. It maps selectedPositions to rows of
 * beanList, joins their store uids with commas and sends a selectStores request through the
 * fragment's presenter. A loading dialog stays up until onWarning dismisses it.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckSelectStoreBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

final class SpecialStoreSubmitListener implements View.OnClickListener {

    private final SpecialStoreFragment fragment;

    private SpecialStoreSubmitListener(SpecialStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SpecialStoreFragment fragment) {
        return new SpecialStoreSubmitListener(fragment);
    }

    @Override
    public void onClick(View v) {
        List<CheckSelectStoreBean> results = new ArrayList<>();
        // If the set is null (before initView) or empty, the listener only shows a toast asking
        // for a store and sends nothing.
        if (null == fragment.selectedPositions || fragment.selectedPositions.size() < 1) {
            Toast.makeText(fragment.getActivity(), "请选择门店", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (fragment.checkListBean.getFreqtype() != 0) {
            }
            fragment.loadingDialog2.showWithMessage("提交中...");
            // Indexes come out in HashSet iteration order, so storeuids may not follow row order;
            // each index must still be valid in the current beanList.
            for (Integer index : fragment.selectedPositions) {
                results.add(fragment.beanList.get(index));
            }
            JSONObject requestData = RequestData.getInstance().getCommRequestData("selectStores", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
            requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
            requestData.put("storeuids", fragment.joinStoreUids(results, ','));
            requestData.put("puid", fragment.checkListBean.getPuid());
            LogUtil.debug("ChoiceStoreActivity", requestData.toString());
            // The reply arrives through the fragment's callbacks, where onWarning dismisses
            // loadingDialog2.
            fragment.presenter.submitCheckInfo(requestData.toString());
        }
    }
}
