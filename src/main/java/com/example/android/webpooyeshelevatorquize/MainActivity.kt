/*
 * Hosts the toolbar and navigation drawer around nav_host_fragment and links the drawer menu to
 * the navigation controller. Three drawer items get their own click listeners. One opens a support
 * chat link in whatever app handles it, one opens a chat link only if a given app package is
 * installed, and one starts SettingsActivity. Returning true from these listeners consumes the
 * click, so the navigation controller does not also handle those items. onSupportNavigateUp uses
 * the same AppBarConfiguration, so the toolbar button either opens the drawer or goes back.
 */
package com.example.android.webpooyeshelevatorquize

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.example.android.webpooyeshelevatorquize.utilities.InjectorUtils
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel
import com.google.android.material.navigation.NavigationView

class MainActivity : AppCompatActivity() {
    companion object {
        const val PERMISSION_REQUEST_CODE = 1
        const val SUPPORT_URL_TELEGRAM = "https://t.me/support_example"
        const val SUPPORT_URL_WHATSAPP = "https://wa.me/15550100000"
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * viewModels builds the view model on first access with the factory from InjectorUtils and
     * keeps it across configuration changes.
     */
    private val questionViewModel: QuestionListViewModel by viewModels {
        InjectorUtils.provideQuestionListViewModelFactory(
            this
        )
    }

    private var currentTouchTime:Long=0
    private var lastTouchTime:Long=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController = findNavController(R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_home, R.id.nav_telegram, R.id.nav_whatsapp
            )
        )
            .setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener {
                // This runs when navigateUp has nothing left to pop; returning false reports that
                // up was not handled, so onSupportNavigateUp falls through to the superclass.
                return@setFallbackOnNavigateUpListener false
            }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        navView.menu.findItem(R.id.nav_telegram)
            .setOnMenuItemClickListener {
                // ACTION_VIEW with only a URI lets the system pick any app or browser that handles
                // the link.
                intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(SUPPORT_URL_TELEGRAM)
                startActivity(intent)
                // The drawer is closed after launching, so it is not still open when the user
                // comes back.
                if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START)
                true
            }
        navView.menu.findItem(R.id.nav_whatsapp)
            .setOnMenuItemClickListener l@{
                val url = SUPPORT_URL_WHATSAPP
                // The intent is restricted to this package below, so launching without the app
                // installed would find no handler; the check prevents that.
                val isWhatsappInstalled: Boolean =
                    whatsappInstalledOrNot("com.whatsapp")
                // When the package is missing, nothing is launched and the drawer stays open, but
                // the click is still consumed.
                if (isWhatsappInstalled) {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    i.setPackage("com.whatsapp")
                    startActivity(i)
                    if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(
                        Gravity.START
                    )
                }
                return@l true;
            }

        navView.menu.findItem(R.id.nav_setting)
            .setOnMenuItemClickListener {
                intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
                if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START)
                true
            }

    }

    /**
     * At the top-level destinations listed in onCreate, navigateUp opens the drawer; elsewhere it
     * pops the back stack. If neither applies, the superclass handles it.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package name, so reaching the
     * next line means the package exists.
     */
    private fun whatsappInstalledOrNot(uri: String): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
