/*
 * Lists the attachments of one learning material received through the intent, downloads a tapped
 * attachment behind a progress dialog, and opens the downloaded file in PdfReaderActivity. The
 * activity passes itself to SimpleDownloader as the DownloadListener, so onProgress, onDownloaded
 * and onFailed drive the progress and retry dialogs. An item click must set filePath and fileName
 * before downloadFile runs, because the download, the retry button and the reader title all read
 * those fields. The exam button opens DataExaminationActivity for the same material.
 */
package com.zalterix.cloud.activity.learn;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.examination.DataExaminationActivity;
import com.zalterix.cloud.ui.learn.data.DataFileAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.session.MaterialStore;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.download.DownloadListener;
import com.zalterix.cloud.utils.download.SimpleDownloader;
import com.zalterix.cloud.widget.StateView;

import java.io.File;
import java.net.URLConnection;

public class DataFileActivity extends BaseActivity implements DownloadListener{

    DocAndVideoBean material;
    DataFileAdapter adapter;

    /**
     * Name and remote path of the attachment last tapped; downloadFile and the retry button reuse
     * filePath, and onDownloaded uses fileName as the reader title.
     */
    String fileName;
    String filePath;
    private RecyclerView recyclerView;
    private StateView stateView;
    private Button examButton;

    Dialog downloadDialog;
    Dialog retryDialog;
    private View dialogView;

    public static final String EXTRA_FILE = "Extras.File";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_file_layout;
    }

    @Override
    protected void initView() {
        // Launching without a DocAndVideoBean under EXTRA_FILE fails here or on the next line,
        // since material is used without a null check.
        material = (DocAndVideoBean) getIntent().getExtras().getSerializable(EXTRA_FILE);

        setTitleBar(material.getMatname(), true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        stateView.setState(StateView.STATE_HIDDEN);

        examButton = (Button) findView(R.id.examButton);
        adapter = new DataFileAdapter(this, material.getMatdesc());
        recyclerView.setAdapter(adapter);
        adapter.addAll(material.getAttachs());
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(DataFileItemClickListener.create(this));
        examButton.setOnClickListener(DataFileClickListener.create(this));
    }

    static void onItemClick(DataFileActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Position indexes the adapter's items directly and a null entry is ignored; otherwise the
        // dialog is shown at 0% before the download starts, so the user sees it at once.
        DocAndVideoBean.AttachsBean bean = (DocAndVideoBean.AttachsBean) activity.adapter.getItems().get(position);
        if (bean != null) {
            activity.filePath = bean.getAttachpath();
            activity.fileName = bean.getAttachname();
            activity.showDownloadProgress(0);
            activity.downloadFile();
        }
    }

    static void onFileClick(DataFileActivity activity, View view) {
        // The current material id is stored in MaterialStore before the exam screen opens, and the
        // same id and name also travel in the bundle.
        MaterialStore.setCurrentMaterialId(activity.material.getMatuid());
        Bundle bundle = new Bundle();
        bundle.putLong("Extras.Matid", activity.material.getMatuid());
        bundle.putString("Extras.Mat_Title", activity.material.getMatname());
        activity.openActivityWithBundle(DataExaminationActivity.class, bundle);
    }

    @Override
    public void onProgress(int progress) {
        showDownloadProgress(progress);
    }

    @Override
    public void onDownloaded(File file) {
        // The progress dialog is closed before the reader opens; the reader gets fileName as its
        // title and the absolute path of the file the downloader produced.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }

        Bundle bundle = new Bundle();
        bundle.putString("extras.Title", fileName);
        bundle.putString("extras.Path", file.getAbsolutePath());
        openActivityWithBundle(PdfReaderActivity.class, bundle);
    }

    @Override
    public void onFailed() {
        showRetryDialog();
    }

    public void showDownloadProgress(int progress) {
        // Built once and made non-cancelable from back presses or outside taps; its cancel
        // listener finishes the activity.
        if (downloadDialog == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_downloading_layout, null);
            downloadDialog = new AlertDialog.Builder(this)
                    .setTitle("")
                    .setView(dialogView)
                    .create();
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);

            downloadDialog.setOnCancelListener(DataFileCancelListener.create(this));
        }

        ProgressBar pb = (ProgressBar) dialogView.findViewById(R.id.pb);
        TextView loadingTextView = (TextView) dialogView.findViewById(R.id.loadingTextView);
        // Each update rewrites the percentage text (progress 40 shows 正在加载 40%) and calls show
        // again, which keeps an already visible dialog on screen.
        loadingTextView.setText("正在加载 " + progress + "%");
        downloadDialog.show();
    }

    static void onCancel(DataFileActivity activity, DialogInterface dialogInterface) {
        activity.finish();
    }

    public void showRetryDialog() {

        // The retry dialog is created once and cannot be dismissed by back presses or outside
        // taps, so the user must choose retry or cancel.
        if (retryDialog == null) {
            retryDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.download_fail_retry_label))
                    .setPositiveButton(getString(R.string.download_retry_label),DataFileDialogPositiveListener.create(this))
                    .setNegativeButton(getString(R.string.cancel_label),DataFileDialogNegativeListener.create(this))
                    .create();
            retryDialog.setCanceledOnTouchOutside(false);
            retryDialog.setCancelable(false);
        }
        retryDialog.show();
    }

    static void onPositiveClick(DataFileActivity activity, DialogInterface dialogInterface, int which) {
        // Retry reuses the filePath from the last item click; the progress dialog, which onFailed
        // does not close, keeps receiving progress updates.
        activity.downloadFile();
        activity.retryDialog.dismiss();
    }

    static void onNegativeClick(DataFileActivity activity, DialogInterface dialogInterface, int which) {
        if (activity.downloadDialog != null) {
            activity.downloadDialog.dismiss();
        }
        activity.finish();
    }

    final void downloadFile(){
        // The value FileUtils.getFileName returns for filePath is prefixed with a dot and passed
        // along with the AppConfig.DOC_DIR folder; this activity receives the callbacks.
        String suffix = FileUtils.getFileName(filePath);
        SimpleDownloader.download(this, filePath, AppConfig.DOC_DIR + "/", "." + suffix, this);
    }

    private void showOpenFileDialog(final String path) {
        PromptDialog dialog = new PromptDialog(this);

        dialog.setContent("打开文件");
        dialog.setTitle("提示");

        dialog.setOnPromptConfirmListener(DataFileActionListener.create(this,path,dialog));
        dialog.show();
    }

    static void onConfirm(DataFileActivity activity, String path, PromptDialog dialog) {
        activity.openFile(path);
        dialog.dismiss();
    }

    private void openFile(String path) {

        // Any failure, such as no installed app able to view the type, ends in a short 操作失败 toast
        // rather than a crash.
        try {
            //利用系统api打开文件
            Intent intent = new Intent();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(getFileUri(this, new File(path)), getMimeType(filePath));

            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
        }

    }

    public static String getMimeType(String filePath) {
        // Blank paths give an empty type; otherwise the type is guessed from the file extension
        // and is null when the extension is unknown.
        if (StringUtils.isBlank(filePath)) {
            return "";
        }

        return URLConnection.guessContentTypeFromName(filePath);
    }

    private static Uri getFileUri(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.zalterix.data.cloud.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

}
