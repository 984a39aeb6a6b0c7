/*
 * Shows one store's details, lets the user edit some of them and sends the changes back. initView
 * reads the store id from the intent extras and requests "getStoreInfo"; the presenter answers
 * through showStoreDetail, which fills the rows via bindStoreData. The header button switches
 * between two states: the first click shows edit arrows and installs the per-field listeners, the
 * next calls submitUpdate. Child screens and date pickers report back through onActivityResult and
 * the on*Picked handlers, which only set the pending new* fields and the two image URLs.
 * submitUpdate reads those fields, and onStoreDetailRefresh returns the screen to its read-only
 * state after a successful save.
 */
package com.zalterix.cloud.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ChooseLocationActivity;
import com.zalterix.cloud.activity.comm.FieldEditActivtiy;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.employee.UploadHealthPhotoActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.bean.store.StoreDetailBean;
import com.zalterix.cloud.net.store.StoreDetailPresenter;
import com.zalterix.cloud.mvp.store.view.StoreDetailCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.PermissionHelper;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;

import java.util.Date;
import java.util.ArrayList;
import java.util.Calendar;

public class StoreDetailActivtiy extends BaseActivity implements StoreDetailCallback,
        PermissionHelper.PermissionCallback
{

    private ImageView backImageView;
    private TextView titleTextView;
    TextView rightTextView;

    private ItemInfoView storeCodeView;
    ItemInfoView storeNameView;
    private ItemInfoView storeTypeView;
    private ItemInfoView storeGradeView;
    ItemInfoView openHoursView;
    private ItemInfoView storeAreaView;
    private ItemInfoView regionalHeadView;
    private ItemInfoView storeAddressView;
    private ItemInfoView franchiseeView;
    ItemInfoView employeeNumView;
    private ItemInfoView storeSupervisionView;
    private ItemInfoView supervisionTelView;
    private ItemInfoView storeManagerView;
    private ItemInfoView storeManagerTelView;

    private RelativeLayout storeBaseLayout;
    private RelativeLayout storeSupportLayout;
    LinearLayout baseChildLayout;
    LinearLayout supportChildLayout;
    ImageView baseArrowView;
    ImageView supportArrowView;
    private RelativeLayout licenseLayout;
    LinearLayout storeLicenseLayout;
    ImageView licenseArrow;

    private ImageView licenseArrowView;
    private ImageView permitArrow;
    ItemInfoView licenseEndView;
    private ImageView licenseImageView;
    ItemInfoView permitEndView;

    private ImageView permitImageView;
    StateView stateView;

    private RelativeLayout licenseImgLayout;
    private RelativeLayout permitImgLayout;

    /**
     * Store id from the intent extras, 0 when the key is absent; used for loading and reloading,
     * and for the update only while storeDetail is still null.
     */
    long storeId;
    StoreDetailPresenter storePresenter;
    PermissionHelper permissionHelper;
    /**
     * CALL_TYPE_STORE and CALL_TYPE_SUPERVISION are the request codes passed to PermissionHelper
     * and handed back to onGranted, which uses them to pick the number to dial.
     */
    private static final int CALL_TYPE_STORE = 1;
    private static final int CALL_TYPE_SUPERVISION = 2;
    private static final int PERMISSION_REQUEST_CODE = 3;

    public static final String STORE_ID_EXTRA = "extras.StoreId";

    /**
     * The REQUEST_* codes are matched in onActivityResult to route each child screen's result; the
     * license and permit uploads share one screen and are told apart only by these codes.
     */
    public static final int REQUEST_STORE_NAME = 4;
    public static final int REQUEST_SUPERVISION_TEL = 5;
    public static final int REQUEST_LOCATION = 6;
    public static final int REQUEST_MANAGER = 7;
    public static final int REQUEST_MANAGER_TEL = 17;
    public static final int REQUEST_EMPLOYEE_NUM = 8;
    public static final int REQUEST_LICENSE_IMAGE = 9;
    public static final int REQUEST_PERMIT_IMAGE = 16;

    /**
     * Null until the first load completes; chooseManager dereferences it, and submitUpdate falls
     * back to storeId while it is null.
     */
    StoreDetailBean storeDetail;
    /**
     * The new* fields hold pending edits; null or blank means "unchanged", and submitUpdate leaves
     * such fields out of the request.
     */
    String newOpenTime;
    EmployeeOfStoreBean newManager;
    String newLicenseEndDate;
    String newPermitEndDate;
    private String newStoreName;
    private String newStoreManagerTel = "";
    private String newSupervisionTel;
    private String newEmployeeNum;
    private String newAddress;
    /**
     * Sent only together with newAddress, so the 0.0 defaults never reach the request on their
     * own.
     */
    private double newLongitude = 0.0D;
    private double newLatitude = 0.0D;
    /**
     * Seeded from the loaded detail and replaced by upload results; unlike the new* fields, these
     * are sent on every submit whenever non-blank, whether or not they changed.
     */
    String licenseImageUrl = "";
    String permitImageUrl = "";

    /**
     * True means the header button shows "编辑" and its next click enters editing; false means
     * editing is active and the next click submits.
     */
    boolean isEditMode = true;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activtiy_store_detail_layout;
    }

    @Override
    protected void initView()
    {
        titleBar.setVisibility(View.GONE);
        backImageView = (ImageView) findView(R.id.backImageView);
        titleTextView = (TextView) findView(R.id.titleTextView);
        rightTextView = (TextView) findView(R.id.rightTextView);

        storeCodeView = (ItemInfoView) findView(R.id.storeCodeView);
        storeNameView = (ItemInfoView) findView(R.id.storeNameView);
        storeTypeView = (ItemInfoView) findView(R.id.storeTypeView);
        storeGradeView = (ItemInfoView) findView(R.id.storeGradeView);
        employeeNumView = (ItemInfoView) findView(R.id.employeeNumView);
        openHoursView = (ItemInfoView) findView(R.id.openHoursView);
        storeAddressView = (ItemInfoView) findView(R.id.storeAddressView);
        franchiseeView = (ItemInfoView) findView(R.id.franchiseeView);
        storeManagerView = (ItemInfoView) findView(R.id.storeManagerView);
        storeSupervisionView = (ItemInfoView) findView(R.id.storeSupervisionView);
        storeAreaView = (ItemInfoView) findView(R.id.storeAreaView);
        regionalHeadView = (ItemInfoView) findView(R.id.regionalHeadView);
        licenseLayout = (RelativeLayout) findView(R.id.licenseLayout);
        licenseArrow = (ImageView) findView(R.id.licenseView);
        licenseEndView = (ItemInfoView) findView(R.id.licenseEndTextView);
        licenseImageView = (ImageView) findView(R.id.licenseImageView);
        permitEndView = (ItemInfoView) findView(R.id.permitEndTimeView);
        permitImageView = (ImageView) findView(R.id.permitImageView);
        stateView = (StateView) findView(R.id.stateView);

        storeBaseLayout = (RelativeLayout) findView(R.id.storeBaseLayout);
        baseChildLayout = (LinearLayout) findView(R.id.baseChildLayout);
        storeSupportLayout = (RelativeLayout) findView(R.id.storeSupportLayout);
        supportChildLayout = (LinearLayout) findView(R.id.supportChildLayout);
        baseArrowView = (ImageView) findView(R.id.baseArrowView);
        supportArrowView = (ImageView) findView(R.id.supportArrowView);
        storeLicenseLayout = (LinearLayout) findView(R.id.storelicenseLayout);

        storeManagerTelView = (ItemInfoView) findView(R.id.storeManagerTelView);
        supervisionTelView = (ItemInfoView) findView(R.id.supervisionTelView);

        licenseArrowView = (ImageView) findView(R.id.licenseArrow);
        permitArrow = (ImageView) findView(R.id.permitArrow);

        licenseImgLayout = (RelativeLayout) findView(R.id.licenseImgLayout);
        permitImgLayout = (RelativeLayout) findView(R.id.permitImgLayout);

        // getLong falls back to 0 when the extra is missing.
        storeId = getIntent().getExtras().getLong(STORE_ID_EXTRA, 0);

        storePresenter = new StoreDetailPresenter(this, this);
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(this);
        // The request carries the current user's code and token; storeuid is added before it is
        // turned into a request body, and stateView is passed along with it to the presenter.
        JSONObject json = RequestData.getInstance().getCommRequestData(
                "getStoreInfo",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        json.put("storeuid", storeId);
        storePresenter.loadStoreDetail(RequestData.getInstance().getRequestBody(json.toString()),
                stateView, this);
    }

    @Override
    protected void initData()
    {

        // None of these listeners are touched by setItemsClickable, except the two telephone rows,
        // whose listeners its false branch clears.
        backImageView.setOnClickListener(StoreDetailBackClickListener.create(this));
        rightTextView.setOnClickListener(StoreDetailEditClickListener.create(this));
        licenseLayout.setOnClickListener(StoreDetailLicenseToggleClickListener.create(this));
        storeBaseLayout.setOnClickListener(StoreDetailBaseToggleClickListener.create(this));
        storeSupportLayout.setOnClickListener(StoreDetailSupportToggleClickListener.create(this));

        supervisionTelView.setOnClickListener(StoreDetailCallSupervisionClickListener.of(this));
        storeManagerTelView.setOnClickListener(StoreDetailCallManagerClickListener.of(this));
        licenseImageView.setOnClickListener(StoreDetailLicensePreviewClickListener.of(this));
        permitImageView.setOnClickListener(StoreDetailPermitPreviewClickListener.of(this));
        stateView.setOnRetryListener(StoreDetailRetryClickListener.create(this));

    }

    /**
     * Presenter callback for a loaded detail; also used after reload.
     */
    @Override
    public void showStoreDetail(StoreDetailBean detail)
    {

        bindStoreData(detail);

    }

    /**
     * Presenter callback after a successful update: closes the loading dialog opened by
     * submitUpdate and restores the read-only state. The pending new* fields keep their values, so
     * a later submit sends them again.
     */
    @Override
    public void onStoreDetailRefresh()
    {

        dismissLoading();
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        isEditMode = true;
        rightTextView.setText("编辑");
        showBackButton(false);
        setItemsClickable(false);
    }

    /**
     * Closes any loading dialog and shows the server message; concatenating with "" shows a null
     * message as the text "null".
     */
    @Override
    public void showStoreDetailMessage(String message)
    {

        dismissLoading();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure()
    {

    }

    @Override
    public void onSuccess()
    {

    }

    /**
     * Shows or hides the edit arrows on the editable rows; the two image arrows use INVISIBLE
     * rather than GONE, so the layout keeps their space.
     */
    private void showBackButton(boolean isShow)
    {

        storeNameView.setArrowVisibility(isShow);
        openHoursView.setArrowVisibility(isShow);
        storeAddressView.setArrowVisibility(isShow);
        storeManagerView.setArrowVisibility(isShow);
        employeeNumView.setArrowVisibility(isShow);
        licenseArrowView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        permitArrow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        licenseEndView.setArrowVisibility(isShow);
        permitEndView.setArrowVisibility(isShow);
        supervisionTelView.setArrowVisibility(isShow);
    }

    /**
     * True installs the editing listeners (name, open date, address, manager, headcount, both end
     * dates, both image uploads); false removes them so the rows become display-only again.
     */
    private void setItemsClickable(boolean isClickable)
    {

        if (isClickable)
        {
            storeNameView.setOnClickListener(StoreDetailStoreNameClickListener.create(this));
            openHoursView.setOnClickListener(StoreDetailOpenTimeClickListener.create(this));
            storeAddressView.setOnClickListener(StoreDetailAddressClickListener.create(this));
            storeManagerView.setOnClickListener(StoreDetailManagerClickListener.create(this));
            employeeNumView.setOnClickListener(StoreDetailEmployeeNumClickListener.create(this));
            licenseEndView.setOnClickListener(StoreDetailLicenseEndClickListener.create(this));
            permitEndView.setOnClickListener(StoreDetailPermitEndClickListener.create(this));
            licenseImgLayout.setOnClickListener(StoreDetailLicenseUploadClickListener.create(this));
            permitImgLayout.setOnClickListener(StoreDetailPermitUploadClickListener.create(this));
        } else
        {

            storeNameView.setOnClickListener(null);
            storeAddressView.setOnClickListener(null);
            openHoursView.setOnClickListener(null);
            storeManagerTelView.setOnClickListener(null);
            storeManagerView.setOnClickListener(null);
            employeeNumView.setOnClickListener(null);
            supervisionTelView.setOnClickListener(null);
            licenseImgLayout.setOnClickListener(null);
            permitImgLayout.setOnClickListener(null);
            permitEndView.setOnClickListener(null);
            licenseEndView.setOnClickListener(null);
        }
    }

    /**
     * Keeps the detail for submitUpdate and chooseManager, then fills every row. Dates arrive as
     * yyyy-MM-dd and are shown as yyyy/MM/dd; the address is the province, city, county and street
     * joined with no separator.
     */
    private void bindStoreData(StoreDetailBean detail)
    {

        this.storeDetail = detail;

        titleTextView.setText("门店详情");
        storeCodeView.setContent(detail.getStorecode());
        storeNameView.setContent(detail.getStorename());
        storeTypeView.setContent(getStoreTypeName(detail.getStoretype()));
        storeGradeView.setContent("" + detail.getStorelevelname());
        openHoursView.setContent(DateUtils.convertDateFormat(detail.getOpentime(), "yyyy-MM-dd",
                "yyyy/MM/dd"));
        storeAddressView.setContent(detail.getProvince_name()
                + detail.getCity_name() + detail.getCounty_name() + detail.getAddr());
        franchiseeView.setContent(detail.getFrachname());
        storeAreaView.setContent(detail.getAreaname());
        supervisionTelView.setContent(detail.getSupervisortel());
        storeManagerTelView.setContent(detail.getShopkeepertel());
        storeManagerView.setContent(detail.getShopkeepername());

        // Appending "" turns the numeric headcount into text for the row.
        employeeNumView.setContent(detail.getUsernum() + "");
        storeSupervisionView.setContent(detail.getSupervisorname());
        regionalHeadView.setContent(detail.getAreausername());

        licenseEndView.setContent(DateUtils.convertDateFormat(detail.getCeretime1(),
                "yyyy-MM-dd", "yyyy/MM/dd"));

        // Both image URLs also seed the fields that the preview, upload and submit code read.
        licenseImageUrl = storeDetail.getCerurl1();
        permitImageUrl = detail.getCerurl2();

        ImageUtils.loadImage(this, licenseImageUrl, licenseImageView,
                R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        permitEndView.setContent(DateUtils.convertDateFormat(
                detail.getCeretime2(), "yyyy-MM-dd",
                "yyyy/MM/dd"));
        ImageUtils.loadImage(this, permitImageUrl, permitImageView,
                R.drawable.icon_pic_load, R.drawable.icon_pic_load);
    }

    /**
     * Builds an "updateStoreInfo" request with only the fields the user changed. For example, if
     * only the name was edited to "A", the body holds storeuid, storename "A", and cerurl1/cerurl2
     * when the loaded URLs are non-blank. The loading dialog opened here is closed by
     * onStoreDetailRefresh or showStoreDetailMessage.
     */
    final void submitUpdate()
    {

        JSONObject json = RequestData.getInstance().getCommRequestData(
                "updateStoreInfo",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        // Taken from the loaded detail, or from storeId while the detail is not loaded.
        json.put("storeuid", storeDetail != null ? storeDetail.getStoreuid() : storeId);

        if (!StringUtils2.isBlank(newStoreName))
        {
            json.put("storename", newStoreName);
        }
        if (!StringUtils2.isBlank(newOpenTime))
        {
            json.put("opentime", newOpenTime);
        }

        // Coordinates travel only with the address, because the location screen returns all three
        // together.
        if (!StringUtils2.isBlank(newAddress))
        {
            json.put("addr", newAddress);
            json.put("longitude", newLongitude);
            json.put("latitude", newLatitude);
        }

        // A chosen manager is sent as both id and name; the telephone number shown with it is not
        // added to the request.
        if (newManager != null)
        {
            json.put("shopkeeper", newManager.getUseruid());
            json.put("shopkeepername", newManager.getUsername());
        }

        if (!StringUtils2.isBlank(newEmployeeNum))
        {
            json.put("usernum", newEmployeeNum);
        }

        if (!StringUtils2.isBlank(newLicenseEndDate))
        {
            json.put("ceretime1", newLicenseEndDate);
        }

        if (!StringUtils2.isBlank(newPermitEndDate))
        {
            json.put("ceretime2", newPermitEndDate);
        }

        // The image URLs are checked separately from the new* fields, so an unchanged loaded URL
        // is still sent.
        if (!StringUtils2.isBlank(licenseImageUrl))
        {
            json.put("cerurl1", licenseImageUrl);
        }

        if (!StringUtils2.isBlank(permitImageUrl))
        {
            json.put("cerurl2", permitImageUrl);
        }

        showLoading("正在提交...");
        storePresenter.updateStore(json);
    }

    /**
     * Maps the numeric store type to its display label. For example, 2 gives "加盟", and any code
     * outside 0 to 3 gives "未知".
     */
    private String getStoreTypeName(int type)
    {

        String typeName;
        switch (type)
        {
            case 0:
                typeName = "自营";
                break;
            case 1:
                typeName = "合营";
                break;
            case 2:
                typeName = "加盟";
                break;
            case 3:
                typeName = "部门";
                break;
            default:
                typeName = "未知";
                break;
        }
        return typeName;
    }

    /**
     * Runs after CALL_PHONE is granted. Any code other than CALL_TYPE_SUPERVISION dials the
     * manager. The number is taken from the row's displayed content, so an edited or newly chosen
     * number is the one dialed.
     */
    @Override
    public void onGranted(int requestCode)
    {

        if (requestCode == CALL_TYPE_SUPERVISION)
        {
            startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + supervisionTelView.getContent())));
        } else
        {
            startActivity(new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + storeManagerTelView.getContent())));
        }
    }

    /**
     * A denied permission is ignored, so no call is placed and no message is shown.
     */
    @Override
    public void onDenied(int requestCode)
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only RESULT_OK with data is handled; a cancelled child screen leaves the pending values
        // as they were.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null)
        {
            if (requestCode == REQUEST_STORE_NAME)
            {
                // 门店名称
                newStoreName = data.getStringExtra("extras.Info");
                storeNameView.setContent(newStoreName);
            } else if (requestCode == REQUEST_LOCATION)
            {
                // 门店地址
                newLongitude = data.getDoubleExtra("extras.Longitude", 0);
                newLatitude = data.getDoubleExtra("extras.Latitude", 0);
                newAddress = data.getStringExtra("extras.Address");
                storeAddressView.setContent(newAddress);
            } else if (requestCode == REQUEST_MANAGER)
            {
                // 门店负责人
                newManager = (EmployeeOfStoreBean) data.getSerializableExtra("bean");
                // A chosen manager also refreshes the telephone row, but newStoreManagerTel is
                // left unchanged.
                storeManagerView.setContent(newManager.getUsername());
                storeManagerTelView.setContent(newManager.getMobile());
            } else if (requestCode == REQUEST_MANAGER_TEL)
            {
                // 门店负责人电话
                newStoreManagerTel = data.getStringExtra("extras.Info");
                storeManagerTelView.setContent(newStoreManagerTel);
            } else if (requestCode == REQUEST_EMPLOYEE_NUM)
            {
                // 门店人数
                newEmployeeNum = data.getStringExtra("extras.Info");
                employeeNumView.setContent(newEmployeeNum);
            } else if (requestCode == REQUEST_SUPERVISION_TEL)
            {
                // 门店督导电话
                newSupervisionTel = data.getStringExtra("extras.Info");
                supervisionTelView.setContent(newSupervisionTel);
            } else if (requestCode == REQUEST_PERMIT_IMAGE)
            {
                // 卫生证图片
                permitImageUrl = data.getStringExtra("extras.Info");
                ImageUtils.loadImage(this, permitImageUrl, permitImageView,
                        R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            } else if (requestCode == REQUEST_LICENSE_IMAGE)
            {
                // 营业执照图片
                licenseImageUrl = data.getStringExtra("extras.Info");
                ImageUtils.loadImage(this, licenseImageUrl, licenseImageView,
                        R.drawable.icon_pic_load, R.drawable.icon_pic_load);
            }
        }
    }

    /**
     * Opens the upload screen with the current permit URL under "eatras.health"; the
     * REQUEST_PERMIT_IMAGE code routes its result.
     */
    void uploadPermit(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("eatras.health", permitImageUrl);
        openActivityForResult(UploadHealthPhotoActivity.class, bundle, REQUEST_PERMIT_IMAGE);
    }

    /**
     * Same screen and extra key as uploadPermit; only REQUEST_LICENSE_IMAGE sends the result to
     * the license image instead.
     */
    void uploadLicense(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("eatras.health", licenseImageUrl);
        openActivityForResult(UploadHealthPhotoActivity.class, bundle, REQUEST_LICENSE_IMAGE);
    }

    /**
     * The date is stored as yyyy-MM-dd for the request and shown as yyyy/MM/dd. When
     * DateUtils.isBefore is true for today and the chosen date, the value is reset to "", so
     * submitUpdate leaves ceretime2 out and the row keeps its previous text.
     */
    void onPermitEndPicked(String today, Date date) {
        newPermitEndDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        if (DateUtils.isBefore(today, newPermitEndDate, "yyyy-MM-dd"))
        {
            Toast.makeText(this, "有效期只能为当天之后", Toast.LENGTH_SHORT).show();
            newPermitEndDate = "";
        } else
        {
            permitEndView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
        }
    }

    void pickPermitEnd(View v) {
        // the chosen end date must lie after today
        String today = DateUtils.formatNow("yyyy-MM-dd");
        DateUtils.showDatePicker(this, Calendar.getInstance(), false, StoreDetailPermitEndDateListener.create(this, today));
    }

    /**
     * Same rule as onPermitEndPicked, applied to the license: a rejected date becomes "" and
     * ceretime1 is then omitted from the request.
     */
    void onLicenseEndPicked(String today, Date date) {
        newLicenseEndDate = DateUtils.formatDate(date, "yyyy-MM-dd");
        if (DateUtils.isBefore(today, newLicenseEndDate, "yyyy-MM-dd"))
        {
            Toast.makeText(this, "有效期只能为当天之后", Toast.LENGTH_SHORT).show();
            newLicenseEndDate = "";
        } else
        {
            licenseEndView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
        }
    }

    void pickLicenseEnd(View v) {
        // the chosen end date must lie after today
        String today = DateUtils.formatNow("yyyy-MM-dd");
        DateUtils.showDatePicker(this, Calendar.getInstance(), false, StoreDetailLicenseEndDateListener.create(this, today));
    }

    /**
     * Opens the generic field editor pre-filled with the row's label and current text; the result
     * comes back under "extras.Info" with REQUEST_EMPLOYEE_NUM.
     */
    void editEmployeeNum(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", 4);
        bundle.putString("label", employeeNumView.getLabel());
        bundle.putString("content", employeeNumView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_EMPLOYEE_NUM);
    }

    /**
     * Needs storeDetail to be loaded. clerkid is the manager picked earlier on this screen, or 0
     * if none was picked, even when the store already has a manager.
     */
    void chooseManager(View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("storeid", storeDetail.getStoreuid());
        bundle.putLong("clerkid", newManager == null ? 0L : newManager.getUseruid());
        bundle.putInt("flag", 0);
        openActivityForResult(ChooseStoreManagerActivity.class, bundle, REQUEST_MANAGER);
    }

    /**
     * No extras are sent; the result carries longitude, latitude and address, which
     * onActivityResult stores together.
     */
    void chooseAddress(View v) {
        openActivityForResult(ChooseLocationActivity.class, REQUEST_LOCATION);
    }

    /**
     * Unlike the end dates, the opening date has no check against today.
     */
    void onOpenTimePicked(Date date) {
        newOpenTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        openHoursView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    void pickOpenTime(View v) {
        DateUtils.showDatePicker(this, Calendar.getInstance(), false, StoreDetailOpenTimeDateListener.create(this));
    }

    /**
     * Same editor as editEmployeeNum with a different inputType; the result returns with
     * REQUEST_STORE_NAME.
     */
    void editStoreName(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", 3);
        bundle.putString("label", storeNameView.getLabel());
        bundle.putString("content", storeNameView.getContent());
        openActivityForResult(FieldEditActivtiy.class, bundle, REQUEST_STORE_NAME);
    }

    /**
     * Repeats the initial load with storeId, for example after a failed request.
     */
    void reload(View v) {
        JSONObject json = RequestData.getInstance().getCommRequestData(
                "getStoreInfo",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        json.put("storeuid", storeId);
        storePresenter.loadStoreDetail(RequestData.getInstance().getRequestBody(json.toString()),
                stateView, this);
    }

    /**
     * With a blank URL nothing opens; otherwise the preview gets a one-item list starting at index
     * 0.
     */
    void previewPermit(View v) {
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtils2.isBlank(permitImageUrl))
        {
            list.add(permitImageUrl);
            ImagePreviewActivity.start(this, list, 0);
        }
    }

    void previewLicense(View v) {
        ArrayList<String> list = new ArrayList<>();
        if (!StringUtils2.isBlank(licenseImageUrl))
        {
            list.add(licenseImageUrl);
            ImagePreviewActivity.start(this, list, 0);
        }
    }

    /**
     * The call itself happens in onGranted once the permission is granted.
     */
    void callStoreManager(View v) {
        permissionHelper.requestPermissions(CALL_TYPE_STORE, "android.permission.CALL_PHONE");
    }

    void callSupervision(View v) {
        permissionHelper.requestPermissions(CALL_TYPE_SUPERVISION, "android.permission.CALL_PHONE");
    }

    /**
     * The expand and collapse animations follow the current visibility, so each click reverses the
     * previous one.
     */
    void toggleSupport(View v) {
        if (supportChildLayout.getVisibility() == View.VISIBLE)
        {
            supportChildLayout.setVisibility(View.GONE);
            supportArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else
        {
            supportChildLayout.setVisibility(View.VISIBLE);
            supportArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    void toggleBase(View v) {
        if (baseChildLayout.getVisibility() == View.VISIBLE)
        {
            baseChildLayout.setVisibility(View.GONE);
            baseArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else
        {
            baseChildLayout.setVisibility(View.VISIBLE);
            baseArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    void toggleLicense(View v) {
        if (storeLicenseLayout.getVisibility() == View.VISIBLE)
        {
            storeLicenseLayout.setVisibility(View.GONE);
            licenseArrow.startAnimation(CommonUtils.createCollapseAnimation());
        } else
        {
            storeLicenseLayout.setVisibility(View.VISIBLE);
            licenseArrow.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    /**
     * Two-state switch on isEditMode: the first click enables editing, and the next submits.
     * Leaving edit mode happens only in onStoreDetailRefresh after a successful save.
     */
    void onEditClick(View v) {
        if (isEditMode)
        {
            isEditMode = false;
            rightTextView.setText("提交");
            showBackButton(true);
            setItemsClickable(true);
        } else
        {
            submitUpdate();
        }
    }

    /**
     * Closes the screen without asking, and pending edits that were not submitted are dropped.
     */
    void onBackClick(View v) {
        finish();
    }
}
