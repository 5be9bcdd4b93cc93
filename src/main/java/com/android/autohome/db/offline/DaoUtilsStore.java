/*
 * Keeps one open greenDAO session per database name and hands out the generic accessors for its
 * two offline tables. getInstance looks the name up in a static map under the class lock, so the
 * constructor runs at most once per name in a process. The constructor opens a writable database,
 * creates the home-offline table when it is absent, and builds the session and both accessors.
 * saveOffline then rewrites both tables together from a device list in one transaction, linking
 * each pair of rows by the device serial.
 */
package com.android.autohome.db.offline;

import android.text.TextUtils;

import com.android.autohome.app.AppApplication;
import com.android.autohome.dao.DaoMaster;
import com.android.autohome.dao.DaoSession;
import com.android.autohome.dao.HomeOfflineDataDao;
import com.android.autohome.db.bean.HomeOfflineData;
import com.android.autohome.db.bean.OfflineDetailData;
import com.android.autohome.feature.home.bean.Dev4gListData;

import org.greenrobot.greendao.database.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One database per user (the name carries the phone number), opened once and kept, with the
 * accessors of its offline-control tables.
 */
public class DaoUtilsStore {
    /**
     * Cache of stores by database name. It is never emptied, so each store and its open database
     * live as long as the process. It is only read and written inside the synchronized
     * getInstance.
     */
    private static final Map<String, DaoUtilsStore> stores = new HashMap<>();

    private final DaoSession session;
    private final CommonDaoUtils<OfflineDetailData> homeDetailDaoUtils;
    private final CommonDaoUtils<HomeOfflineData> homeOfflineDaoUtils;

    private DaoUtilsStore(String dbName) {
        Database db = new DaoMaster.DevOpenHelper(AppApplication.getContext(), dbName).getWritableDb();
        // 旧库没有离线首页表
        HomeOfflineDataDao.createTable(db, true);
        session = new DaoMaster(db).newSession();
        homeDetailDaoUtils = new CommonDaoUtils<>(session.getOfflineDetailDataDao());
        homeOfflineDaoUtils = new CommonDaoUtils<>(session.getHomeOfflineDataDao());
    }

    /**
     * Synchronized so two threads asking for the same name cannot both miss the map and open the
     * database twice. Different names give different stores, each with its own session.
     */
    public static synchronized DaoUtilsStore getInstance(String dbName) {
        DaoUtilsStore store = stores.get(dbName);
        if (store == null) {
            store = new DaoUtilsStore(dbName);
            stores.put(dbName, store);
        }
        return store;
    }

    public CommonDaoUtils<OfflineDetailData> getHomeDetailDaoUtils() {
        return homeDetailDaoUtils;
    }

    public CommonDaoUtils<HomeOfflineData> getHomeOfflineDaoUtils() {
        return homeOfflineDaoUtils;
    }

    /**
     * Replaces the offline records with the Bluetooth-capable devices of a freshly loaded device
     * list: the row the offline home page shows and what its control page needs (blepwd is the
     * device's bluetooth_pwd: MAC + key + type).
     */
    public void saveOffline(List<Dev4gListData> list) {
        // Both deletes and all inserts run in one transaction. An exception from any insert rolls
        // the tables back to their old contents, instead of leaving them emptied or half filled.
        session.runInTx(() -> {
            // Full replace: old rows go even for devices still in the list, so afterwards the
            // tables hold only the qualifying entries of this list. An empty list leaves both
            // tables empty.
            session.getHomeOfflineDataDao().deleteAll();
            session.getOfflineDetailDataDao().deleteAll();
            for (Dev4gListData data : list) {
                Dev4gListData.DeviceBean device = data.getDevice();
                Dev4gListData.DeviceInfoBean info = data.getDevice_info();
                // Entries without a device, without info, with an empty serial or with an empty
                // bluetooth password are left out of both tables, so every home row gets a
                // matching detail row. Example: with three devices where the second has an empty
                // password, two rows go into each table.
                if (device == null || info == null || TextUtils.isEmpty(device.getDevice_seria()) || TextUtils.isEmpty(info.getBluetooth_pwd())) {
                    continue;
                }
                // The serial is the key the two rows share, so the home row and the detail row of
                // one device carry the same keyhash.
                String keyhash = device.getDevice_seria();
                // The null first argument leaves the row id for the database to assign.
                session.getHomeOfflineDataDao().insert(new HomeOfflineData(null, keyhash, device.getDevice_name(), device.getDevice_icon(), device.getZy_type_id()));
                session.getOfflineDetailDataDao().insert(new OfflineDetailData(null, keyhash, info.getBluetooth_pwd(), info.getExpiration_time()));
            }
        });
    }
}
