/*
 * Shows one scanned web link as a list card with a readable title and a button that opens the URL.
 * bind works out the title from the URL and keeps it, together with the button, for later clicks.
 * It wires the button to openUrl and sizes the card from the width attribute. openUrl relies on
 * openButton and title having been set by bind first.
 */
package com.soltetor.scanner.features.scan

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import at.norvatix.a3utilities.A3Device
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soltetor.scanner.R
import com.soltetor.scanner.base.epoxy.Holder
import com.soltetor.scanner.misc.classes.SoltetorUrlFormatter
import com.soltetor.scanner.misc.classes.open
import java.net.MalformedURLException
import java.net.URISyntaxException
import timber.log.Timber

@SuppressLint(
    "NonConstantResourceId",
)
@EpoxyModelClass(layout = R.layout.listitem_scan_link)
abstract class ScanLinkModel : EpoxyModelWithHolder<Holder>() {

    @EpoxyAttribute
    var webUrl: String = ""

    @EpoxyAttribute
    var width: ScanProductModel.LayoutWidth = ScanProductModel.LayoutWidth.WRAP_CONTENT

    private lateinit var openButton: MaterialButton
    /**
     * Set in bind and read in openUrl when the button is clicked.
     */
    private lateinit var title: String

    override fun bind(holder: Holder) {
        openButton = holder.containerView.findViewById(R.id.openLink)

        // Fall back to the raw URL when no formatted title can be derived
        title = try {
            SoltetorUrlFormatter.getFormattedTitleFromUrl(webUrl) ?: webUrl
        } catch (e: URISyntaxException) {
            webUrl
        }

        holder.containerView.findViewById<TextView>(R.id.title).text = title

        // openUrl uses the context of the openButton found above and the title resolved above.
        holder.containerView.findViewById<MaterialButton>(R.id.openLink).setOnClickListener {
            openUrl()
        }
        updateWidth(holder)
    }

    private fun openUrl() {
        try {
            webUrl.open(openButton.context, title)
        } catch (e: MalformedURLException) {
            // A malformed URL is reported to Crashlytics and logged, so the click does not crash
            // the app.
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e)
        }
    }

    private fun updateWidth(holder: Holder) {
        val match = width == ScanProductModel.LayoutWidth.MATCH_PARENT

        // Without a container view, the layout is left unchanged.
        val containerView = holder.containerView ?: return
        containerView.updateLayoutParams<ViewGroup.LayoutParams> {
            // Wrapped cards take 60% of the display width (half of it times 1.2); e.g. a 1080 px
            // display gives 648 px.
            this.width = when {
                match -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> (A3Device.getDisplayWidth(containerView.context) / 2 * 1.2).toInt()
            }
        }
    }
}
