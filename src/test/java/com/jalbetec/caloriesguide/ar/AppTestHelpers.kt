package com.jalbetec.caloriesguide.ar

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.jalbetec.caloriesguide.ar.ui.composables.LeftToRightLayout
import com.jalbetec.caloriesguide.ar.ui.scaffold.AppScaffold
import com.jalbetec.caloriesguide.ar.ui.theme.AppTheme
import com.jalbetec.caloriesguide.ar.ui.viewmodel.SharedViewModel

/** The rule of the UI tests: the real MainActivity, started by createAndroidComposeRule. */
typealias MainActivityRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

fun MainActivityRule.text(id: Int): String = activity.getString(id)

/** Waits (the database answers on its own threads) until some node shows [text]. */
fun MainActivityRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Taps each of [texts] in turn, once it shows (e.g. a category, a sub-category, an item). */
fun MainActivityRule.tapInTurn(vararg texts: String) = texts.forEach {
    waitForText(it)
    onNodeWithText(it).performClick()
}

fun MainActivityRule.waitUntilGone(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

/** MainActivity's own SharedViewModel (Hilt's), as AppScaffold gets it. */
fun MainActivityRule.sharedViewModel(): SharedViewModel = ViewModelProvider(activity)[SharedViewModel::class.java]

/**
 * Composes MainActivity's content again as MainActivity does, with the real AppScaffold and
 * SharedViewModel, but with an interstitial callback that counts its calls.
 */
fun MainActivityRule.setContentCountingInterstitials(): () -> Int {
    var shown = 0
    val viewModel = sharedViewModel()
    runOnUiThread {
        activity.setContent {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    LeftToRightLayout { AppScaffold(viewModel) { shown++ } }
                }
            }
        }
    }
    return { shown }
}

/** From Home: Favourites, by the bottom bar's label. */
fun MainActivityRule.openFavorites() = onNodeWithText(text(R.string.favorites)).performClick()

/**
 * From Favourites: opens the new-favourite form and types [values] into its fields in order
 * (name, size, unit, calories).
 */
fun MainActivityRule.fillNewFavorite(vararg values: String) {
    onNodeWithContentDescription(text(R.string.new_item_title)).performClick()
    values.forEachIndexed { i, value -> onAllNodes(hasSetTextAction())[i].performTextReplacement(value) }
}

/** A row of a table screen (Favourites, item lists) showing these calories, unit, size and name. */
fun tableRow(cal: String, unit: String, size: String, name: String) =
    hasClickAction() and hasText(cal) and hasText(unit) and hasText(size) and hasText(name)
