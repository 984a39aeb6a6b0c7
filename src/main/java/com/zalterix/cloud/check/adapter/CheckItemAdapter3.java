/*
 * Binds a two-level list of check subjects and their check items, showing each subject's score
 * totals and letting the user rate each item. Each group row reads its totals from
 * CheckDataRepository. Each child row reloads its item from the repository by plan, store and
 * pcuid, then splits the item's ptvalue on "|" into per-level scores. A two-entry list gives a
 * fail/ok radio pair, and any other length gives a star bar with one star per entry. Listeners
 * built on each bind call back into confirmRevise, applyRating, openProblemDesc, saveScore,
 * setItemState and clearImages. These write to the repository, call notifyDataSetChanged and
 * refresh the hosting NewCheckStoreActivity, so the context must be that activity.
 */
package com.zalterix.cloud.check.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.NewCheckStoreActivity;
import com.zalterix.cloud.activity.check.ProblemDescActivity;
import com.zalterix.cloud.bean.check.CheckContentBean;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

import java.util.List;

/**
 * Group rows are the subject beans in groups, and children are the entries of each bean's
 * getList(). Those entries must be CheckItemBean instances, because getChildView casts them.
 */
public class CheckItemAdapter3 extends BaseExpandableListAdapter  {

    Context context;
    LayoutInflater inflater;
    /**
     * Passed unchanged to ProblemDescActivity as the "parentPosition" extra; nothing else in the
     * adapter reads it.
     */
    private int parentPosition;
    private List<CheckContentBean.ChildrenBean> groups;
    /**
     * Chooses which of the two header layouts in item_check_parent_layout a group row shows; see
     * getGroupView.
     */
    private boolean showTextLayout;
    /**
     * planId and storeId scope the repository queries behind the group header totals. Child rows
     * instead use the plan and store held on each item.
     */
    private long planId;
    private long storeId;

    public CheckItemAdapter3(Context context,int parentPosition, List<CheckContentBean.ChildrenBean> groups, boolean showTextLayout, long planId, long storeId){
        this.context = context;
        this.parentPosition = parentPosition;
        this.groups = groups;
        this.showTextLayout = showTextLayout;
        this.planId = planId;
        this.storeId = storeId;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list for a group throws NullPointerException here, while an empty list gives a
        // group with no children.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both layout visibilities are set on every bind below, so a recycled header never shows
        // the other mode's layout.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_check_parent_layout,parent,false);
        }

        TextView titleText = convertView.findViewById(R.id.checkTitleTextView);
        ImageView arrowImage = convertView.findViewById(R.id.arrowImageView);

        LinearLayout itemLayout = convertView.findViewById(R.id.itemLayout);
        TextView nameText = convertView.findViewById(R.id.checkNameTextView);
        ImageView arrowImage2 = convertView.findViewById(R.id.arrowImageView01);

        RelativeLayout grayItemLayout = convertView.findViewById(R.id.grayItemLayout);
        TextView scoreText = convertView.findViewById(R.id.checkScoreTextView);
        TextView itemText = convertView.findViewById(R.id.checkItemTextView);

        CheckContentBean.ChildrenBean bean = groups.get(groupPosition);
        // Builds "(score/max  未评项：n)". For example, one item scoring 10 of a top score of 10 plus
        // one item still at state 0 with a top score of 5 gives "(10/15  未评项：1)".
        StringBuffer text = new StringBuffer();
        text.append("(").append(getScoreSum(bean.getSbjuid()))
            .append("/").append(getMaxScoreSum(bean.getSbjuid()))
            .append("  未评项：").append(
                CheckDataRepository.countCheckItemsBySbjAndState(bean.getSbjuid(),planId,storeId,0))
            .append(")");

        // Both modes carry the same text; they differ in which container is shown and which arrow
        // image flips with isExpanded.
        if(showTextLayout){
            itemLayout.setVisibility(View.VISIBLE);
            grayItemLayout.setVisibility(View.GONE);
            scoreText.setText(text.toString());
            nameText.setText(groups.get(groupPosition).getSubjectname());
            if(isExpanded){
                arrowImage2.setImageResource(R.drawable.icon_arrow_up);
            }else {
                arrowImage2.setImageResource(R.drawable.icon_arrow_down);
            }
        }else {
            itemText.setText(text.toString());
            itemLayout.setVisibility(View.GONE);
            grayItemLayout.setVisibility(View.VISIBLE);
            titleText.setText(groups.get(groupPosition).getSubjectname());
            if(isExpanded){
                arrowImage.setImageResource(R.drawable.icon_arrow_up);
            }else {
                arrowImage.setImageResource(R.drawable.icon_arrow_down);
            }
        }
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // View lookups are done once per inflated row and cached in a holder on the view's tag;
        // recycled rows take the holder back from the tag.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_check_child_layout,parent,false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final CheckItemBean item = (CheckItemBean) groups.get(groupPosition).getList().get(childPosition);
        // The row is drawn from the repository copy rather than the list bean, so values written
        // by saveScore or setItemState appear after notifyDataSetChanged. The list bean is handed
        // to the listeners as their savedItem.
        CheckItemBean itemBean = CheckDataRepository.
                getCheckItemByPlanStoreAndPcu(item.getCheckPlanid(),item.getStoreuid(),item.getPcuid().longValue());
        // ptvalue holds one score per level separated by "|", so "0|5|10" gives three levels, and
        // the last entry is used as the top score throughout. Entries must be integers, or the
        // Integer.parseInt calls below throw NumberFormatException.
        final String[] scores = itemBean.getPtvalue().split("\\|");
        final int level = itemBean.getLevel();

