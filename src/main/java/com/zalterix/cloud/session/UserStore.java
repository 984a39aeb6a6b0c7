/*
 * Reads and writes the signed-in user in the local greenDAO user table through the app's shared
 * session. The single stored row is treated as the current user, and saving reuses the row that
 * has the same enCode and usercode.
 */
package com.zalterix.cloud.session;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.bean.user.UserBeanDao;
import com.zalterix.cloud.utils.StringUtils2;

public class UserStore {

    // 获取当前登录的用户
    public static synchronized UserBean getCurrentUser() {
        UserBean current = YxtApp.getInstance()
                .getDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .unique();
        // Returns a fresh UserBean rather than null when no row exists, so callers such as
        // isLoggedIn can read fields without a null check.
        return current == null ? new UserBean() : current;
    }

    // 检查是否已登录
    public static boolean isLoggedIn() {
        UserBean current = getCurrentUser();
        return current.getUseruid() > 0;
    }

    // 保存用户
    public static void saveUser(UserBean user) {
        // 检查条件是否具备，如果是同一个账号登录则使用该账号的主键id进行更新
        if (!StringUtils2.isBlank(user.getEnCode()) && !StringUtils2.isBlank(user.getUsercode())) {
            UserBean userInDb = YxtApp.getInstance()
                    .getDaoSession()
                    .getUserBeanDao()
                    .queryBuilder()
                    .where(UserBeanDao.Properties.EnCode.eq(user.getEnCode()),
                            UserBeanDao.Properties.Usercode.eq(user.getUsercode()))
                    .unique();
            // 账号已经存在将id设置成一致，以便达到替代现有用户的目的
            if (userInDb != null) {
                // Copying the stored primary key makes save() update that row instead of inserting
                // a duplicate account; for example, a row with id 5 and the same two codes gets
                // overwritten.
                user.setId(userInDb.getId());
            }
        }
        YxtApp.getInstance().getDaoSession().getUserBeanDao().save(user);
    }

    // 更新用户信息
    public static void updateUser(UserBean user) {
        YxtApp.getInstance().getDaoSession().getUserBeanDao().update(user);
    }

    // 删除用户
    public static void deleteUser(UserBean user) {
        YxtApp.getInstance().getDaoSession().getUserBeanDao().delete(user);
    }

}
