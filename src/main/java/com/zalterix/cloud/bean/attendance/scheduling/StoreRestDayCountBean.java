/*
 * Holds four serializable double counters, allc, usedc, allp and usedp, each defaulting to 0.0 and
 * exposed through plain accessors. No method relates a used value to its matching all value, so
 * usedc larger than allc is stored as given.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;

public class StoreRestDayCountBean implements Serializable {
//排班工作台统计
    /**
     * allc : 12
     * usedc : 12
     * allp : 252
     * usedp : 120
     */

    private double allc;
    private double usedc;
    private double allp;
    private double usedp;

    public double getAllc() {
        return allc;
    }

    public void setAllc(double allc) {
        this.allc = allc;
    }

    public double getUsedc() {
        return usedc;
    }

    public void setUsedc(double usedc) {
        this.usedc = usedc;
    }

    public double getAllp() {
        return allp;
    }

    public void setAllp(double allp) {
        this.allp = allp;
    }

    public double getUsedp() {
        return usedp;
    }

    public void setUsedp(double usedp) {
        this.usedp = usedp;
    }
}
