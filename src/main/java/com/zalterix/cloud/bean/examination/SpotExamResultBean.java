/*
 * Holds one store, identified by storeuid and storename, together with a list of date entries.
 * Each date is kept as a raw selectdate string.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;
import java.util.List;

public class SpotExamResultBean implements Serializable{

    private long storeuid;
    private String storename;
    /**
     * Stays null until setDates is called; an empty list and a never-set list are therefore
     * different states.
     */
    private List<SpotDateBean> dates;

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public List<SpotDateBean> getDates() {
        return dates;
    }

    public void setDates(List<SpotDateBean> dates) {
        this.dates = dates;
    }

    public static class SpotDateBean implements Serializable{

        /**
         * Kept as a string with no parsing or format check, so callers comparing or sorting dates
         * must parse it themselves.
         */
        private String selectdate;

        public String getSelectdate() {
            return selectdate;
        }

        public void setSelectdate(String selectdate) {
            this.selectdate = selectdate;
        }
    }
}
