/*
 * Follows a document from search to the file on the device. The path runs through a search result,
 * the product detail, a document type, the language screen and the document screen, then open and
 * share. The test plays the system's part of each download with completeDownload: it fetches the
 * requested URL into the destination file, marks the request successful and broadcasts
 * ACTION_DOWNLOAD_COMPLETE, after which the app starts a view or send intent. The second test
 * builds the language screen directly under a German locale. It checks grouping and selection by
 * language and the dialog shown on an offline open.
 */
package com.soltetor.scanner.features.document

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.soltetor.scanner.Backend
import com.soltetor.scanner.R
import com.soltetor.scanner.features.detail.ProductDetailActivity
import com.soltetor.scanner.features.search.SearchActivity
import com.soltetor.scanner.idleUntil
import com.soltetor.scanner.startWithProducts
import com.soltetor.scanner.startedFrom
import com.soltetor.scanner.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DocumentsJobTest {
    @Before fun startServer() = Backend.start()
    @After fun stopServer() = Backend.stop()

    /**
     * Both are getters, so each use reads the current test's application and download manager
     * shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val downloads get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /** The system's part of a download the app enqueued (the last one unless told): fetch the file to its destination, mark it done, announce it. */
    private fun completeDownload(id: Long = downloads.requestCount - 1L): String { // the shadow numbers its requests from 0
        // The shadow request holds the destination and URL the app set when it enqueued the
        // download.
        val request = shadowOf(downloads.getRequest(id))
        // The parent folders are created first, then the body served by the stub server is copied
        // into the destination file.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.outputStream().use { out ->
            URL(request.uri.toString()).openStream().use { it.copyTo(out) }
        }
        // The status is set before the broadcast, so an app that queries the request on completion
        // sees it as successful.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Idling runs the app's receiver, so any activity it starts is already recorded when the
        // caller looks.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns the source URL, so callers can check which request was completed.
        return request.uri.toString()
    }

    /** The rows of a document screen and which of them is checked. */
    private fun rows(activity: Activity): List<Pair<String, Boolean>> {
        // Only the rows currently attached to the RecyclerView are read. Rows scrolled out of view
        // would not appear in the list.
        val list = activity.findViewById<RecyclerView>(R.id.documentList)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.language).text.toString() to (it.findViewById<View>(R.id.checked).visibility == View.VISIBLE) }
    }

    @Test
    fun documentsJob() {
        val main = startWithProducts()
        shadowOf(main).clickMenuItem(R.id.menu_search)
        val search = startedFrom(main, SearchActivity::class.java)
        search.findViewById<SearchView>(R.id.search).setQuery("soap", false)
        val results = search.findViewById<RecyclerView>(R.id.searchResultList)
        assertTrue(idleUntil { textsOf(results, R.id.title) == listOf("Hand soap 1 L") })
        results.getChildAt(0).performClick()
        val detail = startedFrom(search, ProductDetailActivity::class.java)
        val types = detail.findViewById<ViewGroup>(R.id.documentContainer)
        assertTrue(idleUntil { textsOf(types, R.id.type).contains("Safety data sheet") })
        (0 until types.childCount).map { types.getChildAt(it) }.first { textsOf(it, R.id.type) == listOf("Safety data sheet") }.performClick()

        val languages = startedFrom(detail, LanguageActivity::class.java)
        // Without a locale qualifier, English is the preselected language.
        assertTrue(idleUntil { rows(languages) == listOf("English" to true, "German" to false) })
        languages.findViewById<View>(R.id.btnOpen).performClick()
        val documents = startedFrom(languages, CertificateActivity::class.java)
        assertTrue(idleUntil { rows(documents) == listOf("Safety data sheet hand soap" to true) })

        documents.findViewById<View>(R.id.btnOpen).performClick()
        // Opening only enqueues a download and announces it with a toast. No activity starts until
        // the download completes.
        assertEquals(documents.getString(R.string.pdf_download_started), ShadowToast.getTextOfLatestToast())
        documents.findViewById<View>(R.id.btnShare).performClick() // before the first download ends
        // Two requests are pending here: open, then share. With requestCount 2, the open request
        // has id 0 and share has id 1. Completing the older one first shows that each completion
        // is matched to its own request by id.
        assertEquals("https://public.example/documents/10-1001-safety-en.pdf", completeDownload(downloads.requestCount - 2L))
        // Completing the open request makes the app start a view intent.
        val view = shadowOf(documents).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The file is offered through a content URI of the app's provider authority, with a read
        // grant for the viewer.
        assertEquals("com.soltetor.scan.provider", view.data?.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The file name is built from the document type and product title passed down from the
        // detail screen.
        assertEquals("Safety data sheet - Hand soap 1 L.pdf", view.data?.lastPathSegment)

        // Completes the remaining share request, the last one enqueued.
        completeDownload()
        val share = shadowOf(documents).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share hands over the same content URI that view opened.
        assertEquals(view.data, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        documents.findViewById<View>(R.id.btnOpen).performClick() // a download after the others ended
        // A new request after the earlier ones finished is still matched and opened.
        completeDownload()
        assertEquals(Intent.ACTION_VIEW, shadowOf(documents).nextStartedActivity.action)
    }

    /** One language row per language, the device's preselected; the document list gets that language's documents. Offline: a dialog. */
    @Test
    @Config(qualifiers = "de")
    fun languagesGroupTheDocumentsAndOfflineShowsADialog() {
        // All document URLs share this prefix and differ only in their file names.
        val handSoap = "https://public.example/documents/10-1001-"
        val documents = listOf(
            DocumentLanguage("en", handSoap + "datasheet-en.pdf", "Datasheet hand soap"),
            DocumentLanguage("de", handSoap + "datasheet-de.pdf", "Datenblatt Handseife"),
            DocumentLanguage("de", handSoap + "safety-de.pdf", "Anhang Handseife"))
        // Builds the language screen's intent directly, skipping search and detail.
        val intent = LanguageActivity.newIntent(app, "Datasheet", "Datasheet - Hand soap 1 L", documents)
        val languages = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // Three documents give two rows, one per language code. Under the de qualifier, German is
        // the checked row and the language names are shown in German.
        assertTrue(idleUntil { rows(languages) == listOf("Deutsch" to true, "Englisch" to false) })

        languages.findViewById<View>(R.id.btnOpen).performClick()
        val german = startedFrom(languages, CertificateActivity::class.java)
        // The document screen gets only the two German documents, shown in an order different from
        // the given list, with the first row checked.
        assertTrue(idleUntil { rows(german) == listOf("Anhang Handseife" to true, "Datenblatt Handseife" to false) })
        german.findViewById<RecyclerView>(R.id.documentList).getChildAt(1).performClick()
        // Clicking the second row moves the check to it, so only one row is checked at a time.
        assertTrue(idleUntil { rows(german) == listOf("Anhang Handseife" to false, "Datenblatt Handseife" to true) })

        // A null active network makes the app see the device as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        german.findViewById<View>(R.id.btnOpen).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(german.getString(R.string.document_dialog_download_no_network_text), dialog.findViewById<TextView>(android.R.id.message).text)
        // The last enqueued request carries the URL of the checked German datasheet, so the open
        // still reached the download manager while the dialog told of the missing network.
        assertEquals(handSoap + "datasheet-de.pdf", shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString())
    }
}
