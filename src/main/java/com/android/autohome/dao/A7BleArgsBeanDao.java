/*
 * Maps A7BleArgsBean objects to rows of the A7_BLE_ARGS_BEAN SQLite table through greenDAO: three
 * text columns, the text key column KEYHASH and two boolean flags stored as integers. bindValues
 * writes an entity into an insert or update statement, readEntity and readKey read a cursor row
 * back, and the key methods let greenDAO find rows by keyhash. Column positions must agree across
 * Properties, createTable, the bind calls and the cursor reads; changing one without the others
 * puts values in the wrong columns.
 */
package com.android.autohome.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.android.autohome.feature.home.bean.A7BleArgsBean;

/**
 * DAO for table "A7_BLE_ARGS_BEAN".
 */
public class A7BleArgsBeanDao extends AbstractDao<A7BleArgsBean, String> {

    public static final String TABLENAME = "A7_BLE_ARGS_BEAN";

    /**
     * Properties of entity A7BleArgsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Juanmen = new Property(0, String.class, "juanmen", false, "JUANMEN");
        public final static Property Bolimen = new Property(1, String.class, "bolimen", false, "BOLIMEN");
        public final static Property Yuzutiaozheng = new Property(2, String.class, "yuzutiaozheng", false, "YUZUTIAOZHENG");
        /**
         * The true flag makes Keyhash the only primary-key property; it sits at ordinal 3, which
         * is why readKey reads offset + 3.
         */
        public final static Property Keyhash = new Property(3, String.class, "keyhash", true, "KEYHASH");
        /**
         * Both flags use primitive boolean, matching their NOT NULL columns, so they read back as
         * true or false, never null.
         */
        public final static Property VoiceOpen = new Property(4, boolean.class, "voiceOpen", false, "VOICE_OPEN");
        public final static Property YuzuOpen = new Property(5, boolean.class, "yuzuOpen", false, "YUZU_OPEN");
    }

    public A7BleArgsBeanDao(DaoConfig config) {
        super(config);
    }

    public A7BleArgsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"A7_BLE_ARGS_BEAN\" (" + //
                "\"JUANMEN\" TEXT," + // 0: juanmen
                "\"BOLIMEN\" TEXT," + // 1: bolimen
                "\"YUZUTIAOZHENG\" TEXT," + // 2: yuzutiaozheng
                "\"KEYHASH\" TEXT PRIMARY KEY NOT NULL," + // 3: keyhash
                "\"VOICE_OPEN\" INTEGER NOT NULL," + // 4: voiceOpen
                "\"YUZU_OPEN\" INTEGER NOT NULL)"); // 5: yuzuOpen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"A7_BLE_ARGS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, A7BleArgsBean entity) {
        // Bindings are cleared first because null fields are skipped rather than bound; cleared
        // slots read as NULL, so a reused statement never keeps the previous entity's value.
        stmt.clearBindings();

        String juanmen = entity.getJuanmen();
        if (juanmen != null) {
            // Statement parameters are 1-based, so juanmen, at property ordinal 0, binds to index
            // 1.
            stmt.bindString(1, juanmen);
        }

        String bolimen = entity.getBolimen();
        if (bolimen != null) {
            stmt.bindString(2, bolimen);
        }

        String yuzutiaozheng = entity.getYuzutiaozheng();
        if (yuzutiaozheng != null) {
            stmt.bindString(3, yuzutiaozheng);
        }

        String keyhash = entity.getKeyhash();
        // keyhash must be set before inserting; left unbound it is NULL, which the NOT NULL key
        // column rejects.
        if (keyhash != null) {
            stmt.bindString(4, keyhash);
        }

        // true is stored as 1 and false as 0, matching the != 0 test used when reading.
        stmt.bindLong(5, entity.getVoiceOpen() ? 1L : 0L);

        stmt.bindLong(6, entity.getYuzuOpen() ? 1L : 0L);
    }

    /**
     * Same bindings for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, A7BleArgsBean entity) {
        stmt.clearBindings();

        String juanmen = entity.getJuanmen();
        if (juanmen != null) {
            stmt.bindString(1, juanmen);
        }

        String bolimen = entity.getBolimen();
        if (bolimen != null) {
            stmt.bindString(2, bolimen);
        }

        String yuzutiaozheng = entity.getYuzutiaozheng();
        if (yuzutiaozheng != null) {
            stmt.bindString(3, yuzutiaozheng);
        }

        String keyhash = entity.getKeyhash();
        if (keyhash != null) {
            stmt.bindString(4, keyhash);
        }

        stmt.bindLong(5, entity.getVoiceOpen() ? 1L : 0L);

        stmt.bindLong(6, entity.getYuzuOpen() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of the entity's first column in the cursor, so the key is at
        // offset + 3; a NULL key reads as null.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public A7BleArgsBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 5; any nonzero stored integer reads back
        // as true.
        A7BleArgsBean entity = new A7BleArgsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // juanmen
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bolimen
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // yuzutiaozheng
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyhash
            cursor.getShort(offset + 4) != 0, // voiceOpen
            cursor.getShort(offset + 5) != 0 // yuzuOpen
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, A7BleArgsBean entity, int offset) {
        // Refills an existing object from the row instead of creating one; every field is
        // overwritten, the key included.
        entity.setJuanmen(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBolimen(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYuzutiaozheng(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeyhash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVoiceOpen(cursor.getShort(offset + 4) != 0);
        entity.setYuzuOpen(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(A7BleArgsBean entity, long rowId) {
        // The key is the entity's own keyhash, not the SQLite rowid, so rowId is ignored.
        return entity.getKeyhash();
    }

    @Override
    public String getKey(A7BleArgsBean entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getKeyhash();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(A7BleArgsBean entity) {
        // Unlike getKey, this reads from entity directly, so it must not be given null.
        return entity.getKeyhash() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
