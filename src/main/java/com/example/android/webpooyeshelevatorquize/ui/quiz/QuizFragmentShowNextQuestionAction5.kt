/*
 * Ends the quiz by comparing the score ratio with the pass threshold, then navigates to the
 * success screen or the failure screen.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.navigation.findNavController
import kotlinx.coroutines.CoroutineScope

class QuizFragmentShowNextQuestionAction5(
  private val fragment: QuizFragment,
  private val total: Double
) {
  public suspend operator fun invoke(scope: CoroutineScope) {
    val scorePersent = fragment.correctAnsCount / total
    // The quiz passes when correct/total reaches min/count. For example, 7 of 10 gives 0.7, which
    // meets a threshold of 6 of 10 (0.6). A null minimum or count throws.
    if (scorePersent >= fragment.quizMinCorrectAnswerCount!!.toDouble() / fragment.quizQuestionCount!!){
      // The percent argument is truncated, so a ratio of 0.756 is sent as 75.
      val action = QuizFragmentDirections.actionNavQuizToSuccessFragment(
        fragment.correctAnsCount.toInt().toString(), total.toInt().toString(), (scorePersent * 100).toInt().toString())
      fragment.view?.findNavController()?.navigate(action)

    }else{
      val action = QuizFragmentDirections.actionNavQuizToFailureFragment(
        fragment.correctAnsCount.toInt().toString(), total.toInt().toString(), (scorePersent * 100).toInt().toString())
      fragment.view?.findNavController()?.navigate(action)

    }
  }
}
