/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.fragment.app.Fragment

internal class QuizFragmentFragmentProvider(
  @JvmField
  val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
