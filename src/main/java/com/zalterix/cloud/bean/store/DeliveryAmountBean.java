/*
 * Holds a name and two double amounts through accessors that neither check nor round. proclassname
 * reads as null until set and both amounts start at 0.0, subject to binary floating-point
 * rounding.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

public class DeliveryAmountBean  implements Serializable {

    private String proclassname;
    private double amount;
    private double amountp;

    public String getProclassname() {
        return proclassname;
    }

    public void setProclassname(String proclassname) {
        this.proclassname = proclassname;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmountp() {
        return amountp;
    }

    public void setAmountp(double amountp) {
        this.amountp = amountp;
    }
}
