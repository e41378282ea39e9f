/*
 * Holds the target-calorie form as Compose state and updates it one field at a time from form
 * events. On a calculate event, it turns the stored fields into a daily calorie figure. Field
 * events only copy the form state. Only the calculate event reads it, maps the sex and activity
 * indexes through fixed lists and writes result.
 */
package com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

class TargetCaloriesViewModel: ViewModel() {
    /**
     * Each change replaces the whole FormUiState with a copy, so Compose readers of this property
     * get a new value and recompose.
     */
    var formUiState by mutableStateOf(FormUiState())
    /**
     * Last calculated daily calories; stays 0 until the first calculate event.
     */
    var result by mutableStateOf(0)
    var isError by mutableStateOf(false)

    /**
     * Index 0 selects the +5 constant in calculateCalories and index 1 the -161 one; any other
     * index throws on lookup.
     */
    private val sexList = listOf(0,1)
    /**
     * Multipliers picked by the form's activity index, so only 0 to 4 are valid.
     */
    private var activityFactorList = listOf(1.2,1.375,1.55,1.725,1.9)


    fun onFormEvent(formEvent: FormUiEvent){
        when(formEvent) {
            is FormUiEvent.CalculateClicked -> {
                // Out-of-range indexes throw IndexOutOfBoundsException here; for example, activity
                // 2 picks 1.55.
                val activityFactor = activityFactorList[formUiState.activity]
                val sex = sexList[formUiState.sex]
                result = calculateCalories(sex,
                    formUiState.weight,
                    formUiState.height,
                    formUiState.age, formUiState.targetWeight,
                    formUiState.days,
                    activityFactor = activityFactor)
            }

            is FormUiEvent.OnActivityChange -> {
                formUiState = formUiState.copy(activity = formEvent.activity)
            }
            is FormUiEvent.OnAgeChange -> {
                formUiState = formUiState.copy(age = formEvent.age)
            }
            is FormUiEvent.OnDaysChange -> {
                formUiState = formUiState.copy(days = formEvent.days)
            }
            is FormUiEvent.OnHeightChange -> {
                formUiState = formUiState.copy(height = formEvent.height)
            }
            is FormUiEvent.OnSexChange -> {
                formUiState = formUiState.copy(sex = formEvent.sex)
            }
            is FormUiEvent.OnTargetWeightChange -> {
                formUiState = formUiState.copy(targetWeight = formEvent.targetWeight)
            }
            is FormUiEvent.OnWeightChange -> {
                formUiState = formUiState.copy(weight = formEvent.weight)
            }
        }
    }

    // Daily energy need (BMR times activity factor) minus the daily offset toward the target weight
    private fun calculateCalories(sex:Int, weight:Int,
                          height:Int, age:Int,
                          targetWeight:Int, targetDate:Int,
                          activityFactor: Double ): Int{
        val tdee: Double
        val offset: Int
        if (sex == 0) {
            // Example: weight 80, height 180 and age 30 give 800 + 1125 - 150 + 5 = 1780, and
            // times 1.55 that is 2759.0.
            tdee = (10 * weight + 6.25 * height - 5 * age + 5) * activityFactor
            offset = getOffset(weight, targetWeight, targetDate)
        } else{
            tdee = (10 * weight + 6.25 * height - 5 * age - 161) * activityFactor
            offset = getOffset(weight, targetWeight, targetDate)
        }
        // toInt truncates toward zero; with an offset of 1100 the example gives 2759 - 1100 =
        // 1659.
        return (tdee - offset).toInt()
    }

    private fun getOffset(weight: Int, targetWeight: Int, days: Int): Int{
        val averageCaloriesLose = 7700
        // Integer division truncates, and a zero or negative day count counts as one day. A target
        // above the current weight gives a negative offset, which raises the result. Example: 7700
        // * (80 - 75) / 35 = 1100.
        return (averageCaloriesLose * (weight - targetWeight)) / (if (days <= 0) 1 else days)
    }

}
