/*
 * Holds one ranking row: a product name, an int amount and a double amountp, with plain accessors
 * and no logic.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class SaleRankBean implements Serializable { /********************************* 上月年度 单品动销率排行榜 *****************************/

    /**
     * amountp : 0.25
     * proname : 产品1
     */

    private int amount;
    /**
     * The sample carries only amountp and proname, so amount stays 0 unless set; amountp there is
     * a fraction such as 0.25.
     */
    private double amountp;
    private String proname;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getAmountp() {
        return amountp;
    }

    public void setAmountp(double amountp) {
        this.amountp = amountp;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }
}
