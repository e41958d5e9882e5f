/*
 * Gives each Robolectric test a fresh app. start closes the open database, nulls by reflection the
 * static singletons of the database, repository, WorkManager and App Startup, tears down Glide,
 * runs the startup provider and sets the network. Tests then call launch, which builds
 * MainActivity and waits for seeding and for the home counts. idleUntil is the polling loop behind
 * every wait, and shown reads the current nav destination. start has to run first in a test, or
 * the cleared singletons still carry the previous test's state.
 */
package com.example.android.webpooyeshelevatorquize

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkManagerImpl
import com.bumptech.glide.Glide
import com.example.android.webpooyeshelevatorquize.data.AppDatabase
import com.example.android.webpooyeshelevatorquize.data.QuestionDao
import com.example.android.webpooyeshelevatorquize.data.QuestionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The host's part of starting the app, which Robolectric leaves out: a fresh process (the previous
 * run's singletons forgotten), the manifest's startup provider (WorkManager) and a network.
 */
object AppHost {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun start(online: Boolean = true) {
        // The old database is closed before its field is cleared, so its connection does not
        // outlive the reference.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .let { (it.get(null) as AppDatabase?)?.close() }
        // These fields are private, so reflection is needed; with them null, the next getInstance
        // builds a new object for this test's application.
        listOf(
            AppDatabase::class.java to "instance", QuestionRepository::class.java to "instance",
            WorkManagerImpl::class.java to "sDefaultInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance", AppInitializer::class.java to "sInstance"
        ).forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
        Glide.tearDown()
        // Forgetting the saved network lets setOnline pick up this run's default network again.
        network = null
        // Running InitializationProvider under its authority name starts the startup initializers
        // before MainActivity asks for WorkManager.
        Robolectric.setupContentProvider(
            InitializationProvider::class.java, "${context.packageName}.androidx-startup"
        )
        setOnline(online)
    }

    private var network: NetworkInfo? = null

    fun setOnline(online: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // The first call keeps the default active network, so a later setOnline(true) can put it
        // back after setOnline(false) removed it.
        network = network ?: connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)
        if (!online) return
        // Online also gives the active network a Wi-Fi transport, so code that reads its
        // capabilities sees a usable connection.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** Runs the main looper until [check] gives a value other than null or false. */
    fun <T> idleUntil(what: String, check: () -> T?): T {
        // The deadline is 20 seconds of wall time. Each round idles the main looper, runs the
        // check, then sleeps 20 ms so the database and WorkManager threads can make progress.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = check()
            // Both null and false mean "not yet", so check can return a Boolean or a value that
            // idleUntil hands back.
            if (value != null && value != false) return value
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
        // fail always throws; the throw only gives this path a value of type T.
        throw AssertionError()
    }

    fun dao(): QuestionDao = AppDatabase.getInstance(context).questionDao()

    /** Waits for the first-run seeding worker to fill the question bank. */
    fun awaitSeed() = idleUntil("the seeded questions") {
        // takeIf turns an empty list into null, so the wait lasts until at least one row exists.
        runBlocking { dao().getQuestions() }.takeIf { it.isNotEmpty() }
    }

    /** Starts MainActivity as a user does and waits for the home screen's counts. */
    fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitSeed()
        idleUntil("the home counts") {
            // The total shows "0" until its count arrives, so any other text, such as "12" after
            // seeding, ends the wait.
            activity.findViewById<TextView>(R.id.allQuestionNumberText)?.text?.takeIf { it != "0" }
        }
        return activity
    }

    /** The fragment the nav host shows. */
    fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
}
