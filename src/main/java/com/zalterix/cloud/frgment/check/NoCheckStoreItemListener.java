/*
 * Turns a row selection in the unchecked list into navigation chosen by the task's checktype,
 * launching from the owning fragment so any result returns to it.
 */
package com.zalterix.cloud.frgment.check;

import android.content.Intent;
import android.os.Bundle;

import com.zalterix.cloud.activity.check.ChoiceStoreActivity;
import com.zalterix.cloud.activity.check.SpecialCheckActivity;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.check.adapter.CheckPlanListAdapter;
import com.zalterix.cloud.check.adapter.StoreListAdapter;

final class NoCheckStoreItemListener implements CheckPlanListAdapter.OnStoreSelectListener {

    private final NoCheckStoreFragment fragment;

    private NoCheckStoreItemListener(NoCheckStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static CheckPlanListAdapter.OnStoreSelectListener create(NoCheckStoreFragment fragment) {
        return new NoCheckStoreItemListener(fragment);
    }

    @Override
    public void onStoreSelected(CheckListBean task, int position, StoreListAdapter adapter) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Type 1 opens ChoiceStoreActivity for a result, passing the task and its row position
        // under the extras keys. Type 2 opens SpecialCheckActivity with only the task and expects
        // no result. Any other type does nothing.
        if (task.getChecktype() == 1) {
            bundle.putSerializable("extras.Task", task);
            bundle.putInt("extras.Position", position);
            intent.setClass(fragment.getActivity(), ChoiceStoreActivity.class);
            intent.putExtras(bundle);
            // REQUEST_CHOICE_STORE marks the result delivered to
            // NoCheckStoreFragment.onActivityResult.
            fragment.startActivityForResult(intent, NoCheckStoreFragment.REQUEST_CHOICE_STORE);
        } else if (task.getChecktype() == 2) {
            bundle.putSerializable("extras.Bean", task);
            intent.setClass(fragment.getActivity(), SpecialCheckActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
