/*
 * Static greenDAO helpers for goods information rows, each looked up by product ID, all through
 * YxtApp's DaoSession.
 */
package com.zalterix.cloud.session;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.bean.bill.GoodsInfoBeanDao;

import java.util.List;

/**
 * <p/>
 * 商品信息操作工具类
 */
public class GoodsInfoRepository {

    /**
     * 保存商品信息
     */
    public static void saveGoodsInfo(GoodsInfoBean goodsInfoBean) {
        // Plain insert through the session with no existing-row check; a product already stored is
        // changed through updateGoodsInfo instead.
        YxtApp.getInstance().getDaoSession().insert(goodsInfoBean);
    }

    /**
     * 根据产品ID获取商品信息
     */
    public static GoodsInfoBean getGoodsInfoByProduid(int produid) {

        // Returns null when no row has this product ID; unique() expects at most one.
        return YxtApp.getInstance().getDaoSession().queryBuilder(GoodsInfoBean.class).
                where(GoodsInfoBeanDao.Properties.Produid.eq(produid)).unique();
    }

    /**
     * 更新商品信息
     */
    public static void updateGoodsInfo(GoodsInfoBean bean) {
        YxtApp.getInstance().getDaoSession().getGoodsInfoBeanDao().update(bean);
    }

    /**
     * 获取所有商品信息
     */
    public static List<GoodsInfoBean> getAllGoodsInfo() {
        return YxtApp.getInstance().getDaoSession().getGoodsInfoBeanDao().queryBuilder().list();
    }

    /**
     * 删除所有商品
     */
    public static void deleteAllGoodsInfo() {
        YxtApp.getInstance().getDaoSession().getGoodsInfoBeanDao().deleteAll();
    }
}
