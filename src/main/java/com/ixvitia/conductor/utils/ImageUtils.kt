/*
 * Maps remote image URLs to local file paths, downloading the ones it does not know yet and saving
 * each result in the database. One shared instance keeps a url-to-path cache in memory. loadUrls
 * fills that cache from the database, and cleanAndLoadFiles first deletes expired files and their
 * rows, then calls loadUrls. getPath answers from the cache or starts a download. While a load
 * runs, getPath parks requests in waiting, and they are replayed when the load finishes.
 * notifyDownload starts queued downloads. After each success it caches and stores the path, then
 * starts the next queued item.
 */
package com.ixvitia.conductor.utils

import android.os.Build
import android.util.Log
import com.ixvitia.conductor.dataprovider.db.DataBaseHandler
import com.ixvitia.conductor.dataprovider.db.tables.ImageReferenceTable
import com.ixvitia.conductor.utils.downloader.DownloadCallBack
import com.ixvitia.conductor.utils.downloader.DownloadHandler
import java.io.File
import java.io.IOException

class ImageUtils {
    companion object {
        /**
         * Created once, on first access, under a lock.
         */
        val instance: ImageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageUtils()
        }
    }

    val TAG = javaClass.simpleName
    /**
     * Filled from database rows and from finished downloads.
     */
    private val images = HashMap<String, String>()
    /**
     * Holds at most one entry per URL, because download checks before adding and a failed download
     * is removed before it is re-added.
     */
    private val downloadQueue = ArrayList<DownloadItem>()
    private val downloadHandler by lazy {
        DownloadHandler()
    }
    /**
     * URLs asked for while isLoading is true, replayed by loadUrls once the cache is filled.
     */
    private val waiting = ArrayList<String?>()
    private var isLoading = false
    /**
     * Keeps the first path seen for a URL and ignores null arguments.
     */
    private fun addImage(url: String?, path: String?) {
        if (url == null || path == null) return
        if (!images.containsKey(url)) {
            images[url] = path
        }
    }

    fun getPath(url: String?): String? {
        var path = url
        if (!isLoading && !url.isNullOrEmpty() && isUrl(url)) {
            if (images.containsKey(url)) {
                path = images[url]
                Log.d(TAG, "local path of $url : $path")
            } else {
                download(url)
            }
        } else if (isLoading) {
            // While loading, the argument is returned as given and the URL is remembered once for
            // replay.
            if (url !in waiting) waiting.add(url)
        }
        return path
    }

    /**
     * Returns at once if a load is already running. Because the cache is cleared first, getPath
     * must defer lookups until onCompleted.
     */
    fun loadUrls() {
        if (isLoading) return
        isLoading = true
        images.clear()
        DataBaseHandler.instance
            .getAllImagePath(object : DataBaseHandler.OnDbOperationCompleted<Array<ImageReferenceTable>> {
                override fun onCompleted(param: Array<ImageReferenceTable>) {
                    param.forEach {
                        addImage(it.url, it.localPath)
                    }
                    // The flag must drop before the replay, or each getPath call would just add
                    // its URL back to waiting.
                    isLoading = false
                    //handle pending requests
                    waiting.forEach {
                        getPath(it)
                    }
                }
            })
    }

    fun cleanAndLoadFiles() {
        // Set without a guard, so getPath parks requests during cleanup as well.
        isLoading = true
        DataBaseHandler.instance
            .getExpiredImagePaths(object : DataBaseHandler.OnDbOperationCompleted<Array<ImageReferenceTable>> {
                override fun onCompleted(param: Array<ImageReferenceTable>) {
                    //delete files
                    param.forEach {
                        Log.d(TAG, "Delete ${it.url} ${it.expireOn}")
                        try {
                            File(it.localPath).delete()
                        } catch (ignore: IOException) {
                            ignore.printStackTrace()
                        }
                    }
                    DataBaseHandler.instance
                        .deleteExpiredImagePaths(object : DataBaseHandler.OnDbOperationCompleted<Unit> {
                            override fun onCompleted(param: Unit) {
                                // Reset before loadUrls, whose guard would otherwise return
                                // without loading.
                                isLoading = false
                                loadUrls()
                            }
                        })
                }
            })
    }

    private fun download(url: String) {
        if (downloadQueue.none {
                it.url == url
            }
        ) {
            Log.d(TAG, "download $url")
            downloadQueue.add(
                DownloadItem(
                    url, DownloadItem.Status.QUEUED
                )
            )
            notifyDownload()
        }
    }

    /**
     * Starts the first QUEUED item and marks it PROGRESSING. On success the callback calls this
     * again to start the next one.
     */
    private fun notifyDownload() {
        if (downloadQueue.isNotEmpty()) {
            val item = downloadQueue.find {
                it.status == DownloadItem.Status.QUEUED
            }
            if (item != null) {
                item.status = DownloadItem.Status.PROGRESSING
                downloadHandler.download(item.url, item.url.substring(item.url.lastIndexOf("/") + 1)
                    , object : DownloadCallBack {
                        override fun onComplete(url: String, path: String?) {
                            val item = downloadQueue.find {
                                it.url == url
                            }
                            item?.status = DownloadItem.Status.COMPLETED
                            // removeIf needs API 24, so older versions remove the first matching
                            // index instead.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                downloadQueue.removeAt(downloadQueue.indexOfFirst { it.url == url })
                            } else {
                                downloadQueue.removeIf {
                                    it.url == url
                                }
                            }
                            // A failed URL is queued again but not started here. It runs on a
                            // later notifyDownload call.
                            if (path == null) {
                                //add to track
                                downloadQueue.add(
                                    DownloadItem(
                                        url, DownloadItem.Status.QUEUED
                                    )
                                )
                            } else {
                                // Unlike addImage, this overwrites any existing entry.
                                images[url] = path
                                DataBaseHandler.instance.addImagePath(url = url, localPath = path)
                                notifyDownload()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Only these four prefixes count, and the match is case-sensitive.
     */
    private fun isUrl(url: String?): Boolean {
        if (url == null) return false
        return url.startsWith("http://")
                || url.startsWith("https://")
                || url.startsWith("ftp://")
                || url.startsWith("ftps://")
    }

    class DownloadItem(val url: String, var status: Status) {
        enum class Status {
            QUEUED, PROGRESSING, COMPLETED
        }
    }
}
