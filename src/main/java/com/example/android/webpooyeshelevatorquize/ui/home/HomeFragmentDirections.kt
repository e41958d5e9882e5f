/*
 * Builds the navigation directions for the three actions that leave the home screen. Each factory
 * in the companion returns a NavDirections with an action id. Only the quiz action also carries
 * arguments, and it packs them into a Bundle under the same keys that QuizFragmentArgs reads back.
 */
package com.example.android.webpooyeshelevatorquize.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.android.webpooyeshelevatorquize.R

class HomeFragmentDirections private constructor() {
  private data class ActionNavHomeToNavQuiz(
    val questionType: Int = 0,
    val quizNum: Int = 1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_home_to_nav_quiz

    /**
     * These keys must match the quiz screen's keys. When the caller passes nothing, the defaults
     * are 0 for questionType and 1 for quizNum.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("questionType", this.questionType)
        result.putInt("quizNum", this.quizNum)
        return result
      }
  }

  companion object {
    fun actionNavHomeToNavQuiz(questionType: Int = 0, quizNum: Int = 1): NavDirections =
        ActionNavHomeToNavQuiz(questionType, quizNum)

    fun actionNavHomeToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_registerFragment)

    fun actionNavHomeToSearchResultsActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_searchResultsActivity)
  }
}
