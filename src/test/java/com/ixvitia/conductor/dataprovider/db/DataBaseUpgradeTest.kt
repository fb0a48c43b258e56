/*
 * Checks that a database created at schema version 1, when image_reference had no expiry column,
 * opens through DataBase.getInstance without losing its rows. A throwaway Room instance rebuilds
 * the old table, inserts one photo reference and sets the version to 1 before closing. The real
 * instance then opens the same file, and the reference is read back from it.
 */
package com.ixvitia.conductor.dataprovider.db

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App would open the database as it starts
class DataBaseUpgradeTest {
    /**
     * Runs each database step on a fresh single thread and blocks until it finishes, because Room
     * refuses queries on the main thread by default.
     */
    private fun <T> background(task: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(task)).get()

    @Test
    fun anInstallAtVersion1KeepsItsPhotoReferences() {
        val context = RuntimeEnvironment.getApplication()
        background { // the database as version 1 left it: image_reference without the expiry
            Room.databaseBuilder(context, DataBase::class.java, "conductor.db").build().apply {
                openHelper.writableDatabase.run {
                    execSQL("DROP TABLE image_reference")
                    execSQL("CREATE TABLE image_reference (id INTEGER, url TEXT NOT NULL, local_path TEXT, PRIMARY KEY(url))")
                    execSQL("INSERT INTO image_reference (url, local_path) VALUES ('http://school/photos/STU001.png', '/images/STU001.png')")
                    // Setting the user version to 1 makes the next open treat the file as version
                    // 1 and upgrade it from there.
                    version = 1
                }
            }.close()
        }
        val images = background { DataBase.getInstance(context).imageReferenceDao().getAll() }
        assertEquals(listOf("http://school/photos/STU001.png" to "/images/STU001.png"), images.map { it.url to it.localPath })
    }
}
