package com.example.android.webpooyeshelevatorquize.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CategoryDao {

    //No need to use suspend here because we get a LiveData from the database
    @Query("SELECT * FROM Category ORDER BY category_id")
    fun getCategories():LiveData<List<Category>>

    /**
     * The LiveData emits null when no row has this id.
     */
    @Query("SELECT * FROM Category WHERE category_id = :categoryId")
    fun getCategory(categoryId:Int):LiveData<Category>

    /**
     * A category whose id is already stored overwrites the existing row instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Category>)


}
