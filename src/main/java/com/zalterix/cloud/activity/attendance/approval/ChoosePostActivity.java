/*
 * Shows a fixed list of two posts with ids 0 and 1, pre-checks the ones passed in the "list"
 * extra, lets the user toggle them, and returns the checked posts as "postList". checkedPositions
 * holds the adapter positions of checked posts and is kept in step with each PostBean's checked
 * flag by initView and handleSelect.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.PostChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.PostBean;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChoosePostActivity extends BaseActivity {

    private RecyclerView recyclerView;
    PostChoiceAdapter adapter;
    List<PostBean> postList = new ArrayList<>();
    HashSet<Integer> checkedPositions = new HashSet<>();
    private List<PostBean> selectedPosts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_post_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择申请岗位", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostChoiceAdapter(this);
        recyclerView.setAdapter(adapter);

        postList.add(new PostBean(0, "店员"));
        postList.add(new PostBean(1, "店长"));

        // The caller must pass a "list" extra, since its size is read without a null check.
        // Matching is by id, so a passed post with id 1 checks position 1, and ids other than 0
        // and 1 are ignored.
        selectedPosts = (List<PostBean>) getIntent().getExtras().getSerializable("list");
        for (int i = 0; i < selectedPosts.size(); i++) {
            for (int j = 0; j < postList.size(); j++) {
                PostBean bean = postList.get(j);
                if (selectedPosts.get(i).getId() == bean.getId()) {
                    bean.setChecked(true);
                    postList.set(j, bean);
                    checkedPositions.add(j);
                }
            }
        }

        adapter.addAll(postList);
    }

    @Override
    protected void initData() {
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                // Confirm does nothing when no post is checked; otherwise the result order follows
                // HashSet iteration over positions, not the order in which posts were checked.
                if (checkedPositions.size() > 0) {
                    List<PostBean> temp = new ArrayList<>();
                    for (Integer position : checkedPositions) {
                        temp.add(postList.get(position));
                    }

                    Intent intent = new Intent();
                    intent.putExtra("postList", (Serializable) temp);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter.setListener(ChoosePostItemListener.create(this));
    }

    /**
     * Toggles one position in both the bean flag and checkedPositions, then redraws the whole
     * list.
     */
    static void handleSelect(ChoosePostActivity activity, int position) {
        if (activity.checkedPositions.contains(position)) {
            activity.postList.get(position).setChecked(false);
            activity.checkedPositions.remove(position);
        } else {
            activity.postList.get(position).setChecked(true);
            activity.checkedPositions.add(position);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
