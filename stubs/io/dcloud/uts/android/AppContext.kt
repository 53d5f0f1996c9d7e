// Stand-in for the app's UTS runtime (io.dcloud.uts.android): the application Context that the host hands in at start-up.
package io.dcloud.uts.android

import android.content.Context

private var appContext: Context? = null

fun setAppContext(context: Context?) {
	appContext = context
}

fun getAppContext(): Context? {
	return appContext
}
