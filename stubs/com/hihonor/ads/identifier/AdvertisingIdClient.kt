// Stand-in for Honor's advertising-ID SDK, playing an Honor phone's advertising-ID service:
// the phone's answer is read from the JVM system properties honor.oaid and honor.oaid.limit.
package com.hihonor.ads.identifier

import android.content.Context
import android.os.Looper

object AdvertisingIdClient {
	class Info(val id: String, val isLimit: Boolean)

	@JvmStatic
	fun getAdvertisingIdInfo(context: Context): Info? {
		check(Looper.myLooper() != Looper.getMainLooper()) { "Cannot be called from the main thread" }
		val id = System.getProperty("honor.oaid") ?: return null
		return Info(id, System.getProperty("honor.oaid.limit").toBoolean())
	}
}
