/*
 * Renders a day's punch records as an outer list whose rows each host a NoScrollListView filled by
 * one of two inner adapters. The outer row at position 0 shows the bean's normal-shift records
 * when it has any, and otherwise its transactions. The row at position 1 shows only transactions,
 * and later rows get no inner adapter. Both inner classes inflate through the outer inflater, so
 * they only exist through an outer instance built with a Context. NormalWorkAdapter turns start
 * and end state codes into status tags, and TransactionAdapter turns a type code into a title and
 * decides whether the store lines appear.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.punch.PunchCardRecordListBean;
import com.zalterix.cloud.bean.attendance.punch.RecordInfoBean;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;

public class PunchCardRecordAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied. getCount and getView read it on every call, so changes the
     * caller makes to this list show up the next time rows are drawn.
     */
    private List<PunchCardRecordListBean> records;
    private Context context;
    /**
     * Built once from the constructor's Context and shared by this adapter and both inner adapters
     * to inflate their rows.
     */
    private LayoutInflater inflater;
    /**
     * Handed to NormalWorkAdapter when position 0 has normal records.
     */
    private String date;

    public PunchCardRecordAdapter(Context context, List<PunchCardRecordListBean> records, String date) {
        this.context = context;
        this.records = records;
        this.date = date;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is, but positions 0 and 1 still get a fresh inner adapter
        // below.
        if (view == null) {
            view = inflater.inflate(R.layout.item_punch_parent_layout, null);
        }
        PunchCardRecordListBean bean = records.get(i);
        TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
        NoScrollListView listView = (NoScrollListView) view.findViewById(R.id.listView);
        // The position, not the bean's content, selects the branch. With three beans, index 0
        // shows normal work or transactions, index 1 shows only transactions, and index 2 sets no
        // inner adapter.
        if (i == 0) {
            if (bean.getNormalList() != null && bean.getNormalList().size() > 0) {
                NormalWorkAdapter adapter = new NormalWorkAdapter(bean.getNormalList(), date);
                listView.setAdapter(adapter);
            } else if (bean.getTransactionList() != null) {
                TransactionAdapter adapter = new TransactionAdapter(bean.getTransactionList());
                listView.setAdapter(adapter);
            }
        } else if (i == 1) {
            // Unlike position 0, a null or empty transaction list leaves the inner list without a
            // new adapter.
            if (bean.getTransactionList() != null) {
                if (bean.getTransactionList().size() > 0) {
                    TransactionAdapter adapter = new TransactionAdapter(bean.getTransactionList());
                    listView.setAdapter(adapter);
                }
            }
        }
        return view;
    }

    /**
     * Non-static so it can use the outer inflater. A new instance is built each time the outer
     * getView binds position 0 with normal records.
     */
    private class NormalWorkAdapter extends BaseAdapter {

        private List<RecordInfoBean.NormalWorkBean> normalWorks;
        private String date;

        private NormalWorkAdapter(List<RecordInfoBean.NormalWorkBean> normalWorks, String date) {
            this.normalWorks = normalWorks;
            this.date = date;
        }

        @Override
        public int getCount() {
            return normalWorks.size();
        }

        @Override
        public Object getItem(int i) {
            return normalWorks.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflated with a null parent, and only when no recycled view is offered.
            if (view == null) {
                view = inflater.inflate(R.layout.item_punchcardrecord_layout, null);
            }

            RecordInfoBean.NormalWorkBean bean = normalWorks.get(i);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView workTimeTextView = (TextView) view.findViewById(R.id.workTimeTextView);
            TextView workPunchTimeTextView = (TextView) view.findViewById(R.id.workPunchTimeTextView);
            TextView endTimeTextView = (TextView) view.findViewById(R.id.endTimeTextView);
            TextView endPunchTimeTextView = (TextView) view.findViewById(R.id.endPunchTimeTextView);
            TextView supplyTextView = (TextView) view.findViewById(R.id.supplyTextView);
            TextView decreaseTextView = (TextView) view.findViewById(R.id.decreaseTextView);
            TextView punchLabelTextView = (TextView) view.findViewById(R.id.punchLabelTextView);
            TextView punchEndLabelTextView = (TextView) view.findViewById(R.id.punchEndLabelTextView);
            ImageView icon = (ImageView) view.findViewById(R.id.icon);
            ImageView icon1 = (ImageView) view.findViewById(R.id.icon1);
            // Both icons are made visible on every bind.
            icon.setVisibility(View.VISIBLE);
            icon1.setVisibility(View.VISIBLE);

            nameTextView.setText("正常排班");
            // Scheduled start and end times are wrapped in full-width parentheses, so a start of
            // 09:00 shows as （09:00）.
            workTimeTextView.setText("（" + bean.getSbsj() + "）");
            endTimeTextView.setText("（" + bean.getXbsj() + "）");

            // A blank actual start punch time hides both its label and its value. Otherwise both
            // are set visible again, which undoes a GONE left on a recycled row by an earlier
            // bean.
            if (StringUtils2.isBlank(bean.getSbdksj())) {
                punchLabelTextView.setVisibility(View.GONE);
                workPunchTimeTextView.setVisibility(View.GONE);
            } else {
                punchLabelTextView.setVisibility(View.VISIBLE);
                workPunchTimeTextView.setVisibility(View.VISIBLE);
                workPunchTimeTextView.setText("（" + bean.getSbdksj() + "）");
            }

            if (StringUtils2.isBlank(bean.getXbdksj())) {
                punchEndLabelTextView.setVisibility(View.GONE);
                endPunchTimeTextView.setVisibility(View.GONE);
            } else {
                punchEndLabelTextView.setVisibility(View.VISIBLE);
                endPunchTimeTextView.setVisibility(View.VISIBLE);
                endPunchTimeTextView.setText("（" + bean.getXbdksj() + "）");
            }

            // Start state codes 2 to 6 each show a tag in decreaseTextView, where code 2 reads as
            // late. Any other code, such as 1, hides the tag.
            if (bean.getSbstate() == 2) {
                decreaseTextView.setVisibility(View.VISIBLE);
                decreaseTextView.setText("迟到");
            } else if (bean.getSbstate() == 3) {
                decreaseTextView.setVisibility(View.VISIBLE);
                decreaseTextView.setText("未打卡");
            } else if (bean.getSbstate() == 4) {
                decreaseTextView.setVisibility(View.VISIBLE);
                decreaseTextView.setText("补签");
            } else if (bean.getSbstate() == 5) {
                decreaseTextView.setVisibility(View.VISIBLE);
                decreaseTextView.setText("减班");
            } else if (bean.getSbstate() == 6) {
                decreaseTextView.setVisibility(View.VISIBLE);
                decreaseTextView.setText("请假");
            } else {
                decreaseTextView.setVisibility(View.GONE);
            }

            // End state codes fill supplyTextView the same way, except that code 2 reads as
            // leaving early instead of late.
            if (bean.getXbstate() == 2) {
                supplyTextView.setVisibility(View.VISIBLE);
                supplyTextView.setText("早退");
            } else if (bean.getXbstate() == 3) {
                supplyTextView.setVisibility(View.VISIBLE);
                supplyTextView.setText("未打卡");
            } else if (bean.getXbstate() == 4) {
                supplyTextView.setVisibility(View.VISIBLE);
                supplyTextView.setText("补签");
            } else if (bean.getXbstate() == 5) {
                supplyTextView.setVisibility(View.VISIBLE);
                supplyTextView.setText("减班");
            } else if (bean.getXbstate() == 6) {
                supplyTextView.setVisibility(View.VISIBLE);
                supplyTextView.setText("请假");
            } else {
                supplyTextView.setVisibility(View.GONE);
            }

            return view;
        }
    }

    /**
     * Lists the transactions of one outer row. A new instance is created on each bind of a row
     * that shows transactions.
     */
    private class TransactionAdapter extends BaseAdapter {

        private List<RecordInfoBean.TransactionBean> transactions;

        private TransactionAdapter(List<RecordInfoBean.TransactionBean> transactions) {
            this.transactions = transactions;
        }

        @Override
        public int getCount() {
            return transactions.size();
        }

        @Override
        public Object getItem(int i) {
            return transactions.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_transaction_layout, null);
            }
            RecordInfoBean.TransactionBean bean = transactions.get(i);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView startTimeTextView = (TextView) view.findViewById(R.id.startTimeTextView);
            TextView storeTextView = (TextView) view.findViewById(R.id.storeTextView);
            TextView endTimeTextView = (TextView) view.findViewById(R.id.endTimeTextView);
            TextView endStoreTextView = (TextView) view.findViewById(R.id.endStoreTextView);

            // Start and end texts are set for every type, so a recycled row never keeps an earlier
            // bean's times.
            startTimeTextView.setText("开始时间（" + bean.getKssj() + "）");
            endTimeTextView.setText("结束时间（" + bean.getJssj() + "）");

            //类型 1:调班 2：加班 3：减班 4：请假
            if (bean.getType() == 1) {
                // Types 1 and 2 show the same store name on both the start and end lines, since
                // the bean carries a single store name.
                nameTextView.setText("调班");
                storeTextView.setVisibility(View.VISIBLE);
                storeTextView.setText("打卡门店（" + bean.getStorename() + "）");
                endStoreTextView.setVisibility(View.VISIBLE);
                endStoreTextView.setText("打卡门店（" + bean.getStorename() + "）");
            } else if (bean.getType() == 2) {
                nameTextView.setText("加班");
                storeTextView.setVisibility(View.VISIBLE);
                storeTextView.setText("打卡门店（" + bean.getStorename() + "）");
                endStoreTextView.setVisibility(View.VISIBLE);
                endStoreTextView.setText("打卡门店（" + bean.getStorename() + "）");
            } else if (bean.getType() == 3) {
                nameTextView.setText("减班");
                // Types 3 and 4 hide both store lines. Visibility is set on each bind, so a
                // recycled type 1 or 2 row does not keep them showing.
                storeTextView.setVisibility(View.GONE);
                endStoreTextView.setVisibility(View.GONE);
            } else if (bean.getType() == 4) {
                nameTextView.setText("请假");
                storeTextView.setVisibility(View.GONE);
                endStoreTextView.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
