/*
 * Shows one employee's record, loaded by the id in the launching Intent, and lets the viewer
 * switch into an edit mode. In edit mode, field rows open editors, date pickers or photo
 * uploaders, and their results are buffered in fields until all of them go out as one update
 * request. initView finds the views, creates the presenters and starts the load; showTitle checks
 * the JSON reply and hands the parsed record to bindEmployeeDetail, which fills the rows and
 * decides which bottom buttons the signed-in user sees. Editor results come back through
 * onActivityResult, keyed by the REQUEST_ constants, and submitEmployeeInfo reads the stored
 * values. onComplete leaves edit mode and shows a success toast, while showPhone only toasts its
 * message. The face button starts a state query answered through showErrorCode or
 * showPunchMessage.
 */
package com.zalterix.cloud.activity.employee;

import java.util.Date;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.punch.FaceDetectActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchIdUploadActivity;
import com.zalterix.cloud.activity.comm.FieldEditActivtiy;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.presenter.EnterpriseArgsPresenter;
import com.zalterix.cloud.attendance.punch.presenter.OcrFaceStatePresenter;
import com.zalterix.cloud.employee.presenter.StoreDetailPresenter;
import com.zalterix.cloud.attendance.callback.punch.PunchErrorView;
import com.zalterix.cloud.callback.staff.StaffDetailView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements both presenter callback interfaces, so this one instance receives the load result,
 * the update result and the face-capture state.
 */
public class EmployeeDetailActivity extends BaseActivity implements PunchErrorView, StaffDetailView {

    /**
     * Request codes passed to openActivityForResult and matched again in onActivityResult to
     * decide which buffered field a returned value belongs to.
     */
    public static final int REQUEST_STORE = 1;
    public static final int REQUEST_NAME = 2;
    public static final int REQUEST_ID_CARD = 3;
    public static final int REQUEST_MOBILE = 4;
    public static final int REQUEST_EMERGENCY_CONTACT = 5;
    public static final int REQUEST_EMERGENCY_MOBILE = 6;
    public static final int REQUEST_ID_PHOTO = 7;
    public static final int REQUEST_HEALTH_PHOTO = 8;
    public static final int REQUEST_BILITIES = 9;

    /**
     * Intent extra key for the employee id; initView reads it with getExtras(), which must be
     * non-null, and a missing key yields 0.
     */
    public static final String EXTRA_EMPLOYEE_ID = "exteas.emId";

    private ImageView positiveImageView;    // 正面
    private ImageView naviImageView;        // 反面
    private ImageView idPhotoArrow;
    private ImageView healthImageView;
    private ImageView healthPhotoView;      // 健康证照片
    private ImageView healthArrow;
    private RelativeLayout healthPhotoLayout;
    private ItemInfoView statusView;

    private RelativeLayout responsibilityLayout;
    ImageView responsibilityArrowView;
    ItemInfoView responsibilityView;

    private LinearLayout bottomLayout;      // 底部的按钮

    private Button leaveButton;             // 离职
    private Button transferButton;          // 调岗
    private Button faceButton;              // 人脸采集

    private StateView stateView;

    private RelativeLayout basicInfoLayout;
    private RelativeLayout docInfoLayout;

    LinearLayout basicChildLayout;
    LinearLayout docInfoChildLayout;

    ImageView baseArrowView;
    ImageView docArrowView;

    private StoreDetailPresenter employeePresenter;

    /**
     * Last record bound from the server; null until the first successful load, so preview taps,
     * leave, transfer and submit all depend on a load having completed.
     */
    EmployeeDetailBean employeeDetail;

    /**
     * Store picked through REQUEST_STORE; when non-null, submit sends it both as storenames and as
     * a one-element stores array.
     */
    private StoreBean store;
    /**
     * Buffered edits: hireDate and healthCertDay hold yyyy-MM-dd text, idCard holds the raw
     * number; each stays null or blank until changed, and submit sends each only when non-blank.
     */
    String hireDate;
    private String idCard;
    String healthCertDay;
    /**
     * Photo URLs sent on submit when non-blank; a view-mode preview tap copies them from the
     * record, and the uploaders' results overwrite them.
     */
    String idCardPositiveUrl = "";
    String idCardNegativeUrl = "";          // 证件反面照片
    String healthCertUrl = "";

    /**
     * Replaced as a whole by the bound record and by the responsibility editor; submit sends names
     * and objects only when the list is non-empty.
     */
    List<EmployeeBilitiesBean> bilities = new ArrayList<>();    // 员工职责列表

    OcrFaceStatePresenter faceDetectPresenter;
    private EnterpriseArgsPresenter dictPresenter;

    private ImageView backImageView;
    private TextView  titleTextView;
    TextView rightTextView;

