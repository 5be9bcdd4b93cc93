package com.android.autohome.db.offline;

import com.android.autohome.app.AppApplication;
import com.android.autohome.dao.DaoMaster;
import com.android.autohome.dao.DaoSession;
import com.android.autohome.db.bean.OfflineDetailData;

import java.util.HashMap;
import java.util.Map;

/**
 * One database per user (the name carries the phone number), opened once and kept, with the
 * accessors of its offline-control tables.
 */
public class DaoUtilsStore {
    private static final Map<String, DaoUtilsStore> stores = new HashMap<>();

    private final CommonDaoUtils<OfflineDetailData> homeDetailDaoUtils;

    private DaoUtilsStore(String dbName) {
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(AppApplication.getContext(), dbName)
                .getWritableDb()).newSession();
        homeDetailDaoUtils = new CommonDaoUtils<>(session.getOfflineDetailDataDao());
    }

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
}
