/*
 * Shows the photos and videos stored for one check plan and store in a three-column grid. It lets
 * the user capture new ones, preview them, and send one entry or a batch to a distribution screen.
 * initView reads the plan and store from intent extras and loads the entries from
 * CheckDataRepository into the shared images list. initData wires the adapter callbacks and two
 * buttons, whose static handlers act on this activity's fields. A capture result is compressed
 * with Luban and stored by saveCompressedImage; a distribution result leaves batch mode and
 * reloads the list.
 */
package com.zalterix.cloud.activity.check;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.ImagePreviewActivity;
import com.zalterix.cloud.activity.comm.TakePhotoActivity;
import com.zalterix.cloud.activity.comm.VideoPlayerActivity;
import com.zalterix.cloud.check.adapter.ImageSelectorAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.DividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ImageSelectorActivtiy extends BaseActivity{

    TextView rightTextView;
    private RecyclerView recyclerView;
    private StateView stateView;
    Button takeButton;
    ImageSelectorAdapter imageAdapter;
    CheckListBean checkPlan;
    CheckListBean.CheckStoresBean checkStore;
    /**
     * False means an item click opens the player or preview; true means the adapter is in select
     * mode and the right text button distributes the selection. onRightClick sets it and a
     * distribution result clears it.
     */
    boolean batchMode = false;
    /**
     * Upper bound for images in one selection; videos are capped separately at two in
     * toggleSelect.
     */
    private int maxImageCount = 5;

    private static final int TAKE_PHOTO_REQUEST = 1;
    private static final int DISTRIBUTE_REQUEST = 2;


    /**
     * Random name chosen in onTakeClick and read back in onActivityResult to build the image URL,
     * so it must outlive the camera screen.
     */
    String fileName = "";
    /**
     * Written only when a capture result carries a video path; saveCompressedImage copies it into
     * the new bean.
     */
    String videoUrl = "";

    /**
     * Backing list of the grid in adapter order, so adapter positions index straight into it.
     */
    List<ImageBean> images = new ArrayList<>();

    /**
     * Kept as an ArrayList because it is passed whole as a Serializable extra.
     */
    ArrayList<ImageBean> selectedImages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_image_selector_layout;
    }

    @Override
    protected void initView() {

        titleBar.setVisibility(View.GONE);
        // The launching intent must carry both extras: the plan's puid and the store's storeuid
        // key every repository query and every saved entry.
        checkPlan = (CheckListBean)getIntent().getExtras().getSerializable("extras.plan");
        checkStore = (CheckListBean.CheckStoresBean)getIntent().getExtras().getSerializable("extras.store");


        rightTextView = (TextView)findView(R.id.rightTextView);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        stateView = (StateView)findView(R.id.stateView);
        takeButton = (Button)findView(R.id.takeButton);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext()));

        imageAdapter = new ImageSelectorAdapter(ImageSelectorActivtiy.this);
        recyclerView.setAdapter(imageAdapter);


        // The same -2L is written as pcuid in saveCompressedImage, so newly captured entries match
        // this query on reload.
        List<ImageBean>list = CheckDataRepository.getImagesByPlanStorePcu(checkPlan.getPuid(), checkStore.getStoreuid(), -2L);
        images.addAll(list);
        imageAdapter.setItems(images);

        // With no entries the state view shows an empty message instead of the grid.
        if (imageAdapter.getItems().size()<1){
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无视频或者图片");
        }else{
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }




    @Override
    protected void initData() {

        // First click enters batch mode, second click distributes the selection
        rightTextView.setOnClickListener(ImageSelectorClickListener.create(this));

        imageAdapter.setListener(new ImageSelectorAdapter.ImageActionListener() {
            @Override
            public void onSelectToggle(int position, ImageBean bean) {
                toggleSelect(position, bean);
            }

            @Override
            public void onItemClick(int position, ImageBean bean) {

                // In batch mode a plain item click does nothing; selection arrives through
                // onSelectToggle instead.
                if (!batchMode){

                    // An entry counts as a video only when both its video path and video URL are
                    // non-blank; addImagePath applies the negated test, so the two stay
                    // consistent.
                    if (!StringUtils2.isBlank(bean.getVideoPath())&&!StringUtils2.isBlank(bean.getVideoUrl())){
                        String videoPath = bean.getVideoPath();
                        VideoPlayerActivity.start(ImageSelectorActivtiy.this, "视频播放", videoPath);
                    }else {

                        ArrayList<String> list = new ArrayList<>();

                        // Collect the file paths of all entries that are not videos
                        Stream.of(images).forEach(ImageSelectorListConsumer.create(list));

                        // Map the adapter position to the index in the filtered path list
                        ArrayList<String> before = new ArrayList<>();
                        // Counting image entries before the clicked one gives its index in the
                        // preview list, e.g. images [A, video V, B] clicked at position 2 gives
                        // before [A], index 1, which is B in [A, B].
                        for (int i = 0; i < position; i++) {
                            addImagePath(before, images.get(i));
                        }

                        ImagePreviewActivity.start(ImageSelectorActivtiy.this, list, before.size());
                    }
                }

            }

            @Override
            public void onDistClick(int position, ImageBean bean) {
                // A single entry is sent under the same extra key as a batch, so the distribution
                // screen receives a list either way.
                ArrayList list = new ArrayList();
                list.add(bean);

                // The launching intent's extras already hold the plan and store, so the
                // distribution screen gets them along with the images.
                Bundle bundle = getIntent().getExtras();
                bundle.putSerializable("extras.images", list);
                openActivityForResultWithBundle(DistributionImageActivity.class, bundle, DISTRIBUTE_REQUEST);

            }
        });

        takeButton.setOnClickListener(ImageSelectorTakeClickListener.create(this));
    }

    /**
     * With batch mode off, the first click switches it on unless the grid is empty. With it on,
     * the click distributes a non-empty selection or asks the user to select something.
     */
    static void onRightClick(ImageSelectorActivtiy activity, View v) {
        if (!activity.batchMode){
            if (activity.images.size() < 1){
                Toast.makeText(activity, "暂无视频或者图片", Toast.LENGTH_SHORT).show();
            }else{
                activity.rightTextView.setText("确认");
                activity.takeButton.setVisibility(View.GONE);
                activity.imageAdapter.setSelectMode(true);
                activity.batchMode = true;
            }
        }else if (activity.selectedImages != null && activity.selectedImages.size() > 0){
            Bundle extras = activity.getIntent().getExtras();
            extras.putSerializable("extras.images", activity.selectedImages);
            activity.openActivityForResultWithBundle(DistributionImageActivity.class, extras, DISTRIBUTE_REQUEST);
        }else{
            Toast.makeText(activity, "请选择图片或者视频", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the file path only for entries that are not videos, matching the video test used in
     * onItemClick.
     */
    static void addImagePath(ArrayList<String> list, ImageBean image) {
        if (StringUtils2.isBlank(image.getVideoPath()) || StringUtils2.isBlank(image.getVideoUrl())){
            list.add(image.getFilePath());
        }
    }

    static void onTakeClick(ImageSelectorActivtiy activity, View v) {
        Bundle bundle = new Bundle();
        // Kept in a field because the camera result does not return this name, and
        // onActivityResult needs it for the image URL.
        activity.fileName = UUID.randomUUID() + ".png";
        bundle.putString("extras.fileName", activity.fileName);
        bundle.putInt("extras.features", 259);
        activity.openActivityForResultWithBundle(TakePhotoActivity.class, bundle, TAKE_PHOTO_REQUEST);
    }



    // The selection holds either only images (up to 5) or only videos (up to 2)
    private void toggleSelect(int position, ImageBean bean){

        // The first selected entry fixes whether the selection is images or videos. Removing an
        // entry is always allowed, and every rejected add returns before the adapter is touched.
        if (bean != null){

            if (selectedImages.contains(bean)){
                selectedImages.remove(bean);
            }else{

                if (selectedImages.size() > 0){

                    // Only the first entry's video URL decides the type, e.g. with one image
                    // selected, tapping a video shows a toast and adds nothing.
                    if (StringUtils2.isBlank(selectedImages.get(0).getVideoUrl())){
                        if (!StringUtils2.isBlank(bean.getVideoUrl())){
                            Toast.makeText(ImageSelectorActivtiy.this, "只能选择图片", Toast.LENGTH_SHORT).show();
                            return;
                        }else{
                            // Equality is enough because adds stop at the cap, so the size never
                            // passes maxImageCount.
                            if (maxImageCount == selectedImages.size()){
                                Toast.makeText(ImageSelectorActivtiy.this, "只能分配"+maxImageCount+"张图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }else{
                        if (StringUtils2.isBlank(bean.getVideoUrl())){
                            Toast.makeText(ImageSelectorActivtiy.this, "只能选择视频", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            if (selectedImages.size() == 2){
                                Toast.makeText(ImageSelectorActivtiy.this, "只能分配2个视频", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
                selectedImages.add(bean);
            }
            // Reached only after the list actually changed, which keeps the adapter's highlight in
            // step with selectedImages.
            imageAdapter.toggleSelected(bean);
        }
    }


    /**
     * Returns RESULT_OK with an empty intent, so the caller learns only that the screen closed.
     */
    public void back(View view){
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key ends the screen the same way as back().
        if(keyCode == KeyEvent.KEYCODE_BACK){

            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the batch mode and selection stay as they were.
        if (RESULT_OK == resultCode){

            if (requestCode == TAKE_PHOTO_REQUEST){

                stateView.setState(StateView.STATE_HIDDEN);


                // The camera screen returns the raw image path and, when a video was recorded, a
                // video path; the video extra may be absent.
                String imagePath = data.getStringExtra("image");
                String videoPath = data.getStringExtra("video");

                // Built from fileName chosen at launch, not from the returned path.
                String imageUrl = AppConfig.FileUrlBuilder.buildFileUrl(1, fileName);

                if (!StringUtils2.isBlank(videoPath)){
                    // Video URL uses the recorded file's own name, and it is stored in the field
                    // because the Luban subscriber reads it later.
                    videoUrl = AppConfig.FileUrlBuilder.buildFileUrl(2, FileUtils.getFileName(videoPath));
                }

                // Compress the captured photo, then store it as a new entry
                me.shaohui.advancedluban.Luban.compress(new File(imagePath), new File(AppConfig.PIC_DIR))
                        .asObservable().subscribe(ImageSelectorFileConsumer.create(this, imagePath, videoPath, imageUrl),

                                ImageSelectorErrorConsumer.getInstance());

            }else if (requestCode == DISTRIBUTE_REQUEST){

                // Leaves batch mode entirely and reloads from the repository, so the grid shows
                // the stored contents after distribution.
                selectedImages.clear();
                imageAdapter.setSelectMode(false);
                batchMode = false;

                rightTextView.setText("批量分配");
                takeButton.setVisibility(View.VISIBLE);

                List<ImageBean>list = CheckDataRepository.getImagesByPlanStorePcu(checkPlan.getPuid(), checkStore.getStoreuid(), -2L);

                images.clear();
                images.addAll(list);

                imageAdapter.setItems(images);

                if (imageAdapter.getItems().size()<1){
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无视频或者图片");
                }else{
                    stateView.setState(StateView.STATE_HIDDEN);
                }
            }
        }
    }

    /**
     * Runs for each compressed file Luban emits. It deletes the uncompressed capture, records the
     * compressed path, attaches the video when one was recorded, and tags the entry with this
     * plan, store and -2L so the initial query finds it. It then appends the entry to the grid and
     * saves it unless already present.
     */
    static void saveCompressedImage(ImageSelectorActivtiy activity, String imagePath, String videoPath, String imageUrl, File file) {
        LogUtil.info("Luban", "--" + file.getAbsolutePath());
        FileUtils.deleteFile(imagePath, false);
        ImageBean bean = new ImageBean();
        bean.setFilePath(file.getAbsolutePath());
        if (!StringUtils2.isBlank(videoPath)){
            bean.setVideoPath(videoPath);
            bean.setVideoUrl(activity.videoUrl);
        }
        bean.setImageUrl(imageUrl);
        bean.setCheckPlanId(activity.checkPlan.getPuid());
        bean.setStoreuid(activity.checkStore.getStoreuid());
        bean.setPcuid(-2L);
        activity.images.add(bean);
        CheckDataRepository.saveImageIfAbsent(bean);
        activity.imageAdapter.notifyDataSetChanged();
    }

    /**
     * Compression failures are only printed, so a failed capture adds no entry and shows no
     * message.
     */
    static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
