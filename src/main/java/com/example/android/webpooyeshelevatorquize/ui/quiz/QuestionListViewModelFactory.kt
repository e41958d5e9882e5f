/*
 * Lets ViewModelProvider build a QuestionListViewModel around the repository passed in, since
 * NewInstanceFactory alone can only call a constructor with no arguments.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.android.webpooyeshelevatorquize.data.QuestionRepository
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel

/**
 * Factory for creating a [QuestionListViewModel] with a constructor that takes a [QuestionRepository].
 */
class QuestionListViewModelFactory(
    private val repository: QuestionRepository
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a QuestionListViewModel, and the cast to T is
        // unchecked.
        return QuestionListViewModel(repository) as T
    }
}
