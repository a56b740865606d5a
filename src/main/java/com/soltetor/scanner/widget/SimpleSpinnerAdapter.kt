/*
 * Spinner adapter that renders each item's string form as HTML-formatted text. The closed spinner
 * and the drop-down rows use different layouts but share createView. The items are copied into a
 * new ArrayList, so ArrayAdapter's add or remove calls change only that copy; the public list
 * still refers to the caller's list.
 */
package com.soltetor.scanner.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.soltetor.scanner.R

open class SimpleSpinnerAdapter<T>(
        context: Context,
        val list: List<T>
) : ArrayAdapter<T>(context, R.layout.simple_spinner_item, ArrayList(list)) {


    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createView(position, convertView, parent, R.layout.simple_spinner_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, R.layout.spinner_selected_item)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup?, resource: Int): View {
        // Reuses the recycled row when one is given, otherwise inflates the layout without
        // attaching it to the parent.
        val view = convertView ?: inflater.inflate(resource, parent, false)

        // If the layout's root is not a TextView, a plain TextView is returned instead. A null
        // item is shown as the text "null" through the string template.
        return if (view is TextView) {
            view.apply {
                text = fromHtml("${getItem(position)}")
            }
        } else {
            TextView(context).apply {
                text = fromHtml("${getItem(position)}")
            }
        }
    }

    private fun fromHtml(data: String): Spanned {
        // API 24 and newer take a mode flag; FROM_HTML_MODE_LEGACY gives the same parsing as the
        // older overload used below.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(data)
        }
    }
}
