/*
 * Queries for logged daily entries and favorites: suspend functions make changes, and Flows return
 * observed lists. The day queries divide the stored epoch milliseconds by 86400000, the number of
 * milliseconds in a day, so a day here is a UTC day and not a local one.
 */
package com.jalbetec.caloriesguide.ar.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalbetec.caloriesguide.ar.data.model.DailyCalories
import com.jalbetec.caloriesguide.ar.data.model.Favorite
import java.util.Date
import kotlinx.coroutines.flow.Flow

@Dao
interface ReadWriteDao {


    /**
     * REPLACE overwrites the row that has the same dailyId, while a dailyId of 0 receives a newly
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDailyCalories(dailyCalories: DailyCalories)

    @Update
    suspend fun updateDailyCalories(dailyCalories: DailyCalories)

    @Delete
    suspend fun deleteDailyCalories(dailyCalories: DailyCalories)

    @Query("SELECT * FROM table_daily")
    fun getAllDailyCalories(): Flow<List<DailyCalories>>

    /**
     * Example: dates of 1000 ms and 86399999 ms both give day 0 and are summed into one row. The
     * date in that row comes from one row of the group, not from the start of the day.
     */
    @Query("SELECT SUM(dailyItemCal) as total, dailyItemDate as date FROM table_daily GROUP BY CAST(dailyItemDate / 86400000 AS INTEGER)")
    fun getGroupedDailyCalories(): Flow<List<GroupedDailyCalories>>

    /**
     * Any moment of the wanted day works, because only the day numbers are compared.
     */
    @Query("SELECT * FROM table_daily WHERE CAST(dailyItemDate / 86400000 AS INTEGER) = CAST(:date / 86400000 AS INTEGER)")
    fun getDailyCaloriesByDate(date: Date): Flow<List<DailyCalories>>

    /**
     * Removes every entry whose UTC day matches the day of the given date.
     */
    @Query("DELETE FROM table_daily WHERE CAST(dailyItemDate / 86400000 AS INTEGER) = CAST(:date / 86400000 AS INTEGER)")
    suspend fun deleteDailyCaloriesByDate(date: Date)

    @Query("DELETE FROM table_daily")
    suspend fun deleteAllDailyCalories()


    /**
     * REPLACE overwrites a favorite that has the same favId, and favId 0 gets a generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favourite: Favorite)

    @Update
    suspend fun updateFavorite(favourite: Favorite)

    @Delete
    suspend fun deleteFavorite(favorite: Favorite)

    @Query("DELETE FROM table_favourite")
    suspend fun deleteAllFavorites()

    @Query("SELECT * FROM table_favourite")
    fun getAllFavorites(): Flow<List<Favorite>>


}
