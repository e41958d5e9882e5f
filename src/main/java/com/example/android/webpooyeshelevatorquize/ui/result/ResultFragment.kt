/*
 * Reads five integers from the fragment's arguments, decides pass or fail by comparing two ratios,
 * and fills four TextViews with formatted strings built from those counts.
 */
package com.example.android.webpooyeshelevatorquize.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.android.webpooyeshelevatorquize.R

/**
 * The nav_result screen: the counts QuizFragment hands over when a quiz is finished.
 */
class ResultFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_result, container, false)
        // requireArguments throws when the fragment was opened without a Bundle, and getInt gives
        // 0 for a missing key.
        val args = requireArguments()
        val quizQuestionCount = args.getInt("quizquestioncount")
        val quizMinCorrectAnswerCount = args.getInt("quizMinCorrectAnswerCount")
        val answered = args.getInt("quizcompletecount")
        val correct = args.getInt("correctanswercount")
        val wrong = args.getInt("wronganswercount")
        // The pass rule of QuizFragmentShowNextQuestionAction5: the share of correct answers
        // reaches quizMinCorrectAnswerCount / quizQuestionCount.
        val passed = correct.toDouble() / answered >=
                quizMinCorrectAnswerCount.toDouble() / quizQuestionCount
        // For example, 5 correct out of 12 answered is about 0.42; with a minimum of 28 out of 40
        // questions (0.7) the failed string is shown. The share is taken over the answered
        // questions, not over all of them.
        view.findViewById<TextView>(R.id.resultVerdict).text =
            getString(if (passed) R.string.result_passed else R.string.result_failed)
        view.findViewById<TextView>(R.id.resultCorrect).text =
            getString(R.string.result_correct, correct, answered)
        view.findViewById<TextView>(R.id.resultWrong).text =
            getString(R.string.result_wrong, wrong, answered)
        // Answered is shown against the full question count, so "12 of 40" means 12 of a
        // 40-question quiz were answered.
        view.findViewById<TextView>(R.id.resultAnswered).text =
            getString(R.string.result_answered, answered, quizQuestionCount)
        return view
    }
}
