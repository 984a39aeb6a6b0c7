/*
 * Shows the grouped items for one staff evaluation, lets the user rate them and submit. initView
 * reads the evaluation id and detail from the extras and asks UserEvaluationPresenter to load the
 * items. showItems groups them and builds the adapter and group decoration. SubmitEvaluationAction
 * reads adapter, evaluateId, evaluationDetail and the presenter from this activity when confirm is
 * tapped, and updateTotalScore recomputes the title score from the same adapter.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EvaluationGroupAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EnvaluationDetailBean;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.bean.employee.UserEvalutionBean;
import com.zalterix.cloud.evaluation.presenter.UserEvaluationPresenter;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationItemView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.sticky.GroupDecoration;
import com.zalterix.cloud.widget.recyclerView.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工互评
 */

public class UserEvalutionActivity extends BaseActivity implements EvaluationItemView {
    /**
     * Both extras are required: getExtras must not be null, a missing id reads as 0 and a missing
     * detail as null.
     */
    public static final String EXTRA_EVALUATE_ID = "extras.evaluteId";
    public static final String EXTRA_EVAL_INFO = "extras.evalInfo";
    private StateView stateView;
    private RecyclerView recyclerView;

    /**
     * Package-private so SubmitEvaluationAction can use these fields directly.
     */
    UserEvaluationPresenter evaluationPresenter;
    long evaluateId;
    EnvaluationDetailBean evaluationDetail;

    private GroupDecoration itemDecoration;
    EvaluationGroupAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_user_evalution_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("员工互评", true);
        evaluateId = this.getIntent().getExtras().getLong(EXTRA_EVALUATE_ID);
        evaluationDetail = (EnvaluationDetailBean) this.getIntent().getExtras().getSerializable(EXTRA_EVAL_INFO);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        evaluationPresenter = new UserEvaluationPresenter(this);
        evaluationPresenter.loadEvaluationItems(evaluateId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new SubmitEvaluationAction(this, "确定"));
    }

    static boolean isUnrated(EvalutionItemBean bean) {
        // A rating of exactly 0 counts as unrated; any other value, including a negative one,
        // counts as rated.
        return bean.getRating() == 0;
    }

    /**
     * 是否有未评级项的
     */
    final boolean hasUnratedItems(List<EvalutionItemBean> list) {

        List<EvalutionItemBean> unratedItems = (List<EvalutionItemBean>) com.annimon.stream.Stream.of(list).filter(UserEvalutionPredicate.getInstance()).collect(com.annimon.stream.Collectors.toList());
        // An empty list gives false, so submission goes ahead with an empty array when there are
        // no items.
        return unratedItems.size() > 0;
    }

    @Override
    public void showItems(List<EvalutionItemBean> list) {
        this.stateView.setState(StateView.STATE_HIDDEN);
        // The adapter is created only here, so updateTotalScore and the confirm action need the
        // items to have loaded first.
        List<UserEvalutionBean> groups = CommonUtils.groupEvaluations(list);
        adapter = new EvaluationGroupAdapter(this, groups);
        recyclerView.setAdapter(adapter);

        itemDecoration = new GroupDecoration(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(new DividerDecoration(this));
    }

    @Override
    public void showError(String message, int status) {
        this.stateView.setState(status);
        this.stateView.setMessage(message);
    }

    /**
     * Acts as the success path for submission: it toasts success, clears the dialog and closes the
     * screen.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void updateTotalScore() {
        // Clears the decoration's cache before recomputing, so cached group drawing is rebuilt
        // after a score change.
        itemDecoration.clearCache();
        List<UserEvalutionBean> groups = adapter.getItems();
        List<EvalutionItemBean> evalutionItemBeanList = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getList().size(); j++) {
                evalutionItemBeanList.add(groups.get(i).getList().get(j));
            }
        }
        int totalScore = 0;
        for (int j = 0; j < evalutionItemBeanList.size(); j++) {
            // For example, item scores 3, 4 and 5 sum to 12, so the title reads 员工互评(12分).
            totalScore = totalScore + evalutionItemBeanList.get(j).getScore();
        }
        titleBar.setTitle("员工互评(" + totalScore + "分)");
    }
}
