/*
 * Implements the app's Room database. createOpenHelper builds a RoomOpenHelper for schema version
 * 14 whose delegate creates, drops and validates four tables (students, image references, parents
 * and a student–parent link table) and switches on foreign keys each time a connection opens.
 * Registered callbacks are notified on create, open and destructive migration. The invalidation
 * tracker watches the same four tables so observers learn of writes, clearAllTables empties them
 * inside one transaction, and each DAO getter builds its DAO on first use and returns that
 * instance afterwards.
 */
package com.ixvitia.conductor.dataprovider.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvitia.conductor.dataprovider.db.dao.ImageReferenceDao;
import com.ixvitia.conductor.dataprovider.db.dao.ImageReferenceDao_Impl;
import com.ixvitia.conductor.dataprovider.db.dao.ParentDao;
import com.ixvitia.conductor.dataprovider.db.dao.ParentDao_Impl;
import com.ixvitia.conductor.dataprovider.db.dao.StudentDao;
import com.ixvitia.conductor.dataprovider.db.dao.StudentDao_Impl;
import com.ixvitia.conductor.dataprovider.db.dao.StudentParentRelationDao;
import com.ixvitia.conductor.dataprovider.db.dao.StudentParentRelationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Volatile so the unlocked read in the getters below sees a DAO fully constructed by another
  // thread.
  private volatile StudentDao _studentDao;

  private volatile ImageReferenceDao _imageReferenceDao;

  private volatile ParentDao _parentDao;

  private volatile StudentParentRelationDao _studentParentRelationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to the delegate is the schema version, which RoomOpenHelper compares with
    // the stored version to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running creation against an existing table does
        // nothing. The NOT NULL markers must match the notNull flags in onValidateSchema, or
        // validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `student_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `student_id` TEXT, `name` TEXT, `image` TEXT, `class` TEXT, `division` TEXT, `school` TEXT, `access_id` TEXT, `boarding_sequence` TEXT, `location_name` TEXT, `location_lat` REAL, `location_long` REAL, `check_in_time` INTEGER NOT NULL, `check_in_lat` REAL, `check_in_long` REAL, `check_in_manual` INTEGER NOT NULL, `check_in_api_status` TEXT NOT NULL, `check_out_time` INTEGER NOT NULL, `check_out_lat` REAL, `check_out_long` REAL, `check_out_manual` INTEGER NOT NULL, `check_out_api_status` TEXT NOT NULL, `status` TEXT NOT NULL)");
        // The image table is keyed by url, not id, so inserting a second row with the same url
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_reference` (`id` INTEGER, `url` TEXT NOT NULL, `local_path` TEXT, `expire_on_millis` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parent` (`remote_id` INTEGER, `name` TEXT, `relation` TEXT, `phone_number` TEXT, PRIMARY KEY(`remote_id`))");
        // The link table's foreign keys use NO ACTION, so deleting a student or parent that still
        // has link rows fails while foreign keys are enforced (see onOpen).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `student_parent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `studentId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, FOREIGN KEY(`studentId`) REFERENCES `student_table`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`parentId`) REFERENCES `parent`(`remote_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must equal the one passed to RoomOpenHelper below; Room
        // compares them on open to detect a schema that changed without a version bump.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '425b2bbce3f4e5732de56ed192cfc882')");
      }

      // Runs for destructive migrations. It drops all four tables, after which Room creates them
      // again, and each registered callback is told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `student_table`");
        _db.execSQL("DROP TABLE IF EXISTS `image_reference`");
        _db.execSQL("DROP TABLE IF EXISTS `parent`");
        _db.execSQL("DROP TABLE IF EXISTS `student_parent`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so it must be enabled
        // on every open for the link table's constraints to apply.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Readies the invalidation tracker on this connection before the registered callbacks
        // receive it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run; none of the four
        // tables created here declares one.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since no FTS triggers are kept.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the actual one from the database and stops
      // at the first mismatch, returning a failed result whose message shows both. Tables are
      // checked in the order student_table, image_reference, parent, student_parent, so a later
      // mismatch is not reported while an earlier one exists.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStudentTable = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 means not
        // part of the key) and default value; here id is nullable and is the first key column.
        _columnsStudentTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("class", new TableInfo.Column("class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("access_id", new TableInfo.Column("access_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("boarding_sequence", new TableInfo.Column("boarding_sequence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("location_lat", new TableInfo.Column("location_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("location_long", new TableInfo.Column("location_long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // check_in_time is the first not-null column, matching NOT NULL in createAllTables. Any
        // difference in type, nullability or key position makes equals fail.
        _columnsStudentTable.put("check_in_time", new TableInfo.Column("check_in_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_in_lat", new TableInfo.Column("check_in_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_in_long", new TableInfo.Column("check_in_long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_in_manual", new TableInfo.Column("check_in_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_in_api_status", new TableInfo.Column("check_in_api_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_out_time", new TableInfo.Column("check_out_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_out_lat", new TableInfo.Column("check_out_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_out_long", new TableInfo.Column("check_out_long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_out_manual", new TableInfo.Column("check_out_manual", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("check_out_api_status", new TableInfo.Column("check_out_api_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentTable = new TableInfo("student_table", _columnsStudentTable, _foreignKeysStudentTable, _indicesStudentTable);
        final TableInfo _existingStudentTable = TableInfo.read(_db, "student_table");
        if (! _infoStudentTable.equals(_existingStudentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "student_table(com.ixvitia.conductor.dataprovider.db.tables.StudentTable).\n"
                  + " Expected:\n" + _infoStudentTable + "\n"
                  + " Found:\n" + _existingStudentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsImageReference = new HashMap<String, TableInfo.Column>(4);
        _columnsImageReference.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // url is both not null and at key position 1, while id in this table is an ordinary
        // nullable column.
        _columnsImageReference.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReference.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageReference.put("expire_on_millis", new TableInfo.Column("expire_on_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageReference = new TableInfo("image_reference", _columnsImageReference, _foreignKeysImageReference, _indicesImageReference);
        final TableInfo _existingImageReference = TableInfo.read(_db, "image_reference");
        if (! _infoImageReference.equals(_existingImageReference)) {
          return new RoomOpenHelper.ValidationResult(false, "image_reference(com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable).\n"
                  + " Expected:\n" + _infoImageReference + "\n"
                  + " Found:\n" + _existingImageReference);
        }
        final HashMap<String, TableInfo.Column> _columnsParent = new HashMap<String, TableInfo.Column>(4);
        _columnsParent.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParent.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParent.put("relation", new TableInfo.Column("relation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParent.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParent = new TableInfo("parent", _columnsParent, _foreignKeysParent, _indicesParent);
        final TableInfo _existingParent = TableInfo.read(_db, "parent");
        if (! _infoParent.equals(_existingParent)) {
          return new RoomOpenHelper.ValidationResult(false, "parent(com.ixvitia.conductor.dataprovider.db.tables.ParentTable).\n"
                  + " Expected:\n" + _infoParent + "\n"
                  + " Found:\n" + _existingParent);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentParent = new HashMap<String, TableInfo.Column>(3);
        _columnsStudentParent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentParent.put("studentId", new TableInfo.Column("studentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentParent.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each foreign key records target table, on-delete and on-update actions, then the local
        // and referenced column lists, which must match the REFERENCES clauses exactly.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentParent = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStudentParent.add(new TableInfo.ForeignKey("student_table", "NO ACTION", "NO ACTION",Arrays.asList("studentId"), Arrays.asList("id")));
        _foreignKeysStudentParent.add(new TableInfo.ForeignKey("parent", "NO ACTION", "NO ACTION",Arrays.asList("parentId"), Arrays.asList("remote_id")));
        final HashSet<TableInfo.Index> _indicesStudentParent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentParent = new TableInfo("student_parent", _columnsStudentParent, _foreignKeysStudentParent, _indicesStudentParent);
        final TableInfo _existingStudentParent = TableInfo.read(_db, "student_parent");
        if (! _infoStudentParent.equals(_existingStudentParent)) {
          return new RoomOpenHelper.ValidationResult(false, "student_parent(com.ixvitia.conductor.dataprovider.db.tables.StudentParentRelation).\n"
                  + " Expected:\n" + _infoStudentParent + "\n"
                  + " Found:\n" + _existingStudentParent);
        }
        // Reached only when all four tables match, letting Room go on to open the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "425b2bbce3f4e5732de56ed192cfc882", "caf279971f13b259c70c932ef40f46b0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory turns context, name and callback into the actual open helper;
    // configuration.name selects the database file, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty and only the
    // four real tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "student_table","image_reference","parent","student_parent");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database was built to allow them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks to commit lets the deletes run in any order. Emptying student_table
        // while student_parent still points at it would otherwise fail immediately, but by commit
        // time the link table is empty too.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `student_table`");
      _db.execSQL("DELETE FROM `image_reference`");
      _db.execSQL("DELETE FROM `parent`");
      _db.execSQL("DELETE FROM `student_parent`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only if setTransactionSuccessful was reached, so
      // an exception from a delete rolls every delete back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes pending pages back to the main file before VACUUM compacts
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds one
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StudentDao studentDao() {
    // Double-checked locking: the fast path returns an existing DAO without locking; otherwise the
    // check is repeated under the database's lock so two threads cannot both build one. The other
    // three getters follow the same pattern.
    if (_studentDao != null) {
      return _studentDao;
    } else {
      synchronized(this) {
        if(_studentDao == null) {
          _studentDao = new StudentDao_Impl(this);
        }
        return _studentDao;
      }
    }
  }

  @Override
  public ImageReferenceDao imageReferenceDao() {
    if (_imageReferenceDao != null) {
      return _imageReferenceDao;
    } else {
      synchronized(this) {
        if(_imageReferenceDao == null) {
          _imageReferenceDao = new ImageReferenceDao_Impl(this);
        }
        return _imageReferenceDao;
      }
    }
  }

  @Override
  public ParentDao parentDao() {
    if (_parentDao != null) {
      return _parentDao;
    } else {
      synchronized(this) {
        if(_parentDao == null) {
          _parentDao = new ParentDao_Impl(this);
        }
        return _parentDao;
      }
    }
  }

  @Override
  public StudentParentRelationDao studentParentRelationDao() {
    if (_studentParentRelationDao != null) {
      return _studentParentRelationDao;
    } else {
      synchronized(this) {
        if(_studentParentRelationDao == null) {
          _studentParentRelationDao = new StudentParentRelationDao_Impl(this);
        }
        return _studentParentRelationDao;
      }
    }
  }
}
