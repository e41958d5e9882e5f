/*
 * Holds the quiz screen's two integer arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both readers use questionType 0 and quizNum 1 when a key is absent, which
 * matches the constructor defaults. So an empty Bundle gives QuizFragmentArgs(0, 1).
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class QuizFragmentArgs(
  public val questionType: Int = 0,
  public val quizNum: Int = 1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("questionType", this.questionType)
    result.putInt("quizNum", this.quizNum)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("questionType", this.questionType)
    result.set("quizNum", this.quizNum)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): QuizFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any values are read.
      bundle.setClassLoader(QuizFragmentArgs::class.java.classLoader)
      val __questionType : Int
      if (bundle.containsKey("questionType")) {
        __questionType = bundle.getInt("questionType")
      } else {
        __questionType = 0
      }
      val __quizNum : Int
      // The containsKey check matters here, because getInt alone returns 0 for a missing key while
      // the default is 1.
      if (bundle.containsKey("quizNum")) {
        __quizNum = bundle.getInt("quizNum")
      } else {
        __quizNum = 1
      }
      return QuizFragmentArgs(__questionType, __quizNum)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuizFragmentArgs {
      val __questionType : Int?
      if (savedStateHandle.contains("questionType")) {
        __questionType = savedStateHandle["questionType"]
        // A key that is present but holds null is rejected with an exception, while an absent key
        // falls back to the default.
        if (__questionType == null) {
          throw IllegalArgumentException("Argument \"questionType\" of type integer does not support null values")
        }
      } else {
        __questionType = 0
      }
      val __quizNum : Int?
      if (savedStateHandle.contains("quizNum")) {
        __quizNum = savedStateHandle["quizNum"]
        if (__quizNum == null) {
          throw IllegalArgumentException("Argument \"quizNum\" of type integer does not support null values")
        }
      } else {
        __quizNum = 1
      }
      return QuizFragmentArgs(__questionType, __quizNum)
    }
  }
}
