/*
 * Exercises registration, question download, image saving and the daily version check under
 * Robolectric, clicking real views and waiting on the outcome. A test that needs the network calls
 * serve, which opens an HttpServer on the loopback address at BASE_URL's port, so the app's own
 * requests land there. That server answers each path with a fixed status and body and appends
 * every request to requests, which the tests then compare. Results arrive asynchronously, so the
 * checks wait through idleUntil and toast instead of reading once. Every test starts with
 * AppHost.start(), and tearDown stops the server so the next test can bind the same port.
 */
package com.example.android.webpooyeshelevatorquize

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.AppHost.context
import com.example.android.webpooyeshelevatorquize.AppHost.dao
import com.example.android.webpooyeshelevatorquize.AppHost.idleUntil
import com.example.android.webpooyeshelevatorquize.data.QuestionRepository
import com.example.android.webpooyeshelevatorquize.ui.register.RegisterFragment
import com.example.android.webpooyeshelevatorquize.utilities.BASE_URL
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Registration, download and the version check, against a server of the test's own at BASE_URL. */
@RunWith(RobolectricTestRunner::class)
class RegisterAndUpdateTest {
    /**
     * Handler threads append while the test thread reads, hence the synchronized list; each entry
     * is the raw path plus "?query" when there is one, e.g.
     * "/getquestions?device_id=…&license=KEY-1".
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Stays null when a test never calls serve, and then tearDown has nothing to stop.
     */
    private var server: HttpServer? = null
    private val pictures get() = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    /** Starts the server at BASE_URL's port, each path answering with a fixed status and body. */
    private fun serve(vararg answers: Triple<String, Int, String>) {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), URI(BASE_URL).port), 0).apply {
            // createContext matches by path prefix, so "/files/" answers for every file name and
            // "/getquestions" for any query string.
            answers.forEach { (path, status, body) ->
                createContext(path) { exchange ->
                    requests += exchange.requestURI.rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: "")
                    // The length is counted in chars but the body is sent as bytes, so the bodies
                    // passed to serve must stay ASCII for the two to agree.
                    exchange.sendResponseHeaders(status, body.length.toLong())
                    // Closing the response body ends the exchange.
                    exchange.responseBody.use { it.write(body.toByteArray()) }
                }
            }
            start()
        }
    }

    @Before
    fun setUp() = AppHost.start()

    @After
    fun tearDown() {
        // Stopping with no delay frees BASE_URL's port at once for the next test's serve.
        server?.stop(0)
    }

    /**
     * Waits until the latest toast has this text, since it appears only after the reply comes back
     * on another thread.
     */
    private fun toast(text: String) = idleUntil("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun registrationSendsTheKeyAndShowsTheLicenceRefusal() {
        // The 403 here produces the "Server returned an error:403" toast awaited further down.
        serve(Triple("/getquestions", 403, "{}"))
        val activity = AppHost.launch()
        activity.findViewById<View>(R.id.button_register).performClick()
        idleUntil("the register screen") { AppHost.shown(activity) as? RegisterFragment }
        val key = activity.findViewById<EditText>(R.id.registerKeyField)
        val activate = activity.findViewById<View>(R.id.buttonRegister)
        val device = Utility.getIMEI(activity)

        // Offline, the click shows the toast at once and sends nothing, yet imeiText already shows
        // the device id and the key joined by "|".
        AppHost.setOnline(false)
        key.setText("KEY-1")
        activate.performClick()
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals("$device|KEY-1", activity.findViewById<TextView>(R.id.imeiText).text.toString())
        AppHost.setOnline(true)
        // An empty key sends nothing either: the single entry asserted in requests proves neither
        // this click nor the offline one reached the server.
        key.setText("")
        activate.performClick()
        key.setText("KEY-1")
        activate.performClick()
        // While the request is in flight the spinner shows and the button is disabled; both revert
        // once the error toast appears.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBarCyclic).visibility)
        assertFalse(activate.isEnabled)
        toast("Server returned an error:403")
        assertTrue(activate.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarCyclic).visibility)
        assertEquals(listOf("/getquestions?device_id=$device&license=KEY-1"), requests)

        // The call button starts ACTION_DIAL with the number as the URI's scheme-specific part.
        activity.findViewById<View>(R.id.buttonCallBuy).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("+15550100000", dial.data!!.schemeSpecificPart)
        // With no WhatsApp package installed, the click starts nothing; once the shadow package
        // manager knows the package, the intent targets it.
        activity.findViewById<View>(R.id.buttonWhatsappBuy).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        activity.findViewById<View>(R.id.buttonWhatsappBuy).performClick()
        assertEquals("com.whatsapp", shadowOf(activity).nextStartedActivity.`package`)
    }

    @Test
    fun failedRequestGivesTheViewsBack() {
        val activity = AppHost.launch()
        activity.findViewById<View>(R.id.button_register).performClick()
        idleUntil("the register screen") { AppHost.shown(activity) as? RegisterFragment }
        activity.findViewById<EditText>(R.id.registerKeyField).setText("KEY-1")
        val activate = activity.findViewById<View>(R.id.buttonRegister)
        activate.performClick()
        // No server is bound yet, so the request fails and the views must still be restored.
        toast("The server did not answer in time")
        assertTrue(activate.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarCyclic).visibility)

        // A 200 carrying an empty array is still treated as a failure, with its own toast.
        serve(Triple("/getquestions", 200, "[]"))
        activate.performClick()
        toast("The server sent no questions")
        assertTrue(activate.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarCyclic).visibility)
    }

    @Test
    fun downloadMergesQuestionsAndSavesEachImageOnce() {
        serve(Triple("/files/", 200, "picture"))
        // Question 1 must already be in the database before it is read, so the test waits for
        // AppHost.awaitSeed first.
        AppHost.awaitSeed()
        val answered = runBlocking { dao().getQuestions() }.first { it.id == 1 }.apply { status = 2; quiz_number = 4; important = 1 }
        runBlocking {
            dao().updateQuestion(answered)
            // The merge keeps progress and replaces content: row 1 holds status 2, quiz_number 4
            // and important 1, and the incoming copy has 0s with "New text", so the stored row
            // ends up as the old row with only its text changed; id 40 is inserted new.
            dao().insertOrUpdate(listOf(answered.copy(question = "New text", status = 0, quiz_number = 0, important = 0),
                answered.copy(id = 40, question = "Added")))
        }
        val merged = runBlocking { dao().getQuestions() }
        assertEquals(answered.copy(question = "New text"), merged.first { it.id == 1 })
        assertEquals("Added", merged.first { it.id == 40 }.question)

        val repository = QuestionRepository.getInstance(context, dao())
        // getFile fetches /files/lift.png and writes it into the pictures folder asynchronously,
        // hence the wait for the file.
        repository.getFile("lift.png")
        idleUntil("the saved image") { File(pictures, "lift.png").takeIf { it.exists() } }
        assertEquals("picture", File(pictures, "lift.png").readText())
        // The second getFile still reaches the server (it counts among the three requests), but
        // the existing file keeps "kept"; "../escaped.png" is requested as well, yet nothing is
        // written outside the pictures folder.
        File(pictures, "lift.png").writeText("kept")
        repository.getFile("lift.png")
        repository.getFile("../escaped.png")
        idleUntil("the three requests") { requests.size == 3 }
        // Idling the main looper runs any posted write before the files are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("kept", File(pictures, "lift.png").readText())
        assertFalse(File(pictures.parentFile, "escaped.png").exists())

        // Yields three bytes, then throws, imitating a connection that drops mid-download.
        val broken = object : InputStream() {
            var left = 3
            override fun read() = if (left-- > 0) 'p'.code else throw IOException("connection lost")
        }
        // The failed write returns false; the full retry under the same name returns true and
        // leaves exactly "picture", so no partial content remains.
        assertFalse(Utility.writeResponseBodyToDisk(context, broken, "part.png"))
        assertTrue(Utility.writeResponseBodyToDisk(context, "picture".byteInputStream(), "part.png"))
        assertEquals("picture", File(pictures, "part.png").readText())
    }

    @Test
    fun missingImageIsNotSaved() {
        // The 404 body must not be saved as an image, even though the request itself is made.
        serve(Triple("/files/", 404, "no such file"))
        AppHost.awaitSeed()
        QuestionRepository.getInstance(context, dao()).getFile("gone.png")
        idleUntil("the request") { requests.size == 1 }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(File(pictures, "gone.png").exists())
    }

    @Test
    fun dailyCheckStoresANewerVersionWhoseButtonRunsTheUpdate() {
        serve(Triple("/getlastversion", 200, """{"id":1,"version_number":5}"""), Triple("/getquestions", 403, "{}"))
        // The last check is set 90,000,000 ms (25 hours) ago, and the current and new versions are
        // both "4", so launching runs the check and the server's 5 counts as newer.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(context.getString(R.string.preference_update_date_key), (System.currentTimeMillis() - 90_000_000).toString())
            .putString(context.getString(R.string.preference_current_update_version), "4")
            .putString(context.getString(R.string.preference_new_update_version), "4").apply()
        val activity = AppHost.launch()
        val update = idleUntil("the update button") {
            activity.findViewById<View>(R.id.button_update).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_update_des).visibility)
        // The check stores the server's version as the new version.
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(context)
            .getString(context.getString(R.string.preference_new_update_version), null))

        update.performClick()
        toast("Server returned an error:403")
        // The update button runs the same /getquestions download as registration, so the 403 gives
        // the same toast.
        assertTrue(requests.last().startsWith("/getquestions?"))
    }
}
