/*
 * Hosts YoutubePlayerScreen as one of two destinations in a NavHost that is provided as the root
 * controller, then navigates to it. The test walks the activity's view tree to find a
 * YouTubePlayerView. It then clicks the last clickable node and expects the start page back with
 * no player left in the tree. The main clock is driven by hand, so each step gets a fixed 2
 * seconds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.yt_player

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 116 (YouTube player): the full-screen player page holds the YouTube player view, and its
// close button goes back to the page before.
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A depth-first search: true if this view, or any view under it, is a YouTubePlayerView.
     */
    private fun View.holdsPlayer(): Boolean =
        this is YouTubePlayerView || (this is ViewGroup && (0 until childCount).any { getChildAt(it).holdsPlayer() })

    @Test
    fun playerOpensAndCloses() {
        // With auto-advance off, frames run only when advanceTimeBy moves the clock. The
        // navigation and its transitions therefore settle only inside the 2-second steps below.
        compose.mainClock.autoAdvance = false
        compose.setContent {
            val nav = rememberNavController()
            // The player screen reads its controller through LocalRootNavHostController, so the
            // same nav is provided here, and its close must pop this back stack.
            CompositionLocalProvider(LocalRootNavHostController provides nav) {
                NavHost(nav, startDestination = "start") {
                    composable("start") { Text("before the video") }
                    composable("player") { YoutubePlayerScreen("dQw4w9WgXcQ") }
                }
            }
            // Navigating from the effect puts "player" on top of "start", so closing the player
            // has a page to return to.
            androidx.compose.runtime.LaunchedEffect(Unit) { nav.navigate("player") }
        }
        compose.mainClock.advanceTimeBy(2_000)
        assertTrue(compose.activity.window.decorView.holdsPlayer())

        // The close button is taken to be the last clickable node, so the count is read first and
        // the index is count - 1. With no clickable node the index would be -1 and the lookup
        // would fail.
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size.let { count ->
            compose.onAllNodes(hasClickAction())[count - 1].performClick()
        }
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("before the video").assertExists()
        assertFalse(compose.activity.window.decorView.holdsPlayer())
    }
}
