/*
 * Shows the language versions of one document passed in the launching intent, lets the user pick
 * one, and downloads the picked PDF with the system DownloadManager to open or share it. The view
 * model holds the current selection, and two observers of it redraw the list with its selection
 * flags and rebind the Open and Share buttons to that document's url. A button click records its
 * action, enqueues the download and keeps the action under the returned id in pendingActions. A
 * completion receiver is registered only while that map is non-empty; it takes the action back out
 * and hands the finished file on, or shows an error dialog.
 */
package com.soltetor.scanner.features.document

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.norvatix.a3utilities.A3Device
import com.google.android.material.button.MaterialButton
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.misc.classes.ShowDownloadedFile
import com.soltetor.scanner.misc.extensions.showMessageOnlyDialog
import com.soltetor.scanner.misc.extensions.showSimpleDialog
import java.text.Collator

class CertificateActivity : BaseActivity() {

  enum class DocumentAction {
    Open,
    Share
  }

  companion object {
    private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"
    private const val EXTRA_DOCUMENT_DOWNLOAD_TITLE = "EXTRA_DOCUMENT_DOWNLOAD_TITLE"
    private const val EXTRA_DOCUMENTS = "EXTRA_DOCUMENTS"

    /**
     * Builds the intent that onCreate reads: the list goes in as an array so
     * getParcelableArrayExtra can read it back, and the download title must be present because
     * onCreate reads it with a non-null assertion.
     */
    fun newIntent(context: Context, documentType: String, documentDownloadTitle: String, documents: List<DocumentLanguage>): Intent {
      return Intent(context, CertificateActivity::class.java)
          .putExtra(EXTRA_DOCUMENT_TYPE, documentType)
          .putExtra(EXTRA_DOCUMENT_DOWNLOAD_TITLE, documentDownloadTitle)
          .putExtra(EXTRA_DOCUMENTS, documents.toTypedArray())
    }
  }

