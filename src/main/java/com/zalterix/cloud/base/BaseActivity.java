/*
 * Base screen for the app's activities, which wraps each subclass layout inside a shared layout
 * that holds a title bar. onCreate sets the content, colours the status bar, registers the
 * activity with the application, then calls initExtras, initView and initData in that order, so
 * subclasses can look up their views in initView. It also offers title bar setup, helpers that
 * start other activities with or without a Bundle or a request code, one loading dialog at a time,
 * and a date range setup for calendar views.
 */
package com.zalterix.cloud.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;
import com.zalterix.cloud.widget.TitleBar;

import java.util.Calendar;

//自定义Activity基类
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in setContentView; it is null before that call.
     */
    protected TitleBar titleBar;
    /**
     * Holds the most recent loading dialog; it is kept after dismissal, so it is non-null once
     * showLoading has run.
     */
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the init hooks, so title bar and view lookups inside initView find the
        // inflated views.
        setContentView(getLayoutId());

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.nav_bar_color));

        // Registers every subclass instance with the application object as soon as it is created.
        YxtApp.getInstance().pushActivity(this);

        initExtras(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // The base layout is inflated without a parent, so root layout parameters in that file are
        // not applied.
        View baseLayout = inflater.inflate(R.layout.base_layout, null);
        super.setContentView(baseLayout);

        // setTitleBar, setTitleBarColors, setTitleBarText and showBackButton all use this field, so they
        // only work after setContentView has run.
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // The right-hand action text is always white, whatever colours setTitleBarColors is given
        // later.
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.white));

        ((FrameLayout) findViewById(R.id.baseContainerLayout)).addView(LayoutInflater.from(this).inflate(layoutResID, null), 0);
    }

    protected void initExtras(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void setTitleBar(String title, boolean isShowBack) {
        setTitleBarColors(title, "", "", isShowBack);
    }

    /**
     * Blank colours fall back to the defaults below; a non-blank string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    protected void setTitleBarColors(String title, String bgcolor, String ftcolor, boolean isShowBack) {
        if (StringUtils2.isBlank(bgcolor)) {
            bgcolor = "#508CEE";
        }
        if (StringUtils2.isBlank(ftcolor)) {
            ftcolor = "#ffffff";
        }
        titleBar.setBackgroundColor(Color.parseColor(bgcolor));
        titleBar.setLeftTextColor(Color.parseColor(ftcolor));
        titleBar.setTitleColor(Color.parseColor(ftcolor));
        titleBar.setTitle(title);

        // Passing false adds no back button, but it does not remove one set up by an earlier call.
        showBackButton(isShowBack);
    }

    protected void setTitleBarText(String title) {
        titleBar.setTitle(title);
    }

    private void showBackButton(boolean isShowBack) {
        if (isShowBack) {
            titleBar.setLeftImageResource(R.drawable.ic_back);
            // Tapping the left side of the title bar finishes this activity.
            titleBar.setLeftClickListener(FinishClickListener.create(this));
        }
    }

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> pClass, Bundle bundle) {
        openActivityWithBundle(pClass, bundle);
    }

    public void openActivityForResult(Class<?> pClass, Bundle bundle, int requestCode) {
        openActivityForResultWithBundle(pClass, bundle, requestCode);
    }

    public void openActivityForResultWithBundle(Class<?> pClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each call closes any previous dialog, then builds a new one and replaces loadingDialog.
     */
    public void showLoading(String msg) {
        // Dismisses the old dialog first so repeated calls never leave two loading dialogs on
        // screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Display display = getWindowManager().getDefaultDisplay();
        loadingDialog = new Dialog(this, R.style.CommDialogStyle);
        loadingDialog.setContentView(R.layout.dialog_loading_layout);

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        loadingDialog.setCanceledOnTouchOutside(false);
        // Back is consumed and touches outside are ignored, so only dismissLoading closes this
        // dialog.
        loadingDialog.setOnKeyListener(ActivityKeyListener.getInstance());
        TextView loadingText = (TextView) loadingDialog.findViewById(R.id.tv_loading_text);
        // With a blank message the text from the dialog layout is kept.
        if (!StringUtils2.isBlank(msg)) {
            loadingText.setText(msg);
        }
        // Sizes the dialog from the display: a portrait 1080x1920 screen gives 648 wide by 576
        // high, and a landscape 1920x1080 screen gives 576 wide by 378 high.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = (int) (display.getHeight() * 0.3);
            params.width = (int) (display.getWidth() * 0.6);
        } else {
            params.height = (int) (display.getHeight() * 0.35);
            params.width = (int) (display.getWidth() * 0.3);
        }
        window.setAttributes(params);
        loadingDialog.show();
    }

    /**
     * Does nothing before the first showLoading; after that it changes the text even if the dialog
     * has been dismissed.
     */
    protected void updateLoadingText(String msg) {
        if (loadingDialog != null) {
            TextView loadingText = (TextView) loadingDialog.findViewById(R.id.tv_loading_text);
            if (!StringUtils2.isBlank(msg)) {
                loadingText.setText(msg);
            }
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The cast is unchecked, so a wrong target type only fails with ClassCastException where the
     * result is used.
     */
    protected <T extends View> T findView(@IdRes int resId) {
        return (T) findViewById(resId);
    }


    /**
     * Limits the calendar to 1 January two years before the current year through 31 December
     * thirty years after it; for current year Y the range is Y-2 to Y+30. Calendar months are
     * zero-based, so 0 is January and 11 is December. Each date passes through DateUtils with the
     * yyyy-MM-dd pattern before it is set on the calendar state.
     */
    protected void setCalendarRange(MaterialCalendarView calendarView) {
        Calendar instance1 = Calendar.getInstance();
        int year = instance1.get(Calendar.YEAR);
        instance1.set(year - 2, 0, 1);
        Calendar instance2 = Calendar.getInstance();
        int year2 = instance2.get(Calendar.YEAR);
        instance2.set(year2 + 30, 11, 31);
        calendarView.state()
                .edit()
                .setMinimumDate(DateUtils.toDate(DateUtils.toJodaDateTime(instance1.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                .setMaximumDate(DateUtils.toDate(DateUtils.toJodaDateTime(instance2.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                .commit();
    }
}
