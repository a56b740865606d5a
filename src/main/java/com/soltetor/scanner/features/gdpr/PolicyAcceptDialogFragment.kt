/*
 * Shows a non-cancelable alert asking the user to accept the privacy policy, with one button that
 * opens the policy and one that records acceptance. newInstance and addArguments store the dialog
 * style in the arguments, and onCreateDialog reads it back, so the arguments must be set before
 * the dialog is created. Subclasses can change the builder through onPrepareDialogBuilder before
 * the dialog is built. On accept, the parent fragment or else the activity is notified if it
 * implements PolicyAcceptedCallback, and then the policy manager marks the policy as accepted.
 */
package com.soltetor.scanner.features.gdpr

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import at.norvatix.gdpr.GDPRPolicyManager
import com.soltetor.scanner.R

open class PolicyAcceptDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "com.soltetor.scan.GDPR_DIALOG"
        private const val ARG_STYLE = "com.soltetor.scan.style"

        @JvmStatic
        @JvmOverloads
        fun newInstance(@StyleRes style: Int = 0) = PolicyAcceptDialogFragment().addArguments(style)

        /**
         * Generic so that subclasses get their own type back; it replaces any earlier arguments
         * with a Bundle holding only the style.
         */
        fun <T : PolicyAcceptDialogFragment> T.addArguments(@StyleRes style: Int = 0): T = apply {
            arguments = Bundle().apply {
                putInt(ARG_STYLE, style)
            }
        }
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        val context = requireContext()
        // With the default style 0, AlertDialog.Builder falls back to the alert dialog theme of
        // the context.
        val style = arguments!!.getInt(ARG_STYLE)

        val builder = AlertDialog.Builder(context, style)
            .setCancelable(false)
            .setTitle(R.string.dsgvo_popup_initial_title)
            .setMessage(R.string.dsgvo_popup_initial_description)
            .setNeutralButton(R.string.dsgvo_popup_readmore_button_title) { _, _ ->
                showPolicy()
            }
            .setPositiveButton(R.string.dsgvo_popup_accept_button_title) { _, _ ->
                updateAcceptedTimestamp()
            }

        // Runs after the defaults are set, so an override can replace the title, message or
        // buttons.
        onPrepareDialogBuilder(builder)

        return builder.create()
    }

    open fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {}

    interface PolicyAcceptedCallback {
        fun onPolicyAccepted()
    }

    private fun showPolicy() {
        startActivity(GDPRPolicyManager.instance().policyIntent)
    }

    @CallSuper
    private fun updateAcceptedTimestamp() {
        // The parent fragment is checked before the activity, so a dialog shown from a fragment
        // reports to that fragment even when the activity also implements the callback.
        val callback = when {
            parentFragment is PolicyAcceptedCallback -> parentFragment as PolicyAcceptedCallback
            activity is PolicyAcceptedCallback -> activity as PolicyAcceptedCallback
            else -> null
        }

        callback?.onPolicyAccepted()
        GDPRPolicyManager.instance().setPolicyAccepted(true)
    }

    fun show(fragmentManager: FragmentManager) {
        //prevent multiple dialogs
        if(fragmentManager.findFragmentByTag(TAG) == null)
            // Showing under a fixed tag is what lets the lookup above find a dialog that is
            // already shown.
            show(fragmentManager, TAG)
    }
}
