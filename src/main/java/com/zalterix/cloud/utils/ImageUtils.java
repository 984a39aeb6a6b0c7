package com.zalterix.cloud.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalterix.cloud.GlideUtils;

/**
 * Image loading (through GlideUtils) and saving.
 */
public class ImageUtils {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        GlideUtils.withContext(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /** Saves the bitmap into dir, shows it to the gallery and tells the user where it went. */
    public static void saveBitmap(Context context, Bitmap bitmap, String fileName, String dir) {
        String path = FileUtils.saveBitmap(bitmap, dir, fileName);
        if (path == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        } else {
            ScreenUtils.scanFile(context, path);
            Toast.makeText(context, "已保存到" + path, Toast.LENGTH_SHORT).show();
        }
    }
}
