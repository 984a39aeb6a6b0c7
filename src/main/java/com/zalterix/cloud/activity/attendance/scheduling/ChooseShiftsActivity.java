/*
 * Single-choice list of shifts handed in by the caller through the "shifts" extra, with the entry
 * whose wuid equals the "id" extra checked at start. Taps go to onChooseShiftsItemClick, which
 * toggles selectedPosition. The save action returns the chosen LeaveShiftsBean, or an intent
 * without it when nothing is chosen. The adapter and the shifts list share one index space, so
 * selectedPosition always means the same row in both.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseShiftsActivity extends BaseActivity {

    private StateView stateView;
    private RecyclerView recyclerView;
    /**
     * -1 means no shift chosen; otherwise it indexes both shifts and the adapter's items.
     */
    int selectedPosition = -1;
    LeaveShiftChoiceAdapter shiftsAdapter;
    private List<LeaveShiftsBean> shifts = new ArrayList<>();
    /**
     * The wuid of the shift chosen earlier; 0 when the "id" extra is missing, since getLong falls
     * back to 0.
     */
    private long shiftId;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_post_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择接班班次", true);
        shiftId = getIntent().getExtras().getLong("id");
        stateView  = (StateView) findView(R.id.stateView);
        // The "shifts" extra must be present: the loop below calls size() on it without a null
        // check.
        shifts = (List<LeaveShiftsBean>) getIntent().getExtras().getSerializable("shifts");
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView.setState(StateView.STATE_HIDDEN);
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseShiftsActivity.this));
         shiftsAdapter= new LeaveShiftChoiceAdapter(this);
        recyclerView.setAdapter(shiftsAdapter);
        shiftsAdapter.setItems(shifts);
        // The first shift whose wuid equals shiftId is preselected. If none match,
        // selectedPosition stays -1 and nothing is highlighted.
        for (int i = 0; i <shifts.size() ; i++) {
            if (shifts.get(i).getWuid()==shiftId) {
                selectedPosition = i;
                break;
            }

        }
        shiftsAdapter.setSelectedPosition(selectedPosition);



    }

    @Override
    protected void initData() {

        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onActionClick(View view) {
                // With nothing chosen the result is still RESULT_OK, with no "shiftsBean" extra,
                // which the caller can read as "selection cleared".
                if (selectedPosition==-1) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    LeaveShiftsBean shiftsBean = shifts.get(selectedPosition);
                    Intent intent = new Intent();
                    intent.putExtra("shiftsBean", shiftsBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });


        // Clicking the selected shift again clears the selection
        shiftsAdapter.setOnItemClickListener(ChooseShiftsItemClickListener.create(this));


    }

    /**
     * Toggle: tapping the chosen row sets -1, and tapping any other row moves the choice there.
     * For example, taps on rows 2, 2 and 5 give 2, then -1, then 5.
     */
    static void onChooseShiftsItemClick(ChooseShiftsActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        if (activity.selectedPosition == position) {
            activity.selectedPosition = -1;
        } else {
            activity.selectedPosition = position;
        }
        activity.shiftsAdapter.setSelectedPosition(activity.selectedPosition);
    }
}
