/*
 * Drives the real MainActivity under Robolectric through browsing, the item detail's size field
 * and search, with assertions on texts from the bundled database. Each test starts on Home. The
 * private helpers open a known item's detail or the search field. textField finds the one editable
 * node on the current screen, which is either the size field or the search field. rowColours
 * renders the window to a bitmap so that row backgrounds can be compared pixel by pixel.
 */
package com.jalbetec.caloriesguide.ar

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Browsing Home's categories down to an item's detail, the detail's size field, search from the
 * Home bar, and the back arrow and bottom Home. Data from the bundled database: خضروات -> جزر ->
 * جزر مسلوق (غ, 100, 35 cal), then جزر طازج.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseAndSearchTest {
    /**
     * A new activity is launched for each test, so each test begins on Home.
     */
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    /** The detail's size field, or the search field. */
    private val textField get() = rule.onNode(hasSetTextAction())

    /**
     * tapInTurn waits for each level to load before tapping it. The detail title then marks the
     * detail screen as fully shown.
     */
    private fun openBoiledCarrot() {
        rule.tapInTurn("خضروات", "جزر", "جزر مسلوق")
        rule.waitForText(rule.text(R.string.item_edit_title))
    }

    /**
     * The size is read from the editable field. The calories must match a displayed node exactly,
     * and the check fails if several nodes show that text.
     */
    private fun assertDetailShows(size: String, cal: String) {
        textField.assert(hasText(size))
        rule.onNodeWithText(cal).assertIsDisplayed()
    }

    /**
     * Waiting for a Home category first makes sure Home has loaded before the search action is
     * tapped.
     */
    private fun openSearch() {
        rule.waitForText("خضروات")
        rule.onNodeWithContentDescription(rule.text(R.string.search)).performClick()
    }

    /** What the window draws just inside the start edge of each named row. */
    private fun rowColours(vararg names: String): List<Int> {
        // Draws the whole decor view into an ARGB bitmap so that pixel colours can be read
        // directly.
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return names.map {
            val bounds = rule.onNodeWithText(it).fetchSemanticsNode().boundsInWindow
            // Samples 2 px right of the left bound of the node showing the name, at its vertical
            // middle, so the pixel lands inside that node and not on its edge.
            bitmap.getPixel(bounds.left.toInt() + 2, bounds.center.y.toInt())
        }
    }

    @Test
    fun browsesFromACategoryToAnItemsDetail() {
        rule.waitForText("خضروات")
        rule.onNodeWithText("خضروات").performClick()
        rule.waitForText("طماطم")
        rule.onNodeWithText("خضروات").assertIsDisplayed() // the top bar
        rule.onNodeWithText("جزر").performClick()
        rule.waitForText("جزر مسلوق")
        rule.onNodeWithText("جزر").assertIsDisplayed() // the top bar
        // tableRow requires one clickable node that shows all four values at once, so the
        // calories, unit, size and name must share a row.
        rule.onNode(tableRow("35", "غ", "100", "جزر مسلوق")).assertIsDisplayed()
        // Two neighbouring rows must draw different colours at the sampled point.
        val (first, second) = rowColours("جزر مسلوق", "جزر طازج")
        assertNotEquals(first, second)

        rule.onNodeWithText("جزر مسلوق").performClick()
        rule.waitForText(rule.text(R.string.item_edit_title))
        rule.onNodeWithText("جزر مسلوق").assertIsDisplayed()
        rule.onNodeWithText("غ").assertIsDisplayed()
        assertDetailShows("100", "35")
    }

    @Test
    fun typingASizeRescalesTheCalories() {
        openBoiledCarrot()
        // 35 calories per 100 scaled to a size of 200 gives 70.
        textField.performTextReplacement("200")
        assertDetailShows("200", "70")
    }

    @Test
    fun searchShowsAPickedItemsRowThatOpensItsDetail() {
        openSearch()
        // performTextInput appends to the field, which starts empty, so the query is exactly this
        // text.
        textField.performTextInput("مسلوق")
        rule.waitForText("جزر مسلوق")
        rule.onNodeWithText("جزر مسلوق").performClick()
        // Waits for the complete row, because the name alone could already be matched by other
        // nodes on screen.
        rule.waitUntil(10_000) { rule.onAllNodes(tableRow("35", "غ", "100", "جزر مسلوق")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tableRow("35", "غ", "100", "جزر مسلوق")).performClick()
        rule.waitForText(rule.text(R.string.item_edit_title))
        assertDetailShows("100", "35")
    }

    @Test
    fun backArrowAndBottomHomeReturnAsTheBarsSay() {
        openBoiledCarrot()
        rule.onNodeWithContentDescription(rule.text(R.string.back)).performClick()
        rule.waitForText("جزر طازج")
        // Back from the detail lands on the item list, whose top bar shows the sub-category name.
        rule.onNodeWithText("جزر").assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.back)).performClick()
        rule.waitForText("طماطم")
        rule.onNodeWithText("خضروات").assertIsDisplayed()
        // The bottom bar's Home label goes straight to Home from the sub-category list, and the
        // app name in the top bar confirms it.
        rule.onNodeWithText(rule.text(R.string.home)).performClick()
        rule.waitForText("فواكه")
        rule.onNodeWithText(rule.text(R.string.app_name)).assertIsDisplayed()
    }

    // The rules the jobs rest on.

    @Test
    fun sizeTextOverThreeCharactersIsIgnored() {
        openBoiledCarrot()
        textField.performTextReplacement("200")
        // The fourth character is dropped, so the field keeps 200 and the calories stay at 70.
        textField.performTextReplacement("2000")
        assertDetailShows("200", "70")
    }

    @Test
    fun emptyOrNonNumericSizeRestoresTheItemsOwnSizeAndCalories() {
        openBoiledCarrot()
        // Each bad text is entered after 200, so a return to the item's own 100 and 35 is a
        // visible change, not the untouched default.
        for (text in listOf("", "ab")) {
            textField.performTextReplacement("200")
            textField.performTextReplacement(text)
            assertDetailShows("100", "35")
        }
    }

    @Test
    fun searchListsAtMostTenNames() {
        openSearch()
        textField.performTextInput("ال") // 22 items match; the 10th and 11th in table order:
        rule.waitForText("برتقال")
        // Scrolls to index 9, the tenth name, then swipes up further, so an eleventh row would
        // come into view if the list had one.
        rule.onNode(hasScrollAction()).performScrollToIndex(9)
        rule.onNode(hasScrollAction()).performTouchInput { swipeUp() }
        rule.onNodeWithText("لبن زبادي كامل الدسم").assertIsDisplayed()
        // assertDoesNotExist checks the whole semantics tree, so the eleventh match must be
        // missing, not merely off screen.
        rule.onNodeWithText("حمص بالطحينة").assertDoesNotExist()
    }

    @Test
    fun anEmptyQueryShowsNoList() {
        openSearch()
        textField.performTextInput("جزر")
        rule.waitForText("جزر مسلوق")
        // Clearing the query must remove the suggestion list entirely, not just leave it
        // unchanged.
        textField.performTextReplacement("")
        rule.waitUntilGone("جزر مسلوق")
    }
}
