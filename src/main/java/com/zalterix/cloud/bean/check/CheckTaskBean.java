/*
 * Holds one inspection task entry: its way and type codes as listed in the class note, a task
 * name, and a count.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

/**
 * 巡检任务（checkway 1 单店巡检、2 专项巡检；checktype 1 常规、2 专项）
 */
public class CheckTaskBean implements Serializable {
    /**
     * checkway and checktype are plain ints; values outside the noted codes are accepted without
     * checks.
     */
    private int checkway;
    private int checktype;
    private String taskname;
    /**
     * count is 0 if never set.
     */
    private int count;

    public int getCheckway() {
        return checkway;
    }

    public void setCheckway(int checkway) {
        this.checkway = checkway;
    }

    public int getChecktype() {
        return checktype;
    }

    public void setChecktype(int checktype) {
        this.checktype = checktype;
    }

    public String getTaskname() {
        return taskname;
    }

    public void setTaskname(String taskname) {
        this.taskname = taskname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
