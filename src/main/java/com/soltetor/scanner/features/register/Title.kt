/*
 * Holds the name-prefix choices for registration as pairs of a fixed key and a localized label,
 * rebuilt on each call in the order none, male, female.
 */
package com.soltetor.scanner.features.register

import android.content.Context

import com.soltetor.scanner.R

data class Title(val key: String, val value: String) {

    companion object {
        fun getAll(context: Context): List<Title> {
            val titles: ArrayList<Title> = ArrayList()
            titles.add(Title("none", context.getString(R.string.registration_name_prefix_no)))
            titles.add(Title("male", context.getString(R.string.registration_name_prefix_male)))
            titles.add(Title("female", context.getString(R.string.registration_name_prefix_female)))
            return titles
        }

        fun getFromKey(context: Context, key: String): Title {
            // Unknown keys fall back to the first entry, none.
            return getAll(context).firstOrNull { it.key == key } ?: getAll(context)[0]
        }

        /**
         * Gives the index in getAll's order, e.g. female gives 2 and any unknown key 0.
         */
        fun getPositionFromKey(context: Context, key: String): Int {
            val index = getAll(context).indexOfFirst { it.key == key }

            if (index >= 0) return index
            else return 0
        }
    }

    /**
     * Anything rendering a Title through toString shows the localized label.
     */
    override fun toString(): String {
        return value
    }
}
