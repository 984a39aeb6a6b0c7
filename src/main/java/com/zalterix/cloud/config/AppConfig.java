/*
 * Holds app-wide constants, a few mutable static fields that any class can change and all readers
 * then share, and small nested holders for test numbers, file types, status and item codes. Static
 * initialisers run once when the class loads, so the external-storage paths are fixed from that
 * point. FileUrlBuilder builds file addresses by joining ApiNames.FILE_SERVER_URL, a type folder,
 * a date path from DateUtils and the file name. ChartColors hands out color lists and arrays
 * parsed from hex strings. Only the URL builders and the chart methods contain logic; everything
 * else is data.
 */
package com.zalterix.cloud.config;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;

import com.zalterix.cloud.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>应用全局配置类
 */

public final class AppConfig {
    /**
     * 相片默认宽度
     */
    public static final int PREFERRED_WIDTH = 720;

    /**
     * 相片默认高度
     */
    public static final int PREFERRED_HEIGHT = 1080;

    /**
     * 默认标识
     */
    public static final int DEFAULT_FLAG = 1;

    /**
     * 平台名称
     */
    public static final String PLATFORM_NAME = "YXT_MOBILE";

    /**
     * 调试标识
     */
    public static final boolean IS_DEBUG = false;
    /**
     * 超时时间（秒）
     */
    public static final int TIMEOUT_SECONDS = 15;

    /**
     * 数据库名称
     */
    public static final String DB_NAME = "Ont-db";
    /**
     * 保存当前店铺ID
     */
    public static final String PREF_STORE_ID = "sp_storeid";
    /**
     * 保存当前店铺名称
     */
    public static final String PREF_STORE_NAME = "sp_storename";
    /**
     * 是否是体验用户
     */
    public static final String PREF_IS_EXPERIENCE = "sp_isexperience";
    /**
     * 保存体验用户的手机号码
     */
    public static final String PREF_EXPERIENCE_MOBILE = "sp_experience_mobile";
    /**
     * 保存是否有多岗位,只要有就不为空,没有就是null
     */
    public static final String PREF_MULTIPLE_POSTS = "sp_multiple_posts";
    /**
     * 考勤有效期
     */
    public static final String VALID_TIME_FOR_WORK = "VALID_TIME_FOR_WORK";
    /**
     * 迟到有效期(本店)
     */
    public static final String VALID_TIME_FOR_COME_LATE = "VALID_TIME_FOR_COME_LATE";
    /**
     * 迟到有效期(跨店)
     */
    public static final String VALID_TIME_FOR_OTHER_STORE_COME_LATE = "VALID_TIME_FOR_OTHER_STORE_COME_LATE";
    /**
     * 加班上传图片重要时间
     */
    public static final String VALID_MUST_TIME_FOR_OVERTIME_APPLY = "VALID_MUST_TIME_FOR_OVERTIME_APPLY";
    /**
     * 缺勤上传图片重要时间
     */
    public static final String VALID_MUST_TIME_FOR_MINUSTIME_APPLY = "VALID_MUST_TIME_FOR_MINUSTIME_APPLY";
    /**
     * 可提交考勤申请时间区间
     */
    public static final String VALID_DATE_FOR_KQ_APPLY = "VALID_DATE_FOR_KQ_APPLY";
     /**
     * 打卡反馈，剩余时间多久的时候去提醒
     */
    public static final String TIME_FOR_KQ_WARN = "TIME_FOR_KQ_WARN";

    /**
     * 存储根目录
     */
    public static final String STORAGE_ROOT_DIR =
            Environment.getExternalStorageDirectory() + "/Yxt";

    /**
     * 图片存储目录
     */
    public static final String PIC_DIR = STORAGE_ROOT_DIR + "/pic";

    /**
     * 文档存储目录
     */
    public static final String DOC_DIR = STORAGE_ROOT_DIR + "/doc";

    /**
     * 应用所需权限
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 图片路径列表
     */
    public static ArrayList<String> IMAGE_PATHS = new ArrayList<>();

    /**
     * 文件路径列表
     */
    public static List<String> FILE_PATHS = new ArrayList<>();

    /**
     * 缓存对象
     */
    public static Map<String, Object> enterpriseArgs = new HashMap<>();

    /**
     * 首页数据各标签的标题后缀(区域/门店名)，按标签顺序
     */
    public static List<String> filterNames = new ArrayList<>();

    /**
     * 是否自动上传文件
     */
    public static boolean IS_AUTO_UPLOAD = true;

