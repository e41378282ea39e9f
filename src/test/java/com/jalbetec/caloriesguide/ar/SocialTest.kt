/*
 * Opens the Social tab under Robolectric and checks its message. It then taps each network's row
 * in turn and checks that the tap started a view intent for that network's link. Robolectric
 * records started activities instead of launching them.
 */
package com.jalbetec.caloriesguide.ar

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Social tab: its message and one row per network, each opening its link. */
@RunWith(RobolectricTestRunner::class)
class SocialTest {
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun eachRowOpensItsLink() {
        rule.onNodeWithText(rule.text(R.string.social)).performClick()
        rule.onNodeWithText(rule.text(R.string.social_media_icons_msg)).assertIsDisplayed()

        listOf(
            R.string.twitter to "https://go.social-links.example/yY5asIm",
            R.string.instagram to "https://go.social-links.example/0cGkz9u",
            R.string.facebook to "https://go.social-links.example/flj6Esw",
        ).forEach { (name, link) ->
            rule.onNodeWithText(rule.text(name)).assertIsDisplayed().performClick()
            // nextStartedActivity takes the oldest recorded start off the queue, so each pass sees
            // the intent from its own tap.
            val intent = shadowOf(rule.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(link, intent.dataString)
        }
    }
}
