/*
 * Events the target-calorie form sends: one per input carrying its new integer value, plus
 * CalculateClicked, which carries no data.
 */
package com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories

sealed class FormUiEvent { // Events
    object CalculateClicked : FormUiEvent()

    data class OnSexChange(val sex: Int) : FormUiEvent()

    data class OnAgeChange(val age: Int) : FormUiEvent()

    data class OnWeightChange(val weight: Int) : FormUiEvent()

    data class OnHeightChange(val height: Int) : FormUiEvent()

    data class OnActivityChange(val activity: Int) : FormUiEvent()

    data class OnTargetWeightChange(val targetWeight: Int) : FormUiEvent()

    data class OnDaysChange(val days: Int) : FormUiEvent()
}
