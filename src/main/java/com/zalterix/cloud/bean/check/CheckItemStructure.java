/*
 * Holds one check-subject node and its parent subject, with value equality over all four fields,
 * so equal nodes collapse into one entry in hash-based collections.
 */
package com.zalterix.cloud.bean.check;

import java.util.Objects;

/**
 * 检查项分类节点（sbjuid 及其父分类 parentuid），用于构建检查内容树
 */
public class CheckItemStructure {
    private Long sbjuid;
    private String subjectname;
    private Long parentuid;
    private String parentname;

    public Long getSbjuid() {
        return sbjuid;
    }

    public void setSbjuid(Long sbjuid) {
        this.sbjuid = sbjuid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public Long getParentuid() {
        return parentuid;
    }

    public void setParentuid(Long parentuid) {
        this.parentuid = parentuid;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CheckItemStructure)) return false;
        CheckItemStructure that = (CheckItemStructure) o;
        // All four fields must match, names included: two nodes with sbjuid 5 and parentuid 1 but
        // different parentname are not equal. Objects.equals treats two nulls as equal.
        return Objects.equals(sbjuid, that.sbjuid) && Objects.equals(subjectname, that.subjectname)
                && Objects.equals(parentuid, that.parentuid) && Objects.equals(parentname, that.parentname);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, so equal nodes always share a hash code; changing
        // one method without the other breaks HashSet and HashMap lookups.
        return Objects.hash(sbjuid, subjectname, parentuid, parentname);
    }
}
