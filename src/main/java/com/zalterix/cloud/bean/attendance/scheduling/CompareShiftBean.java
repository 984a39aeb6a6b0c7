/*
 * Wraps a collection of LeaveShiftsBean for comparison. equals holds when both sizes match and
 * this collection contains every element of the other, using LeaveShiftsBean.equals, which matches
 * on wuid alone.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.util.Collection;
import java.util.Objects;

public class CompareShiftBean {

    private Collection<LeaveShiftsBean> mCollection;
    public CompareShiftBean(Collection<LeaveShiftsBean> collection) {
        mCollection = collection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompareShiftBean bean = (CompareShiftBean) o;
        boolean equal = false;
        // The check is one-way containsAll plus size. For example, [A,A,B] against [A,B,B]: both
        // sizes are 3 and A and B are both present, so the result is true.
        if (mCollection.size() == bean.getCollection().size()){
            if (mCollection.containsAll( bean.getCollection())){
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mCollection);
    }


    public Collection<LeaveShiftsBean> getCollection() {
        return mCollection;
    }

}
