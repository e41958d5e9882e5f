/*
 * Room DAO for the questions table that serves quiz progress, quiz building, content refresh and
 * text search. Most reads skip soft-deleted rows with deleted=0. Progress is read by comparing
 * status with answer_id: 0 is not answered, equal is correct, and any other positive value is
 * wrong. quiz_number groups rows into quizzes. getRandomRN builds the next quiz by picking random
 * rows and stamping them with a new quiz number. insertOrUpdate merges incoming content without
 * touching progress columns, and getSearch builds a bind-parameter query that searchQuery runs.
 */
package com.example.android.webpooyeshelevatorquize.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface QuestionDao {
    //--------------------------Question-----------------------
    @RawQuery
    suspend fun searchQuery(query: SupportSQLiteQuery): List<Question>

    /**
     * REPLACE deletes and reinserts a conflicting row. So status, quiz_number and important come
     * from the passed objects, unlike insertOrUpdate, which keeps the stored values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(questions : List<Question>)

    /**
     * Returns the new row id, or -1 when a row with the same primary key exists and the insert is
     * skipped. insertOrUpdate relies on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(question: Question): Long

    @Query("SELECT * FROM questions WHERE id=:questionId")
    fun getQuestion(questionId:Int): Question

    @Query("SELECT * FROM questions where deleted=0")
    suspend fun getQuestions(): List<Question>

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and status=0")
    suspend fun getCountNotAnsweredQuestions():Int

    /**
     * Counts deleted rows too, unlike the other quiz-scoped counts.
     */
    @Query("SELECT COUNT(*) FROM questions where quiz_number=:quizNumber")
    suspend fun getCountQuizQuestions(quizNumber: Int):Int

    @Query("SELECT * FROM questions where deleted=0 and status=0")
    suspend fun getNotAnsweredQuestions(): List<Question>?

    @Query("SELECT * FROM questions where deleted=0 and quiz_number=:quizNumber and status=0")
    suspend fun getNotAnsweredQuestions(quizNumber: Int): List<Question>

    /**
     * A row is correct when status equals answer_id, so an unanswered row with status 0 matches
     * only if its answer_id is also 0.
     */
    @Query("SELECT * FROM questions where deleted=0 and status=answer_id")
    suspend fun getCorrectQuestions(): List<Question>

    @Query("SELECT * FROM questions where deleted=0 and quiz_number=:quizNumber and status=answer_id")
    suspend fun getCorrectQuestions(quizNumber: Int): List<Question>

    /**
     * Wrong needs a positive status different from answer_id, so rows with status 0 never land
     * here as well as in the not-answered sets.
     */
    @Query("SELECT * FROM questions where deleted=0 and quiz_number=:quizNumber  and status>0 and status!=answer_id")
    suspend fun getWrongQuestions(quizNumber: Int): List<Question>

    @Query("SELECT * FROM questions where deleted=0 and status>0 and status!=answer_id")
    suspend fun getWrongQuestions(): List<Question>

    @Query("SELECT * FROM questions where deleted=0 and quiz_number=:quizNumber")
    suspend fun getQuizQuestions(quizNumber: Int): List<Question>

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and quiz_number=:quizNumber and status=answer_id")
    suspend fun getCountCorrectQuestions(quizNumber: Int):Int

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and quiz_number=:quizNumber and status=0")
    suspend fun getCountNotAnsweredQuestions(quizNumber: Int):Int

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and status=answer_id")
    suspend fun getCountCorrectQuestions():Int

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and quiz_number=:quizNumber and status>0 and status!=answer_id")
    suspend fun getCountWrongQuestions(quizNumber: Int):Int

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and status>0 and status!=answer_id")
    suspend fun getCountWrongQuestions():Int

    /**
     * MAX gives null while the table is still empty, before the first-run seeding has finished.
     */
    @Query("SELECT MAX(quiz_number) FROM questions")
    suspend fun getLastQuizNumber():Int?

    @Query("SELECT * FROM questions where deleted=0 and important=1")
    suspend fun getImportantQuestions(): List<Question>

    @Query("SELECT COUNT(*) FROM questions where deleted=0 and important=1")
    suspend fun getCountImportant():Int

    /**
     * Room re-runs this query whenever the questions table changes, so observers get the new count
     * without polling.
     */
    @Query("SELECT COUNT(*) FROM questions where deleted=0")
    fun countAllQuestions(): LiveData<Int>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateQuestion(vararg questions : Question)

    /**
     * Room finds the row by the id in QuestionPartial and writes only its columns. status,
     * quiz_number and important keep their stored values.
     */
    @Update(entity = Question::class)
    suspend fun updatePartial(question: QuestionPartial)

    /**
     * Touches every row, deleted ones included, and leaves important unchanged.
     */
    @Query("UPDATE questions SET status=0, quiz_number=0")
    suspend fun resetQuestions()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateQuestions(list: List<Question>)

    /**
     * All inserts and partial updates in the batch commit together, or none do if one throws.
     */
    @Transaction
    suspend fun insertOrUpdate(list: List<Question>) {
        for (item in list) {
            val status = insert(item)
            // -1 means the id already existed, so only the content is overwritten and answering
            // progress stays.
            if(status==-1L) {
                    //question already exists, overwrite its content
                    val questionPartial = QuestionPartial(
                        item.id,
                        item.question,
                        item.option1,
                        item.option2,
                        item.option3,
                        item.option4,
                        item.answer_id,
                        item.category_id,
                        item.question_type,
                        item.description,
                        item.question_image,
                        item.description_image,
                        item.deleted
                    )
                    updatePartial(questionPartial)
            }
        }
    }

    /**
     * status!=answer_id matches both unanswered rows (0) and wrong ones. RANDOM() with LIMIT
     * returns at most num rows, fewer when not enough match.
     */
    @Query("SELECT * FROM questions WHERE deleted=0 AND status!=answer_id AND (:question_type=0 OR question_type=:question_type) ORDER BY RANDOM() LIMIT :num")
    fun getRandomWrongOrNotAnsweredQuestionsByCount(num: Int,question_type:Int): List<Question>

    @Query("SELECT * FROM questions WHERE deleted=0 AND status=0 AND question_type=:question_type ORDER BY RANDOM() LIMIT :num")
    fun getRandomNotAnsweredQuestionsByCount(num: Int,question_type:Int): List<Question>

    @Query("SELECT * FROM questions WHERE deleted=0 AND status=0 ORDER BY RANDOM() LIMIT :num")
    fun getRandomNotAnsweredQuestionsByCountAllType(num: Int): List<Question>

    /**
     * Picks up to num questions and turns them into a new quiz. Each is reset to status 0 and
     * given quiz_number one above the current maximum: a max of 4 gives 5, and an empty table
     * (null max) gives 1. One transaction keeps the pick and the stamping together.
     */
    @Transaction
    suspend fun getRandomRN(
        num: Int,
        includeWrongAnswers: Boolean,
        questionType:Int
    ): List<Question> {

        // A questionType of 0 means "all types" on both branches.
        val question_list = if (includeWrongAnswers==true){
            getRandomWrongOrNotAnsweredQuestionsByCount(num,questionType)
        }else{
            if (questionType!=0){
                getRandomNotAnsweredQuestionsByCount(num,questionType)
            }else{
                getRandomNotAnsweredQuestionsByCountAllType(num)
            }
        }
        val last_quiz_number = getLastQuizNumber() ?: 0
        var updatedQuestions: MutableList<Question> = mutableListOf()
        question_list?.forEachIndexed { index, element ->
                element.status = 0
                element.quiz_number = last_quiz_number+1
                updatedQuestions.add(index, element)
        }
        // Writing the stamped rows back is what lets the quiz-number queries find this quiz later.
        // Without it, only the returned objects would carry the new number.
        updateQuestions(updatedQuestions)
        return updatedQuestions
    }

    /**
     * Term groups are joined by AND, so every term must appear in at least one of the six text
     * columns. Two terms, for example, give two groups and 12 bind arguments.
     */
    @Transaction
    suspend fun getSearch(list:Array<String>): List<Question> {
    var query = StringBuilder();
        // search terms are passed as bind arguments, not concatenated into the SQL
        val args = mutableListOf<Any?>()
        if(list.size != 0) {
            query = StringBuilder("SELECT * FROM questions WHERE  deleted=0 AND ");
            for ((index, value) in list.withIndex()) {
                if (index > 0) {
                    query.append(" AND ")
                }
                query.append(" (question LIKE ? OR option1  LIKE ? OR option2  LIKE ? OR option3  LIKE ? OR option4  LIKE ? OR description  LIKE ?) ")
                // Adds one argument for each of the six placeholders in the group, so each ?
                // receives the term wrapped in % wildcards.
                repeat(6) { args.add("%" + value + "%") }
            }
            query.append(";");
        } else {
            // With no terms, the condition is never true and an empty list comes back.
            query = StringBuilder("SELECT * FROM questions WHERE 1=2");
        }

        return searchQuery(SimpleSQLiteQuery(query.toString(), args.toTypedArray()))
    }
}