        List<ImageBean> imageBeanList =  CheckDataRepository.
                getImagesByPlanStorePcu(item.getCheckPlanid(),
                        itemBean.getStoreuid(),item.getPcuid().longValue());

        // Three attached images show "×3". Whether the play icon appears depends on the first
        // image alone, by checking if it has a video URL.
        if(imageBeanList != null && imageBeanList.size() > 0){
            holder.imageNumLayout.setVisibility(View.INVISIBLE);
            holder.imageNumLayout.setVisibility(View.VISIBLE);
            holder.imageNumText.setText("×"+imageBeanList.size());

            if(StringUtils2.isBlank(imageBeanList.get(0).getVideoUrl())){
                holder.playImage.setVisibility(View.GONE);
            }else{
                holder.playImage.setVisibility(View.VISIBLE);
            }
        }else{
            holder.imageNumLayout.setVisibility(View.INVISIBLE);
        }

        // Items with isignore 0 get no toggle. Otherwise the toggle reads "重评" and is selected
        // only for a rated item with no problem text whose score differs from the top score. That
        // is the state ReviseClickListener produces through setItemState(…,1), which leaves score
        // 0.
        if(itemBean.getIsignore() == 0){
            holder.commentText.setVisibility(View.GONE);

        }else{
            holder.commentText.setVisibility(View.VISIBLE);
            if(itemBean.getState() == 1){
                if(StringUtils2.isBlank(itemBean.getProblem())){
                    if(itemBean.getScore() == Integer.parseInt(scores[scores.length-1])){
                        holder.commentText.setText("不评");
                        holder.commentText.setSelected(false);
                    }else{
                        holder.commentText.setText("重评");
                        holder.commentText.setSelected(true);
                    }
                }else{
                    // A problem text means a rated item, as ReviseClickListener treats it.
                    holder.commentText.setText("不评");
                    holder.commentText.setSelected(false);
                }
            }else{
                holder.commentText.setText("不评");
                holder.commentText.setSelected(false);

            }

            // Listeners are replaced on every bind, so a recycled row acts on the item it
            // currently shows.
            holder.commentText.setOnClickListener(
                    ReviseClickListener.create(this,itemBean,scores,holder,item));
        }

        // Two-level items use the radio pair, with level 1 mapped to fail and level 2 to ok.
        // Unrated items clear the check and show the "请评价" prompt in grey.
        if(scores.length == 2){
            holder.ratingBar.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);

            if(itemBean.getState() == 1){
                if(level == 1){
                    holder.radioGroup.check(R.id.failedRadio);
                    holder.levelText.setText("("+itemBean.getScore()+"分)");
                    holder.levelText.setTextColor(Color.parseColor("#FC5463"));
                }else if(level == 2){
                    holder.radioGroup.check(R.id.okRadio);
                    holder.levelText.setText("("+itemBean.getScore()+"分)");
                    holder.levelText.setTextColor(Color.parseColor("#FC5463"));
                }
            }else{
                holder.radioGroup.clearCheck();
                holder.levelText.setText("请评价");
                holder.levelText.setTextColor(Color.parseColor("#999999"));
            }

            holder.failedRadio.setOnClickListener(
                    FailedRadioClickListener.create(this,itemBean,scores,holder,
                            item,groupPosition, childPosition));
            
