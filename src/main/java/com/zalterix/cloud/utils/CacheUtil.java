/*
 * Static helpers that empty app storage and report folder sizes. clearAll runs in a fixed order:
 * repository deletes first, then the internal cache and files directories, then each extra path,
 * which goes through ClearTaskCallback back into clearPath. Every clearing method ends in
 * deleteContents, which removes only the direct children of a directory. The size methods add up
 * bytes with the recursive getFolderSize and turn the total into text through formatSize.
 */
package com.zalterix.cloud.utils;

import android.content.Context;
import android.os.Environment;

import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.ExamResultRepository;

import java.io.File;
import java.math.BigDecimal;

/**
 * 提供清理应用资源的工具方法
 */
public final class CacheUtil {

    /*---------------------\
    |                      |
    |     APP 缓存清理     |
    |                      |
    *---------------------*/

    /**
     * 清理应用的数据
     */
    public static void clearAll(Context context, String... paths) {
        // The extra paths are handled last, one at a time, in the order they were passed.
        clearLegacyCaches(context);
        clearInternalCache(context);
        clearFilesDir(context);
        // 清理指定路径的文件
        com.annimon.stream.Stream.of(paths).forEach(ClearTaskCallback.getInstance());
    }

    /**
     * 清理指定路径目录下的文件
     */
    static void clearPath(String path) {
        // The string is used as given, so a path that is missing or that names a plain file
        // deletes nothing.
        deleteContents(new File(path));
    }

    /**
     * Deletes all stored check data and then all exam results through their repositories.
     */
    public static void clearLegacyCaches(Context context) {
        CheckDataRepository.deleteAllCheckData();
        ExamResultRepository.deleteAllExamResults();
    }

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     */
    public static void clearSharedPrefs(Context context) {
        // The directory is found by joining the /data/data/ root with the package name.
        deleteContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     */
    public static void clearDatabases(Context context) {
        deleteContents(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     */
    public static void clearFilesDir(Context context) {
        deleteContents(context.getFilesDir());
    }

    /*--------------------------\
    |                           |
    |       通用 目录清理        |
    |                           |
    *--------------------------*/

    /**
     * 通用方法 不限于缓存清理，调用File.delete 删除目录下的直接子项（不递归）。
     */
    private static void deleteContents(File dir) {
        // A null, missing or non-directory argument falls through and nothing is deleted.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                // File.delete removes files and empty folders only, so a subfolder that still
                // holds files stays, together with its content.
                file.delete();
            }
        }
    }

    /**
     * 获取指定目录内所有文件大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // A directory adds the size of its whole subtree through recursion, and a file adds
            // its length in bytes.
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            // If listing fails, for example because listFiles returns null and the loop throws,
            // the trace is printed and the sum so far is returned. A failing subfolder therefore
            // loses only its own subtree.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取指定目录内文件大小并用合适的单位表示
     */
    public static String getFormattedFolderSize(File file) throws Exception {
        long folderSize = getFolderSize(file);
        return formatSize(folderSize);
    }

    /**
     * 获取App缓存大小(内部缓存目录，外部存储已挂载时加上外部缓存目录)
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache counts only while external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    public static String formatSize(double size) {

        // Divides by 1024 for each unit and stops at the first unit whose next step is below 1.
        // For example, 1536 bytes is 1.5 KB and 0.0015 MB, so the result is "1.50KB", while
        // 5,242,880 bytes is 5 MB and less than 1 GB, so the result is "5.00MB". Any value under 1
        // MB, zero included, is shown in KB.
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the printed decimal digits, so
            // 1.005 KB becomes 1.01 instead of the 1.00 that the exact binary value would give.
            return new BigDecimal(Double.toString(kiloByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Every value of 1024 GB or more is shown in TB, since no larger unit exists.
        BigDecimal result = new BigDecimal(teraByte);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
