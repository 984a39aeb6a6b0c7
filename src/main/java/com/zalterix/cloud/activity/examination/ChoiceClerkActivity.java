/*
 * Lets the user pick staff of one store and submit them for an exam. initView reads the store and
 * exam ids from the intent and asks ExamClerkApi for the store's users, which come back through
 * showClerks or showError. Item taps and the select-all row keep selectedPositions and each
 * ClerkBean's select flag in step. The exam button opens a confirm dialog, and confirming sends
 * the chosen user ids for the exam. hideLoading then closes the screen on success, while
 * showMessage only clears loading.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ClerkAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.exam.api.ExamClerkApi;
import com.zalterix.cloud.callback.exam.ExamClerkView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChoiceClerkActivity extends BaseActivity implements ExamClerkView {
    public static final String STORE_ID_EXTRA = "extras.storeId";
    public static final String EXAM_ID_EXTRA = "extras.examId";
    private RecyclerView recyclerView;
    private StateView stateView;
    private LinearLayout allSelectLayout;
    ImageView choiceImageView;
    private Button examButton;
    ClerkAdapter clerkAdapter;
    /**
     * Holds indexes into clerks for the chosen entries. A HashSet keeps each index once, so its
     * size is the number of selected clerks.
     */
    HashSet<Integer> selectedPositions;
    /**
     * Starts as an empty list so size checks work before data arrives; showClerks later replaces
     * it with the loaded list.
     */
    List<ClerkBean> clerks = new ArrayList<>();

    private long storeId;
    long examId;
    ExamClerkApi presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_clerk_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("抽查考试", true);
        // Both ids are read with getLong, which yields 0 when that extra is absent.
        storeId = getIntent().getExtras().getLong(STORE_ID_EXTRA);
        examId = getIntent().getExtras().getLong(EXAM_ID_EXTRA);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        allSelectLayout = (LinearLayout) findView(R.id.allSelectLayout);
        choiceImageView = (ImageView) findView(R.id.choiceImageView);
        examButton = (Button) findView(R.id.examButton);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        clerkAdapter = new ClerkAdapter(this);
        recyclerView.setAdapter(clerkAdapter);
        selectedPositions = new HashSet<>();
        presenter = new ExamClerkApi(this, this);
        // The request starts only after the adapter, the selection set and the presenter exist, so
        // its callbacks can use all three.
        presenter.getUsersByStore(storeId);
    }

    @Override
    protected void initData() {
        clerkAdapter.setOnItemClickListener(ChoiceClerkItemClickListener.create(this));
        allSelectLayout.setOnClickListener(ChoiceClerkClickListener.create(this));//全选
        examButton.setOnClickListener(ChoiceClerkExamClickListener.create(this));

    }

    /**
     * 切换单个人员的选中状态
     */
    static void onItemClick(ChoiceClerkActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Toggle: a position already in the set is cleared in the view, the bean and the set;
        // otherwise all three are marked, which keeps them consistent.
        if (activity.selectedPositions.contains(position)) {
            view.findViewById(R.id.clerkTextView).setSelected(false);
            activity.clerks.get(position).setSelect(false);
            activity.selectedPositions.remove(position);
        } else {
            view.findViewById(R.id.clerkTextView).setSelected(true);
            activity.clerks.get(position).setSelect(true);
            activity.selectedPositions.add(position);
        }
        // The select-all icon turns blue only when every clerk is selected. With 4 clerks, picking
        // the fourth makes 4 == 4 and shows the blue icon; deselecting any one reverts it to the
        // normal box.
        if (activity.selectedPositions.size() == activity.clerks.size()) {
            activity.choiceImageView.setImageResource(R.drawable.icon_choice_blue);
        } else {
            activity.choiceImageView.setImageResource(R.drawable.icon_box_normal);
        }
        // A full refresh makes the adapter redraw from the updated select flags.
        activity.clerkAdapter.notifyDataSetChanged();
    }

    /**
     * Select-all only ever selects: it marks every clerk and adds each index, and a second tap
     * changes nothing, so deselecting is done item by item. With an empty list the icon still
     * turns blue.
     */
    static void onClick(ChoiceClerkActivity activity, View view) {
        activity.choiceImageView.setImageResource(R.drawable.icon_choice_blue);
        for (int i = 0; i < activity.clerks.size(); i++) {
            activity.clerks.get(i).setSelect(true);
            activity.selectedPositions.add(i);
        }
        activity.clerkAdapter.notifyDataSetChanged();
    }

    static void onExamClick(ChoiceClerkActivity activity, View view) {
        // Submitting needs at least one selected clerk; with an empty set only a toast appears.
        if (activity.selectedPositions.size() < 1) {
            Toast.makeText(activity, "请选择抽查人员", Toast.LENGTH_SHORT).show();
        } else {
            activity.showSubmitDialog();
        }
    }

    /**
     * 显示提交
     */
    final void showSubmitDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setTitle("温馨提示");
        promptDialog.setContent("是否考试对选择人员进行\n抽查考试");
        // Touching outside the dialog does not close it, so the user must answer it.
        promptDialog.setCanceledOnTouchOutside(false);
        promptDialog.setOnPromptConfirmListener(ChoiceClerkConfirmListener.create(this, promptDialog));
        promptDialog.show();
    }

    /**
     * 提交选中的人员
     */
    static void onConfirm(ChoiceClerkActivity activity, PromptDialog dialog) {
        activity.showLoading("提交数据中...");
        // Clerks are gathered in the set's iteration order, not in list order, so the submitted
        // array need not follow the order shown on screen.
        List<ClerkBean> selectedClerks = new ArrayList<>();
        for (Integer position : activity.selectedPositions) {
            selectedClerks.add(activity.clerks.get(position.intValue()));
        }
        JSONArray array = new JSONArray();
        for (ClerkBean bean : selectedClerks) {
            JSONObject object = new JSONObject();
            // Each array entry is an object with a single useruid key holding the clerk's id as a
            // Long.
            object.put("useruid", Long.valueOf(bean.getUseruid()));
            array.add(object);
        }
        activity.presenter.submitClerks(activity.examId, array);
        // The dialog closes as soon as the request is sent, while the loading indicator stays up
        // until hideLoading or showMessage runs.
        dialog.dismiss();
    }

    @Override
    public void showClerks(List<ClerkBean> allClerks) {
        stateView.setState(StateView.STATE_HIDDEN);
        // The field now points at the loaded list, and positions reported by the adapter index
        // into it. This relies on the adapter holding the same items in the same order.
        clerks = allClerks;
        clerkAdapter.addAll(clerks);

    }

    @Override
    public void showError(String text, int type) {
        stateView.setState(type);
        stateView.setMessage(text);
    }

    /**
     * Serves as the success path of submitClerks: it clears loading, shows a toast and closes the
     * screen.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        // String concatenation turns a null message into the text "null" instead of passing null
        // to Toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
