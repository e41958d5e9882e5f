/*
 * Drives MainActivity and SettingsActivity under Robolectric and asserts on views found by id.
 * Every test begins with AppHost.start in setUp. pick opens the drawer, performs a menu item and
 * plays frames so the drawer can finish closing before the started Intent is read. Rows are
 * written or read straight through the DAO, and preferences through the default SharedPreferences,
 * before launch, so the activity reads them as it starts.
 */
package com.example.android.webpooyeshelevatorquize

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.example.android.webpooyeshelevatorquize.AppHost.dao
import com.example.android.webpooyeshelevatorquize.AppHost.idleUntil
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.ui.quiz.QuizFragment
import com.example.android.webpooyeshelevatorquize.workers.SeedDatabaseWorker
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Drawer links, settings, the home screen and the first-run question bank. */
@RunWith(RobolectricTestRunner::class)
class HomeAndDrawerTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppHost.start()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shows(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * This is a getter, so it finds the current activity's drawer after activity has been
     * reassigned.
     */
    private val drawer get() = activity.findViewById<DrawerLayout>(R.id.drawer_layout)

    /** Picks a drawer item with the drawer open; gives the activity it started, if any. */
    private fun pick(item: Int): Intent? {
        // Opening without animation means the item acts on a drawer that is already open.
        drawer.openDrawer(GravityCompat.START, false)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        repeat(40) { // frames: the drawer's slide advances as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawer.computeScroll()
        }
        // nextStartedActivity takes the Intent out of the shadow's queue, so each pick sees only
        // what it started itself, or null.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun drawerOpensSupportLinksAndSettingsAndCloses() {
        activity = AppHost.launch()
        // Telegram needs no installed app: the link goes out as a plain ACTION_VIEW and the drawer
        // closes.
        val telegram = pick(R.id.nav_telegram)!!
        assertEquals(Intent.ACTION_VIEW, telegram.action)
        assertEquals(MainActivity.SUPPORT_URL_TELEGRAM, telegram.dataString)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // Without the WhatsApp package nothing starts and the drawer stays open; once a package
        // with that name is installed, the same item starts an Intent aimed at it.
        assertNull(pick(R.id.nav_whatsapp))
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val whatsapp = pick(R.id.nav_whatsapp)!!
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals(MainActivity.SUPPORT_URL_WHATSAPP, whatsapp.dataString)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        assertEquals(SettingsActivity::class.java.name, pick(R.id.nav_setting)!!.component!!.className)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun settingsChosenThereShapeTheQuiz() {
        // Text and value set through these preferences are stored in the default
        // SharedPreferences, which the quiz started below reads.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val screen = settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat
        listOf("quiz_min_correct_answer_count", "include_wrong_answers").forEach { assertNotNull(screen.findPreference(it)) }
        screen.findPreference<EditTextPreference>("quiz_question_count")!!.text = "5"
        screen.findPreference<ListPreference>("quiz_question_type")!!.value = "2"

        activity = AppHost.launch()
        activity.findViewById<View>(R.id.quiz_start).performClick()
        // currentQuestion is set only once the quiz has drawn its questions, so a non-null value
        // means the screen is ready.
        idleUntil("the quiz") { (AppHost.shown(activity) as? QuizFragment)?.currentQuestion?.value }
        assertEquals("Question 1 of 5", text(R.id.textViewQuestionCount))
        assertEquals("Elevator technical manager", text(R.id.textViewCategory))
        // Setting 5 questions of type 2 shows up as "of 5" in the header, the type-2 category, and
        // only type-2 rows in quiz 1.
        assertTrue(runBlocking { dao().getQuizQuestions(1) }.all { it.question_type == 2 })
    }

    @Test
    fun firstRunSeedsTheBankOnceAndHomeFollowsIt() {
        activity = AppHost.launch()
        val bundled = activity.assets.open("questions.json").reader()
            .use { Gson().fromJson(it, Array<Question>::class.java) }.toList()
        // The bank has to equal the asset row for row and in the same order, so seeding neither
        // drops, changes nor reorders questions.
        assertEquals(bundled, runBlocking { dao().getQuestions() })
        // On a fresh install there are 12 questions, quiz number 1 and nothing starred; the start
        // text offers a new quiz, the register button shows, and the update button and reset link
        // stay hidden.
        assertEquals("12", text(R.id.allQuestionNumberText))
        assertEquals("1", text(R.id.quizNumberText))
        assertEquals("0", text(R.id.importantNumberText))
        assertEquals("Start a quiz", text(R.id.quiz_start_text))
        assertTrue(shows(R.id.button_register) && shows(R.id.home_register_des))
        assertFalse(shows(R.id.button_update) || shows(R.id.reset_quiz_text_view))

        // A thirteenth row, a copy of the first under id 13, shows that the home total follows the
        // table live.
        runBlocking { dao().insertAll(listOf(bundled[0].copy(id = 13))) }
        idleUntil("the live count") { text(R.id.allQuestionNumberText) == "13" }
        activity = AppHost.launch()
        // WorkManager tags every request with its worker's class name, so this finds all seeding
        // work ever enqueued; after a second launch there is still only one.
        val seeds = WorkManager.getInstance(activity).getWorkInfosByTag(SeedDatabaseWorker::class.java.name).get()
        assertEquals(1, seeds.size)
    }

    @Test
    fun homeShowsProgressResetAndAStoredNewerVersion() {
        AppHost.awaitSeed()
        runBlocking {
            // This draws quiz 1 of 12 questions, then gives the first one status 2 and a star.
            val quiz = dao().getRandomRN(12, false, 0)
            dao().updateQuestion(quiz[0].apply { status = 2; important = 1 })
        }
        val context = AppHost.context
        // Written before launch so home reads them as it starts: reset status "1", a stored newer
        // version "3" over the current "2", and the current time as the update date.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(context.getString(R.string.preference_reset_status), "1")
            .putString(context.getString(R.string.preference_update_date_key), System.currentTimeMillis().toString())
            .putString(context.getString(R.string.preference_current_update_version), "2")
            .putString(context.getString(R.string.preference_new_update_version), "3").apply()

        activity = AppHost.launch()
        assertEquals("1", text(R.id.quizNumberText))
        assertEquals("1", text(R.id.importantNumberText))
        // One drawn quiz with an answered question makes the start text offer to continue, and the
        // update button shows in place of the register button.
        assertEquals("Continue the quiz", text(R.id.quiz_start_text))
        assertTrue(shows(R.id.reset_quiz_text_view))
        assertTrue(shows(R.id.button_update) && shows(R.id.home_update_des))
        assertFalse(shows(R.id.button_register) || shows(R.id.home_register_des))
    }
}
