/*
 * Relays a function tap from GroupFuncAdapter to the static FuncFragment.onFunctionSelected,
 * passing the FunctionBean the adapter reports along with the fragment stored at creation.
 */
package com.zalterix.cloud.frgment;

import com.zalterix.cloud.adapter.GroupFuncAdapter;
import com.zalterix.cloud.bean.home.FunctionBean;

final class FuncSelectListener implements GroupFuncAdapter.FunctionClickListener {

    private final FuncFragment fragment;

    private FuncSelectListener(FuncFragment fragment) {
        this.fragment = fragment;
    }

    public static GroupFuncAdapter.FunctionClickListener create(FuncFragment fragment) {
        return new FuncSelectListener(fragment);
    }

    @Override
    public void onFunctionClick(FunctionBean bean) {
        FuncFragment.onFunctionSelected(fragment, bean);
    }
}
