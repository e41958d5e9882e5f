/*
 * Supplies the one navigation action from the quiz type screen back to home. It carries an action
 * id and no arguments.
 */
package com.example.android.webpooyeshelevatorquize.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.android.webpooyeshelevatorquize.R

class QuizTypeFragmentDirections private constructor() {
  companion object {
    fun actionQuizTypeFragmentToNavHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_quizTypeFragment_to_nav_home)
  }
}
