/*
 * Shows a training's course list in mode 1 and lets the user launch a course exam from a row.
 * Unlike the mode-0 screen, it has no sign-in, scanning or location. The list is requested in
 * initView and again in onVisible, while lazyLoad stays empty, and TrainDetailPresenter answers
 * through showTrainingInfos or showInfoError. The exam flow runs onSignDetail, then a button
 * listener, then one launch method, and ends with TrainExamPresenter calling hideNote or showNote.
 */
package com.zalterix.cloud.frgment.training;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.training.adapter.TrainDetailAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.training.TrainDetailPresenter;
import com.zalterix.cloud.training.TrainExamPresenter;
import com.zalterix.cloud.callback.training.TrainingInfoListView;
import com.zalterix.cloud.callback.training.TrainingNoteView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class TrainedFragment extends LazyLoadFragment implements TrainingNoteView, TrainingInfoListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private TrainDetailAdapter adapter;
    /**
     * Read in onCreate and used in initView, so the fragment must come from newInstance.
     */
    TrainingListBean trainingList;
    private TrainDetailPresenter trainingPresenter;
    private StateView stateView;
    TrainExamPresenter examPresenter;

    public static TrainedFragment newInstance(TrainingListBean trainingListBean) {

        TrainedFragment trainedFragment = new TrainedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trained", trainingListBean);
        trainedFragment.setArguments(bundle);
        return trainedFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            trainingList = (TrainingListBean) getArguments().getSerializable("trained");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Mode 1 matches the 1 passed to loadTrainCourses below.
        adapter = new TrainDetailAdapter(getActivity(), 1, trainingList.getTrainer());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        trainingPresenter = new TrainDetailPresenter(getActivity(), this);
        examPresenter = new TrainExamPresenter(getActivity(), this);
        // Requested here rather than in lazyLoad, so the load starts as soon as the view is wired.
        trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 1);
        adapter.setSignDetailListener(TrainedBeanListener.create(this));

    }

    /**
     * Left empty; loading happens in initView and onVisible instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showTrainingInfos(List<TrainingInfoBean> list) {
        // Clearing first makes each reload replace the rows instead of adding to them.
        adapter.getItems().clear();
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(list);
    }

    @Override
    public void showInfoError(String msg, int errorType) {
        // errorType goes straight to setState, so it must be a StateView state constant.
        stateView.setState(errorType);
        stateView.setMessage(msg);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads each time the fragment becomes visible, so the rows are refreshed whenever it is
        // shown again.
        if(trainingList!=null){
            trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 1);
        }
    }

    /**
     * Builds the exam confirmation dialog. Unlike the mode-0 version, it leaves the button text
     * colors at the dialog's defaults.
     */
    void onSignDetail(TrainingInfoBean infoBean) {
        TrainingInfoBean.TrainExamBean bean = infoBean.getExam();
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setTitleVisible(false);
        dialog.setDividerColor(Color.parseColor("#00000000"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentTextColor(Color.parseColor("#333333"));
        dialog.setCornerRadius(10);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("发起" + bean.getTopic() + "培训考试，向参加培训人员发起或\n仅向上场培训签到人员发起");
        dialog.setButtonTexts(new String[]{"参训人员", "签到人员"});
        // 1: all trainees, 2: only signed-in trainees
        dialog.setButtonListeners(new DialogButtonListener[]{
                TrainedExamAllTraineesListener.create(this, dialog, bean, infoBean),
                TrainedExamSignedInListener.create(this, dialog, bean, infoBean)});
        dialog.show();
    }

    void launchExamForAllTrainees(ConfirmDialog dialog, TrainingInfoBean.TrainExamBean bean, TrainingInfoBean infoBean) {
        dialog.dismiss();
        // This loading indicator is dismissed by hideNote or showNote once launchTrainExam
        // answers.
        showLoading("正在操作....");
        examPresenter.launchTrainExam(bean.getExamuid(), infoBean.getCourseuid(), trainingList.getTrainuid(), 1);
    }

    /**
     * Same steps as launchExamForAllTrainees, but sends mode 2.
     */
    void launchExamForSignedIn(ConfirmDialog dialog, TrainingInfoBean.TrainExamBean bean, TrainingInfoBean infoBean) {
        dialog.dismiss();
        showLoading("正在操作....");
        examPresenter.launchTrainExam(bean.getExamuid(), infoBean.getCourseuid(), trainingList.getTrainuid(), 2);
    }

    /**
     * Shows the success toast; the course list is not reloaded after an exam launch.
     */
    @Override
    public void hideNote() {
        this.dismissLoading();
        Toast.makeText(getActivity(), "操作成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNote(String msg) {
        this.dismissLoading();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
