/*
 * Serializable plain entity for one photo or video tied to a check plan, a store and an item,
 * persisted field for field by ImageBeanDao; paired path and URL fields hold the local file and
 * its remote address side by side.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

/**
 * 巡检照片/视频记录（greenDAO 表 IMAGE_BEAN）
 * pcuid: 检查项ID，-1 为签名，-2 为未分配的照片；uploadState: 0 未上传，1 已上传
 */
public class ImageBean implements Serializable {
    /**
     * Declared explicitly, so serialization does not depend on a hash computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until ImageBeanDao inserts the row and writes the rowid back.
     */
    private Long id;
    /**
     * Boxed, unlike the plan, store and item ids, so it may be null; it maps to the only nullable
     * INTEGER column besides _id.
     */
    private Long userid;
    private long checkPlanId;
    private long storeuid;
    private long pcuid;
    /**
     * Each of the four path and URL strings may be null, and a null one is stored as a NULL
     * column.
     */
    private String filePath;
    private String imageUrl;
    private String videoPath;
    private String videoUrl;
    private int uploadState;

    public ImageBean() {
    }

    /**
     * Parameters follow column order 0 to 9, and ImageBeanDao.readEntity depends on that order.
     */
    public ImageBean(Long id, Long userid, long checkPlanId, long storeuid, long pcuid, String filePath,
                     String imageUrl, String videoPath, String videoUrl, int uploadState) {
        this.id = id;
        this.userid = userid;
        this.checkPlanId = checkPlanId;
        this.storeuid = storeuid;
        this.pcuid = pcuid;
        this.filePath = filePath;
        this.imageUrl = imageUrl;
        this.videoPath = videoPath;
        this.videoUrl = videoUrl;
        this.uploadState = uploadState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public long getCheckPlanId() {
        return checkPlanId;
    }

    public void setCheckPlanId(long checkPlanId) {
        this.checkPlanId = checkPlanId;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public long getPcuid() {
        return pcuid;
    }

    public void setPcuid(long pcuid) {
        this.pcuid = pcuid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }
}
