/*
 * Drives the target-calorie calculator on MainActivity under Robolectric. Each test opens the
 * calculator from Home and changes fields by finding them through the value they show. It then
 * taps Calculate and reads the result line and the colour it is drawn in. Because a field is found
 * by its current text, edits must be ordered so that no two fields show the same value at once.
 */
package com.jalbetec.caloriesguide.ar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calculator, opened from the Home bar's action and filled in as a new user would. */
@RunWith(RobolectricTestRunner::class)
class TargetCaloriesTest {
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    @Before
    fun openCalculator() {
        // Home must have loaded before the calculator action on its bar is tapped.
        rule.waitForText("خضروات")
        rule.onNodeWithContentDescription(rule.text(R.string.calculator)).performClick()
        rule.onNodeWithText(rule.text(R.string.calculator)).assertIsDisplayed()
    }

    @Test
    fun calculatesTheTargetOfWhatTheUserEnters() {
        choose(R.array.sex, 1)
        choose(R.array.daily_activity, 2)
        // Days goes from 180 to 100 before height becomes 180; otherwise two fields would show 180
        // and the lookup would match both.
        type("18", "30")
        type("80", "90")
        type("180", "100")
        type("170", "180")
        type("70", "80")

        // female, activity 1.55: (900 + 1125 - 150 - 161) * 1.55 - 7700 * 10 / 100 = 2656 - 770
        calculateShows(calculated(1886))
    }

    @Test
    fun eachSexHasItsFloorAndWarningInTheErrorColour() {
        val error = Color(rule.activity.getColor(R.color.error))
        // Male: losing 13 kg from 80 over 158 days gives about 1500, the male floor, drawn
        // normally; 157 days pushes the result just below, and the warning appears in the error
        // colour.
        type("70", "67")
        type("180", "158")
        assertNotEquals(error, calculateShows(calculated(1500)))
        type("158", "157")
        assertEquals(error, calculateShows(rule.text(R.string.calories_warning_male)))

        // Female: losing 10 kg over 105 days gives about 1200, the female floor; 104 days drops
        // the result below it.
        choose(R.array.sex, 1)
        type("67", "70")
        type("157", "105")
        assertNotEquals(error, calculateShows(calculated(1200)))
        type("105", "104")
        assertEquals(error, calculateShows(rule.text(R.string.calories_warning_female)))
    }

    @Test
    fun longTextIsIgnoredAndNonNumbersFallBackToTheDefault() {
        // Three digits are refused, so the age keeps 18; letters in the weight bring back the
        // default 80, not the 95 typed before.
        type("18", "123")
        rule.onNodeWithText("18").assertExists()
        type("80", "95")
        type("95", "ab")
        rule.onNodeWithText("80").assertExists()
    }

    /** Opens the drop-down that shows the array's first entry and picks entry [index]. */
    private fun choose(array: Int, index: Int) {
        val entries = rule.activity.resources.getStringArray(array)
        rule.onNodeWithText(entries[0]).performScrollTo().performClick()
        rule.onNodeWithText(entries[index]).performClick()
        rule.onNodeWithText(entries[index]).assertIsDisplayed()
    }

    private fun type(shown: String, text: String) {
        rule.onNodeWithText(shown).performScrollTo().performTextReplacement(text)
    }

    private fun calculated(calories: Int) = rule.text(R.string.calculated_calories) + " : $calories"

    /** Taps Calculate, checks that [text] is shown below it and returns the colour it is drawn in. */
    private fun calculateShows(text: String): Color {
        rule.onNodeWithText(rule.text(R.string.calculate)).performScrollTo().performClick()
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).performScrollTo().assertIsDisplayed()
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts.single().layoutInput.style.color
    }
}
