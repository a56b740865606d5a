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
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.gdpr_fragment_container, OptInFragment.newInstance(R.xml.gdpr_services))
                .commit()
        }
    }

    /** The bar's back arrow leaves the screen, as the back key does. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun onEnableServicesClicked() {
        GDPRPolicyManager.instance().enableServices()
        finish()
    }
}
