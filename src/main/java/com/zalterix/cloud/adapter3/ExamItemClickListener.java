/*
 * Packs the state a click handler needs (the owning pager adapter, topic and option indexes, an
 * option adapter, the answer array, the item list and the exam result) into an immutable listener.
 * Each list-item click is forwarded with that state plus the four click arguments to the static
 * ExamResultPagerAdapter.onAnswerItemClick, where all the behaviour lives. Instances come only
 * from create, because the constructor is private.
 */
package com.zalterix.cloud.adapter3;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.bean.examination.ExamResultBean;

import java.util.List;

final class ExamItemClickListener implements
        AdapterView.OnItemClickListener {

    private final ExamResultPagerAdapter owner;
    private final int topicIndex;
    private final int optionIndex;
    private final AnswerOptionAdapter holder;
    /**
     * The array reference is stored as given, so the handler and the code that built this listener
     * share the same array.
     */
    private final String[] answers;
    private final List items;
    private final ExamResultBean examResult;

    private ExamItemClickListener(ExamResultPagerAdapter owner, int topicIndex,
                                  int optionIndex, AnswerOptionAdapter holder, String[] answers, List items,
                                  ExamResultBean examResult) {
        this.owner = owner;
        this.topicIndex = topicIndex;
        this.optionIndex = optionIndex;
        this.holder = holder;
        this.answers = answers;
        this.items = items;
        this.examResult = examResult;
    }

    /**
     * Returns the interface type, so callers depend only on OnItemClickListener.
     */
    public static AdapterView.OnItemClickListener create(ExamResultPagerAdapter owner,
                                                         int topicIndex, int optionIndex, AnswerOptionAdapter holder, String[] answers,
                                                         List items, ExamResultBean examResult) {
        return new ExamItemClickListener(owner, topicIndex, optionIndex,
                holder, answers, items, examResult);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Passes every stored field first, then the parent, view, position and id unchanged.
        ExamResultPagerAdapter.onAnswerItemClick(owner, topicIndex, optionIndex, holder, answers, items,
                examResult, parent, view, position, id);
    }
}
