/*
 * Shows the user's promotion standing: a bar of job levels, the current and target total score and
 * the gap between them, the current and next wage, and one animated bar per score dimension.
 * Loading takes two steps. lazyLoad asks the presenter for job positions, and showPromotions draws
 * them and then requests the promotion info, which showPayload renders from a JSON object keyed by
 * Chinese labels. showPayload turns up to six optional dimension entries into beans, each carrying
 * its share of the summed current scores. fillScoreViews then sizes each bar relative to the
 * largest share.
 */
package com.zalterix.cloud.frgment.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.wage.CareerPathActivity;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.wage.PromotionBean;
import com.zalterix.cloud.bean.wage.PromotionScoreBean;
import com.zalterix.cloud.presenter.home.PromotionPresenter;
import com.zalterix.cloud.callback.home.PromotionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.PromotionBar;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class PromotionDataFragment extends LazyLoadFragment implements PromotionView {

    private StateView stateView;

    private TextView positionText, scoreText, gapText, currentWageText, nextWageText;

    private PromotionBar promotionBar;

    private Button careerButton;

    private LinearLayout scoreContainer;

    private PromotionPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);

        positionText = (TextView) findView(R.id.ppostionTextView);
        scoreText = (TextView) findView(R.id.pscoreTextView);
        gapText = (TextView) findView(R.id.gapTextView);

        promotionBar = (PromotionBar) findView(R.id.promotionBar);

        currentWageText = (TextView) findView(R.id.currentWageTextView);
        nextWageText = (TextView) findView(R.id.nextWageTextView);
        scoreContainer = (LinearLayout) findView(R.id.pcontainerLayout);
        careerButton = (Button) findView(R.id.careerButton);
        presenter = new PromotionPresenter(getActivity(), this);
        careerButton.setOnClickListener(PromotionDataClickListener.create(this));
    }

    @Override
    protected void lazyLoad() {
        // Only job positions are requested here; showPromotions starts the second request.
        presenter.loadJobPositions();
    }

    @Override
    public void showPayload(JSONObject jo) {
        stateView.setState(StateView.STATE_HIDDEN);
        //岗位等级
        positionText.setText(jo.getString("岗位等级"));

        //当前晋升总分
        double currentTotal = jo.getDoubleValue("综合得分");
        //晋升目标总分
        double targetTotal = jo.getDoubleValue("晋升目标综合得分");
        // The gap is the target minus the current score, shown with one decimal. For example, a
        // target of 85.7 and a current score of 70.5 show 15.2.
        gapText.setText("离目标还差" + CommonUtils.formatOneDecimal(targetTotal - currentTotal) + "分");
        //综合得分
        scoreText.setText(CommonUtils.formatOneDecimal(currentTotal));

        //当前岗位工资
        currentWageText.setText("当前岗位工资（元）:" + CommonUtils.formatMoney(jo.getDoubleValue("当前岗位工资")));

        //下一岗位工资
        nextWageText.setText("下一岗位工资（元）:" + CommonUtils.formatMoney(jo.getDoubleValue("下一岗位工资")));

        //知识、技能、评价、业绩等的得分
        List<PromotionScoreBean> list = new ArrayList<>();
        // Each of the six dimensions is added only when its key is present, in the fixed order 知识,
        // 技能, 评价, 业绩, 态度, 协作. Its target comes from the matching 晋升目标…得分 key, and fastjson's
        // getDoubleValue reads a missing key as 0.
        if (jo.containsKey("知识")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("知识").setCurrentScore(jo.getDoubleValue("知识"))
                    .setTargetScore(jo.getDoubleValue("晋升目标知识得分"));
            list.add(psb);
        }

        if (jo.containsKey("技能")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("技能").setCurrentScore(jo.getDoubleValue("技能"))
                    .setTargetScore(jo.getDoubleValue("晋升目标技能得分"));
            list.add(psb);
        }

        if (jo.containsKey("评价")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("评价").setCurrentScore(jo.getDoubleValue("评价"))
                    .setTargetScore(jo.getDoubleValue("晋升目标评价得分"));
            list.add(psb);
        }

        if (jo.containsKey("业绩")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("业绩").setCurrentScore(jo.getDoubleValue("业绩"))
                    .setTargetScore(jo.getDoubleValue("晋升目标业绩得分"));
            list.add(psb);
        }

        if (jo.containsKey("态度")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("态度").setCurrentScore(jo.getDoubleValue("态度"))
                    .setTargetScore(jo.getDoubleValue("晋升目标态度得分"));
            list.add(psb);
        }

        if (jo.containsKey("协作")) {
            PromotionScoreBean psb = new PromotionScoreBean();
            psb.setName("协作").setCurrentScore(jo.getDoubleValue("协作"))
                    .setTargetScore(jo.getDoubleValue("晋升目标协作得分"));
            list.add(psb);
        }
        // A dimension's share is its current score divided by the sum of all present current
        // scores. For example, 知识 30 and 技能 20 give shares of 0.6 and 0.4.
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total += list.get(i).getCurrentScore();
        }
        for (int i = 0; i < list.size(); i++) {
            PromotionScoreBean item = list.get(i);
            item.setTypeScale(item.getCurrentScore() / total);
        }
        // An empty list only clears the score container.
        fillScoreViews(list);//为晋升目标赋值
    }

    @Override
    public void showNotice(int state, String msg) {
        // Shows the same thing as showError; only the order of the parameters differs.
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    @Override
    public void showPromotions(List<PromotionBean> promotionList) {
        // An empty list leaves the bar as it was, but the promotion info is still requested.
        if (promotionList.size() > 0) {
            int barColor = Color.parseColor("#33CC66");
            // Post 2 gets the second colour; every other post gets the first.
            if (UserStore.getCurrentUser().getPostion() == 2) {
                barColor = Color.parseColor("#3366FF");
            }
            promotionBar.setPromotions(promotionList, barColor);
        }
        presenter.loadPromotionInfo();
    }

    @Override
    public void showError(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    /**
     * 显示知识、技能进度条
     */
    private void fillScoreViews(List<PromotionScoreBean> list) {
        // Rebuilds the container on each call. max is the largest share, so the dimension with
        // that share fills the whole available width and the others scale to it.
        scoreContainer.removeAllViews();
        double max = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTypeScale() > max) {
                max = list.get(i).getTypeScale();
            }
        }
        for (int i = 0; i < list.size(); i++) {
            final View itemView = LayoutInflater.from(getRootView().getContext()).inflate(
                    R.layout.item_promotion_score_layout, scoreContainer, false);
            final PromotionScoreBean itemBean = list.get(i);
            ((TextView) itemView.findViewById(R.id.pnameTextView)).setText(itemBean.getName());
            final View barView = itemView.findViewById(R.id.pbarTextView);
            String percentString = CommonUtils.formatOneDecimal(itemBean.getCurrentScore())
                    + "/" + CommonUtils.formatOneDecimal(itemBean.getTargetScore());
            barView.setBackgroundColor(Color.parseColor("#D7D7D7"));
            ((TextView) itemView.findViewById(R.id.ppercent)).setText(percentString);
            final double finalMax = max;
            // Widths are only known after layout, so each bar is sized in a pre-draw listener that
            // removes itself on first use. Returning false skips that frame, so the bar is not
            // drawn at its layout width first.
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int containerWidth = itemView.findViewById(R.id.pbarContainer).getWidth();
                    int minWidth = itemView.findViewById(R.id.ppercent).getWidth();
                    // The available width is the bar row minus the score label. For example, 600 −
                    // 100 = 500 px, and a share of 0.4 against a max of 0.6 gives 500 × 0.4 / 0.6,
                    // which truncates to 333 px.
                    int barWidth = containerWidth - minWidth;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) barView.getLayoutParams();
                    lp.width = (int) (barWidth * itemBean.getTypeScale() / finalMax * 100 / 100);
                    barView.setLayoutParams(lp);
                    // Posting lets the new width be laid out, so getWidth returns it. The
                    // animation then fades the bar in over 1500 ms while growing its width from 0
                    // to that value, reusing the same layout params.
                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final int width = barView.getWidth();
                            ObjectAnimator animator = ObjectAnimator.ofFloat(barView, "alpha", 0, 1).setDuration(1500);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float value = (float) animator.getAnimatedValue();
                                    lp.width = (int) (value * width);
                                    barView.setLayoutParams(lp);
                                }
                            });
                            animator.start();
                        }
                    }, 0);
                    return false;
                }
            });
            scoreContainer.addView(itemView);
        }
    }

    static void onCareerClick(PromotionDataFragment fragment, View view) {
        // Opens the career path screen with no extras.
        fragment.openActivity(CareerPathActivity.class);
    }
}
