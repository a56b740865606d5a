/*
 * Feeds the tutorial ViewPager one TutorialFragment for each entry of the fixed TUTORIAL_PAGES
 * array, so both the page count and the page order come from that array. getItem builds a new
 * fragment each time it is called, and FragmentPagerAdapter calls it only for positions that have
 * no fragment yet.
 */
package com.soltetor.scanner.features.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.soltetor.scanner.R

class TutorialPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = TutorialFragment.newInstance(TUTORIAL_PAGES[position])

    override fun getCount() = TUTORIAL_PAGES.size

    companion object {

        /**
         * Adding or removing an entry changes getCount, and with it the index TutorialActivity
         * treats as the last page.
         */
        private val TUTORIAL_PAGES = arrayOf(
                TutorialData(R.string.tutorial_page1_title, R.string.tutorial_page1_description, R.drawable.tutorial1),
                TutorialData(R.string.tutorial_page2_title, R.string.tutorial_page2_description, R.drawable.tutorial2),
                TutorialData(R.string.tutorial_page3_title, R.string.tutorial_page3_description, R.drawable.tutorial3),
                TutorialData(R.string.tutorial_page4_title, R.string.tutorial_page4_description, R.drawable.tutorial4),
                TutorialData(R.string.tutorial_page5_title, R.string.tutorial_page5_description, R.drawable.tutorial5)
        )
    }
}
