/*
 * Returns the ViewModelStore of the owner produced on each call. If that owner is not a
 * ViewModelStoreOwner, the cast throws.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class QuizFragmentStoreProvider(
  @JvmField
  val ownerProducer: Function0<Any>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
