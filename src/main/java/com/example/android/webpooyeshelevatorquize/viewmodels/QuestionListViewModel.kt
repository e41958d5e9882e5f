/*
 * Gives the UI access to question data, and each call goes to one QuestionRepository. Reads are
 * suspend functions that return the repository's result, so callers must run them inside a
 * coroutine. Writes such as reset and update start in viewModelScope instead, so they return at
 * once and stop when the view model is cleared. Search text is split into words and stop words are
 * removed by Utility.sanitizeString before it reaches the repository.
 */
package com.example.android.webpooyeshelevatorquize.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.data.QuestionRepository
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import kotlinx.coroutines.launch

/**
 * The internal constructor keeps direct creation within this module.
 */
class QuestionListViewModel internal constructor(
    questionRepository: QuestionRepository
) : ViewModel() {

   private  val questionRepo = questionRepository

    suspend fun getLastQuizNumber(): Int {
        return questionRepo.getLastQuizNumber()
    }

    fun getAllQuestionsCount(): LiveData<Int> {
        return questionRepo.getCountQuestions()

    }

    suspend fun getNotAnsweredQuestionsByQuizNumber(quizNumber: Int): List<Question> {
        return questionRepo.getNotAnsweredQuestions(quizNumber)
    }

    suspend fun getImportantQuestions(): List<Question> {
        return questionRepo.getImportantQuestions()
    }

    suspend fun getCountCorrectQuestions(): Int {
        return questionRepo.getCountCorrectQuestions()
    }

    /**
     * The quizNumber overloads pass the number through to the matching repository overload, and
     * the others take no quiz argument.
     */
    suspend fun getCountCorrectQuestions(quizNumber: Int): Int {
        return questionRepo.getCountCorrectQuestions(quizNumber)
    }

    suspend fun getCountWrongQuestions(): Int {
        return questionRepo.getCountWrongQuestions()
    }

    suspend fun getCountWrongQuestions(quizNumber: Int): Int {
        return questionRepo.getCountWrongQuestions(quizNumber)
    }

    suspend fun getCountNotAnsweredQuestions(): Int {
        return questionRepo.getCountNotAnsweredQuestions()
    }

    suspend fun getCountNotAnsweredQuestions(quizNumber: Int): Int {
        return questionRepo.getCountNotAnsweredQuestions(quizNumber)
    }

    /**
     * num, includeWrongAnswers and questionType are forwarded unchanged.
     */
    suspend fun getRandomRN(num: Int, includeWrongAnswers: Boolean, questionType: Int): List<Question> {
        return questionRepo.getRandomRN(num, includeWrongAnswers, questionType)
    }

    suspend fun getQuizQuestions(quizNumber: Int): List<Question> {
        return questionRepo.getQuizQuestions(quizNumber)
    }

    suspend fun getCountImportant(): Int {
        return questionRepo.getCountImportant()
    }

    /**
     * Example: "کدام گزینه صحیح است" splits into four words that are all stop words, so an empty
     * array is passed on. Empty tokens from double spaces are also removed.
     */
    suspend fun searchQuery(searchString: String): List<Question> {
        return questionRepo.searchQuery(Utility.sanitizeString(searchString))
    }

    suspend fun getCountQuizQuestions(quizNumber: Int): Int {
        return questionRepo.getCountQuizQuestions(quizNumber)
    }

    suspend fun getAllQuestions(): List<Question> {
        return questionRepo.getQuestions()
    }

    /**
     * Returns the launched Job, while the update methods return nothing.
     */
    fun resetQuestions() = viewModelScope.launch {
        questionRepo.resetQuestions()
    }

    fun updateQuestion(question: Question) {
        viewModelScope.launch {
            questionRepo.updateQuestion(question)
        }
    }

    fun updateQuestions(questions: List<Question>) {
        viewModelScope.launch {
            questionRepo.updateQuestions(questions)
        }
    }

    /**
     * Declared with no return type, so this is called for its effect and gives the caller nothing.
     */
    fun getLastVersion() {
        return questionRepo.getLastVersion()
    }

    /**
     * The four nullable views are passed on as they are, so the repository gets the UI elements
     * themselves.
     */
    fun updateDB(imei: String, code: String, version: Int,desc:View?,waitingText:View?,button:View?,spinner:View?) {
        return questionRepo.updateDB(imei, code, version,desc,waitingText,button,spinner)
    }
}
