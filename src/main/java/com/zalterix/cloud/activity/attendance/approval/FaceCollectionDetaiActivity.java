/*
 * Shows one face-collection request with optional ID-card photos and the face photo, and lets the
 * viewer act on it. The record id comes from the intent; FaceCollectionModel loads the bean,
 * showFaceCollection stores it in detail and fillDetail renders it. The viewer's role is not
 * passed in. Instead it is worked out by comparing the record's cuseruid with the logged-in user's
 * uid: a match is treated as the approver (reject or pass), and anyone else as the applicant
 * (revoke or remind). Tapping a photo opens ImagePreviewActivity.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.FaceCollectionBean;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.FaceCollectionModel;
import com.zalterix.cloud.attendance.callback.approval.FaceCollectionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;

/**
 * 人脸信息采集详情
 */

public class FaceCollectionDetaiActivity extends BaseActivity implements FaceCollectionView {

    /**
     * 明细id
     */
    public static final String ID_KEY = "extas.Id";

    /**
     * 异常显示
     */
    private StateView stateView;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 状态标签
     */
    private LabelView statusLabel;

    /**
     * 申请日期
     */
    private TextView appTimeText;

    /**
     * 申请门店
     */
    private TextView storeNameText;

    /**
     * 证件信息
     */
    private LinearLayout idCardLayout;

    /**
     * 申请人
     */
    private TextView applicantText;

    /**
     * 身份证
     */
    private TextView idNoText;

    /**
     * 正面
     */
    private ImageView zmImage;

    /**
     * 反面
     */
    private ImageView fmImage;


    /**
     * 人脸
     */
    private ImageView faceImage;

    /**
     * 审核结果布局
     */
    private LinearLayout approvalResultLayout;

    /**
     * 审核人
     */
    private TextView approverText;

    /**
     * 审核状态
     */
    private TextView approvResultText;

    /**
     * 驳回原因
     */
    private TextView reasonText;

    /**
     * 按钮布局
     */
    private LinearLayout buttonLayout;

    /**
     * 左侧按钮
     */
    private Button remindersButton;

    /**
     * 右侧按钮
     */
    private Button auditButton;

    /**
     * Used both for the status changes and for the reminder. Its callbacks arrive in
     * hideLoading/hideFaceCollectionLoading and showMessage/showFaceCollectionMessage.
     */
    FaceCollectionModel presenter;

    /**
     * Null until showFaceCollection runs. The click handlers and the preview methods all
     * dereference it, so they rely on the record having loaded.
     */
    FaceCollectionBean detail;

