/*
 * Maps HomeOfflineData entities to the HOME_OFFLINE_DATA table: an auto-incremented _id plus four
 * nullable text columns, keyhash, name, icon and devTypeId. bindValues writes the id at index 1
 * and the four strings at indexes 2 to 5 through one array loop. readEntity reads them back from
 * cursor offsets 0 to 4. The array order in bindValues, the property ordinals and the setter order
 * in readEntity must stay aligned. Inserts let SQLite assign the id, which updateKeyAfterInsert
 * copies back into the entity.
 */
package com.android.autohome.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.db.bean.HomeOfflineData;

/**
 * DAO for table "HOME_OFFLINE_DATA".
 */
public class HomeOfflineDataDao extends AbstractDao<HomeOfflineData, Long> {

    public static final String TABLENAME = "HOME_OFFLINE_DATA";

    /**
     * Properties of entity HomeOfflineData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the key; KEYHASH has no uniqueness constraint in this table, so several rows
         * may share one keyhash value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keyhash = new Property(1, String.class, "keyhash", false, "KEYHASH");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property DevTypeId = new Property(4, String.class, "devTypeId", false, "DEV_TYPE_ID");
    }

    public HomeOfflineDataDao(DaoConfig config) {
        super(config);
    }

    public HomeOfflineDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_OFFLINE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"KEYHASH\" TEXT," + // 1: keyhash
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"DEV_TYPE_ID\" TEXT)"); // 4: devTypeId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_OFFLINE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeOfflineData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Array position fixes the column: element i goes to bind index i + 2, so keyhash goes to
        // 2, name to 3, icon to 4 and devTypeId to 5, right after the id at 1. A null element is
        // skipped, and its cleared slot stays NULL.
        String[] values = {entity.getKeyhash(), entity.getName(), entity.getIcon(), entity.getDevTypeId()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeOfflineData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Same array-to-index mapping as the DatabaseStatement overload; both must change together
        // if columns are added or reordered.
        String[] values = {entity.getKeyhash(), entity.getName(), entity.getIcon(), entity.getDevTypeId()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeOfflineData readEntity(Cursor cursor, int offset) {
        // Built with the no-argument constructor and then filled by the three-argument readEntity,
        // so column reading lives in one place and a new column needs only a setter line there.
        HomeOfflineData entity = new HomeOfflineData();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeOfflineData entity, int offset) {
        // Each column is checked with isNull first, so a NULL becomes null instead of whatever the
        // getter returns for NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyhash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevTypeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeOfflineData entity, long rowId) {
        // For example, after an insert into a table whose highest id ever used is 4, rowId is 5
        // and the entity's id becomes 5, so a later update or delete on this object finds that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeOfflineData entity) {
        // Tolerates a null entity, whereas hasKey below requires a non-null one.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeOfflineData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
