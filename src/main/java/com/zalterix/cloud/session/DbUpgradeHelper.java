/*
 * Opens the greenDAO database. On a schema version change it runs the parent upgrade first, then
 * hands DbMigrator a callback that can create or drop every DaoMaster table, naming the
 * ImageBeanDao and CheckItemBeanDao classes.
 */
package com.zalterix.cloud.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalterix.cloud.bean.bill.DaoMaster;
import com.zalterix.cloud.bean.check.CheckItemBeanDao;
import com.zalterix.cloud.bean.check.ImageBeanDao;

/**
 * 数据库升级助手
 *
 * 使用 DbMigrator 进行表结构迁移
 */
public class DbUpgradeHelper extends DaoMaster.OpenHelper {

    public DbUpgradeHelper(Context context, String name) {
        // A null cursor factory leaves SQLite to use its default cursors.
        super(context, name, null);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // 执行数据库迁移
        DbMigrator.migrate(db, new DbMigrator.MigrationCallback() {
            @Override
            public void createTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, ImageBeanDao.class, CheckItemBeanDao.class);
    }
}