    /**
     * 记录id
     */
    long detailId;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_collection_detail_layout;
    }

    @Override
    protected void initView() {

        setTitleBar("人脸信息采集详情", true);
        // Read through getExtras(), so the intent must carry an extras bundle. A missing id reads
        // as 0 and is still passed to loadFaceCollectionDetail.
        detailId = getIntent().getExtras().getLong(ID_KEY);
        stateView = (StateView)findView(R.id.stateView);
        titleText = (TextView)findView(R.id.titleTextView);
        statusLabel = (LabelView)findView(R.id.statusView);
        appTimeText = (TextView)findView(R.id.appTimeTextView);
        storeNameText = (TextView)findView(R.id.storeNameTextView);
        idCardLayout = (LinearLayout)findView(R.id.idCardLayout);
        applicantText = (TextView)findView(R.id.applicantTextView);
        idNoText = (TextView)findView(R.id.idNoTextView);
        zmImage = (ImageView)findView(R.id.zmImageView);
        fmImage = (ImageView)findView(R.id.fmImageView);
        faceImage = (ImageView)findView(R.id.faceImageView);
        approvalResultLayout = (LinearLayout)findView(R.id.approvalResutLayout);
        approverText = (TextView)findView(R.id.approverTextView);
        approvResultText = (TextView)findView(R.id.approvResultTextView);
        reasonText = (TextView)findView(R.id.reasonTextView);
        buttonLayout = (LinearLayout)findView(R.id.buttonLayout);
        remindersButton = (Button)findView(R.id.remindersButton);
        auditButton = (Button)findView(R.id.auditButton);
        presenter = new FaceCollectionModel(this);

        //加载详情
        presenter.loadFaceCollectionDetail(detailId);

    }

    @Override
    protected void initData() {


        remindersButton.setOnClickListener(FaceCollectionClickListener.create(this));
        auditButton.setOnClickListener(FaceCollectionAuditClickListener.create(this));
        zmImage.setOnClickListener(FaceCollectionFrontImageClickListener.create(this));
        fmImage.setOnClickListener(FaceCollectionBackImageClickListener.create(this));
        faceImage.setOnClickListener(FaceCollectionDetailClickHandler.create(this));

    }

    /**
     * 左侧按钮：审批人驳回，申请人撤销
     */
    void onRemindersClick(){
        // The approver gets a reason dialog before rejecting. Any other user revokes straight away
        // with target state 2, without a confirmation dialog.
        if(detail.getCuseruid() == UserStore.getCurrentUser().getUseruid()){
            RejectReasonDialog rejectDialog = new RejectReasonDialog(this);
            rejectDialog.show();
            // Setting the listener after show() still works because both calls finish on the main
            // thread before a tap can be handled.
            rejectDialog.setOnConfirmListener(FaceCollectionDetailStringHandler.create(this, rejectDialog));
        }else{
            showLoading("正在操作....");
            //撤销
            presenter.updateStatus(detailId, 2, "");
        }
    }

    /**
     * 右侧按钮：审批人通过，申请人催办
     */
    void onAuditClick(){
        // Loading is shown before the role check, so both the pass request (target state 1) and
        // the remind request display it.
        showLoading("正在操作....");
        if(detail.getCuseruid() == UserStore.getCurrentUser().getUseruid()){
            //通过
            presenter.updateStatus(detailId, 1, "");
        }else{
            presenter.remind(detailId);
        }
    }

    /**
     * 预览人脸照片
     */
    void previewFace(){
        // The list holds a single image, so the start index is always 0.
        ArrayList<String> images = new ArrayList<>();
        images.add(detail.getFace());
        ImagePreviewActivity.start(this, images, 0);
    }

    /**
     * 启动图片预览
     * @param selectIndex 选中的图片位置
     */
    void previewImages(int selectIndex){
        // The order is fixed as front then back, so selectIndex 0 opens the front photo and 1
        // opens the back. Both are added even when one is blank, which keeps those indices stable.
        ArrayList<String> images = new ArrayList<>();
        images.add(detail.getZmzp());
        images.add(detail.getFmzp());
        ImagePreviewActivity.start(this, images, selectIndex);
    }




    /**
     * 填充详情
     */
    private void fillDetail(){

        titleText.setText(detail.getUsername() + "的人脸信息采集申请");
        // Keeps only the date from the submit time: a yyyy-MM-dd HH:mm:ss value is reshaped to
        // yyyy/MM/dd and the time is dropped.
        appTimeText.setText("申请日期：" + DateUtils.convertDateFormat(detail.getStime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        storeNameText.setText("申请门店：" + detail.getStorename());

        //判断证件照片
        String zmzp = detail.getZmzp();
        String fmzp = detail.getFmzp();
        // The ID-card block is hidden only when both photos are blank; if just one exists, the
        // block shows and both image loads run.
        if(StringUtils2.isBlank(zmzp) && StringUtils2.isBlank(fmzp)){   //正面和反面都是空的隐藏证件照片选项
            idCardLayout.setVisibility(View.GONE);
        }else{
            idCardLayout.setVisibility(View.VISIBLE);
            applicantText.setText("申请人：" + detail.getUsername());
            idNoText.setText("身份证：" + detail.getIdcard());
            ImageUtils.loadImage(this, zmzp, zmImage,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            ImageUtils.loadImage(this, fmzp, fmImage,R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }

        //加载人脸
        ImageUtils.loadImage(this,detail.getFace(), faceImage, R.drawable.icon_pic_load, R.drawable.icon_pic_load);


        //0：未审核  1：已审核 2：已撤销 3：已驳回
        int state = detail.getState();
        // Buttons show only while the record is pending (state 0), labelled by the same role test
        // that onRemindersClick and onAuditClick use, so labels and actions match. A revoked
        // record (2) shows neither buttons nor the result block. Every other state, including
        // unknown values, shows the result block.
        if(state==0){
            buttonLayout.setVisibility(View.VISIBLE);
            approvalResultLayout.setVisibility(View.GONE);

            //当前登陆用户是不是审批人
            if(UserStore.getCurrentUser().getUseruid() == detail.getCuseruid()){
                remindersButton.setText("驳回");
                auditButton.setText("通过");
            }else{
                remindersButton.setText("撤销");
                auditButton.setText("催办");
            }
        }else if(state==2){
            buttonLayout.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.GONE);
        }else{
            buttonLayout.setVisibility(View.GONE);
            approvalResultLayout.setVisibility(View.VISIBLE);
        }

        //审批状态
        String approvResult = "";

        //标签颜色
        int labelColor = Color.parseColor("#4F8CED");

        // The default colour chosen above survives only for a state outside 0 to 3; there the
        // label text stays empty and reasonText keeps its previous visibility.
        if(state==0){
            approvResult = "未审核";
            labelColor = Color.parseColor("#508CEE");
            reasonText.setVisibility(View.GONE);
        }else if(state==1){
            approvResult = "已审核";
            labelColor = Color.parseColor("#FB5563");
            reasonText.setVisibility(View.GONE);
        }else if(state==2){
            approvResult = "已撤销";
            labelColor = Color.parseColor("#A7A7A7");
            reasonText.setVisibility(View.GONE);
        }else if(state==3){
            approvResult = "已驳回";
            labelColor = Color.parseColor("#FFB73E");
            // The rejection reason row shows only for state 3 with a non-blank reason.
            if(!StringUtils2.isBlank(detail.getRreason())){
                reasonText.setText("驳回原因：" + detail.getRreason());
                reasonText.setVisibility(View.VISIBLE);
            }else{
                reasonText.setVisibility(View.GONE);
            }

        }

        // The status word is wrapped in a red font tag for Html.fromHtml; for state 1 the line
        // reads 审批状态： followed by a red 已审核.
        approvResultText.setText(Html.fromHtml("审批状态："+"<font color=\"#FA5563\">"+approvResult+"</font>"));
        statusLabel.setBgColor(labelColor);
        statusLabel.setText(approvResult);

        approverText.setText("审批人：" + detail.getCusername());

    }


    @Override
    public void showFaceCollection(FaceCollectionBean faceCollection) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.detail = faceCollection;
        fillDetail();
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        // The message comes first and the code second; the code becomes the StateView display
        // state.
        stateView.setState(code);
        stateView.setMessage(message);
    }


    @Override
    public void hideFaceCollectionLoading() {
        // Success path: the toast is shown, the loading dialog is closed and the screen finishes,
        // so the user does not stay on a record whose status just changed.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showFaceCollectionMessage(String message) {
        // Failure path: the message is shown and loading is dismissed, but the screen stays open
        // for another attempt.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        // Identical to hideFaceCollectionLoading, so either success callback closes the screen.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Reject flow: the dialog is dismissed first, then loading is shown, and target state 3 (shown
     * as 已驳回 by fillDetail) is sent with the given reason.
     */
    static void onRejectReason(FaceCollectionDetaiActivity activity, RejectReasonDialog rejectDialog, String reason) {
        rejectDialog.dismiss();
        activity.showLoading("正在操作...");
        //驳回
        activity.presenter.updateStatus(activity.detailId, 3, reason);
    }
}
