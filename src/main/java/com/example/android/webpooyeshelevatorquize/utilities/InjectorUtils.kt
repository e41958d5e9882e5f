/*
 * Builds the question repository and the list view-model factory from a context, wiring the
 * repository to the app database's question DAO.
 */
package com.example.android.webpooyeshelevatorquize.utilities

import android.content.Context
import com.example.android.webpooyeshelevatorquize.data.AppDatabase
import com.example.android.webpooyeshelevatorquize.data.QuestionRepository
import com.example.android.webpooyeshelevatorquize.ui.quiz.QuestionListViewModelFactory

/**
 * Static methods used to inject classes needed for various Activities and Fragments.
 */
object InjectorUtils {

    fun getQuestionListRepository(context: Context): QuestionRepository {
        // The database is looked up with the application context rather than the caller's context.
        val appDatabase = AppDatabase.getInstance(context.applicationContext)
        return QuestionRepository
            .getInstance(
                context,
                appDatabase.questionDao()
            )
    }

    fun provideQuestionListViewModelFactory(
        context: Context
    ): QuestionListViewModelFactory {
        // Each call fetches the repository again through its getInstance method.
        val repository = getQuestionListRepository(context)
        return QuestionListViewModelFactory(repository)
    }
}
