package com.jalbetec.caloriesguide.ar

import androidx.compose.runtime.snapshots.Snapshot
import com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories.FormUiEvent
import com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories.TargetCaloriesViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** TargetCaloriesViewModel's formula: (BMR by sex) * activity factor - 7700 per unit to lose / days. */
@RunWith(RobolectricTestRunner::class)
class TargetCaloriesRulesTest {
    /**
     * The view model's state is Compose state. Written outside a snapshot of its own, it would
     * reach the global snapshot that Robolectric keeps for the next test, whose Compose then never
     * gets idle; so the writes stay in a snapshot that is dropped afterwards.
     */
    private fun calculate(vararg events: FormUiEvent): Int {
        val snapshot = Snapshot.takeMutableSnapshot()
        try {
            return snapshot.enter {
                TargetCaloriesViewModel().run {
                    events.forEach(::onFormEvent)
                    onFormEvent(FormUiEvent.CalculateClicked)
                    result
                }
            }
        } finally {
            snapshot.dispose()
        }
    }

    @Test
    fun formulaBySexAndActivity() {
        // defaults: sex 0, age 18, weight 80, height 170, activity 0, target 70, days 180
        assertEquals(2133 - 427, calculate())
        // sex 1: -161 in place of +5
        assertEquals(1933 - 427, calculate(FormUiEvent.OnSexChange(1)))
        // activity 4: factor 1.9
        assertEquals(3061 - 427, calculate(FormUiEvent.OnSexChange(1), FormUiEvent.OnActivityChange(4)))
        // a target above the weight adds calories
        assertEquals(2133 + 427, calculate(FormUiEvent.OnTargetWeightChange(90)))
    }

    @Test
    fun daysOfZeroCountAsOneDay() {
        assertEquals(2133 - 77000, calculate(FormUiEvent.OnDaysChange(0)))
    }
}
