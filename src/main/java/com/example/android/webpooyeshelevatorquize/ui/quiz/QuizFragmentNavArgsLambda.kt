/*
 * Supplies the fragment's argument Bundle on demand. It throws IllegalStateException when the
 * fragment has null arguments, instead of returning an empty Bundle.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class QuizFragmentNavArgsLambda(
  @JvmField
  val fragment: Fragment
) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val arguments = fragment.arguments
    if (arguments != null) {
      return arguments
    }
    throw IllegalStateException("Fragment ${fragment} has null arguments")
  }
}
