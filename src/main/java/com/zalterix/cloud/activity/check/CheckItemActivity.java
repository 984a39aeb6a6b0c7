/*
 * Runs one store's inspection within a check plan: sign-in, item inspection, a rectification date,
 * a staff signature, then submission. initView reads the plan and store from intent extras. For
 * test accounts it restores saved progress from CheckDataRepository at once. Otherwise, when
 * stored check items exist for this plan and store, it first takes a location fix and restores
 * progress only if the device is close enough to the store. The signed and checked flags,
 * signTime, signPath and the date text gate every later step, and onActivityResult updates them
 * when child screens return. Submission turns the stored items and images into one JSON request
 * and hands it to CheckSubmitPresenter, which is built with this activity as its ReadCallback.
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
import com.zalterix.cloud.f.b.check.CheckSubmitPresenter;
import com.zalterix.cloud.misc.callback.ReadCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.util.List;

public class CheckItemActivity extends BaseActivity implements ReadCallback {

    /**
     * Intent extra keys; EXTRA_SIGN_PATH is read back from the signature screen's result intent.
     */
    public static final String EXTRA_CHECK = "extras.Check";
    public static final String EXTRA_STORE = "extras.store";
    public static final String EXTRA_SIGN_PATH = "extras.signPath";
    /**
     * Request codes that onActivityResult matches to tell which child screen returned.
     */
    private static final int REQUEST_SIGN = 1;
    private static final int REQUEST_CHECK = 2;
    private static final int REQUEST_EXTRA = 3;
    private static final int REQUEST_SIGNATURE = 4;
    private TextView storeNameTextView;
    ConfirmDialog tipDialog;
    CheckListBean checkList;
    CheckListBean.CheckStoresBean store;
    private CheckSubmitPresenter submitPresenter;
    /**
     * 0/1 progress flags, set to 1 by loadSignedData or onActivityResult; the click handlers test
     * them before allowing each later step.
     */
    int signed = 0;
    int checked = 0;
    /**
     * An empty string means the step is not done yet, which the isBlank checks in loadSignedData
     * and onSubmitClick rely on.
     */
    String signTime = "";
    String signPath = "";
    private RelativeLayout signLayout;
    private RelativeLayout storeCheckLayout;
    private RelativeLayout dateLayout;
    private RelativeLayout signatureLayout;
    private TextView signTimeTextView;
    private TextView checkTextView;
    TextView dateTextView;
    private TextView signTextView;
    private Button submitButton;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_item_layout;
    }

    @Override
    protected void initView() {
        // Both extras are required, because every later step reads checkList and store directly.
        checkList = (CheckListBean) getIntent().getSerializableExtra(EXTRA_CHECK);
        store = (CheckListBean.CheckStoresBean) getIntent().getSerializableExtra(EXTRA_STORE);
        setTitleBar(checkList.getCheckname(), true);
        storeNameTextView=findView(R.id.storeNameTextView);
        signLayout=findView(R.id.signLayout);
        storeCheckLayout=findView(R.id.storeCheckLayout);
        dateLayout=findView(R.id.dateLayout);
        signatureLayout=findView(R.id.signatureLayout);
        submitButton=findView(R.id.submitBtn);
        signTimeTextView=findView(R.id.signTimeTextView);
        checkTextView=findView(R.id.checkTextView);
        dateTextView=findView(R.id.dateTextView);
        signTextView=findView(R.id.signTextView);
        storeNameTextView.setText(store.getStorename());
        submitPresenter = new CheckSubmitPresenter(this);
        // Test accounts skip the location check. For other users, location runs only when saved
        // items exist; with none, the screen starts fresh with both flags at 0.
        if (CommonUtils.isTestAccount()) {
            loadSignedData();
        } else {
            if (CheckDataRepository.hasCheckItemByStoreAndPlan(checkList.getPuid(), store.getStoreuid())) {
                // The loading indicator stays up until verifyLocation or a failure branch of
                // handleLocationChanged dismisses it.
                showLoading("正在获取当前位置....");
                initLocation();
                startLocating();
            }
        }
    }

    /**
     * Rebuilds the screen's progress from records saved locally for this plan and store, so a
     * reopened inspection resumes where it stopped.
     */
    private void loadSignedData() {
        List<CheckItemBean> checkItems=CheckDataRepository.getCheckItemsByPlanAndStore(checkList.getPuid(), store.getStoreuid());
        CheckTimeRecordBean bean=CheckDataRepository.getCheckTimeRecord(checkList.getPuid(), store.getStoreuid());
        List<ImageBean> images=CheckDataRepository.getImagesByPlanStorePcu(checkList.getPuid(), store.getStoreuid(), -1L);
        if (bean!=null){
            // The record stores "signTime|reformDate". For example, "T|D" splits into ["T","D"],
            // giving sign time T and rectify date D, while a record holding only "T" leaves the
            // date unset. A blank first part leaves signed at 0.
            String[] signTimes=bean.getCheckSignTime().split("\\|");
            if (signTimes.length>0){
                signTime=signTimes[0];
                if (!StringUtils2.isBlank(signTime)){
                    signed=1;
                    signTimeTextView.setText(signTime);
                }
                if (signTimes.length>1){
                    String reformDate=signTimes[1];
                    if (!StringUtils2.isBlank(reformDate)){
                        dateTextView.setText(reformDate);
                    }
                }
            }
        }
        // The first image saved under pcu id -1 for this plan and store supplies the signature
        // path.
        if (images!=null&&images.size()>0){
            signPath=images.get(0).getImageUrl();
            if (!StringUtils2.isBlank(signPath)){
               signTextView.setText("已签名");
            }
        }
        if (checkItems!=null&&checkItems.size()>0){
            CheckItemBean data=checkItems.get(0);
            // The inspection counts as done only if items exist and none of them is still in state
            // 0; one state-0 item keeps checked at 0.
            if (data!=null&&!CheckDataRepository.hasCheckItemWithState
                    (0,checkList.getPuid(), store.getStoreuid())){
                checked=1;
                checkTextView.setText("已巡检");
            }
        }
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationOption(createLocationOption());
        locationClient.setLocationListener(locationListener);
    }

    /**
     * Requests a single GPS-first, high-accuracy fix with address data, no cached result, mock
     * locations refused and a 30 s network timeout.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(true);
        mOption.setHttpTimeOut(30000); //设置网络请求超时时间
        mOption.setInterval(2000); //设置定位间隔
        mOption.setMockEnable(false); //不允许模拟位置
        mOption.setNeedAddress(true); //返回逆地理地址信息
        mOption.setOnceLocation(true); //单次定位
        mOption.setLocationCacheEnable(false);
        mOption.setOnceLocationLatest(false);
        // This setter is static, so the HTTP protocol choice applies to the class as a whole
        // rather than to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        return mOption;
    }

    @Override
    protected void initData() {
        // Each factory wraps this activity and forwards the click to the matching static handler
        // below.
        signLayout.setOnClickListener(CheckItemSignClickListener.create(this));
        storeCheckLayout.setOnClickListener(CheckItemStoreCheckClickListener.create(this));
        dateLayout.setOnClickListener(CheckItemDateClickListener.create(this));
        signatureLayout.setOnClickListener(CheckItemSignatureClickListener.create(this));
        submitButton.setOnClickListener(CheckItemSubmitClickListener.create(this));
        titleBar.setLeftClickListener(CheckItemBackClickListener.create(this));
    }

    /**
     * Opens the map sign-in screen. A RESULT_OK reply is handled under REQUEST_SIGN, which stores
     * signTime and saves the time record.
     */
    static void onSignClick(CheckItemActivity activity, View v) {
        Bundle bundle=new Bundle();
        bundle.putLong("extras.Puid",activity.checkList.getPuid());
        bundle.putSerializable("extras.Store",activity.store);
        Intent intent=new Intent();
        intent.setClass(activity, StoreSignMapActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,REQUEST_SIGN);
    }

    /**
     * Requires sign-in first. It passes the plan end time, sign time, current rectify date text
     * and signature path to the inspection screen, whose OK result sets checked.
     */
    static void onStoreCheckClick(CheckItemActivity activity, View v) {
        if (activity.signed==0){
            Toast.makeText(activity, "请先签到", Toast.LENGTH_SHORT).show();
        }else {
            Bundle bundle=new Bundle();
            bundle.putLong("extras.puId",activity.checkList.getPuid());
            bundle.putLong("extras.storeid",activity.store.getStoreuid());
            bundle.putString("extras.endTime",activity.checkList.getEndtime());
            bundle.putString("extras.signTime",activity.signTime);
            bundle.putString("extras.rectTime",activity.dateTextView.getText().toString().trim());
            bundle.putString("extras.signPic",activity.signPath);
            activity.openActivityForResultWithBundle(CheckStoreActivity.class, bundle, REQUEST_CHECK);
        }
    }

    /**
     * The rectify date can only be picked after inspection; the picker opens on today's date.
     */
    static void onDateClick(CheckItemActivity activity, View v) {
        if (activity.checked==0){
            Toast.makeText(activity, "请先巡检", Toast.LENGTH_SHORT).show();
        }else {
            DateUtils.showDatePicker(activity,DateUtils.getCurrentYear(),
                    DateUtils.getCurrentMonth(),
                    DateUtils.getCurrentDay(),
                    "-", false,System.currentTimeMillis(),CheckItemRectifyDateCallback.create(activity));
        }
    }

    static void onRectifyDatePicked(CheckItemActivity activity, String date) {
        activity.dateTextView.setText(date);
        // 整改时间追加在签到时间之后，以“|”分隔保存
        CheckTimeRecordBean record=CheckDataRepository.getCheckTimeRecord(activity.checkList.getPuid(),
                activity.store.getStoreuid());
        // Only the part before the first "|" is kept before the new date is appended, so picking
        // again replaces the date instead of piling it up: "T|D1" followed by D2 becomes "T|D2". A
        // time record is expected to exist already, since the sign-in result saves one.
        record.setCheckSignTime(record.getCheckSignTime().split("\\|")[0]+"|"+date);
        CheckDataRepository.updateCheckTimeRecord(record);
    }

    static void onSignatureClick(CheckItemActivity activity, View v) {
        // Signing needs a rectify date, a finished inspection and no item left in state 0; each of
        // these failures shows the same date prompt.
        if (StringUtils2.isBlank(activity.dateTextView.getText().toString().trim())||activity.checked==0
                ||CheckDataRepository.hasCheckItemWithState(0,activity.checkList.getPuid(),
                activity.store.getStoreuid())
        ){
            Toast.makeText(activity, "请先选择整改时间", Toast.LENGTH_SHORT).show();
        }else {
            Bundle bundle=new Bundle();
            bundle.putLong("extras.Planid",activity.checkList.getPuid());
            bundle.putLong("extras.storeid",activity.store.getStoreuid());
            Intent intent=new Intent(activity,SignatureActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent,REQUEST_SIGNATURE);
        }
    }

    static void onSubmitClick(CheckItemActivity activity, View v) {
        // Images in state 0, which the upload dialog treats as not yet uploaded, are fetched
        // before the checks run.
        List<ImageBean> images= CheckDataRepository.getImagesByPlanStoreAndState
                (activity.checkList.getPuid(), activity.store.getStoreuid(),0);
        // The checks run in order: sign-in, inspection (flag set and no state-0 items), rectify
        // date, signature. The first one that fails shows its toast and stops.
        if (activity.signed==0){
            Toast.makeText(activity, "请先签到", Toast.LENGTH_SHORT).show();
        } else {
            LogUtil.info("isAllChecked   "+CheckDataRepository.hasCheckItemWithState
                    (0,activity.checkList.getPuid(), activity.store.getStoreuid()));
            if (activity.checked==0||CheckDataRepository.hasCheckItemWithState
                    (0,activity.checkList.getPuid(), activity.store.getStoreuid())){
                Toast.makeText(activity, "请先巡检", Toast.LENGTH_SHORT).show();
            }else {
                if (StringUtils2.isBlank(activity.dateTextView.getText().toString().trim())){
                    Toast.makeText(activity, "请先选择整改时间", Toast.LENGTH_SHORT).show();
                }else {
                    if (StringUtils2.isBlank(activity.signPath)){
                        Toast.makeText(activity, "您未签名，请先签名", Toast.LENGTH_SHORT).show();
                    }else {
                        // With any pending images the user gets the upload dialog instead of an
                        // immediate submit.
                        if (images!=null&&images.size()>0){
                            activity.showUploadDialog();
                        }else {
                            activity.submitCheck();
                        }
                    }
                }
            }
        }
    }

    static void onBackClick(CheckItemActivity activity, View v) {
        activity.finish();
    }

    /**
     * Builds the request from the session user's credentials plus this plan, store, sign time,
     * rectify date and signature; signouttime is the moment of submission.
     */
    final void submitCheck(){
        showLoading("提交中...");
        JSONObject data= RequestData.getInstance().getCommRequestData("submitCheckResult",
                UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        data.put("useruid",UserStore.getCurrentUser().getUseruid());
        data.put("puid",checkList.getPuid());
        data.put("storeuid",store.getStoreuid());

        data.put("signintime",signTime);
        data.put("signouttime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        data.put("reformdate",dateTextView.getText().toString());
        data.put("signature",signPath);
        LogUtil.info("checkResult  "+fillCheckItems(data).toString());
        // fillCheckItems runs once for the log and again for the request; the second call replaces
        // the "items" entry with a newly built array.
        submitPresenter.submitCheckRetry(fillCheckItems(data).toString());
    }

    final void showUploadDialog(){
        // Pending images under pcu id -1 for this plan and store decide which dialog variant
        // appears.
        List<ImageBean> images=CheckDataRepository.getImagesByPlanStorePcuAndState(checkList.getPuid(),
                store.getStoreuid(),-1L,0);
        ConfirmDialog dialog=new ConfirmDialog(this);
        dialog.showTitle(false);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentTextColor(Color.parseColor("#000000"));
        dialog.setCornerRadius(10);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        // If such images are pending, the dialog offers the upload list or cancel and has no
        // submit button. Otherwise the pending media belong to items, and the user may submit
        // without them.
        if (images!=null&&images.size()>0){
            dialog.setButtonTexts(new String[]{"未上传内容","取消"});
            dialog.setContent("巡检报告中员工签字图片未上传，\n请在未上传内容中上传图片后再提交巡检报告！");
            dialog.setButtonCount(2);
            dialog.setButtonTextColors( new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
            dialog.setButtonClickListeners(new DialogButtonListener[]{CheckItemConfirmCallback.create(this, dialog), CheckItemDismissCallback.create(dialog)});
        }else {
            dialog.setButtonTexts(new String[]{"未上传内容","提交"});
            dialog.setContent( "巡检拍照或视频未上传成功，\n请在未上传内容中上传，直接提交将不上传！");
            dialog.setButtonCount(2);
            dialog.setButtonTextColors( new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
            dialog.setButtonClickListeners(new DialogButtonListener[]{CheckItemOpenUploadsAction.create(this, dialog), CheckItemSubmitWithoutUploadsCallback.create(this, dialog)});
        }
        dialog.show();
    }

    /**
     * Opens the upload screen without waiting for a result, then closes the dialog.
     */
    static void openUploadImages(CheckItemActivity activity, ConfirmDialog dialog) {
        Bundle bundle=new Bundle();
        bundle.putLong("extras.CheckPlanId",activity.checkList.getPuid());
        bundle.putLong("extras.Storid",activity.store.getStoreuid());
        activity.openActivityWithBundle(UploadImageActivity.class,bundle);
        dialog.dismiss();
    }

    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Used by the dialog's submit button: closes the dialog and submits, leaving pending item
     * media unsent.
     */
    static void submitWithoutUploads(CheckItemActivity activity, ConfirmDialog dialog) {
        dialog.dismiss();
        activity.submitCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies change state; a cancelled child screen leaves flags and text as
        // they were.
        if (resultCode==RESULT_OK){
            if (requestCode==REQUEST_SIGN){
                signed=1;
                signTime=data.getStringExtra("signTime");
                signTimeTextView.setText(signTime);
                long now=System.currentTimeMillis();
                // The plan's "yyyy-MM-dd" end time is turned into millis, with a blank end time
                // falling back to now. It is saved with the sign time and user id in the time
                // record that onRectifyDatePicked later extends.
                long endLong=StringUtils2.isBlank(checkList.getEndtime())?now: DateUtils.toMillis("yyyy-MM-dd",checkList.getEndtime());
                CheckDataRepository.saveCheckTimeRecord(checkList.getPuid(),signTime,
                        store.getStoreuid(),
                        UserStore.getCurrentUser().getUseruid(),endLong);
            } else if (requestCode==REQUEST_CHECK){
                checked=1;
                checkTextView.setText("已巡检");
            }
            else if (requestCode==REQUEST_SIGNATURE){
                signTextView.setText("已签名");
                // The signature path comes from EXTRA_SIGN_PATH in the returned intent.
                signPath=data.getStringExtra(EXTRA_SIGN_PATH);
            }
        }
    }

    /**
     * Adds an "items" array with one entry per saved item: pcuid, score, the problem text as
     * description, and a pics array built from that item's state-1 images.
     */
    private JSONObject fillCheckItems(JSONObject data) {
        List<CheckItemBean>   checkItems=CheckDataRepository.getCheckItemsByPlanAndStore(checkList.getPuid(), store.getStoreuid());
        if (checkItems!=null&&checkItems.size()>0){
            JSONArray  items=new JSONArray();
            for (int i=0;i<checkItems.size();i++){
                CheckItemBean item=checkItems.get(i);
                JSONObject temp=new JSONObject();
                temp.put("pcuid",item.getPcuid());
                temp.put("score",item.getScore());
                temp.put("description",item.getProblem());
                List<ImageBean> images=loadImagesByPcuid(item.getPcuid());
                if (images!=null&&images.size()>0){
                    JSONArray pics=new JSONArray();
                   for (int j=0;j<images.size();j++){
                       ImageBean pic=images.get(j);
                       JSONObject picObj=new JSONObject();
                       picObj.put("imagepath",pic.getImageUrl());
                       // 1：图片，2：视频
                       int type=1;
                       // A non-blank video URL switches the type to 2 and adds the video path;
                       // imagepath is still included either way.
                       if (!StringUtils2.isBlank(pic.getVideoUrl())){
                           type=2;
                           picObj.put("vediopath",pic.getVideoUrl());
                       }
                       picObj.put("itemtype",type);
                       pics.add(picObj);
                   }
                    temp.put("pics",pics);
                }
                items.add(temp);
            }
            data.put("items",items);
        }else {
            // With no saved items an empty array is sent, so the request carries "items" in both
            // branches.
            data.put("items",new JSONArray());
        }
        return data;
    }

    @Override
    public void onError(String response) {
        LogUtil.info("submitSuccess--"+response);
        // The response is parsed as JSON. If CommonUtils.handleResponse accepts it, the local data
        // for this plan and store is deleted and the screen closes; otherwise the server's error
        // message is shown and the local data stays.
        JSONObject result=JSON.parseObject(response);
        dismissLoading();
        if (CommonUtils.handleResponse(result,this)){
            Toast.makeText(CheckItemActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            CheckDataRepository.deleteCheckDataByPlanAndStore(checkList.getPuid(),store.getStoreuid());
            finish();
        }else {
            Toast.makeText(CheckItemActivity.this, "提交失败，"+CommonUtils.getErrorMessage(result), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onSuccess(String object) {
        // Shows the returned string directly as a toast.
        dismissLoading();
        Toast.makeText(this,object,Toast.LENGTH_SHORT).show();
    }

    private void verifyLocation(double longitude, double latitude) {
        dismissLoading();
        // 距离门店500米以内才允许巡检
        if (CommonUtils.calculateDistance(longitude,latitude,
                store.getLongitude(), store.getLatitude())<=500.0){
            // Closes a mismatch dialog left from an earlier attempt before restoring progress.
            if (tipDialog!=null){
                tipDialog.dismiss();
            }
            loadSignedData();
        }else {
            showLocationMismatchDialog();
        }
    }

    /**
     * Created only by initLocation, so it stays null when the location path never ran;
     * stopLocating and releaseLocation check for that.
     */
    private AMapLocationClient locationClient ;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * Created in a field initializer, so the listener exists before initLocation attaches it to
     * the client.
     */
    AMapLocationListener locationListener=CheckItemLocationListener.create(this);

    static void handleLocationChanged(CheckItemActivity activity, AMapLocation location) {
        if (null != location) {
            LogUtil.error("" + location.toString());
            // An error code of 0 marks a successful fix, which is handled by a task posted 200 ms
            // later rather than inside the callback.
            if (location.getErrorCode() == 0) {
                new Handler().postDelayed(CheckItemLocationTask.create(activity, location),200);
            } else {
                // Any failed or missing fix stops locating and offers the same relocate-or-leave
                // dialog as a distance mismatch.
                activity.stopLocating();
                activity.dismissLoading();
                activity.showLocationMismatchDialog();
                //定位失败
            }
        } else {
            activity.stopLocating();
            activity.dismissLoading();
            activity.showLocationMismatchDialog();
        }
    }

    static void checkFix(CheckItemActivity activity, AMapLocation location) {
        // Locating stops after the distance check because each start requests a single fix.
        activity.verifyLocation(location.getLongitude(),location.getLatitude());
        activity.stopLocating();
    }


    final void startLocating(){
        //设置定位参数
        locationClient.setLocationOption(createLocationOption());
        // 启动定位
        locationClient.startLocation();
    }
    final void stopLocating(){
        if (locationClient!=null){
            locationClient.stopLocation();
        }
    }

    private void releaseLocation() {
        // Nulling the client after destroying it makes repeat calls do nothing.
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
    private void showLocationMismatchDialog() {
        // A new dialog is built on each mismatch and kept in tipDialog, so verifyLocation can
        // close the latest one.
        tipDialog=new ConfirmDialog(CheckItemActivity.this);
        tipDialog.showTitle(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setContent("当前位置和选择的[" + store.getStorename() + "]门店位置\n不匹配，请到门店后再巡检！");
        tipDialog.setContentTextColor(Color.parseColor("#000000"));
        tipDialog.setBackgroundColor(Color.parseColor("#00000000"));
        tipDialog.setCornerRadius(10);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setContentGravity(Gravity.CENTER);
        tipDialog.setButtonTexts(new String[]{"重新定位","取消"});
        tipDialog.setButtonTextColors( new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        tipDialog.setButtonClickListeners(new DialogButtonListener[]{CheckItemRelocateCallback.create(this), CheckItemLeaveStoreCallback.create(this)});
        tipDialog.show();
    }

    /**
     * Stopping before starting restarts the single-fix request from a clean state.
     */
    static void relocate(CheckItemActivity activity) {
        activity.stopLocating();
        activity.startLocating();
    }

    static void leaveStore(CheckItemActivity activity) {
        activity.finish();
        activity.tipDialog.dismiss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the state-1 images saved for one item in this plan and store; fillCheckItems
     * attaches them to the submission.
     */
    private List<ImageBean> loadImagesByPcuid(long pcuid) {
        return CheckDataRepository.getImagesByPlanStorePcuAndState(checkList.getPuid(), store.getStoreuid(),
                pcuid, 1);
    }
}
