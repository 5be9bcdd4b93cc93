/*
 * Maps BuySearchBean entities to the BUY_SEARCH_BEAN table, which holds an auto-incremented _id
 * and a nullable NAME. bindValues copies entity fields into a prepared statement by position.
 * readEntity and readKey pull them back from a cursor, starting at a given column offset.
 * updateKeyAfterInsert writes the id that SQLite assigned back into the entity. Property ordinals,
 * bind indexes (ordinal + 1) and cursor offsets must all agree for the mapping to hold.
 */
package com.android.autohome.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.feature.buy.bean.BuySearchBean;

/**
 * DAO for table "BUY_SEARCH_BEAN".
 */
public class BuySearchBeanDao extends AbstractDao<BuySearchBean, Long> {

    public static final String TABLENAME = "BUY_SEARCH_BEAN";

    /**
     * Properties of entity BuySearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so the rowId an insert returns
         * is this column's value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public BuySearchBeanDao(DaoConfig config) {
        super(config);
    }

    public BuySearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids only grow over
        // the table's life.
        db.execSQL("CREATE TABLE " + constraint + "\"BUY_SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT)"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUY_SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuySearchBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so the column receives NULL and SQLite chooses the next id.
        // An id that is already set is written exactly as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuySearchBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL column yields null rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BuySearchBean readEntity(Cursor cursor, int offset) {
        BuySearchBean entity = new BuySearchBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BuySearchBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(BuySearchBean entity, long rowId) {
        // Copies the new row id into the entity. For example, inserting a bean with a null id into
        // a fresh table gives rowId 1, so getId() then returns 1 and later updates and deletes on
        // this object target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BuySearchBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BuySearchBean entity) {
        // entity is dereferenced without a check, so callers must pass a non-null bean.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
