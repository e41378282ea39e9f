package com.jalbetec.caloriesguide.ar

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start: the real application and MainActivity open Home with the categories of the
 * bundled database, the top bar and the bottom bar. It also writes what Home shows to
 * target/home.png (the README's start command runs this class alone).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule: MainActivityRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnHomeWithTheDatabaseCategories() {
        rule.waitForText("خضروات")
        rule.onNodeWithText(rule.text(R.string.app_name)).assertIsDisplayed()
        rule.onNodeWithText(rule.text(R.string.history)).assertIsDisplayed()

        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        rule.onNode(hasScrollAction()).performScrollToNode(hasText("وجبات سريعة"))
        rule.onNodeWithText("وجبات سريعة").assertIsDisplayed()
    }
}
