/*
 * Builds the navigation actions that lead away from the quiz screen, each pairing an action id
 * with a Bundle of arguments. The companion functions are the only way to get these objects. The
 * private data classes keep the values and copy them into a new Bundle under fixed string keys,
 * which the destination must read under the same names. The failure and success actions carry
 * three strings, the result action carries eight ints, and the home action carries none.
 */
package com.example.android.webpooyeshelevatorquize.ui.quiz

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.android.webpooyeshelevatorquize.R

/**
 * The private constructor means the outer class cannot be instantiated; callers use only the
 * companion functions.
 */
class QuizFragmentDirections private constructor() {
    companion object {
        /**
         * All three parameters are Strings and are passed by position, so swapping correct and
         * total still compiles and silently sends the wrong values.
         */
        fun actionNavQuizToFailureFragment(correct:String,total:String,result:String) : NavDirections = ActionNavQuizToFailureFragment(correct, total, result)

        fun actionNavQuizToSuccessFragment(correct:String,total:String,result:String) : NavDirections = ActionNavQuizToSuccessFragment(correct, total, result)

        /**
         * Has no arguments, so ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionNavQuizToNavHome() : NavDirections = ActionOnlyNavDirections(R.id.action_nav_quiz_to_nav_home)

        /**
         * The eight Int parameters are positional, so any two can be swapped without a compile
         * error and arrive under each other's keys.
         */
        fun actionNavQuizToNavResult(quizquestioncount:Int,quizMinCorrectAnswerCount:Int,questiontype:Int,quiztype:Int,quiznum:Int,quizcompletecount:Int,correctanswercount:Int,wronganswercount:Int) : NavDirections =
            ActionNavQuizToNavResult(quizquestioncount, quizMinCorrectAnswerCount, questiontype, quiztype, quiznum, quizcompletecount, correctanswercount, wronganswercount)
    }

    /**
     * The counts of a finished quiz, passed as ints under the names ResultFragment reads.
     */
    private data class ActionNavQuizToNavResult(val quizquestioncount: Int,
                                                val quizMinCorrectAnswerCount: Int,
                                                val questiontype: Int,
                                                val quiztype: Int,
                                                val quiznum: Int,
                                                val quizcompletecount: Int,
                                                val correctanswercount: Int,
                                                val wronganswercount: Int) : NavDirections {
        /**
         * Navigation rejects this id unless the current destination defines the action in the
         * navigation graph.
         */
        override fun getActionId() : Int {
            return R.id.action_nav_quiz_to_nav_result
        }

        /**
         * Each call builds a new Bundle; keys are case-sensitive, so "quizMinCorrectAnswerCount"
         * must be read with exactly that mixed casing while the other keys are all lowercase.
         */
        override fun getArguments() : Bundle {
            val bundle = Bundle()
            bundle.putInt("quizquestioncount", this.quizquestioncount)
            bundle.putInt("quizMinCorrectAnswerCount", this.quizMinCorrectAnswerCount)
            bundle.putInt("questiontype", this.questiontype)
            bundle.putInt("quiztype", this.quiztype)
            bundle.putInt("quiznum", this.quiznum)
            bundle.putInt("quizcompletecount", this.quizcompletecount)
            bundle.putInt("correctanswercount", this.correctanswercount)
            bundle.putInt("wronganswercount", this.wronganswercount)
            return bundle
        }
    }

    /**
     * Same fields and keys as the success action; the two differ only in the action id, so the
     * destination alone tells the outcome apart.
     */
    private data class ActionNavQuizToFailureFragment(val correct: String,
                                                           val total:String,
                                                           val result:String) : NavDirections {
        override fun getActionId() : Int {
            return R.id.action_nav_quiz_to_failureFragment
        }

        /**
         * Strings are stored as given, so the receiver gets, for example, "7" and "10", not
         * numbers.
         */
        override fun getArguments() : Bundle {
            val bundle = Bundle()
            bundle.putString("correct", this.correct)
            bundle.putString("total",this.total)
            bundle.putString("result",this.result)
            return bundle
        }
    }

    private data class ActionNavQuizToSuccessFragment(val correct: String,
                                                           val total:String,
                                                           val result:String) : NavDirections {
        /**
         * Points at the success destination; the Bundle layout matches the failure action.
         */
        override fun getActionId() : Int {
            return R.id.action_nav_quiz_to_successFragment
        }

        override fun getArguments() : Bundle {
            val bundle = Bundle()
            bundle.putString("correct", this.correct)
            bundle.putString("total",this.total)
            bundle.putString("result",this.result)
            return bundle
        }
    }
}
