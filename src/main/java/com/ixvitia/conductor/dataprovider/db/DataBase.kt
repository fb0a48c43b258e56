/*
 * Provides one Room database per process, exposing four DAOs for students, parents, their
 * relations and image references. getInstance builds it lazily under double-checked locking and
 * names the file from build configuration. It registers a chain of migrations covering every step
 * from version 1 to 14. Only the 1→2 step changes the schema; every later step runs no SQL.
 */
package com.ixvitia.conductor.dataprovider.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ixvitia.conductor.BuildConfig
import com.ixvitia.conductor.dataprovider.db.dao.ImageReferenceDao
import com.ixvitia.conductor.dataprovider.db.dao.ParentDao
import com.ixvitia.conductor.dataprovider.db.dao.StudentDao
import com.ixvitia.conductor.dataprovider.db.dao.StudentParentRelationDao

import java.util.Calendar

abstract class DataBase : RoomDatabase() {
    abstract fun studentDao(): StudentDao
    abstract fun imageReferenceDao(): ImageReferenceDao
    abstract fun parentDao(): ParentDao
    abstract fun studentParentRelationDao(): StudentParentRelationDao

    companion object {
        /**
         * The property is lateinit rather than nullable, so isInitialized is the only way to tell
         * whether the build has happened; reading it earlier would throw.
         */
        private lateinit var instance: DataBase
        @JvmStatic
        fun getInstance(context: Context): DataBase {
            // The outer check skips the lock once the database exists; the inner check stops two
            // threads that both passed it from building two instances.
            if (!Companion::instance.isInitialized) {
                synchronized(DataBase::class) {
                    // The application context is used so the singleton keeps no short-lived
                    // context alive; contexts passed on later calls are ignored.
                    if (!Companion::instance.isInitialized) instance = Room.databaseBuilder(context.applicationContext, DataBase::class.java, BuildConfig.DB_NAME)
                        .addMigrations(object : Migration(1, 2) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                                // The current time becomes a literal in the DEFAULT clause, so
                                // each existing row gets the moment of upgrade as its
                                // expire_on_millis value.
                                val calendar = Calendar.getInstance()
                                database.execSQL(
                                    "ALTER Table image_reference ADD COLUMN " +
                                            "expire_on_millis INTEGER NOT NULL DEFAULT " + calendar.timeInMillis
                                )
                            }
                        }, object : Migration(2, 3) {
                            // These steps from 2→3 through 13→14 run no SQL, but registering them
                            // still gives Room a complete path to upgrade across those versions.
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(3, 4) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(4, 5) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(5, 6) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(6, 7) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(7, 8) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(8, 9) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(9, 10) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(10, 11) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(11, 12) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(12, 13) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }, object : Migration(13, 14) {
                            override fun migrate(database: SupportSQLiteDatabase) {
                            }
                        }
                        ).build()
                }
            }
            // This is set either by an earlier call or inside the lock above; if building the
            // database throws, the exception propagates instead.
            return instance
        }
    }
}
