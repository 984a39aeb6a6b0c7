/*
 * Static helpers shared across the app's screens: reading the server's JSON result code,
 * formatting money, amounts and percentages, regrouping flat bean lists into grouped beans,
 * building a subject tree for check items, uploading a file, and switching the logged-in user into
 * one of their enterprise identities. Most methods stand alone. handleResponse uses
 * getErrorMessage for the text of its relogin dialog. switchToEnterprise falls back to
 * showAuditDialog for identities that may not enter. buildCheckContent and the package-private
 * collect* helpers turn check items into a two-level subject tree. lastClickTime is the only
 * mutable state, and every caller of isClickAllowed shares it.
 */
package com.zalterix.cloud.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.PushAgent;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.login.LoginActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.GroupClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.GroupSupplyStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.VacationBean;
import com.zalterix.cloud.bean.bill.GoodsSortBean;
import com.zalterix.cloud.bean.check.CheckBean;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckItemStructure;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.bean.employee.UserEvalutionBean;
import com.zalterix.cloud.bean.employee.group.GroupBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.dialog.LoginExpiredHelper;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.push.PushAliasHelper;
import com.zalterix.cloud.service.BadgeIntentService;
import com.zalterix.cloud.utils.compress.ImageCompressor;
import com.zalterix.cloud.utils.badge.BadgeUtils;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CommonUtils {

    /**
     * Time of the latest isClickAllowed call, shared by every caller in the process. It starts at
     * 0, so the first call is always allowed because the current time is far more than
     * CLICK_INTERVAL_MS after the epoch.
     */
    private static long lastClickTime;
    /** 防重复点击的时间间隔，单位毫秒 */
    private static final int CLICK_INTERVAL_MS = 1000;

    /**
     * 公共业务请求异常返回处理
     *
     * @param result 后台返回Json数据
     */
    public static boolean handleResponse(JSONObject result, Activity activity) {
        // Only code 0 counts as success. Code 10101 also returns false, but first unregisters this
        // device's push alias for the current user's mobile and opens the relogin dialog, so
        // callers only need to handle the false result.
        boolean isok = false;
        if (result.getInteger("code") == 0) {
            isok = true;
        } else if (result.getInteger("code") == 10101) {
            // The alias is removed before the dialog opens, so pushes for this mobile stop even if
            // the dialog is never answered.
            PushAliasHelper.removeAlias(PushAgent.getInstance(activity), UserStore.getCurrentUser().getMobile());
            LoginExpiredHelper.showReloginDialog(activity, getErrorMessage(result));
        }
        return isok;
    }

    /**
     * 判断请求结果是否成功
     */
    public static boolean isSuccess(JSONObject result) {
        // Same test as handleResponse, but with no alias or dialog side effects for other codes.
        return result.getInteger("code") == 0;
    }

    /**
     * 获取服务端返回的错误消息
     */
    public static String getErrorMessage(JSONObject result) {
        // If reading "msg" throws, this default text is what the caller gets.
        String msg = "未知错误";
        try {
            msg = result.getString("msg");
            // Both a missing key and the literal text "null" are treated as no message and
            // replaced by a prompt to refresh.
            if (msg == null || msg.equals("null")) {
                return "服务器处理错误,请点击刷新";
            }
            return "" + msg;
        } catch (Exception e) {
        }
        return msg;
    }

    public static String formatMoney(double money) {
        // The pattern always gives two decimals and at least one integer digit, so 3.5 becomes
        // "3.50" and 0.456 becomes "0.46".
        java.text.DecimalFormat df = new java.text.DecimalFormat("#0.00");
        return df.format(money);
    }


    public static String formatOneDecimal(double money) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("#0.0");
        return df.format(money);
    }


    public static String formatAmountWithUnit(double sum) {
        // new BigDecimal(double) keeps the exact binary value of sum, so the division below rounds
        // that exact value.
        BigDecimal bigDecimal = new BigDecimal(sum);
        BigDecimal bigDecimal2 = new BigDecimal(10000);
        // From 10000 up, the amount is shown in units of ten thousand. For example, 123456 divided
        // by 10000 is 12.3456, scaled to 12.35, and returned as "12.35万". Below 10000 the plain
        // two-decimal form is returned.
        if (sum >= 10000) {
            double sumDouble = bigDecimal.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
            return formatMoney(sumDouble) + "万";
        }
        return formatMoney(sum);
    }

    /**
     * 创建展开动画
     */
    public static Animation createExpandAnimation() {
        // Rotates 0 to 180 degrees about the view's centre (0.5 of its own width and height).
        // setFillAfter keeps the flipped end state once the 200 ms run ends.
        RotateAnimation rotate =
                new RotateAnimation(0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 创建折叠动画
     */
    public static Animation createCollapseAnimation() {
        // Mirror of createExpandAnimation: rotates back from 180 to 0 degrees about the centre and
        // stays at 0 afterwards.
        RotateAnimation rotate =
                new RotateAnimation(180, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 判断文件夹是否存在,如果不存在则新建文件夹
     * file.exists()判断文件夹是否存在，file.mkdir()创建文件夹
     */
    public static void ensureDirectory(String _sPath) {
        File file = new File(_sPath);
        if (!file.exists()) {
            // mkdir creates only the last path segment, so nothing is created when a parent
            // directory is missing. Its boolean result is ignored.
            file.mkdir();
        }
    }

    /**
     * 高宽按比例压缩
     */
    public static File compressImage(Context context, String filePath,
                                     File file, float ww, float hh) {
        File path = null;
        try {
            // Bounds scale a 720×1080 base by ww and hh, so ww = 1.5 gives a maximum width of
            // 1080. The output is JPEG at quality 80, written into filePath.
            path = new ImageCompressor(context)
                    .setMaxWidth((int) (720 * ww))
                    .setMaxHeight((int) (1080 * hh)).setQuality(80)
                    .setFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(filePath).compressToFile(file);
        } catch (IOException e) {
            // On an IOException, null is returned, so callers must check for null before using the
            // file.
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 审核检查项检查内容分组
     */
    public static List<CheckBean> groupCheckItems(List<CheckItemBean> values) {
        // Empties the caller's list while grouping: each round takes the first remaining item,
        // then moves every later item with an equal sbjuid into its group. For example, items with
        // sbjuid A, B, A give groups A:[1st, 3rd] and B:[2nd]. Groups keep first-seen order, and
        // items keep their input order.
        List<CheckBean> groupValues = new ArrayList<>();
        int index = 0;
        // index stays 0, so the loop runs until values is empty.
        while (index < values.size()) {
            CheckItemBean first = values.get(0);
            values.remove(first);
            CheckBean group = new CheckBean();
            group.setSubjectname(first.getSubjectname());
            group.setSbjuid(first.getSbjuid());
            group.getList().add(first);
            // i only advances when nothing is removed, because a removal shifts the next item down
            // into slot i.
            for (int i = 0; i < values.size(); ) {
                CheckItemBean value = values.get(i);
                // Objects.equals handles a null sbjuid, so items with null ids form one group.
                if (Objects.equals(value.getSbjuid(), first.getSbjuid())) {
                    group.getList().add(value);
                    values.remove(value);
                } else {
                    i++;
                }
            }

            groupValues.add(group);
        }

        return groupValues;
    }

    /**
     * 根据storeuid分组
     */
    public static List<GroupBean> groupByStore(List<GroupListBean> values) {
        // Same draining pattern as groupCheckItems, keyed on store id. The input list is left
        // empty, and the group takes its name and id from its first item.
        List<GroupBean> groupValues = new ArrayList<>();
        int index = 0;
        while (index < values.size()) {
            GroupListBean first = values.get(0);
            values.remove(first);
            GroupBean group = new GroupBean();
            group.setStorename(first.getStorename());
            group.setStoreuid(first.getStoreuid());
            group.getList().add(first);
            for (int i = 0; i < values.size(); ) {
                GroupListBean value = values.get(i);
                // Items join the first item's group when their getStoreuid() compares equal with
                // ==.
                if (value.getStoreuid() == first.getStoreuid()) {
                    group.getList().add(value);
                    values.remove(value);
                } else {
                    i++;
                }
            }

            groupValues.add(group);
        }

        return groupValues;
    }


    /**
     * 根据groupuid分组
     */
    public static List<VacationBean> groupVacations(List<SchedulingResultBean.RestsBean> values) {
        // Drains the rest entries into groups by group id, in first-seen order. Only the group
        // name is copied onto the VacationBean, and the caller's list ends empty.
        List<VacationBean> groupValues = new ArrayList<>();
        int index = 0;
        while (index < values.size()) {
            SchedulingResultBean.RestsBean first = values.get(0);
            values.remove(first);
            VacationBean group = new VacationBean();
            group.setGroupName(first.getGroupname());
            group.getList().add(first);
            for (int i = 0; i < values.size(); ) {
                SchedulingResultBean.RestsBean value = values.get(i);
                if (value.getGroupuid() == first.getGroupuid()) {
                    group.getList().add(value);
                    values.remove(value);
                } else {
                    i++;
                }
            }

            groupValues.add(group);
        }

        return groupValues;
    }

    /**
     * 使用指定的分隔符连接字符串列表
     *
     * @param items 要连接的字符串列表
     * @param separator 分隔符
     * @return 连接后的字符串
     */
    public static String joinWithSeparator(List<String> items, char separator) {
        // The separator goes only between items. ["a","b","c"] with ',' gives "a,b,c", one item
        // gives just that item, and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); ++i) {
            if (i == items.size() - 1) {
                builder.append(items.get(i));
            } else {
                builder.append(items.get(i));
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * 上传文件
     *
     * @param uploadUrl 上传链接
     */
    public static void uploadFile(final String uploadUrl, String path, final UploadCallback callback) {
        // The request runs on a new thread, so both callback methods are called on that background
        // thread, not the UI thread. Callers must switch threads before touching views.
        Runnable runnable = () -> {
            LogUtil.info("uploadFile--" + uploadUrl);
            // The file is sent as a raw PUT body, not a multipart form, with an image content
            // type.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*; charset=utf-8"), new File(path));
            okhttp3.Request request = new okhttp3.Request.Builder().url(uploadUrl).put(body).build();
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().connectTimeout(600L, TimeUnit.SECONDS).readTimeout(200L, TimeUnit.SECONDS)
                    .writeTimeout(600L, TimeUnit.SECONDS).build();
            try {
                okhttp3.Response response = client.newCall(request).execute();
                LogUtil.error("response " + response.code());
                // 只有201和204视为上传成功
                if (response.code() != 201 && response.code() != 204) {
                    // Any other status, including 200, is reported as failure. No response body is
                    // passed on.
                    callback.onFailure();
                } else {
                    // On success the callback receives the upload URL itself, not a server reply.
                    callback.onSuccess(uploadUrl);
                }
            } catch (IOException e) {
                LogUtil.error("" + e.getMessage());
                // Network and I/O errors also end in onFailure, so each call ends in exactly one
                // callback unless something other than an IOException is thrown.
                callback.onFailure();
            }
        };
        new Thread(runnable).start();
    }

    /**
     * 上传文件回调接口
     */
    public interface UploadCallback {
        /**
         * 上传成功时调用
         *
         * @param message 上传链接
         */
        void onSuccess(String message);

        /**
         * 上传出错时调用
         */
        void onFailure();
    }

    /**
     * Maps codes 1 to 4 to position labels. Any other code gets the same label as code 1.
     */
    public static String getPositionName(long usercode) {
        if (usercode == 1) {
            return "店员";
        } else if (usercode == 2) {
            return "店长";
        } else if (usercode == 3) {
            return "区域经理";
        } else if (usercode == 4) {
            return "总经理";
        }
        return "店员";
    }

    /**
     * 请假类型名称，编码与请假类型列表一致（长请假为下标加1，短请假 2/3/4/9）
     */
    public static String getLeaveTypeName(int type) {
        // type is 1-based: type 3 gives names[2]. Values outside 1 to 9 give "".
        String[] names = {"年假", "事假", "病假", "调休假", "婚假", "产假", "陪产假", "丧假", "其他"};
        return type >= 1 && type <= names.length ? names[type - 1] : "";
    }

    /**
     * 给字符串中每个字符之间添加指定分割符sep
     */
    public static String insertSeparator(String str, String sep) {
        // "abc" with "-" gives "a-b-c". A one-character string comes back unchanged, and an empty
        // string gives "".
        StringBuilder builder = new StringBuilder();
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (i != len - 1) {
                builder.append(str.substring(i, i + 1)).append(sep);
            } else {
                builder.append(str.substring(len - 1, len));
            }
        }
        return builder.toString();
    }

    public static List<GoodsSortBean> filterByParent(List<GoodsSortBean> goodsSortBeansList, int parentUid) {
        // Returns a new list of the direct children of parentUid in input order. The input list is
        // not changed, and an empty result means no match.
        List<GoodsSortBean> goodsSortBeans = new ArrayList<>();
        for (GoodsSortBean bean : goodsSortBeansList) {
            if (bean.getParentuid() == parentUid) {
                goodsSortBeans.add(bean);
            }
        }
        return goodsSortBeans;
    }


    /**
     * 求两个经纬度之间的距离，单位m
     *
     */
    public static double calculateDistance(double lon1, double lat1, double lon2, double lat2) {
        // Haversine formula on a sphere with the WGS-84 equatorial radius in metres. Note the
        // argument order: longitude before latitude for each point.
        double R = 6378137;
        // Latitude
        double lat1Rad = toRadians(lat1);
        double lat2Rad = toRadians(lat2);

        // Longitude
        double lon1Rad = toRadians(lon1);
        double lon2Rad = toRadians(lon2);

        double a = Math.sin((lat1Rad - lat2Rad) / 2);
        double b = Math.sin((lon1Rad - lon2Rad) / 2);

        // c is the central angle in radians: 2·asin(√(sin²(Δlat/2) + cos lat1·cos
        // lat2·sin²(Δlon/2))). Multiplying by R gives the arc length.
        double c = 2 * Math.asin(Math.sqrt(Math.pow(a, 2) + Math.cos(lat1Rad) * Math.cos(lat2Rad) * Math.pow(b, 2)));

        double distance = (Math.round(R * c * 10000)) / 10000;
        return distance;
    }

    private static double toRadians(double degree) {
        return Math.PI * degree / 180;
    }


    /**
     * 判断是否为测试账号
     *
     */
    public static boolean isTestAccount() {
        // Compares the current user's mobile with a fixed list. A null mobile matches none of
        // them, so it returns false.
        String currentMobile = UserStore.getCurrentUser().getMobile();
        if ("13800000001".equals(currentMobile)
                || "13800000002".equals(currentMobile)
                || "13800000003".equals(currentMobile)
                || "13800000004".equals(currentMobile)
                || "13800000005".equals(currentMobile)
                || "13800000006".equals(currentMobile)
                || "13800000007".equals(currentMobile)
                ) {
            return true;
        }
        return false;
    }

    /**
     * 切换到登录用户的指定企业身份并进入主界面
     *
     */
    public static void switchToEnterprise(Activity activity, LoginUserBean loginUserBean, int position, boolean relogin) {
        UserBean currentUserBean = new UserBean();
        // position indexes loginUserBean.getItems() directly, so it must be a valid index into
        // that list.
        LoginUserBean.EnInfo enterpriseInfo = loginUserBean.getItems().get(position);

        // 未通过审核
        if (enterpriseInfo.getPostion() == -1) {
            showAuditDialog(activity);
            return;
        }
        if (enterpriseInfo.getPostion() == 1 || enterpriseInfo.getPostion() == 2) {
            // 未绑定门店则不可以使用
            if (enterpriseInfo.getStoreuid() == -1) {
                showAuditDialog(activity);
                return;
            }
        }
        // Per-enterprise fields come from the chosen item. Only the mobile and token come from the
        // login-level bean.
        currentUserBean.setUsercode(enterpriseInfo.getUsercode());
        currentUserBean.setMobile(loginUserBean.getMobile());
        currentUserBean.setAvatar(enterpriseInfo.getAvatar());
        currentUserBean.setEnCode(enterpriseInfo.getEntcode());
        currentUserBean.setEntname(enterpriseInfo.getEntname());
        currentUserBean.setLusercode(enterpriseInfo.getLusercode());
        currentUserBean.setLusername(enterpriseInfo.getLusername());
        currentUserBean.setPostion(enterpriseInfo.getPostion());
        currentUserBean.setToken(loginUserBean.getToken());
        currentUserBean.setUsername(enterpriseInfo.getUsername());
        currentUserBean.setLuseruid(enterpriseInfo.getLuseruid());
        currentUserBean.setUseruid(enterpriseInfo.getUseruid());
        // The user and store are saved before MainActivity starts, so the stored identity is in
        // place when the next screen opens.
        UserStore.saveUser(currentUserBean);
        SpUtils.putString("sp_storename", enterpriseInfo.getStorename());
        SpUtils.putLong("sp_storeid", enterpriseInfo.getStoreuid());
        // On relogin, the multiple-posts flag and push alias are left as they were. Only a fresh
        // switch rewrites them.
        if (!relogin) {
            // hasson values other than 0 are all stored as true.
            SpUtils.putBoolean("sp_multiple_posts", enterpriseInfo.getHasson() == 0 ? false : true);
            PushAliasHelper.setAlias(PushAgent.getInstance(activity), currentUserBean.getMobile());
        }

        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);

        // 关闭登录界面
        YxtApp.getInstance().finishActivityByClass(LoginActivity.class);

        // Both LoginActivity and the calling activity are closed, so back navigation from
        // MainActivity does not return to the login flow.
        activity.finish();
    }

    /**
     * 审核中dialog
     */
    private static void showAuditDialog(Activity activity) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setShowTitle(false);
        // A fully transparent background (alpha 00) with one confirm button. The dialog can't be
        // dismissed by touching outside, only by its button.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("该账号在审核中，请稍后");
        dialog.setMessageColor(Color.parseColor("#000000"));
        dialog.setMessageSize(10);
        dialog.setGravity(Gravity.CENTER);
        dialog.setButtonTexts(new String[]{"确定"});
        dialog.setButtonStyle(1);
        dialog.setButtonColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        dialog.setButtonListeners(new DialogButtonListener[]{
                CheckActionWrapper.create(dialog)
        });
        dialog.show();
    }

    /**
     * Package-private so helper classes in this package, such as button listener wrappers, can
     * close the dialog.
     */
    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    /**
     * 低版本显示html代码
     *
     */
    public static void setHtmlText(TextView textView, String text) {
        // From API 24 (N), the flags overload is used with 0, the legacy mode. Older versions only
        // have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, 0));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    /**
     * 获取百分比特殊，这里屏蔽除数为0的异常
     *
     */
    public static String calcPercent(double dividend, double divisor, int fraction) {
        String result;
        // A zero divisor returns "0" instead of dividing, so callers never get "NaN" or "∞".
        if (divisor == 0) {
            result = "0";
        } else {
            // NumberFormat.getInstance follows the default locale, so decimal and grouping marks
            // can differ by device. With fraction 2, 1/3 gives "33.33", and trailing zeros are
            // dropped, so 1/2 gives "50".
            NumberFormat numFormat = NumberFormat.getInstance();
            DecimalFormat df = (DecimalFormat) numFormat;
            df.setMaximumFractionDigits(fraction);
            df.setRoundingMode(RoundingMode.HALF_UP);
            result = df.format((dividend / divisor) * 100);
        }
        return result;
    }

    /**
     * 根据类型分组
     *
     */
    public static List<UserEvalutionBean> groupEvaluations(List<EvalutionItemBean> values) {
        // Same draining pattern as groupCheckItems, keyed on pacuid. Each group takes its class
        // name from its first item, and the caller's list is left empty.
        List<UserEvalutionBean> grouped = new ArrayList<>();
        int index = 0;
        while (index < values.size()) {
            EvalutionItemBean item = values.get(0);
            values.remove(item);

            UserEvalutionBean evaluationItemBean = new UserEvalutionBean();
            evaluationItemBean.setClassname(item.getClassname());
            evaluationItemBean.setPacuid(item.getPacuid());
            evaluationItemBean.getList().add(item);

            for (int i = 0; i < values.size(); ) {
                EvalutionItemBean nextItem = values.get(i);
                if (nextItem.getPacuid() == item.getPacuid()) {
                    evaluationItemBean.getList().add(nextItem);
                    values.remove(nextItem);
                } else {
                    i++;
                }
            }
            grouped.add(evaluationItemBean);
        }
        return grouped;
    }

    /**
     * 判断当前是否允许点击
     *
     */
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // lastClickTime is updated even when the click is rejected, so rapid taps keep extending
        // the block. Taps at 0, 600 and 1200 ms allow only the first, because 1200 − 600 is under
        // 1000.
        boolean allowed = currentTime - lastClickTime >= CLICK_INTERVAL_MS;
        lastClickTime = currentTime;
        return allowed;
    }

    /**
     * 更新appBadge
     *
     */
    public static void updateBadgeCount(Context context, int badgeCount) {
        // On Xiaomi devices the count is passed to BadgeIntentService under the extra
        // "badgeCount". Every other maker goes through BadgeUtils directly.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            context.startService(new Intent(context, BadgeIntentService.class).putExtra("badgeCount", badgeCount));
        } else {
            BadgeUtils.updateBadge(context, badgeCount);
        }
    }

    /**
     * 清空通知栏所有通知
     *
     */
    public static void clearNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * 判断是否有版本更新
     *
     */
    public static boolean isUpdateAvailable(Context context, String serverVersion) {
        // Versions are compared by removing the dots and parsing what is left, so "1.2.3" becomes
        // 123. Any non-digit text left after that makes parseInt throw NumberFormatException.
        int localVersionCode = Integer.parseInt(ScreenUtils.getVersionName(context).replace(".", ""));
        int newVersionCode = Integer.parseInt(serverVersion.replace(".", ""));
        if (newVersionCode > localVersionCode) {
            return true;
        }
        return false;
    }

    /**
     * 通过周定义将周数或者周文本
     *
     */
    public static String getWeekdaysText(String weekdays) {
        String weekdayText = "";
        // A blank input returns "" without splitting.
        if (StringUtils2.isBlank((CharSequence) weekdays)) {
            return weekdayText;
        }

        List<String> dates = new ArrayList<>();
        // Splits on commas and maps "1" to "7" to Monday through Sunday. Tokens that don't match
        // exactly, including ones with spaces, are skipped. "1,3,7" gives "周一,周三,周日".
        String[] weekStrArr = weekdays.split(",");
        for (int i = 0; i < weekStrArr.length; i++) {
            if (weekStrArr[i].equals("1")) {
                dates.add("周一");
                continue;
            }
            if (weekStrArr[i].equals("2")) {
                dates.add("周二");
                continue;
            }
            if (weekStrArr[i].equals("3")) {
                dates.add("周三");
                continue;
            }
            if (weekStrArr[i].equals("4")) {
                dates.add("周四");
                continue;
            }
            if (weekStrArr[i].equals("5")) {
                dates.add("周五");
                continue;
            }
            if (weekStrArr[i].equals("6")) {
                dates.add("周六");
                continue;
            }
            if (weekStrArr[i].equals("7")) {
                dates.add("周日");
                continue;
            }
        }
        weekdayText = CommonUtils.joinWithSeparator(dates, ',');
        return weekdayText;
    }


    /**
     * 通过周数返回周几
     *
     */
    public static String getWeekdayName(String weekStr) {
        String weekdayName = "";
        // Anything other than "1" to "6" falls through to Sunday.
        if (weekStr.equals("1")) {
            weekdayName = "周一";
        } else if (weekStr.equals("2")) {
            weekdayName = "周二";
        } else if (weekStr.equals("3")) {
            weekdayName = "周三";
        } else if (weekStr.equals("4")) {
            weekdayName = "周四";
        } else if (weekStr.equals("5")) {
            weekdayName = "周五";
        } else if (weekStr.equals("6")) {
            weekdayName = "周六";
        } else {
            weekdayName = "周日";
        }
        return weekdayName;
    }

    // 将检查项按分类(sbjuid)及其父分类(parentuid)构建成树结构
    public static List<CheckContentBean> buildCheckContent(List<CheckItemBean> values) {
        // Each item adds its own subject node and its parent node to result. distinct() then
        // removes duplicates using CheckItemStructure's equals and hashCode. TreeBuilder nests
        // nodes by sbjuid and parentuid under "children", and the JSON is parsed back into
        // CheckContentBean roots.
        List<CheckContentBean> checkContents = new ArrayList<CheckContentBean>();

        List<CheckItemStructure> result = new ArrayList<CheckItemStructure>();
        com.annimon.stream.Stream.of(values).forEach(CheckItemCallback.create(result));

        List<CheckItemStructure> tempStructures = com.annimon.stream.Stream.of(result)
                .distinct()
                .collect(com.annimon.stream.Collectors.<CheckItemStructure>toList());

        String[] ids = {"sbjuid"};
        TreeBuilder treeBuilder = new TreeBuilder(ids, "parentuid", "children");
        // The tree is built once for this log line and again for parsing below.
        LogUtil.info("CheckItemStructure" + treeBuilder.buildTree(tempStructures).toString());

        List<CheckContentBean> checkContentBeanList = JsonUtils.parseList(treeBuilder.buildTree(tempStructures).toString(),
                CheckContentBean.class);

         // Any exception while converting roots is swallowed, so the caller gets whatever was
         // added to checkContents before the failure, possibly an empty list.
         try {
             com.annimon.stream.Stream.of(checkContentBeanList).forEach(CheckContentCallback.create(values, checkContents));
         }catch (Exception e){}


        return checkContents;
    }

    static void collectCheckItem(List<CheckItemStructure> result, CheckItemBean item) {
        // The item's own node keeps its parentuid. The parent node added below has only an id and
        // a name, so TreeBuilder treats it as a root.
        List<CheckItemStructure> structures = new ArrayList<>();
        CheckItemStructure structure = new CheckItemStructure();
        structure.setSbjuid(item.getSbjuid());
        structure.setSubjectname(item.getSubjectname());
        structure.setParentuid(item.getParentuid());
        structure.setParentname(item.getParentname());
        structures.add(structure);
        // 父分类也作为一个节点加入
        if (item.getParentuid() != null) {
            CheckItemStructure parentStructure = new CheckItemStructure();
            parentStructure.setSbjuid(item.getParentuid());
            parentStructure.setSubjectname(item.getParentname());
            structures.add(parentStructure);
        }
        result.addAll(structures);
    }

    /**
     * A root with children is copied by id and name, and its own children list is reused and
     * filled with matching items. A root without children is wrapped under a blank container (name
     * "", id 0L) with one child that copies the root, and that child collects items whose sbjuid
     * equals the root's.
     */
    static void collectCheckContent(List<CheckItemBean> values, List<CheckContentBean> checkContents, CheckContentBean content) {
        CheckContentBean checkContent = new CheckContentBean();
        if (content.getChildren() != null && content.getChildren().size() > 0) {
            checkContent.setSbjuid(content.getSbjuid());
            checkContent.setSubjectname(content.getSubjectname());
            List<CheckContentBean.ChildrenBean> children = content.getChildren();
            com.annimon.stream.Stream.of(children).forEach(ChildrenCallback.create(values));
            checkContent.setChildren(children);
        } else {
            // 没有子节点时，自身作为唯一的子节点
            checkContent.setSubjectname("");
            checkContent.setSbjuid(0L);
            List<CheckContentBean.ChildrenBean> children = new ArrayList<>();
            CheckContentBean.ChildrenBean child = new CheckContentBean.ChildrenBean();
            child.setSubjectname(content.getSubjectname());
            child.setSbjuid(content.getSbjuid());
            children.add(child);
            com.annimon.stream.Stream.of(values).forEach(ContentChildCallback.create(content, child));
            checkContent.setChildren(children);
        }
        checkContents.add(checkContent);
    }

    static void collectChildren(List<CheckItemBean> values, CheckContentBean.ChildrenBean child) {
        com.annimon.stream.Stream.of(values).forEach(ChildItemCallback.create(child));
    }

    static void collectChildItem(CheckContentBean.ChildrenBean child, CheckItemBean checkItem) {
        // Adds the item only when its subject id equals the child's. The boxed id is unboxed for
        // the comparison.
        if (child.getSbjuid() == checkItem.getSbjuid().longValue()) {
            child.getList().add(checkItem);
        }
    }

    static void collectContentChild(CheckContentBean content, CheckContentBean.ChildrenBean child, CheckItemBean checkItem) {
        // Matches against the root's id rather than the child's. In the childless case they hold
        // the same id, so the result is the same.
        if (content.getSbjuid() == checkItem.getSbjuid().longValue()) {
            child.getList().add(checkItem);
        }
    }

    public static SchedulingRuleBean findRuleByUid(List<SchedulingRuleBean> rules,int ruleuid){
        // Linear search. A missing ruleuid returns a new empty SchedulingRuleBean, not null, so
        // callers can read fields without a null check.
        SchedulingRuleBean bean=null;
        for (int i = 0; i <rules.size() ; i++) {
            bean=rules.get(i);
            if(bean.getRuleuid()==ruleuid){
                return bean;
            }
        }
        return new SchedulingRuleBean();
    }


    public static List<GroupClerkSchedueBean> groupClerkSchedules(List<ClerkSchedueBean> values) {
        // Drains clerk schedules into groups by wuid in first-seen order. Each group takes its
        // wuid and shift name from its first entry, and the caller's list ends empty.
        List<GroupClerkSchedueBean> groupValues = new ArrayList<>();
        int index = 0;
        while (index < values.size()) {
            ClerkSchedueBean first = values.get(0);
            values.remove(first);
            GroupClerkSchedueBean group = new GroupClerkSchedueBean();
            group.setWuid(first.getWuid());
            group.setShiftname(first.getShiftname());
            group.getList().add(first);
            for (int i = 0; i < values.size(); ) {
                ClerkSchedueBean value = values.get(i);
                if (value.getWuid() == first.getWuid()) {
                    group.getList().add(value);
                    values.remove(value);
                } else {
                    i++;
                }
            }

            groupValues.add(group);
        }

        return groupValues;
    }

    public static List<GroupSupplyStaffBean> groupSupplyStaff(List<SupplyStaffBean> values) {
        // Same as groupClerkSchedules, for supply staff entries: grouped by wuid, named after the
        // first entry's shift, and the input list is emptied.
        List<GroupSupplyStaffBean> groupValues = new ArrayList<>();
        int index = 0;
        while (index < values.size()) {
            SupplyStaffBean first = values.get(0);
            values.remove(first);
            GroupSupplyStaffBean group = new GroupSupplyStaffBean();
            group.setWuid(first.getWuid());
            group.setShiftname(first.getShiftname());
            group.getList().add(first);
            for (int i = 0; i < values.size(); ) {
                SupplyStaffBean value = values.get(i);
                if (value.getWuid() == first.getWuid()) {
                    group.getList().add(value);
                    values.remove(value);
                } else {
                    i++;
                }
            }

            groupValues.add(group);
        }

        return groupValues;
    }
}
