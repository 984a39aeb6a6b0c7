/*
 * Static data-access helpers for display checks, all going through the one DaoSession from YxtApp
 * with greenDAO query builders. Three tables are handled: check items keyed by plan, store and
 * product; punch time records keyed by plan and store; and image records tied to a plan, store and
 * product with an upload state. Lookups that use unique() expect at most one matching row, and the
 * save helpers here keep that by looking for an existing row before writing. Deletes come in
 * scopes: one product, one plan and store, rows past their end time, or whole tables.
 */
package com.zalterix.cloud.session;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckItemBeanDao;
import com.zalterix.cloud.bean.check.CheckTimeRecordBean;
import com.zalterix.cloud.bean.check.CheckTimeRecordBeanDao;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.bean.check.ImageBeanDao;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.io.File;
import java.util.List;

/**
 * <p/>
 * 陈列检查相关的数据操作
 */
public class CheckDataRepository {

    /**
     * 根据陈列计划ID，门店ID和商品ID来获取单个商品信息
     */
    public static CheckItemBean getCheckItemByPlanStoreAndPcu(long planId, long storeUid, long pcuId) {
        // All three keys must match; unique() gives null when no row matches, which
        // saveOrUpdateCheckItems takes as the insert case.
        return YxtApp.getInstance().getDaoSession().queryBuilder(CheckItemBean.class)
                .where(CheckItemBeanDao.Properties.Pcuid.eq(pcuId),
                        CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid))
                .unique();
    }

    /**
     * 批量保存商品信息，如果已存在则更新，不存在则插入
     */
    public static void saveOrUpdateCheckItems(List<CheckItemBean> items) {
        // Runs one lookup query per item, so n items cost n queries plus the writes; a null list
        // throws at size().
        for (int i = 0; i < items.size(); i++) {
            CheckItemBean bean = items.get(i);
            CheckItemBean aBean = getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(), bean.getPcuid());
            if (aBean == null) {
                //插入
                YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().save(bean);
            } else {
                //更新
                YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().delete(aBean);
                // The old row is removed before the incoming bean is saved, so afterwards one row
                // holds this plan, store and product triple with only the new bean's values;
                // nothing from the old row is carried over.
                YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().save(bean);
            }
        }

    }

    /**
     * 更新CheckTimeRecord
     */
    public static void updateCheckTimeRecord(CheckTimeRecordBean bean) {
        // update matches the row by the bean's key, so the bean must come from a query or an
        // earlier save.
        YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().update(bean);
    }

    /**
     * 根据计划ID和门店ID  获得具体的产品陈列项信息
     */
    public static List<CheckItemBean> getCheckItemsByPlanAndStore(long planId, long storeUid) {
        return YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid))
                .list();
    }

    /**
     * 判断指定计划和门店是否已有打卡记录
     */
    public static boolean hasCheckItemByStoreAndPlan(long planId, long storeId) {
        // Looks in the punch time record table rather than at check items: true once
        // saveCheckTimeRecord has stored a record for this plan and store.
        CheckTimeRecordBean bean = getCheckTimeRecord(planId, storeId);
        if (bean != null) {
            return true;
        }
        return false;
    }

    /**
     * 根据商品类型和门店的ID，计划ID，得到CheckItems
     */
    public static List<CheckItemBean> getCheckItemsBySbjAndStore(long sbjUid, long storeUid, long planId) {
        return YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Sbjuid.eq(sbjUid),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid))
                .list();
    }

    /**
     * 根据产品子类或产品组的ID，门店的ID和计划ID，得到CheckItems
     */
    public static List<CheckItemBean> getCheckItemsByParentAndStore(long parentUid, long storeUid, long planId) {
        // Same filter shape as the subject query, but on Parentuid, which covers product
        // subclasses or groups.
        return YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Parentuid.eq(parentUid),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid))
                .list();
    }

    /**
     * 计算满足指定条件的CheckItem数
     * 组查询 或 张查询
     */
    public static int countCheckItemsBySbjAndState(long sbjUid, long storeUid, long planId, int state) {

        // Counts by loading every matching row and taking the list size; a null or empty list both
        // give 0.
        List<CheckItemBean> list = YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Sbjuid.eq(sbjUid),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid),
                        CheckItemBeanDao.Properties.State.eq(state))
                .list();
        if (list != null) {
            return list.size();
        }
        return 0;

    }

    /**
     * 计算满足指定条件的CheckItem数
     * 品类查询
     */
    public static int countCheckItemsByParentAndState(long parentUid, long storeUid, long planId, int state) {
        // Same counting as the subject variant, grouped by parent ID instead of subject ID.
        List<CheckItemBean> list = YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.CheckPlanid.eq(planId),
                        CheckItemBeanDao.Properties.Parentuid.eq(parentUid),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid),
                        CheckItemBeanDao.Properties.State.eq(state))
                .list();
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * 判断当前的计划ID和门店ID名下是否有状态为state的CheckItem
     */
    public static boolean hasCheckItemWithState(int state, long planId, long storeUid) {
        List<CheckItemBean> list = YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.State.eq(state),
                        CheckItemBeanDao.Properties.Storeuid.eq(storeUid),
                        CheckItemBeanDao.Properties.CheckPlanid.eq(planId))
                .list();
        // True only when at least one row matches; a null or empty list gives false.
        return list != null && list.size() > 0;

    }

    /**
     * 如果数据库中不存在此地址的照片
     * 那么就将新的照片信息存入数据库
     */
    public static void saveImageIfAbsent(ImageBean bean) {
        // Images are matched by file path alone, so a second bean with the same path but a
        // different plan or store is not stored; this keeps the unique() lookup on FilePath to one
        // row.
        ImageBean existing = getImageByFilePath(bean.getFilePath());
        if (existing == null) {
            YxtApp.getInstance().getDaoSession().getImageBeanDao().save(bean);
        }
    }

    /**
     * 根据FilePath来查询Image记录
     */
    public static ImageBean getImageByFilePath(String filePath) {
        return YxtApp.getInstance().getDaoSession().queryBuilder(ImageBean.class)
                .where(ImageBeanDao.Properties.FilePath.eq(filePath)).unique();
    }

    /**
     * 根据imageUrl查询图片
     */
    public static ImageBean getImageByUrl(String url) {
        // Looks up by the image URL; deleteImageByPath falls back to this when no local file
        // exists at the given path.
        return YxtApp.getInstance().getDaoSession().queryBuilder(ImageBean.class)
                .where(ImageBeanDao.Properties.ImageUrl.eq(url)).unique();
    }

    /**
     * 获取指定计划和门店下指定上传状态的照片信息
     */
    public static List<ImageBean> getImagesByPlanStoreAndState(long planId, long storeUid, int uploadState) {
        // All three conditions must hold; uploadState is compared for equality only.
        return YxtApp.getInstance().getDaoSession().getImageBeanDao().queryBuilder()
                .where(ImageBeanDao.Properties.CheckPlanId.eq(planId),
                        ImageBeanDao.Properties.Storeuid.eq(storeUid),
                        ImageBeanDao.Properties.UploadState.eq(uploadState))
                .list();
    }

    /**
     * 获取指定陈列项下的指定状态的图片
     */
    public static List<ImageBean> getImagesByPlanStorePcuAndState(long planId, long storeUid, long pcuId, int uploadState) {
        return YxtApp.getInstance().getDaoSession().getImageBeanDao().queryBuilder()
                .where(ImageBeanDao.Properties.CheckPlanId.eq(planId),
                        ImageBeanDao.Properties.Storeuid.eq(storeUid),
                        ImageBeanDao.Properties.Pcuid.eq(pcuId),
                        ImageBeanDao.Properties.UploadState.eq(uploadState))
                .list();
    }

    /**
     * 获取指定陈列项下的所有图片
     */
    public static List<ImageBean> getImagesByPlanStorePcu(long planId, long storeUid, long pcuId) {
        return YxtApp.getInstance().getDaoSession().getImageBeanDao().queryBuilder()
                .where(ImageBeanDao.Properties.CheckPlanId.eq(planId),
                        ImageBeanDao.Properties.Storeuid.eq(storeUid),
                        ImageBeanDao.Properties.Pcuid.eq(pcuId))
                .list();
    }


    /**
     * 根据 图片的 上传状态 来获取指定的图片
     */
    public static List<ImageBean> getImagesByUploadState(int uploadState) {
        return YxtApp.getInstance().getDaoSession().getImageBeanDao().queryBuilder()
                .where(ImageBeanDao.Properties.UploadState.eq(uploadState))
                .list();
    }

    /**
     * 删除指定陈列项下的所有图片记录
     */
    public static void deleteImagesByPlanStorePcu(long planId, long storeUid, long pcuId) {
        // The empty check skips the delete transaction when this product has no images.
        List<ImageBean> imageList = getImagesByPlanStorePcu(planId, storeUid, pcuId);
        if (imageList != null && imageList.size() > 0) {
            YxtApp.getInstance().getDaoSession().getImageBeanDao().deleteInTx(imageList);
        }
    }

    /**
     * 根据图片的路径删除本地图片记录，本地文件不存在时按图片地址查找。
     */
    public static void deleteImageByPath(String filePath) {
        ImageBean bean = getImageByFilePath(filePath);
        File file = new File(filePath);
        // When no file exists at this path, the string is taken as an image URL and the ImageUrl
        // lookup replaces the path result; if neither lookup finds a row, nothing is deleted.
        if (!file.exists()) {
            bean = getImageByUrl(filePath);
        }
        if (bean != null) {
            YxtApp.getInstance().getDaoSession().getImageBeanDao().deleteInTx(bean);
        }

    }

    /**
     * 根据图片地址和陈列项ID删除本地图片记录。
     */
    public static void deleteImageByUrlAndPcu(long pcuId, String filePath) {
        // The filePath argument is compared against the ImageUrl column, narrowed to the given
        // product ID.
        ImageBean bean = YxtApp.getInstance().getDaoSession().queryBuilder(ImageBean.class)
                .where(ImageBeanDao.Properties.ImageUrl.eq(filePath), ImageBeanDao.Properties.Pcuid.eq(pcuId))
                .unique();
        if (bean != null) {
            YxtApp.getInstance().getDaoSession().getImageBeanDao().delete(bean);
        }

    }


    /**
     * Returns null when this plan and store have no punch record; hasCheckItemByStoreAndPlan and
     * saveCheckTimeRecord both rely on that null.
     */
    public static CheckTimeRecordBean getCheckTimeRecord(long planId, long storeId) {


        return YxtApp.getInstance().getDaoSession().queryBuilder(CheckTimeRecordBean.class)
                .where(CheckTimeRecordBeanDao.Properties.Pluid.eq(planId),
                        CheckTimeRecordBeanDao.Properties.Storeid.eq(storeId))
                .unique();

    }

    /**
     * 保存打卡记录
     */
    public static void saveCheckTimeRecord(long planId, String currentTime, long storeId, long userId, long endTime) {
        // Only the first call for a plan and store writes; later calls leave the stored sign time
        // and end time unchanged. Example: saving at 09:00 and again at 10:00 keeps the 09:00
        // record.
        if (getCheckTimeRecord(planId, storeId) == null) {
            CheckTimeRecordBean bean = new CheckTimeRecordBean();
            bean.setCheckSignTime(currentTime);
            bean.setPluid(planId);
            bean.setStoreid(storeId);
            bean.setUserid(userId);
            bean.setEndTime(endTime);
            YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().save(bean);
        }

    }

    /**
     * 更新CHECKITEM
     */
    public static void updateCheckItem(CheckItemBean itemBean) {
        YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().update(itemBean);
    }

    /**
     * 更新图片
     */
    public static void updateImage(ImageBean image) {
        YxtApp.getInstance().getDaoSession().getImageBeanDao().update(image);
    }


    /**
     * 删除指定商店和计划的陈列相关数据
     */
    public static void deleteCheckDataByPlanAndStore(long planId, long storeUid) {

        // Loads the plan and store's check items, time records and images, and removes each
        // non-empty set with its own deleteInTx call.
        List<CheckItemBean> checkItems = YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().queryBuilder()
                .where(CheckItemBeanDao.Properties.Storeuid.eq(storeUid),
                        CheckItemBeanDao.Properties.CheckPlanid.eq(planId))
                .list();
        if (checkItems != null && checkItems.size() > 0) {
            YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().deleteInTx(checkItems);
        }

        List<CheckTimeRecordBean> records = YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().queryBuilder()
                .where(CheckTimeRecordBeanDao.Properties.Storeid.eq(storeUid),
                        CheckTimeRecordBeanDao.Properties.Pluid.eq(planId))
                .list();

        // Images match on plan and store only, so every product's photos under this store go,
        // whatever their upload state.
        List<ImageBean> images = YxtApp.getInstance().getDaoSession().getImageBeanDao().queryBuilder()
                .where(ImageBeanDao.Properties.CheckPlanId.eq(planId),
                        ImageBeanDao.Properties.Storeuid.eq(storeUid))
                .list();

        if (checkItems != null && checkItems.size() > 0) {
            YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().deleteInTx(checkItems);
        }
        if (records != null && records.size() > 0) {
            YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().deleteInTx(records);
        }
        if (images != null && images.size() > 0) {
            YxtApp.getInstance().getDaoSession().getImageBeanDao().deleteInTx(images);
        }
    }

    /**
     * 根据当前系统时间来删除过期数据记录
     */
    public static void deleteExpiredCheckData() {

        // Formats now with a day-only pattern and parses it back, so the cutoff is the start of
        // the current day as DateUtils computes it.
        String currentTime = DateUtils.formatNow("yyyy-MM-dd");
        long time = DateUtils.toMillis("yyyy-MM-dd", currentTime);
        LogUtil.info("currentTime  " + time);
        // EndTime must be strictly below that cutoff, so a row ending any time today survives
        // until a run on a later day; image records are not touched here.
        List<CheckItemBean> checkItems = YxtApp.getInstance().getDaoSession().
                queryBuilder(CheckItemBean.class).where(CheckItemBeanDao.Properties.EndTime.lt(time))
                .list();
        List<CheckTimeRecordBean> records = YxtApp.getInstance().getDaoSession().queryBuilder(CheckTimeRecordBean.class)
                .where(CheckTimeRecordBeanDao.Properties.EndTime.lt(time)).list();
        if (checkItems != null && checkItems.size() > 0) {
            YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().deleteInTx(checkItems);
        }
        if (records != null && records.size() > 0) {
            YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().deleteInTx(records);
        }

    }

    /**
     * 删除所有的检查数据
     */
    public static void deleteAllCheckData() {
        // Clears all three tables for every plan and store, images included.
        YxtApp.getInstance().getDaoSession().getCheckItemBeanDao().deleteAll();
        YxtApp.getInstance().getDaoSession().getCheckTimeRecordBeanDao().deleteAll();
        YxtApp.getInstance().getDaoSession().getImageBeanDao().deleteAll();
    }
}
