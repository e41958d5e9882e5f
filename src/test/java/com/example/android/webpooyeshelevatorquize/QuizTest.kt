/*
 * Plays quizzes through the real screens under Robolectric and checks both the views and the
 * stored rows. Each test starts fresh through AppHost, launches MainActivity and opens a quiz by
 * clicking home. It then waits in quiz() for QuizFragment to hold a current question. Answers are
 * given by clicking option RadioButtons by index, and the results are read back through the DAO,
 * since the app saves answers off the main thread. Some tests set up rows through the DAO's own
 * draw, getRandomRN, before a quiz is opened.
 */
package com.example.android.webpooyeshelevatorquize

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.AppHost.dao
import com.example.android.webpooyeshelevatorquize.AppHost.idleUntil
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.ui.home.HomeFragment
import com.example.android.webpooyeshelevatorquize.ui.quiz.QuizFragment
import com.example.android.webpooyeshelevatorquize.ui.result.ResultFragment
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The quiz, its result, important questions, earlier quizzes and zoom. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppHost.start()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun options() = listOf(R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4)
        .map { activity.findViewById<RadioButton>(it) }
    /**
     * createdFromResId gives the drawable resource the ImageView was set from, so it can be
     * compared with R.drawable ids.
     */
    private fun picture(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId
    /**
     * Waits until the nav host shows QuizFragment and that fragment has a current question, then
     * returns the fragment.
     */
    private fun quiz() = idleUntil("the quiz") { (AppHost.shown(activity) as? QuizFragment)?.takeIf { it.currentQuestion.value != null } }
    private fun questions(quiz: Int) = runBlocking { dao().getQuizQuestions(quiz) }
    /**
     * This reads the row fresh from the database rather than the quiz's copy, so a test sees what
     * the app saved.
     */
    private fun stored(id: Int) = runBlocking { dao().getQuestions() }.first { it.id == id }

    /** Gives a draw that should not have started time to land, then checks that no second quiz exists. */
    private fun assertNoQuizDrawn() {
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Quiz 2 would be the next numbered quiz, so an empty list means no new draw happened.
        assertTrue(questions(2).isEmpty())
    }

    /** A quiz made through the app's own draw, with the first [answered] questions (by id) answered. */
    private fun quizOnRecord(answered: Int): List<Question> {
        // This draws 12 questions, which become quiz 1; sorting by id gives the order in which the
        // quiz screen shows them.
        val drawn = runBlocking { dao().getRandomRN(12, false, 0) }.sortedBy { it.id }
        // status holds the chosen option number, so setting it to answer_id records a correct
        // answer.
        drawn.take(answered).forEach { it.status = it.answer_id; runBlocking { dao().updateQuestion(it) } }
        return drawn
    }

    @Test
    fun quizDrawsMarksAnswersAndMovesBetweenQuestions() {
        activity = AppHost.launch()
        click(R.id.quiz_start)
        val quiz = quiz()
        assertEquals("Question 1 of 12", text(R.id.textViewQuestionCount))
        assertEquals("All elevator questions", text(R.id.textViewCategory))
        assertEquals(12, questions(1).size)
        val first = quiz.currentQuestion.value!!
        idleUntil("the question text") { text(R.id.textViewQuestion) == first.question }
        assertEquals(first.option2, options()[1].text.toString())

        click(R.id.buttonConfirmNext)
        // Confirming with no option chosen only shows a toast, and the quiz stays on question 1.
        assertEquals("Choose an answer first", ShadowToast.getTextOfLatestToast())

        // answer_id runs from 1 to 4, so answer_id % 4 is the 0-based index of the option after
        // the right one. Answer 2 picks index 2 (option 3) and answer 4 picks index 0, so the pick
        // is never the right one.
        val wrong = first.answer_id % 4
        options()[wrong].performClick()
        // A wrong pick shows the remove icon, paints the right option green and bold, shows the
        // description and disables every option.
        assertEquals(R.drawable.ic_remove, picture(R.id.correctWrongTick))
        val right = options()[first.answer_id - 1]
        assertEquals(activity.getColor(R.color.greenText), right.currentTextColor)
        assertTrue(right.typeface.style and Typeface.BOLD != 0 || right.paint.isFakeBoldText)
        assertEquals(first.description ?: "", text(R.id.textViewDescription))
        assertFalse(options().any { it.isEnabled })
        // The stored status is the 1-based option, index wrong plus one.
        idleUntil("the stored answer") { stored(first.id!!).status == wrong + 1 }

        click(R.id.buttonConfirmNext)
        assertEquals("Question 2 of 12", text(R.id.textViewQuestionCount))
        options()[quiz.currentQuestion.value!!.answer_id - 1].performClick()
        assertEquals(R.drawable.ic_check, picture(R.id.correctWrongTick))

        // Going back shows the stored choice again, still checked and still marked wrong.
        click(R.id.buttonPrevious)
        assertEquals("Question 1 of 12", text(R.id.textViewQuestionCount))
        assertTrue(options()[wrong].isChecked)
        assertEquals(R.drawable.ic_remove, picture(R.id.correctWrongTick))
    }

    @Test
    fun finishedQuizShowsTheAnswersGiven() {
        activity = AppHost.launch()
        click(R.id.quiz_start)
        val quiz = quiz()
        // Questions 1 to 4 and question 9 are answered right and the other seven wrong, which
        // gives 5 of 12.
        val right = setOf(0, 1, 2, 3, 8)
        for (n in 0 until 12) {
            assertEquals("Question ${n + 1} of 12", text(R.id.textViewQuestionCount))
            val answer = quiz.currentQuestion.value!!.answer_id
            options()[if (n in right) answer - 1 else answer % 4].performClick()
            // The last question is not confirmed here; the button text turns into Finish.
            if (n < 11) click(R.id.buttonConfirmNext)
        }
        assertEquals("Finish", activity.findViewById<Button>(R.id.buttonConfirmNext).text)
        // Every question is answered now, so the next draw resets the bank and fills quiz 1 again.
        idleUntil("the next quiz") { questions(1).count { it.status == 0 } >= 11 }
        // Going back and forward to the last question again must not start another draw.
        click(R.id.buttonPrevious)
        click(R.id.buttonConfirmNext)
        assertNoQuizDrawn()

        // Finish opens the result screen: 5 of 12 correct falls short, and 12 answered is shown
        // against the quiz question count of 40.
        click(R.id.buttonConfirmNext)
        idleUntil("the result") { AppHost.shown(activity) as? ResultFragment }
        assertEquals("Not passed", text(R.id.resultVerdict))
        assertEquals("Correct answers: 5 of 12", text(R.id.resultCorrect))
        assertEquals("Wrong answers: 7 of 12", text(R.id.resultWrong))
        assertEquals("Answered: 12 of 40", text(R.id.resultAnswered))
    }

    @Test
    fun starMarksImportantQuestionsThatTheImportantCardOpens() {
        activity = AppHost.launch()
        click(R.id.quiz_start)
        val starred = quiz().currentQuestion.value!!
        // Each click toggles the star; after three clicks it is on, and the stored row follows.
        click(R.id.importantStar)
        assertEquals(R.drawable.ic_star_yellow, picture(R.id.importantStar))
        click(R.id.importantStar)
        assertEquals(R.drawable.ic_star_blank_2, picture(R.id.importantStar))
        click(R.id.importantStar)
        idleUntil("the stored star") { stored(starred.id!!).important == 1 }

        // Back on home the important count reads 1, and its card opens a quiz that holds only the
        // starred question.
        activity.onBackPressed()
        idleUntil("the home count") { text(R.id.importantNumberText) == "1" }
        click(R.id.importantStartCard)
        val important = quiz()
        assertEquals(starred.id, important.currentQuestion.value!!.id)
        assertEquals("Question 1 of 1", text(R.id.textViewQuestionCount))
        assertEquals(R.drawable.ic_star_yellow, picture(R.id.importantStar))
        // Answering in the important-question quiz must not draw a new numbered quiz.
        options()[0].performClick()
        assertNoQuizDrawn()
    }

    @Test
    fun spinnerOpensAnEarlierQuizOnlyWhenTouched() {
        activity = AppHost.launch()
        // The second draw takes 5 unanswered questions away from quiz 1 into quiz 2, leaving quiz
        // 1 with 7. A relaunch lets home list both in the spinner.
        runBlocking { dao().getRandomRN(12, false, 0); dao().getRandomRN(5, false, 0) }
        activity = AppHost.launch()
        val spinner = idleUntil("the quiz numbers") {
            activity.findViewById<Spinner>(R.id.quiz_number_spinner)?.takeIf { it.count == 2 }
        }
        // Filling the spinner from code must not leave home.
        assertTrue(AppHost.shown(activity) is HomeFragment)

        // The touch comes first, so the selection that follows counts as the user's and opens that
        // quiz.
        spinner.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        spinner.setSelection(1)
        quiz()
        assertEquals("Question 1 of 7", text(R.id.textViewQuestionCount))
    }

    @Test
    fun zoomStepsTheTextSizesByOneAndAHalfSp() {
        activity = AppHost.launch()
        click(R.id.quiz_start)
        quiz()
        val views = listOf(R.id.textViewQuestion, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3,
            R.id.radioButton4, R.id.textViewDescription).map { activity.findViewById<TextView>(it) }
        // The sizes are compared in sp, converted back from pixels by Utility.PXToSP.
        fun sizes() = views.map { Utility.PXToSP(activity, it.textSize) }
        val before = sizes()
        click(R.id.buttonZoomIn)
        // One zoom in adds 1.5 sp to each of the six views; two zoom outs then leave them 1.5 sp
        // below where they started.
        assertEquals(before.map { it + 1.5f }, sizes())
        click(R.id.buttonZoomOut)
        click(R.id.buttonZoomOut)
        assertEquals(before.map { it - 1.5f }, sizes())
    }

    @Test
    fun drawTakesUnansweredQuestionsAndCountsFollowTheAnswers() = runBlocking {
        AppHost.awaitSeed()
        val managers = dao().getRandomRN(3, false, 2)
        assertEquals(3, managers.size)
        // A draw of 3 of type 2 gives only type-2 rows, all in quiz 1; asking 40 of type 1 gives
        // the type-1 rows as quiz 2.
        assertTrue(managers.all { it.question_type == 2 && it.quiz_number == 1 })
        assertTrue(dao().getRandomRN(40, false, 1).all { it.question_type == 1 && it.quiz_number == 2 })
        val (right, wrong) = managers
        dao().updateQuestion(right.apply { status = answer_id; important = 1 })
        // answer_id % 4 + 1 is always a different option; answer 4, for example, gives 1.
        dao().updateQuestion(wrong.apply { status = answer_id % 4 + 1 })
        // Over the bank of 12 this is one right, one wrong and ten unanswered; within quiz 1's
        // three questions it is one of each.
        assertEquals(listOf(1, 1, 10), listOf(dao().getCountCorrectQuestions(), dao().getCountWrongQuestions(),
            dao().getCountNotAnsweredQuestions()))
        assertEquals(listOf(1, 1, 1), listOf(dao().getCountCorrectQuestions(1), dao().getCountWrongQuestions(1),
            dao().getCountNotAnsweredQuestions(1)))
        // Type 0 takes every type: the 10 unanswered questions, moved into quiz 3 with status 0.
        // Passing true also takes the wrongly answered one, making 11, but never the right one.
        val every = dao().getRandomRN(40, false, 0)
        assertEquals(10, every.size)
        assertTrue(every.none { it.id == right.id || it.id == wrong.id } && every.all { it.quiz_number == 3 && it.status == 0 })
        val withWrong = dao().getRandomRN(40, true, 0)
        assertEquals(11, withWrong.size)
        assertTrue(withWrong.none { it.id == right.id })
    }

    @Test
    fun reopenedQuizResumesAtTheFirstUnansweredQuestion() {
        activity = AppHost.launch()
        val drawn = quizOnRecord(answered = 2)
        click(R.id.quiz_start)
        val quiz = quiz()
        // Two questions are answered, so the quiz opens on question 3, the first one still at
        // status 0.
        assertEquals("Question 3 of 12", text(R.id.textViewQuestionCount))
        assertEquals(drawn[2].id, quiz.currentQuestion.value!!.id)
        click(R.id.buttonPrevious)
        assertEquals(drawn[1].id, quiz.currentQuestion.value!!.id)
        // Stepping back shows question 2's stored correct answer, checked and with the tick.
        assertTrue(options()[drawn[1].answer_id - 1].isChecked)
        assertEquals(R.drawable.ic_check, picture(R.id.correctWrongTick))
    }

    @Test
    fun underTenDrawableQuestionsResetProgressAndDrawAgain() {
        activity = AppHost.launch()
        // All 12 are answered correctly and then type 1 is chosen, so no unanswered type-1
        // question is left to draw.
        quizOnRecord(answered = 12)
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("quiz_question_type", "1").apply()
        click(R.id.quiz_start)
        quiz()
        // The app resets progress, stores reset status "1" and draws again: 7 unanswered type-1
        // questions form quiz 1, and the other 5 rows are left in quiz 0.
        idleUntil("the reset") {
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(activity.getString(R.string.preference_reset_status), "0") == "1"
        }
        idleUntil("the new draw") { questions(1).size == 7 }
        assertEquals("Question 1 of 7", text(R.id.textViewQuestionCount))
        assertTrue(questions(1).all { it.question_type == 1 && it.status == 0 })
        assertEquals(5, questions(0).size)
    }
}
