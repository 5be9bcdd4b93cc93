/*
 * Holds one instance of each of the five DAOs, all bound to a single database and built from the
 * DaoConfig map that DaoMaster filled. The constructor clones each config before giving it an
 * identity scope, so every session gets its own entity cache while still sharing column metadata.
 * registerDao lets entity-class lookups on the base session find the matching DAO. clear() empties
 * all five caches without touching the database.
 */
package com.android.autohome.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.db.bean.HomeOfflineData;
import com.android.autohome.db.bean.OfflineDetailData;
import com.android.autohome.feature.buy.bean.BuySearchBean;
import com.android.autohome.feature.home.bean.A7BleArgsBean;
import com.android.autohome.feature.home.bean.BleArgSettingDB;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig a7BleArgsBeanDaoConfig;
    private final DaoConfig bleArgSettingDBDaoConfig;
    private final DaoConfig offlineDetailDataDaoConfig;
    private final DaoConfig homeOfflineDataDaoConfig;
    private final DaoConfig buySearchBeanDaoConfig;

    private final A7BleArgsBeanDao a7BleArgsBeanDao;
    private final BleArgSettingDBDao bleArgSettingDBDao;
    private final OfflineDetailDataDao offlineDetailDataDao;
    private final HomeOfflineDataDao homeOfflineDataDao;
    private final BuySearchBeanDao buySearchBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() is needed because the map belongs to DaoMaster and is passed to every session it
        // creates; scoping the original would make those sessions share one cache. get() returns
        // null for a DAO class that DaoMaster never registered, and the clone call would then
        // throw.
        a7BleArgsBeanDaoConfig = daoConfigMap.get(A7BleArgsBeanDao.class).clone();
        a7BleArgsBeanDaoConfig.initIdentityScope(type);

        bleArgSettingDBDaoConfig = daoConfigMap.get(BleArgSettingDBDao.class).clone();
        bleArgSettingDBDaoConfig.initIdentityScope(type);

        offlineDetailDataDaoConfig = daoConfigMap.get(OfflineDetailDataDao.class).clone();
        offlineDetailDataDaoConfig.initIdentityScope(type);

        homeOfflineDataDaoConfig = daoConfigMap.get(HomeOfflineDataDao.class).clone();
        homeOfflineDataDaoConfig.initIdentityScope(type);

        buySearchBeanDaoConfig = daoConfigMap.get(BuySearchBeanDao.class).clone();
        buySearchBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are scoped, because each DAO takes its
        // identity scope from the config it receives.
        a7BleArgsBeanDao = new A7BleArgsBeanDao(a7BleArgsBeanDaoConfig, this);
        bleArgSettingDBDao = new BleArgSettingDBDao(bleArgSettingDBDaoConfig, this);
        offlineDetailDataDao = new OfflineDetailDataDao(offlineDetailDataDaoConfig, this);
        homeOfflineDataDao = new HomeOfflineDataDao(homeOfflineDataDaoConfig, this);
        buySearchBeanDao = new BuySearchBeanDao(buySearchBeanDaoConfig, this);

        // Maps entity classes to their DAOs, so the base class's generic insert, load and delete
        // calls can route an entity object to the right table.
        registerDao(A7BleArgsBean.class, a7BleArgsBeanDao);
        registerDao(BleArgSettingDB.class, bleArgSettingDBDao);
        registerDao(OfflineDetailData.class, offlineDetailDataDao);
        registerDao(HomeOfflineData.class, homeOfflineDataDao);
        registerDao(BuySearchBean.class, buySearchBeanDao);
    }

    public void clear() {
        // Drops cached entities only; database rows are untouched, and later loads read them again
        // into new objects.
        a7BleArgsBeanDaoConfig.clearIdentityScope();
        bleArgSettingDBDaoConfig.clearIdentityScope();
        offlineDetailDataDaoConfig.clearIdentityScope();
        homeOfflineDataDaoConfig.clearIdentityScope();
        buySearchBeanDaoConfig.clearIdentityScope();
    }

    public A7BleArgsBeanDao getA7BleArgsBeanDao() {
        return a7BleArgsBeanDao;
    }

    public BleArgSettingDBDao getBleArgSettingDBDao() {
        return bleArgSettingDBDao;
    }

    public OfflineDetailDataDao getOfflineDetailDataDao() {
        return offlineDetailDataDao;
    }

    public HomeOfflineDataDao getHomeOfflineDataDao() {
        return homeOfflineDataDao;
    }

    public BuySearchBeanDao getBuySearchBeanDao() {
        return buySearchBeanDao;
    }

}
