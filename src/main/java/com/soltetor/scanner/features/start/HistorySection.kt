/*
 * Describes each history section. The id serves as the header model id and as the second part of
 * each row id in HistoryController. The title is a string resource, and formatInfo builds a row's
 * info line from a prefix string and the section's date.
 */
package com.soltetor.scanner.features.start

import android.content.Context
import android.text.format.DateUtils
import com.soltetor.scanner.R
import com.soltetor.storage.entity.InfoOrderProduct
import java.util.Date

enum class HistorySection(
    val id: String,
    val title: Int,
    val formatInfo: (context: Context, product: InfoOrderProduct) -> String
) {
    ORDERED(
        "sectionOrdered",
        R.string.history_section_order_title,
        { context, product ->
            val info = product.orderedAt?.let { formatInfoDate(context, it) } ?: ""
            "${context.getString(R.string.product_order_date_prefix)} $info"
        }
    ),
    SCANNED(
        "sectionScanned",
        R.string.history_section_scan_title,
        { context, product ->
            val info = product.scannedAt?.let { formatInfoDate(context, it) } ?: ""
            "${context.getString(R.string.product_scan_date_prefix)} $info"
        }
    ),
    SEARCHED(
        "sectionSearched",
        R.string.history_section_search_title,
        { context, product ->
            val info = product.searchedAt?.let { formatInfoDate(context, it) } ?: ""
            "${context.getString(R.string.product_search_date_prefix)} $info"
        }
    ),
    /**
     * Takes no date, so the info line is only the prefix, whatever the product holds.
     */
    PURCHASED(
        "sectionPurchased",
        R.string.history_section_essence_title,
        { context, _ -> "${context.getString(R.string.product_essence_prefix)}" }
    );

    companion object {
        /**
         * Gives a numeric date with year and no time. When a section's date is null, the info line
         * ends in the prefix and a trailing space.
         */
        private fun formatInfoDate(context: Context, date: Date): String =
            DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
    }
}
