/*
 * Holds a name and a double trademoney with plain accessors. name reads as null and trademoney as
 * 0.0 until set, and nothing checks or rounds either value.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

public class GoodsDetailsBean implements Serializable{

    private String name;
    private double trademoney;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTrademoney() {
        return trademoney;
    }

    public void setTrademoney(double trademoney) {
        this.trademoney = trademoney;
    }
}
