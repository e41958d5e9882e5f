/*
 * Room entity for one quiz question with four options and answer_id. The same class is the element
 * type of getQuestions responses, it is Serializable so it can be passed whole, and its var fields
 * can be changed in place.
 */
package com.example.android.webpooyeshelevatorquize.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "questions")
data class Question(

    @PrimaryKey(autoGenerate=false) val id: Int?,
    val question: String,
    val option1: String,
    val option2: String,
    val option3: String,
    val option4: String,
    val answer_id: Int,
    var status: Int,
    val category_id: Int,
    var question_type: Int,
    val question_image: String?,
    val description_image: String?,
    var quiz_number: Int,
    var important: Int,
    val description: String?,
    var deleted: Int
): Serializable
