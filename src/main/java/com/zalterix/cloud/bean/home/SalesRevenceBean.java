/*
 * Holds one row with two string items, an int itemtype and a numeric result. result is the only
 * field the bean transforms: it is stored as a double but read back as a two-decimal string.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.text.DecimalFormat;

public class SalesRevenceBean implements Serializable {


    /**
     * pitem : 12
     * item : 12
     * result : 97
     * itemtype : 1
     */
    private String pitem;
    private String item;

    private double result;
    private int itemtype;

    public String getPitem() {
        return pitem;
    }

    public void setPitem(String pitem) {
        this.pitem = pitem;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    /**
     * Formats on each call with at least one integer digit, exactly two decimals, half-even
     * rounding and no grouping. For example, 97 gives "97.00", 0.125 gives "0.12" and 1234.567
     * gives "1234.57". The decimal mark follows the default locale, and the raw double cannot be
     * read back.
     */
    public String getResult() {
        DecimalFormat df=new DecimalFormat("#0.00");
        return df.format(result);
    }

    public void setResult(double result) {
        this.result = result;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
