/*
 * Maps BleArgSettingDB entities to and from the BLE_ARG_SETTING_DB table, a two-column table keyed
 * by a text keyhash. The second column stores the entity's list of BleArgsDataBean items as one
 * string. Writes go through bindValues, which serialises the list with an EmpPointListConvert
 * instance, and reads go through readEntity, which parses the string back with the same converter,
 * so both directions depend on that converter's format. The key comes from the entity rather than
 * from SQLite, so updateKeyAfterInsert ignores the row id and hands back the existing keyhash.
 */
package com.android.autohome.dao;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.feature.home.bean.BleArgsDataBean;
import com.android.autohome.feature.home.bean.EmpPointListConvert;
import com.android.autohome.feature.home.bean.BleArgSettingDB;

/**
 * DAO for table "BLE_ARG_SETTING_DB".
 */
public class BleArgSettingDBDao extends AbstractDao<BleArgSettingDB, String> {

    public static final String TABLENAME = "BLE_ARG_SETTING_DB";

    /**
     * Properties of entity BleArgSettingDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks KEYHASH as the primary key. Each ordinal equals the
         * cursor offset used below and is one less than the bind index, so these three numberings
         * must stay aligned.
         */
        public final static Property Keyhash = new Property(0, String.class, "keyhash", true, "KEYHASH");
        public final static Property DataBeanList = new Property(1, String.class, "dataBeanList", false, "DATA_BEAN_LIST");
    }

    /**
     * This one converter instance is shared by every bind and read in this DAO, and the stored
     * list value is whatever string it produces.
     */
    private final EmpPointListConvert dataBeanListConverter = new EmpPointListConvert();

    public BleArgSettingDBDao(DaoConfig config) {
        super(config);
    }

    public BleArgSettingDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLE_ARG_SETTING_DB\" (" + //
                "\"KEYHASH\" TEXT PRIMARY KEY NOT NULL," + // 0: keyhash
                "\"DATA_BEAN_LIST\" TEXT)"); // 1: dataBeanList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLE_ARG_SETTING_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BleArgSettingDB entity) {
        // Null fields are skipped rather than bound, so clearing first is what leaves them NULL.
        // Without it, a value bound for an earlier entity would stay in that slot of a reused
        // statement and be written again.
        stmt.clearBindings();

        String keyhash = entity.getKeyhash();
        if (keyhash != null) {
            stmt.bindString(1, keyhash);
        }

        List<BleArgsDataBean> dataBeanList = entity.getDataBeanList();
        if (dataBeanList != null) {
            // A null list leaves column 2 NULL instead of going through the converter, and
            // readEntity mirrors this by returning null for a NULL column without converting.
            stmt.bindString(2, dataBeanListConverter.convertToDatabaseValue(dataBeanList));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for paths that pass a raw Android
     * SQLiteStatement; the two must change together when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BleArgSettingDB entity) {
        stmt.clearBindings();

        String keyhash = entity.getKeyhash();
        if (keyhash != null) {
            stmt.bindString(1, keyhash);
        }

        List<BleArgsDataBean> dataBeanList = entity.getDataBeanList();
        if (dataBeanList != null) {
            stmt.bindString(2, dataBeanListConverter.convertToDatabaseValue(dataBeanList));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key is read
        // relative to it rather than from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BleArgSettingDB readEntity(Cursor cursor, int offset) {
        BleArgSettingDB entity = new BleArgSettingDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyhash
            cursor.isNull(offset + 1) ? null : dataBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)) // dataBeanList
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BleArgSettingDB entity, int offset) {
        entity.setKeyhash(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataBeanList(cursor.isNull(offset + 1) ? null : dataBeanListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final String updateKeyAfterInsert(BleArgSettingDB entity, long rowId) {
        // rowId is ignored because the row is identified by keyhash, which must be set before
        // insert. The column is NOT NULL, so inserting an entity whose keyhash is null fails on
        // that constraint.
        return entity.getKeyhash();
    }

    @Override
    public String getKey(BleArgSettingDB entity) {
        if (entity != null) {
            return entity.getKeyhash();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BleArgSettingDB entity) {
        // Unlike getKey, this dereferences entity without a null check, so the argument must be
        // non-null.
        return entity.getKeyhash() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
