/*
 * Stores, updates and reads rows of the SQLite table student_table through Room, implementing
 * StudentDao. Every write runs in its own database transaction. Whole-entity inserts and deletes
 * go through two adapters that map a StudentTable onto statement parameters. The check-in,
 * check-out, absence and API-status updates bind single values into reusable shared statements,
 * each acquired before the call and released after it. Every read builds a pooled RoomSQLiteQuery
 * and runs it on the shared database; the row-returning reads turn each cursor row into a
 * StudentTable with one fixed 23-column mapping, decoding the status columns with StatusConverter
 * and APIStatusConverter.
 */
package com.ixvitia.conductor.dataprovider.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvitia.conductor.dataprovider.db.tables.APIStatus;
import com.ixvitia.conductor.dataprovider.db.tables.APIStatusConverter;
import com.ixvitia.conductor.dataprovider.db.tables.Status;
import com.ixvitia.conductor.dataprovider.db.tables.StatusConverter;
import com.ixvitia.conductor.dataprovider.db.tables.StudentTable;

/**
 * Keeps one database handle and seven prepared helpers, all created once in the constructor. Two
 * adapters handle whole-entity insert and delete, and five shared statements hold the fixed UPDATE
 * and DELETE queries; absent reuses the check-in statement instead of having one of its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDao_Impl implements StudentDao {
  // The database passed in by the caller, used by every statement, query and transaction here and
  // never replaced after construction.
  private final RoomDatabase __db;

  // Writes a full StudentTable with INSERT OR REPLACE, so a row whose key clashes with an existing
  // row replaces that row instead of failing.
  private final EntityInsertionAdapter<StudentTable> __insertionAdapterOfStudentTable;

  // Deletes by the id column only; every other field of the entity passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<StudentTable> __deletionAdapterOfStudentTable;

  // Unconditional DELETE of all rows, kept as a shared statement so repeated calls can reuse one
  // compiled copy.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by checkIn and absent, which both bind the same six parameters in the same order.
  private final SharedSQLiteStatement __preparedStmtOfCheckIn;

  // The parameter order here differs from the check-in statement: status is fourth and the manual
  // flag fifth.
  private final SharedSQLiteStatement __preparedStmtOfCheckOut;

  // Touches only check_in_api_status of one row and leaves the check-in time, place and flag as
  // they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckInApiStatus;

  // Touches only check_out_api_status of one row, independently of the check-in API status.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckOutApiStatus;

  // Only creates the helper objects; each SQL string is compiled when its statement is first
  // acquired, so construction does no database work.
  public StudentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentTable = new EntityInsertionAdapter<StudentTable>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders are filled by position in bind below, so this column list and the
        // bind indices must change together. A column added to one and not the other shifts every
        // later value into the wrong column.
        return "INSERT OR REPLACE INTO `student_table` (`id`,`student_id`,`name`,`image`,`class`,`division`,`school`,`access_id`,`boarding_sequence`,`location_name`,`location_lat`,`location_long`,`check_in_time`,`check_in_lat`,`check_in_long`,`check_in_manual`,`check_in_api_status`,`check_out_time`,`check_out_lat`,`check_out_long`,`check_out_manual`,`check_out_api_status`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentTable value) {
        // Each nullable field has a branch for both cases so that all 23 positions get a value on
        // every call; a null id binds NULL rather than leaving index 1 unset.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(2);
        } else {
          // student_id is text bound with bindString; getStudent looks rows up by this column, not
          // by id.
          stmt.bindString(2, value.getStudentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getStudentClass() == null) {
          stmt.bindNull(5);
        } else {
          // The entity's studentClass and studentDivision go to the columns class and division;
          // the read methods rely on the same name pairs.
          stmt.bindString(5, value.getStudentClass());
        }
        if (value.getStudentDivision() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudentDivision());
        }
        if (value.getSchool() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchool());
        }
        if (value.getAccessId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccessId());
        }
        if (value.getBoardingSequence() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBoardingSequence());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocationName());
        }
        if (value.getLocationLat() == null) {
          // Coordinates go in as doubles through bindDouble, but the read methods below take them
          // back with getFloat into Float fields.
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLocationLat());
        }
        if (value.getLocationLong() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLocationLong());
        }
        // check_in_time has no null branch, unlike its neighbours, so whatever the getter returns
        // is written, including 0.
        stmt.bindLong(13, value.getCheckInTime());
        if (value.getCheckInLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getCheckInLat());
        }
        if (value.getCheckInLong() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getCheckInLong());
        }
        final int _tmp;
        // The manual flag is stored as integer 1 or 0; the read methods treat any nonzero value as
        // true.
        _tmp = value.isCheckInManual() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final String _tmp_1;
        // APIStatusConverter turns the status into the stored string; if it yields null, the
        // column receives NULL.
        _tmp_1 = APIStatusConverter.fromStatus(value.getCheckInAPIStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_1);
        }
        // Check-out time follows the same rule as check-in time at index 13: no null branch.
        stmt.bindLong(18, value.getCheckOutTime());
        if (value.getCheckOutLat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getCheckOutLat());
        }
        if (value.getCheckOutLong() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getCheckOutLong());
        }
        final int _tmp_2;
        // Same 1 or 0 encoding as the check-in flag at index 16.
        _tmp_2 = value.isCheckOutManual() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final String _tmp_3;
        _tmp_3 = APIStatusConverter.fromStatus(value.getCheckOutAPIStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        final String _tmp_4;
        // The overall status uses StatusConverter, a separate converter from the one used for the
        // two API-status columns at 17 and 22.
        _tmp_4 = StatusConverter.fromStatus(value.getStatus());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
      }
    };
    // Used by delete, which runs this statement once for each entity passed in.
    this.__deletionAdapterOfStudentTable = new EntityDeletionOrUpdateAdapter<StudentTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `student_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentTable value) {
        // An entity with a null id binds NULL, and id = NULL is never true in SQL, so such an
        // entity deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each run empties the table.
        final String _query = "Delete from student_table";
        return _query;
      }
    };
    this.__preparedStmtOfCheckIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is lat, lng, time, manual flag, status, id; checkIn and absent bind
        // indices 1 to 6 in exactly this order. check_in_api_status is not written here.
        final String _query = "Update student_table set check_in_lat = ?, check_in_long = ?, check_in_time = ?,check_in_manual = ?, status = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCheckOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Here status is the fourth placeholder and check_out_manual the fifth, the reverse of the
        // check-in query; checkOut binds them in that order to match.
        final String _query = "Update student_table set check_out_lat = ?, check_out_long = ?, check_out_time = ?, status = ?, check_out_manual = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckInApiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only the check-in API status; an id that matches no row changes nothing and raises
        // no error.
        final String _query = "Update student_table set check_in_api_status = ? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckOutApiStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update student_table set check_out_api_status = ? where id=?";
        return _query;
      }
    };
  }

  // Runs the adapter inside a transaction and returns the row id SQLite reports for the written
  // row. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
  // write back.
  @Override
  public long insert(StudentTable student) {
    // Rejects a blocking call made from inside a Room suspending-transaction context, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStudentTable.insertAndReturnId(student);
      // Must come after the write: endTransaction commits only when this flag is set, and
      // otherwise rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally so the transaction is closed whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  // Deletes all given entities in one transaction, so either every delete in the batch is kept or,
  // if one throws, none is. A call with no arguments opens and commits an empty transaction.
  @Override
  public void delete(StudentTable... student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the DELETE once per entity, in array order.
      __deletionAdapterOfStudentTable.handleMultiple(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the whole table in a single transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released after it ends, so the finally block
    // hands the statement back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing frees the shared statement; if it stayed held, later calls would each have to
      // compile a fresh copy.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Records a check-in on the row with the given numeric id (the id column, not student_id),
  // writing location, time, manual flag and overall status in one UPDATE inside a transaction.
  // Float coordinates are widened to double when bound, so 0.1f is stored as 0.10000000149011612.
  @Override
  public void checkIn(long id, float lat, float lng, long time, boolean isManual, Status status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckIn.acquire();
    int _argIndex = 1;
    // lat is index 1 because check_in_lat is the first placeholder in the check-in query.
    _stmt.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, lng);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    final int _tmp;
    // true binds 1 and false binds 0 into check_in_manual.
    _tmp = isManual ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final String _tmp_1;
    // A status that the converter maps to null binds NULL into the status column.
    _tmp_1 = StatusConverter.fromStatus(status);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    // id fills the last placeholder, the one in the WHERE clause; an id that matches no row leaves
    // the table unchanged and the method still returns normally.
    _stmt.bindLong(_argIndex, id);
    // The transaction opens only after all six values are bound, so the binding runs outside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckIn.release(_stmt);
    }
  }

  // Mirrors checkIn for the check_out_* columns. It also writes status, so a row's overall status
  // reflects whichever of checkIn, checkOut or absent ran last for that id.
  @Override
  public void checkOut(long id, float lat, float lng, long time, boolean isManual, Status status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckOut.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, lng);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    final String _tmp;
    // Status goes to index 4 and the manual flag to index 5 to follow the column order of the
    // check-out query, not the parameter order of this method.
    _tmp = StatusConverter.fromStatus(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 5;
    final int _tmp_1;
    _tmp_1 = isManual ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckOut.release(_stmt);
    }
  }

  // Acquires the check-in statement, so an absence is written to check_in_lat, check_in_long,
  // check_in_time, check_in_manual and status exactly as checkIn would write them; only the values
  // passed in tell the two apart.
  @Override
  public void absent(long id, float lat, float lng, long time, boolean isManual, Status status) {
    __db.assertNotSuspendingTransaction();
    // Because this statement is shared with checkIn, any change to the check-in SQL also changes
    // what absent writes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCheckIn.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, lng);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    final int _tmp;
    _tmp = isManual ? 1 : 0;
    // The manual flag lands in check_in_manual, as it does in checkIn.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    final String _tmp_1;
    _tmp_1 = StatusConverter.fromStatus(status);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCheckIn.release(_stmt);
    }
  }

  // Overwrites one row's check-in API status by numeric id, inside its own transaction.
  // apiSendPendingStudents selects rows by these same stored values.
  @Override
  public void updateCheckInApiStatus(long id, APIStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckInApiStatus.acquire();
    int _argIndex = 1;
    final String _tmp;
    // Converted first because status is placeholder 1 and id is placeholder 2 in the query.
    _tmp = APIStatusConverter.fromStatus(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckInApiStatus.release(_stmt);
    }
  }

  // Same as updateCheckInApiStatus but for check_out_api_status. The two columns are set
  // separately, so one row can hold different API statuses for check-in and check-out.
  @Override
  public void updateCheckOutApiStatus(long id, APIStatus status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckOutApiStatus.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = APIStatusConverter.fromStatus(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckOutApiStatus.release(_stmt);
    }
  }

  // Returns every row whose status column equals the converted string, as an array sized to the
  // row count; no match gives an empty array, never null. A null conversion binds NULL, and status
  // = NULL matches nothing, so rows with a NULL status are not returned either.
  @Override
  public StudentTable[] getWithStatus(Status status) {
    final String _sql = "Select * from student_table where status = ?";
    // The second argument is the placeholder count and must equal the number of ? marks in the
    // SQL. The query object comes from a pool and goes back to it through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = StatusConverter.fromStatus(status);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Checked after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor reads the live result and so must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // result makes getColumnIndexOrThrow throw, and the finally block still cleans up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
      final int _cursorIndexOfStudentDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_id");
      final int _cursorIndexOfBoardingSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_sequence");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "location_long");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckInLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_lat");
      final int _cursorIndexOfCheckInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_long");
      final int _cursorIndexOfCheckInManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_manual");
      final int _cursorIndexOfCheckInAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_api_status");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfCheckOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_lat");
      final int _cursorIndexOfCheckOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_long");
      final int _cursorIndexOfCheckOutManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_manual");
      final int _cursorIndexOfCheckOutAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_api_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The array is sized from getCount, and the loop fills indices 0 through count-1 in cursor
      // order; with no ORDER BY, that order is whatever SQLite returns.
      final StudentTable[] _result = new StudentTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StudentTable _item;
        final Long _tmpId;
        // id is read into a boxed Long so that a NULL stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStudentId;
        // String columns need no isNull check, because getString returns null for a NULL field.
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpStudentClass;
        _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        final String _tmpStudentDivision;
        _tmpStudentDivision = _cursor.getString(_cursorIndexOfStudentDivision);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        final String _tmpAccessId;
        _tmpAccessId = _cursor.getString(_cursorIndexOfAccessId);
        final String _tmpBoardingSequence;
        _tmpBoardingSequence = _cursor.getString(_cursorIndexOfBoardingSequence);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Float _tmpLocationLat;
        // Read through getFloat, so a value written with bindDouble comes back at float precision:
        // a stored 0.10000000149011612 returns as 0.1f.
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocationLat = null;
        } else {
          _tmpLocationLat = _cursor.getFloat(_cursorIndexOfLocationLat);
        }
        final Float _tmpLocationLong;
        if (_cursor.isNull(_cursorIndexOfLocationLong)) {
          _tmpLocationLong = null;
        } else {
          _tmpLocationLong = _cursor.getFloat(_cursorIndexOfLocationLong);
        }
        final long _tmpCheckInTime;
        // No isNull check here; the value goes straight into a primitive long.
        _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final Float _tmpCheckInLat;
        if (_cursor.isNull(_cursorIndexOfCheckInLat)) {
          _tmpCheckInLat = null;
        } else {
          _tmpCheckInLat = _cursor.getFloat(_cursorIndexOfCheckInLat);
        }
        final Float _tmpCheckInLong;
        if (_cursor.isNull(_cursorIndexOfCheckInLong)) {
          _tmpCheckInLong = null;
        } else {
          _tmpCheckInLong = _cursor.getFloat(_cursorIndexOfCheckInLong);
        }
        final boolean _tmpCheckInManual;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCheckInManual);
        // Any nonzero integer reads as true; the writers in this class store only 1 or 0.
        _tmpCheckInManual = _tmp_1 != 0;
        final APIStatus _tmpCheckInAPIStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCheckInAPIStatus);
        // The stored string goes back through APIStatusConverter.toStatus, the reverse of the
        // fromStatus call used when writing.
        _tmpCheckInAPIStatus = APIStatusConverter.toStatus(_tmp_2);
        final long _tmpCheckOutTime;
        _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
        final Float _tmpCheckOutLat;
        if (_cursor.isNull(_cursorIndexOfCheckOutLat)) {
          _tmpCheckOutLat = null;
        } else {
          _tmpCheckOutLat = _cursor.getFloat(_cursorIndexOfCheckOutLat);
        }
        final Float _tmpCheckOutLong;
        if (_cursor.isNull(_cursorIndexOfCheckOutLong)) {
          _tmpCheckOutLong = null;
        } else {
          _tmpCheckOutLong = _cursor.getFloat(_cursorIndexOfCheckOutLong);
        }
        final boolean _tmpCheckOutManual;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCheckOutManual);
        _tmpCheckOutManual = _tmp_3 != 0;
        final APIStatus _tmpCheckOutAPIStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCheckOutAPIStatus);
        _tmpCheckOutAPIStatus = APIStatusConverter.toStatus(_tmp_4);
        final Status _tmpStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        // Overall status is decoded with StatusConverter, separately from the two API-status
        // columns.
        _tmpStatus = StatusConverter.toStatus(_tmp_5);
        // Arguments follow the 23-column order of the insert query. Swapping two arguments of the
        // same type would still compile but would mix up fields.
        _item = new StudentTable(_tmpId,_tmpStudentId,_tmpName,_tmpImage,_tmpStudentClass,_tmpStudentDivision,_tmpSchool,_tmpAccessId,_tmpBoardingSequence,_tmpLocationName,_tmpLocationLat,_tmpLocationLong,_tmpCheckInTime,_tmpCheckInLat,_tmpCheckInLong,_tmpCheckInManual,_tmpCheckInAPIStatus,_tmpCheckOutTime,_tmpCheckOutLat,_tmpCheckOutLong,_tmpCheckOutManual,_tmpCheckOutAPIStatus,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run on every path, including when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the whole table with no filter and no ordering and builds every row in memory at once;
  // an empty table gives a zero-length array.
  @Override
  public StudentTable[] getAll() {
    final String _sql = "Select * from student_table";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup by name as in getWithStatus: a schema change that drops or renames one of
      // these 23 columns fails here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
      final int _cursorIndexOfStudentDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_id");
      final int _cursorIndexOfBoardingSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_sequence");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "location_long");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckInLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_lat");
      final int _cursorIndexOfCheckInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_long");
      final int _cursorIndexOfCheckInManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_manual");
      final int _cursorIndexOfCheckInAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_api_status");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfCheckOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_lat");
      final int _cursorIndexOfCheckOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_long");
      final int _cursorIndexOfCheckOutManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_manual");
      final int _cursorIndexOfCheckOutAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_api_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // getCount runs before the loop, so the whole result is counted before any row is built.
      final StudentTable[] _result = new StudentTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StudentTable _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpStudentClass;
        _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        final String _tmpStudentDivision;
        _tmpStudentDivision = _cursor.getString(_cursorIndexOfStudentDivision);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        final String _tmpAccessId;
        _tmpAccessId = _cursor.getString(_cursorIndexOfAccessId);
        final String _tmpBoardingSequence;
        _tmpBoardingSequence = _cursor.getString(_cursorIndexOfBoardingSequence);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Float _tmpLocationLat;
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocationLat = null;
        } else {
          _tmpLocationLat = _cursor.getFloat(_cursorIndexOfLocationLat);
        }
        final Float _tmpLocationLong;
        if (_cursor.isNull(_cursorIndexOfLocationLong)) {
          _tmpLocationLong = null;
        } else {
          _tmpLocationLong = _cursor.getFloat(_cursorIndexOfLocationLong);
        }
        final long _tmpCheckInTime;
        // Times are read as raw long values, with no unit conversion.
        _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final Float _tmpCheckInLat;
        if (_cursor.isNull(_cursorIndexOfCheckInLat)) {
          _tmpCheckInLat = null;
        } else {
          _tmpCheckInLat = _cursor.getFloat(_cursorIndexOfCheckInLat);
        }
        final Float _tmpCheckInLong;
        if (_cursor.isNull(_cursorIndexOfCheckInLong)) {
          _tmpCheckInLong = null;
        } else {
          _tmpCheckInLong = _cursor.getFloat(_cursorIndexOfCheckInLong);
        }
        final boolean _tmpCheckInManual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckInManual);
        _tmpCheckInManual = _tmp != 0;
        final APIStatus _tmpCheckInAPIStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCheckInAPIStatus);
        _tmpCheckInAPIStatus = APIStatusConverter.toStatus(_tmp_1);
        final long _tmpCheckOutTime;
        _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
        final Float _tmpCheckOutLat;
        if (_cursor.isNull(_cursorIndexOfCheckOutLat)) {
          _tmpCheckOutLat = null;
        } else {
          _tmpCheckOutLat = _cursor.getFloat(_cursorIndexOfCheckOutLat);
        }
        final Float _tmpCheckOutLong;
        if (_cursor.isNull(_cursorIndexOfCheckOutLong)) {
          _tmpCheckOutLong = null;
        } else {
          _tmpCheckOutLong = _cursor.getFloat(_cursorIndexOfCheckOutLong);
        }
        final boolean _tmpCheckOutManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckOutManual);
        _tmpCheckOutManual = _tmp_2 != 0;
        final APIStatus _tmpCheckOutAPIStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCheckOutAPIStatus);
        _tmpCheckOutAPIStatus = APIStatusConverter.toStatus(_tmp_3);
        final Status _tmpStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = StatusConverter.toStatus(_tmp_4);
        // Each row becomes a new StudentTable object; nothing is cached, so two calls return
        // separate objects.
        _item = new StudentTable(_tmpId,_tmpStudentId,_tmpName,_tmpImage,_tmpStudentClass,_tmpStudentDivision,_tmpSchool,_tmpAccessId,_tmpBoardingSequence,_tmpLocationName,_tmpLocationLat,_tmpLocationLong,_tmpCheckInTime,_tmpCheckInLat,_tmpCheckInLong,_tmpCheckInManual,_tmpCheckInAPIStatus,_tmpCheckOutTime,_tmpCheckOutLat,_tmpCheckOutLong,_tmpCheckOutManual,_tmpCheckOutAPIStatus,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches rows where name, class, school or location_name is LIKE the given pattern; student_id
  // and division are not searched. The argument is bound unchanged, so the caller supplies any
  // wildcards: "%ann%" finds values that contain ann, while "ann" matches only a whole value equal
  // to ann, ignoring ASCII case as SQLite LIKE does by default.
  @Override
  public StudentTable[] search(String query) {
    final String _sql = "Select * from student_table where name like ? or class like ? or school like ? or location_name like ?";
    // Four placeholders, one for each searched column, all bound from the same argument below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null query binds NULL to all four, and LIKE NULL is never true, so the result is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor is read the same way as in getAll; only the WHERE clause and its bindings
      // differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
      final int _cursorIndexOfStudentDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_id");
      final int _cursorIndexOfBoardingSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_sequence");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "location_long");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckInLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_lat");
      final int _cursorIndexOfCheckInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_long");
      final int _cursorIndexOfCheckInManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_manual");
      final int _cursorIndexOfCheckInAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_api_status");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfCheckOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_lat");
      final int _cursorIndexOfCheckOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_long");
      final int _cursorIndexOfCheckOutManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_manual");
      final int _cursorIndexOfCheckOutAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_api_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // A row that matches several of the four columns still appears once, because the OR tests
      // each row of a single SELECT.
      final StudentTable[] _result = new StudentTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StudentTable _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpStudentClass;
        _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        final String _tmpStudentDivision;
        _tmpStudentDivision = _cursor.getString(_cursorIndexOfStudentDivision);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        final String _tmpAccessId;
        _tmpAccessId = _cursor.getString(_cursorIndexOfAccessId);
        final String _tmpBoardingSequence;
        _tmpBoardingSequence = _cursor.getString(_cursorIndexOfBoardingSequence);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Float _tmpLocationLat;
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocationLat = null;
        } else {
          _tmpLocationLat = _cursor.getFloat(_cursorIndexOfLocationLat);
        }
        final Float _tmpLocationLong;
        if (_cursor.isNull(_cursorIndexOfLocationLong)) {
          _tmpLocationLong = null;
        } else {
          _tmpLocationLong = _cursor.getFloat(_cursorIndexOfLocationLong);
        }
        final long _tmpCheckInTime;
        _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final Float _tmpCheckInLat;
        if (_cursor.isNull(_cursorIndexOfCheckInLat)) {
          _tmpCheckInLat = null;
        } else {
          _tmpCheckInLat = _cursor.getFloat(_cursorIndexOfCheckInLat);
        }
        final Float _tmpCheckInLong;
        if (_cursor.isNull(_cursorIndexOfCheckInLong)) {
          _tmpCheckInLong = null;
        } else {
          _tmpCheckInLong = _cursor.getFloat(_cursorIndexOfCheckInLong);
        }
        final boolean _tmpCheckInManual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckInManual);
        _tmpCheckInManual = _tmp != 0;
        final APIStatus _tmpCheckInAPIStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCheckInAPIStatus);
        _tmpCheckInAPIStatus = APIStatusConverter.toStatus(_tmp_1);
        final long _tmpCheckOutTime;
        _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
        final Float _tmpCheckOutLat;
        if (_cursor.isNull(_cursorIndexOfCheckOutLat)) {
          _tmpCheckOutLat = null;
        } else {
          _tmpCheckOutLat = _cursor.getFloat(_cursorIndexOfCheckOutLat);
        }
        final Float _tmpCheckOutLong;
        if (_cursor.isNull(_cursorIndexOfCheckOutLong)) {
          _tmpCheckOutLong = null;
        } else {
          _tmpCheckOutLong = _cursor.getFloat(_cursorIndexOfCheckOutLong);
        }
        final boolean _tmpCheckOutManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckOutManual);
        _tmpCheckOutManual = _tmp_2 != 0;
        final APIStatus _tmpCheckOutAPIStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCheckOutAPIStatus);
        _tmpCheckOutAPIStatus = APIStatusConverter.toStatus(_tmp_3);
        final Status _tmpStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = StatusConverter.toStatus(_tmp_4);
        _item = new StudentTable(_tmpId,_tmpStudentId,_tmpName,_tmpImage,_tmpStudentClass,_tmpStudentDivision,_tmpSchool,_tmpAccessId,_tmpBoardingSequence,_tmpLocationName,_tmpLocationLat,_tmpLocationLong,_tmpCheckInTime,_tmpCheckInLat,_tmpCheckInLong,_tmpCheckInManual,_tmpCheckInAPIStatus,_tmpCheckOutTime,_tmpCheckOutLat,_tmpCheckOutLong,_tmpCheckOutManual,_tmpCheckOutAPIStatus,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows whose id is not NULL, since count(id) skips NULL ids, unlike
  // count(*).
  @Override
  public int getStudentCount() {
    final String _sql = "Select count(id) from student_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields one row, so the else branch is only a
      // fallback; an empty table already gives 0 through the first branch.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in this result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows where either the check-in or the check-out API status equals the given status. For
  // instance, if status converts to "X", a row with check-in "X" and any check-out value is
  // returned, and a row matching both columns still appears once.
  @Override
  public StudentTable[] apiSendPendingStudents(APIStatus status) {
    final String _sql = "Select * from student_table where check_in_api_status=? OR check_out_api_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    // The same status is converted once per placeholder, so both columns are tested against the
    // same string.
    _tmp = APIStatusConverter.fromStatus(status);
    // If the converter yields null, both comparisons become = NULL and no row is returned.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = APIStatusConverter.fromStatus(status);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
      final int _cursorIndexOfStudentDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_id");
      final int _cursorIndexOfBoardingSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_sequence");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "location_long");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckInLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_lat");
      final int _cursorIndexOfCheckInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_long");
      final int _cursorIndexOfCheckInManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_manual");
      final int _cursorIndexOfCheckInAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_api_status");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfCheckOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_lat");
      final int _cursorIndexOfCheckOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_long");
      final int _cursorIndexOfCheckOutManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_manual");
      final int _cursorIndexOfCheckOutAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_api_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The row count fixes the array length before the loop, as in the other queries that return
      // arrays.
      final StudentTable[] _result = new StudentTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final StudentTable _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpStudentClass;
        _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        final String _tmpStudentDivision;
        _tmpStudentDivision = _cursor.getString(_cursorIndexOfStudentDivision);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        final String _tmpAccessId;
        _tmpAccessId = _cursor.getString(_cursorIndexOfAccessId);
        final String _tmpBoardingSequence;
        _tmpBoardingSequence = _cursor.getString(_cursorIndexOfBoardingSequence);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Float _tmpLocationLat;
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocationLat = null;
        } else {
          _tmpLocationLat = _cursor.getFloat(_cursorIndexOfLocationLat);
        }
        final Float _tmpLocationLong;
        if (_cursor.isNull(_cursorIndexOfLocationLong)) {
          _tmpLocationLong = null;
        } else {
          _tmpLocationLong = _cursor.getFloat(_cursorIndexOfLocationLong);
        }
        final long _tmpCheckInTime;
        _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final Float _tmpCheckInLat;
        if (_cursor.isNull(_cursorIndexOfCheckInLat)) {
          _tmpCheckInLat = null;
        } else {
          _tmpCheckInLat = _cursor.getFloat(_cursorIndexOfCheckInLat);
        }
        final Float _tmpCheckInLong;
        if (_cursor.isNull(_cursorIndexOfCheckInLong)) {
          _tmpCheckInLong = null;
        } else {
          _tmpCheckInLong = _cursor.getFloat(_cursorIndexOfCheckInLong);
        }
        final boolean _tmpCheckInManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckInManual);
        _tmpCheckInManual = _tmp_2 != 0;
        final APIStatus _tmpCheckInAPIStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCheckInAPIStatus);
        _tmpCheckInAPIStatus = APIStatusConverter.toStatus(_tmp_3);
        final long _tmpCheckOutTime;
        _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
        final Float _tmpCheckOutLat;
        if (_cursor.isNull(_cursorIndexOfCheckOutLat)) {
          _tmpCheckOutLat = null;
        } else {
          _tmpCheckOutLat = _cursor.getFloat(_cursorIndexOfCheckOutLat);
        }
        final Float _tmpCheckOutLong;
        if (_cursor.isNull(_cursorIndexOfCheckOutLong)) {
          _tmpCheckOutLong = null;
        } else {
          _tmpCheckOutLong = _cursor.getFloat(_cursorIndexOfCheckOutLong);
        }
        final boolean _tmpCheckOutManual;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCheckOutManual);
        _tmpCheckOutManual = _tmp_4 != 0;
        final APIStatus _tmpCheckOutAPIStatus;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfCheckOutAPIStatus);
        _tmpCheckOutAPIStatus = APIStatusConverter.toStatus(_tmp_5);
        final Status _tmpStatus;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = StatusConverter.toStatus(_tmp_6);
        _item = new StudentTable(_tmpId,_tmpStudentId,_tmpName,_tmpImage,_tmpStudentClass,_tmpStudentDivision,_tmpSchool,_tmpAccessId,_tmpBoardingSequence,_tmpLocationName,_tmpLocationLat,_tmpLocationLong,_tmpCheckInTime,_tmpCheckInLat,_tmpCheckInLong,_tmpCheckInManual,_tmpCheckInAPIStatus,_tmpCheckOutTime,_tmpCheckOutLat,_tmpCheckOutLong,_tmpCheckOutManual,_tmpCheckOutAPIStatus,_tmpStatus);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a row up by the text student_id column, not by the numeric id that the update methods
  // use, and returns null when no row matches.
  @Override
  public StudentTable getStudent(String id) {
    // No LIMIT: if several rows share a student_id, the cursor holds all of them, but only the
    // first one is built.
    final String _sql = "Select * from student_table where student_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfStudentClass = CursorUtil.getColumnIndexOrThrow(_cursor, "class");
      final int _cursorIndexOfStudentDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "school");
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "access_id");
      final int _cursorIndexOfBoardingSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_sequence");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
      final int _cursorIndexOfLocationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "location_long");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
      final int _cursorIndexOfCheckInLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_lat");
      final int _cursorIndexOfCheckInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_long");
      final int _cursorIndexOfCheckInManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_manual");
      final int _cursorIndexOfCheckInAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_api_status");
      final int _cursorIndexOfCheckOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time");
      final int _cursorIndexOfCheckOutLat = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_lat");
      final int _cursorIndexOfCheckOutLong = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_long");
      final int _cursorIndexOfCheckOutManual = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_manual");
      final int _cursorIndexOfCheckOutAPIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_api_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final StudentTable _result;
      // moveToFirst is false only for an empty result, which makes the method return null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpStudentClass;
        _tmpStudentClass = _cursor.getString(_cursorIndexOfStudentClass);
        final String _tmpStudentDivision;
        _tmpStudentDivision = _cursor.getString(_cursorIndexOfStudentDivision);
        final String _tmpSchool;
        _tmpSchool = _cursor.getString(_cursorIndexOfSchool);
        final String _tmpAccessId;
        _tmpAccessId = _cursor.getString(_cursorIndexOfAccessId);
        final String _tmpBoardingSequence;
        _tmpBoardingSequence = _cursor.getString(_cursorIndexOfBoardingSequence);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        final Float _tmpLocationLat;
        if (_cursor.isNull(_cursorIndexOfLocationLat)) {
          _tmpLocationLat = null;
        } else {
          _tmpLocationLat = _cursor.getFloat(_cursorIndexOfLocationLat);
        }
        final Float _tmpLocationLong;
        if (_cursor.isNull(_cursorIndexOfLocationLong)) {
          _tmpLocationLong = null;
        } else {
          _tmpLocationLong = _cursor.getFloat(_cursorIndexOfLocationLong);
        }
        final long _tmpCheckInTime;
        _tmpCheckInTime = _cursor.getLong(_cursorIndexOfCheckInTime);
        final Float _tmpCheckInLat;
        if (_cursor.isNull(_cursorIndexOfCheckInLat)) {
          _tmpCheckInLat = null;
        } else {
          _tmpCheckInLat = _cursor.getFloat(_cursorIndexOfCheckInLat);
        }
        final Float _tmpCheckInLong;
        if (_cursor.isNull(_cursorIndexOfCheckInLong)) {
          _tmpCheckInLong = null;
        } else {
          _tmpCheckInLong = _cursor.getFloat(_cursorIndexOfCheckInLong);
        }
        final boolean _tmpCheckInManual;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckInManual);
        _tmpCheckInManual = _tmp != 0;
        final APIStatus _tmpCheckInAPIStatus;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCheckInAPIStatus);
        _tmpCheckInAPIStatus = APIStatusConverter.toStatus(_tmp_1);
        final long _tmpCheckOutTime;
        _tmpCheckOutTime = _cursor.getLong(_cursorIndexOfCheckOutTime);
        final Float _tmpCheckOutLat;
        if (_cursor.isNull(_cursorIndexOfCheckOutLat)) {
          _tmpCheckOutLat = null;
        } else {
          _tmpCheckOutLat = _cursor.getFloat(_cursorIndexOfCheckOutLat);
        }
        final Float _tmpCheckOutLong;
        if (_cursor.isNull(_cursorIndexOfCheckOutLong)) {
          _tmpCheckOutLong = null;
        } else {
          _tmpCheckOutLong = _cursor.getFloat(_cursorIndexOfCheckOutLong);
        }
        final boolean _tmpCheckOutManual;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCheckOutManual);
        _tmpCheckOutManual = _tmp_2 != 0;
        final APIStatus _tmpCheckOutAPIStatus;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCheckOutAPIStatus);
        _tmpCheckOutAPIStatus = APIStatusConverter.toStatus(_tmp_3);
        final Status _tmpStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = StatusConverter.toStatus(_tmp_4);
        // Built from the first cursor row only; any further rows are ignored.
        _result = new StudentTable(_tmpId,_tmpStudentId,_tmpName,_tmpImage,_tmpStudentClass,_tmpStudentDivision,_tmpSchool,_tmpAccessId,_tmpBoardingSequence,_tmpLocationName,_tmpLocationLat,_tmpLocationLong,_tmpCheckInTime,_tmpCheckInLat,_tmpCheckInLong,_tmpCheckInManual,_tmpCheckInAPIStatus,_tmpCheckOutTime,_tmpCheckOutLat,_tmpCheckOutLong,_tmpCheckOutManual,_tmpCheckOutAPIStatus,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed on the null path as well as after a row is built.
      _cursor.close();
      _statement.release();
    }
  }
}
