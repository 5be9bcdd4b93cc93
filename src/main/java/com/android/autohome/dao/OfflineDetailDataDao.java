/*
 * Maps OfflineDetailData entities to the OFFLINE_DETAIL_DATA table: an auto-incremented _id plus
 * nullable keyhash, blepwd and timeValue text columns. bindValues copies fields into bind indexes
 * 1 to 4. readEntity and readKey read cursor columns from offset to offset + 3.
 * updateKeyAfterInsert writes the SQLite-assigned id back into the entity, so later updates and
 * deletes can find the row. Each column's position appears in the property table, the CREATE TABLE
 * text, both bindValues overloads and both readEntity overloads, so a column change must touch all
 * six.
 */
package com.android.autohome.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.db.bean.OfflineDetailData;

/**
 * DAO for table "OFFLINE_DETAIL_DATA".
 */
public class OfflineDetailDataDao extends AbstractDao<OfflineDetailData, Long> {

    public static final String TABLENAME = "OFFLINE_DETAIL_DATA";

    /**
     * Properties of entity OfflineDetailData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is cursor offset n and bind index n + 1. Only Id is marked as the key, so
         * keyhash values may repeat across rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyhash = new Property(1, String.class, "keyhash", false, "KEYHASH");
        public final static Property Blepwd = new Property(2, String.class, "blepwd", false, "BLEPWD");
        public final static Property TimeValue = new Property(3, String.class, "timeValue", false, "TIME_VALUE");
    }

    public OfflineDetailDataDao(DaoConfig config) {
        super(config);
    }

    public OfflineDetailDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME_VALUE is TEXT, so the entity's string is stored verbatim. Sorting on this column
        // compares strings, so for example '10' sorts before '9'.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_DETAIL_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"KEYHASH\" TEXT," + // 1: keyhash
                "\"BLEPWD\" TEXT," + // 2: blepwd
                "\"TIME_VALUE\" TEXT)"); // 3: timeValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_DETAIL_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineDetailData entity) {
        // Null fields are skipped below, so clearing matters: without it, a value bound for an
        // earlier entity would remain in that slot of a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A set id is written as the exact _id; if that id already exists, a plain INSERT
            // violates the primary key.
            stmt.bindLong(1, id);
        }

        String keyhash = entity.getKeyhash();
        if (keyhash != null) {
            stmt.bindString(2, keyhash);
        }

        String blepwd = entity.getBlepwd();
        if (blepwd != null) {
            stmt.bindString(3, blepwd);
        }

        String timeValue = entity.getTimeValue();
        if (timeValue != null) {
            stmt.bindString(4, timeValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineDetailData entity) {
        // Mirror of the overload above for a raw Android SQLiteStatement; its bind indexes must
        // match that overload's.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String keyhash = entity.getKeyhash();
        if (keyhash != null) {
            stmt.bindString(2, keyhash);
        }

        String blepwd = entity.getBlepwd();
        if (blepwd != null) {
            stmt.bindString(3, blepwd);
        }

        String timeValue = entity.getTimeValue();
        if (timeValue != null) {
            stmt.bindString(4, timeValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OfflineDetailData readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, id, keyhash, blepwd, timeValue,
        // which matches column offsets 0 to 3.
        OfflineDetailData entity = new OfflineDetailData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyhash
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // blepwd
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // timeValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OfflineDetailData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyhash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBlepwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfflineDetailData entity, long rowId) {
        // For example, the first insert into a fresh table gets rowId 1; the entity's id becomes
        // 1, and 1 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineDetailData entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineDetailData entity) {
        // entity is dereferenced without a check, so a null argument is not allowed here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
