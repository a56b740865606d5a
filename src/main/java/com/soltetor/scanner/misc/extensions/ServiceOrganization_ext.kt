/*
 * Shows a dialog holding a spinner with a placeholder at position 0 followed by the organization
 * names. OK on a real entry passes that organization to action, while OK on the placeholder or
 * Cancel calls cancelAction. An empty list leaves only the placeholder.
 */
package com.soltetor.scanner.misc.extensions

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.soltetor.scanner.R
import com.soltetor.scanner.networking.model.ServiceOrganization

fun List<ServiceOrganization>.showOrganizationPicker(context: Context, action: (ServiceOrganization) -> Unit, cancelAction: () -> Unit = {}) {
    val choiceListWithPlaceholder = mutableListOf(context.getString(R.string.registration_select_organisation_placeholder)).apply { addAll(this@showOrganizationPicker.map { it.name }) }
    val spinner = Spinner(context).apply {
        adapter = ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, choiceListWithPlaceholder)
        setPadding(40,40,40,40)
    }
    // Dismissing the dialog with back or an outside tap calls neither callback.
    AlertDialog.Builder(context).setView(spinner)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                if (spinner.selectedItemPosition == 0) {
                    cancelAction.invoke()
                } else {
                    // Positions are offset by the placeholder, so position 3 maps to list index 2.
                    action(this@showOrganizationPicker[spinner.selectedItemPosition -1])
                }
            }
            .setNegativeButton(R.string.common_cancel) { _,_ ->
                cancelAction.invoke()
            }.show()
}
