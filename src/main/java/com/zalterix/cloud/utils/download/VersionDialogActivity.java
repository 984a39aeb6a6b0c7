/*
 * Asks the user to download an update APK and shows its progress, failure and retry in dialogs.
 * onCreate reads the title, message, url and show-progress flag from the intent, and a blank url
 * finishes the activity at once. When progress is shown, the downloading dialog opens at 0 and the
 * confirm dialog is shown after it; otherwise the download starts right away. The activity is its
 * own DownloadListener, so ApkDownloader's main-thread hooks drive updateProgress, finish on
 * success, or the retry dialog on failure.
 */
package com.zalterix.cloud.utils.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.statusbar.StatusBarUtils;

import java.io.File;

public class VersionDialogActivity extends AppCompatActivity implements
        DialogInterface.OnDismissListener, DownloadListener {
    /**
     * Intent extra keys read in loadExtras. extrasShow is a boolean that defaults to false when
     * absent.
     */
    public final static String extrasTitle = "Extras.Title";
    public final static String extrasMsg = "Extras.Msg";
    public final static String extrasUrl = "Extras.Url";
    public final static String extrasShow = "Extras.Show";
    private Dialog dialog;
    private String message;
    private String url;
    private String title;
    private boolean showProgress;

    private View downloadingView;
    private Dialog downloadingDialog;
    private Dialog retryDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        loadExtras();
    }

    private void loadExtras() {
        title = getIntent().getStringExtra(extrasTitle);
        message = getIntent().getStringExtra(extrasMsg);
        url = getIntent().getStringExtra(extrasUrl);
        showProgress = getIntent().getBooleanExtra(extrasShow, false);

        if (!StringUtils2.isBlank((CharSequence) url)) {
            if (showProgress) {
                // The downloading dialog is built and shown at 0 first, then the confirm dialog is
                // shown after it.
                updateProgress(0);
                showConfirmDialog();
            } else {
                startDownload();
            }
        } else {
            finish();
        }
    }

    protected void showConfirmDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.sure_label), StartDownloadListener.create(this))
                .setNegativeButton(getString(R.string.cancel_label), NegativeExitListener.create(this))
                .create();
        // The activity's onDismiss does nothing, and this dialog ignores back presses and outside
        // touches, so only its two buttons close it.
        dialog.setOnDismissListener(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    final void startDownload() {
        String fileName = FileUtils.getFileName(url);
        LogUtil.info("downloadUrl  " + url);
        // Saves under AppConfig.STORAGE_ROOT_DIR with a fixed file name and passes this activity
        // as the listener, so its hooks receive every callback.
        ApkDownloader.download(this, url, AppConfig.STORAGE_ROOT_DIR + "/", "yxt.apk", this);
    }

    //更新进度条：
    public void updateProgress(int progress) {
        // The dialog and its view are built once and reused, so later calls only update the bar
        // and labels. Because the dialog is not cancelable, back presses and outside touches don't
        // cancel it, and ExitOnCancelListener runs only if cancel is called in code.
        if (downloadingDialog == null) {
            downloadingView = LayoutInflater.from(this).inflate(
                    R.layout.dialog_downloading_layout, null);
            downloadingDialog = new AlertDialog.Builder(this)
                    .setTitle("")
                    .setView(downloadingView)
                    .create();
            downloadingDialog.setCancelable(false);
            downloadingDialog.setCanceledOnTouchOutside(false);
            downloadingDialog.setOnCancelListener(ExitOnCancelListener.create(this));
        }
        ProgressBar progressBar = (ProgressBar) downloadingView
                .findViewById(R.id.pb);
        TextView tv_progress = (TextView) downloadingView
                .findViewById(R.id.tv_progress);
        TextView loadingTextView = (TextView) downloadingView
                .findViewById(R.id.loadingTextView);
        // The label formats the value through download_dialog_progress_label, and the bar is set
        // to the same number; for example, 25 sets both to 25.
        tv_progress.setText(String.format(getString(R.string.download_dialog_progress_label),
                progress));
        tv_progress.setVisibility(View.VISIBLE);
        loadingTextView.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);

        // show is called on every update. For a dialog that is already showing, this simply keeps
        // it visible.
        downloadingDialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onProgress(int progress) {
        // Progress reaches the dialog only when extrasShow was true; otherwise the notification
        // from ApkDownloader is the only indicator.
        if (showProgress) {
            updateProgress(progress);
        }
    }

    @Override
    public void onDownloaded(File downloadFile) {
        // Success closes every dialog and the activity, leaving installation to the notification's
        // tap action.
        dismissDialogs();
        finish();
    }

    @Override
    public void onFailed() {
        // Failure closes the other dialogs first, so the retry dialog is the only one showing.
        dismissDialogs();
        showRetryDialog();
    }

    public void showRetryDialog() {
        // Built once and reused on later failures. Its positive button calls startDownload again,
        // and ApkDownloader resets its progress for the new attempt.
        if (retryDialog==null) {
            retryDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.download_fail_retry_label))
                    .setPositiveButton(getString(R.string.download_retry_label),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startDownload();
                                }
                            })
                    .setNegativeButton(getString(R.string.cancel_label),
                            RetryCancelListener.create(this)).create();
            retryDialog.setCanceledOnTouchOutside(false);
            retryDialog.setCancelable(false);
        }

        retryDialog.show();
    }

    /**
     * dismiss any showing dialog
     */
    private void dismissDialogs() {
        // Each dialog is checked for null and isShowing, because any of them may never have been
        // created.
        if (downloadingDialog != null && downloadingDialog.isShowing()) {
            downloadingDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }
    }
}
