/*
 * Shows an employee's promotion standing: the current grade, the overall score and the gap to the
 * target, the current and next wages, a promotion bar, and one animated bar for each score
 * dimension. Loading is a two-step chain. initView asks the presenter for job positions.
 * showPromotions fills the promotion bar and then requests the promotion info, which showPayload
 * renders. Failures are passed to showNotice or showError, and both copy the status and message
 * into the state view. The score rows are rebuilt by showScoreBars, which sizes each bar only
 * after its row has been laid out.
 */
package com.zalterix.cloud.frgment.home.data;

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
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.wage.PromotionBean;
import com.zalterix.cloud.bean.wage.PromotionScoreBean;
import com.zalterix.cloud.callback.home.PromotionView;
import com.zalterix.cloud.presenter.home.PromotionPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.PromotionBar;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class PromotionFragment extends BaseFragment implements PromotionView {

    private TextView positionTextView;
    private TextView scoreTextView;
    private TextView gapTextView;
    private PromotionBar promotionBar;
    private TextView currentWageTextView;
    private TextView nextWageTextView;
    private LinearLayout containerLayout;
    private Button careerButton;
    private PromotionPresenter promotionPresenter;
    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        positionTextView = (TextView) findView(R.id.ppostionTextView);
        scoreTextView = (TextView) findView(R.id.pscoreTextView);
        gapTextView = (TextView) findView(R.id.gapTextView);
        promotionBar = (PromotionBar) findView(R.id.promotionBar);
        currentWageTextView = (TextView) findView(R.id.currentWageTextView);
        nextWageTextView = (TextView) findView(R.id.nextWageTextView);
        containerLayout = (LinearLayout) findView(R.id.pcontainerLayout);
        careerButton = (Button) findView(R.id.careerButton);
        // The presenter reports back through this fragment's PromotionView methods, so it must
        // exist before loadData starts the chain.
        promotionPresenter = new PromotionPresenter(getActivity(), this);
        careerButton.setOnClickListener(PromotionClickListener.create(this));
        loadData();
    }

    private void loadData() {
        promotionPresenter.loadJobPositions();
    }

    @Override
    public void showPayload(JSONObject payload) {
        // A payload means the load succeeded, so the state view is hidden. fastjson's
        // getDoubleValue yields 0 for any numeric key that is absent.
        stateView.setState(StateView.STATE_HIDDEN);
        positionTextView.setText(payload.getString("岗位等级"));
        double overall = payload.getDoubleValue("综合得分");
        double targetScore = payload.getDoubleValue("晋升目标综合得分");
        // The gap is the target minus the overall score, shown with one decimal. For example,
        // target 80.7 and overall 72.5 give 8.2.
        gapTextView.setText("离目标还差" + CommonUtils.formatOneDecimal(targetScore - overall) + "分");
        scoreTextView.setText(CommonUtils.formatOneDecimal(overall));
        currentWageTextView.setText("当前岗位工资（元）:" + CommonUtils.formatMoney(payload.getDoubleValue("当前岗位工资")));
        nextWageTextView.setText("下一岗位工资（元）:" + CommonUtils.formatMoney(payload.getDoubleValue("下一岗位工资")));
        // A dimension becomes a row only when its key is present, and rows follow this fixed
        // order. Its target is read from a separate key that embeds the same name, and that target
        // reads as 0 if the key is absent.
        List<PromotionScoreBean> scoreBeans = new ArrayList<>();
        if (payload.containsKey("知识")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("知识")
                    .setCurrentScore(payload.getDoubleValue("知识"))
                    .setTargetScore(payload.getDoubleValue("晋升目标知识得分"));
            scoreBeans.add(scoreBean);
        }
        if (payload.containsKey("技能")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("技能")
                    .setCurrentScore(payload.getDoubleValue("技能"))
                    .setTargetScore(payload.getDoubleValue("晋升目标技能得分"));
            scoreBeans.add(scoreBean);
        }
        if (payload.containsKey("评价")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("评价")
                    .setCurrentScore(payload.getDoubleValue("评价"))
                    .setTargetScore(payload.getDoubleValue("晋升目标评价得分"));
            scoreBeans.add(scoreBean);
        }
        if (payload.containsKey("业绩")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("业绩")
                    .setCurrentScore(payload.getDoubleValue("业绩"))
                    .setTargetScore(payload.getDoubleValue("晋升目标业绩得分"));
            scoreBeans.add(scoreBean);
        }
        if (payload.containsKey("态度")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("态度")
                    .setCurrentScore(payload.getDoubleValue("态度"))
                    .setTargetScore(payload.getDoubleValue("晋升目标态度得分"));
            scoreBeans.add(scoreBean);
        }
        if (payload.containsKey("协作")) {
            PromotionScoreBean scoreBean = new PromotionScoreBean();
            scoreBean.setName("协作")
                    .setCurrentScore(payload.getDoubleValue("协作"))
                    .setTargetScore(payload.getDoubleValue("晋升目标协作得分"));
            scoreBeans.add(scoreBean);
        }
        // Sums the current scores of the rows built above so that each row can store its share of
        // the total. For example, scores 30 and 20 sum to 50, which gives scales 0.6 and 0.4.
        double count = 0;
        for (int i = 0; i < scoreBeans.size(); i++) {
            count += scoreBeans.get(i).getCurrentScore();
        }
        for (int i = 0; i < scoreBeans.size(); i++) {
            PromotionScoreBean scoreBean = scoreBeans.get(i);
            scoreBean.setTypeScale(scoreBean.getCurrentScore() / count);
        }
        showScoreBars(scoreBeans);
    }

    @Override
    public void showNotice(int status, String message) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    @Override
    public void showPromotions(List<PromotionBean> beans) {
        // An empty list leaves the promotion bar as it was, but the promotion info is still
        // requested below.
        if (beans.size() > 0) {
            int color = Color.parseColor("#33CC66");
            // The bar takes one colour when the user's position value is 2 and the other colour
            // for any other value.
            if (UserStore.getCurrentUser().getPostion() == 2L) {
                color = Color.parseColor("#3366FF");
            }
            promotionBar.setPromotions(beans, color);
        }
        // Requested here so that the payload is fetched only after the positions step has
        // answered, whether or not it returned any positions.
        promotionPresenter.loadPromotionInfo();
    }

    @Override
    public void showError(String message, int status) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    /**
     * Rebuilds one row per dimension in list order. Bars are scaled so that the dimension with the
     * largest share fills the available width.
     */
    private void showScoreBars(List<PromotionScoreBean> scoreBeans) {
        // Earlier rows are cleared so that a repeated payload does not add a second set of rows.
        containerLayout.removeAllViews();
        // The largest typeScale, starting from 0, becomes the divisor for every bar width below.
        double maxScale = 0;
        for (int i = 0; i < scoreBeans.size(); i++) {
            if (scoreBeans.get(i).getTypeScale() > maxScale) {
                maxScale = scoreBeans.get(i).getTypeScale();
            }
        }
        for (int i = 0; i < scoreBeans.size(); i++) {
            View itemView = LayoutInflater.from(getRootView().getContext()).inflate(R.layout.item_promotion_score_layout, containerLayout, false);
            PromotionScoreBean scoreBean = scoreBeans.get(i);
            TextView nameTextView = (TextView) itemView.findViewById(R.id.pnameTextView);
            nameTextView.setText(scoreBean.getName());
            View barView = itemView.findViewById(R.id.pbarTextView);
            // The label shows the current score, a slash, then the target score, each formatted
            // with one decimal.
            String text = CommonUtils.formatOneDecimal(scoreBean.getCurrentScore()) + "/" + CommonUtils.formatOneDecimal(scoreBean.getTargetScore());
            barView.setBackgroundColor(Color.parseColor("#D7D7D7"));
            TextView percentTextView = (TextView) itemView.findViewById(R.id.ppercent);
            percentTextView.setText(text);
            double finalMaxScale = maxScale;
            // Widths are known only after layout, so each bar is sized in a pre-draw listener. The
            // listener removes itself on its first call, so it runs once per row.
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The room for the bar is the bar container's width minus the width of the
                    // score label beside it.
                    final int countWidth = itemView.findViewById(R.id.pbarContainer).getWidth() - itemView.findViewById(R.id.ppercent).getWidth();
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) barView.getLayoutParams();
                    // The width is the room times this row's share divided by the largest share.
                    // For example, room 500 px, scale 0.4 and largest scale 0.5 give 400 px, and
                    // the row with the largest share gets the full 500.
                    layoutParams.width = (int) (countWidth * scoreBean.getTypeScale() / finalMaxScale * 100 / 100);
                    barView.setLayoutParams(layoutParams);
                    // Posted rather than run inline, so that getWidth reads the width that was
                    // just set once layout has applied it.
                    itemView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final int finalWidth = barView.getWidth();
                            // The update listener ties the width to the animated alpha. Over 1500
                            // ms the bar fades in and grows from 0 to its full width at the same
                            // time.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(barView, "alpha", 0.0f, 1.0f).setDuration(1500);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    float value = (float) animator.getAnimatedValue();
                                    layoutParams.width = (int) (value * finalWidth);
                                    barView.setLayoutParams(layoutParams);
                                }
                            });
                            animator.start();
                        }
                    }, 0);
                    // Returning false cancels this draw pass, so the row is drawn again with the
                    // new width.
                    return false;
                }
            });
            containerLayout.addView(itemView);
        }
    }

    /**
     * Package-private so that classes in this package can call it. It opens the career path screen
     * with no extras.
     */
    void handleClick(View v) {
        openActivity(CareerPathActivity.class);
    }
}
