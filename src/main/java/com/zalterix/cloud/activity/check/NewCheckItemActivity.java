/*
 * Runs one store's visit within an inspection plan: it reads the plan and store from the launching
 * intent, may hold the screen behind a location check, and shows sign-in, inspection,
 * rectification-date and signature progress from locally stored data. Progress lives in the
 * package-private fields signed, checked, signInTime, signaturePath and rectifyMode. refreshStatus
 * recomputes them from CheckDataRepository on every onResume, so returning from the sign,
 * inspection, date or signature screens updates the gates. Submission walks the same gates in
 * order and may detour through dialogs about unassigned or unuploaded images. It then builds a
 * JSON request for CheckSubmitPresenter, whose reply comes back through the ReadCallback methods.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTimeRecordBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.f.b.check.CheckSubmitPresenter;
import com.zalterix.cloud.misc.callback.ReadCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements ReadCallback so the presenter created in initView can hand the submission reply back
 * to this screen. Click, dialog and location handling sit in static methods that take the activity
 * as an argument and read its package-private fields.
 */
public class NewCheckItemActivity extends BaseActivity implements ReadCallback {

    private RelativeLayout signLayout;
    private RelativeLayout storeCheckLayout;
    private RelativeLayout dateLayout;
    private RelativeLayout signatureLayout;
    private Button submitButton;
    private TextView storeNameView;
    private TextView signTimeView;
    private TextView checkTextView;
    TextView dateTextView;
    private TextView signTextView;

    /**
     * Both come from intent extras in initView. store is also changed in place when a relocation
     * fills in missing coordinates.
     */
    CheckListBean checkList;
    CheckListBean.CheckStoresBean store;
    private CheckSubmitPresenter presenter;

