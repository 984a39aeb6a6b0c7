/*
 * Shows an employee list grouped into sections. initView builds a local list of four sample
 * contacts, runs buildIndex to record where each group starts, then gives that index to a
 * SectionDecoration next to a divider decoration. The decoration reads the same sectionIndex map,
 * so the map must be filled before it is drawn.
 */
package com.zalterix.cloud.activity.employee;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EmptyPlaceholder;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.EmContactBean;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.RecyclerDividerDecoration;
import com.zalterix.cloud.widget.recyclerView.decoration.SectionDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 员工组织架构
 */
public class EmContantListActivtiy extends BaseActivity{

    private RecyclerView recyclerView;
    private EmptyPlaceholder adapter;

    /**
     * Maps the list position where a group starts to that group's sort letters; LinkedHashMap
     * keeps insertion order, which here is ascending position.
     */
    private LinkedHashMap<Integer, String> sectionIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_contact_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("员工组织架构",true);
        recyclerView = (RecyclerView) findView(R.id.swipeMenuView);

        List<EmContactBean> list = new ArrayList<>();
        sectionIndex = new LinkedHashMap<>();

        EmContactBean bean = new EmContactBean();
        bean.setName("李四");
        EmContactBean bean1 = new EmContactBean();
        bean1.setName("张三");
        EmContactBean bean2 = new EmContactBean();
        bean2.setName("点击");
        EmContactBean bean3 = new EmContactBean();
        bean3.setName("都");
        list.add(bean);
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);

        // Filled before the decorations are added, because SectionDecoration receives this map.
        buildIndex(list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.addItemDecoration( new RecyclerDividerDecoration(this, 0, 1, Color.parseColor("#E2E2E2"), ScreenUtils.dpToPx(this,10)));

        //分组
        recyclerView.addItemDecoration(new SectionDecoration(this,sectionIndex));

        // Replaces the layout manager set earlier with an explicitly vertical, non-reversed one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {

    }

    /**
     * 建立索引
     * @param list
     */
    private void buildIndex(List<EmContactBean> list) {
        // Cleared first so a second call does not keep section starts from an earlier list.
        sectionIndex.clear();

        // An empty list leaves the map empty, so no section headers are recorded.
        if (list.size() == 0)
            return;

        // Example: sort letters A, a, B give {0:A, 2:B}. The comparison ignores case, so "a" after
        // "A" starts no new group. Every element needs non-null sort letters, or equalsIgnoreCase
        // throws.
        addIndex(0, list.get(0).getSortLetters());
        for (int i = 1; i < list.size(); i++) {
            if (!list.get(i - 1).getSortLetters().equalsIgnoreCase(list.get(i).getSortLetters()))
                addIndex(i, list.get(i).getSortLetters());
        }
    }

    private void addIndex(int i, String s) {
        sectionIndex.put(i, s); //以 索引id(i)-s 的形式添加到LinkedHashMap
    }
}
