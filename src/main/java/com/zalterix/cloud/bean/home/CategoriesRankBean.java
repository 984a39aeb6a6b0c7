/*
 * Holds one ranking row: a class name, an int amount and a double amountp, with plain getters and
 * setters and no logic.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

public class CategoriesRankBean implements Serializable { /********************************* 上月年度 品类动销率排行榜 *****************************/

    /**
     * amountp : 0.25
     * proclassname : 品类1
     */
    private String proclassname;
    /**
     * The sample carries only amountp and proclassname, so amount reads 0 unless its setter is
     * called.
     */
    private int amount;
    private double amountp;

    public String getProclassname() {
        return proclassname;
    }

    public void setProclassname(String proclassname) {
        this.proclassname = proclassname;
    }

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
}