            holder.okRadio.setOnClickListener(
                    OkRadioClickListener.create(this,itemBean,scores,holder,item));

        }else{
            // Other items show one star per score entry, and the stored level is the number of
            // selected stars. Level 0 means no stars and the prompt text.
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            holder.ratingBar.setNumStars(scores.length);

            if(level != 0){
                holder.ratingBar.setCountSelected(level);
                holder.levelText.setText("("+itemBean.getScore()+"分)");
                holder.levelText.setTextColor(Color.parseColor("#FC5463"));
            }else{
                holder.ratingBar.setCountSelected(0);
                holder.levelText.setText("请评价");
                holder.levelText.setTextColor(Color.parseColor("#999999"));
            }


            holder.ratingBar.setOnRatingChangeListener(
                    ChildRatingChangeListener.create(this,itemBean,scores,holder,
                            item,groupPosition,childPosition));
        }

        holder.childTextView.setText(item.getContent());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Asks for confirmation before switching a two-level item to ok. Yes clears its images and
     * saves level 2 with the second score; no puts the radio pair back to fail. The passed bean
     * supplies only the plan, store and pcuid keys, because saveScore and clearImages reload by
     * those keys.
     */
    final void confirmRevise(final CheckItemBean item,
                             final TextView levelText,final String[] scores,
                             final RadioButton okRadio,
                             final RadioButton failedRadio){
        PickerDialogs.showScoreConfirmDialog(context, new PickerDialogs.YesNoCallback() {
            @Override
            public void onYes() {
                clearImages(item);
                levelText.setText("("+scores[1]+"分)");
                levelText.setTextColor(Color.parseColor("#FC5463"));
                saveScore(item,2,Integer.parseInt(scores[1]));
            }

            @Override
            public void onNo() {
                okRadio.setChecked(false);
                failedRadio.setChecked(true);
            }
        });
    }

    /**
     * Maps a star count to a score, then either saves it or opens the problem screen. With ptvalue
     * "0|5|10", rating 3 equals scores.length and saves score 10, asking first only if the item is
     * already rated at another level. Rating 2 gives score 5 and opens ProblemDescActivity, and
     * rating 0 gives score 0 and opens it too.
     */
    final void applyRating(final int rating, final String[] scores,
                             final CheckItemBean item, final int groupPosition,
                             final int childPosition,
                             final ZRatingBar ratingBar, final TextView levelText){
        int score = 0;
        if(rating > 0){
            score = Integer.parseInt(scores[rating-1]);
        }
        //点最高分
        if(rating == scores.length){//无问题
            if(item.getState() == 1 && item.getLevel() != rating){
                // score is assigned twice, so it is copied into a final variable for the dialog
                // callback.
                final int previousScore = score;
                PickerDialogs.showScoreConfirmDialog(context, new PickerDialogs.YesNoCallback() {
                    @Override
                    public void onYes() {
                        saveScore(item,rating, previousScore);
                        clearImages(item);
                        ratingBar.setCountSelected(rating);
                    }

                    @Override
                    public void onNo() {
                        // Declining puts the stars back to the passed bean's stored level.
                        ratingBar.setCountSelected(item.getLevel());
                    }
                });
            }else{
                saveScore(item,rating, score);
                clearImages(item);
                ratingBar.setCountSelected(rating);
            }
        }else{
            openProblemDesc(
                    item.getCheckPlanid(),
                    item.getStoreuid(),
                    item.getPcuid().longValue(),
                    groupPosition, childPosition,score,rating,item.getPtvalue());
        }
        // The label changes right away, before any dialog answer or problem-screen result arrives.
        levelText.setText("("+score+"分)");
        levelText.setTextColor(Color.parseColor("#FC5463"));
    }

    /**
     * Reloads the item by plan, store and pcuid, marks it rated (state 1) with the given level and
     * score, and blanks its image and problem text, which drops any earlier problem description.
     * The redraw and the activity refresh come after the repository write, so both read the saved
     * values.
     */
    final void saveScore(CheckItemBean item,int level,int score){
        CheckItemBean item1 = CheckDataRepository.getCheckItemByPlanStoreAndPcu(item.getCheckPlanid(),item.getStoreuid(),item.getPcuid().longValue());
        item1.setLevel(level);
        item1.setState(1);
        item1.setScore(score);
        item1.setImage("");
        item1.setProblem("");
        CheckDataRepository.updateCheckItem(item1);
        notifyDataSetChanged();
        ((NewCheckStoreActivity)context).refresh();
    }

    /**
     * Starts ProblemDescActivity with request code 1. It passes the positions, rating, score, keys
     * and ptvalue, plus the stored problem text and image so the screen can show them. Nothing is
     * saved here, and the context must be an Activity for the cast.
     */
    final void openProblemDesc(long planid, long storeuid, long itemuid,
                                 int groupPosition, int childPosition,int score,int rating,String ptvalue){
        CheckItemBean item = CheckDataRepository.
                getCheckItemByPlanStoreAndPcu(planid,storeuid,itemuid);
        Intent intent = new Intent();
        intent.putExtra("parentPosition",this.parentPosition);
        intent.putExtra("childPosition",childPosition);
        intent.putExtra("groupPosition",groupPosition);
        intent.putExtra("rating",rating);
        intent.putExtra("score",score);
        intent.putExtra("planid",planid);
        intent.putExtra("storeid",storeuid);
        intent.putExtra("pcuId",itemuid);
        intent.putExtra("ptValue",ptvalue);
        intent.putExtra("question",item.getProblem());
        intent.putExtra("imageUrl",item.getImage());
        intent.setClass(context, ProblemDescActivity.class);
        ((Activity)context).startActivityForResult(intent,1);
    }

    /**
     * Sums the last ptvalue entry of each subject item that passes ItemDonePredicate. This leaves
     * out items at state 1 with a blank problem and a non-top score. For example, passing items
     * with ptvalues "0|10" and "0|5" give 15.
     */
    private int getMaxScoreSum(long SBJUID){
        int sum = 0;
        List<CheckItemBean> subjectList = null;
        subjectList = com.annimon.stream.Stream.of(
                CheckDataRepository.getCheckItemsBySbjAndStore(
                        SBJUID,this.planId,this.storeId))
                .filter(ItemDonePredicate.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
        if(subjectList != null && subjectList.size() > 0){
            for(int i=0;i<subjectList.size();i++){
                String[] scores = subjectList.get(i).getPtvalue().split("\\|");
                sum = sum + Integer.parseInt(scores[scores.length - 1]);
            }
        }
        return sum;
    }

    /**
     * Adds every item's stored score with no filter; items reset by setItemState add 0.
     */
    private int getScoreSum(long SBJUID){
        int sum = 0;
        List<CheckItemBean> subjectList = null;
        subjectList = CheckDataRepository.getCheckItemsBySbjAndStore(SBJUID,this.planId,this.storeId);
        if(subjectList != null && subjectList.size() > 0){
            for(int i=0;i<subjectList.size();i++){
                sum = sum + subjectList.get(i).getScore();
            }
        }
        return sum;
    }

    /**
     * Clears the reloaded item's level, score, image and problem, then stores the given state.
     * ReviseClickListener passes 1 when turning the toggle to "重评" and 0 when turning it back.
     */
    final void setItemState(CheckItemBean item,int state){
        CheckItemBean item1 = CheckDataRepository.getCheckItemByPlanStoreAndPcu(item.getCheckPlanid(),item.getStoreuid(),item.getPcuid().longValue());
        item1.setLevel(0);
        item1.setState(state);
        item1.setScore(0);
        item1.setImage("");
        item1.setProblem("");
        CheckDataRepository.updateCheckItem(item1);
        notifyDataSetChanged();
        ((NewCheckStoreActivity)context).refresh();
    }

    /**
     * Hands each image stored for the item's plan, store and pcuid to ImageClearAction, which
     * rewrites it in the repository. The list is then redrawn so the image counter follows.
     */
    void clearImages(CheckItemBean item){
        //清除图片视频
        List<ImageBean> imageBeans = CheckDataRepository.getImagesByPlanStorePcu(
                item.getCheckPlanid(),
                item.getStoreuid(),
                item.getPcuid().longValue());
        if(imageBeans != null && imageBeans.size() > 0){
            com.annimon.stream.Stream.of(imageBeans).forEach(ImageClearAction.getInstance());
        }
        notifyDataSetChanged();
    }

    /**
     * Caches one child row's views; the listener classes read and change these views directly.
     */
    class ChildViewHolder{
        TextView childTextView;
        com.zalterix.cloud.widget.ratingbar.ZRatingBar ratingBar;
        TextView levelText;
        android.widget.RadioGroup radioGroup;
        android.widget.RadioButton okRadio;
        android.widget.RadioButton failedRadio;
        android.widget.FrameLayout imageNumLayout;
        TextView imageNumText;

        TextView commentText;
        ImageView playImage;

        public ChildViewHolder(View view){
            childTextView = view.findViewById(R.id.checkChildView);
            ratingBar = (com.zalterix.cloud.widget.ratingbar.ZRatingBar) view.findViewById(R.id.checkRatingBar);
            levelText = (TextView) view.findViewById(R.id.levelTextView);
            radioGroup = (android.widget.RadioGroup) view.findViewById(R.id.radioGroup);
            okRadio = (android.widget.RadioButton) view.findViewById(R.id.okRadio);
            failedRadio = (android.widget.RadioButton) view.findViewById(R.id.failedRadio);
            imageNumLayout = (android.widget.FrameLayout) view.findViewById(R.id.imageNumLayout);
            imageNumText = (TextView) view.findViewById(R.id.imageNumTextView);

            commentText = (TextView) view.findViewById(R.id.commentTextView);
            playImage = (ImageView) view.findViewById(R.id.playImageView);

        }
    }

}
