/*
 * Drives the photo and video grid of a check: up to maxCount image tiles, followed by one add slot
 * while there is room. Binding a tile starts uploading its image, and its video after that, and
 * records the outcome through CheckDataRepository. Small listener objects attached at bind time
 * send clicks and progress reports back to the static handlers here, which update the holder or
 * the images list. A delete removes the tile, moves the image's stored record to pcuid -2 and
 * rewrites the check item's image URL list.
 */
package com.zalterix.cloud.check.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.VideoPlayerActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.upload.FileUploader;
import com.zalterix.cloud.utils.upload.UploadInfo;
import com.zalterix.cloud.utils.upload.callback.UploadCallback;
import com.zalterix.cloud.utils.upload.target.ProgressBarTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicGridAdapter extends RecyclerView.Adapter {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;

    private LayoutInflater inflater;
    CameraCallback cameraCallback;
    Context context;

    /**
     * The add slot is shown only while images holds fewer than this many entries; the value is 5
     * unless setMaxCount changes it.
     */
    private int maxCount = 5;
    /**
     * setImages replaces this list with the caller's own list and getImages returns it, so both
     * sides see the same removals and replacements.
     */
    List<ImageBean> images=new ArrayList<>();

    public PicGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCameraCallback(CameraCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    /**
     * viewType is ignored: every holder gets the same layout, which contains both the add slot and
     * an image tile.
     */
    public PicViewHolder createPicHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_add_pic_layout, parent, false);
        return new PicViewHolder(view);
    }

    public void bindPicHolder(final PicViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // The add slot sits at position images.size(), so a position above 0 here is also the
        // image count. For example, 3 images with maxCount 5 shows "3/5"; with no images the slot
        // prompts to tap for a photo or video.
        if (type == TYPE_ADD) {
            holder.cameraLayout.setVisibility(View.VISIBLE);
            if (position > 0) {
                holder.cameraText.setText(position + "/" + maxCount);
            } else if (position == 0) {
                holder.cameraText.setText("点击拍照/视频");
            }
            holder.cameraLayout.setOnClickListener(CameraClickListener.create(this));
        } else {
            ImageBean data = images.get(position);
            holder.cameraLayout.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(PicDeleteClickListener.create(this,holder,data));
            holder.picView.setOnClickListener(ImagePreviewClickListener.create(this,data,position));

            // The thumbnail prefers the local file. It falls back to the image URL when the path
            // is blank or no file exists there, as happens after a successful upload deletes it.
            String iconPath=data.getFilePath();
            boolean isBlank=StringUtils2.isBlank(iconPath);
            if (isBlank) {
                iconPath=data.getImageUrl();
            } else {
                File file=new File(iconPath);
                if (!file.exists()) {
                    iconPath=data.getImageUrl();
                }
            }

            ImageUtils.loadImage(context,iconPath,holder.picView,R.drawable.icon_pic_load,R.drawable.icon_pic_load);

            if (data.getUploadState()==0) {
                holder.uploadFailedView.setText("上传失败");
            } else {
                holder.uploadFailedView.setText("上传成功");
            }

            // The play icon appears only when both the video URL and the local video path are
            // non-blank.
            if (StringUtils2.isBlank(data.getVideoUrl()) || StringUtils2.isBlank(data.getVideoPath())) {
                holder.playView.setVisibility(View.GONE);
            } else {
                holder.playView.setVisibility(View.VISIBLE);
            }

            holder.uploadLayout.setVisibility(View.VISIBLE);
            holder.uploadFailedView.setVisibility(View.VISIBLE);
            holder.uploadBar.setVisibility(View.GONE);
            holder.uploadStateView.setVisibility(View.GONE);
            // Starts an upload only when the repository has no record for the image URL, whatever
            // state such a record holds.
            if (!isUploaded(data.getImageUrl())) {
                FileUploader.getInstance().startUpload(
                        new ProgressBarTarget(holder.uploadBar), null, position + "",
                        data.getFilePath(), "", data.getImageUrl(),
                        new UploadCallback<String>() {

                            // A failed image upload shows the failed label and stores state 0 for
                            // the bean; its video, if any, is never started.
                            @Override
                            public void onFailure(UploadInfo uploadInfo, int errorCode, String msgInfo) {
                                holder.uploadFailedView.setText("上传失败");
                                holder.uploadFailedView.setVisibility(View.VISIBLE);
                                holder.uploadBar.setVisibility(View.GONE);
                                holder.uploadStateView.setVisibility(View.GONE);
                                saveUploadState(data,0);
                            }

                            @Override
                            public void onSuccess(UploadInfo uploadInfo, String response) {
                                LogUtil.info("PicGridAdapter---" + data.getImageUrl());
                                // With no video path the tile is finished here. Otherwise it stays
                                // in progress, and uploadVideo chains the video upload, which
                                // records the final state.
                                if(StringUtils2.isBlank(data.getVideoPath())) {
                                    holder.uploadFailedView.setText("上传成功");
                                    holder.uploadFailedView.setVisibility(View.VISIBLE);
                                    holder.uploadBar.setVisibility(View.GONE);
                                    data.setUploadState(1);
                                    int index=images.indexOf(data);
                                    if (index!=-1) {
                                        images.set(index,data);
                                    }
                                    holder.uploadStateView.setVisibility(View.GONE);
                                    saveUploadState(data,1);
                                    FileUtils.deleteFile(data.getFilePath(), false);
                                }else
                                {
                                    uploadVideo(holder,data,position);
                                }

                            }
                        }, ImageUploadProgressListener.create(data,holder),
                        null);
            }
        }
    }

    /**
     * Calls the callback with no null check, so setCameraCallback must have run before the add
     * slot can be clicked.
     */
    static void onCameraLayoutClick(PicGridAdapter adapter, View view) {
        adapter.cameraCallback.onCameraClick();
    }

    static void onDeleteClick(PicGridAdapter adapter, PicViewHolder holder, ImageBean bean, View view) {
        // Uses the holder's current adapter position instead of the bound one, because earlier
        // deletes shift tiles. A value of -1 means the holder has no position, and then nothing
        // happens.
        int position=holder.getAdapterPosition();
        if (position !=-1) {
            adapter.images.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position,adapter.images.size());
            adapter.notifyDataSetChanged();
            adapter.moveToUploaded(bean);
        }
    }

    static void onPictureClick(PicGridAdapter adapter, ImageBean bean, int position, View view) {
        // A tile counts as a video only when both its local video path and its video URL are
        // non-blank. It plays the URL once the upload state is 1 and the local file otherwise.
        if (!StringUtils2.isBlank(bean.getVideoPath()) && !StringUtils2.isBlank(bean.getVideoUrl())) {
            String videoPath = bean.getVideoPath();
            String videoSource = bean.getUploadState() == 1 ? bean.getVideoUrl() : videoPath;
            VideoPlayerActivity.start(adapter.context, "视频播放", videoSource);
        } else {
            // Otherwise builds preview paths for the images and opens the preview at the tapped
            // position. The adapter's context must be an Activity, or the cast throws
            // ClassCastException.
            ArrayList<String> paths = new ArrayList<>();
            Stream.of(adapter.images).forEach(ImageListCallback.create(bean, paths));
            ImagePreviewActivity.start((Activity) adapter.context, paths, position);
        }
    }

    // Adds either the local file or the uploaded URL of an image, depending on that image's state
    static void collectPreviewPath(ImageBean bean, ArrayList list, ImageBean item) {
        // State 0, which saveUploadState stores after a failed upload, picks the local file; every
        // other state picks the image URL.
        if (item.getUploadState() == 0) {
            list.add(item.getFilePath());
        } else {
            list.add(item.getImageUrl());
        }
    }

    static void onImageUploadProgress(ImageBean bean, PicViewHolder holder, long uploadedLength, long totalLength,
            int progress) {
        // Only tiles without a video path show this progress; a tile with a video path shows the
        // video upload's progress through onVideoUploadProgress instead.
        if (StringUtils2.isBlank(bean.getVideoPath())) {
            holder.uploadFailedView.setVisibility(View.GONE);
            holder.uploadBar.setVisibility(View.VISIBLE);
            holder.uploadStateView.setVisibility(View.VISIBLE);
            holder.uploadBar.setProgress(progress);
            holder.uploadStateView.setText("" + progress);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setImages(List<ImageBean> images) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // Adds one item for the add slot while below maxCount: 3 images with maxCount 5 give 4
        // items, while 5 images give just 5 tiles and no add slot.
        return images.size() < maxCount ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isCameraPosition(position) ? TYPE_ADD : TYPE_IMAGE;
    }

    private boolean isCameraPosition(int position) {
        // Both branches yield images.size(), so the add slot is the position right after the last
        // image.
        return position == (images.size() == 0 ? 0 : images.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPicHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindPicHolder((PicViewHolder) viewHolder, i);
    }

    public class PicViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout imageLayout;
        private ImageView picView;
        private ImageView deleteView;
        private TextView cameraText;
        private RelativeLayout cameraLayout;
        private ProgressBar uploadBar;
        private TextView uploadStateView;
        private TextView uploadFailedView;
        private RelativeLayout uploadLayout;
        private ImageView playView;


        public PicViewHolder(View itemView) {
            super(itemView);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.imageLayout);
            picView = (ImageView) itemView.findViewById(R.id.picImageView);
            deleteView = (ImageView) itemView.findViewById(R.id.deleteImageView);
            cameraText = (TextView) itemView.findViewById(R.id.cameraTextView);
            cameraLayout = (RelativeLayout) itemView.findViewById(R.id.cameraLayout);
            uploadBar = (ProgressBar) itemView.findViewById(R.id.uploadBar);
            uploadStateView = (TextView) itemView.findViewById(R.id.uploadStateView);
            uploadFailedView = (TextView) itemView.findViewById(R.id.uploadFailedView);
            uploadLayout = (RelativeLayout) itemView.findViewById(R.id.uploadLayout);
            playView=(ImageView) itemView.findViewById(R.id.playImageView);
        }
    }

    /**
     * Implemented by the host; onCameraLayoutClick calls onCameraClick on each tap of the add
     * slot.
     */
    public interface CameraCallback {

        public void onCameraClick();
    }

    /**
     * Stamps the current user's uid and the given state onto the in-memory bean, then hands the
     * bean to saveImageIfAbsent.
     */
    private void saveUploadState(ImageBean bean,int state) {
        bean.setUserid(UserStore.getCurrentUser().getUseruid());
        bean.setUploadState(state);
        CheckDataRepository.saveImageIfAbsent(bean);
    }

    private boolean isUploaded(String imageUrl) {
        ImageBean bean=CheckDataRepository.getImageByUrl(imageUrl);
        return bean != null;
    }


    /**
     * After a deletion, moves the image's stored record, if any, to pcuid -2 and then rewrites the
     * comma-joined image URLs of the check item, if any (a reply's images belong to none).
     */
    private void moveToUploaded(ImageBean bean) {
        //更新上传表
        ImageBean data = CheckDataRepository.getImageByUrl(bean.getImageUrl());
        // data is the repository's own record. It takes the plan and store from the deleted bean
        // before being moved to pcuid -2.
        if (data != null) {
            data.setCheckPlanId(bean.getCheckPlanId());
            data.setStoreuid(bean.getStoreuid());
            data.setPcuid(Long.valueOf(-2));
            CheckDataRepository.updateImage(data);
        }
        //更新选项表
        CheckItemBean checkItem = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanId(), bean.getStoreuid(), bean.getPcuid());
        // The image record is updated first, so the URL list rebuilt next comes from a query run
        // after that change.
        if (checkItem != null) {
            checkItem.setImage(joinImageUrls(bean));
            CheckDataRepository.updateCheckItem(checkItem);
        }
    }

    /**
     * Joins the image URLs stored for the bean's plan, store and pcuid with commas, so a, b and c
     * give "a,b,c". A null or empty result gives an empty string.
     */
    private String joinImageUrls(ImageBean bean) {
        List<ImageBean> images=CheckDataRepository.getImagesByPlanStorePcu(bean.getCheckPlanId(),bean.getStoreuid(),bean.getPcuid());
        StringBuilder imageUrls=new StringBuilder();
        if (images!=null && images.size()>0) {
            for (int i=0;i<images.size();i++) {
                if (i==(images.size()-1)) {
                    imageUrls.append(images.get(i).getImageUrl());
                } else {
                    imageUrls.append(images.get(i).getImageUrl());
                    imageUrls.append(",");
                }
            }
        }
        return imageUrls.toString();
    }

    public List<ImageBean> getImages() {
        return images;
    }

    /**
     * Runs only after the tile's image upload succeeded and the bean has a video path. It uploads
     * the local video to the video URL and records the tile's single upload state.
     */
    private void uploadVideo(PicViewHolder holder,ImageBean data,int position) {
        FileUploader.getInstance().startUpload(
                new ProgressBarTarget(holder.uploadBar), null, position + "",
                data.getVideoPath(), "", data.getVideoUrl(),
                new UploadCallback<String>() {

                    @Override
                    public void onFailure(UploadInfo uploadInfo, int errorCode, String msgInfo) {
                        // A failed video stores state 0 for the whole bean even though its image
                        // upload succeeded.
                        holder.uploadFailedView.setText("上传失败");
                        holder.uploadFailedView.setVisibility(View.VISIBLE);
                        holder.uploadBar.setVisibility(View.GONE);
                        holder.uploadStateView.setVisibility(View.GONE);
                        saveUploadState(data,0);
                    }

                    @Override
                    public void onSuccess(UploadInfo uploadInfo, String response) {
                        LogUtil.info("PicGridAdapter---" + data.getImageUrl());
                        holder.uploadFailedView.setText("上传成功");
                        holder.uploadFailedView.setVisibility(View.VISIBLE);
                        holder.uploadBar.setVisibility(View.GONE);
                        data.setUploadState(1);
                        int index=images.indexOf(data);
                        if (index!=-1) {
                            images.set(index,data);
                        }
                        holder.uploadStateView.setVisibility(View.GONE);
                        saveUploadState(data,1);
                        // On success this method deletes only the image file path, not the video
                        // path.
                        FileUtils.deleteFile(data.getFilePath(), false);
                    }
                }, UploadProgressHolderListener.create(holder),
                null);
    }

    /**
     * Shows the bar and the numeric label and hides the result label for any tile, with no
     * video-path check, unlike onImageUploadProgress.
     */
    static void onVideoUploadProgress(PicViewHolder holder, long uploadedLength, long totalLength, int progress) {
        holder.uploadFailedView.setVisibility(View.GONE);
        holder.uploadBar.setVisibility(View.VISIBLE);
        holder.uploadStateView.setVisibility(View.VISIBLE);
        holder.uploadBar.setProgress(progress);
        holder.uploadStateView.setText("" + progress);
    }
}
