/*
 * Assigns a batch of captured photos or videos, passed in the intent extras, to one inspection
 * item of a plan's store. initView loads that store's check items from CheckDataRepository into a
 * grouped list and a search list, and typing filters them by content. Choosing an item from either
 * list opens a confirmation dialog; confirming runs confirmAssign, tryAssign and checkAndAssign in
 * turn, which refuse on count limits, a full score, a non-rateable item or a photo/video mismatch.
 * doAssign then repoints each image to the item, rewrites the item's image list, handles pending
 * uploads and returns RESULT_OK.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.CheckItemAdapter;
import com.zalterix.cloud.check.adapter.CheckItemsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;
import com.zalterix.cloud.widget.sticky.GroupDecoration;
import com.zalterix.cloud.widget.recyclerView.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class DistributionImageActivity extends BaseActivity {

    /**
     * Extras read in initView: the plan and store as Serializable beans and the images being
     * assigned as an ArrayList<ImageBean>.
     */
    public static final String EXTRA_PLAN = "extras.plan";
    public static final String EXTRA_STORE = "extras.store";
    public static final String EXTRA_IMAGES = "extras.images";

    private CheckListBean checkPlan;
    private CheckListBean.CheckStoresBean store;
    /**
     * The images being assigned, replaced by the extra in initView; checkAndAssign reads its first
     * element to tell photos from videos.
     */
    ArrayList<ImageBean> images = new ArrayList<>();
    private ClearEditText searchEditText;
    RecyclerView recyclerView;
    ListView searchListView;
    private CheckItemsAdapter adapter;
    private GroupDecoration decoration;
    CheckItemAdapter searchAdapter;
    /**
     * Check items of this plan and store, loaded once in initView and used as the search source;
     * the grouped adapter gets CommonUtils.buildCheckContent of the same list.
     */
    private List<CheckItemBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_image_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("分配图片", true);
        this.checkPlan = (CheckListBean) this.getIntent().getExtras().getSerializable(EXTRA_PLAN);
        this.store = (CheckListBean.CheckStoresBean) this.getIntent().getExtras().getSerializable(EXTRA_STORE);
        this.images = (ArrayList<ImageBean>) this.getIntent().getExtras().getSerializable(EXTRA_IMAGES);
        this.searchEditText = (ClearEditText) findView(R.id.searchEditText);
        this.recyclerView = (RecyclerView) findView(R.id.recyclerView);
        this.searchListView = (ListView) findView(R.id.listView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The plan and store extras must both be present, since their puid and storeuid key every
        // repository query on this screen.
        this.items = CheckDataRepository.getCheckItemsByPlanAndStore(checkPlan.getPuid(), store.getStoreuid());
        this.adapter = new CheckItemsAdapter(this, CommonUtils.buildCheckContent(items), store.getStoreuid(), checkPlan.getPuid());
        this.recyclerView.setAdapter(adapter);
        // GroupDecoration takes the adapter, so it is built after the adapter.
        decoration = new GroupDecoration(this.adapter);
        this.recyclerView.addItemDecoration(decoration);
        this.recyclerView.addItemDecoration(new DividerDecoration(this));
        this.searchAdapter = new CheckItemAdapter(this);
        this.searchListView.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(DistributionImageClickListener.create(this));
        adapter.setItemListener(DistributionImageItemListener.create(this));
        searchListView.setOnItemClickListener(DistributionImageItemClickListener.create(this));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A fresh result per keystroke; for blank text it stays empty, which empties the
                // search adapter while the grouped list is shown again.
                List<CheckItemBean> result = new ArrayList<>();
                if (StringUtils2.isBlank(s)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    searchListView.setVisibility(View.VISIBLE);
                    result.clear();
                    for (CheckItemBean item : items) {
                        // Case-sensitive substring match of the typed text against the item's
                        // content.
                        if (item.getContent().contains(s)) {
                            result.add(item);
                        }
                    }
                }
                if (searchAdapter != null) {
                    searchAdapter.setItems(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEditText.setClearListener(DistributionImageSearchListener.create(this));
    }

    /**
     * Leaving through the title bar reports RESULT_OK with an empty intent, the same as a
     * successful assignment or the back key.
     */
    static void onBackClick(DistributionImageActivity activity, View view) {
        activity.setResult(RESULT_OK, new Intent());
        activity.finish();
    }

    static void onCheckItemClick(DistributionImageActivity activity, CheckItemBean item) {
        activity.showAssignDialog(item);
    }

    /**
     * Resolves the row through searchAdapter, so position indexes the filtered result rather than
     * items.
     */
    static void onSearchItemClick(DistributionImageActivity activity, AdapterView parent, View view, int position, long id) {
        CheckItemBean item = (CheckItemBean) activity.searchAdapter.getItem(position);
        if (item != null) {
            activity.showAssignDialog(item);
        }
    }

    /**
     * Restores the grouped list when the search field is cleared.
     */
    static void onSearchCleared(DistributionImageActivity activity) {
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.searchListView.setVisibility(View.GONE);
    }

    /**
     * Button order matters: index 0 is cancel, which only dismisses, and index 1 is confirm, which
     * runs confirmAssign for this item; touching outside does not close the dialog.
     */
    private void showAssignDialog(CheckItemBean item) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("确定将照片分配至：");
        dialog.setTitleColor(Color.parseColor("#508CEE"));
        dialog.setTitleGravity(Gravity.CENTER);
        dialog.setTitleSize(18);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(item.getContent());
        dialog.setContentColor(Color.parseColor("#000000"));
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setContentSize(10);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentGravity(Gravity.CENTER);
        dialog.setButtons(new String[]{"取消", "确定"});
        dialog.setButtonGravity(2);
        dialog.setButtonColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#508CEE")});
        DialogButtonListener[] listeners = new DialogButtonListener[]{
                DistributionImageDialogCallback.create(dialog),
                DistributionImageConfirmCallback.create(this, item, dialog)
        };
        dialog.setButtonListeners(listeners);
        dialog.show();
    }

    static void dismissDialog(ConfirmDialog dialog) {
        dialog.dismiss();
    }

    static void onConfirmAssign(DistributionImageActivity activity, CheckItemBean item, ConfirmDialog dialog) {
        activity.confirmAssign(item, dialog);
    }

    // 视频最多2个、图片最多5张，超出时提示，否则继续分配
    private void confirmAssign(CheckItemBean item, ConfirmDialog dialog) {
        // The item's existing media type is judged from its first attachment only. For videos, two
        // present blocks the assignment and one present allows only a single incoming file. For
        // photos, e.g. 3 existing plus 3 incoming exceeds 5, so the toast says 2 more fit, while 3
        // plus 2 proceeds. An item with no attachments goes straight to tryAssign.
        List<ImageBean> targetImages = CheckDataRepository.getImagesByPlanStorePcu(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid());
        if (targetImages != null && targetImages.size() > 0) {
            if (!StringUtils2.isBlank(targetImages.get(0).getVideoUrl())) {
                if (targetImages.size() >= 2) {
                    Toast.makeText(this, "最多只能分配2个视频", Toast.LENGTH_SHORT).show();
                } else if (targetImages.size() == 1) {
                    if (images.size() > 1) {
                        Toast.makeText(this, "只能再分配1个视频", Toast.LENGTH_SHORT).show();
                    } else {
                        tryAssign(item);
                    }
                }
            } else if (targetImages.size() >= 5) {
                Toast.makeText(this, "最多只能分配5张图片", Toast.LENGTH_SHORT).show();
            } else if (targetImages.size() + images.size() > 5) {
                Toast.makeText(this, "最多分配5张图片,还能分配" + (5 - targetImages.size()) + "张图片",
                        Toast.LENGTH_SHORT).show();
            } else {
                tryAssign(item);
            }
        } else {
            tryAssign(item);
        }
        // Dismissed whatever the outcome, including after a successful assignment has already
        // called finish.
        dialog.dismiss();
    }

    /**
     * Reloads the target item from the repository rather than using the tapped bean, so score,
     * state and problem are read from stored data.
     */
    final void tryAssign(CheckItemBean item) {
        CheckItemBean targetCheckItem = CheckDataRepository
                .getCheckItemByPlanStoreAndPcu(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid());
        List<ImageBean> targetImages = CheckDataRepository.getImagesByPlanStorePcu(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid());
        // The maximum score is the last '|'-separated segment of ptvalue, e.g. "0|1|2|3" gives 3;
        // a non-numeric last segment makes parseInt throw NumberFormatException.
        String[] values = targetCheckItem.getPtvalue().split("\\|");//分数名称集合
        String topType = values[values.length - 1];//分数最大值
        int maxIndex = Integer.parseInt(topType);//满分分数
        if (targetCheckItem.getScore() == maxIndex) {//该项要分配的相片的巡检项为满分项就提示
            Toast.makeText(this, "满分项不可再分配图片", Toast.LENGTH_SHORT).show();
        } else if (targetCheckItem.getState() == 1 && targetCheckItem.getIsignore() == 1) {
            if (StringUtils2.isBlank(targetCheckItem.getProblem())) {
                if (targetCheckItem.getScore() != maxIndex) {
                    Toast.makeText(this, "该巡检项已设置不可评", Toast.LENGTH_SHORT).show();
                }
            } else {
                checkAndAssign(targetImages, targetCheckItem);
            }
        } else {
            checkAndAssign(targetImages, targetCheckItem);
        }
    }

    /**
     * Keeps an item's attachments to one media type by comparing the first existing file with the
     * first incoming one: photos may only join photos and videos only videos. It reads
     * images.get(0), so the incoming list needs at least one element whenever the item already has
     * media.
     */
    private void checkAndAssign(List<ImageBean> targetImages, CheckItemBean targetCheckItem) {
        if (targetImages != null && targetImages.size() > 0) {
            if (StringUtils2.isBlank(targetImages.get(0).getVideoUrl())) {
                if (StringUtils2.isBlank(images.get(0).getVideoUrl())) {
                    doAssign(targetCheckItem);
                } else {
                    Toast.makeText(this, "只能继续分配图片(最多共5张)", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (StringUtils2.isBlank(images.get(0).getVideoUrl())) {
                    Toast.makeText(this, "只能继续分配视频(最多共2个)", Toast.LENGTH_SHORT).show();


                } else {
                    doAssign(targetCheckItem);
                }
            }
        } else {
            doAssign(targetCheckItem);
        }
    }


    /**
     * Order matters: images are repointed to the item first, so buildImageUrls, called from
     * saveAssignment, finds them under their new keys.
     */
    private void doAssign(CheckItemBean targetCheckItem) {
        updateImageDistribution(targetCheckItem);
        saveAssignment(targetCheckItem);


        Stream.of(images).forEach(DistributionImageConsumer.create(this));
        Toast.makeText(this, "分配成功", Toast.LENGTH_SHORT).show();
        Intent backIntent = new Intent();
        this.setResult(RESULT_OK, backIntent);
        this.finish();
    }

    /**
     * Only images with upload state 0 are uploaded; uploadImage sets 1 on success and 0 on
     * failure, so a failed image stays eligible here.
     */
    static void uploadIfPending(DistributionImageActivity activity, ImageBean image) {
        if (image.getUploadState() == 0) {
            activity.uploadImage(image.getImageUrl(), image.getFilePath());
        }
    }

    /**
     * Writes the rebuilt comma-separated URL list into the image field of a freshly loaded copy of
     * the item, then saves it.
     */
    private void saveAssignment(CheckItemBean targetCheckItem) {
        CheckItemBean checkItem = CheckDataRepository.getCheckItemByPlanStoreAndPcu(
                targetCheckItem.getCheckPlanid(), targetCheckItem.getStoreuid(), targetCheckItem.getPcuid());
        checkItem.setImage(buildImageUrls(targetCheckItem.getCheckPlanid(), targetCheckItem.getStoreuid(), targetCheckItem.getPcuid()));
        CheckDataRepository.updateCheckItem(checkItem);
    }


    private void updateImageDistribution(CheckItemBean targetCheckItem) {
        Stream.of(images).forEach(DistributionItemImageConsumer.create(targetCheckItem));
    }

    /**
     * Loads the stored record by URL and rewrites its plan, store and pcuid keys to the target
     * item; the record is used without a null check, so one must exist for each URL.
     */
    static void moveImage(CheckItemBean targetCheckItem, ImageBean image) {
        ImageBean storedImage = CheckDataRepository.getImageByUrl(image.getImageUrl());
        storedImage.setCheckPlanId(targetCheckItem.getCheckPlanid());
        storedImage.setStoreuid(targetCheckItem.getStoreuid());
        storedImage.setPcuid(targetCheckItem.getPcuid());
        CheckDataRepository.updateImage(storedImage);
    }

    /**
     * Joins the URLs of all images keyed to the item with commas and no trailing comma, e.g. a.jpg
     * and b.jpg give "a.jpg,b.jpg"; with none found nothing is appended.
     */
    private String buildImageUrls(long puid, long storeUid, long pcuid) {
        List<ImageBean> itemImgs = CheckDataRepository.getImagesByPlanStorePcu(puid, storeUid, pcuid);
        StringBuilder sb = new StringBuilder();
        if (itemImgs != null && itemImgs.size() > 0) {
            for (int i = 0; i < itemImgs.size(); i++) {
                if (i == itemImgs.size() - 1) {
                    sb.append(itemImgs.get(i).getImageUrl());
                } else {
                    sb.append(itemImgs.get(i).getImageUrl());
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Uploads asynchronously through CommonUtils.uploadFile; on success the local path is cleared
     * with FileUtils.clearDirectory before the state is set to 1, and on failure the state is set
     * back to 0.
     */
    private void uploadImage(final String imageUrl, final String filePath) {
        CommonUtils.uploadFile(imageUrl, filePath, new CommonUtils.UploadCallback() {
            @Override
            public void onSuccess(String key) {
                FileUtils.clearDirectory(filePath, false);
                setUploadState(imageUrl, 1);
            }

            @Override
            public void onFailure() {
                setUploadState(imageUrl, 0);
            }
        });
    }

    /**
     * Looks the image up again by URL, since the upload callback arrives later; a missing record
     * is skipped.
     */
    private void setUploadState(String imageUrl, int state) {
        ImageBean image = CheckDataRepository.getImageByUrl(imageUrl);
        if (image != null) {
            image.setUploadState(state);
            CheckDataRepository.updateImage(image);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports RESULT_OK and finishes, then still passes the key on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent backIntent = new Intent();
            this.setResult(RESULT_OK, backIntent);
            this.finish();
        }
        return super.onKeyDown(keyCode, event);

    }

}
