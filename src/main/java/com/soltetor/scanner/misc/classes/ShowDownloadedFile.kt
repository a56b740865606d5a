/*
 * Opens or shares a file that DownloadManager has finished downloading. The public method looks
 * the download up by id. Only when the status is successful and a local URI exists does it pass
 * the URI and MIME type to the open or share helper; any other action is ignored. Both helpers
 * turn file URIs into FileProvider content URIs, grant read access to the receiving app, and show
 * a toast when no activity can handle the intent.
 */
package com.soltetor.scanner.misc.classes

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.features.document.CertificateActivity

import java.io.File

import timber.log.Timber

object ShowDownloadedFile {
    @SuppressLint("Recycle")
    fun openDownloadedAttachment(
        context: Context,
        downloadId: Long,
        action: CertificateActivity.DocumentAction
    ) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        // The filter holds a single id, so an unknown id gives an empty cursor and nothing is
        // opened.
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            val downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL && downloadLocalUri != null) {
                Timber.i("openDownloadedAttachment downloadLocalUri $downloadLocalUri")
                when (action) {
                    CertificateActivity.DocumentAction.Open -> openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType)
                    CertificateActivity.DocumentAction.Share -> shareDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType)
                    else -> { }
                }
            }
        }
        // The cursor is closed after both the empty and the matched case.
        cursor.close()
    }

    private fun openDownloadedAttachment(context: Context, attachmentUri: Uri, attachmentMimeType: String) {
        val contentUri = getShareableUri(context, attachmentUri)
        val openAttachmentIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, attachmentMimeType)
            putExtra(Intent.EXTRA_STREAM, contentUri)
            // Assigning flags replaces any earlier flags. The read grant lets the viewer open a
            // content URI owned by this app.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        try {
            context.startActivity(openAttachmentIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
        }
    }

    private fun shareDownloadedAttachment(context: Context, attachmentUri: Uri, attachmentMimeType: String) {
        val contentUri = getShareableUri(context, attachmentUri)
        val shareAttachmentIntent = Intent(Intent.ACTION_SEND).apply {
            // Unlike the open path, this normalizes the data, which lowercases the URI scheme and
            // the MIME type before sending.
            setDataAndTypeAndNormalize(contentUri, attachmentMimeType)
            putExtra(Intent.EXTRA_STREAM, contentUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        try {
            context.startActivity(shareAttachmentIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Error", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The authority must match a FileProvider declared for this app whose paths cover the file,
     * otherwise getUriForFile throws IllegalArgumentException.
     */
    private fun getShareableUri(context: Context, attachmentUri: Uri): Uri = if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
        // file URIs can't be shared with other apps, so the file is shared as a content URI
        FileProvider.getUriForFile(context, "${BuildConfig.APPLICATION_ID}.provider", File(attachmentUri.path))
    } else {
        attachmentUri
    }
}
