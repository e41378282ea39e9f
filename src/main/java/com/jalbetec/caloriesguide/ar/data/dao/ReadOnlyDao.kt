/*
 * Read queries over the category, subcategory and item tables. Each returns a Flow that Room
 * re-emits whenever a queried table changes.
 */
package com.jalbetec.caloriesguide.ar.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalbetec.caloriesguide.ar.data.model.Category
import com.jalbetec.caloriesguide.ar.data.model.Item
import com.jalbetec.caloriesguide.ar.data.model.SubCategory
import kotlinx.coroutines.flow.Flow

@Dao
interface ReadOnlyDao {
    @Query("SELECT * FROM table_category")
    fun getAllCategories(): Flow<List<Category>>

    @Query("Select * FROM table_sub_category WHERE catId = :catId")
    fun getSubCategories(catId: Int): Flow<List<SubCategory>>

    @Query("SELECT * FROM table_item WHERE subCatId = :subCatId")
    fun getItemsList(subCatId: Int): Flow<List<Item>>

    /**
     * Matches items whose itemName contains the query anywhere. A % or _ typed into the query acts
     * as a LIKE wildcard.
     */
    @Query("SELECT * FROM table_item WHERE itemName LIKE '%' || :search_query || '%'")
    fun searchItems(search_query: String): Flow<List<Item>>
}
