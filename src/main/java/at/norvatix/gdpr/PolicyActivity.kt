package at.norvatix.gdpr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The policy screen: the policy text and the opt-in for the optional services.
 */
class PolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gdpr_policy_activity)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.gdpr_fragment_container, OptInFragment.newInstance(R.xml.gdpr_services))
                .commit()
        }
    }

    fun onEnableServicesClicked() {
        GDPRPolicyManager.instance().enableServices()
        finish()
    }
}
