/*
 * Suspending callable that, when invoked, makes the given quiz fragment show its next question.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import kotlinx.coroutines.CoroutineScope

class QuizFragmentOnViewCreatedAction31(
  private val fragment: QuizFragment
) {
  public suspend operator fun invoke(scope: CoroutineScope) {
    fragment.showNextQuestion()
  }
}
