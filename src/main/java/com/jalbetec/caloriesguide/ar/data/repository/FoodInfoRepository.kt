/*
 * Wraps two DAOs so callers read catalogue, favorite and daily-calorie data as Flows and write
 * without suspending. Reads pass straight through to a DAO. Each write is launched as a
 * fire-and-forget coroutine on the IO dispatcher from a scope the repository owns. Callers get no
 * result or completion signal from a write.
 */
package com.jalbetec.caloriesguide.ar.data.repository

import com.jalbetec.caloriesguide.ar.data.dao.GroupedDailyCalories
import com.jalbetec.caloriesguide.ar.data.dao.ReadOnlyDao
import com.jalbetec.caloriesguide.ar.data.dao.ReadWriteDao
import com.jalbetec.caloriesguide.ar.data.model.Category
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import com.jalbetec.caloriesguide.ar.data.model.Item
import com.jalbetec.caloriesguide.ar.data.model.SubCategory
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Injection supplies both DAOs: catalogue queries go to the read-only one, while favorites and
 * daily calories go to the read-write one.
 */
class FoodInfoRepository @Inject constructor(
    private val readOnlyDao: ReadOnlyDao,
    private val readWriteDao: ReadWriteDao
) {

    /**
     * Obtained once when the repository is built, so every caller shares this Flow instance
     * instead of starting a new DAO call per access.
     */
    val getAllCategories:Flow<List<Category>> = readOnlyDao.getAllCategories()
    fun getSubCategories(catId: Int): Flow<List<SubCategory>> {
        return readOnlyDao.getSubCategories(catId)
    }
    fun getItemsList(subCatId:Int):Flow<List<Item>>{
        return readOnlyDao.getItemsList(subCatId)
    }
    /**
     * The query reaches the DAO unchanged; no trimming or wildcard is added here.
     */
    fun searchItems(search_query:String):Flow<List<Item>>{
        return readOnlyDao.searchItems(search_query)
    }

    val getAllFavorite:Flow<List<Favorite>> = readWriteDao.getAllFavorites()
    /**
     * Main is only the scope's default; every launch below overrides it with IO. Nothing in this
     * class cancels the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    fun insertFavorite(favorite: Favorite) {
        // launch returns at once, so two quick writes run as separate coroutines, and nothing here
        // orders them.
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.insertFavorite(favorite)
        }
    }
    fun updateFavorite(favorite: Favorite) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.updateFavorite(favorite)
        }
    }
    fun deleteFavorite(favorite: Favorite) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.deleteFavorite(favorite)
        }
    }
    fun deleteAllFavorite() {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.deleteAllFavorites()
        }
    }



    //Daily Calories

    fun insertDailyCalories(dailyCalories: DailyCalories) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.insertDailyCalories(dailyCalories)
        }
    }
    fun updateDailyCalories(dailyCalories: DailyCalories) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.updateDailyCalories(dailyCalories)
        }
    }
    fun deleteDailyCalories(dailyCalories: DailyCalories) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.deleteDailyCalories(dailyCalories)
        }
    }
    /**
     * Which rows match the given Date is decided entirely by the DAO query.
     */
    fun deleteDailyCaloriesByDate(date:Date) {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.deleteDailyCaloriesByDate(date)
        }
    }
    fun deleteAllDailyCalories() {
        coroutineScope.launch(Dispatchers.IO) {
            readWriteDao.deleteAllDailyCalories()
        }
    }
    fun getDailyCaloriesByDate(date: Date): Flow<List<DailyCalories>> {
        return readWriteDao.getDailyCaloriesByDate(date)
    }
    val getDailyCalories:Flow<List<DailyCalories>> = readWriteDao.getAllDailyCalories()
    /**
     * Like the other val Flows, it is fixed at construction.
     */
    val getGroupedDailyCalories:Flow<List<GroupedDailyCalories>> = readWriteDao.getGroupedDailyCalories()
}