  private lateinit var downloadManager: DownloadManager
  /**
   * Set on every enqueue: the ID of the latest download, under which its action is kept. The
   * completion handler opens the ID carried by the broadcast.
   */
  private var lastDownloadID: Long = 0
  private lateinit var viewModel: DocumentViewModel
  private lateinit var controller: CertificateController
  /**
   * Read when a download starts, so each button sets it before starting its download.
   */
  var docAction: DocumentAction = DocumentAction.Open
  /**
   * The action of each download still running, by its id.
   */
  private val pendingActions = mutableMapOf<Long, DocumentAction>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_document)

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    enableHomeAsUp()

    findViewById<MaterialButton>(R.id.btnOpen).setText(R.string.scanner_url_cell_button_title)

    downloadManager = ContextCompat.getSystemService(this, DownloadManager::class.java)!!
    supportActionBar?.run {
      setDisplayShowTitleEnabled(true)
      findViewById<ImageView>(R.id.toolbarLogo).visibility = View.GONE

      // The document type followed by a fixed suffix; a missing type leaves a leading space in the
      // title.
      title = "${intent.getStringExtra(EXTRA_DOCUMENT_TYPE) ?: ""} ${getString(R.string.pdf_selection_title)}"
    }

    // Sorted by description with a locale-aware Collator; if the extra is missing, setup stops
    // here and the list, buttons and view model stay unbound.
    val documents = intent.getParcelableArrayExtra(EXTRA_DOCUMENTS)
        ?.filterIsInstance<DocumentLanguage>()
        ?.sortedWith(compareBy(Collator.getInstance()) { it.description })
        ?: return

    // Names both the download notification and the saved file.
    val documentDownloadTitle = intent.getStringExtra(EXTRA_DOCUMENT_DOWNLOAD_TITLE)!!

    viewModel = ViewModelProvider(this, viewModelFactory).get(DocumentViewModel::class.java)
    // A row click goes through the view model rather than straight to the controller, so the
    // selectedDocument observers below are what update the list and buttons.
    controller = CertificateController(viewModel::selectDocumentWithUrl)

    findViewById<RecyclerView>(R.id.documentList).run {
      adapter = controller.adapter
      layoutManager = LinearLayoutManager(this@CertificateActivity)
      addItemDecoration(DividerItemDecoration(this@CertificateActivity, DividerItemDecoration.VERTICAL))
    }

    // A row counts as selected only if both url and language match; two entries sharing a url in
    // different languages get one flag, not two.
    viewModel.selectedDocument()
        .map { current -> documents.map { document -> document to (document.url == current.url && document.language == current.language) } }
        .observe {
          controller.documents = it
          // getSelection is the selected index, and 0 when nothing is selected.
          findViewById<RecyclerView>(R.id.documentList).smoothScrollToPosition(controller.getSelection())
        }

    viewModel.selectedDocument().observe {
      // Matched on url alone; if the selection is not among this screen's documents, both buttons
      // are disabled, and each emission replaces the listeners so a click always uses the latest
      // url.
      val url = documents.firstOrNull { doc -> doc.url == it.url }?.url
      findViewById<MaterialButton>(R.id.btnOpen).isEnabled = url != null
      findViewById<MaterialButton>(R.id.btnOpen).setOnClickListener {
        if (url != null) {
          docAction = DocumentAction.Open
          startDownload(url, documentDownloadTitle)
        }
      }
      findViewById<MaterialButton>(R.id.btnShare).isEnabled = url != null
      findViewById<MaterialButton>(R.id.btnShare).setOnClickListener {
        if (url != null) {
          docAction = DocumentAction.Share
          startDownload(url, documentDownloadTitle)
        }
      }
    }

    // preselect the document matching the device locale, otherwise the first one
    val selected = ConfigurationCompat.getLocales(resources.configuration).getFirstMatch(documents.map { it.language }.toTypedArray())?.language
    (documents.firstOrNull { it.language == selected } ?: documents.firstOrNull())?.let { viewModel.selectDocumentWithUrl(it) }
  }

  /**
   * The file is saved in the app's external downloads folder as the title plus ".pdf", so every
   * download of this screen asks for the same file name, and the notification stays after
   * completion.
   */
  private fun createDownloadRequest(url: String, documentDownloadTitle: String): DownloadManager.Request {
    return DownloadManager.Request(Uri.parse(url))
        .setTitle(documentDownloadTitle)
        .setDestinationInExternalFilesDir(
            this, Environment.DIRECTORY_DOWNLOADS,
            "$documentDownloadTitle.pdf"
        )
        .setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        )
  }

  private val onDownloadComplete = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val action = intent.action
      // The broadcast's download, with the action it was started for; a download of no running
      // startDownload is ignored.
      val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
      val documentAction = pendingActions.remove(downloadId) ?: return

      // Removed once no download of this screen is running.
      if (pendingActions.isEmpty()) unregisterReceiver(this) // we don't need the receiver anymore

      // The id has already been taken out of pendingActions, so a broadcast with any other action
      // still consumes it without opening anything.
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
        // check status of the download
        val downloadManagerQuery = DownloadManager.Query()
        downloadManagerQuery.setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(downloadManagerQuery)

        // A status other than successful or failed, or no matching row, does nothing.
        if (cursor.moveToFirst() && cursor.count > 0) {
          when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            DownloadManager.STATUS_SUCCESSFUL -> {
              // start downloaded/cached file
              ShowDownloadedFile.openDownloadedAttachment(
                  this@CertificateActivity,
                  downloadId,
                  documentAction
              )
            }
            DownloadManager.STATUS_FAILED -> {
              this@CertificateActivity.showMessageOnlyDialog(
                  getString(R.string.pdf_invalid_description)
              )
            }
          }
        }
        // Closed on every path through the completion branch, including the empty cursor.
        cursor.close()
      }
    }
  }

  /**
   * Each call enqueues a new download even for the same url, so two quick clicks give two ids, two
   * entries and two completions.
   */
  fun startDownload(url: String, documentDownloadTitle: String) {
    val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    // Registered before enqueueing so the completion broadcast cannot arrive first; once for all
    // running downloads.
    if (pendingActions.isEmpty()) registerReceiver(onDownloadComplete, filter)

    lastDownloadID = downloadManager.enqueue(createDownloadRequest(url, documentDownloadTitle))
    pendingActions[lastDownloadID] = docAction

    showDownloadStartedInfo()
  }

  override fun onDestroy() {
    // Unregisters only while the receiver is registered, matching the empty-map rule in
    // startDownload and onReceive; unregistering a receiver that is not registered throws
    // IllegalArgumentException.
    if (pendingActions.isNotEmpty()) unregisterReceiver(onDownloadComplete)
    super.onDestroy()
  }

  private fun showDownloadStartedInfo() {
    // The request is already enqueued either way; being offline only swaps the toast for a dialog.
    if (A3Device.isOnline(this)) {
      Toast.makeText(
          this,
          R.string.pdf_download_started, Toast.LENGTH_SHORT
      ).show()
    } else {
      showSimpleDialog(
          R.string.document_dialog_download_no_network_title,
          R.string.document_dialog_download_no_network_text
      )
    }
  }
}
