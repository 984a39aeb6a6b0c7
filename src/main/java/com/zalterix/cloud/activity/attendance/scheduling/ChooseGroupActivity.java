/*
 * Lets the user pick several work groups and returns them to the calling screen. initView reads
 * the caller's earlier picks and asks WorkGroupListPresenter for all groups. onGroupList then
 * checks the rows that match those picks. Taps flip a row through toggleGroup. The save action
 * sends back the rows whose indexes are in selectedPositions. That index set and the groups list
 * are the shared state: every index refers to a position in groups.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.GroupChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.attendance.scheduling.presenter.WorkGroupListPresenter;
import com.zalterix.cloud.attendance.callback2.GroupListCallback;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChooseGroupActivity extends BaseActivity implements GroupListCallback {

    private RecyclerView recyclerView;
    GroupChoiceAdapter groupAdapter;
    private WorkGroupListPresenter presenter;
    private StateView stateView;
    /**
     * Indexes into groups of the rows currently checked; the save action reads only this set, so a
     * row's checked flag alone does not put it in the result.
     */
    HashSet<Integer> selectedPositions = new HashSet<>();
    private List<GroupListBean> groups = new ArrayList<>();
    /**
     * The caller's earlier picks from the "list" extra; only their groupuid and isEditor values
     * are read, to pre-check matching rows.
     */
    private List<GroupListBean> selectedGroups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_post_layout;
    }

    @Override
    protected void initView() {
        // Both extras must be present: getExtras() is dereferenced directly, and a null "list"
        // would make markSelectedGroups throw when it calls size().
        String title = getIntent().getExtras().getString("title");
        selectedGroups = (List<GroupListBean>) getIntent().getExtras().getSerializable("list");
        setTitleBar(title+"上班人员", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new GroupChoiceAdapter(this);
        recyclerView.setAdapter(groupAdapter);
        presenter = new WorkGroupListPresenter(this, this);
        // The answer arrives in onGroupList or onError; until then groups is empty and
        // selectedPositions holds nothing.
        presenter.loadWorkGroups();

    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onActionClick(View view) {
                // With nothing checked the screen still returns RESULT_OK, with an empty list, so
                // the caller can tell "cleared" apart from a cancelled screen.
                if (selectedPositions.size()>0) {
                    List<GroupListBean> selected = new ArrayList<>();
                    // The result follows HashSet iteration order, not list order, so picks at
                    // positions 3 and 1 may come back in either order.
                    for (Integer item : selectedPositions) {
                        selected.add(groups.get(item));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("list", (Serializable) selected);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("list", new ArrayList<GroupListBean>());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Toggle the checked state of the clicked group
        groupAdapter.setListener(ChooseGroupCheckCallback.create(this));
    }

    @Override
    public void onGroupList(List<GroupListBean> groupList) {
        // groups must be assigned before markSelectedGroups runs, because that method reads and
        // indexes this field rather than taking a parameter.
        this.groups = groupList;
        stateView.setState(StateView.STATE_HIDDEN);
        // markSelectedGroups changes the beans in place and returns the same list, so groupList
        // handed to the adapter already carries the checked flags.
        this.groups = markSelectedGroups();
        groupAdapter.addAll(groupList);
    }

    @Override
    public void onError(String mess, int status) {
        stateView.setMessage(mess);
        stateView.setState(status);

    }

    /**
     * 对数据打标
     */
    private List<GroupListBean> markSelectedGroups() {

        // Compares every earlier pick with every loaded group by groupuid. A match always gets the
        // editor flag. It is checked, and its index recorded, only when the earlier pick had
        // isEditor set. For example, a pick with isEditor false shows up unchecked and stays out
        // of the result unless the user taps it.
        for (int i = 0; i < selectedGroups.size(); i++) {
            for (int j = 0; j < groups.size(); j++) {
                GroupListBean groupListBean = groups.get(j);
                if (groupListBean.getGroupuid() == selectedGroups.get(i).getGroupuid()) {
                    if (selectedGroups.get(i).isEditor()) {
                        groupListBean.setEditor(true);
                        selectedPositions.add(j);
                        groupListBean.setChecked(true);
                    } else {
                        groupListBean.setEditor(true);
                        groupListBean.setChecked(false);
                    }

                    groups.set(j, groupListBean);
                }
            }
        }
        return groups;
    }

    /**
     * Flips one row: it is removed from selectedPositions with both flags cleared, or added with
     * both set. Unlike an unchecked match in markSelectedGroups, a row unchecked here loses its
     * editor flag. notifyDataSetChanged redraws the whole list.
     */
    static void toggleGroup(ChooseGroupActivity activity, int position) {
        if (activity.selectedPositions.contains(position)) {
            activity.selectedPositions.remove(position);
            activity.groupAdapter.getItems().get(position).setEditor(false);
            activity.groupAdapter.getItems().get(position).setChecked(false);
        } else {
            activity.selectedPositions.add(position);
            activity.groupAdapter.getItems().get(position).setEditor(true);
            activity.groupAdapter.getItems().get(position).setChecked(true);
        }
        activity.groupAdapter.notifyDataSetChanged();
    }
}
