package com.soltetor.scanner.misc.classes

import java.util.Calendar

object TimeZoneUtil {

    /**
     * Returns current TimeZone of the device as IANA time zone id string
     */
    fun getTimeZone(): String {
        // Example id: "Europe/Vienna"; a custom offset zone gives e.g. "GMT+01:00".
        return Calendar.getInstance().timeZone.id
    }
}
