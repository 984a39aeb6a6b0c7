/*
 * Screen for creating a work group from the clerks passed in the intent. It shows those clerks as
 * a choosable list and lets the user pick a store on a separate chooser screen. On save it sends
 * the group name, a store id and the chosen clerks' user ids to AddWorkGroupApi. Selection lives
 * in selectedPositions, which ClerkToggleListener flips and the save action reads to pick items
 * out of the adapter. The GroupView callbacks end the flow: hideLoading shows a success toast,
 * sets RESULT_OK and finishes, while showMessage only shows the text and dismisses the loading
 * dialog.
 */
package com.zalterix.cloud.activity.employee.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.ClerkChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.callback.staff.group.GroupView;
import com.zalterix.cloud.workgroup.api.AddWorkGroupApi;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AddGroupActivity extends BaseActivity implements GroupView {

    EditText groupNameView;

    private TextView storeNameView;
    private RecyclerView recyclerView;
    private StateView stateView;

    /**
     * Null until a store comes back from the chooser; save then falls back to the "sp_storeid"
     * preference.
     */
    private StoreBean selectedStore;
    ClerkChoiceAdapter adapter;

    /**
     * Positions into the adapter's item list. A LinkedHashSet keeps each position once and in tap
     * order, so clerks are sent in the order they were chosen.
     */
    LinkedHashSet<Integer> selectedPositions = new LinkedHashSet<>();
    /**
     * Read from the intent extras and may be null or empty, which shows the empty state instead of
     * the list.
     */
    private List<ClerkBean> clerks;
    /**
     * Extras key for the Serializable clerk list; MemberGroupListActivity puts its ungrouped
     * clerks under it.
     */
    public static final String EXTRAS_CLERK_LIST = "extras.clerkList";

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_add_group_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("添加分组", true);
        // getExtras() is dereferenced directly, so callers must always start this screen with a
        // bundle; the cast is unchecked.
        clerks = (List<ClerkBean>) getIntent().getExtras().getSerializable(EXTRAS_CLERK_LIST);

        storeNameView = (TextView) findView(R.id.storeNameTextView);
        groupNameView = (EditText) findView(R.id.groupNameTextView);

        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        presenter = new AddWorkGroupApi(this, this);

        adapter = new ClerkChoiceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        if (clerks != null && clerks.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            adapter.setItems(clerks);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无人员");
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onClick(View v) {
                String name = groupNameView.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces is rejected here too.
                if (StringUtils2.isBlank(name)) {
                    Toast.makeText(AddGroupActivity.this, "请输入分组名称", Toast.LENGTH_SHORT).show();
                } else {
                    List<ClerkBean> selectedList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray();
                    // With nothing selected, jsonArray stays empty and the group is still created,
                    // with no members.
                    if (selectedPositions.size() > 0) {
                        for (Integer position : selectedPositions) {
                            // Positions index the adapter's current items, so they are valid only
                            // while that list is unchanged.
                            selectedList.add((ClerkBean) adapter.getItems().get(position));
                        }

                        com.annimon.stream.Stream.of(selectedList).forEach(ClerkAddCallback.create(jsonArray));
                    }

                    showLoading("添加中...");
                    // Store id: the chosen store's uid if any, else the saved preference; e.g. no
                    // store picked and a preference of 12 gives addGroup(12, name, array).
                    presenter.addGroup(selectedStore != null ? selectedStore.getStoreuid() : SpUtils.getLong("sp_storeid"), name, jsonArray);
                }
            }
        });

        // Opens the store chooser with request code 0; the choice arrives in onActivityResult.
        storeNameView.setOnClickListener(StoreChooseClickListener.create(this));

        adapter.setListener(ClerkToggleListener.create(this));
    }

    /**
     * Appends one object holding only the clerk's user id; a clerk with useruid 7 adds
     * {"useruid":7}.
     */
    static void addClerk(JSONArray jsonArray, ClerkBean clerk) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("useruid", clerk.getUseruid());
        jsonArray.add(jsonObject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result that carries data is read as a store
        // choice.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                selectedStore = (StoreBean) data.getSerializableExtra("extras.StoreInfo");
                storeNameView.setText(selectedStore.getStorename());
            }
        }
    }

    AddWorkGroupApi presenter;


    @Override
    public void hideLoading() {
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        this.setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}
