/*
 * Serializable wage record of an int id, a date string, a name and an amount; each setter returns
 * this so several changes can be chained.
 */
package com.zalterix.cloud.bean.wage;

import java.io.Serializable;

/*
    工资对象
*/
public class WageBean implements Serializable {    //工资
    private int id;//主键
    private String date = "";//日期
    private String name = "";//名称
    private double wage = 0.0d;//工资

    /**
     * This is the only constructor, and it overwrites the empty-string and zero defaults, so a
     * null date or name passed here is stored as null.
     */
    public WageBean(int id, String date, String name, double wage) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.wage = wage;
    }

    public int getId() {
        return id;
    }

    public WageBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getDate() {
        return date;
    }

    public WageBean setDate(String date) {
        this.date = date;
        return this;
    }

    public String getName() {
        return name;
    }

    public WageBean setName(String name) {
        this.name = name;
        return this;
    }

    public double getWage() {
        return wage;
    }

    public WageBean setWage(double wage) {
        this.wage = wage;
        return this;
    }
}
