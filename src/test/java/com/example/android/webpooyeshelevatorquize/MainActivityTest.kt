/*
 * Checks MainActivity's bare start without waiting for seeding: the toolbar is the support action
 * bar, the drawer menu holds its four items in order, and the nav host opens on HomeFragment.
 */
package com.example.android.webpooyeshelevatorquize

import androidx.appcompat.widget.Toolbar
import com.example.android.webpooyeshelevatorquize.ui.home.HomeFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = AppHost.start()

    @Test
    fun startShowsToolbarDrawerAndHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Setting the title through supportActionBar and reading it back from the Toolbar shows
        // that they are the same bar.
        activity.supportActionBar!!.title = "bar"
        assertEquals("bar", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // The item order is asserted as well as the set of items, so any reordering of the menu
        // fails this test.
        assertEquals(
            listOf(R.id.nav_home, R.id.nav_telegram, R.id.nav_whatsapp, R.id.nav_setting),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        assertTrue(AppHost.shown(activity) is HomeFragment)
    }
}
