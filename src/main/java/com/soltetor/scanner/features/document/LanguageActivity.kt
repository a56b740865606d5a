/*
 * Shows one row per language for a set of documents and lets the user open the documents of the
 * chosen language. onCreate sorts the documents from the intent by their localized language name
 * and sets up a LanguageController whose row clicks update the view model's selected document.
 * Each selection change refreshes the row flags, scrolls to the selected row and rebinds the open
 * button. The start selection follows the device locale and falls back to the first row.
 */
package com.soltetor.scanner.features.document

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import kotlinx.android.synthetic.main.activity_document.*
import java.text.Collator
import java.util.Locale

class LanguageActivity : BaseActivity() {

    private lateinit var controller: LanguageController
    private lateinit var viewModel: DocumentViewModel

    companion object {
        private const val EXTRA_DOCUMENT_TYPE = "EXTRA_DOCUMENT_TYPE"
        private const val EXTRA_DOCUMENT_DOWNLOAD_TITLE = "EXTRA_DOCUMENT_DOWNLOAD_TITLE"
        private const val EXTRA_DOCUMENTS = "EXTRA_DOCUMENTS"

        /**
         * Documents travel as a Parcelable array, which onCreate reads back and filters to
         * DocumentLanguage.
         */
        fun newIntent(
            context: Context,
            documentType: String,
            documentDownloadTitle: String,
            documents: List<DocumentLanguage>
        ): Intent {
            return Intent(context, LanguageActivity::class.java)
                .putExtra(EXTRA_DOCUMENT_TYPE, documentType)
                .putExtra(EXTRA_DOCUMENT_DOWNLOAD_TITLE, documentDownloadTitle)
                .putExtra(EXTRA_DOCUMENTS, documents.toTypedArray())
        }
    }

    // region Activity Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_document)
        setSupportActionBar(toolbar)
        enableHomeAsUp()

        // This screen only picks a language, so the share button is hidden.
        btnShare.visibility = View.GONE

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            toolbarLogo.visibility = View.GONE
            title = getString(R.string.pdf_language_selection_title)
        }

        val extraDocuments = intent.getParcelableArrayExtra(EXTRA_DOCUMENTS)
        if (extraDocuments != null) {
            // Collator.getInstance() compares by the rules of the default locale, so names such as
            // "Deutsch" or "German" sort the way a user of that locale expects.
            val documents = extraDocuments.filterIsInstance<DocumentLanguage>().sortedWith(compareBy(Collator.getInstance()) { it.localizedLanguageName() })
            // One entry per language is shown; opening passes all documents of the chosen language
            val documentsDistinct = documents.distinctBy { it.language }
            // Throws if the extra is absent; newIntent always sets it.
            val documentDownloadTitle = intent.getStringExtra(EXTRA_DOCUMENT_DOWNLOAD_TITLE)!!

            viewModel = ViewModelProvider(this, viewModelFactory).get(DocumentViewModel::class.java)
            // Row clicks go straight to the view model, and the observers below redraw the list
            // from its selection.
            controller = LanguageController(viewModel::selectDocumentWithUrl)

            documentList.adapter = controller.adapter
            documentList.layoutManager = LinearLayoutManager(this)
            documentList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

            // A row is marked when both url and language match the selection, so at most the one
            // chosen entry per language is flagged.
            viewModel.selectedDocument().map { selected ->
                documentsDistinct.map { Pair(it, it.url == selected.url && it.language == selected.language) }
            }.observe {
                controller.documents = it
                // With no flagged row this scrolls to position 0.
                documentList.smoothScrollToPosition(controller.selection)
            }

            // The listener is replaced on each selection, so a tap opens the latest language with
            // every document of it from the full sorted list, not only the distinct entry.
            viewModel.selectedDocument().observe { selectedDocument ->
                btnOpen.setOnClickListener {
                    startActivity(
                        CertificateActivity.newIntent(
                            this,
                            intent.getStringExtra(EXTRA_DOCUMENT_TYPE)!!,
                            documentDownloadTitle,
                            documents.filter { it.language == selectedDocument.language }
                        )
                    )
                }
            }

            // Example: device locale en-US with documents in "de" and "en" gives "en"; if no entry
            // has the found language, the first sorted entry is picked, and an empty list selects
            // nothing.
            val currentLocale = ConfigurationCompat.getLocales(resources.configuration)
                .getFirstMatch(documentsDistinct.map { it.language }.toTypedArray())?.language
            (documentsDistinct.find { it.language == currentLocale } ?: documentsDistinct.firstOrNull())
                ?.let { viewModel.selectDocumentWithUrl(it) }
        }
    }

    // endregion
}

/**
 * For example, "de" on a device set to English gives "German".
 */
fun DocumentLanguage.localizedLanguageName(): String =
    Locale(language).getDisplayName(Locale.getDefault())
