/*
 * Holds one fixed placeholder string, exposed as read-only LiveData for a screen to observe.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class QuizViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
