/*
 * Shows a themed screen that lists services loaded from an XML resource, with a button to enable
 * them. newInstance stores the resource id in the arguments bundle, and onViewCreated reads it
 * back and passes it to the service list. Clicks on the button go to the hosting policy activity,
 * so instances must come from newInstance.
 */
package at.norvatix.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.AttrRes
import androidx.annotation.XmlRes
import at.norvatix.gdpr.widget.ServicesView

class OptInFragment : BasePolicyFragment() {

    @AttrRes
    override fun themeOverrideAttr(): Int = R.attr.gdpr_informationStyle

    override val title: String
        get() = getString(R.string.gdpr_sdk__service_disabled_navigation_title)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return styledInflater().inflate(R.layout.gdpr_policy_fragment_opt_in, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if arguments were never set, and getInt returns 0 when the key is absent.
        val services = arguments!!.getInt(ARG_SERVICES)
        view.findViewById<ServicesView>(R.id.service_list).inflateServices(services)

        view.findViewById<View>(R.id.action_enable_services).apply {
            setOnClickListener {
                policyActivity().onEnableServicesClicked()
            }
        }
    }

    companion object {

        private const val ARG_SERVICES = "services"

        @AnyThread
        fun newInstance(@XmlRes servicesResId: Int): OptInFragment {

            return OptInFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SERVICES, servicesResId)
                }
            }
        }
    }
}
