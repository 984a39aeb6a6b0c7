/*
 * Holds a user's registration time, join time and a list of dated first-time events. Each
 * ItemsBean pairs a user uid with an event type code and a time.
 */
package com.zalterix.cloud.bean.wage;

import java.io.Serializable;
import java.util.List;

/**
 * 我的职业之路：注册时间、入职时间和每个"第一次"的时间
 */
public class CareerPathBean implements Serializable {

    /**
     * rtime : 2019-03-01 (注册)
     * jtime : 2019-03-05 (入职)
     * items : [{"useruid":1,"type":1,"usetime":"2019-03-06"}]
     */
    private String rtime;
    /**
     * Stored as a String with no parsing or format check, like rtime.
     */
    private String jtime;
    /**
     * Null until setItems is called, and the setter keeps the caller's list, not a copy.
     */
    private List<ItemsBean> items;

    public String getRtime() {
        return rtime;
    }

    public void setRtime(String rtime) {
        this.rtime = rtime;
    }

    public String getJtime() {
        return jtime;
    }

    public void setJtime(String jtime) {
        this.jtime = jtime;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        /**
         * type : 1 登录, 2 打卡, 3 培训, 4 考试, 5 考试100分, 6 排班, 7 巡检
         */
        private long useruid;
        /**
         * Any int is accepted, and nothing here limits it to the codes listed above.
         */
        private int type;
        /**
         * A String that is never parsed here.
         */
        private String usetime;

        public long getUseruid() {
            return useruid;
        }

        public void setUseruid(long useruid) {
            this.useruid = useruid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUsetime() {
            return usetime;
        }

        public void setUsetime(String usetime) {
            this.usetime = usetime;
        }
    }
}
