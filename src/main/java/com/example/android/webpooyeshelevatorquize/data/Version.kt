/*
 * Room entity for the version table: an integer primary key id and an integer version_number.
 */
package com.example.android.webpooyeshelevatorquize.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "version")
data class Version(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "version_number")
    val version_number:Int
)
