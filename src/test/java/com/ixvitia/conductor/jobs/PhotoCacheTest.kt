/*
 * Exercises the photo cache across a restart. Running App.onCreate again deletes an expired
 * reference's file and leaves a still-valid one untouched. Launching the dashboard then records
 * every student's photo, each with a file matching the server's bytes and an expiry about 30 days
 * ahead. ImageUtils returns the local path for a cached url and the url itself for one it could
 * not fetch. DownloadHandler reports a 404 with a null path and writes no file.
 */
package com.ixvitia.conductor.jobs

import android.content.Context
import com.ixvitia.conductor.App
import com.ixvitia.conductor.dataprovider.db.DataBase
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable
import com.ixvitia.conductor.utils.ImageUtils
import com.ixvitia.conductor.utils.downloader.DownloadCallBack
import com.ixvitia.conductor.utils.downloader.DownloadHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.TimeUnit

class PhotoCacheTest : UnderWay() {
    /**
     * Loads every image reference and keys it by the url's last segment, so .../photos/STU002.png
     * becomes STU002.png; each url must be non-null.
     */
    private fun stored() = db<Array<ImageReferenceTable>> { DataBaseHandler.instance.getAllImagePath(it) }
        .associateBy { it.url!!.substringAfterLast('/') }

    @Test
    fun photosAreDownloadedAndKept30DaysAndExpiredOnesGoAtStart() {
        // from an earlier run: STU001's photo still valid, another one expired yesterday
        val dir = App.instance.getDir("images", Context.MODE_PRIVATE)
        val kept = File(dir, "STU001.png").apply { writeText("earlier") }
        val old = File(dir, "OLD.png").apply { writeText("old") }
        val day = TimeUnit.DAYS.toMillis(1)
        // The DAO is called directly here, and Room refuses queries on the main thread by default,
        // so the inserts run on a worker thread that is joined.
        Thread { DataBase.getInstance(App.instance).imageReferenceDao().run {
            insert(ImageReferenceTable(url = baseUrl + "photos/STU001.png", localPath = kept.path, expireOn = System.currentTimeMillis() + day))
            insert(ImageReferenceTable(url = baseUrl + "photos/OLD.png", localPath = old.path, expireOn = System.currentTimeMillis() - day))
        } }.apply { start(); join() }
        App.instance.onCreate() // the app starts again
        until { !old.exists() }

        launchUnderWay() // the dashboard asks for the students' photos
        until { stored().size == 4 }
        assertEquals(setOf("STU001.png", "STU002.png", "STU003.png", "STU004.png"), stored().keys)
        // The unchanged content shows the still-valid photo was not downloaded again.
        assertEquals("earlier", kept.readText())
        val photo = File(stored().getValue("STU002.png").localPath!!)
        assertTrue(File("stubs/backend/photos/STU002.png").readBytes().contentEquals(photo.readBytes()))
        // The expiry must be within a minute of now plus 30 days, that is 30 × 86,400,000 =
        // 2,592,000,000 ms ahead.
        assertEquals((System.currentTimeMillis() + 30 * day).toDouble(), stored().getValue("STU002.png").expireOn.toDouble(), 60_000.0)
        assertEquals(photo.path, ImageUtils.instance.getPath(baseUrl + "photos/STU002.png"))

        // a photo whose server can't be reached: not recorded, its address stays in use
        val unreachable = "http://127.0.0.1:1/photos/STU009.png"
        assertEquals(unreachable, ImageUtils.instance.getPath(unreachable))
        val tried = System.currentTimeMillis()
        // Gives the failed download 1.5 seconds to finish before checking that nothing was
        // recorded.
        until { System.currentTimeMillis() - tried > 1500 }
        assertFalse(stored().containsKey("STU009.png"))
        assertEquals(unreachable, ImageUtils.instance.getPath(unreachable))

        // a photo the server doesn't have (404): no file is written and no path handed on
        var answered: String? = "none"
        DownloadHandler().download(baseUrl + "photos/STU404.png", "STU404.png", object : DownloadCallBack {
            override fun onComplete(url: String, path: String?) { answered = path }
        })
        until { answered != "none" }
        assertNull(answered)
        assertFalse(File(dir, "STU404.png").exists())
    }
}