    /**
     * 是否自动扫描视频
     */
    public static boolean IS_AUTO_SCAN = true;

    /**
     * SharedPreferences偏好值：扫描模式
     */
    public static final String PREF_USER_SCAN_MODE = "sp_user_scan_mode";
    /**
     * 测试电话号码
     */
    public static class TestPhones {
        /**
         * Seven eleven-digit numbers kept as strings, so the digits and their exact length stay as
         * written. Nothing in this class reads them.
         */
        public static final String PHONE_1 = "15200000001";
        public static final String PHONE_2 = "13900000002";
        public static final String PHONE_3 = "15500000003";
        public static final String PHONE_4 = "15211111111";
        public static final String PHONE_5 = "15222222222";
        public static final String PHONE_6 = "15233333333";
        public static final String PHONE_7 = "15244444444";
    }

    /**
     * 当前图片或文件类型
     */
    public static String CURRENT_TYPE = "";

    /**
     * 卡片类型
     */
    public static final String CARD_TYPE = "CARD_TYPE";

    /**
     * 拍照类型
     */
    public static final String ORC_TYPE = "ORC_TYPE";

    /**
     * 文件类型枚举
     */
    public static class FileType {
        /**
         * buildFileUrl compares its type argument with these four values and maps them, in order,
         * to the image, video, doc and other folders. Changing a value here changes the folder
         * chosen for any caller that passes a raw int.
         */
        public static final int IMAGE = 1;
        public static final int VIDEO = 2;
        public static final int DOC = 3;
        public static final int OTHER = 4;
    }

    /**
     * 状态码
     */
    public static class StatusCode {
        /**
         * Codes 0 to 3 plus -1 for invalid, all distinct, so all five can be case labels in one
         * switch.
         */
        public static final int STATUS_0 = 0;
        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_INVALID = -1;
    }

    /**
     * 注明item_type的类型
     */
    public static class ItemType {
        /**
         * SUB_ITEM_1 to SUB_ITEM_3 reuse the values of ITEM_1 to ITEM_3. An item and a sub-item
         * therefore cannot be told apart by value alone, and one switch cannot list both without a
         * duplicate-label compile error.
         */
        public static final int ITEM_1 = 1;
        public static final int ITEM_2 = 2;
        public static final int ITEM_3 = 3;
        public static final int ITEM_4 = 4;
        public static final int SUB_ITEM_1 = 1;
        public static final int SUB_ITEM_2 = 2;
        public static final int SUB_ITEM_3 = 3;
    }

    /**
     * 文件URL构造器。参照格式："FILE_SERVER_URL/{TYPE}/{YYYYMM}/{DD}/{FILE_NAME}"
     * {TYPE}: 文件类型：image/video/doc/other
     */
    public static class FileUrlBuilder {
        /**
         * 构建文件URL
         *
         * @param type 文件类型
         * @param fileName 文件名
         * @return 格式化的URL
         */
        public static String buildFileUrl(int type, String fileName) {
            // The pattern passed to DateUtils contains a slash, so the date part is meant to
            // supply two path segments: year and month, then day.
            String dateName = DateUtils.formatNow("yyyyMM/dd");
            StringBuffer fileUrl = new StringBuffer();
            // The base is appended as is, so it must end with a slash for the type folder to
            // become its own segment. The built-in default does; a value set through the system
            // property must too.
            fileUrl.append(ApiNames.FILE_SERVER_URL);
            // A type outside 1 to 4 appends nothing, so the URL runs from the base straight into
            // the slash before the date.
            if (type == AppConfig.FileType.IMAGE) {
                fileUrl.append("image");
            } else if (type == AppConfig.FileType.VIDEO) {
                fileUrl.append("video");
            } else if (type == AppConfig.FileType.DOC) {
                fileUrl.append("doc");
            } else if (type == AppConfig.FileType.OTHER) {
                fileUrl.append("other");
            }
            // Example: type VIDEO and name a.mp4 give the base, then video, a slash, the date
            // part, a slash and a.mp4. fileName is appended without escaping.
            fileUrl.append("/").append(dateName).append("/").append(fileName);
            return fileUrl.toString();
        }

