/*
 * Hosts the tutorial: a ViewPager of tutorial pages under a toolbar whose menu has one skip item.
 * onCreateOptionsMenu stores that item in skipMenu, and the page change listener set up in
 * setupViewPager later changes its title. Choosing the item records in UserPreferences that the
 * tutorial was shown and closes the activity. Once that flag is set, the item reads close from the
 * start and the listener stops changing it.
 */
package com.soltetor.scanner.features.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.soltetor.scanner.R
import com.soltetor.scanner.base.BaseActivity
import com.soltetor.scanner.misc.extensions.addPageChangeListener
import com.soltetor.scanner.preferences.UserPreferences
import javax.inject.Inject

class TutorialActivity : BaseActivity() {

    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu is inflated; the listener's
     * safe call leaves the title alone for page changes before that.
     */
    private var skipMenu: MenuItem? = null

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setupViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_tutorial, menu)
        skipMenu = menu.findItem(R.id.menu_skip)
        // Returning users get close at once; first-time users get it only on the last page,
        // through the listener in setupViewPager.
        if (userPreferences.hasTutorialShown()) {
            skipMenu?.title = getString(R.string.common_close)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_skip) {
            // Setting this flag switches later launches to the close title and turns off the
            // retitling in the page listener.
            userPreferences.setTutorialShown()
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViewPager() {
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = TutorialPagerAdapter(supportFragmentManager)
        viewPager.addPageChangeListener {
            if (!userPreferences.hasTutorialShown()) {
                // On the last page the skip action turns into a close action
                val lastPageIndex = (viewPager.adapter?.count ?: 0) - 1
                // With the adapter's five pages lastPageIndex is 4, so index 4 shows close and
                // swiping back to 3 restores skip; a null adapter gives -1, which no page matches.
                skipMenu?.title = getString(if (it == lastPageIndex) R.string.common_close else R.string.common_skip)
            }
        }
    }

    companion object {

        fun newIntent(context: Context) = Intent(context, TutorialActivity::class.java)
    }
}
