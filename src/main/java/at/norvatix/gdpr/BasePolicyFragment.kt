package at.norvatix.gdpr

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment

/**
 * A page of the policy screen: its title becomes the screen's title, and its views are inflated
 * with the theme overlay the host theme names in [themeOverrideAttr] (if any).
 */
abstract class BasePolicyFragment : Fragment() {

    /** Theme attribute holding an overlay style for this page; 0 for none. */
    @AttrRes
    open fun themeOverrideAttr(): Int = 0

    abstract val title: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().title = title
    }

    fun styledInflater(): LayoutInflater {
        val value = TypedValue()
        val attr = themeOverrideAttr()
        if (attr == 0 || !requireContext().theme.resolveAttribute(attr, value, true) || value.resourceId == 0) {
            return layoutInflater
        }
        return layoutInflater.cloneInContext(ContextThemeWrapper(requireContext(), value.resourceId))
    }

    fun policyActivity(): PolicyActivity = requireActivity() as PolicyActivity
}
