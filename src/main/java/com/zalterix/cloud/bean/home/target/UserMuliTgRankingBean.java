/*
 * Holds one user's entry in a ranking: uid, name, ranking beside allnum, mulcomplete, praise
 * count, parentid, the user's area and a like flag. Each is set from outside without checks. It is
 * the element type of both lists in UserSingleAllRankBean.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;

public class UserMuliTgRankingBean implements Serializable{
    private long useruid;
    private String username ;
    private int ranking;
    private int allnum;
    private double mulcomplete;
    private int praisenum;
    private long parentid;

    /**
     * areaname is initialised to a non-null string, unlike areaname in the store entry bean, so it
     * stays non-null unless setAreaname is called with null.
     */
    private String areaname ="";
    private long areauid;
    private boolean isLike;

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    /**
     * isLike() pairs with setLike(), so introspection reports this boolean property as like.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }
}
