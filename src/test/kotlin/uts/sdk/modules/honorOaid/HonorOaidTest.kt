/*
 * Tests the module's getHonorOAID and getHonorOAIDByJs against the stubbed advertising-ID service,
 * which answers from the honor.oaid system properties. Each test starts with the Context handed in
 * and a phone answering A1B2 with limit true, and these properties are cleared afterwards. The
 * tests cover the plain answer, two overlapping calls, a missing answer and a thrown one.
 */
package uts.sdk.modules.honorOaid

import com.hihonor.ads.identifier.AdvertisingIdClient

import io.dcloud.uts.android.setAppContext
import io.dcloud.uts.toDeferred

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.util.Properties
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HonorOaidTest {
	@Before
	fun handInContext() {
		setAppContext(RuntimeEnvironment.getApplication())
		System.setProperty("honor.oaid", "A1B2")
		// The stub parses this with toBoolean, so limit comes back as true.
		System.setProperty("honor.oaid.limit", "true")
	}

	@After
	fun clearPhone() {
		System.clearProperty("honor.oaid")
		System.clearProperty("honor.oaid.limit")
	}

	private fun assertAnswered(result: HonorOaidResult) {
		assertEquals("A1B2", result.oaid)
		assertEquals(true, result.limit)
		assertNull(result.error)
	}

	@Test
	fun getHonorOAIDResolvesOaidAndLimit() = runBlocking {
		assertAnswered(getHonorOAID().toDeferred().await())

		// A second call made before the first one's worker has answered: both promises settle.
		val phone = System.getProperties()
		val answer = CountDownLatch(1)
		// The defaults keep the real properties, but reading honor.oaid now blocks on the latch,
		// so the first call's worker is held while the second call is made.
		System.setProperties(object : Properties(phone) {
			override fun getProperty(key: String): String? {
				if (key == "honor.oaid") answer.await()
				return super.getProperty(key)
			}
		})
		try {
			val first = getHonorOAID()
			val second = getHonorOAID()
			answer.countDown()
			withTimeout(5000) {
				assertAnswered(first.toDeferred().await())
				assertAnswered(second.toDeferred().await())
			}
		} finally {
			// Restored even on failure, or later tests would block on the latch.
			System.setProperties(phone)
		}
	}

	@Test
	fun getHonorOAIDByJsResolvesOaidAndLimit() = runBlocking {
		assertAnswered(getHonorOAIDByJs().await())
	}

	@Test
	fun failuresResolveOnceWithOnlyError() = runBlocking {
		System.clearProperty("honor.oaid")
		val missing = getHonorOAID().toDeferred().await()
		assertEquals("info is null", missing.error)
		assertNull(missing.oaid)
		assertNull(missing.limit)
		// The module is expected to leave _resolve cleared once it has answered.
		assertNull(_resolve)

		val ctx = RuntimeEnvironment.getApplication()
		// Captures what the stub throws when called straight from the test thread.
		val refusal = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(ctx) }.exceptionOrNull()
		var thrown: HonorOaidResult? = null
		val answer: (HonorOaidResult) -> Unit = { thrown = it }
		_resolve = answer
		// run() rather than start(), so the worker meets the same failure on this thread.
		HonorOaidThread(ctx, answer).run()
		assertEquals("$refusal", thrown?.error)
		assertNull(thrown?.oaid)
		assertNull(_resolve)
	}
}
