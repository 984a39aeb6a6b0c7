/*
 * Pages through exam questions. Each page view is taken from pageViews and filled from the
 * ExamResultBean at the same index, so both lists must match in length and order. instantiateItem
 * sets the type label, numbering and options, and re-checks options found in the stored answer.
 * onAnswerItemClick updates the option adapter's checked map and an in-memory answer string, then
 * saveAnswer writes the result through ExamResultRepository.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.bean.examination.OptionBean;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * content自定义分页卡Adapter
 */
public class ExamResultPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> pageViews;
    private List<ExamResultBean> results;
    /**
     * Page position maps to the index of the option last marked as chosen. Single-choice and
     * true/false clicks use it to uncheck the previous choice.
     */
    Map<Integer, Integer> selectedIndexMap;
    /**
     * Replaced by the clicked page's option map on each answer click, so it reflects only the most
     * recently answered page.
     */
    Map<Integer, Boolean> checkedMap;
    /**
     * Overwritten by each instantiateItem call, so it holds the last page created, which may not
     * be the one on screen.
     */
    private View currentPage;
    private int position;

    public ExamResultPagerAdapter(Context context, List<View> pageViews, List<ExamResultBean> results) {
        this.context = context;
        this.pageViews = pageViews;
        this.results = results;
        checkedMap = new HashMap<Integer, Boolean>();
        selectedIndexMap = new HashMap<Integer, Integer>();
    }

    @Override
    public int getCount() {
        // The page count comes from pageViews, not results.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ResultViewHolder holder = new ResultViewHolder();
        // Page views are created beforehand and only added to the container here, then removed
        // again by destroyItem.
        currentPage = pageViews.get(position);
        ExamResultBean v = results.get(position);
        holder.typeTextView = (TextView) currentPage.findViewById(R.id.topicTypeTextView);
        holder.numTextView = (TextView) currentPage.findViewById(R.id.topicNumTextView);
        holder.titleTextView = (TextView) currentPage.findViewById(R.id.topicTextView);
        holder.countDownTextView = (TextView) currentPage.findViewById(R.id.countDownView);
        holder.answerListView = (ListView) currentPage.findViewById(R.id.answerListView);

        // Types 1, 2 and 3 get a label; any other value leaves the layout's default text in
        // typeTextView.
        int questType = v.getQuesttype();
        if (questType == 1) {
            holder.typeTextView.setText("【单选题】");
        } else if (questType == 2) {
            holder.typeTextView.setText("【多选题】");
        } else if (questType == 3) {
            holder.typeTextView.setText("【判断题】");
        }
        holder.titleTextView.setText((position + 1) + "." + v.getSubject());
        // The format receives total, current and total again; for 10 questions on index 2 that is
        // 10, 3, 10.
        holder.numTextView.setText(Html.fromHtml(String.format(context.getString(R.string.topic_num_label), results.size(), position + 1, results.size())));
        List<OptionBean> list = JsonUtils.parseList(v.getOptions(), OptionBean.class);
        final AnswerOptionAdapter adapter = new AnswerOptionAdapter(context,
                list, questType);
        String answer = v.getAnswer();
        // A one-element array lets the click handler replace the answer string for this page
        // across clicks; a blank stored answer starts as "".
        final String[] userAnswer = {StringUtils2.isBlank(answer) ? "" : answer};
        if (!StringUtils2.isBlank(answer)) {
            // Every piece of the stored answer is compared with every option code, so "AC" checks
            // the options coded A and C. selectedIndexMap keeps the index of the last match.
            String[] answers = answer.split("");
            for (int i = 0; i < list.size(); i++) {
                OptionBean option = list.get(i);
                for (int j = 0; j < answers.length; j++) {
                    if (option.getCode().equals(answers[j])) {
                        selectedIndexMap.put(position, i);
                        adapter.getCheckedMap().put(i, true);
                    }
                }
            }
        }
        holder.answerListView.setAdapter(adapter);
        //答案项点击
        holder.answerListView.setOnItemClickListener(ExamItemClickListener.create(this, position, questType, adapter, userAnswer, list, v));
        container.addView(currentPage);
        return currentPage;
    }

    /**
     * 答案项点击处理
     */
    static void onAnswerItemClick(ExamResultPagerAdapter pagerAdapter, int position, int questType,
            AnswerOptionAdapter adapter, String[] userAnswer, List<OptionBean> list, ExamResultBean bean,
            AdapterView<?> parent, View view, int which, long id) {
        // Uses the row holder that AnswerOptionAdapter stored as the row view's tag, so the
        // clicked row's box can be toggled directly.
        LogUtil.info("position   " + position);
        AnswerOptionAdapter.AnswerViewHolder holder = (AnswerOptionAdapter.AnswerViewHolder) view.getTag();
        //多选题
        if (2 == questType) {
            // Multiple choice: after toggling, a checked option's code is appended if missing and
            // an unchecked one's code is removed. Starting from "B", checking A gives "BA", which
            // is sorted to "AB" before saving.
            holder.multiChoiceBox.toggle();
            adapter.getCheckedMap().put(which, holder.multiChoiceBox.isChecked());
            String code = ((OptionBean) parent.getAdapter().getItem(which)).getCode();
            if (holder.multiChoiceBox.isChecked()) {
                if (userAnswer[0].indexOf(code) == -1) {
                    if (which == list.size() - 1) {
                        userAnswer[0] = userAnswer[0] + code;
                    } else {
                        userAnswer[0] = userAnswer[0] + code;
                    }
                }
            } else if (which == list.size() - 1) {
                userAnswer[0] = userAnswer[0].replace(code, "");
            } else {
                userAnswer[0] = userAnswer[0].replace(code, "");
            }
            char[] chars = userAnswer[0].toCharArray();
            Arrays.sort(chars);
            String sortedAnswer = new String(chars);
            LogUtil.debug("userOption---->" + sortedAnswer);
            pagerAdapter.saveAnswer(bean.getQuestuid(), sortedAnswer, bean.getExamuid(), position);
            pagerAdapter.checkedMap = adapter.getCheckedMap();
        } else {
            //单选题、判断题:取消之前的选中项
            if (pagerAdapter.selectedIndexMap.containsKey(position)) {
                adapter.getCheckedMap().put(pagerAdapter.selectedIndexMap.get(position), false);
            }
            pagerAdapter.selectedIndexMap.put(position, which);
            holder.singleChoiceBox.toggle();
            adapter.getCheckedMap().put(which, holder.singleChoiceBox.isChecked());
            OptionBean item = (OptionBean) parent.getAdapter().getItem(which);
            pagerAdapter.saveAnswer(bean.getQuestuid(), item.getCode(), bean.getExamuid(), position);
            pagerAdapter.checkedMap = adapter.getCheckedMap();
            // Redrawing the option list makes the previously chosen radio button appear unchecked.
            adapter.notifyDataSetChanged();
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 保存答案
     */
    final void saveAnswer(long questuid, String answer, long examuid, int currentPosition) {
        // Loads the stored result for this question and exam, changes it and writes it back.
        ExamResultBean bean = ExamResultRepository.getExamResultByQuestAndExam(questuid, examuid);
        //答案为空
        if (StringUtils2.isBlank(answer)) {
            bean.setAnswer("");
            bean.setChoice(0);
            bean.setCurrentPosition(0);
        } else {
            bean.setAnswer(answer);
            bean.setChoice(1);
            bean.setCurrentPosition(currentPosition);
        }
        ExamResultRepository.updateExamResult(bean);
    }

    /**
     * Lookups for one page's views; a fresh holder is built on each instantiateItem and is not
     * kept on the view.
     */
    private class ResultViewHolder {
        /**
         * 题类型
         */
        private TextView typeTextView;
        /**
         * 题号
         */
        private TextView numTextView;
        /**
         * 题文字
         */
        private TextView titleTextView;
        /**
         * 倒计时
         */
        private TextView countDownTextView;
        /**
         * 答案列表
         */
        private ListView answerListView;

    }

}
