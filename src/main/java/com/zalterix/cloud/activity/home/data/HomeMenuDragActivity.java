/*
 * Lets the user reorder FunctionBean entries in a three-column drag grid and saves the new order.
 * The list arrives through the FUNC_LIST_EXTRA intent extra. The confirm action turns the
 * adapter's current order into a JSON array and hands it to FunctionOrderSaver. The LoadingView
 * callbacks finish the flow: hideLoading is written as the success path, which returns the list
 * and finishes the activity, while showMessage shows a message and keeps the screen open.
 */
package com.zalterix.cloud.activity.home.data;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.HomeMenuAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.presenter.home.FunctionOrderSaver;
import com.zalterix.cloud.callback.home.LoadingView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.recyclerView.DragRecyclerView;
import com.zalterix.cloud.widget.recyclerView.RecyclerDragEvents;
import com.zalterix.cloud.widget.recyclerView.decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.List;

public class HomeMenuDragActivity extends BaseActivity implements LoadingView{

    private DragRecyclerView recyclerView;
    private List<FunctionBean> functions;
    private HomeMenuAdapter adapter;

    /**
     * The caller must store a Serializable List<FunctionBean> under this key; initView reads it
     * with no check, so a missing extra throws.
     */
    public static final String FUNC_LIST_EXTRA = "extras.funcList";

    private FunctionOrderSaver presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_menu_drag_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("数据排序", true);
        functions = (List<FunctionBean>) getIntent().getExtras().getSerializable(FUNC_LIST_EXTRA);
        recyclerView = (DragRecyclerView) findView(R.id.recyclerView);
        adapter = new HomeMenuAdapter(this);
        recyclerView.addItemDecoration(new GridSpacingDecoration());
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        presenter = new FunctionOrderSaver(this);

        // Swipe delete is also on, so the saved order covers only the items still in the adapter.
        recyclerView.setDragEnabled(true)
                .setSwipeDeleteEnabled(true)
                .setDragAdapter(adapter)
                .setDragListener(dragListener);

        adapter.setItems(functions);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View v) {
                // Reads the order as it stands after any drags and deletions, replacing the list
                // received at start.
                functions = adapter.getItems();
                JSONArray array = new JSONArray();
                for (int i = 0; i < functions.size(); i++) {
                    FunctionBean function = functions.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("fuid", function.getFuid());
                    // showorder is 1-based by position. For example, items A, B and C in that
                    // order become fuid A with 1, B with 2 and C with 3.
                    obj.put("showorder", i+1);
                    array.add(obj);
                }

                // The loading indicator is shown before save so that either callback can dismiss
                // it.
                showLoading("正在提交数据...");
                presenter.save(array);
            }
        });
    }

    RecyclerDragEvents.DragEventListener dragListener = new RecyclerDragEvents.DragEventListener() {
        @Override
        public void onItemLongClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position) {
            // Long presses on positions the adapter reports as not draggable are ignored, so those
            // items start no drag.
            if(!((HomeMenuAdapter)parent.getAdapter()).isDragEnabled(position)){
                return;
            }

            ((DragRecyclerView)parent).startDrag(position);
        }

        @Override
        public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position) {

        }
    };

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        Intent it = new Intent();
        // Returns the order read at confirm time under the "list" extra, together with RESULT_OK.
        it.putExtra("list", (Serializable)functions);
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
