package com.soltetor.scanner.misc.classes

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.soltetor.scanner.BuildConfig

object IntentUtils {
    /**
     * Opens the system's details screen of this app, where its permissions can be granted.
     */
    fun getAppSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", BuildConfig.APPLICATION_ID, null))
}
