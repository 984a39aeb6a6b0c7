/*
 * Shows one card per target category, each holding the top entries of that category's ranking list
 * and, optionally, the viewer's own rank and completion taken from a shared summary bean. The
 * outer recycler adapter maps card positions 0 to 5 to fixed category titles and summary fields,
 * then builds a fresh inner list adapter over that card's list. The inner adapter shows at most
 * three rows and picks medal images or ranking numbers from the limit value. Taps on a card's more
 * area go through SingleRankMoreClickListener to the package-visible listener.
 */
package com.zalterix.cloud.target.rank;

import android.content.Context;
import android.graphics.Color;
import android.support.percent.PercentLinearLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.StoreSingleAllTgRankingListBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;

public class SingleStoreTargetRankAdapter extends BaseRecyclerAdapter<List<StoreMuliTgRankingBean>> {

    private int mode;  //1 不显示我的排名信息，其他值显示
    /**
     * Summary bean holding the personal ranking and completion for each category; it is read only
     * when mode is not 1, and only for card positions 0 to 5.
     */
    private StoreSingleAllTgRankingListBean data;
    /**
     * Passed unchanged to every inner list adapter, where 0 selects medal images and any other
     * value shows each bean's ranking number.
     */
    private int limit;

    public SingleStoreTargetRankAdapter(Context ctx, int mode, StoreSingleAllTgRankingListBean data, int limit) {
        super(ctx);
        this.mode = mode;
        this.data = data;
        this.limit = limit;
    }

    @Override
    public void convert(BaseViewHolder holder, List<List<StoreMuliTgRankingBean>> item, int position) {
        // Card position alone picks the title and the summary getters: 0 uses sale_, 1 member_, 2
        // exam_, 3 eval_, 4 kq_ and 5 rqd_. The outer list must follow this order. For position 6
        // or higher the title stays empty and the personal rank block is neither shown, hidden nor
        // filled.
        String title = "";
        if(position == 0){
            title = "销售目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                // The ranking is substituted into the target_my_rank_label string resource with
                // String.format and then parsed as HTML, so the resource can style the number.
                // Completion goes through formatOneDecimal with a percent sign appended.
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getSale_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getSale_mulcomplete()) + "%");
            }
        }else if(position == 1){
            title = "会员目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getMember_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getMember_mulcomplete()) + "%");
            }
        }else if(position == 2){
            title = "考核目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getExam_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getExam_mulcomplete()) + "%");
            }
        }else if(position == 3){
            title = "评价目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getEval_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getEval_mulcomplete()) + "%");
            }
        }else if (position == 4){
            title = "出勤目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getKq_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getKq_mulcomplete()) + "%");
            }
        }else if(position == 5){
            title = "融洽度目标";
            if(mode == 1){
                holder.setVisible(R.id.myRankLayout,false);
            }else{
                holder.setVisible(R.id.myRankLayout,true);
                holder.setText2(R.id.rankTextView,Html.fromHtml(String.format(context.getResources().getString(R.string.target_my_rank_label), data.getRqd_ranking())));
                holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(data.getRqd_mulcomplete()) + "%");
            }
        }
        holder.setText2(R.id.targetNameTextView,title);

        // A new inner adapter is created on every bind, so the nested list always shows
        // item.get(position) with the current limit instead of keeping an adapter from an earlier
        // card.
        NoScrollListView listView = holder.findView(R.id.listView);
        SingleRankListAdapter adapter = new SingleRankListAdapter(item.get(position),limit);
        listView.setAdapter(adapter);
        // The position captured for the more-click callback is this bind's card position, which is
        // the category index chosen above.
        holder.setOnClickListener(R.id.moreRankLayout, SingleRankMoreClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_single_layout;
    }

    /**
     * ListView adapter for one category's ranking rows, limited to the first three entries.
     */
    private class SingleRankListAdapter extends BaseAdapter{

        private List<StoreMuliTgRankingBean> items;
        private int limit;  //0 前三名显示奖牌图标，其他值显示排名数字
        private SingleRankListAdapter(List<StoreMuliTgRankingBean> items, int limit) {
            this.items = items;
            this.limit = limit;
        }

        @Override
        public int getCount() {
           // Caps the count at three: a list of 5 entries shows 3 rows, a list of 2 shows 2, and
           // an empty list shows none. items must be non-null, because size() is called on it
           // directly.
           return items.size() <=3?items.size():3;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated and its child views are cached in a SingleRankViewHolder
            // stored as the view tag. A reused view gets the cached holder back, so the
            // findViewById lookups run only once per row view.
            SingleRankViewHolder holder = null;
            if (view == null) {
                // Inflated with a null parent, so the layout parameters on the row layout's root
                // are not applied against the list.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_clerk_store_layout, null);
                holder = new SingleRankViewHolder();
                holder.itemLayout = view.findViewById(R.id.itemLayout);
                holder.rankImageView = view.findViewById(R.id.rankImageView);
                holder.nameTextView = view.findViewById(R.id.nameTextView);
                holder.completedTextView = view.findViewById(R.id.completedTextView);
                holder.rankLayout= view.findViewById(R.id.rankLayout);
                holder.rankTextView = view.findViewById(R.id.rankTextView);
                view.setTag(holder);
            } else {
                holder = (SingleRankViewHolder) view.getTag();
            }

            StoreMuliTgRankingBean bean = items.get(position);

            // Even rows are grey and odd rows white; with at most three rows that gives grey,
            // white, grey.
            if(position%2 == 0){
                holder.itemLayout.setBackgroundColor(Color.parseColor("#F1F2F6"));
            }else{
                holder.itemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            // With limit 0 every row shows a medal: position 0 the first, 1 the second, and any
            // other position the third. The third case covers position 2, since getCount never
            // exceeds three. Other limit values show the bean's own ranking through padZero, not
            // the row position.
            if(limit == 0){
                holder.rankImageView.setVisibility(View.VISIBLE);
                holder.rankLayout.setVisibility(View.GONE);
                if(position == 0){
                    holder.rankImageView.setImageResource(R.drawable.icon_rank_first);
                }else if (position == 1){
                    holder.rankImageView.setImageResource(R.drawable.icon_rank_second);
                }else {
                    holder.rankImageView.setImageResource(R.drawable.icon_rank_third);
                }
            }else{
                holder.rankImageView.setVisibility(View.GONE);
                holder.rankLayout.setVisibility(View.VISIBLE);
                holder.rankTextView.setText(DateUtils.padZero(bean.getRanking()));
            }
            holder.nameTextView.setText(bean.getStorename());
            holder.completedTextView.setText(CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");

            return view;
        }
    }

    /**
     * Caches a row's child views so that a reused row view skips the lookups.
     */
    private class SingleRankViewHolder{
        private PercentLinearLayout itemLayout;
        private ImageView rankImageView;
        private TextView nameTextView;
        private TextView completedTextView;
        private LinearLayout rankLayout;
        private TextView rankTextView;
    }

    /**
     * Callback for taps on a card's more area, receiving the card position, which equals the
     * category index 0 to 5.
     */
    public interface OnMoreClickListener{
        void onMoreClick(int pos);
    }

    /**
     * Package-visible so that SingleRankMoreClickListener can read it at click time; null means
     * taps do nothing.
     */
    OnMoreClickListener listener;
    public void setListener(OnMoreClickListener listener) {
        this.listener = listener;
    }
}
