package com.android.autohome.db.offline;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * Reads the rows of one entity type through its greenDAO DAO.
 */
public class CommonDaoUtils<T> {
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(AbstractDao<T, Long> entityDao) {
        this.entityDao = entityDao;
    }

    public List<T> queryAll() {
        return entityDao.loadAll();
    }
}
