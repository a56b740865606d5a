/*
 * A vertical LinearLayout that fills itself from an XML resource. Each service element becomes two
 * text views: its name in bold, then its description and url with web links made clickable.
 * Calling inflateServices again replaces the earlier rows.
 */
package at.norvatix.gdpr.widget

import android.content.Context
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * Lists the services of an xml resource: `<service name=".." description=".." url=".."/>` elements,
 * each shown as its name and its description with the link to its privacy terms.
 */
class ServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun inflateServices(@XmlRes services: Int) {
        // Clears earlier rows so that a second call does not append duplicates.
        removeAllViews()
        val parser = resources.getXml(services)
        try {
            // Walks every parse event; elements other than service are skipped, while service tags
            // are taken at any depth.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "service") {
                    addService(
                        parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "description"),
                        parser.getAttributeValue(null, "url")
                    )
                }
            }
        } finally {
            // The resource parser is closed even when reading throws.
            parser.close()
        }
    }

    private fun addService(name: String?, description: String?, url: String?) {
        addView(TextView(context).apply {
            text = name
            // Keeps the current typeface family and only makes it bold.
            setTypeface(typeface, Typeface.BOLD)
        })
        addView(TextView(context).apply {
            // A missing description or url is null and left out, so with only a url the text is
            // the url alone, and with neither it is empty.
            text = listOfNotNull(description, url).joinToString("\n")
            Linkify.addLinks(this, Linkify.WEB_URLS)
        })
    }
}
