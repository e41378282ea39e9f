/*
 * Gives Compose screens the repository's food categories, favorites and daily calorie logs,
 * passing each call straight to the injected FoodInfoRepository. Compose state fields hold the
 * favorite or log entry a screen has picked. updateFavorite, deleteFavorite, updateDailyCalories
 * and deleteDailyCalories act only on that picked entry, so a caller must set it first. With no
 * entry picked, those four methods do nothing.
 */
package com.jalbetec.caloriesguide.ar.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.jalbetec.caloriesguide.ar.data.dao.GroupedDailyCalories
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import com.jalbetec.caloriesguide.ar.data.model.Item
import com.jalbetec.caloriesguide.ar.data.model.SubCategory
import com.jalbetec.caloriesguide.ar.data.repository.FoodInfoRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SharedViewModel @Inject constructor(private val foodInfoRepository: FoodInfoRepository) :
    ViewModel() {

    /**
     * Set this before calling updateFavorite or deleteFavorite, since both read it instead of
     * taking a parameter.
     */
    var selectedFavorite by mutableStateOf<Favorite?>(null)

    var selectedGroupedDailyCalories by mutableStateOf<GroupedDailyCalories?>(null)

    /**
     * Stays an empty string until a screen assigns a date.
     */
    var selectedGroupedDailyCaloriesDate by mutableStateOf("")

    /**
     * Set this before calling updateDailyCalories or deleteDailyCalories.
     */
    var selectedDailyCalories by mutableStateOf<DailyCalories?>(null)

    /**
     * These three are read once, when the ViewModel is built, and kept for its whole lifetime.
     */
    val categories = foodInfoRepository.getAllCategories

    val favorites = foodInfoRepository.getAllFavorite

    val groupedDailyCalories = foodInfoRepository.getGroupedDailyCalories

    /**
     * Chosen once per ViewModel instance, from a generator seeded with the current time, and kept
     * until reassigned.
     */
    var showBannerTop by mutableStateOf(Random(System.currentTimeMillis()).nextBoolean())

    /**
     * Starts false, so it stays off until a caller sets it.
     */
    var showTheInterstitial by mutableStateOf(false)

    /**
     *  Search Functions to use in the ViewModel
     **/

    fun searchItems(search_query: String): Flow<List<Item>> {
        return foodInfoRepository.searchItems(search_query)
    }


    /**
     *  Category Functions to use in the ViewModel
     *
     **/
    fun getSubCategories(catId: Int): Flow<List<SubCategory>> {
        return foodInfoRepository.getSubCategories(catId)
    }


    fun getItemsList(subCatId: Int): Flow<List<Item>> {
        return foodInfoRepository.getItemsList(subCatId)
    }


    /**
     *  Favorite Functions to use in the ViewModel
     **/
    fun insertFavorite(favorite: Favorite) {
        foodInfoRepository.insertFavorite(favorite)
    }

    /**
     * Does nothing when selectedFavorite is null.
     */
    fun updateFavorite() {

        selectedFavorite?.let {
            foodInfoRepository.updateFavorite(it)
        }
    }

    /**
     * Does nothing when selectedFavorite is null.
     */
    fun deleteFavorite() {

        selectedFavorite?.let {
            foodInfoRepository.deleteFavorite(it)
        }
    }

    fun deleteAllFavorites() {
        foodInfoRepository.deleteAllFavorite()
    }


    /**
     *  DailyCalories Functions to use in the ViewModel
     **/
    fun getDailyCaloriesByDate(date: Date) = foodInfoRepository.getDailyCaloriesByDate(date)


    fun insertDailyCalories(dailyCalories: DailyCalories) {
        foodInfoRepository.insertDailyCalories(dailyCalories)
    }

    /**
     * Does nothing when selectedDailyCalories is null.
     */
    fun updateDailyCalories() {

        selectedDailyCalories?.let {
            foodInfoRepository.updateDailyCalories(it)
        }


    }

    fun deleteDailyCalories() {

        selectedDailyCalories?.let {
            foodInfoRepository.deleteDailyCalories(it)
        }

    }

    fun deleteDailyCaloriesByDate(date: Date) {
        foodInfoRepository.deleteDailyCaloriesByDate(date)
    }

    fun deleteAllDailyCalories() {
        foodInfoRepository.deleteAllDailyCalories()
    }
}
