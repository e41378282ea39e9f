/*
 * Checks daily calories end to end on MainActivity, and also reads the view model's flows directly
 * for the grouping and delete rules. Entries are seeded through SharedViewModel with fixed UTC
 * times built by march. groups and entriesOn block on the first emission of the view model's
 * flows. The default zone is pinned to UTC before each test and reset after it. One test overrides
 * the zone, while today still computes the UTC date, so labels are compared against the UTC day.
 */
package com.jalbetec.caloriesguide.ar

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Daily calories and their history, from MainActivity: adding from an item's or a favourite's
 * detail, History's cards per UTC day, a day's entries and an entry's detail, the three deletes,
 * the interstitial after an add; then the rules they rest on (grouping by UTC day, deleting one
 * day only) through the app's SharedViewModel and Room database. The screen is a small phone's:
 * on Robolectric's default 320x470 the date picker dialog leaves its confirm button no height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class DailyCaloriesTest {
    /**
     * A new activity is started for each test, and its SharedViewModel is the one the helpers read
     * and write.
     */
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    // History's days are UTC days, and the picker's default selection is today in UTC; the zone
    // is pinned so the picker's own "today" is the same day.
    @Before
    fun pinZone() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    /**
     * Calling setDefault(null) restores the JVM's original default zone, so later test classes do
     * not inherit UTC.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(null)

    @Test
    fun addingFromAnItemStoresTheShownSizeAndCaloriesOnThePickedDayThenOpensHistory() {
        // West of UTC, as for users in the Americas: the card must still name the picked day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // 35 calories per 100 at a size of 200 gives 70, which the detail must show before the
        // add.
        rule.tapInTurn("خضروات", "جزر", "جزر مسلوق")
        rule.onNode(hasSetTextAction()).performTextReplacement("200")
        rule.onNodeWithText("70").assertIsDisplayed()

        rule.onNodeWithText(rule.text(R.string.add_to_daily)).performClick()
        rule.onNodeWithText(rule.text(R.string.select_date)).assertIsDisplayed()
        // Back dismisses the picker without adding anything. The test waits for its title to
        // disappear before opening it again.
        Espresso.pressBack()
        rule.waitUntilGone(rule.text(R.string.select_date))

        rule.onNodeWithText(rule.text(R.string.add_to_daily)).performClick()
        // Confirms the picker's default day, which is today. The app then shows History, whose
        // card label is today's date followed by the total.
        rule.onNodeWithText(rule.text(R.string.select)).performClick()

        rule.waitForText("${label(today())} (70)")
        // single fails if there are zero or several entries, so this also shows that dismissing
        // the picker stored nothing.
        val entry = entriesOn(today()).single()
        assertEquals(listOf("جزر مسلوق", "غ", 200, 70), listOf(entry.dailyItemName, entry.dailyItemUnit, entry.dailyItemSize, entry.dailyItemCal))
    }

    @Test
    fun historyShowsOneCardPerDayWithItsTotalFromTheNewestData() {
        seed("جزر مسلوق", 100, 35, march(10, 8))
        seed("جزر طازج", 100, 41, march(10, 20))
        seed("جزر مجمد", 100, 36, march(11, 8))
        openHistory()
        // Day 10 totals 35 + 41 = 76 from its 08:00 and 20:00 entries, and day 11 has only 36.
        rule.waitForText("10-03-2024 (76)")
        rule.waitForText("11-03-2024 (36)")

        // Seeded while History is open, so day 11's card must update live to 36 + 70 = 106.
        seed("جزر مسلوق", 200, 70, march(11, 20))
        rule.waitForText("11-03-2024 (106)")
        // Still two cards, because the new entry joins an existing day instead of adding a card.
        assertEquals(2, rule.onAllNodesWithText("-03-2024 (", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun aDayOpensItsEntriesAndAnEntryIsEditedFromItsOwnSizeAndCalories() {
        seed("جزر مسلوق", 200, 70, march(10, 8))
        seed("جزر طازج", 100, 41, march(11, 8))
        openHistory()
        rule.tapInTurn("10-03-2024 (70)")

        rule.waitForText("جزر مسلوق")
        rule.onNodeWithText("10-03-2024 (70)").assertIsDisplayed()
        // Day 11's entry must not appear in day 10's list.
        assertEquals(0, rule.onAllNodesWithText("جزر طازج").fetchSemanticsNodes().size)

        rule.onNodeWithText("جزر مسلوق").performClick()
        rule.waitForText(rule.text(R.string.daily_calories_item_edit_title))
        // The entry's detail starts from the stored 200 and 70, not from a base size of 100.
        rule.onNode(hasSetTextAction()).assertTextEquals("200")
        rule.onNodeWithText("70").assertIsDisplayed()

        // Halving the size to 100 halves the calories to 35.
        rule.onNode(hasSetTextAction()).performTextReplacement("100")
        rule.onNodeWithText("35").assertIsDisplayed()
        rule.onNodeWithContentDescription(rule.text(R.string.edit)).performClick()

        // Waits on the stored row itself, since the edit reaches the database asynchronously.
        rule.waitUntil(10_000) { entriesOn(march(10, 8)).single().let { it.dailyItemSize == 100 && it.dailyItemCal == 35 } }
    }

    @Test
    fun anEntryIsDeletedFromItsDetailOnlyAfterYes() {
        seed("جزر مسلوق", 100, 35, march(10, 8))
        seed("جزر طازج", 100, 41, march(10, 20))
        openHistory()
        rule.tapInTurn("10-03-2024 (76)", "جزر مسلوق")
        // The first delete is refused with no. Back returns to the day's list so the other entry
        // can be deleted with yes.
        confirm(R.string.delete, answer = R.string.no)
        rule.onNodeWithContentDescription(rule.text(R.string.back)).performClick()
        rule.tapInTurn("جزر طازج")
        confirm(R.string.delete, answer = R.string.yes)

        rule.waitUntilGone("جزر طازج")
        rule.onNodeWithText("جزر مسلوق").assertIsDisplayed()
        // Reading day 10 from its midnight finds only the entry that was kept.
        assertEquals(listOf("جزر مسلوق"), entriesOn(march(10, 0)).map { it.dailyItemName })
    }

    @Test
    fun aDayIsDeletedFromItsListOnlyAfterYes() {
        seed("جزر مسلوق", 100, 35, march(10, 8))
        seed("جزر طازج", 100, 41, march(11, 8))
        openHistory()
        rule.tapInTurn("11-03-2024 (41)")
        rule.waitForText("جزر طازج")
        // No on day 11 keeps it, while yes on day 10 removes that card and leaves day 11's.
        confirm(R.string.delete_all, answer = R.string.no)
        rule.onNodeWithContentDescription(rule.text(R.string.back)).performClick()
        rule.tapInTurn("10-03-2024 (35)")
        rule.waitForText("جزر مسلوق")
        confirm(R.string.delete_all, answer = R.string.yes)

        rule.waitUntilGone("10-03-2024")
        rule.onNodeWithText("11-03-2024 (41)").assertIsDisplayed()
    }

    @Test
    fun allHistoryIsDeletedAfterYes() {
        seed("جزر مسلوق", 100, 35, march(10, 8))
        seed("جزر طازج", 100, 41, march(11, 8))
        openHistory()
        rule.waitForText("11-03-2024 (41)")

        // No keeps both cards. Yes then empties History, so no date text remains anywhere.
        confirm(R.string.delete_all, answer = R.string.no)
        rule.onNodeWithText("10-03-2024 (35)").assertIsDisplayed()
        confirm(R.string.delete_all, answer = R.string.yes)

        rule.waitUntilGone("-03-2024")
    }

    @Test
    fun addingFromAFavouriteShowsTheInterstitialOnceOnHistory() {
        // Replaces the content before any tap, so the counting callback receives the interstitial
        // call instead of the real one.
        val shown = rule.setContentCountingInterstitials()
        rule.sharedViewModel().insertFavorite(Favorite(0, "جزر مسلوق", "غ", 100, 35))
        rule.tapInTurn(rule.text(R.string.favorites), "جزر مسلوق")

        rule.onNodeWithText(rule.text(R.string.add_to_daily)).performClick()
        rule.onNodeWithText(rule.text(R.string.select)).performClick()

        rule.waitForText("${label(today())} (35)")
        // Exactly one call, and the flag is cleared, so a recomposition of History cannot show it
        // again.
        assertEquals(1, shown())
        assertFalse(rule.sharedViewModel().showTheInterstitial)
    }

    // The date picker

    @Test
    fun thePickerOffersTodayButNoLaterDay() {
        rule.tapInTurn("خضروات", "جزر", "جزر مسلوق")
        rule.onNodeWithText(rule.text(R.string.add_to_daily)).performClick()

        rule.onNodeWithText("Today", substring = true).assertIsEnabled()
        // Days after today in the current month are the only disabled nodes, so their count is the
        // month's length minus today's day. For example, on the 20th of a 31-day month the count
        // is 11.
        assertEquals(today().lengthOfMonth() - today().dayOfMonth, rule.onAllNodes(isNotEnabled()).fetchSemanticsNodes().size)
    }

    // The rules under History, through the app's SharedViewModel and Room database

    @Test
    fun entriesGroupByUtcDay() {
        seed("جزر مسلوق", 100, 35, march(10, 0))
        // One millisecond before day 11 still belongs to day 10, so day 10 holds 35 + 41 = 76 and
        // day 11's midnight starts 36. Waiting for the sum 112 ensures all three inserts have
        // landed.
        seed("جزر طازج", 100, 41, Date(march(11, 0).time - 1))
        seed("جزر مجمد", 100, 36, march(11, 0))
        rule.waitUntil(10_000) { groups().sumOf { it.total } == 112 }

        // The expected keys are whole UTC days. For example, noon on 2024-03-10 is 19792.5 days
        // after the epoch and truncates to 19792.
        assertEquals(mapOf(march(10, 12).utcDay() to 76, march(11, 12).utcDay() to 36), groups().associate { it.date.utcDay() to it.total })
    }

    @Test
    fun deletingADayKeepsTheDaysAroundIt() {
        // The four entries sit on the edges of day 10: just before its start (day 9), at its
        // start, just before day 11, and at day 11's start. The wait on 135 = 35 + 41 + 36 + 23
        // confirms all four are stored.
        seed("جزر مسلوق", 100, 35, Date(march(10, 0).time - 1))
        seed("جزر طازج", 100, 41, march(10, 0))
        seed("جزر مجمد", 100, 36, Date(march(11, 0).time - 1))
        seed("قرنبيط مسلوق", 100, 23, march(11, 0))
        rule.waitUntil(10_000) { groups().sumOf { it.total } == 135 }

        // Both day-10 entries must go, while the neighbours one millisecond away on days 9 and 11
        // stay.
        rule.sharedViewModel().deleteDailyCaloriesByDate(march(10, 12))
        rule.waitUntil(10_000) { entriesOn(march(10, 12)).isEmpty() }
        assertEquals(listOf("جزر مسلوق"), entriesOn(march(9, 12)).map { it.dailyItemName })
        assertEquals(listOf("قرنبيط مسلوق"), entriesOn(march(11, 12)).map { it.dailyItemName })
    }

    /**
     * Builds the Date from a UTC wall time, so it does not depend on the default zone. For
     * example, march(10, 0) is 2024-03-10T00:00Z.
     */
    private fun march(day: Int, hour: Int): Date =
        Date(LocalDate.of(2024, 3, day).atTime(hour, 0).toInstant(ZoneOffset.UTC).toEpochMilli())

    /**
     * The current date in UTC, whatever default zone a test has set.
     */
    private fun today() = LocalDate.now(ZoneOffset.UTC)

    private fun label(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    /**
     * Whole UTC days since the epoch. Integer division rounds down for times after the epoch.
     */
    private fun Date.utcDay() = time / 86_400_000

    /**
     * Inserts an entry with the fixed unit through the view model. The write is not awaited, so
     * callers wait on the screen or on the flows before checking.
     */
    private fun seed(name: String, size: Int, cal: Int, date: Date) =
        rule.sharedViewModel().insertDailyCalories(DailyCalories(0, name, "غ", size, cal, date))

    /**
     * Blocks until the grouped flow's first emission and returns that snapshot.
     */
    private fun groups() = runBlocking { rule.sharedViewModel().groupedDailyCalories.first() }

    /**
     * Blocks until the first emission of the day's entries for the given date.
     */
    private fun entriesOn(date: Date) = runBlocking { rule.sharedViewModel().getDailyCaloriesByDate(date).first() }

    /**
     * Converts a date to its UTC midnight as a Date, for the date-based lookup above.
     */
    private fun entriesOn(day: LocalDate) = entriesOn(Date(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))

    private fun openHistory() = rule.onNodeWithText(rule.text(R.string.history)).performClick()

    /** Taps each text in turn, once it shows. */
    /** Taps the bar action [action], then [answer] in its dialog. */
    private fun confirm(action: Int, answer: Int) {
        // Taps the bar action by its content description, then the answer in the dialog it opens.
        rule.onNodeWithContentDescription(rule.text(action)).performClick()
        rule.onNodeWithText(rule.text(answer)).performClick()
        // Waits until the yes label is gone, which confirms the dialog closed whichever answer was
        // tapped.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(rule.text(R.string.yes)).fetchSemanticsNodes().isEmpty() }
    }
}
