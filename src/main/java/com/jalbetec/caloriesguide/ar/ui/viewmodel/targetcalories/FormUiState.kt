/*
 * Form inputs as integers; defaults let FormUiState() start filled.
 */
package com.jalbetec.caloriesguide.ar.ui.viewmodel.targetcalories

data class FormUiState(
    val sex: Int = 0,
    val age: Int = 18,
    val weight: Int = 80,
    val height: Int = 170,
    val activity: Int = 0,
    val targetWeight: Int = 70,
    val days: Int = 180,
)
