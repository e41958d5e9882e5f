/*
 * Room entity for the Category table; category_id is supplied by the caller, not generated.
 */
package com.example.android.webpooyeshelevatorquize.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Category")
data class Category(

    @PrimaryKey(autoGenerate=false) val category_id: Int,
    val category_name: String
)
