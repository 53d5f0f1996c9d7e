package uts.sdk.modules.honorOaid

import io.dcloud.uts.android.setAppContext
import io.dcloud.uts.toDeferred

import kotlinx.coroutines.runBlocking

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Does the host's part: hands in the app's Context, then calls the module as the app's JS does.
 * The phone's answer comes from -Dhonor.oaid and -Dhonor.oaid.limit.
 */
@RunWith(RobolectricTestRunner::class)
class HonorOaidExample {
	@Test
	fun run() = runBlocking {
		// Handed in first, as the host does at start-up.
		setAppContext(RuntimeEnvironment.getApplication())
		// Without -Dhonor.oaid this prints oaid=null limit=null and an error, since the stub
		// service then gives no info.
		show("getHonorOAID", getHonorOAID().toDeferred().await())
		show("getHonorOAIDByJs", getHonorOAIDByJs().await())
	}

	private fun show(name: String, result: HonorOaidResult) {
		println("$name: oaid=${result.oaid} limit=${result.limit} error=${result.error}")
	}
}
