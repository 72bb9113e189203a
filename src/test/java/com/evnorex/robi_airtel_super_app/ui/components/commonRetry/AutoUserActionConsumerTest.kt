/*
 * Hosts autoUserActionConsumer in a compose rule, drives it through bindAction, and reads its
 * state, errorState and loadingState. The first test runs a success, then an action that fails on
 * its first call and succeeds on its second, and invokes the kept retry. The second test marks
 * IOException as handled and checks that nothing is kept. The third renders CommonState.Error and
 * checks that ToComposable passes its retry lambda to errorContent unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.compose.ui.test.junit4.createComposeRule
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The user-action consumer every screen runs its server calls through: a result lands in state; a
// failure reaches onError and, unless the screen handles its type itself, is kept for the retry
// dialog, whose retry runs the same action again.
@RunWith(RobolectricTestRunner::class)
class AutoUserActionConsumerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun resultFailureAndRetry() {
        // This is assigned during composition, so it is only read inside runOnIdle or waitUntil,
        // after setContent has composed.
        lateinit var consumer: AutoUserActionConsumer<String>
        val errors = mutableListOf<Throwable>()
        compose.setContent { consumer = autoUserActionConsumer<String>(onError = { e, _ -> errors += e }) }

        compose.runOnIdle { consumer.bindAction { "done" } }
        // The bound action completes asynchronously, so this polls instead of asserting at once.
        compose.waitUntil { consumer.state.value == "done" }

        // The counter makes the first run throw and the second return "again", so calls == 2 shows
        // that the retry ran this same lambda.
        var calls = 0
        compose.runOnIdle {
            consumer.bindAction {
                calls++
                if (calls == 1) throw IOException("offline") else "again"
            }
        }
        compose.waitUntil { consumer.errorState.value != null }
        assertTrue(errors.single() is IOException)
        assertTrue(consumer.errorState.value?.exception is IOException)

        val retry = consumer.errorState.value!!.onRetry!!
        // The retry is a suspend lambda, so it is run blocking here.
        runBlocking { retry() }
        compose.waitUntil { consumer.state.value == "again" }
        assertEquals(2, calls)
        // A successful retry clears the kept error.
        assertNull(consumer.errorState.value)
    }

    @Test
    fun aFailureOfAHandledTypeOnlyReachesOnError() {
        lateinit var consumer: AutoUserActionConsumer<String>
        val errors = mutableListOf<Throwable>()
        compose.setContent {
            consumer = autoUserActionConsumer<String>(exceptions = setOf(IOException::class), onError = { e, _ -> errors += e })
        }
        compose.runOnIdle { consumer.bindAction { throw IOException("offline") } }
        compose.waitUntil { errors.isNotEmpty() }
        // Waiting for idle lets the failure's state changes settle, so the asserts see the final
        // errorState and loadingState.
        compose.waitForIdle()
        assertNull(consumer.errorState.value)
        // Loading must return to false even though no error is kept for a dialog.
        assertEquals(false, consumer.loadingState.value)
    }

    @Test
    fun anErrorHandsItsRetryToTheErrorContent() {
        val retry: suspend () -> Any? = { "again" }
        var given: (suspend () -> Any?)? = null
        compose.setContent {
            CommonState.Error<String>(IOException("offline"), retry)
                .ToComposable(success = {}, fetchingContent = null, errorContent = { _, onRetry -> given = onRetry })
        }
        // assertSame checks identity, not just equal behaviour.
        compose.runOnIdle { assertSame(retry, given) }
    }
}
