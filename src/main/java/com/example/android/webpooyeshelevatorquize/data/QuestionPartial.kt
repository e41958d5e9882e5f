/*
 * Carries a question's content columns, without status, quiz_number or important, for Room's
 * partial update, so progress survives content refreshes.
 */
package com.example.android.webpooyeshelevatorquize.data

data class QuestionPartial(
    val id: Int?,
    val question: String,
    val option1: String,
    val option2: String,
    val option3: String,
    val option4: String,
    val answer_id: Int,
    val category_id:Int,
    var question_type:Int,
    val description:String?,
    val question_image:String?,
    val description_image:String?,
    var deleted:Int
)
