/*
 * Lists the images stored for one check plan and store with state 0, read once from
 * CheckDataRepository into a three-column grid. The title-bar action only switches the adapter
 * into select mode; nothing is uploaded in this class.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.check.adapter.ImageUploadAdapter;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends BaseActivity {

    public static final String EXTRA_CHECK_PLAN_ID = "extras.CheckPlanId";
    public static final String EXTRA_STORE_ID = "extras.Storid";

    private RecyclerView recyclerView;

    private ImageUploadAdapter adapter;
    private long checkPlanId;
    private long storeId;
    /**
     * Replaced in initView by the repository result; the adapter receives that list.
     */
    private List<ImageBean> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_image_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("未上传的图片或视频", true);

        // getExtras() must not be null; a missing key reads as 0 and is passed to the query as is.
        checkPlanId = getIntent().getExtras().getLong(EXTRA_CHECK_PLAN_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        adapter = new ImageUploadAdapter(this);

        //设置layoutManager
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this,3, OrientationHelper.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        images = CheckDataRepository.getImagesByPlanStoreAndState(checkPlanId, storeId, 0);
        adapter.setImages(images);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Each tap sets select mode to true; nothing here sets it back to false.
        titleBar.addAction(new TitleBar.TitleBarAction("全部上传") {
            @Override
            public void performAction(View view) {
                if (adapter != null) {
                    adapter.setSelectMode(true);
                }
            }
        });
    }
}