    private ItemInfoView employeeCodeView;  // 员工编码
    private ItemInfoView employeeStoreView; // 所属门店
    ItemInfoView employeeNameView; // 员工姓名
    private ItemInfoView employeeGenderView;// 员工性别
    private ItemInfoView employeeBirthdayView;// 出生日期
    ItemInfoView employeeCardView;  // 身份证号
    ItemInfoView employeeEnterTimeView; // 入职时间
    private ItemInfoView employeeJobView;   // 岗位
    ItemInfoView employeeMobileView;   // 手机号
    ItemInfoView employeeEmergContactView; // 紧急联系人
    ItemInfoView employeeEmergMobileView; // 紧急联系手机号
    ItemInfoView employeeHealthDateView;  // 健康证效期

    /**
     * Sent as useruid in the getUserInfo request built by loadEmployeeDetail.
     */
    private long employeeId  = 0;

    private RelativeLayout idPhotoLayout;       // 证件的布局

    /**
     * True means view mode: onEditClick sets it false to enter editing and onComplete sets it
     * back. Photo taps preview the images while it is true and open uploaders while it is false.
     */
    boolean editing = true;

    /**
     * Set from field-editor results, empty meaning unchanged; submit reads editedName and
     * editedMobile, while emergency values are sent from the row views, which onActivityResult
     * also updates.
     */
    private String editedName   = "";          // 修改后的姓名
    private String editedMobile = "";          // 修改后的手机号
    private String editedEmergContact = "";    // 修改后的紧急联系人
    private String editedEmergMobile  = "";    // 修改后的紧急联系人手机号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_detail_layout;
    }

    /**
     * All view lookups come before the id is read and the presenters are built, because
     * loadEmployeeDetail at the end needs employeeId, employeePresenter and the views the reply
     * will fill.
     */
    @Override
    protected void initView() {
        backImageView   = (ImageView) findView(R.id.backImageView);
        titleTextView   = (TextView)  findView(R.id.titleTextView);
        rightTextView   = (TextView)  findView(R.id.rightTextView);
        employeeCodeView = (ItemInfoView) findView(R.id.employeeCodeView);
        employeeStoreView = (ItemInfoView) findView(R.id.employeeStoreView);
        employeeNameView  = (ItemInfoView) findView(R.id.employeeNameView);
        employeeGenderView = (ItemInfoView) findView(R.id.employeeGenderView);
        employeeBirthdayView = (ItemInfoView)findView(R.id.employeeBirthdayView);
        employeeCardView  = (ItemInfoView) findView(R.id.employeeCardView);
        employeeEnterTimeView = (ItemInfoView) findView(R.id.employeeEnterTimeView);
        employeeJobView   = (ItemInfoView) findView(R.id.employeeJobView);
        employeeMobileView = (ItemInfoView) findView(R.id.employeeMobileView);
        employeeEmergContactView = (ItemInfoView) findView(R.id.employeeEmergContactView);
        employeeEmergMobileView  = (ItemInfoView) findView(R.id.employeeEmergMobileView);
        employeeHealthDateView   = (ItemInfoView) findView(R.id.employeeHealthDateView);

        positiveImageView       = (ImageView) findView(R.id.positiveImageView);
        naviImageView            = (ImageView) findView(R.id.naviImageView);
        healthImageView = (ImageView) findView(R.id.healthImageView);
        // The tappable certificate image is the view with id healthImageView1; the healthImageView
        // field holds a different view.
        healthPhotoView = (ImageView) findView(R.id.healthImageView1);

        bottomLayout = (LinearLayout) findView(R.id.bottomLayout);
        leaveButton = (Button) findView(R.id.leaveButton);
        transferButton = (Button) findView(R.id.transferButton);
        faceButton = (Button) findView(R.id.faceButton);

        stateView = (StateView) findView(R.id.stateView);

        statusView = (ItemInfoView) findView(R.id.statusView);

        basicInfoLayout  = (RelativeLayout) findView(R.id.basicInfoLayout);
        basicChildLayout = (LinearLayout) findView(R.id.basicChildLayout);
        baseArrowView    = (ImageView) findView(R.id.baseArrowView);

        docInfoLayout  = (RelativeLayout) findView(R.id.docInfoLayout);
        docInfoChildLayout = (LinearLayout) findView(R.id.docInfoChildLayout);
        docArrowView = (ImageView) findView(R.id.docArrowView);

        idPhotoArrow = (ImageView) findView(R.id.idPhotoArrow);
        idPhotoLayout = (RelativeLayout) findView(R.id.idPhotoLayout);

        healthArrow = (ImageView) findView(R.id.healthArrow);
        healthPhotoLayout = (RelativeLayout) findView(R.id.healthPhotoLayout);

        responsibilityLayout  = (RelativeLayout) findView(R.id.responsibilityLayout);
        responsibilityArrowView    = (ImageView) findView(R.id.responsibilityArrowView);
        responsibilityView    = (ItemInfoView) findView(R.id.responsibilityView);

        // getExtras() is dereferenced without a check, so the screen cannot start without extras;
        // Bundle.getLong returns 0 when the key is absent.
        employeeId = getIntent().getExtras().getLong(EXTRA_EMPLOYEE_ID);

        // The layout provides its own back icon, title text and right-hand action, so the base
        // title bar is hidden.
        titleBar.setVisibility(View.GONE);

        employeePresenter = new StoreDetailPresenter(this, this);

        faceDetectPresenter = new OcrFaceStatePresenter(this,this);

        // Enterprise arguments are requested here; getOrcType later reads ORC_TYPE from
        // AppConfig.enterpriseArgs and falls back to 1 when the key is absent.
        dictPresenter = new EnterpriseArgsPresenter(this);
        dictPresenter.loadEnterpriseArgs(1);

        /** 加载员工信息 */
        loadEmployeeDetail();
    }

    @Override
    protected void initData() {
        // Only listeners that work in both modes are attached here; field-row listeners are added
        // by setItemsClickable when edit mode starts and removed when it ends.
        backImageView.setOnClickListener(EmployeeDetailClickListener.create(this));
        /** 编辑员工信息资料 */
        rightTextView.setOnClickListener(EmployeeDetailEditClickHandler.create(this));
        leaveButton.setOnClickListener(EmployeeDetailLeaveClickHandler.create(this));
        faceButton.setOnClickListener(EmployeeDetailFaceClickHandler.create(this));
        transferButton.setOnClickListener(EmployeeDetailTransferClickHandler.create(this));
        basicInfoLayout.setOnClickListener(EmployeeDetailBasicInfoClickHandler.create(this));
        docInfoLayout.setOnClickListener(EmployeeDetailDocInfoClickHandler.create(this));
        responsibilityLayout.setOnClickListener(EmployeeDetailResponsibilityLayoutClickHandler.create(this));
        positiveImageView.setOnClickListener(EmployeeDetailPositiveImageClickHandler.create(this));
        naviImageView.setOnClickListener(EmployeeDetailNaviImageClickHandler.create(this));
        healthPhotoView.setOnClickListener(EmployeeDetailHealthPhotoClickHandler.create(this));
        stateView.setOnRetryListener(EmployeeDetailRetryClickHandler.create(this));
    }

    void onClick(View v) {
        // Back icon handler: closes the screen without submitting, so buffered edits are
        // discarded.
        finish();
    }

    void onEditClick(View v) {
        // The right-hand text doubles as the mode switch: the first tap shows edit arrows, wires
        // row listeners and relabels the text as submit, and a second tap sends the update. Edit
        // mode ends only in onComplete, so after a failed update the screen stays editable for
        // another try.
        if (editing) {
            editing = false;
            rightTextView.setText("提交");
            showBackButton(true);
            setItemsClickable(true);
        } else {
            submitEmployeeInfo();
        }
    }

    void onLeaveClick(View v) {
        // Hands the whole loaded record to the leave screen under extras.employeeDetail, the same
        // key the transfer screen receives.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.employeeDetail", employeeDetail);
        openActivityWithBundle(EmployeeLeavelActivtiy.class, bundle);
    }

    void onFaceClick(View v) {
        // The loading dialog opened here is dismissed by whichever face-state callback answers,
        // showErrorCode or showPunchMessage.
        showLoading("正在获取人脸信息...");
        faceDetectPresenter.loadFaceState();
    }

    void onTransferClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.employeeDetail", employeeDetail);
        openActivityWithBundle(EmployeeTransferActivity.class, bundle);
    }

    void onBasicInfoClick(View v) {
        // The arrow animation is chosen from the visibility before toggling, so collapse plays
        // when the section hides and expand when it shows; the two other section toggles follow
        // the same pattern.
        if (basicChildLayout.getVisibility() == View.VISIBLE) {
            basicChildLayout.setVisibility(View.GONE);
            baseArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            basicChildLayout.setVisibility(View.VISIBLE);
            baseArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    void onDocInfoClick(View v) {
        if (docInfoChildLayout.getVisibility() == View.VISIBLE) {
            docInfoChildLayout.setVisibility(View.GONE);
            docArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            docInfoChildLayout.setVisibility(View.VISIBLE);
            docArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    void onResponsibilityLayoutClick(View v) {
        if (responsibilityView.getVisibility() == View.VISIBLE) {
            responsibilityView.setVisibility(View.GONE);
            responsibilityArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            responsibilityView.setVisibility(View.VISIBLE);
            responsibilityArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    void onPositiveImageClick(View v) {
        // In view mode, builds a preview list from the record's non-blank front and back URLs and
        // opens it at index 0, also copying those URLs into the fields so a later submit sends
        // them. Example: front present, back blank gives a one-entry list with the front. In edit
        // mode it opens the uploader with the current field values instead.
        if (editing) {
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtils2.isBlank(employeeDetail.getIdcardurl1())) {
                idCardPositiveUrl = employeeDetail.getIdcardurl1();
                list.add(idCardPositiveUrl);
            }
            if (!StringUtils2.isBlank(employeeDetail.getIdcardurl2())) {
                idCardNegativeUrl = employeeDetail.getIdcardurl2();
                list.add(idCardNegativeUrl);
            }
            if (list.size() > 0) {
                ImagePreviewActivity.start(this, list, 0);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extras.positive", idCardPositiveUrl);
            bundle.putString("extras.negative", idCardNegativeUrl);
            openActivityForResult(UploadIdActivity.class, bundle, REQUEST_ID_PHOTO);
        }
    }

    void onNaviImageClick(View v) {
        // Same list building as the front image, but preview opens at index 1, which is the back
        // image when both URLs are present.
        if (editing) {
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtils2.isBlank(employeeDetail.getIdcardurl1())) {
                idCardPositiveUrl = employeeDetail.getIdcardurl1();
                list.add(idCardPositiveUrl);
            }
            if (!StringUtils2.isBlank(employeeDetail.getIdcardurl2())) {
                idCardNegativeUrl = employeeDetail.getIdcardurl2();
                list.add(idCardNegativeUrl);
            }
            if (list.size() > 0) {
                ImagePreviewActivity.start(this, list, 1);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extras.positive", idCardPositiveUrl);
            bundle.putString("extras.negative", idCardNegativeUrl);
            openActivityForResult(UploadIdActivity.class, bundle, REQUEST_ID_PHOTO);
        }
    }

    void onHealthPhotoClick(View v) {
        // Preview opens only when the record has a certificate URL; otherwise the tap does
        // nothing. The edit branch passes the URL under the same eatras.health key as
        // onHealthPhotoLayoutClick.
        if (editing) {
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtils2.isBlank(employeeDetail.getHealthcerurl())) {
                healthCertUrl = employeeDetail.getHealthcerurl();
                list.add(healthCertUrl);
                ImagePreviewActivity.start(this, list, 0);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("eatras.health", healthCertUrl);
            openActivityForResult(UploadHealthPhotoActivity.class, bundle, REQUEST_HEALTH_PHOTO);
        }
    }

    void onRetryClick(View v) {
        // Retry from the state view repeats the same load request with the same employee id.
        loadEmployeeDetail();
    }

    /** 加载员工信息 */
    final void loadEmployeeDetail(){
        // Builds the shared getUserInfo request envelope from the signed-in user's enCode and
        // token, adds the target useruid, and passes the request body to the presenter; a
        // signed-in user must exist.
        UserBean bean = UserStore.getCurrentUser();
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUserInfo", bean.getEnCode(), bean.getToken());
        jsonObject.put("useruid", employeeId);
        employeePresenter.getStoreDetail(RequestData.getInstance().getRequestBody(jsonObject.toString()));
    }

    /**
     * Sends the record's useruid and mtype and the mobile, emergency contact and emergency mobile
     * every time; every other field goes out only when an edit set it, so unchanged values are
     * left to the server.
     */
    final void submitEmployeeInfo() {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("updateUserInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", employeeDetail.getUseruid());

        // Mobile is always present: an unedited mobile falls back to the value from the loaded
        // record.
        if (!StringUtils2.isBlank(editedMobile)){
            jsonObject.put("mobile", editedMobile);
        }else {
            jsonObject.put("mobile", employeeDetail.getMobile());
        }

        if (!StringUtils2.isBlank(editedName)){
            jsonObject.put("username", editedName);
        }

        // Emergency values come from the row text, which holds the loaded value unless the editor
        // result replaced it.
        jsonObject.put("ecallman", employeeEmergContactView.getContent());
        jsonObject.put("ecallphone", employeeEmergMobileView.getContent());

        if (store != null){
            // The picked store is sent twice, as a plain name and as a stores array holding one
            // object with storeuid and storename.
            jsonObject.put("storenames", store.getStorename());
            JSONArray array = new JSONArray();
            JSONObject storeJb = new JSONObject();
            storeJb.put("storeuid", store.getStoreuid());
            storeJb.put("storename", store.getStorename());
            array.add(storeJb);
            jsonObject.put("stores",array);
        }

        if (!StringUtils2.isBlank(hireDate)){
            jsonObject.put("hiredate", hireDate);
        }

        if (!StringUtils2.isBlank(idCard)){
            // An id card edit also resends the birth date derived from the number with '-'
            // separators and the sex: 1 when the gender row reads 男, else 0, matching the 0 to 女
            // mapping used when binding. onActivityResult set that row from the same number.
            jsonObject.put("idcard", idCard);
            jsonObject.put("cbday", StringUtils2.formatIdCardDate(idCard,"-"));
            jsonObject.put("sex", employeeGenderView.getContent().equals("男") ? 1 : 0);
        }

        if (!StringUtils2.isBlank(healthCertDay)){
            jsonObject.put("healthcerday",healthCertDay);
        }

        if (!StringUtils2.isBlank(idCardPositiveUrl)){
            // These URLs are non-blank only if a view-mode preview tap copied them from the record
            // or an uploader returned them.
            jsonObject.put("idcardurl1", idCardPositiveUrl);
        }

        if (!StringUtils2.isBlank(idCardNegativeUrl)){
            jsonObject.put("idcardurl2", idCardNegativeUrl);
        }

        if (!StringUtils2.isBlank(healthCertUrl)){
            jsonObject.put("healthcerurl",healthCertUrl);
        }

        /** 补充参数 */
        jsonObject.put("mtype", employeeDetail.getMtype());
        // Responsibilities are sent in two forms: bilitynames as the names joined with ',' (names
        // A and B give A,B) and bilities as an array filled element by element through
        // EmployeeBilitiesConsumer.
        if (bilities.size() > 0){
            jsonObject.put("bilitynames", joinBilityNames(bilities, ','));
            JSONArray array = new JSONArray();
            com.annimon.stream.Stream.of(bilities).forEach(EmployeeBilitiesConsumer.create(array));
            jsonObject.put("bilities",array);
        }

        LogUtil.info("submitEmployeeInfo  " + jsonObject.toString());

        // The loading dialog is dismissed in onComplete on success or in showPhone, which only
        // toasts its message.
        showLoading("修改资料中....");

        employeePresenter.updateEmployee(jsonObject);
    }

    static void addBility(JSONArray array, EmployeeBilitiesBean bean) {
        // Appends one object with bluid and name to the given array; static because it touches
        // only its arguments.
        JSONObject bilityJb = new JSONObject();
        bilityJb.put("bluid", bean.getBluid());
        bilityJb.put("name", bean.getName());
        array.add(bilityJb);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

    private void showBackButton(boolean show){
        /** 有权限修改员工资料 */
        if (UserStore.getCurrentUser().getPostion() == 2 ||
                UserStore.getCurrentUser().getPostion() == 4 ||
                UserStore.getCurrentUser().getPostion() == 3){
            employeeStoreView.setArrowVisibility(show);
        }
        employeeNameView.setArrowVisibility(show);
        employeeCardView.setArrowVisibility(show);
        employeeEnterTimeView.setArrowVisibility(show);
        employeeMobileView.setArrowVisibility(show);
        employeeEmergContactView.setArrowVisibility(show);
        employeeEmergMobileView.setArrowVisibility(show);
        employeeHealthDateView.setArrowVisibility(show);

        responsibilityView.setArrowVisibility(show);

        idPhotoArrow.setVisibility( show ? View.VISIBLE : View.INVISIBLE);
        healthArrow.setVisibility( show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 可点击的item
     * @param isTrue
     */
    private void setItemsClickable(boolean isTrue){
        // Enabling wires every arrow-bearing row except the store row to its editor; disabling
        // clears all of those plus the store row, so rows stop responding once edit mode ends.
        if (isTrue){
            employeeNameView.setOnClickListener(EmployeeDetailNameClickHandler.create(this));
            employeeEnterTimeView.setOnClickListener(EmployeeDetailEnterTimeClickHandler.create(this));
            employeeMobileView.setOnClickListener(EmployeeDetailMobileClickHandler.create(this));
            employeeEmergContactView.setOnClickListener(EmployeeDetailEmergContactClickHandler.create(this));
            employeeEmergMobileView.setOnClickListener(EmployeeDetailEmergMobileClickHandler.create(this));
            employeeCardView.setOnClickListener(EmployeeDetailCardClickHandler.create(this));
            idPhotoLayout.setOnClickListener(EmployeeDetailIdPhotoClickHandler.create(this));
            healthPhotoLayout.setOnClickListener(EmployeeDetailHealthPhotoLayoutClickHandler.create(this));
            employeeHealthDateView.setOnClickListener(EmployeeDetailHealthDateClickHandler.create(this));
            responsibilityView.setOnClickListener(EmployeeDetailResponsibilityClickHandler.create(this));
        }else {
            employeeNameView.setOnClickListener(null);
            employeeStoreView.setOnClickListener(null);
            employeeEnterTimeView.setOnClickListener(null);
            employeeEmergContactView.setOnClickListener(null);
            employeeMobileView.setOnClickListener(null);
            employeeCardView.setOnClickListener(null);
            idPhotoLayout.setOnClickListener(null);
            healthPhotoLayout.setOnClickListener(null);
            responsibilityView.setOnClickListener(null);
            employeeEmergMobileView.setOnClickListener(null);
            employeeHealthDateView.setOnClickListener(null);
        }
    }

    void onNameClick(View v) {
        // Opens the shared field editor with input type 3 and the row's current label and text;
        // the result returns under REQUEST_NAME and is buffered in editedName.
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", 3);
        bundle.putString("label", employeeNameView.getLabel());
        bundle.putString("content", employeeNameView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_NAME);
    }

    void onEnterTimeClick(View v) {
        // The picker starts at the current time, and the listener passes the chosen date to
        // onHireDateSelected.
        DateUtils.showDatePicker(this, Calendar.getInstance(), false, EmployeeDetailHireDateListener.create(this));
    }

    void onHireDateSelected(Date date) {
        // The request keeps yyyy-MM-dd for submit while the row shows the same date as yyyy/MM/dd.
        hireDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        employeeEnterTimeView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    void onMobileClick(View v) {
        // Mobile uses input type 2; the returned text becomes editedMobile, which submit prefers
        // over the record's mobile.
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", 2);
        bundle.putString("label", employeeMobileView.getLabel());
        bundle.putString("content", employeeMobileView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_MOBILE);
    }

    void onEmergContactClick(View v) {
        // necessary 0 is passed only for the two emergency rows, with input type 0.
        Bundle bundle = new Bundle();
        bundle.putInt("necessary", 0);
        bundle.putInt("inputType", 0);
        bundle.putString("label", employeeEmergContactView.getLabel());
        bundle.putString("content", employeeEmergContactView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_EMERGENCY_CONTACT);
    }

    void onEmergMobileClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("necessary", 0);
        bundle.putInt("inputType", 0);
        bundle.putString("label", employeeEmergMobileView.getLabel());
        bundle.putString("content", employeeEmergMobileView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_EMERGENCY_MOBILE);
    }

    void onCardClick(View v) {
        // The id card editor uses input type 1; its result also rewrites the birthday and gender
        // rows in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", 1);
        bundle.putString("label", employeeCardView.getLabel());
        bundle.putString("content", employeeCardView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_ID_CARD);
    }

    void onIdPhotoClick(View v) {
        // Opens the uploader with both current URLs so it can show what is already set; both come
        // back under picPositive and picNegative.
        Bundle bundle = new Bundle();
        bundle.putString("extras.positive", idCardPositiveUrl);
        bundle.putString("extras.negative", idCardNegativeUrl);
        openActivityForResult(UploadIdActivity.class, bundle, REQUEST_ID_PHOTO);
    }

    void onHealthPhotoLayoutClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("eatras.health", healthCertUrl);
        openActivityForResult(UploadHealthPhotoActivity.class, bundle, REQUEST_HEALTH_PHOTO);
    }

    void onHealthDateClick(View v) {
        DateUtils.showDatePicker(this, Calendar.getInstance(), false, EmployeeDetailHealthDateListener.create(this));
    }

    void onHealthDateSelected(Date date) {
        // The pick is formatted first and then compared with today in the same yyyy-MM-dd pattern.
        healthCertDay = DateUtils.formatDate(date, "yyyy-MM-dd");
        // 健康证有效期须晚于当天
        if (DateUtils.isBefore(DateUtils.formatNow("yyyy-MM-dd"), healthCertDay, "yyyy-MM-dd")) {
            // A rejected date clears healthCertDay so submit skips it; the row keeps its previous
            // text.
            Toast.makeText(this, "健康证有效期只能为当天之后", Toast.LENGTH_SHORT).show();
            healthCertDay = "";
        } else {
            employeeHealthDateView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
        }
    }

    void onResponsibilityClick(View v) {
        // Passes the current list to the editor under list; the result replaces bilities as a
        // whole.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) bilities);
        openActivityForResult(EmployeeBititiesActivtiy.class, bundle, REQUEST_BILITIES);
    }

    /**
     * 绑定员工信息
     * @param employeeDetailBean
     */
    private void bindEmployeeDetail(EmployeeDetailBean employeeDetailBean){
        // Stores the record and fills every row from it, converting yyyy-MM-dd dates to yyyy/MM/dd
        // for display; sex 0 shows 女 and any other value shows 男.
        this.employeeDetail = employeeDetailBean;

        employeeCodeView.setContent(employeeDetailBean.getUsercode());
        employeeNameView.setContent(employeeDetailBean.getUsername());
        employeeGenderView.setContent(employeeDetailBean.getSex() == 0 ? "女" : "男");
        employeeBirthdayView.setContent(DateUtils.convertDateFormat(employeeDetailBean.getCbday(),"yyyy-MM-dd","yyyy/MM/dd"));
        employeeCardView.setContent(employeeDetailBean.getIdcard());

        // Both id images show the loading icon as placeholder and on error, so a missing URL still
        // leaves a tappable image.
        ImageUtils.loadImage(this,employeeDetailBean.getIdcardurl1(), positiveImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        ImageUtils.loadImage(this,employeeDetailBean.getIdcardurl2(), naviImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);

        employeeEnterTimeView.setContent(DateUtils.convertDateFormat(employeeDetailBean.getHiredate(),"yyyy-MM-dd","yyyy/MM/dd"));
        employeeJobView.setContent(CommonUtils.getPositionName(employeeDetailBean.getParentid()));
        employeeMobileView.setContent(employeeDetailBean.getMobile());
        employeeEmergContactView.setContent(employeeDetailBean.getEcallman());
        employeeEmergMobileView.setContent(employeeDetailBean.getEcallphone());

        // The list is taken as returned; a blank name string leaves the row's earlier text in
        // place.
        String bilityNames = employeeDetailBean.getBilitynames();
        bilities   = employeeDetailBean.getBilities();

        if (!StringUtils2.isBlank(bilityNames)){
            responsibilityView.setContent(bilityNames.replace(",","/"));
        }

        // 员工状态(0-正常,1-离职,其他-待审核)
        int offerStatus = employeeDetailBean.getOfferstatus();
        if (offerStatus == 0){
            statusView.setContent("正常");
        }else if (offerStatus == 1){
            statusView.setContent("离职");
        }else {
            statusView.setContent("待审核");
        }

        // 1公司员工，其他为门店员工
        if (employeeDetailBean.getMtype() == 1){
            // Company staff see their area names in the store row and no health certificate rows;
            // every other type sees store names, the certificate date and the certificate photo.
            titleTextView.setText("公司员工信息详情");
            healthPhotoLayout.setVisibility(View.GONE);
            employeeHealthDateView.setVisibility(View.GONE);

            employeeStoreView.setContent(employeeDetailBean.getAreanames());
            employeeStoreView.setLabel("所属区域");

        }else {
            titleTextView.setText("门店员工信息详情");

            employeeStoreView.setContent(employeeDetailBean.getStorenames());
            employeeStoreView.setLabel("所属门店");

            healthPhotoLayout.setVisibility(View.VISIBLE);
            employeeHealthDateView.setVisibility(View.VISIBLE);

            employeeHealthDateView.setContent(DateUtils.convertDateFormat(employeeDetailBean.getHealthcerday(),"yyyy-MM-dd","yyyy/MM/dd"));
            ImageUtils.loadImage(this,employeeDetailBean.getHealthcerurl(),healthPhotoView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        }

        // Only viewers with position code 1 or 2 see the bottom bar, and only for an employee in
        // normal status. Code 1 sees it only on their own record, and then only the face button;
        // code 2 sees all three buttons on their own record and only leave and transfer on
        // another's.
        if (2 == UserStore.getCurrentUser().getPostion() || 1 == UserStore.getCurrentUser().getPostion() )
        {
            /** 非正常状态的员工不显示底部按钮 */
            if (employeeDetailBean.getOfferstatus() != 0){
                bottomLayout.setVisibility(View.GONE);
            }else {
                bottomLayout.setVisibility(View.VISIBLE);
                if (1 == UserStore.getCurrentUser().getPostion()){
                    // 查看本人时只显示人脸采集，否则不显示底部按钮
                    if (employeeDetail.getUseruid() == UserStore.getCurrentUser().getUseruid()){
                        leaveButton.setVisibility(View.GONE);
                        transferButton.setVisibility(View.GONE);
                    }else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                }else {
                    // 查看他人时不显示人脸采集
                    if (employeeDetail.getUseruid() != UserStore.getCurrentUser().getUseruid()){
                        faceButton.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the raw JSON reply; CommonUtils.handleResponse decides success, and the same string
     * is then parsed into EmployeeDetailBean. A null parse and a rejected reply both show the
     * empty state, the first with a fixed retry message, the second with the server's error text.
     */
    @Override
    public void showTitle(String title) {
        JSONObject jsonObject = JSON.parseObject(title);

        //返回的msg为成功时
        if( CommonUtils.handleResponse(jsonObject,this ) )
        {
            stateView.setState(StateView.STATE_HIDDEN);
            EmployeeDetailBean detailBean = JsonUtils.parseObject(title,EmployeeDetailBean.class);
            if (detailBean  != null){
                bindEmployeeDetail(detailBean);
            }else {
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage("获取失败，请重试");
            }
        }
        else
        {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            // Concatenating with "" turns a null error message into the text null instead of
            // passing null to the view.
            stateView.setMessage("" + CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void showDepartment(String department) {
        // Puts the given message into the empty state; no loading dialog is dismissed here.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage("" + department);
    }

    @Override
    public void onComplete() {
        // Restores view mode, the label, the arrows and the row listeners. The buffered edit
        // fields are not cleared, so a later submit sends them again.
        editing = true;
        rightTextView.setText("编辑");

        showBackButton(false);
        setItemsClickable(false);
        dismissLoading();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPhone(String phone) {
        // Dismisses the update loading dialog and toasts the message; edit mode stays active, so
        // the user can correct and submit again.
        dismissLoading();
        Toast.makeText(this, "" + phone, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored. Each branch stores the value
        // where submit reads it and updates the row, so the screen shows pending changes before
        // they are submitted.
        if(Activity.RESULT_OK == resultCode && null != data){
            if ( requestCode == REQUEST_NAME){
                editedName = data.getStringExtra("extras.Info");
                employeeNameView.setContent(editedName);
            }else if (requestCode == REQUEST_STORE){
                // The picked store replaces any earlier pick; submit sends whichever store is held
                // last.
                store = (StoreBean)data.getSerializableExtra("extras.StoreInfo");
                employeeStoreView.setContent(store.getStorename());
            }else if (requestCode == REQUEST_MOBILE){
                editedMobile = data.getStringExtra("extras.Info");
                employeeMobileView.setContent(editedMobile);
            }else if (requestCode == REQUEST_EMERGENCY_CONTACT){
                editedEmergContact = data.getStringExtra("extras.Info");
                employeeEmergContactView.setContent(editedEmergContact);
            }else if (requestCode == REQUEST_EMERGENCY_MOBILE){
                editedEmergMobile = data.getStringExtra("extras.Info");
                employeeEmergMobileView.setContent(editedEmergMobile);
            }else if (requestCode == REQUEST_ID_CARD){
                // The number also rewrites the birthday row, using '/' separators, and the gender
                // row; submit later derives sex from that gender text.
                idCard = data.getStringExtra("extras.Info");
                employeeCardView.setContent(idCard);
                employeeBirthdayView.setContent(StringUtils2.formatIdCardDate(idCard,"/"));
                employeeGenderView.setContent(StringUtils2.getGenderFromIdCard(idCard));
            }else if (requestCode == REQUEST_ID_PHOTO){
                // The uploader returns both sides at once under picPositive and picNegative, so
                // both fields are replaced even if only one side changed.
                idCardPositiveUrl = data.getStringExtra("picPositive");
                idCardNegativeUrl = data.getStringExtra("picNegative");
                ImageUtils.loadImage(this, idCardPositiveUrl, positiveImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
                ImageUtils.loadImage(this,idCardNegativeUrl, naviImageView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }else if(requestCode == REQUEST_HEALTH_PHOTO){
                healthCertUrl = data.getStringExtra("extras.Info");
                ImageUtils.loadImage(this, healthCertUrl, healthPhotoView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
                LogUtil.info("mHealthPath  " + healthCertUrl);
            }else if (requestCode == REQUEST_BILITIES){
                // The cast assumes the editor returns a List of EmployeeBilitiesBean; the names
                // are shown joined with '/', while submit joins them with ','.
                bilities = (List<EmployeeBilitiesBean>)data.getSerializableExtra("extras.Info");
                responsibilityView.setContent(joinBilityNames(bilities,'/'));
            }
        }
    }

    /** 拼接职责名称 */
    private String joinBilityNames(List<EmployeeBilitiesBean> bilities, char separator){
        // Adds the separator after every name except the last: A, B and C with '/' give A/B/C, one
        // name gives just that name, and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bilities.size(); i++){
            if (i == bilities.size() - 1){
                builder.append(bilities.get(i).getName());
            }else {
                builder.append(bilities.get(i).getName());
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**-------------------------------  人脸识别回调 -----------------------------------**/

    @Override
    public void showErrorCode(int error, String msg) {
        // error carries the face-capture state. State 0 opens capture: the face detector titled
        // for collection with type 2 when the ORC type is 1, otherwise the id upload screen. State
        // 1 opens the viewer with the ORC type and msg as face data; any other value shows a
        // one-button notice.
        dismissLoading();

        // 0 未采集
        // 1 已采集
        // 其他 已采集待审核
        if (error == 0) {
            if (getOrcType() == 1){
                Bundle bundle1 = new Bundle();
                bundle1.putString("extras.title", "人脸信息采集");
                bundle1.putInt("extras.type", 2);
                openActivityWithBundle(FaceDetectActivity.class, bundle1);
            }else {
                openActivity(PunchIdUploadActivity.class);
            }
        }else if(error == 1){
            Bundle bundle5 = new Bundle();
            bundle5.putInt("extras.type",getOrcType());
            bundle5.putString("extras.face",msg);
            openActivityWithBundle(ShowFaceInfoActivity.class,bundle5);
        }else {
            /** 已采集待审核 */
            PickerDialogs.showSingleButtonDialog(this,"人脸打卡信息已采集，请提醒审批人尽快审核。", "取消");
        }
    }

    /**
     * 显示错误信息
     * @param msg 错误信息
     */
    @Override
    public void showPunchMessage(String msg) {
        // Failure path of the face-state query: dismisses the loading dialog opened by onFaceClick
        // and toasts the message.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取ORC类型
     * @return ORC类型
     */
    private int getOrcType(){
        // Reads ORC_TYPE through toString and parses it as an integer; an absent key gives 1, and
        // a value that is not an integer throws NumberFormatException.
        return AppConfig.enterpriseArgs.containsKey("ORC_TYPE")? Integer.parseInt(AppConfig.enterpriseArgs.get("ORC_TYPE").toString()) : 1;
    }

}
