/*
 * Lists the order templates passed in with the store and filters them by name as the user types.
 * The next-step button opens BillGoodsListActivity as a report for the selected template.
 * selectedIndex points into the adapter's current, possibly filtered, items, so it is reset to -1
 * whenever those items change and on every resume.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bill.adapter.TemplateAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.BillStoreBean;
import com.zalterix.cloud.bean.bill.TemplateBean;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报货模板列表
 */
public class BillTemplateActivity extends BaseActivity {


    /**
     * Extra keys for a serializable BillStoreBean and a serializable List<TemplateBean>.
     */
    public static final String EXTRA_STORE = "extras.Store";
    public static final String EXTRA_TEMPLATE = "extras.template";


    private ClearEditText searchEdit;
    private RecyclerView recyclerView;
    private StateView stateView;
    private Button nextStepButton;

    TemplateAdapter templateAdapter;
    BillStoreBean store;//门店信息
    private List<TemplateBean> templates;
    /**
     * Position in templateAdapter's current items; -1 means nothing is chosen.
     */
    int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_template_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("门店报货", true);
        searchEdit = findView(R.id.searchEdit);
        stateView = findView(R.id.stateView);
        recyclerView = findView(R.id.recyclerView);
        nextStepButton = findView(R.id.nextStepButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        templateAdapter = new TemplateAdapter(this);
        recyclerView.setAdapter(templateAdapter);
        searchEdit.setHint("输入名称进行搜索");
        //门店信息
        store = (BillStoreBean) getIntent().getExtras().getSerializable(EXTRA_STORE);
        //模板信息
        templates = (List<TemplateBean>) getIntent().getExtras().getSerializable(EXTRA_TEMPLATE);
        templateAdapter.addAll(templates);//全部模板
    }

    @Override
    protected void initData() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                List<TemplateBean> filter = new ArrayList<>();
                if (StringUtils2.isBlank(charSequence)) {
                    filter = templates;
                } else {
                    filter.clear();
                    for (TemplateBean bean : templates) {
                        if (bean.getObtname().contains(charSequence)) {
                            filter.add(bean);
                        }
                    }
                }
                if (templateAdapter != null) {
                    templateAdapter.setItems(filter);
                    selectedIndex = -1;
                    templateAdapter.setSelectedPosition(selectedIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        templateAdapter.setOnItemClickListener(BillTemplateItemChildClickListener.create(this));
        //下一步
        nextStepButton.setOnClickListener(BillTemplateClickListener.create(this));

    }

    /**
     * Only records the position; navigation waits for the next-step button.
     */
    static void onTemplateItemClick(BillTemplateActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedIndex = position;
        activity.templateAdapter.setSelectedPosition(position);
    }

    /**
     * Without a selection only a toast is shown. Otherwise the template id is read from the
     * adapter's current items at selectedIndex, so it matches the filtered row that was tapped.
     * The store's id, name and franchisee id travel as BillGoodsListActivity extras along with
     * TYPE_REPORT.
     */
    static void onTemplateViewClick(BillTemplateActivity activity, View view) {
        if (activity.selectedIndex == -1) {
            Toast.makeText(activity, "请选择报货模板", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(BillGoodsListActivity.EXTRA_TYPE, BillGoodsListActivity.TYPE_REPORT);
            bundle.putInt(BillGoodsListActivity.EXTRA_TEMPLATE_ID,
                    ((TemplateBean) activity.templateAdapter.getItems().get(activity.selectedIndex)).getObtuid());
            bundle.putInt(BillGoodsListActivity.EXTRA_STORE_ID, activity.store.getStoreuid());
            bundle.putString(BillGoodsListActivity.EXTRA_STORE_NAME, activity.store.getStorename());
            bundle.putInt(BillGoodsListActivity.EXTRA_FRAN_UID, activity.store.getFranuid());
            activity.openActivity(BillGoodsListActivity.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (templateAdapter != null) {
            selectedIndex = -1;
            templateAdapter.setSelectedPosition(selectedIndex);
        }

    }


}
