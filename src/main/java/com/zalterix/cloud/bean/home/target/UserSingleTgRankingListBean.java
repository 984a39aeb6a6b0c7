/*
 * Holds one user's row in a ranking list: ranking, uid, parentid, name, praise count and a
 * mulcomplete double, each stored without checks. Its six fields have the same names and types as
 * those in UserMuliTgRankingBean, which adds allnum, the area fields and the like flag. Copying
 * between the two beans therefore needs only these six accessor pairs.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;

public class UserSingleTgRankingListBean implements Serializable {
    private int ranking;
    private long useruid;
    private long parentid;
    /**
     * username is the only reference field and reads null until set.
     */
    private String username;
    private int praisenum;
    private double mulcomplete;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public long getUseruid() {
        return useruid;
    }

    public void setUseruid(long useruid) {
        this.useruid = useruid;
    }

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(int praisenum) {
        this.praisenum = praisenum;
    }

    public double getMulcomplete() {
        return mulcomplete;
    }

    public void setMulcomplete(double mulcomplete) {
        this.mulcomplete = mulcomplete;
    }
}
