/*
 * Serializable work group holding its id and name, the store it belongs to, and its members as
 * nested UsersBean entries, with two booleans of screen state beside the data. UsersBean is
 * Serializable too, so a whole group, members included, can be serialized as one object.
 */
package com.zalterix.cloud.bean.employee.group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A store's work group (getWorkGroupList): its members in users.
 */
public class GroupListBean implements Serializable {

    private long groupuid;
    private String groupname;
    private long storeuid;
    private String storename;
    /**
     * Starts empty, so getUsers is non-null unless setUsers was given null; the list itself is
     * returned, so a caller that edits it edits the group.
     */
    private List<UsersBean> users = new ArrayList<>();
    /** Picked in a group list (screen state, not sent). */
    private boolean checked;
    /** The list is in edit mode (screen state, not sent). */
    private boolean editor;

    public long getGroupuid() {
        return groupuid;
    }

    public void setGroupuid(long groupuid) {
        this.groupuid = groupuid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEditor() {
        return editor;
    }

    public void setEditor(boolean editor) {
        this.editor = editor;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested member entry that keeps only id and name; it must stay Serializable, because
     * serializing a group writes each member in users.
     */
    public static class UsersBean implements Serializable {
        private long useruid;
        private String username;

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
    }
}
