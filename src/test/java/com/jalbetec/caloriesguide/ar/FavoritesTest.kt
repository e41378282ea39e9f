/*
 * Drives MainActivity under Robolectric through the favourites screens by tapping and typing. It
 * then checks both what is shown and what the shared view model's favorites flow holds. Some tests
 * seed rows straight through insertFavorite and open the list from there, while others create rows
 * through an item's detail or through the new-favourite form. Rows are matched with tableRow in
 * the order calories, unit, size, name. Since stored() reads the database side, tests wait for
 * text to appear or vanish before reading it.
 */
package com.jalbetec.caloriesguide.ar

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites, from a new user's taps on MainActivity down to the database. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    /**
     * Blocks for the flow's first emission, which is the list as stored at that moment; it does
     * not wait for a pending change.
     */
    private fun stored() = runBlocking { rule.sharedViewModel().favorites.first() }

    @Test
    fun addsAnItemFromItsDetailWithTheEditedSize() {
        rule.tapInTurn("خضروات", "جزر", "جزر مسلوق")
        // The detail has one editable field, the size, and onNode fails unless there is exactly
        // one match.
        rule.onNode(hasSetTextAction()).performTextReplacement("50")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()

        rule.waitForText("جزر مسلوق")
        // Calories are recomputed for the edited size of 50, and adding leads to the favourites
        // list, which shows its delete-all action.
        rule.onNode(tableRow("17", "غ", "50", "جزر مسلوق")).assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.delete_all)).assertIsDisplayed()
    }

    @Test
    fun favoritesBarDeletesAllOnlyOnYesAndCloses() {
        rule.sharedViewModel().insertFavorite(Favorite(0, "شاي", "كوب", 1, 60))
        rule.onNodeWithContentDescription(rule.text(R.string.favorites)).performClick()
        rule.waitForText("شاي")

        rule.onNodeWithContentDescription(rule.text(R.string.delete_all)).performClick()
        rule.onNodeWithText(rule.text(R.string.no)).performClick()
        // No keeps the list: a second later it is still stored.
        assertThrows(ComposeTimeoutException::class.java) { rule.waitUntil(1_000) { stored().isEmpty() } }
        rule.onNodeWithContentDescription(rule.text(R.string.delete_all)).performClick()
        rule.onNodeWithText(rule.text(R.string.yes)).performClick()
        // Waiting for the row to vanish lets the delete finish before stored() reads the database.
        rule.waitUntilGone("شاي")
        assertEquals(emptyList<Favorite>(), stored())

        rule.onNodeWithContentDescription(rule.text(R.string.close)).performClick()
        rule.onNodeWithText(rule.text(R.string.app_name)).assertIsDisplayed()
    }

    @Test
    fun newFavoriteFormAddsAndReturnsToFavorites() {
        rule.openFavorites()
        rule.fillNewFavorite("شاي", "1", "كوب", "60")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()

        rule.waitForText("شاي")
        rule.onNode(tableRow("60", "كوب", "1", "شاي")).assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.delete_all)).assertIsDisplayed()
    }

    @Test
    fun favoriteDetailRescalesSavesAndDeletes() {
        rule.sharedViewModel().insertFavorite(Favorite(0, "جزر مسلوق", "غ", 100, 35))
        rule.openFavorites()
        rule.waitForText("جزر مسلوق")
        rule.onNodeWithText("جزر مسلوق").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("50")
        // 35 calories per 100 scaled to 50 is 17.5, which the detail shows as 17.
        rule.onNodeWithText("17").assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.edit)).performClick()
        // Saving is asynchronous, so the stored size is polled rather than read once.
        rule.waitUntil(10_000) { stored().single().favSize == 50 }
        rule.onNode(tableRow("17", "غ", "50", "جزر مسلوق")).assertIsDisplayed()

        rule.onNodeWithText("جزر مسلوق").performClick()
        rule.onNodeWithContentDescription(rule.text(R.string.delete)).performClick()
        rule.onNodeWithText(rule.text(R.string.yes)).performClick()
        rule.waitUntilGone("جزر مسلوق")
        assertEquals(emptyList<Favorite>(), stored())
        // Deleting the last row leaves the favourites list open with its delete-all action.
        rule.onNodeWithContentDescription(rule.text(R.string.delete_all)).assertIsDisplayed()
    }

    @Test
    fun aSlashInANameOrUnitStillOpensTheDetail() {
        // A slash in both the name and the unit must not stop the tap from reaching the detail,
        // which shows the unit and the edit action.
        rule.sharedViewModel().insertFavorite(Favorite(0, "بيتزا 1/2", "1/4 قطعة", 1, 300))
        rule.openFavorites()
        rule.waitForText("بيتزا 1/2")
        rule.onNodeWithText("بيتزا 1/2").performClick()

        rule.onNodeWithText("1/4 قطعة").assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.edit)).assertIsDisplayed()
    }

    @Test
    fun addingShowsTheInterstitialOnceOnFavorites() {
        rule.waitForText("خضروات")
        // shown() is read after adding and again after leaving and reopening favourites, and both
        // times it must be 1.
        val shown = rule.setContentCountingInterstitials()
        rule.openFavorites()
        rule.fillNewFavorite("شاي", "1", "كوب", "60")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()
        rule.waitForText("شاي")

        assertEquals(1, shown())
        // The flag is down once the interstitial has been shown, and reopening favourites does not
        // raise the count.
        assertFalse(rule.sharedViewModel().showTheInterstitial)
        rule.onNodeWithText(rule.text(R.string.home)).performClick()
        rule.openFavorites()
        assertEquals(1, shown())
    }

    // Rules the jobs rest on

    @Test
    fun aBlankNameOrUnitSavesNothing() {
        // A name or a unit made only of a space is refused, so only the third entry, with both
        // filled, reaches the database.
        rule.openFavorites()
        rule.fillNewFavorite(" ", "1", "كوب", "60")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()
        rule.fillNewFavorite("شاي", "1", " ", "60")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()
        rule.fillNewFavorite("قهوة", "1", "كوب", "5")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()

        // Waiting for the valid entry also lets the earlier taps complete before the store is
        // read.
        rule.waitForText("قهوة")
        assertEquals(listOf("قهوة"), stored().map { it.favItemName })
    }

    @Test
    fun newFavoriteFieldsDropEditsPastTheirCaps() {
        // The caps are 45 characters for the name, 18 for the unit, three digits for the size and
        // four for the calories, and each value here sits exactly at its cap.
        val name = "ن".repeat(45)
        val unit = "و".repeat(18)
        rule.openFavorites()
        rule.fillNewFavorite(name, "999", unit, "9999")
        // The editable fields come in the order name, size, unit, calories, matching
        // fillNewFavorite's arguments.
        val fields = rule.onAllNodes(hasSetTextAction())
        listOf(name + "ن", "1000", unit + "و", "10000")
            .forEachIndexed { i, tooLong -> fields[i].performTextReplacement(tooLong) }
        // An over-cap replacement is dropped whole, so the field keeps its previous text rather
        // than a cut-down copy of the new one: 1000 leaves 999, not 100.
        fields[0].assertTextEquals(name)
        fields[1].assertTextEquals("999")
        fields[2].assertTextEquals(unit)
        fields[3].assertTextEquals("9999")
        rule.onNodeWithText(rule.text(R.string.add_to_fav)).performClick()

        rule.waitUntil(10_000) { stored().isNotEmpty() }
        // The single stored row carries the capped values, and the test expects id 1 for the first
        // row saved in its fresh database.
        assertEquals(Favorite(1, name, unit, 999, 9999), stored().single())
    }
}
