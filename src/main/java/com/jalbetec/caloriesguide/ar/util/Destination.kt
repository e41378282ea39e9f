/*
 * Defines each navigation route as a singleton with its route pattern, where segments in braces
 * are argument placeholders. Destinations that take arguments also offer a builder that fills the
 * same segments in the same order. Text values are encoded with Uri.encode, while numbers go in as
 * plain digits. Each pattern and its builder must stay in step, or built routes will not match.
 */
package com.jalbetec.caloriesguide.ar.util

import android.net.Uri

sealed class Destination(val route: String){
    /**
     * Argument-free routes are fixed strings and are navigated to by route directly.
     */
    object Home: Destination("home")
    object Search: Destination("search")
    object SubCategory: Destination("sub_category/{cat_id}/{cat_name}") {
        fun setCategoryIdAndName(catId: Int, catName: String): String {
          // Names are encoded, so a '/' in a name stays in its segment; navigation decodes them.
          return "sub_category/$catId/${Uri.encode(catName)}"
        }
    }
    object ItemList: Destination("item_list/{sub_cat_id}/{sub_cat_name}"){
        fun setSubCategoryIdAndName(subCatId: Int, subCatName: String): String {
            return "item_list/$subCatId/${Uri.encode(subCatName)}"
        }
    }
    /**
     * Builder arguments follow the placeholder order id, name, unit, size, calories; for example,
     * setItem(3, "Rice", "g", 100, 130) gives item_detail/3/Rice/g/100/130.
     */
    object ItemDetail: Destination("item_detail/{item_id}/{item_name}/{item_unit}/{item_size}/{item_cal}"){
        fun setItem(itemId: Int, itemName: String, itemUnit:String, itemSize: Int, itemCal: Int): String {
            return "item_detail/$itemId/${Uri.encode(itemName)}/${Uri.encode(itemUnit)}/$itemSize/$itemCal"
        }
    }


    object Favorites: Destination("favorites")

    object FavoriteDetail: Destination("favorite_detail/{fav_id}/{fav_name}/{fav_unit}/{fav_size}/{fav_cal}") {
        fun setFavorite(favId: Int, favName: String, favUnit:String, favSize: Int, favCal: Int): String {
            return "favorite_detail/$favId/${Uri.encode(favName)}/${Uri.encode(favUnit)}/$favSize/$favCal"
        }
    }

    object NewFavorite: Destination("new_favorite")

    object DailyCaloriesList: Destination("daily_calories_list/{daily_date}"){
        /**
         * The date goes in as raw Long digits, with no encoding.
         */
        fun setDailyDate(daily_date:Long):String{
            return "daily_calories_list/$daily_date"
        }
    }

    object DailyDetail: Destination("daily_detail/{daily_id}/{daily_name}/{daily_unit}/{daily_size}/{daily_cal}"){
        /**
         * Same segment order as ItemDetail and FavoriteDetail; only the prefix and placeholder
         * names differ.
         */
        fun setDailyItem(dailyId: Int, dailyName: String, dailyUnit:String, dailySize: Int, dailyCal: Int): String {
            return "daily_detail/$dailyId/${Uri.encode(dailyName)}/${Uri.encode(dailyUnit)}/$dailySize/$dailyCal"
        }
    }

    object TargetCalories: Destination("target")
    object CaloriesHistory: Destination("history")

    object Social: Destination("social")
}
