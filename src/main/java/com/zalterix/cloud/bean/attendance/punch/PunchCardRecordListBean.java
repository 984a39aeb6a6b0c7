/*
 * Serializable holder for two lists of RecordInfoBean's nested NormalWorkBean and TransactionBean
 * types. Unlike RecordInfoBean, whose lists start empty, both lists here stay null until set. Each
 * setter stores the caller's list reference as given.
 */
package com.zalterix.cloud.bean.attendance.punch;

import java.io.Serializable;
import java.util.List;

public class PunchCardRecordListBean implements Serializable{

    private List<RecordInfoBean.NormalWorkBean> mNormalList;
    private List<RecordInfoBean.TransactionBean> mTransactionList;
    public List<RecordInfoBean.NormalWorkBean> getNormalList() {
        return mNormalList;
    }

    public void setNormalList(List<RecordInfoBean.NormalWorkBean> normalList) {
        mNormalList = normalList;
    }

    public List<RecordInfoBean.TransactionBean> getTransactionList() {
        return mTransactionList;
    }

    public void setTransactionList(List<RecordInfoBean.TransactionBean> transactionList) {
        mTransactionList = transactionList;
    }


}
