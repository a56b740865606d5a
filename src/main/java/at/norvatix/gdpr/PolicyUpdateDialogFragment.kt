/*
 * A dialog asking the user to accept an updated policy, with a theme taken from the style passed
 * to newInstance. Accepting stores the acceptance time through GDPRPolicyManager, which also
 * broadcasts it, and the neutral button opens the policy screen. Back presses and outside taps do
 * not close it, and show adds it only when no dialog with its tag is already attached.
 */
package at.norvatix.gdpr

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Asks the user to accept a newer policy; like the consent dialog it can only be left by accepting.
 */
class PolicyUpdateDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "at.norvatix.gdpr.POLICY_UPDATE_DIALOG"
        private const val ARG_STYLE = "at.norvatix.gdpr.style"

        /**
         * JvmStatic lets Java callers write PolicyUpdateDialogFragment.newInstance(style) without
         * going through Companion.
         */
        @JvmStatic
        fun newInstance(@StyleRes style: Int) = PolicyUpdateDialogFragment().apply {
            arguments = Bundle().apply { putInt(ARG_STYLE, style) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DialogFragment applies its own cancelable flag to the dialog, so it must be false here
        // as well as on the builder.
        isCancelable = false
        return AlertDialog.Builder(requireContext(), requireArguments().getInt(ARG_STYLE))
            .setCancelable(false)
            .setTitle(R.string.gdpr_policy_update_title)
            .setMessage(R.string.gdpr_policy_update_message)
            .setNeutralButton(R.string.gdpr_read_more) { _, _ ->
                startActivity(GDPRPolicyManager.instance().policyIntent)
            }
            .setPositiveButton(R.string.gdpr_accept) { _, _ ->
                GDPRPolicyManager.instance().setPolicyAccepted(true)
            }
            .create()
    }

    /**
     * The tag check keeps repeated calls from stacking a second dialog over one already attached.
     */
    fun show(fragmentManager: FragmentManager) {
        // one dialog at a time
        if (fragmentManager.findFragmentByTag(TAG) == null)
            show(fragmentManager, TAG)
    }
}
