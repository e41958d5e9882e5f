/*
 * Picks the ViewModel factory for the quiz screen. It uses the owner's default factory when the
 * produced owner offers one, and otherwise the fragment's own default factory. Each call produces
 * the owner again.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class QuizFragmentFactoryProvider(
  @JvmField
  val ownerProducer: Function0<Any>,
  @JvmField
  val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val factoryPromise = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    if (factoryPromise != null) {
      return factoryPromise
    }
    return fragment.defaultViewModelProviderFactory
  }
}