        /**
         * Unlike buildFileUrl, this always places files under image and picks the subfolder with
         * the raw ints 1, 2 and 3, not FileType. Passing FileType.VIDEO, which is 2, therefore
         * yields the face folder.
         */
        public static String buildTempUrl(int type, String fileName) {
            String dateName = DateUtils.formatNow("yyyyMM/dd");
            StringBuffer fileUrl = new StringBuffer();
            fileUrl.append(ApiNames.FILE_SERVER_URL);
            fileUrl.append("image/");
            // Any other type adds no subfolder, so image/ is followed directly by the separator
            // before the date.
            if (type == 1) {
                fileUrl.append("ocr");
            } else if (type == 2) {
                fileUrl.append("face");
            } else if (type == 3) {
                fileUrl.append("tmp");
            }
            fileUrl.append("/").append(dateName).append("/").append(fileName);
            return fileUrl.toString();
        }
    }

    /**
     * 图表颜色集合
     */
    public static class ChartColors {

        /**
         * 主要颜色列表
         */
        public static List<Integer> getPrimaryColors () {
            // Builds a new list on each call, so a caller may reorder or trim it without affecting
            // later calls. It has eleven entries, and the first equals the first entry of
            // getSecondaryColors. Color.parseColor throws IllegalArgumentException on a malformed
            // string, so a typo here fails at call time.
            List<Integer> colorList = new ArrayList<>();
            colorList.add(Color.parseColor("#508CEE"));
            colorList.add(Color.parseColor("#FFEE58"));
            colorList.add(Color.parseColor("#B8DF01"));
            colorList.add(Color.parseColor("#FF6458"));
            colorList.add(Color.parseColor("#3CCCCD"));
            colorList.add(Color.parseColor("#883DFF"));
            colorList.add(Color.parseColor("#FF5967"));
            colorList.add(Color.parseColor("#68BD60"));
            colorList.add(Color.parseColor("#E5314F"));
            colorList.add(Color.parseColor("#F379AC"));
            colorList.add(Color.parseColor("#EE9803"));
            return colorList;
        }

        /**
         * 第二色调列表
         */
        public static List<Integer> getSecondaryColors () {
            // Ten entries, also rebuilt on each call. parseColor accepts the lower-case hex digits
            // used here as well as upper case.
            List<Integer> colorList = new ArrayList<>();
            colorList.add(Color.parseColor("#508CEE"));
            colorList.add(Color.parseColor("#A161E6"));
            colorList.add(Color.parseColor("#cf68be"));
            colorList.add(Color.parseColor("#ff6e90"));
            colorList.add(Color.parseColor("#efbf60"));
            colorList.add(Color.parseColor("#efe760"));
            colorList.add(Color.parseColor("#a7ef60"));
            colorList.add(Color.parseColor("#57d1ba"));
            colorList.add(Color.parseColor("#4da9f1"));
            colorList.add(Color.parseColor("#707ffb"));
            return colorList;
        }

        /**
         * 粉彩色列表
         */
        public static List<Integer> getPastelColors () {
            // Ten entries, the same length as getSecondaryColors, so any index valid for one list
            // is valid for the other.
            List<Integer> colorList = new ArrayList<>();
            colorList.add(Color.parseColor("#7CA9F2"));
            colorList.add(Color.parseColor("#B888EC"));
            colorList.add(Color.parseColor("#DB8ECF"));
            colorList.add(Color.parseColor("#FF92AC"));
            colorList.add(Color.parseColor("#F7DEAF"));
            colorList.add(Color.parseColor("#F3ED88"));
            colorList.add(Color.parseColor("#D3F6B0"));
            colorList.add(Color.parseColor("#81DCCB"));
            colorList.add(Color.parseColor("#7ABEF4"));
            colorList.add(Color.parseColor("#949FFD"));
            return colorList;
        }

        /**
         * 返回默认的颜色数组
         */
        public static int[] getDefaultColorArray () {
            // Fifteen colors in a plain int array, the longest set in this class. A new array is
            // created per call, so writes into it stay local to the caller.
            int[] colors = new int[]{Color.parseColor("#30bf7b"),
                    Color.parseColor("#508def"),
                    Color.parseColor("#89c442"),
                    Color.parseColor("#ffda57"),
                    Color.parseColor("#ff7e56"),
                    Color.parseColor("#ff5672"),
                    Color.parseColor("#d168bf"),
                    Color.parseColor("#737373"),
                    Color.parseColor("#676afa"),
                    Color.parseColor("#665253"),
                    Color.parseColor("#7933ca"),
                    Color.parseColor("#fc6621"),
                    Color.parseColor("#23cdfd"),
                    Color.parseColor("#689bfc"),
                    Color.parseColor("#fb1368")};
            return colors;
        }
    }

}
