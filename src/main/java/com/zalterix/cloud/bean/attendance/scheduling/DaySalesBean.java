/*
 * Stores six doubles through setters and returns each one from its getter as a String formatted
 * with #0.0: at least one integer digit and exactly one decimal. For example, 3.456 gives "3.5"
 * and 0.04 gives "0.0". DecimalFormat rounds HALF_EVEN by default, so 0.25 gives "0.2". A new
 * DecimalFormat is built on each call with the default locale's symbols, so the decimal separator
 * follows the device locale.
 */
package com.zalterix.cloud.bean.attendance.scheduling;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Description:当日营业销售
 */
public class DaySalesBean implements Serializable{


    private double yjrjgs;
    private double yjzzgs;


    private double yjscl;
    private double rjgs;
    private double zzgs;



    private double scl;

    public String getYjrjgs() {
        return new DecimalFormat("#0.0").format(yjrjgs);
    }

    public void setYjrjgs(double yjrjgs) {
        this.yjrjgs = yjrjgs;
    }

    public String getYjzzgs() {
        return new DecimalFormat("#0.0").format(yjzzgs);
    }

    public void setYjzzgs(double yjzzgs) {
        this.yjzzgs = yjzzgs;
    }

    public String getYjscl() {
        return new DecimalFormat("#0.0").format(yjscl);
    }

    public void setYjscl(double yjscl) {
        this.yjscl = yjscl;
    }

    public String getRjgs() {
        return new DecimalFormat("#0.0").format(rjgs);
    }

    public void setRjgs(double rjgs) {
        this.rjgs = rjgs;
    }

    public String getZzgs() {
        return new DecimalFormat("#0.0").format(zzgs);
    }

    public void setZzgs(double zzgs) {
        this.zzgs = zzgs;
    }

    public String getScl() {
        return new DecimalFormat("#0.0").format(scl);
    }

    public void setScl(double scl) {
        this.scl = scl;
    }
}
