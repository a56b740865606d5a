/*
 * Shows the info screen: an Epoxy list of links built by MoreEpoxyController, the time of the last
 * product load and the app version. The last sync text is read from UserPreferences on create and
 * again whenever the product loader reports success. Tapping that row three times starts a reload
 * by hand.
 */
package com.soltetor.scanner.features.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import at.norvatix.recyclerview.decorations.A3SeparatorDecoration
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.soltetor.scanner.BuildConfig
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.base.data.Resource
import com.soltetor.scanner.features.start.ProductLoader
import com.soltetor.scanner.preferences.UserPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

class MoreActivity : BaseActivity() {

    private lateinit var moreController: EpoxyController
    /**
     * Counts taps on the last sync row since the last reload it triggered; there is no time limit,
     * so three taps far apart also count.
     */
    private var clickCount = 0

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var productLoader: ProductLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        enableHomeAsUp()
        enableTitleText(R.string.info_title)

        moreController = MoreEpoxyController(this, oAuthAccountManager)
        (findViewById<EpoxyRecyclerView>(R.id.rvContent).layoutManager as LinearLayoutManager).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<EpoxyRecyclerView>(R.id.rvContent).addItemDecoration(
            A3SeparatorDecoration(resources, ContextCompat.getColor(this,R.color.material_grey_300))
        )
        // Models are built once here, so whether the profile row shows depends on the login state
        // when the screen is created.
        findViewById<EpoxyRecyclerView>(R.id.rvContent).setControllerAndBuildModels(moreController)


        initLastSync()

        findViewById<TextView>(R.id.tvVersion).text = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
    }

    private fun initLastSync() {
        // a triple tap on the last sync row reloads the products
        findViewById<LinearLayout>(R.id.vgLastSync).setOnClickListener {
            // On the third tap the count reaches 3 and the check passes. The reload then starts
            // and the count returns to 0, so every further reload needs three more taps.
            clickCount++

            if (clickCount > 2) {
                Toast.makeText(this, "Product loading started...", Toast.LENGTH_SHORT).show()
                productLoader.load()
                clickCount = 0
            }
        }

        // Only Success refreshes the text; Loading and Error leave the old date in place.
        productLoader.state.observeOn(AndroidSchedulers.mainThread()).observe { result ->
            when (result) {
                is Resource.Success -> {
                    setLastSyncDate()
                }
            }
        }

        // Also called directly, so the stored date shows before any load reports.
        setLastSyncDate()
    }

    private fun setLastSyncDate() {
        // lastProductLoad is used as epoch milliseconds, shown with a medium date and a short time
        // in the device locale.
        findViewById<TextView>(R.id.tvLastSync).text =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(Date(userPreferences.lastProductLoad))
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, MoreActivity::class.java)
    }
}
