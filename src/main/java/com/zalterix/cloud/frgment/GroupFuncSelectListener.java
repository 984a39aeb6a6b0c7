/*
 * Relays a group tap from GroupFuncAdapter to the static FuncFragment.onGroupSelected, passing the
 * reported GroupFuncBean and the fragment captured when create built this listener.
 */
package com.zalterix.cloud.frgment;

import com.zalterix.cloud.adapter.GroupFuncAdapter;
import com.zalterix.cloud.bean.home.GroupFuncBean;

final class GroupFuncSelectListener implements GroupFuncAdapter.GroupClickListener {

    private final FuncFragment fragment;

    private GroupFuncSelectListener(FuncFragment fragment) {
        this.fragment = fragment;
    }

    public static GroupFuncAdapter.GroupClickListener create(FuncFragment fragment) {
        return new GroupFuncSelectListener(fragment);
    }

    @Override
    public void onGroupClick(GroupFuncBean bean) {
        FuncFragment.onGroupSelected(fragment, bean);
    }
}
