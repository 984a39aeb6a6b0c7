/*
 * Static greenDAO helpers for stored exam answers, one ExamResultBean per question and exam,
 * reached through YxtApp's DaoSession. Besides insert, update, lookup and delete, it works out
 * from the stored rows which question position to show when an exam is reopened.
 */
package com.zalterix.cloud.session;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.bean.examination.ExamResultBeanDao;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

public class ExamResultRepository {

    /**
     * 批量添加考试结果
     */
    public static void insertExamResults(List<ExamResultBean> resultList) {
        // Inserts the whole list in one transaction, without looking up existing rows for the same
        // question and exam first.
        YxtApp.getInstance().getDaoSession().getExamResultBeanDao().insertInTx(resultList);
    }

    /**
     * 根据考试ID来得到有关当前考试结果
     */
    public static List<ExamResultBean> getExamResultsByExam(long examUid) {
        return YxtApp.getInstance()
                .getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.Examuid.eq(examUid))
                .list();
    }

    /**
     * 根据考试结果按题目位置排序后的第一条记录，得到当前应显示的题目位置
     */
    public static int getCurrentPositionByExam(long examId) {

        int currentPosition = 0;
        // Sorted by CurrentPosition descending, so the first row holds the highest position
        // reached.
        List<ExamResultBean> beanList = YxtApp.getInstance()
                .getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.Examuid.eq(examId))
                .orderDesc(ExamResultBeanDao.Properties.CurrentPosition)
                .list();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                LogUtil.info("list---" + beanList.get(i).getCurrentPosition());
            }
            ExamResultBean bean = beanList.get(0);
            // With a choice of 1 on that row the next position is returned, unless it is already
            // the last, judged as position equal to the row count minus one. Example: 5 rows, top
            // position 2 with choice 1 gives 3; top position 4 with choice 1 stays 4; any other
            // choice keeps the stored position. No rows give 0.
            if (bean.getChoice() == 1) {
                if (bean.getCurrentPosition() == beanList.size() - 1) {
                    currentPosition = bean.getCurrentPosition();
                } else {
                    currentPosition = bean.getCurrentPosition() + 1;
                }
            } else {
                currentPosition = bean.getCurrentPosition();
            }
        }
        return currentPosition;
    }


    /**
     * 更新考试结果
     */
    public static void updateExamResult(ExamResultBean resultBean) {
        YxtApp.getInstance().getDaoSession().getExamResultBeanDao().update(resultBean);
    }

    /**
     * 根据题目和考试得到唯一的结果
     */
    public static ExamResultBean getExamResultByQuestAndExam(long questUid, long examUid) {
        // unique() expects at most one result per question and exam and gives null when there is
        // none.
        return YxtApp.getInstance().getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.Questuid.eq(questUid),
                        ExamResultBeanDao.Properties.Examuid.eq(examUid))
                .unique();
    }

    /**
     * 根据对错来获取考试结果
     */
    public static List<ExamResultBean> getExamResultsByChoice(int choice, long examUid) {
        return YxtApp.getInstance().getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.Choice.eq(choice),
                        ExamResultBeanDao.Properties.Examuid.eq(examUid))
                .list();
    }

    /**
     * 根据当前的实时时间，删除过期的记录
     */
    public static void deleteExpiredExamResults(){
        // Compares ExamTime with the full current timestamp, so a result goes as soon as its exam
        // time has passed, not at a day boundary.
        List<ExamResultBean> beanList = YxtApp.getInstance().getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.ExamTime.lt(System.currentTimeMillis())).list();
        if (beanList != null && beanList.size() > 0) {
            YxtApp.getInstance().getDaoSession().getExamResultBeanDao().deleteInTx(beanList);
        }
    }

    /**
     * 删除指定考试结果
     */
    public static void deleteExamResultsByExam(long examUid) {
        List<ExamResultBean> beanList = YxtApp.getInstance().getDaoSession().queryBuilder(ExamResultBean.class)
                .where(ExamResultBeanDao.Properties.Examuid.eq(examUid)).list();
        if (beanList != null && beanList.size() > 0) {
            YxtApp.getInstance().getDaoSession().getExamResultBeanDao().deleteInTx(beanList);
        }
    }

    public static void deleteAllExamResults() {
        YxtApp.getInstance().getDaoSession().getExamResultBeanDao().deleteAll();
    }

}
