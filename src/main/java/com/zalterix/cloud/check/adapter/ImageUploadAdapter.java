/*
 * Lists pending images and uploads them through FileUploader. Binding in select mode starts
 * uploadImage for each image not already in the uploading set. An image with both a video path and
 * a video URL uploads its video after the image. A final success removes the row, passes the file
 * path to FileUtils.clearDirectory and sets the stored record's upload state to 1 by image URL.
 * Failures show a retry button that calls uploadImage again. The delete, retry and preview
 * listeners call back into the package-private members here.
 */
package com.zalterix.cloud.check.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.VideoPlayerActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.upload.FileUploader;
import com.zalterix.cloud.utils.upload.UploadInfo;
import com.zalterix.cloud.utils.upload.callback.UploadCallback;
import com.zalterix.cloud.utils.upload.target.ProgressBarTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ImageUploadAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so UploadDeleteClickListener can remove from it; positions from the adapter
     * index straight into it.
     */
    List<ImageBean> images = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;
    private boolean selectMode = false;
    /**
     * Identity-based, so two beans that are equal by equals are tracked apart. A bean is added
     * when its image upload starts and removed on failure or final success; while it is present,
     * rebinds start no new upload.
     */
    private final Set<ImageBean> uploading = Collections.newSetFromMap(new IdentityHashMap<ImageBean, Boolean>());

    public ImageUploadAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_upload_layout, parent, false);
        return new ImageHolder(view);
    }

    public void bindHolder(final ImageHolder holder, final int position) {
        final ImageBean bean = images.get(position);
        // Listeners are replaced on every bind so that they hold the bean now shown in this
        // recycled holder.
        holder.deleteView.setOnClickListener(UploadDeleteClickListener.create(this, holder, bean));
        ImageUtils.loadImage(context, bean.getFilePath(), holder.picView, R.drawable.icon_pic_load, R.drawable.icon_pic_load);
        // The play icon needs both a local video path and a video URL, the same test used for
        // chaining the video upload.
        if (StringUtils2.isBlank(bean.getVideoPath()) || StringUtils2.isBlank(bean.getVideoUrl())) {
            holder.playView.setVisibility(View.GONE);
        } else {
            holder.playView.setVisibility(View.VISIBLE);
        }
        //上传状态为0时,显示上传按钮
        if (bean.getUploadState() == 0) {
            holder.retryButton.setVisibility(View.VISIBLE);
        } else {
            holder.retryButton.setVisibility(View.GONE);
        }
        // A pcuid of -1 hides the delete icon, which also hides it for any such row between
        // uploads.
        if (bean.getPcuid() == -1) {
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
        }
        // The bind-time position is captured here and later used only as the upload's tag string.
        holder.retryButton.setOnClickListener(UploadRetryClickListener.create(this, holder, bean, position));
        // Each bind in select mode starts an upload unless one is already running for this
        // image.
        if (this.selectMode && !uploading.contains(bean)) {
            uploadImage(bean, holder, position);
        }
        holder.picView.setOnClickListener(UploadPreviewClickListener.create(this, bean, position));
    }

    /**
     * 有视频时播放视频,否则预览图片
     */
    static void onPictureClick(ImageUploadAdapter adapter, ImageBean bean, int position, View view) {
        // Plays the remote video once the stored upload state is 1, and otherwise the local file.
        if (!StringUtils2.isBlank(bean.getVideoPath()) && !StringUtils2.isBlank(bean.getVideoUrl())) {
            String videoPath = bean.getVideoPath();
            //已上传时播放网络视频,否则播放本地视频
            String path = bean.getUploadState() == 1 ? bean.getVideoUrl() : videoPath;
            VideoPlayerActivity.start(adapter.context, "视频播放", path);
        } else {
            // adapter.context must be an Activity here. Every file path is passed, in list order,
            // with the tapped position as the start index.
            ImagePreviewActivity.start((Activity) adapter.context, adapter.getFilePaths(), position);
        }
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public void setImages(List<ImageBean> images) {
        // Replaces the list reference without notifying; the caller must refresh the view.
        this.images = images;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds every row, which in select mode starts uploads for all bound images not already
        // uploading.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Public fields let the upload callbacks and the static progress methods switch the row
     * between its uploading, failed and done views.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView picView;

        public ImageView deleteView;

        public ProgressBar progressBar;

        public TextView stateView;

        public TextView failedView;

        public Button retryButton;

        public RelativeLayout barLayout;

        public ImageView playView;

        public ImageHolder(View itemView) {
            super(itemView);
            this.picView = (ImageView) itemView.findViewById(R.id.picImageView);
            this.deleteView = (ImageView) itemView.findViewById(R.id.deleteImageView);

            this.progressBar = (ProgressBar) itemView.findViewById(R.id.uploadBar);
            this.stateView = (TextView) itemView.findViewById(R.id.uploadStateView);
            this.failedView = (TextView) itemView.findViewById(R.id.uploadFailedView);
            this.retryButton = (Button) itemView.findViewById(R.id.uploadButton);
            this.barLayout = (RelativeLayout) itemView.findViewById(R.id.barLayout);

            this.playView = (ImageView) itemView.findViewById(R.id.playImageView);
        }
    }

    /**
     * Works on the stored record found by URL, not the in-memory bean; with no record found,
     * nothing changes.
     */
    private void updateUploadState(String url, int uploadState) {
        ImageBean image = CheckDataRepository.getImageByUrl(url);
        if (image == null) return;
        image.setUploadState(uploadState);
        CheckDataRepository.updateImage(image);
    }

    /**
     * Rewrites the check item's image field from the images still stored for it; the item must
     * exist, or setImage throws.
     */
    void updateCheckItemImages(long planId, long storeUid, long pcuid) {
        CheckItemBean checkItemBean = CheckDataRepository.getCheckItemByPlanStoreAndPcu(planId, storeUid, pcuid);
        String images = buildImageUrls(planId, storeUid, pcuid);
        checkItemBean.setImage(images);
        CheckDataRepository.updateCheckItem(checkItemBean);
    }

    /**
     * 生成逗号分割的图片链接
     *
     * @return
     */
    private String buildImageUrls(long mPlanId, long mStoreUid, long mPcuId) {
        List<ImageBean> images = CheckDataRepository.getImagesByPlanStorePcu(mPlanId, mStoreUid, mPcuId);
        StringBuilder builder = new StringBuilder();
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (i == (images.size() - 1)) {
                    builder.append(images.get(i).getImageUrl());
                } else {
                    builder.append(images.get(i).getImageUrl());
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * 传递文件路径集合
     */
    final ArrayList<String> getFilePaths() {
        ArrayList<String> paths = new ArrayList<String>();
        if (this.images != null && this.images.size() > 0) {
            for (int i = 0; i < this.images.size(); i++) {
                paths.add(this.images.get(i).getFilePath());
            }
        }
        return paths;
    }


    /*-------------------------上传处理-----------------------------*/

    void uploadImage(final ImageBean bean, final ImageHolder holder, final int position) {
        // The bean joins the set before the upload starts, so rebinds while it runs skip it; the
        // delete icon stays hidden until the upload ends.
        uploading.add(bean);
        holder.deleteView.setVisibility(View.GONE);
        // Uploads the local file path to the image URL as the destination, tagged with the
        // position string; progress goes to AlbumUploadProgressListener.
        FileUploader.getInstance().startUpload(new ProgressBarTarget(holder.progressBar),
                null, position + "", bean.getFilePath(), "", bean.getImageUrl(), new UploadCallback<String>() {
                    @Override
                    public void onFailure(UploadInfo info, int errorCode, String msg) {
                        // Leaving the set lets a retry or the next select-mode bind start again.
                        // The row switches to the failed view with a re-upload button ("重新上传").
                        uploading.remove(bean);
                        holder.barLayout.setVisibility(View.VISIBLE);
                        holder.failedView.setText("上传失败");
                        holder.failedView.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.stateView.setVisibility(View.GONE);
                        holder.retryButton.setVisibility(View.VISIBLE);
                        holder.deleteView.setVisibility(View.VISIBLE);
                        holder.retryButton.setText("重新上传");
                    }

                    @Override
                    public void onSuccess(UploadInfo info, String result) {
                        //上传成功后删除上传成功的图片
                        if (!StringUtils2.isBlank(bean.getVideoUrl()) && !StringUtils2.isBlank(bean.getVideoPath())) { //有视频时继续上传视频
                            // The bean stays in uploading while the video upload runs; that
                            // upload's callbacks remove it.
                            uploadVideo(bean, holder, position);
                        } else {
                            uploading.remove(bean);
                            //隐藏上传状态视图
                            holder.barLayout.setVisibility(View.GONE);
                            holder.deleteView.setVisibility(View.VISIBLE);

                            FileUtils.clearDirectory(bean.getFilePath(), false);
                            // Uses the holder's current position, since rows may have shifted
                            // since binding. With NO_POSITION the row stays, but the stored state
                            // is still set to 1.
                            int pos = holder.getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                images.remove(pos);
                                notifyItemRemoved(pos);
                                notifyItemRangeChanged(pos, images.size());
                                notifyDataSetChanged();
                            }
                            // Stored state 1 is what onPictureClick reads as uploaded; it is not
                            // 0, which bindHolder uses to show the upload button.
                            updateUploadState(bean.getImageUrl(), 1);

                        }
                    }
                }, AlbumUploadProgressListener.create(bean, holder),
                null);
    }

    /**
     * 图片上传进度,有视频时由视频上传显示进度
     */
    static void onImageUploadProgress(ImageBean bean, ImageHolder holder, long current, long total, int progress) {
        // Runs only when there is no video to chain, since the video upload's listener reports
        // progress otherwise. The percent shows as plain text, e.g. 42 shows "42".
        if (StringUtils2.isBlank(bean.getVideoUrl()) || StringUtils2.isBlank(bean.getVideoPath())) {
            holder.failedView.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.stateView.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(progress);
            holder.stateView.setText("" + progress);
            holder.deleteView.setVisibility(View.GONE);
        }
    }


    /**
     * Runs only after the image upload succeeded, sending the local video path to the video URL as
     * the destination. On failure, the record is not marked 1, and retry goes back through
     * uploadImage, which sends the image again.
     */
    private void uploadVideo(final ImageBean bean, final ImageHolder holder, final int position) {
        holder.deleteView.setVisibility(View.GONE);
        FileUploader.getInstance().startUpload(new ProgressBarTarget(holder.progressBar),
                null, position + "", bean.getVideoPath(), "", bean.getVideoUrl(), new UploadCallback<String>() {
                    @Override
                    public void onFailure(UploadInfo info, int errorCode, String msg) {
                        uploading.remove(bean);
                        holder.barLayout.setVisibility(View.VISIBLE);
                        holder.failedView.setText("上传失败");
                        holder.failedView.setVisibility(View.VISIBLE);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.stateView.setVisibility(View.GONE);
                        holder.retryButton.setVisibility(View.VISIBLE);
                        holder.deleteView.setVisibility(View.VISIBLE);
                        holder.retryButton.setText("重新上传");
                    }

                    @Override
                    public void onSuccess(UploadInfo info, String result) {
                        //隐藏上传状态视图
                        holder.barLayout.setVisibility(View.GONE);

                        holder.deleteView.setVisibility(View.VISIBLE);
                        FileUtils.clearDirectory(bean.getFilePath(), false);
                        int pos = holder.getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            images.remove(pos);
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, images.size());
                            notifyDataSetChanged();
                        }
                        uploading.remove(bean);
                        updateUploadState(bean.getImageUrl(), 1);

                    }
                }, HolderProgressListener.create(holder),
                null);
    }

    /**
     * 视频上传进度
     */
    static void onVideoUploadProgress(ImageHolder holder, long current, long total, int progress) {
        // Unlike the image progress method, this one runs unconditionally; it also keeps the
        // delete icon hidden while the video uploads.
        holder.failedView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.stateView.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(progress);
        holder.stateView.setText("" + progress);
        holder.deleteView.setVisibility(View.GONE);
    }

    /*-------------------------上传处理-----------------------------*/

}
