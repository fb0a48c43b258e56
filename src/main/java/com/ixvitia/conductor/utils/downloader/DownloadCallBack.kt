/*
 * Declares how a download reports its outcome: the source URL plus the saved file path, or null.
 */
package com.ixvitia.conductor.utils.downloader

interface DownloadCallBack {
    fun onComplete(url: String, path: String?)
}
