/*
 * Exercises search under Robolectric: the home card opens SearchResultsActivity, a submitted query
 * fills its ListView, and a row opens SearchResultShowQuestion, whose zoom buttons resize the
 * text. Robolectric does not start the next activity itself, so each one is built from the intent
 * its predecessor sent. The remaining tests call dao().getSearch and Utility.sanitizeString
 * directly against the seeded questions.
 */
package com.example.android.webpooyeshelevatorquize

import android.os.Environment
import android.view.View
import android.widget.ListView
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import com.example.android.webpooyeshelevatorquize.AppHost.dao
import com.example.android.webpooyeshelevatorquize.AppHost.idleUntil
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search from the home card, the result list and the question detail with zoom. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() = AppHost.start()

    /**
     * Spreads the terms into the array getSearch takes and keeps only the ids, in the order the
     * DAO returns them.
     */
    private fun search(vararg terms: String) = runBlocking { dao().getSearch(arrayOf(*terms)) }.map { it.id }

    @Test
    fun searchListsMatchesAndOpensTheQuestion() {
        val home = AppHost.launch()
        val pictures = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Pointing question 3 at an existing image file makes questionImage visible in the detail;
        // it has no description image, so that view stays GONE.
        File(pictures, "door.png").writeBytes(byteArrayOf(1, 2, 3))
        val door = runBlocking { dao().getQuestions() }.first { it.id == 3 }.copy(question_image = "door.png")
        runBlocking { dao().updateQuestion(door) }

        home.findViewById<View>(R.id.cardView4).performClick()
        val results = Robolectric.buildActivity(SearchResultsActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val list = results.findViewById<ListView>(R.id.listview)
        fun submit(query: String, ids: List<Int>) {
            // Passing true submits the query; the wait holds until the adapter contains exactly
            // these ids, in this order.
            results.findViewById<SearchView>(R.id.search).setQuery(query, true)
            idleUntil("the results $ids of $query") {
                (0 until list.adapter.count).map { (list.adapter.getItem(it) as Question).id } == ids
            }
        }
        submit("buffer", listOf(2, 4, 7))
        submit("در که", emptyList())
        // "در" is dropped as a stop word, so landing and door are the terms, and the result is 2,
        // 3, 5.
        submit("landing در door", listOf(2, 3, 5))
        // Position 1 is the second result, question 3.
        val row = list.adapter.getView(1, null, list)
        assertEquals(door.question, row.findViewById<TextView>(R.id.questionTitle).text.toString())

        row.performClick()
        val detail = Robolectric.buildActivity(SearchResultShowQuestion::class.java, shadowOf(results).nextStartedActivity)
            .setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id)
        assertEquals(door.question, text(R.id.textViewQuestion).text.toString())
        assertEquals(door.option4, text(R.id.radioButton4).text.toString())
        assertTrue(detail.findViewById<RadioButton>(R.id.radioButton1).isChecked)
        assertEquals(door.description, text(R.id.textViewDescription).text.toString())
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.questionImage).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.descriptionImage).visibility)

        val sized = listOf(R.id.textViewQuestion, R.id.radioButton1, R.id.radioButton2, R.id.radioButton3,
            R.id.radioButton4, R.id.textViewDescription).map { text(it) }
        // Sizes are compared in sp: one zoom in adds 1.5 to each of the six views, and two zoom
        // outs leave each 1.5 below where it started.
        fun sizes() = sized.map { Utility.PXToSP(detail, it.textSize) }
        val before = sizes()
        detail.findViewById<View>(R.id.buttonZoomIn).performClick()
        assertEquals(before.map { it + 1.5f }, sizes())
        detail.findViewById<View>(R.id.buttonZoomOut).performClick()
        detail.findViewById<View>(R.id.buttonZoomOut).performClick()
        assertEquals(before.map { it - 1.5f }, sizes())
    }

    @Test
    fun searchTermsAreAndedOverSixColumnsAndBound() {
        AppHost.awaitSeed()
        assertEquals(listOf(1), search("grips"))
        assertEquals(listOf(2), search("landing", "buffer"))
        // A term full of quotes matches nothing, showing it reaches the query as a bound value and
        // does not alter the SQL; no terms gives an empty list, not every row.
        assertEquals(emptyList<Int>(), search("x' OR '1'='1"))
        assertEquals(emptyList<Int>(), search())
    }

    @Test
    fun sanitizeDropsStopWordsAndEmptyTokens() {
        // The double space's empty token and the "؟" are dropped along with the stop word; a
        // sentence made only of stop words leaves nothing.
        assertEquals(listOf("landing", "door"), Utility.sanitizeString("landing در  door ؟").toList())
        assertEquals(emptyList<String>(), Utility.sanitizeString("کدام گزینه صحیح است").toList())
    }
}
