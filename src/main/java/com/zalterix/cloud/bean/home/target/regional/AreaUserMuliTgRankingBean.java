/*
 * Holds one ranked entry with the same nine fields and types as AreaStoreMuliTgRankingBean, with
 * pareauid declared before areauid; it is the element type of the lists in
 * AreaUserSingleTgRankingListBean. Every accessor just reads or writes its field, with no
 * validation.
 */
package com.zalterix.cloud.bean.home.target.regional;

import java.io.Serializable;

public class AreaUserMuliTgRankingBean implements Serializable{
    private String pareaname;
    private String areaname;
    private int ranking;
    private int allnum;
    private double mulcomplete;
    private int praisenum;
    private long pareauid;
    private long areauid;
    private boolean isLike;

    public String getPareaname() {
        return pareaname;
    }

    public void setPareaname(String pareaname) {
        this.pareaname = pareaname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * Stored as given; nothing checks that it lies between 1 and allnum.
     */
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

    public long getPareauid() {
        return pareauid;
    }

    public void setPareauid(long pareauid) {
        this.pareauid = pareauid;
    }

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Because the accessors are isLike() and setLike(), JavaBeans-based tools report this property
     * as "like"; the flag defaults to false until set.
     */
    public void setLike(boolean like) {
        isLike = like;
    }
}
