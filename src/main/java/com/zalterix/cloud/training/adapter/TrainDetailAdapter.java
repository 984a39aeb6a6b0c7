/*
 * Binds each training item to a detail row with content, time range and place, an optional exam
 * panel, and one operate button. The button's label and action depend on the mode and on whether
 * the logged-in user matches the uid given at construction. Taps are handed to small listener
 * classes that read this adapter's package-private callback fields and context when clicked, so
 * callbacks set after binding still take effect. List mode offers the QR, sign-in or sign-out
 * actions; detail mode offers the sign-in details button on every row.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class TrainDetailAdapter extends BaseRecyclerAdapter<TrainingInfoBean>{

    /**
     * The mode is MODE_LIST or MODE_DETAIL. Any value other than MODE_LIST gets the detail-mode
     * button in convert.
     */
    private int mode = MODE_LIST;
    /**
     * This uid is compared with the logged-in user's uid. If they are equal, the viewer is the
     * signee and sees the exam panel and the QR button; otherwise they get the sign-in and
     * sign-out buttons.
     */
    private long userUid;
    public static final int MODE_LIST = 0;
    public static final int MODE_DETAIL = 1;

    public TrainDetailAdapter(Context context,int mode,long userUid) {
        super(context);
        this.mode = mode;
        this.userUid = userUid;
    }

    /**
     * These fields are package-private so the listener classes in this package can read them when
     * a tap happens. If a field is null, the matching taps are ignored.
     */
    OnOperateListener operateListener;
    OnSignDetailListener signDetailListener;

    @Override
    public void convert(BaseViewHolder holder, List<TrainingInfoBean> datas, int position) {

        TextView operateTextView = holder.findView(R.id.operateTextView);
        RelativeLayout signSituationLayout = holder.findView(R.id.signSituationLayout);

        TrainingInfoBean item = datas.get(position);

        holder.setText2(R.id.trainTitleTextView, "培训内容：" + item.getContent());
        // Both times arrive with seconds. The start shows the full date and minutes and the end
        // shows only hours and minutes, giving the form yyyy/MM/dd HH:mm-HH:mm.
        holder.setText2(R.id.trainTimeTextView, "培训时间：" + DateUtils.convertDateFormat(item.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm") + "-" +
                DateUtils.convertDateFormat(item.getEndtime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        holder.setText2(R.id.trainAddressTextView, "培训地点：" + item.getPlace());

        //考试
        TrainingInfoBean.TrainExamBean exam = item.getExam();

        // The exam panel is shown only when the viewer is the signee, the item has an exam and its
        // examuid is nonzero. Every other case hides it explicitly, so a recycled row never keeps
        // an old panel.
        if(UserStore.getCurrentUser().getUseruid() != userUid) {
            //非签收人则不显示考试
            holder.setVisible(R.id.examLayout, false);

        }else{
            if(exam == null)
                holder.setVisible(R.id.examLayout, false);
            else {
                // An examuid of 0 is treated the same as having no exam.
                if(exam.getExamuid() == 0L)
                    holder.setVisible(R.id.examLayout, false);
                else {
                    holder.setVisible(R.id.examLayout, true);
                    holder.setText2(R.id.titleTextView, exam.getTopic());
                    // A shown exam must have ext, because the pass score is read from it directly.
                    holder.setText2(R.id.scoreTextView, "合格分数：" + exam.getExt().getPassscore());
                    // A fresh listener is attached on each bind and captures this row's item.
                    holder.setOnClickListener(R.id.examButton, ExamButtonListener.create(this, item));
                }

            }

        }

        // In list mode the signee gets the QR button and a clickable sign-situation area. Everyone
        // else gets a button chosen from their sign-in and sign-out times.
        if(mode == MODE_LIST) {

            if(UserStore.getCurrentUser().getUseruid() == userUid) {
                //签收人显示签到二维码
                holder.setVisible(R.id.arrowImageView, true);
                // Visibility is set to VISIBLE explicitly, because a recycled row may have hidden
                // this button with GONE.
                operateTextView.setVisibility(View.VISIBLE);
                operateTextView.setText("签到二维码");
                operateTextView.setBackgroundResource(R.drawable.train_blue_bg);
                operateTextView.setTextColor(Color.parseColor("#508CEE"));
                operateTextView.setOnClickListener(SignInQrListener.create(this, item));

                //签到详情
                signSituationLayout.setOnClickListener(SignDetailOpenListener.create(this, item));

            }else {
                //非签收人
                signSituationLayout.setOnClickListener(null);//签到详情页不允许点击
                // The click listener is cleared first so a recycled signee row cannot still open
                // the details.
                holder.setVisible(R.id.arrowImageView, false);//无签到状态箭头展示
                // A blank sign-in time offers sign-in. A sign-in with a blank sign-out time offers
                // sign-out. When both times are present, the button is hidden.
                if (StringUtils2.isBlank(item.getSignintime())) {
                    //待签到
                    operateTextView.setVisibility(View.VISIBLE);
                    operateTextView.setText("签到");
                    operateTextView.setBackgroundResource(R.drawable.train_blue_bg);
                    operateTextView.setTextColor(Color.parseColor("#508CEE"));
                    operateTextView.setOnClickListener(SignInListener.create(this, item));
                } else {
                    //已签到
                    if (StringUtils2.isBlank(item.getSignouttime())) {
                        //待签退
                        operateTextView.setVisibility(View.VISIBLE);
                        operateTextView.setText("签退");
                        operateTextView.setBackgroundResource(R.drawable.train_signout_bg);
                        operateTextView.setTextColor(Color.parseColor("#FF764A"));
                        // This is the only branch that uses the sign-out background and text
                        // color.
                        operateTextView.setOnClickListener(SignOutListener.create(this, item));

                    } else {
                        //无操作按钮
                        operateTextView.setVisibility(View.GONE);

                    }
                }
            }

        }else{
            //签到详情
            holder.setVisible(R.id.arrowImageView, false);
            // Detail mode skips the user check, so every row gets the sign-in details button and
            // no arrow.
            operateTextView.setVisibility(View.VISIBLE);
            operateTextView.setText("签到详情");
            operateTextView.setBackgroundResource(R.drawable.train_blue_bg);
            operateTextView.setTextColor(Color.parseColor("#508CEE"));
            operateTextView.setOnClickListener(SignDetailListener.create(this, item));

        }

    }



    @Override
    public int getLayoutId() {
        // This is the row layout; convert looks up every id it sets, including operateTextView and
        // signSituationLayout, in it.
        return R.layout.item_train_detail_layout;
    }

    /**
     * This setter can be called before or after rows are bound, because the listeners read the
     * field on each tap.
     */
    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public void setSignDetailListener(OnSignDetailListener signDetailListener) {
        this.signDetailListener = signDetailListener;
    }

    /**
     * The type is 0 for the QR action, 1 for sign-in and 2 for sign-out, as passed by the listener
     * classes.
     */
    public interface OnOperateListener{
        void onOperate(TrainingInfoBean item,int type);
    }

    /**
     * Called with the row's item when the exam button is tapped.
     */
    public interface OnSignDetailListener{
        void onSignDetail(TrainingInfoBean item);
    }
}
