/*
 * Shows one employee's header and the list of interaction items to rate, then submits the ratings.
 * initView reads the employee from the intent, fills the header and asks the presenter for the
 * items, which arrive in showInteractions. onSubmitClick refuses to send while any item is
 * unrated; otherwise it packs every item into a JSON array and submits it with the typed remark.
 * hideLoading serves as the success callback and showMessage as the failure one.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.InteractionAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.bean.employee.InteractionBean;
import com.zalterix.cloud.callback.staff.InteractionView;
import com.zalterix.cloud.employee.presenter.InteractionPresenter;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 员工互动
 */
public class EmployeeInteractionActivtiy extends BaseActivity implements InteractionView {
    /**
     * Intent key under which the caller passes the EmployeeListBean.
     */
    public static final String EXTRA_BEAN="extras.Bean";

    private StateView stateView;
    private RelativeLayout headLayout;
    private ImageView headImageView;
    private TextView nameTextView;
    private TextView storeTextView;

    private RecyclerView recyclerView;

    InteractionAdapter adapter;
    EmployeeListBean employee;

    EditText sayEditText;
    private Button sureButton;

    InteractionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_em_interaction_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("员工互动",true);
        // Read first because the header fields and the presenter call below both use it.
        employee = (EmployeeListBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
        stateView = (StateView) findView(R.id.stateView);
        headLayout = (RelativeLayout) findView(R.id.headLayout);
        headImageView = (ImageView) findView(R.id.emHeadView);
        nameTextView = (TextView) findView(R.id.emNameTextView);
        storeTextView = (TextView) findView(R.id.emStoreTextView);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sayEditText = (EditText) findView(R.id.sayEditText);

        sureButton = (Button) findView(R.id.sureButton);

        adapter = new InteractionAdapter(this);
        recyclerView.setAdapter(adapter);

        ImageUtils.loadImage(this,employee.getAvatar(),headImageView,R.drawable.icon_head,R.drawable.icon_head);
        nameTextView.setText(employee.getUsername());
        storeTextView.setText(employee.getStorenames());

        presenter = new InteractionPresenter(this,this);
        // Items are loaded by the employee's useruid.
        presenter.loadComments(employee.getUseruid());
    }

    @Override
    protected void initData() {
        sureButton.setOnClickListener(InteractionClickListener.create(this));
    }

    //所有评价都已打分时提交互评
    static void onSubmitClick(EmployeeInteractionActivtiy activtiy, View view) {
        List<InteractionBean> list = activtiy.adapter.getItems();
        // The remark is trimmed and may be empty; it is sent as it is.
        String say = activtiy.sayEditText.getText().toString().trim();
        // Any unrated item blocks the whole submission with a toast.
        if (activtiy.hasUnrated(list)) {
            Toast.makeText(activtiy, "请完成所有的评价", Toast.LENGTH_SHORT).show();
        } else {
            // One object per item, in adapter order, holding cuid, content and score. Example: two
            // items scored 3 and 5 give an array of two objects with those scores.
            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                InteractionBean bean = list.get(i);
                JSONObject object = new JSONObject();
                object.put("cuid", bean.getCuid());
                object.put("content", bean.getContent());
                object.put("score", bean.getScore());
                array.add(object);
            }
            // The loading dialog opened here is closed in hideLoading on success or in showMessage
            // on failure.
            activtiy.showLoading("正在发布...");
            activtiy.presenter.submitComment(activtiy.employee.getUseruid(), array, say);
        }
    }

    @Override
    public void showInteractions(List<InteractionBean> interactions) {
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(interactions);
    }

    @Override
    public void showError(String message,int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        // Concatenating with "" shows the text "null" rather than throwing when message is null.
        Toast.makeText(this, ""+message, Toast.LENGTH_SHORT).show();
    }

    //分数为 -1 表示尚未评价
    static boolean isUnrated(InteractionBean bean) {
        // -1 marks an item the user has not scored yet.
        return bean.getScore() == -1;
    }

    /**
     * True when at least one item passes InteractionFilter's shared instance; an empty list gives
     * false, so submission would go ahead with an empty array.
     */
    final boolean hasUnrated(List<InteractionBean> data){
        return ((List) com.annimon.stream.Stream.of(data)
            .filter(InteractionFilter.getInstance())
            .collect(com.annimon.stream.Collectors.toList()))
            .size()>0;
    }
}
