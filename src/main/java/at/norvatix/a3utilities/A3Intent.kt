/*
 * Opens a URL in whichever app handles ACTION_VIEW for it.
 */
package at.norvatix.a3utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object A3Intent {

    fun openBrowserActivity(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an Activity has no task, so the new activity needs one of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
