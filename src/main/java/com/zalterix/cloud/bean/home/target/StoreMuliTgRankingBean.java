/*
 * Holds one store's entry in a ranking as a serializable bean. It carries names, uids, a ranking
 * next to allnum, a completion value, a praise count and a like flag, all set from outside with no
 * checks.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;

public class StoreMuliTgRankingBean implements Serializable {
    private String areaname ;
    private String storename;
    private int ranking;
    private int allnum;
    private double mulcomplete;
    private int praisenum;
    /**
     * The explicit 0 matches the default a long field gets anyway. storeuid and areauid read 0
     * until set, while areaname and storename read null.
     */
    private long storeuid=0;
    private long areauid=0;
    private boolean isLike;

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public double getMulcomplete() {
        return mulcomplete;
    }

    public void setMulcomplete(double mulcomplete) {
        this.mulcomplete = mulcomplete;
    }

    public int getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(int praisenum) {
        this.praisenum = praisenum;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    /**
     * Introspection maps isLike() and setLike() to a boolean property named like, not isLike, and
     * that is the name introspection-based binders see.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
