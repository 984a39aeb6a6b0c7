/*
 * Shows a training's course list in mode 0 and lets the user preview a course QR code, scan one to
 * sign in or out, and launch a course exam. Signing needs a location fix. initView asks for
 * location permission, a grant starts one AMap locating pass, and onLocationChanged stores
 * longitude, latitude and locationSuccess for later. onOperate records signType and
 * selectedTraining before opening the scanner. handleScanResult reads them when the result
 * returns, checks the course and distance, and calls submitSign. The sign callbacks dismiss the
 * loading dialog, and the success callbacks reload the list.
 */
package com.zalterix.cloud.frgment.training;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.training.QrCodePreviewActivity;
import com.zalterix.cloud.training.adapter.TrainDetailAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.training.TrainDetailPresenter;
import com.zalterix.cloud.training.TrainExamPresenter;
import com.zalterix.cloud.training.TrainSignPresenter;
import com.zalterix.cloud.callback.training.TrainingActionView;
import com.zalterix.cloud.callback.training.TrainingInfoListView;
import com.zalterix.cloud.callback.training.TrainingNoteView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;
import com.zalterix.cloud.zxing.activity.ScanQRCodeActivity;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class NotTrainedFragment extends LazyLoadFragment implements TrainingNoteView, TrainingActionView, TrainingInfoListView {

    /**
     * Passed to the scanner, but onActivityResult never compares it, so any result carrying the
     * scanner's extras is handled as a scan.
     */
    private static final int REQUEST_SCAN_CODE = 256;

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private TrainDetailAdapter adapter;
    /**
     * Read from the arguments in onCreate and used in initView, lazyLoad and the exam launches, so
     * the fragment must be created through newInstance.
     */
    TrainingListBean trainingList;
    private TrainDetailPresenter trainingPresenter;
    private TrainSignPresenter signPresenter;
    private StateView stateView;
    private LinearLayout bottomLayout;
    private Button finishButton;
    private LoadingDialog loadingDialog7;
    /**
     * The course chosen in onOperate; handleScanResult checks the scanned course id against it,
     * and submitSign sends its id.
     */
    TrainingInfoBean selectedTraining;
    TrainExamPresenter examPresenter;
    private PermissionHelper permissionHelper;

    public static NotTrainedFragment newInstance(TrainingListBean trainingListBean) {

        NotTrainedFragment NotTrainedFragment = new NotTrainedFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("trained", trainingListBean);
        NotTrainedFragment.setArguments(bundle);
        return NotTrainedFragment;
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
        return R.layout.fragment_not_trained_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.trainStateView);
        // The layout's own stateView is hidden, and trainStateView is used for every state
        // instead.
        findView(R.id.stateView).setVisibility(View.GONE);
        bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
        finishButton = (Button) findView(R.id.finishButton);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Mode 0 here matches the 0 given to loadTrainCourses; TrainedFragment uses 1 for both.
        adapter = new TrainDetailAdapter(getActivity(), 0, trainingList.getTrainer());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        trainingPresenter = new TrainDetailPresenter(getActivity(), this);
        loadingDialog7 = new LoadingDialog(getActivity());
        signPresenter = new TrainSignPresenter(getActivity(), this);
        examPresenter = new TrainExamPresenter(getActivity(), this);
        // The client must exist before permission is granted, because onGranted calls
        // startLocating, which uses it.
        this.initLocation();
        permissionHelper = new PermissionHelper(getActivity());
        // A grant requests one location fix. A denial does nothing, so locationSuccess stays false
        // and later non-test scans end with the location-failed toast.
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                startLocating();
            }

            @Override
            public void onDenied(int requestCode) {
            }
        });
        permissionHelper.requestPermissions(1, "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");

        // Only traintype 1 shows the bottom bar holding the finish button.
        if (trainingList.getTraintype() == 1) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        bindListeners();

    }



    @Override
    protected void lazyLoad() {
        // onVisible sends the same request again each time the fragment becomes visible.
        trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 0);

    }

    @Override
    public void showTrainingInfos(List<TrainingInfoBean> list) {
        // Clearing before adding makes each reload replace the rows instead of appending to them.
        adapter.getItems().clear();
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(list);
    }

    @Override
    public void showInfoError(String msg, int errorType) {
        stateView.setState(errorType);
        stateView.setMessage(msg);
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if(trainingList!=null){
            trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 0);
        }
    }

    private void bindListeners() {
        finishButton.setOnClickListener(NotTrainedClickListener.getInstance());
        // 0: preview the course QR code, 1: scan to sign in, 2: scan to sign out
        adapter.setOperateListener(NotTrainedItemListener.create(this));
        adapter.setSignDetailListener(NotTrainedBeanListener.create(this));
    }

    static void onViewClick(View view) {
    }

    /**
     * Preview (0) needs only the course id. For 1 and 2, the sign type and course go into fields
     * first, because the scan result arrives later in onActivityResult and handleScanResult relies
     * on them. Any other value does nothing.
     */
    void onOperate(TrainingInfoBean bean, int operateType) {
        if (operateType == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.courseId", bean.getCourseuid());
            openActivity(QrCodePreviewActivity.class, bundle);
        } else if (operateType == 1) {
            signType = 1;
            selectedTraining = bean;
            openActivityForResult(ScanQRCodeActivity.class, REQUEST_SCAN_CODE);
        } else if (operateType == 2) {
            signType = 2;
            selectedTraining = bean;
            openActivityForResult(ScanQRCodeActivity.class, REQUEST_SCAN_CODE);
        }
    }

    /**
     * Sign-in success: dismisses the dialog opened by submitSign, shows a toast and reloads the
     * course list.
     */
    @Override
    public void showEmpty() {
        loadingDialog7.dismiss();
        Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
        trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 0);
    }

    /**
     * Sign-out success: the same steps as showEmpty, with the sign-out toast.
     */
    @Override
    public void hideEmpty() {
        loadingDialog7.dismiss();
        Toast.makeText(getActivity(), "签退成功", Toast.LENGTH_SHORT).show();
        trainingPresenter.loadTrainCourses(trainingList.getTrainuid(), 0);
    }

    /**
     * Failure path: the dialog closes and the message is shown with a retry hint appended; the
     * list is not reloaded.
     */
    @Override
    public void showMessage(String s) {
        loadingDialog7.dismiss();
        Toast.makeText(getActivity(), s + ",请重试", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result_type 1 carries the decoded text under result_string, and 2 means the scanner
        // could not decode. Any other value, or missing extras, is ignored without feedback.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    handleScanResult(bundle.getString("result_string"));
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void handleScanResult(String msg) {
        LogUtil.info("msg---" + msg + "     " + longitude + "      " + latitude);
        try {
            // Test accounts skip location. The code must be just the course id: "42" parses to 42
            // and is accepted only if selectedTraining's course id is 42. A blank string or
            // anything with a colon is rejected.
            if (CommonUtils.isTestAccount()) {
                if (StringUtils2.isBlank((CharSequence) msg) || msg.contains(":")) {
                    Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                } else {
                    long courseId = Long.parseLong(msg);
                    if (courseId == selectedTraining.getCourseuid()) {
                        submitSign();
                    } else {
                        Toast.makeText(getActivity(), "与培训的课程不相符", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Other accounts need a successful fix before the code is even parsed.
                if (locationSuccess) {
                    if (msg.contains(":")) {
                        // expected content: longitude:latitude:courseId
                        String[] array = msg.split(":");
                        // Fields beyond the third are ignored: "120.15:30.28:42:x" splits into
                        // four parts and still uses 120.15, 30.28 and 42.
                        if (array.length < 3) {
                            Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            double lo = Double.parseDouble(array[0]);
                            double la = Double.parseDouble(array[1]);
                            long courseId = Long.parseLong(array[2]);
                            if (courseId == selectedTraining.getCourseuid()) {
                                // The scanned point is compared with the device's last fix, and
                                // the sign goes ahead only when calculateDistance returns 500 or
                                // less, in whatever unit CommonUtils uses.
                                if (CommonUtils.calculateDistance(longitude, latitude, lo, la) <= 500) {
                                    submitSign();
                                } else {
                                    Toast.makeText(getActivity(), "您的位置不在培训范围内", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "与培训的课程不相符", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "定位失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitSign() {
        // signType starts at 1, so any other value, in practice 2 from onOperate, signs out.
        if (signType == 1) {
            loadingDialog7.showWithMessage("签到中...");
            signPresenter.signIn(selectedTraining.getCourseuid());
        } else {
            loadingDialog7.showWithMessage("签退中...");
            signPresenter.signOut(selectedTraining.getCourseuid());
        }
    }

    /**
     * Set by onOperate to 1 for sign-in or 2 for sign-out, and read by submitSign.
     */
    int signType=1;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Both start at 0 and are only used when locationSuccess is true.
     */
    double longitude = 0;
    double latitude = 0;
    /**
     * Set true only by a callback with error code 0, and reset to false on any failed or null
     * callback.
     */
    boolean locationSuccess = false;

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getActivity());
        locationClient.setLocationOption(createLocationOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * A fresh option object is built on each call. It asks for a single high-accuracy, GPS-first
     * fix with the cache off and a 30000 ms HTTP timeout. setLocationProtocol is a static call, so
     * it is not tied to this option object.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setMockEnable(false);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    private void startLocating() {
        // Options are applied again before each start, so every call asks for a new single fix.
        locationClient.setLocationOption(createLocationOption());
        locationClient.startLocation();
    }

    final void stopLocating() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * The null check, and the nulling afterwards, make a second call do nothing.
     */
    private void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Field initializers run at construction, before initView, so this listener already exists
     * when initLocation hands it to the client.
     */
    AMapLocationListener locationListener = NotTrainedLocationListener.create(this);

    /**
     * Every outcome stops the client, so at most one fix is taken per startLocating. A failed or
     * null fix clears locationSuccess, so earlier coordinates are not used for signing.
     */
    void onLocationChanged(AMapLocation location) {
        if (location != null) {
            LogUtil.debug("" + location.toString());
            if (location.getErrorCode() == 0) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                LogUtil.debug("mLongitude=" + longitude);
                LogUtil.debug("mLatitude=" + latitude);
                locationSuccess = true;
                stopLocating();
            } else {
                locationSuccess = false;
                stopLocating();
            }
        } else {
            locationSuccess = false;
            stopLocating();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyLocation();
    }

    /**
     * Builds the two-button confirmation dialog for launching the course's exam. Each button's
     * listener calls back into one of the launch methods below with the dialog and both beans.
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
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        // 1: all trainees, 2: only signed-in trainees
        dialog.setButtonListeners(new DialogButtonListener[]{
                NotTrainedExamAllTraineesListener.create(this, dialog, bean, infoBean),
                NotTrainedExamSignedInListener.create(this, dialog, bean, infoBean)});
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
