/*
 * Contract for values kept across launches: tutorial flag, last search, product load time, and the
 * legal profile stored while not logged in.
 */
package com.soltetor.scanner.preferences

import com.soltetor.scanner.networking.model.LegalProfile

interface UserPreferences {
    fun hasTutorialShown(): Boolean

    fun setTutorialShown()

    var lastSearchQuery: String

    var lastProductLoad: Long

    fun shouldReloadProductsDueToTimeout(): Boolean

    var anonymousLegalProfile: LegalProfile
}
