/*
 * Writes and removes rows of the parent table through Room and offers no read of its own. The
 * constructor builds an insert-or-replace adapter, a delete-by-remote_id adapter and a shared
 * delete-all statement once; each write runs one of them inside its own transaction, which commits
 * only when the statement completes without throwing.
 */
package com.ixvitia.conductor.dataprovider.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvitia.conductor.dataprovider.db.tables.ParentTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParentDao_Impl implements ParentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParentTable> __insertionAdapterOfParentTable;

  private final EntityDeletionOrUpdateAdapter<ParentTable> __deletionAdapterOfParentTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ParentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParentTable = new EntityInsertionAdapter<ParentTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting a parent whose key already exists overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `parent` (`remote_id`,`name`,`relation`,`phone_number`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentTable value) {
        // getId() fills the remote_id column; a null id is bound as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getRelation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRelation());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
      }
    };
    this.__deletionAdapterOfParentTable = new EntityDeletionOrUpdateAdapter<ParentTable>(__db) {
      @Override
      public String createQuery() {
        // A parent with a null id binds NULL, which remote_id = ? never matches, so deleting it
        // removes nothing.
        return "DELETE FROM `parent` WHERE `remote_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParentTable value) {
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
        // Leaves student_parent rows in place; getParentOf then returns nothing for links whose
        // parent is gone, while getParentIdsFor and getParentCount still include them.
        final String _query = "DELETE FROM parent";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ParentTable parent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives SQLite's rowid of the written row, which is returned only after
      // the transaction has been marked successful.
      long _result = __insertionAdapterOfParentTable.insertAndReturnId(parent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ParentTable... parent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfParentTable.handleMultiple(parent);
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
}
