package com.zalterix.cloud.utils.upload.target;

import android.view.View;
import android.widget.ProgressBar;

import com.zalterix.cloud.utils.upload.listener.UploadStatusListener;

import java.lang.ref.WeakReference;

/**
 * Shows an upload's progress in a progress bar. The bar is the identity, so a recycled row's bar
 * follows only its newest upload; once the bar is gone the target is done.
 */
public class ProgressBarTarget implements UploadStatusListener {

    private final WeakReference<ProgressBar> barRef;
    private final int id;

    public ProgressBarTarget(ProgressBar progressBar) {
        this.barRef = new WeakReference<>(progressBar);
        this.id = System.identityHashCode(progressBar);
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public boolean isDone() {
        return barRef.get() == null;
    }

    @Override
    public void onStatusChanged(int progress) {
        ProgressBar bar = barRef.get();
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    @Override
    public void onError(int errorCode) {
        ProgressBar bar = barRef.get();
        if (bar != null) {
            bar.setProgress(0);
            bar.setVisibility(View.GONE);
        }
    }
}
