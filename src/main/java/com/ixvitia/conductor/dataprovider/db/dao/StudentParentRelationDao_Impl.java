/*
 * Keeps the student_parent link table, each row pairing a studentId with a parentId, and answers
 * questions about one student's parents through Room. Writes follow the same pattern as the other
 * DAOs: adapters and a shared delete-all statement are built once in the constructor, and each
 * runs inside a transaction that commits only if nothing throws. The three reads bind the student
 * id as their single argument, run on the caller's thread, and close their cursor and release the
 * pooled query in finally. getParentOf joins to the parent table, while the other two read only
 * the link rows.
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

import com.ixvitia.conductor.dataprovider.db.tables.ParentTable;
import com.ixvitia.conductor.dataprovider.db.tables.StudentParentRelation;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentParentRelationDao_Impl implements StudentParentRelationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StudentParentRelation> __insertionAdapterOfStudentParentRelation;

  private final EntityDeletionOrUpdateAdapter<StudentParentRelation> __deletionAdapterOfStudentParentRelation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StudentParentRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentParentRelation = new EntityInsertionAdapter<StudentParentRelation>(__db) {
      @Override
      public String createQuery() {
        // Same conflict rule as the parent insert: an existing key is overwritten, not rejected.
        return "INSERT OR REPLACE INTO `student_parent` (`id`,`studentId`,`parentId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentParentRelation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Both ids are primitive longs, so a link is always bound with both ends set.
        stmt.bindLong(2, value.getStudentId());
        stmt.bindLong(3, value.getParentId());
      }
    };
    this.__deletionAdapterOfStudentParentRelation = new EntityDeletionOrUpdateAdapter<StudentParentRelation>(__db) {
      @Override
      public String createQuery() {
        // Deletes by the link's own id; a null id binds NULL and removes nothing.
        return "DELETE FROM `student_parent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentParentRelation value) {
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
        final String _query = "DELETE FROM student_parent";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StudentParentRelation relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudentParentRelation.insert(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StudentParentRelation... relation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStudentParentRelation.handleMultiple(relation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ParentTable> getParentOf(final long studentId) {
    // The inner join drops links whose parentId has no parent row, and each link yields one row:
    // if two links join student 7 to parent 3, parent 3 is returned twice.
    final String _sql = "SELECT parent.* FROM parent INNER JOIN student_parent ON parent.remote_id = student_parent.parentId where student_parent.studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The remote_id column fills ParentTable's id, the same key the parent insert writes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      // Pre-sized to the row count; rows are added in cursor order, and no match gives an empty
      // list.
      final List<ParentTable> _result = new ArrayList<ParentTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParentTable _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRelation;
        _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        _item = new ParentTable(_tmpId,_tmpName,_tmpRelation,_tmpPhoneNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long[] getParentIdsFor(final long studentId) {
    // Reads link rows only, so ids of parents with no parent row are included and the array can be
    // longer than getParentOf's list.
    final String _sql = "SELECT parentId FROM student_parent where studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Long _item;
        // Index 0 is the single selected column, parentId.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getParentCount(final long studentId) {
    // Counts links, not distinct parents: the two links of the example above count as 2, and links
    // to deleted parents still count.
    final String _sql = "SELECT COUNT(*) FROM student_parent where studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback covers only an empty cursor.
      if(_cursor.moveToFirst()) {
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
}
