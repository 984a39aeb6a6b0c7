/*
 * Serializable clerk entry of id and name plus a select flag, so one list can both show clerks and
 * record which ones are chosen.
 */
package com.zalterix.cloud.bean.examination;

import java.io.Serializable;

/**
 * 店员（select 标记在选择列表中是否选中）
 */
public class ClerkBean implements Serializable {
    private long useruid;
    private String username;
    /**
     * Defaults to false on a new instance.
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
