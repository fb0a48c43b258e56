/*
 * Stores, lists and removes image_reference rows, each an image url, a local path and an expiry in
 * epoch milliseconds, through Room on the RoomDatabase passed in. The constructor builds one
 * insert adapter, one delete-by-url adapter and two shared delete statements, and every later call
 * reuses them. Each write runs inside a transaction that is marked successful only after its
 * statement has run, so an exception rolls it back. Both reads pass their query to one private
 * helper that maps the cursor to an array.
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

import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageReferenceDao_Impl implements ImageReferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImageReferenceTable> __insertionAdapterOfImageReferenceTable;

  private final EntityDeletionOrUpdateAdapter<ImageReferenceTable> __deletionAdapterOfImageReferenceTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpiredImages;

  public ImageReferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageReferenceTable = new EntityInsertionAdapter<ImageReferenceTable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that clashes with an existing key is skipped and the stored row kept,
        // whereas the parent and student_parent inserts replace it.
        return "INSERT OR IGNORE INTO `image_reference` (`id`,`url`,`local_path`,`expire_on_millis`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageReferenceTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        // getExpireOn() is a primitive long, so an expiry is always bound and never NULL.
        stmt.bindLong(4, value.getExpireOn());
      }
    };
    this.__deletionAdapterOfImageReferenceTable = new EntityDeletionOrUpdateAdapter<ImageReferenceTable>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys on url, not id, so every row with that url goes; a null url binds NULL,
        // and url = NULL is never true, so nothing is deleted.
        return "DELETE FROM `image_reference` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageReferenceTable value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM image_reference";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpiredImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // strftime('%s','now') gives whole Unix seconds, so the cutoff is the start of the current
        // second: at 1,700,000,000 s it is 1,700,000,000,000 ms, and a row expiring at
        // 1,700,000,000,500 survives until the next second.
        final String _query = "DELETE FROM image_reference where expire_on_millis < (strftime('%s','now') * 1000)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ImageReferenceTable image) {
    // Room throws IllegalStateException here when this blocking call is made from within a
    // suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageReferenceTable.insert(image);
      // Reached only if the insert did not throw; without it endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ImageReferenceTable... image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside this one transaction, so either all deletions
      // stick or none do; an empty array deletes nothing.
      __deletionAdapterOfImageReferenceTable.handleMultiple(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is borrowed here and must be released in finally, even on
    // failure, so that later calls can reuse it.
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
  public void deleteAllExpiredImages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpiredImages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpiredImages.release(_stmt);
    }
  }

  @Override
  public ImageReferenceTable[] getAllExpiredImages() {
    // Same cutoff as deleteAllExpiredImages, so within one second it lists exactly the rows that
    // call would remove.
    final String _sql = "SELECT * FROM image_reference where expire_on_millis < (strftime('%s','now') * 1000)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  @Override
  public ImageReferenceTable[] getAll() {
    final String _sql = "SELECT * FROM image_reference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  private ImageReferenceTable[] __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if a column is missing from the result, so a schema
      // without these columns fails at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final int _cursorIndexOfExpireOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_on_millis");
      // Sized from the row count and filled in cursor order, so an empty table yields an empty
      // array, not null.
      final ImageReferenceTable[] _result = new ImageReferenceTable[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final ImageReferenceTable _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final long _tmpExpireOn;
        _tmpExpireOn = _cursor.getLong(_cursorIndexOfExpireOn);
        _item = new ImageReferenceTable(_tmpId,_tmpUrl,_tmpLocalPath,_tmpExpireOn);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the query to Room's pool both run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
