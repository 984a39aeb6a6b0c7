/*
 * Lets the user tick clerks from the store whose id is saved under "sp_storeid", keeping the
 * ticked ones in selectedClerks. The list starts with the clerks the caller passed in. When the
 * presenter's list arrives, showClerks swaps each matching entry for the loaded bean and flags
 * that bean as ticked. Row taps go through handleItemSelected, which keeps selectedClerks in step
 * with each bean's flag, and the title-bar confirm action returns a copy of the list.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.ClerkChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ticks clerks of the current store; the clerks that came under "extras.clerk" start ticked.
 * Confirm hands the ticked clerks back under "extras.clerk".
 */
public class MultipleChoiceClerkActivtiy extends BaseActivity implements ClerkListView {

    public static final String EXTRA_CLERK = "extras.clerk";

    private RecyclerView recyclerView;
    private TextView messageTextView;
    ClerkChoiceAdapter adapter;
    ClerkListPresenter presenter;
    /**
     * Entries are matched by getUseruid, not by object identity. Every add in this class is
     * preceded by a removeSelected for the same id.
     */
    final List<ClerkBean> selectedClerks = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择员工", true);
        // Unchecked cast, so the extra must hold ClerkBean items. A missing extra leaves the
        // selection empty.
        List<ClerkBean> given = (List<ClerkBean>) getIntent().getSerializableExtra(EXTRA_CLERK);
        if (given != null) {
            selectedClerks.addAll(given);
        }
        recyclerView = findView(R.id.recyclerView);
        messageTextView = findView(R.id.messageTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClerkChoiceAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(MultipleChoiceClerkListener.create(this));
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent();
                // A fresh ArrayList goes into the Intent. The Serializable cast is needed because
                // putExtra has no List overload.
                intent.putExtra(EXTRA_CLERK, (Serializable) new ArrayList<>(selectedClerks));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        presenter = new ClerkListPresenter(this, this);
        showLoading("正在加载...");
        // The loading indicator shown just before is dismissed in either showClerks or
        // showClerkListError.
        presenter.loadClerks(SpUtils.getLong("sp_storeid"));
    }

    /**
     * The row's bean already holds its new tick.
     */
    static void handleItemSelected(MultipleChoiceClerkActivtiy activity, int position) {
        ClerkBean clerk = activity.adapter.getItems().get(position);
        // Example: unticking clerk 7 removes the entry with id 7 and adds nothing. Ticking clerk 7
        // first removes any old entry with id 7 and then adds this bean, so the list holds exactly
        // one entry for 7.
        activity.removeSelected(clerk.getUseruid());
        if (clerk.isSelect()) {
            activity.selectedClerks.add(clerk);
        }
    }

    /**
     * Linear scan that removes only the first entry with the id and reports whether one was found.
     */
    private boolean removeSelected(long useruid) {
        for (int i = 0; i < selectedClerks.size(); i++) {
            if (selectedClerks.get(i).getUseruid() == useruid) {
                selectedClerks.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void showClerks(List<ClerkBean> clerks) {
        dismissLoading();
        for (ClerkBean clerk : clerks) {
            // A caller-supplied clerk that appears in the loaded list is replaced by the loaded
            // bean, which is then flagged ticked. Passed-in clerks missing from the loaded list
            // stay in selectedClerks and are still returned on confirm.
            if (removeSelected(clerk.getUseruid())) {
                clerk.setSelect(true);
                selectedClerks.add(clerk);
            }
        }
        adapter.addAll(clerks);
    }

    @Override
    public void showClerkListError(String msg, int code) {
        dismissLoading();
        // The error shows as text only and the adapter is left as it was. This file attaches no
        // click action to the message.
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(msg);
    }
}
