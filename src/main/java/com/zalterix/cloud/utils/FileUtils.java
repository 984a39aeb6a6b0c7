package com.zalterix.cloud.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalterix.cloud.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the app: where they go, their names, deleting them.
 */
public class FileUtils {

    /** A file of the given name in the app's picture folder, which is created when missing. */
    public static File getAppFile(String fileName) {
        File dir = new File(AppConfig.PIC_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /** The last path segment of a path or URL. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path, boolean deleteDir) {
        return clearDirectory(path, deleteDir);
    }

    /** Deletes a file, or the contents of a directory and, when deleteDir is set, the directory too. */
    public static boolean clearDirectory(String path, boolean deleteDir) {
        if (StringUtils2.isBlank(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    clearDirectory(child.getAbsolutePath(), true);
                }
            }
            return !deleteDir || file.delete();
        }
        return file.delete();
    }

    /** Writes the bitmap as PNG into dir; the saved path, or null when it could not be written. */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.error("saveBitmap: " + e.getMessage());
            return null;
        }
    }

    /** The file path behind a picked content or file Uri. */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
