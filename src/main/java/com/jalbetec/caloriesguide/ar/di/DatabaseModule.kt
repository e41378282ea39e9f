/*
 * Supplies the Room database and both of its DAOs as app-wide singletons. On first creation the
 * foodinfo database is copied from a packaged asset. Existing installs instead run the two
 * migrations below, which Room chains, so a version-3 file goes through 3→4 and then 4→5. Both DAO
 * providers take the same FoodInfoDB instance, so reads and writes share one database. No
 * destructive fallback is set, so if an on-device version has no migration path, Room throws
 * instead of wiping the data.
 */
package com.jalbetec.caloriesguide.ar.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalbetec.caloriesguide.ar.data.FoodInfoDB
import com.jalbetec.caloriesguide.ar.data.dao.ReadOnlyDao
import com.jalbetec.caloriesguide.ar.data.dao.ReadWriteDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): FoodInfoDB =
        Room.databaseBuilder(
            context,
            FoodInfoDB::class.java,
            "foodinfo"
        )
            .createFromAsset("database/newfoodinfo")
            .addMigrations(MIGRATION_3_4)
            .addMigrations(MIGRATION_4_5)
            .build()

    /**
     * Uses the singleton database above, so this DAO and ReadWriteDao always point at the same
     * file.
     */
    @Singleton
    @Provides
    fun provideReadOnlyDao(database: FoodInfoDB): ReadOnlyDao = database.readOnlyDao()

    @Singleton
    @Provides
    fun provideReadWriteDao(database: FoodInfoDB): ReadWriteDao = database.readWriteDao()

    /**
     * Rebuilds all five tables with new column definitions, turns stored daily dates into epoch
     * milliseconds and then edits the food rows.
     */
    private val MIGRATION_3_4: Migration = object : Migration(3, 4) {

        override fun migrate(database: SupportSQLiteDatabase) {

            // SQLite cannot change a column's type, NOT NULL rule or key in place, so each table
            // is rebuilt: create a temp copy, copy the rows, drop the old table, then rename the
            // copy.
            database.execSQL("CREATE TABLE temp_category (_id INTEGER NOT NULL, cat_name TEXT NOT NULL, PRIMARY KEY (_id))")
            database.execSQL("CREATE TABLE temp_sub_category (_id INTEGER NOT NULL, sub_cat_name TEXT NOT NULL, cat_id INTEGER NOT NULL, PRIMARY KEY (_id))")
            // Only item, favorites and daily_calories get AUTOINCREMENT, so their ids are never
            // reused after a delete, while category ids stay plain keys.
            database.execSQL("CREATE TABLE temp_item (_id INTEGER NOT NULL, unit TEXT NOT NULL, sub_cat_id INTEGER NOT NULL, item_name TEXT NOT NULL, size INTEGER NOT NULL, cal INTEGER NOT NULL, fat INTEGER, cb INTEGER, sugar INTEGER, pro INTEGER, fiber INTEGER, PRIMARY KEY(_id AUTOINCREMENT))")
            database.execSQL("CREATE TABLE temp_favorites (_id INTEGER NOT NULL, item_name TEXT NOT NULL, size INTEGER NOT NULL, unit TEXT NOT NULL, cal INTEGER NOT NULL, PRIMARY KEY(_id AUTOINCREMENT))")
            database.execSQL("CREATE TABLE temp_daily_calories (_id INTEGER NOT NULL, item_name TEXT NOT NULL, size INTEGER NOT NULL, unit TEXT NOT NULL, cal INTEGER NOT NULL, daily_date INTEGER NOT NULL, PRIMARY KEY(_id AUTOINCREMENT))")

            // Copying keeps the existing _id values, so rows that refer to each other by id still
            // match after the rebuild.
            database.execSQL("INSERT INTO temp_category (_id, cat_name) SELECT _id, cat_name FROM category")
            database.execSQL("INSERT INTO temp_sub_category (_id, sub_cat_name, cat_id) SELECT _id, sub_cat_name, cat_id FROM sub_category")
            database.execSQL("INSERT INTO temp_item (_id, unit, sub_cat_id, item_name, size, cal, fat, cb, sugar, pro, fiber) SELECT _id, unit, sub_cat_id, item_name, size, cal, fat, cb, sugar, pro, fiber FROM item")
            database.execSQL("INSERT INTO temp_favorites (_id, item_name, size, unit, cal) SELECT _id, item_name, size, unit, cal FROM favorites")
            // strftime returns seconds as text, and multiplying by 1000 turns it into an integer
            // millisecond count. The 'utc' modifier treats the stored value as local time. On a
            // device in the UTC zone, '1970-01-02' becomes 86400 * 1000 = 86400000. A date
            // strftime cannot parse gives NULL, which the NOT NULL column rejects, and the
            // migration then throws.
            database.execSQL("INSERT INTO temp_daily_calories (_id, item_name, size, unit, cal, daily_date) SELECT _id, item_name, size, unit, cal, strftime('%s', daily_date, 'utc') * 1000  FROM daily_calories")

            // The old tables are dropped only after every copy has finished, so no rows are lost
            // before they are copied.
            database.execSQL("DROP TABLE category")
            database.execSQL("DROP TABLE sub_category")
            database.execSQL("DROP TABLE item")
            database.execSQL("DROP TABLE favorites")
            database.execSQL("DROP TABLE daily_calories")

            database.execSQL("ALTER TABLE temp_category RENAME TO category")
            database.execSQL("ALTER TABLE temp_sub_category RENAME TO sub_category")
            database.execSQL("ALTER TABLE temp_item RENAME TO item")
            database.execSQL("ALTER TABLE temp_favorites RENAME TO favorites")
            database.execSQL("ALTER TABLE temp_daily_calories RENAME TO daily_calories")

            // Row 6 is deleted outright, while rows 1 to 5 below are rewritten in place with new
            // names and per-100 g values.
            database.execSQL("DELETE FROM item WHERE _id = 6")

            database.execSQL(" UPDATE item SET item_name = 'جزر مسلوق', unit =  'غ', size = 100, cal = 35 WHERE _id = 1;")
            database.execSQL(" UPDATE item SET item_name = 'جزر طازج', unit =  'غ', size = 100, cal = 41 WHERE _id = 2;")
            database.execSQL(" UPDATE item SET item_name = 'جزر مجمد', unit =  'غ', size = 100, cal = 36 WHERE _id = 3;")
            database.execSQL(" UPDATE item SET item_name = 'قرنبيط مسلوق', unit =  'غ', size = 100, cal = 23 WHERE _id = 4;")
            database.execSQL(" UPDATE item SET item_name = 'قرنبيط طازج', unit =  'غ', size = 100, cal = 25 WHERE _id = 5;")

            // The quoted values go into INTEGER columns, and SQLite's type affinity stores '209'
            // as the integer 209. The new items 744 to 746 point to this sub-category.
            database.execSQL("INSERT INTO sub_category (_id, sub_cat_name, cat_id) VALUES ('209', 'بروكلي', '1')")

            // A single multi-row insert with fixed ids 742 to 746 and NULL nutrient columns. If
            // any of these ids already exists, the primary key conflict aborts the statement and
            // the migration fails.
            database.execSQL(
                "INSERT INTO item (_id, unit, sub_cat_id, item_name, size, cal, fat, cb, sugar, pro, fiber) \n" +
                        "VALUES\n" +
                        " (742, 'كوب', 136, 'عصير جزر', 1, 94, NULL,NULL,NULL,NULL,NULL),\n" +
                        " (743, 'كوب', 2, 'قرنبيط مقلي', 1, 146, NULL,NULL,NULL,NULL,NULL),\n" +
                        " (744, 'غ', 209, 'بروكلي طازج', 100, 34, NULL,NULL,NULL,NULL,NULL),\n" +
                        " (745, 'غ', 209, 'بروكلي صيني', 100, 22, NULL,NULL,NULL,NULL,NULL),\n" +
                        " (746, 'غ', 209, 'بروكلي مسلوق', 100, 35, NULL,NULL,NULL,NULL,NULL);\n"
            )
        }
    }

    private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes favourites whose name or unit is empty or only spaces. For example, '   '
            // becomes '' after REPLACE and the row is deleted. Only spaces are stripped, so a
            // value made of tabs stays.
            database.execSQL("DELETE FROM favorites WHERE REPLACE(item_name, ' ', '') = '' OR REPLACE(unit, ' ', '') = ''")
        }
    }
}
