/*
 * Colours the status bar on Lollipop and later and switches it to dark icons on Marshmallow and
 * later; older versions are left unchanged.
 */
package com.zalterix.cloud.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and light (dark icons) mode.
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, 0);
    }

    /** alpha (0-255) darkens the colour by that much black. */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The bar-background flag must be set, and translucency cleared, for the status bar
            // colour to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Each RGB channel is scaled by 1 - alpha/255 while the colour's own alpha is kept.
            // For example, alpha 51 on white gives 255 * 0.8 = 204 per channel.
            float a = 1 - alpha / 255f;
            window.setStatusBarColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
        }
    }

    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag in so that system UI flags already set are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
