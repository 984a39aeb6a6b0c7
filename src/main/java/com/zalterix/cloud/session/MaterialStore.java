/*
 * Stores one material id for the whole process, and each call to setCurrentMaterialId replaces the
 * last one.
 */
package com.zalterix.cloud.session;

/**
 * 当前学习资料：进入资料考试前记下的资料编号
 */
public class MaterialStore {

    /**
     * Holds 0 until the first set.
     */
    private static long currentMaterialId;

    public static void setCurrentMaterialId(long materialId) {
        currentMaterialId = materialId;
    }
}
