/*
 * Shows one tutorial page. newInstance puts a TutorialData into the arguments Bundle under
 * KEY_DATA, and onViewCreated reads it back, fills the title and description from its string ids
 * and loads its image with Glide. Keeping the data in arguments lets a fragment that the system
 * recreates show the same page again.
 */
package com.soltetor.scanner.features.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.soltetor.scanner.R

const val KEY_DATA = "data"

class TutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment made without newInstance has no such argument, so this throws instead of
        // showing an empty page.
        val data: TutorialData = arguments?.getParcelable(KEY_DATA)
                ?: throw IllegalArgumentException("No tutorial data object provided")
        requireView().apply {
            findViewById<TextView>(R.id.tvTutorialTitle).text = getString(data.title)
            findViewById<TextView>(R.id.tvTutorialDescription).text = getString(data.description)
            // Binding Glide to the fragment ties the image load to the fragment's lifecycle.
            Glide.with(this@TutorialFragment)
                    .load(data.image)
                    .into(findViewById<ImageView>(R.id.ivTutorialImage))
        }
    }

    companion object {

        fun newInstance(tutorialData: TutorialData): TutorialFragment {
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DATA, tutorialData)
                }
            }
        }
    }
}
