/*
 * Holds one person's sign record as a long user id, a name and two time strings, through plain
 * accessors.
 */
package com.zalterix.cloud.bean.training;

import java.io.Serializable;

/**
 * 培训签到信息：人员、签到和签退时间
 */
public class SignInfoBean implements Serializable {

    private long useruid;
    private String username;
    private String signintime;
    /**
     * Null until set, so a record may hold a sign-in time with no sign-out time; the bean does not
     * check that one comes before the other.
     */
    private String signouttime;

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

    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }

    public String getSignouttime() {
        return signouttime;
    }

    public void setSignouttime(String signouttime) {
        this.signouttime = signouttime;
    }
}
