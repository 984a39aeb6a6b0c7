/*
 * Holds one category as its id, its name and the id of its parent, all through plain accessors.
 */
package com.zalterix.cloud.bean.learn;

import java.io.Serializable;

/**
 * 学习资料分类：分类编号、名称和上级分类
 */
public class LearnMaterialsBean implements Serializable {

    private long mcuid;
    private String classname;
    /**
     * Only the parent's id is kept, not a parent object, so resolving it needs a separate lookup
     * by that id.
     */
    private long parentuid;

    public long getMcuid() {
        return mcuid;
    }

    public void setMcuid(long mcuid) {
        this.mcuid = mcuid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public long getParentuid() {
        return parentuid;
    }

    public void setParentuid(long parentuid) {
        this.parentuid = parentuid;
    }
}
