/*
 * Shows the user's career path: initView asks CareerPathPresenter to load it, and the presenter
 * answers through the CareerPathView callbacks. showCareerPath fills the join-date header and
 * hands CareerPathAdapter the server items, optionally led by an entry built from rtime;
 * showPathError shows the presenter's state tag and message.
 */
package com.zalterix.cloud.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.wage.CareerPathAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.wage.CareerPathBean;
import com.zalterix.cloud.callback.wage.CareerPathView;
import com.zalterix.cloud.presenter.wage.CareerPathPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

import java.util.LinkedList;
import java.util.List;

/**
 * 个人职业之路
 */

public class CareerPathActivity extends BaseActivity implements CareerPathView {

    private StateView stateView;
    private TextView timeView;
    private TextView enNameView;
    private RecyclerView recyclerView;
    private CareerPathPresenter presenter;
    private CareerPathAdapter pathAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grow_raod_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("我的职业之路", true);
        timeView = (TextView) findView(R.id.timeTextView);
        enNameView = (TextView) findView(R.id.enNameTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new CareerPathPresenter(this, this);
        presenter.loadCareerPath();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCareerPath(CareerPathBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        // When jtime is present, e.g. 2019-03-05 becomes 从2019年03月05日加入, shown beside the current
        // user's enterprise name; a blank jtime hides both header views instead.
        if (!StringUtils2.isBlank(bean.getJtime())) {
            timeView.setText("从" + DateUtils.convertDateFormat(bean.getJtime(), "yyyy-MM-dd", "yyyy年MM月dd日") + "加入");
            enNameView.setText(UserStore.getCurrentUser().getEntname());
        } else {
            timeView.setVisibility(View.GONE);
            enNameView.setVisibility(View.GONE);
        }
        List<CareerPathBean.ItemsBean> items = bean.getItems();
        // A LinkedList is used so the extra entry can be put at the head.
        LinkedList<CareerPathBean.ItemsBean> list = new LinkedList<>();
        if (items != null && items.size() > 0) {
            list.addAll(items);
            // A non-blank rtime adds an entry of type -1 that carries rtime as its use time and
            // the current user's uid, and places it before all server items.
            if (!StringUtils2.isBlank(bean.getRtime())) {
                CareerPathBean.ItemsBean item = new CareerPathBean.ItemsBean();
                item.setType(-1);
                item.setUsetime(bean.getRtime());
                item.setUseruid(UserStore.getCurrentUser().getUseruid());
                list.addFirst(item);
            }
        } else {
            // With no items, the same type -1 entry becomes the only element; if rtime is also
            // blank, the adapter gets an empty list.
            if (!StringUtils2.isBlank(bean.getRtime())) {
                CareerPathBean.ItemsBean item = new CareerPathBean.ItemsBean();
                item.setType(-1);
                item.setUsetime(bean.getRtime());
                item.setUseruid(UserStore.getCurrentUser().getUseruid());
                list.add(0, item);
            }
        }
        // Each call creates a new adapter instead of updating the previous one.
        pathAdapter = new CareerPathAdapter(this, list);
        recyclerView.setAdapter(pathAdapter);
    }

    @Override
    public void showPathError(int tag, String msg) {
        stateView.setState(tag);
        stateView.setMessage(msg);
    }
}