    /**
     * Keys for the serialized store and plan. initView casts and dereferences both extras, so
     * callers must always supply them.
     */
    public static final String EXTRA_STORE = "extras.store";
    public static final String EXTRA_CHECK = "extras.Check";
    public static final String EXTRA_SIGN_PATH = "extras.signPath";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_item_layout;
    }

    @Override
    protected void initView() {
        // The plan and store must be present here; the title, the store name and every repository
        // query below depend on their ids.
        checkList = (CheckListBean) getIntent().getSerializableExtra(EXTRA_CHECK);
        store = (CheckListBean.CheckStoresBean) getIntent().getSerializableExtra(EXTRA_STORE);
        setTitleBar(checkList.getCheckname(), true);

        storeNameView = (TextView) findView(R.id.storeNameTextView);
        signLayout = (RelativeLayout) findView(R.id.signLayout);
        storeCheckLayout = (RelativeLayout) findView(R.id.storeCheckLayout);
        dateLayout = (RelativeLayout) findView(R.id.dateLayout);
        signatureLayout = (RelativeLayout) findView(R.id.signatureLayout);
        submitButton = (Button) findView(R.id.submitBtn);
        signTimeView = (TextView) findView(R.id.signTimeTextView);
        checkTextView = (TextView) findView(R.id.checkTextView);
        dateTextView = (TextView) findView(R.id.dateTextView);
        signTextView = (TextView) findView(R.id.signTextView);

        storeNameView.setText(store.getStorename());
        presenter = new CheckSubmitPresenter(this);
        // Test accounts skip the location check and show status at once. For other accounts,
        // locating starts only when the repository already holds items for this plan and store;
        // otherwise no position check runs.
        if (CommonUtils.isTestAccount()) {
            refreshStatus();
        } else {
            if (CheckDataRepository.hasCheckItemByStoreAndPlan(checkList.getPuid(), store.getStoreuid())) {
                // This loading indicator stays up until onLocationResult or a failed fix dismisses
                // it.
                showLoading("正在获取当前位置....");
                initLocationClient();
                startLocation();
            }
        }
    }

    /**
     * Rebuilds progress flags and labels from the repository. signed and checked are only ever
     * raised to 1 here, never reset, and a label whose data is missing keeps its previous text.
     */
    private void refreshStatus() {
        List<CheckItemBean> item = CheckDataRepository.getCheckItemsByPlanAndStore(checkList.getPuid(), store.getStoreuid());
        CheckTimeRecordBean checkTime = CheckDataRepository.getCheckTimeRecord(checkList.getPuid(), store.getStoreuid());
        // Images stored under pcuid -1 supply the signature path read below.
        List<ImageBean> signImage = CheckDataRepository.getImagesByPlanStorePcu(checkList.getPuid(), store.getStoreuid(), -1L);
        if (checkTime != null) {
            String time = checkTime.getCheckSignTime();
            // The stored value packs the sign-in time and the rectification date separated by a
            // pipe. For "A|B", A is the sign-in time and B fills the date label. For "A|", split
            // drops the trailing empty part, leaving one element, so the date label is untouched.
            // For "|B", the sign-in part is blank, so signed stays 0 while the date is still
            // shown.
            String[] times = time.split("\\|");
            if (times.length > 0) {
                signInTime = times[0];
                if (!StringUtils2.isBlank(signInTime)) {
                    signed = 1;
                    signTimeView.setText(signInTime);
                }
            }

            if (times.length > 1) {
                String dateTime = times[1];
                if (!StringUtils2.isBlank(dateTime)) {
                    dateTextView.setText(dateTime);
                }
            }
        }

        if (item != null && item.size() > 0) {
            CheckItemBean firstItem = item.get(0);
            if (firstItem != null) {
                // Only the first item's remark sets rectifyMode, and it must parse as an integer.
                // A blank remark leaves the previous value in place.
                if (!StringUtils2.isBlank(firstItem.getRemark()))
                    rectifyMode = Integer.parseInt(firstItem.getRemark());
                // The rectification date row is hidden when no rectification is required or every
                // item already has its full score.
                if (rectifyMode == 0 || isAllMaxScore()) {
                    dateLayout.setVisibility(View.GONE);
                } else {
                    dateLayout.setVisibility(View.VISIBLE);
                }
                // Inspection counts as done only when no item for this plan and store is still in
                // state 0.
                if (!CheckDataRepository.hasCheckItemWithState(0, checkList.getPuid(), store.getStoreuid())) {
                    checked = 1;
                    checkTextView.setText("已巡检");
                }
            }
        }

        if (signImage != null && signImage.size() > 0) {
            signaturePath = signImage.get(0).getImageUrl();
            if (!StringUtils2.isBlank(signaturePath)) {
                // The signed label appears only once inspection is complete, even if a signature
                // image already exists.
                if (checked == 1)
                    signTextView.setText("已签名");
            }
        }
    }

    /**
     * rectifyMode 1 means that, unless every item has its full score, both signing and submitting
     * require a rectification date.
     */
    int signed = 0;
    int checked = 0;
    String signInTime = "";
    String signaturePath = "";
    int rectifyMode = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so work saved by the child screens shows here
        // without any result callback.
        refreshStatus();
    }

    /**
     * locationClient stays null until initLocationClient runs, which only happens on the non-test
     * path in initView. stopLocation and releaseLocation check for null; startLocation does not.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    private void initLocationClient() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Builds a fresh option for each start. It asks for one high-accuracy, GPS-first fix with an
     * address, rejects mock locations, skips the cache and allows 30000 ms for network requests.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setGpsFirst(true);
        locationOption.setHttpTimeOut(30000);
        locationOption.setInterval(2000);
        locationOption.setMockEnable(false);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        locationOption.setLocationCacheEnable(false);
        locationOption.setOnceLocationLatest(false);
        // This is a static setter, so the HTTP protocol choice applies at class level, not only to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return locationOption;
    }

    /**
     * Set by relocate and cleared in handleLocation only when a store with no coordinates adopts
     * the new fix.
     */
    boolean locationPending = false;
    /**
     * Created during field initialization, before initLocationClient attaches it to the client.
     */
    AMapLocationListener locationListener = NewCheckItemLocationListener.create(this);

    /**
     * A non-null result with error code 0 counts as a usable fix.
     */
    static void handleLocationChanged(NewCheckItemActivity activity, AMapLocation location) {
        if (location != null) {
            LogUtil.error("" + location.toString());
            if (location.getErrorCode() == 0) {
                // The fix is handled 200 ms later. Error codes and null results stop locating
                // and offer a relocation.
                new Handler().postDelayed(NewCheckItemLocationTask.create(activity, location), 200L);
            } else {
                activity.stopLocation();
                activity.dismissLoading();
                activity.showLocationMismatchDialog();
            }
        } else {
            activity.stopLocation();
            activity.dismissLoading();
            activity.showLocationMismatchDialog();
        }
    }

    /**
     * Example: a store saved at (-1.0, -1.0) that the user relocates for takes the fix as its own
     * position. The distance check in onLocationResult then compares the point with itself and
     * passes. On the first locate, locationPending is false, so such a store is compared as it
     * stands.
     */
    static void handleLocation(NewCheckItemActivity activity, AMapLocation location) {
        // store without coordinates takes the located position after a relocation
        if (activity.locationPending && activity.store.getLatitude() == -1.0 && activity.store.getLongitude() == -1.0) {
            activity.store.setLongitude(location.getLongitude());
            activity.store.setLatitude(location.getLatitude());
            activity.locationPending = !activity.locationPending;
        }
        // Locating stops after each handled fix, so a new check needs startLocation again.
        activity.onLocationResult(location.getLongitude(), location.getLatitude());
        activity.stopLocation();
    }

    /**
     * Each row and the submit button get a listener built by a factory that takes this activity.
     * The back arrow only finishes the screen.
     */
    @Override
    protected void initData() {
        signLayout.setOnClickListener(NewCheckItemSignClickListener.create(this));
        storeCheckLayout.setOnClickListener(NewCheckItemStoreCheckClickListener.create(this));
        dateLayout.setOnClickListener(NewCheckItemDateClickListener.create(this));
        signatureLayout.setOnClickListener(NewCheckItemSignatureClickListener.create(this));
        submitButton.setOnClickListener(NewCheckItemSubmitClickListener.create(this));
        titleBar.setLeftClickListener(NewCheckItemBackClickListener.create(this));
    }

    /**
     * Signing in has no gate. Extra key spellings differ between the screens opened here
     * (extras.Plan versus extras.plan) and must match exactly what each target reads.
     */
    static void onSignClick(NewCheckItemActivity activity, View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.Plan", activity.checkList);
        bundle.putSerializable("extras.Store", activity.store);
        bundle.putBoolean("extras.from", false);
        Intent intent = new Intent();
        intent.setClass(activity, NewStoreSignMapActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Inspection opens only after sign-in. It receives the sign-in time, the current date label
     * text and the signature path.
     */
    static void onStoreCheckClick(NewCheckItemActivity activity, View v) {
        if (activity.signed == 0) {
            Toast.makeText(activity, "请先签到", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.plan", activity.checkList);
            bundle.putSerializable("extras.store", activity.store);
            bundle.putString("extras.signTime", activity.signInTime);
            bundle.putString("extras.rectTime", activity.dateTextView.getText().toString().trim());
            bundle.putString("extras.signPic", activity.signaturePath);
            bundle.putBoolean("extras.from", false);
            activity.openActivity(NewCheckStoreActivity.class, bundle);
        }
    }

    /**
     * Choosing a rectification date opens only after inspection is complete. The current label
     * text is passed so the date screen can show it.
     */
    static void onDateClick(NewCheckItemActivity activity, View v) {
        if (activity.checked == 0) {
            Toast.makeText(activity, "请先巡检", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.checkPlan", activity.checkList);
            bundle.putSerializable("extras.store", activity.store);
            bundle.putBoolean("extras.from", false);
            bundle.putString("extras.rectTime", activity.dateTextView.getText().toString().trim());
            activity.openActivity(RectificationDateActivity.class, bundle);
        }
    }

    static void onSignatureClick(NewCheckItemActivity activity, View v) {
        // Blocking applies only when rectifyMode is 1 and not every item has its full score. The
        // same date message then covers three cases: a blank date, inspection not done, or an item
        // still in state 0. With rectifyMode 0, signing is always allowed.
        if (activity.rectifyMode == 1 && !activity.isAllMaxScore() && (StringUtils2.isBlank(activity.dateTextView.getText().toString().trim())
                || activity.checked == 0
                || CheckDataRepository.hasCheckItemWithState(0, activity.checkList.getPuid(), activity.store.getStoreuid()))) {
            Toast.makeText(activity, "请先选择整改时间", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.Plan", activity.checkList);
            bundle.putSerializable("extras.store", activity.store);
            bundle.putBoolean("extras.from", false);
            Intent intent = new Intent(activity, NewSignatureActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Gates run in order: sign-in, completed inspection, rectification date, signature, then
     * images. Example: signed, inspected, rectifyMode 0, signature present, no pcuid -2 images and
     * two unassigned images leads to the upload check with those two images.
     */
    static void handleSubmitClick(NewCheckItemActivity activity, View v) {
        // Collects state-0 images for this plan and store that pass NewCheckItemImageFilter.
        List<ImageBean> unassignedImages = (List<ImageBean>) com.annimon.stream.Stream.of(CheckDataRepository.getImagesByPlanStoreAndState(activity.checkList.getPuid(),
                activity.store.getStoreuid(), 0))
                .filter(NewCheckItemImageFilter.getInstance()).collect(com.annimon.stream.Collectors.toList());
        List<ImageBean> pendingImages = CheckDataRepository.getImagesByPlanStorePcu(activity.checkList.getPuid(), activity.store.getStoreuid(), -2L);
        if (activity.signed == 0) {
            Toast.makeText(activity, "请先签到", Toast.LENGTH_SHORT).show();
        } else if (activity.checked != 0 && !CheckDataRepository.hasCheckItemWithState(0, activity.checkList.getPuid(), activity.store.getStoreuid())) {
            if (activity.rectifyMode == 1 && !activity.isAllMaxScore()
                    && StringUtils2.isBlank(activity.dateTextView.getText().toString().trim())) {
                Toast.makeText(activity, "请先选择整改时间", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(activity.signaturePath)) {
                Toast.makeText(activity, "您未签名，请先签名", Toast.LENGTH_SHORT).show();
            } else if (pendingImages != null && pendingImages.size() > 0) {
                activity.showUnassignedImagesDialog(unassignedImages);
            } else if (unassignedImages != null && unassignedImages.size() > 0) {
                activity.checkUploadsThenSubmit(unassignedImages);
            } else {
                activity.submitCheck();
            }
        } else {
            Toast.makeText(activity, "请先巡检", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True for every pcuid except -2.
     */
    static boolean isUnhandledImage(ImageBean image) {
        return image.getPcuid() != -2L;
    }

    static void onBackClick(NewCheckItemActivity activity, View v) {
        activity.finish();
    }

    /**
     * Button texts and listeners pair by index: the first deletes the pcuid -2 images and
     * continues the submission, the second opens the image selector.
     */
    private void showUnassignedImagesDialog(List<ImageBean> images) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        // A fully transparent divider hides the line between the content and the buttons.
        dialog.setDividerColor(Color.parseColor("#00000000"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setCornerRadius(10.0F);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButtonTexts(new String[]{"删除并提交", "查看详情"});
        dialog.setContent("   还有未分配的图片/视频未处\n理，请选择处理方式");
        dialog.setButtonCount(2);
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                NewCheckItemDeleteAndSubmitAction.create(this, dialog, images),
                NewCheckItemViewUnassignedAction.create(this, dialog)});
        dialog.show();
    }

    /**
     * Deletes all pcuid -2 images for this plan and store, then continues with the list computed
     * when submit was tapped.
     */
    static void submitBatch(NewCheckItemActivity activity, ConfirmDialog dialog, List<ImageBean> images) {
        dialog.dismiss();
        CheckDataRepository.deleteImagesByPlanStorePcu(activity.checkList.getPuid(), activity.store.getStoreuid(), -2L);
        activity.checkUploadsThenSubmit(images);
    }

    /**
     * Only navigates. Nothing is submitted, so the user must tap submit again after sorting the
     * images.
     */
    static void viewUnassignedImages(NewCheckItemActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.plan", activity.checkList);
        bundle.putSerializable("extras.store", activity.store);
        activity.openActivity(ImageSelectorActivtiy.class, bundle);
    }

    /**
     * The sign-out time is the current time. reformdate is sent only when the date label is
     * non-blank, and the signature is sent as a stored path.
     */
    final void submitCheck() {
        showLoading("提交中...");
        // Wraps the call in the common request envelope using the current user's code and token,
        // so a logged-in user is required.
        JSONObject request = RequestData.getInstance().getCommRequestData("submitCheckResult", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        request.put("useruid", UserStore.getCurrentUser().getUseruid());
        request.put("puid", checkList.getPuid());
        request.put("storeuid", store.getStoreuid());
        request.put("signintime", signInTime);
        request.put("signouttime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        String dateStr = dateTextView.getText().toString();
        if (!StringUtils2.isBlank(dateStr)) {
            request.put("reformdate", dateStr);
        }
        request.put("signature", signaturePath);
        // fillCheckItems runs once for the log and again for the real call. Each run queries the
        // repository and replaces the items key on the same request object.
        LogUtil.info("checkResult  " + fillCheckItems(request).toString());
        presenter.submitCheckRetry(fillCheckItems(request).toString());
    }

    /**
     * The parameter holds the unassigned images from the submit handler. Signature images under
     * pcuid -1 still in state 0 are looked up here. If both lists are empty, submission goes ahead
     * with no dialog.
     */
    private void checkUploadsThenSubmit(List<ImageBean> signImages) {
        List<ImageBean> unSubmitImages = CheckDataRepository.getImagesByPlanStorePcuAndState(checkList.getPuid(), store.getStoreuid(), -1L, 0);
        if ((signImages != null && signImages.size() > 0) || (unSubmitImages != null && unSubmitImages.size() > 0)) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitleVisible(false);
            dialog.setDividerColor(Color.parseColor("#00000000"));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentTextColor(Color.parseColor("#000000"));
            dialog.setCornerRadius(10.0F);
            dialog.setContentGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);
            // Unuploaded signature images outrank the rest. That dialog offers only the upload
            // screen or cancel, with no way to submit.
            if (unSubmitImages != null && unSubmitImages.size() > 0) {
                dialog.setButtonTexts(new String[]{"未上传内容", "取消"});
                dialog.setContent("巡检报告中员工签字图片未上传，\n请在未上传内容中上传图片后再提交巡检报告！");
                dialog.setButtonCount(2);
                dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
                dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                        NewCheckItemConfirmCallback.create(this, dialog),
                        NewCheckItemCancelCallback.create(dialog)});
            } else {
                dialog.setButtonTexts(new String[]{"未上传内容", "提交"});
                dialog.setContent("巡检拍照或视频未上传成功，\n请在未上传内容中上传，直接提交将不上传！");
                dialog.setButtonCount(2);
                dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
                dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                        NewCheckItemOpenUploadsCallback.create(this, dialog),
                        NewCheckItemSubmitWithoutUploadsCallback.create(this, dialog)});
            }

            dialog.show();
        } else {
            submitCheck();
        }
    }

    /**
     * Passes the plan and store ids as longs under this screen's own key spellings, and opens the
     * screen before closing the dialog.
     */
    static void openUploadImages(NewCheckItemActivity activity, ConfirmDialog dialog) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.CheckPlanId", activity.checkList.getPuid());
        bundle.putLong("extras.Storid", activity.store.getStoreuid());
        activity.openActivity(UploadImageActivity.class, bundle);
        dialog.dismiss();
    }

    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Skips the pending uploads and submits. Images not in state 1 are not included in the
     * request.
     */
    static void submitWithoutUploads(NewCheckItemActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.submitCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always sets the items key, to an empty array when nothing qualifies. Each entry carries
     * pcuid, score and the problem text as description.
     */
    private JSONObject fillCheckItems(JSONObject requestData) {

        // only checked items that have a problem or the full score of their scale
        List<CheckItemBean> items = (List<CheckItemBean>) com.annimon.stream.Stream.of(CheckDataRepository.getCheckItemsByPlanAndStore(checkList.getPuid(),
                store.getStoreuid()))
                .filter(NewCheckItemBeanFilter.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
        if (items != null && items.size() > 0) {
            JSONArray itemsArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                CheckItemBean item = items.get(i);
                JSONObject itemObject = new JSONObject();
                itemObject.put("pcuid", item.getPcuid());
                itemObject.put("score", item.getScore());
                itemObject.put("description", item.getProblem());

                // Only state-1 images for this item are attached.
                List<ImageBean> images = loadImagesByPcuid(item.getPcuid());
                if (images != null && images.size() > 0) {
                    JSONArray picsArray = new JSONArray();
                    for (int j = 0; j < images.size(); j++) {
                        ImageBean image = images.get(j);
                        JSONObject pic = new JSONObject();
                        pic.put("imagepath", image.getImageUrl());
                        // Example: an item with a plain photo and a photo with a video yields pics
                        // of [{imagepath, itemtype 1}, {imagepath, videopath, itemtype 2}].
                        int itemType = 1;
                        if (!StringUtils2.isBlank(image.getVideoUrl())) {
                            itemType = 2;
                            pic.put("videopath", image.getVideoUrl());
                        }
                        pic.put("itemtype", itemType);
                        picsArray.add(pic);
                    }
                    itemObject.put("pics", picsArray);
                }
                itemsArray.add(itemObject);
            }
            requestData.put("items", itemsArray);
        } else {
            requestData.put("items", new JSONArray());
        }

        return requestData;
    }

    /**
     * The full submission reply arrives here. When CommonUtils.handleResponse accepts it, local
     * data for this plan and store is deleted and the screen closes. Otherwise the server's error
     * message is shown and local data is kept so the user can submit again.
     */
    @Override
    public void onError(String response) {
        LogUtil.info("submitSuccess--" + response);
        JSONObject obj = JSON.parseObject(response);
        dismissLoading();
        if (CommonUtils.handleResponse(obj, this)) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            CheckDataRepository.deleteCheckDataByPlanAndStore(checkList.getPuid(), store.getStoreuid());
            finish();
        } else {
            Toast.makeText(this, "提交失败，" + CommonUtils.getErrorMessage(obj), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the raw response text as the toast and clears the loading indicator.
     */
    @Override
    public void onSuccess(String response) {
        dismissLoading();
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the most recent location mismatch dialog. Each showLocationMismatchDialog call
     * replaces it, and a later passing fix dismisses it.
     */
    ConfirmDialog dialog;

    private void onLocationResult(double longitude, double latitude) {
        dismissLoading();
        // Arguments go longitude first. A fix within 500 in calculateDistance's units unlocks the
        // screen and refreshes status; anything farther shows the mismatch dialog again.
        if (CommonUtils.calculateDistance(longitude, latitude, store.getLongitude(), store.getLatitude()) <= 500.0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            refreshStatus();
        } else {
            showLocationMismatchDialog();
        }
    }

    /**
     * Requires initLocationClient to have run first. Each start applies a freshly built option.
     */
    final void startLocation() {
        locationClient.setLocationOption(createLocationOption());
        locationClient.startLocation();
    }

    final void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Nulls the client, so a second call does nothing.
     */
    private void releaseLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLocation();
    }

    /**
     * Shown for a fix that is too far away, a location error or a null result alike. Touching
     * outside does not close it, so the user must pick relocate or cancel.
     */
    private void showLocationMismatchDialog() {
        dialog = new ConfirmDialog(this);
        dialog.setTitleVisible(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent("当前位置和选择的[" + store.getStorename() + "]门店位置\n不匹配，请到门店后再巡检！");
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setDividerColor(Color.parseColor("#00000000"));
        dialog.setCornerRadius(10.0F);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{"重新定位", "取消"});
        dialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                NewCheckItemRelocateAction.create(this),
                NewCheckItemLeaveStoreAction.create(this)});
        dialog.show();
    }

    /**
     * The flag is set before restarting, so a store without coordinates adopts the next fix. No
     * loading indicator is shown for the retry.
     */
    static void relocate(NewCheckItemActivity activity) {
        activity.locationPending = true;
        activity.stopLocation();
        activity.startLocation();
    }

    /**
     * Leaves the screen and closes the stored mismatch dialog.
     */
    static void leaveStore(NewCheckItemActivity activity) {
        activity.finish();
        activity.dialog.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Items and images are both keyed by plan, store and pcuid. Images in any state other than 1
     * are left out of the request.
     */
    private List<ImageBean> loadImagesByPcuid(long pcuid) {
        List<ImageBean> itemImages = CheckDataRepository.getImagesByPlanStorePcuAndState(checkList.getPuid(), store.getStoreuid(),
                pcuid, 1);
        return itemImages;
    }

    /**
     * Queries the repository on each call. Example: items with scales "0|5|10" and "0|3" scored 10
     * and 3 give 13 against a maximum of 13, so the result is true. Scores of 5 and 3 give 8, so
     * it is false. With no items it returns false.
     */
    final boolean isAllMaxScore() {
        boolean result = false;
        List<CheckItemBean> items = CheckDataRepository.getCheckItemsByPlanAndStore(checkList.getPuid(), store.getStoreuid());
        if (items != null && items.size() > 0) {
            int totalScore = com.annimon.stream.Stream.of(items).mapToInt(CheckItemBean::getScore).sum();
            final AtomicInteger integer = new AtomicInteger();
            // sums the last (highest) value of each item's score scale
            com.annimon.stream.Stream.of(items).forEach(CheckItemCountConsumer.create(integer));
            LogUtil.info("maxScore  " + integer.get() + "  " + totalScore);
            if (totalScore == integer.get()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Keeps state-1 items that either describe a problem or hold the top value of their
     * pipe-separated scale. Example: for "0|5|10", a score of 10 qualifies without text, while a
     * score of 5 needs a problem description. The last scale segment must parse as an integer.
     */
    static boolean isValidCheckItem(CheckItemBean bean) {
        return bean.getState() == 1 && (!StringUtils2.isBlank(bean.getProblem())
                || bean.getScore() == Integer.parseInt(
                bean.getPtvalue().split("\\|")[bean.getPtvalue().split("\\|").length - 1]));
    }

    /**
     * Adds the last, highest segment of the item's scale to the running total. A non-numeric
     * segment throws and stops the sum.
     */
    static void countCheckItem(AtomicInteger integer, CheckItemBean bean) {
        String[] values = bean.getPtvalue().split("\\|");
        integer.set(Integer.parseInt(values[values.length - 1]) + integer.get());
    }
}
