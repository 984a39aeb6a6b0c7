/*
 * Builds review pages for a finished exam, one per question. instantiateItem takes the prebuilt
 * page view at the same index and fills in the question number, type label, text, correct answer,
 * the user's answer and the analysis. It then attaches an AnswerOptionAdapter2 whose checked
 * states mark the options the user chose. The page count follows the question list while the views
 * come from pageViews, so the two lists are matched by index and pageViews must be at least as
 * long. destroyItem only detaches a view, so the same view object is filled again when its page
 * returns.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.bean.examination.OptionBean;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;

public class ExamPagerAdapter extends PagerAdapter {

    private List<View> pageViews;
    private List<ExamScoreDetailBean.QuestionsBean> questions;
    /**
     * Holds the page most recently built and is read only inside instantiateItem.
     */
    private View currentView;
    private Context context;

    public ExamPagerAdapter(Context context, List<View> pageViews, List<ExamScoreDetailBean.QuestionsBean> questions) {
        this.context = context;
        this.pageViews = pageViews;
        this.questions = questions;
    }

    @Override
    public int getCount() {
        // A null question list yields zero pages instead of failing.
        return this.questions==null?0:this.questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is identified by its view object, which is what instantiateItem returns.
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only removed from the container, so pageViews can supply the same instance
        // again.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PageHolder holder = new PageHolder();
        currentView = pageViews.get(position);
        holder.topicTypeView = (TextView) currentView.findViewById(R.id.topicTypeTextView);
        holder.topicNumView = (TextView) currentView.findViewById(R.id.topicNumTextView);
        holder.topicView = (TextView) currentView.findViewById(R.id.topicTextView);
        holder.answerListView = (NoScrollListView) currentView.findViewById(R.id.answerListView);
        holder.rightAnswerView = (TextView) currentView.findViewById(R.id.itemRightAnswerView);
        holder.myAnswerView = (TextView) currentView.findViewById(R.id.itemMyAnswerView);
        holder.analysisView = (TextView) currentView.findViewById(R.id.analysisTextView);
        // The format string receives three values: the total, the 1-based current number, and the
        // total again. For the third of ten questions it gets 10, 3, 10.
        String examTotal = String.format(context.getString(R.string.topic_num_label),
                questions.size(), position + 1, questions.size());
        holder.topicNumView.setText(Html.fromHtml(examTotal));
        final ExamScoreDetailBean.QuestionsBean bean = questions.get(position);
        String analysis = String.format(context.getString(R.string.answer_analysis_label), bean.getAnsweranalysis());
        holder.analysisView.setText(Html.fromHtml(analysis));

        // The adapter starts with every option unchecked, and the loop below marks the user's
        // choices before the adapter is attached.
        final AnswerOptionAdapter2 optionAdapter = new AnswerOptionAdapter2(context, bean.getOptions());
        int questType = bean.getQuesttype();
        // Type values other than 1, 2 and 3 leave the label with whatever text the reused view
        // already had.
        if (questType == 1) {//单选
            holder.topicTypeView.setText("【单选题】");
        } else if (questType == 2) {//多选
            holder.topicTypeView.setText("【多选题】");
        } else if (questType == 3) {//判断
            holder.topicTypeView.setText("【判断题】");
        }

        holder.topicView.setText(position + 1 + "." + bean.getSubject());
        holder.rightAnswerView.setText(bean.getCorrectanswer());
        holder.myAnswerView.setText(bean.getAnswer());
        //判断是否有已选的选项
        String answer = bean.getAnswer();
        if (!StringUtils2.isBlank(answer)) {
            // Splitting on the empty string breaks the answer into single characters, so "AC" is
            // compared as "A" and "C". An option code longer than one character can therefore
            // never match.
            String[] anChars = answer.split("");
            //遍历所有选项
            for (int j = 0; j < bean.getOptions().size(); j++) {
                OptionBean optionBean = bean.getOptions().get(j);
                //遍历已选项循环
                for (int i = 0; i < anChars.length; i++) {
                    // An option matched by more than one character is simply set to true again.
                    if (optionBean.getCode().equals(anChars[i])) {
                        optionAdapter.getCheckedStates().put(j, true);
                    }
                }
            }
        }
        // The adapter is attached after the marking, so the first render already shows the chosen
        // options.
        holder.answerListView.setAdapter(optionAdapter);
        container.addView(currentView);
        return currentView;
    }

    private class PageHolder {
        private TextView topicTypeView;
        private TextView topicNumView;
        private TextView topicView;
        private NoScrollListView answerListView;
        //正确答案
        private TextView rightAnswerView;
        //我的答案
        private TextView myAnswerView;
        //题目解析
        private TextView analysisView;
    }

}
