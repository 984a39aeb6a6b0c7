/*
 * Lets the user pick job responsibilities from a list. The presenter loads all responsibilities
 * into showAbilities, which marks those already chosen, as passed in the intent, and records their
 * positions in checkedPositions. toggleChecked keeps that set and each bean's checked flag in
 * step. The title-bar "确定" action turns the set into beans and returns them as the result.
 */
package com.zalterix.cloud.activity.employee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.ChoosePostAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;
import com.zalterix.cloud.callback.staff.AbilityListView;
import com.zalterix.cloud.employee.presenter.EmployeeBitityPresenter;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 岗位职责
 */

public class EmployeeBititiesActivtiy extends BaseActivity implements AbilityListView{


    private StateView stateView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycleView;
    ChoosePostAdapter adapter;
    private EmployeeBitityPresenter presenter;

    /**
     * Adapter positions of checked items; as a set, it holds each position at most once.
     */
    HashSet<Integer> checkedPositions = new HashSet<>();

    /**
     * Replaced in initView by the list passed in the intent under "list".
     */
    private List<EmployeeBilitiesBean> selectedList =new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("岗位职责",true);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycleView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        // Pull-to-refresh and load-more are both off, so the list is loaded once.
        refreshLayout.setEnabled(false);
        refreshRecycleView.setHasLoadMore(false);

        refreshRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoosePostAdapter(this);
        refreshRecycleView.setAdapter(adapter);

        presenter = new EmployeeBitityPresenter(this,this);
        presenter.loadBitities();

        //已经选中的岗位职责
        selectedList = (List<EmployeeBilitiesBean>) getIntent().getExtras().getSerializable("list");

    }

    @Override
    protected void initData() {
        titleBar.setAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {

                //选中答案集合
                if(checkedPositions.size()>0&&adapter.getItems().size()>0){
                    List<EmployeeBilitiesBean> list = new ArrayList<>();
                    Iterator<Integer> iterator =checkedPositions.iterator();
                    // HashSet iteration order is not list order, so the returned beans may come
                    // back in any order.
                    while (iterator.hasNext()){
                        list.add(adapter.getItems().get(iterator.next()));
                    }

                    //将选中的答案集合发送到上个页面中
                    Intent intent = new Intent();
                    // Sent back under "extras.Info" with RESULT_OK; the ArrayList is passed as
                    // Serializable.
                    intent.putExtra("extras.Info",(Serializable)list);
                    setResult(RESULT_OK,intent);
                    finish();

                }else{
                    Toast.makeText(EmployeeBititiesActivtiy.this, "请选择岗位职责", Toast.LENGTH_SHORT).show();
                }

            }
        });

        adapter.setListener(EmployeeBititiesListener.create(this));
    }

    //切换该位置岗位职责的选中状态
    static void toggleChecked(EmployeeBititiesActivtiy activtiy, int i) {
        // Example: tapping position 2 while it is in the set removes it and clears that bean's
        // flag, and a second tap adds it back and sets the flag.
        if (activtiy.checkedPositions.contains(i)) {
            activtiy.checkedPositions.remove(i);
            ((EmployeeBilitiesBean) activtiy.adapter.getItems().get(i)).setChecked(false);
        } else {
            activtiy.checkedPositions.add(i);
            ((EmployeeBilitiesBean) activtiy.adapter.getItems().get(i)).setChecked(true);
        }
    }


    @Override
    public void showAbilities(List<EmployeeBilitiesBean> abilities) {

        //其中已经选择的设置为选中状态并放到集合里
        for (int i=0;i<selectedList.size();i++){
            for(int j=0;j<abilities.size();j++){
                EmployeeBilitiesBean bean = abilities.get(j);
                if(selectedList.get(i).getBluid()==bean.getBluid()){
                    bean.setChecked(true);
                    checkedPositions.add(j);
                    abilities.set(j,bean);
                }
            }
        }
        // The state view is hidden before the items are added, so the list shows once data
        // arrives.
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(abilities);
    }

    @Override
    public void showError(String message,int state) {
        stateView.setMessage(message);
        stateView.setState(state);
    }
}
