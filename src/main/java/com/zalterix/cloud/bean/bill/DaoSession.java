/*
 * Builds and holds one DAO per entity type for a single greenDAO session over a shared Database.
 * The constructor clones each entity's DaoConfig from the map it receives, gives every clone an
 * identity scope of the requested type, wraps it in a DAO bound to this session, and registers
 * that DAO under its entity class. clear() empties those per-session caches, and the getters
 * return the same DAO instances for the whole life of the session.
 */
package com.zalterix.cloud.bean.bill;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.bean.check.CheckItemBeanDao;
import com.zalterix.cloud.bean.check.CheckTimeRecordBean;
import com.zalterix.cloud.bean.check.CheckTimeRecordBeanDao;
import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.bean.check.ImageBeanDao;
import com.zalterix.cloud.bean.examination.ExamResultBean;
import com.zalterix.cloud.bean.examination.ExamResultBeanDao;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.bean.user.UserBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs, each owning the identity scope that its DAO caches
     * entities in and that clear() empties.
     */
    private final DaoConfig goodsInfoBeanDaoConfig;
    private final DaoConfig checkItemBeanDaoConfig;
    private final DaoConfig checkTimeRecordBeanDaoConfig;
    private final DaoConfig imageBeanDaoConfig;
    private final DaoConfig examResultBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final GoodsInfoBeanDao goodsInfoBeanDao;
    private final CheckItemBeanDao checkItemBeanDao;
    private final CheckTimeRecordBeanDao checkTimeRecordBeanDao;
    private final ImageBeanDao imageBeanDao;
    private final ExamResultBeanDao examResultBeanDao;
    private final UserBeanDao userBeanDao;

    /**
     * The map must hold an entry for each of the six DAO classes; a missing entry makes get return
     * null and the clone call throw. Each config is cloned so that this session's identity scope
     * is set on its own copy, not on the config shared through the map.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        goodsInfoBeanDaoConfig = daoConfigMap.get(GoodsInfoBeanDao.class).clone();
        goodsInfoBeanDaoConfig.initIdentityScope(type);

        checkItemBeanDaoConfig = daoConfigMap.get(CheckItemBeanDao.class).clone();
        checkItemBeanDaoConfig.initIdentityScope(type);

        checkTimeRecordBeanDaoConfig = daoConfigMap.get(CheckTimeRecordBeanDao.class).clone();
        checkTimeRecordBeanDaoConfig.initIdentityScope(type);

        imageBeanDaoConfig = daoConfigMap.get(ImageBeanDao.class).clone();
        imageBeanDaoConfig.initIdentityScope(type);

        examResultBeanDaoConfig = daoConfigMap.get(ExamResultBeanDao.class).clone();
        examResultBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        // Each DAO picks up its config's identity scope when it is constructed, so every
        // initIdentityScope call has to run before these lines.
        goodsInfoBeanDao = new GoodsInfoBeanDao(goodsInfoBeanDaoConfig, this);
        checkItemBeanDao = new CheckItemBeanDao(checkItemBeanDaoConfig, this);
        checkTimeRecordBeanDao = new CheckTimeRecordBeanDao(checkTimeRecordBeanDaoConfig, this);
        imageBeanDao = new ImageBeanDao(imageBeanDaoConfig, this);
        examResultBeanDao = new ExamResultBeanDao(examResultBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets the base session's generic
        // entity calls find the right DAO from the entity's class.
        registerDao(GoodsInfoBean.class, goodsInfoBeanDao);
        registerDao(CheckItemBean.class, checkItemBeanDao);
        registerDao(CheckTimeRecordBean.class, checkTimeRecordBeanDao);
        registerDao(ImageBean.class, imageBeanDao);
        registerDao(ExamResultBean.class, examResultBeanDao);
        registerDao(UserBean.class, userBeanDao);
    }
    
    /**
     * Drops cached entities from all six identity scopes without touching the database, so later
     * loads read the rows afresh.
     */
    public void clear() {
        goodsInfoBeanDaoConfig.clearIdentityScope();
        checkItemBeanDaoConfig.clearIdentityScope();
        checkTimeRecordBeanDaoConfig.clearIdentityScope();
        imageBeanDaoConfig.clearIdentityScope();
        examResultBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same
     * instance.
     */
    public GoodsInfoBeanDao getGoodsInfoBeanDao() {
        return goodsInfoBeanDao;
    }

    public CheckItemBeanDao getCheckItemBeanDao() {
        return checkItemBeanDao;
    }

    public CheckTimeRecordBeanDao getCheckTimeRecordBeanDao() {
        return checkTimeRecordBeanDao;
    }

    public ImageBeanDao getImageBeanDao() {
        return imageBeanDao;
    }

    public ExamResultBeanDao getExamResultBeanDao() {
        return examResultBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
