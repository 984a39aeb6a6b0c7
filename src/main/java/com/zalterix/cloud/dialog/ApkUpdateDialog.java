/*
 * Drives an app-package download through up to three dialogs: an optional confirmation, a progress
 * dialog and a retry prompt. checkUpdate is the entry point. Without forceUpdate it calls
 * downloadApk at once; with it, a confirmation that cannot be cancelled starts the download from
 * its positive button. downloadApk passes the URL to ApkDownloader, and that listener drives the
 * rest: percentages go to updateProgress (forced mode only), success closes every dialog, and
 * failure closes them and shows the retry prompt, whose retry button calls downloadApk again. The
 * progress and retry dialogs are built once and reused, so later calls only update and reshow
 * them.
 */
package com.zalterix.cloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.download.ApkDownloader;
import com.zalterix.cloud.utils.download.DownloadListener;

import java.io.File;

public class ApkUpdateDialog {
    private String title;
    private String message;
    private Context context;
    private String apkUrl;
    private boolean forceUpdate;
    /**
     * confirmDialog is rebuilt on each forced checkUpdate call, while progressDialog and
     * retryDialog are built once and reused; all three stay null until first needed.
     */
    private Dialog confirmDialog;
    private Dialog progressDialog;
    private Dialog retryDialog;
    /**
     * Inflated together with progressDialog and kept so each progress update can find the bar and
     * labels again.
     */
    private View progressView;
    // 0=显示取消按钮
    private int cancelMode;

    /**
     * Only stores the arguments; nothing is shown until checkUpdate is called.
     */
    public ApkUpdateDialog(Context context, String title,
                           String message, String apkUrl, int cancelMode, boolean forceUpdate) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.apkUrl = apkUrl;
        this.forceUpdate = forceUpdate;
        this.cancelMode = cancelMode;

    }


    /**
     * Without forceUpdate the download starts straight away, and because onProgress only updates
     * the UI in forced mode, that download runs with no dialog on screen.
     */
    public void checkUpdate() {

        if (!forceUpdate) {
            downloadApk();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(context.getResources().getString(R.string.sure_label),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadApk();
                                }
                            });
            // Any cancelMode other than 0 leaves only the confirm button, so the user must start
            // the download to leave the prompt.
            if (cancelMode == 0) {
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            confirmDialog = builder.create();
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            // Both flags are off, so back presses and outside touches cannot close the prompt;
            // only its buttons can.
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }

    /**
     * Builds the progress dialog on the first call and reuses it afterwards, so each call only
     * rewrites the bar and labels; for example, percent 42 is passed as the argument to the
     * download_dialog_progress_label format string and set on the bar.
     */
    public void updateProgress(final int progress) {
        if (progressDialog == null) {
            progressView =
                    LayoutInflater.from(context).inflate(R.layout.dialog_downloading_layout, null);
            progressDialog =
                    new AlertDialog.Builder(context).setTitle("").setView(progressView).create();
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialogs();

                }
            });
        }
        ProgressBar pb = (ProgressBar) progressView.findViewById(R.id.pb);
        TextView tv_progress = (TextView) progressView.findViewById(R.id.tv_progress);
        TextView loadingTextView = (TextView) progressView.findViewById(R.id.loadingTextView);
        String progressText = String.format(context.getResources().getString(R.string.download_dialog_progress_label), progress);
        tv_progress.setText(progressText);
        tv_progress.setVisibility(View.VISIBLE);
        loadingTextView.setVisibility(View.VISIBLE);

        pb.setProgress(progress);
        // Runs on every progress tick; showing a dialog that is already visible keeps it on
        // screen.
        progressDialog.show();
    }

    /**
     * Starts one download per call; both the confirm button and the retry button lead here, so a
     * retry restarts the download to the same target path.
     */
    final void downloadApk() {


        FileUtils.getFileName(apkUrl);

        // The target is always AppConfig.DOC_DIR plus the fixed name yxt.apk, whatever the URL's
        // own file name is.
        ApkDownloader.download(context, apkUrl, AppConfig.DOC_DIR + "/", "yxt.apk", new DownloadListener() {
            @Override
            public void onProgress(int percent) {
                if (forceUpdate) {
                    updateProgress(percent);
                }
            }

            @Override
            public void onDownloaded(File file) {


                // On success every open dialog is closed and the flow ends here.
                dismissDialogs();


            }

            @Override
            public void onFailed() {
                // Open dialogs are closed first so the progress dialog does not stay beneath the
                // retry prompt.
                dismissDialogs();
                showRetryDialog();

            }
        });


    }

    /**
     * Each check allows for a dialog that was never built or is already hidden; the instances are
     * kept, so they can be shown again later.
     */
    final void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }


        if (retryDialog != null && retryDialog.isShowing()) {
            retryDialog.dismiss();
        }

    }

    /**
     * The retry prompt is built on the first failure and reshown as it is on later failures.
     */
    private void showRetryDialog() {
        if (retryDialog == null) {


            retryDialog = new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.download_fail_retry_label)).
                    setPositiveButton(context.getResources().getString(R.string.download_retry_label), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Starts a fresh download; an AlertDialog closes itself after a button
                            // click, so the prompt is gone while the download runs.
                            downloadApk();

                        }
                    }).setNegativeButton(context.getResources().getString(R.string.cancel_label), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Gives up on the update by closing every dialog without starting
                            // another download.
                            dismissDialogs();


                        }
                    })
                    .create();
            retryDialog.setCanceledOnTouchOutside(false);
            retryDialog.setCancelable(false);

        }
        retryDialog.show();
    }
}
