/*
 * Builds the home screen from stored preferences and database counts. Timestamp, version and reset
 * values are read from default shared preferences to decide between showing the register controls
 * and checking for a newer version. That check runs at most once per UPDATE_CYCLE_MS, and its
 * answer comes back through a local broadcast. Quiz counters are loaded on an IO coroutine and
 * then applied to the binding and the quiz-number spinner on the main thread. The layout calls the
 * public handlers through dataBinding.fragment to navigate or to start updateDB.
 */
package com.example.android.webpooyeshelevatorquize.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.R
import com.example.android.webpooyeshelevatorquize.databinding.FragmentHome2Binding
import com.example.android.webpooyeshelevatorquize.utilities.InjectorUtils
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_IMPORTANT
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_REVIEW
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_START
import com.example.android.webpooyeshelevatorquize.utilities.UPDATE_CYCLE_MS
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(), AdapterView.OnItemSelectedListener {
    internal val questionViewModel : QuestionListViewModel by viewModels {
        InjectorUtils.provideQuestionListViewModelFactory(requireActivity())
    }

    lateinit var  dataBinding: FragmentHome2Binding
    private lateinit var lastVersionBroadcastReceiver: LastVersionBroadcastReceiver
    private val sharedPref by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    /**
     * Stays false until the user touches the spinner, so the selection the spinner reports on its
     * own when it is first filled does not open a quiz.
     */
    private var spinnerTouched=false
    override fun onCreateView(  inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home2, container, false)
        dataBinding.lifecycleOwner = this

        // These preferences are stored as numeric strings, and "0" means the value is unset; a
        // zero timestamp means no update attempt was ever recorded.
        val lastUpdateTryTimeStamp=sharedPref.getString(requireActivity().getString(R.string.preference_update_date_key),"0")?.toLong()
        val currentUpdateVersion=sharedPref.getString(getString(R.string.preference_current_update_version),"0")!!.toInt()
        // An unset timestamp shows only the register prompt and skips the version check.
        if (lastUpdateTryTimeStamp==0L){
            dataBinding.buttonRegister.visibility=View.VISIBLE
            dataBinding.homeRegisterDes.visibility=View.VISIBLE
        }
        // ask for the last version at most once a day
        else if (lastUpdateTryTimeStamp!!+UPDATE_CYCLE_MS<Date().time){
            // The check runs only once the cycle has passed, for example stored T plus
            // UPDATE_CYCLE_MS lower than now, and only if a network is available.
            if (Utility.isInternetAvailable(requireContext())) {
                val filter = IntentFilter()
                filter.addAction("com.example.android.webpooyeshelevatorquize.LAST_VERSION")
                // The receiver is kept in a field so onDestroy can unregister it; it captures the
                // version as read here.
                lastVersionBroadcastReceiver=LastVersionBroadcastReceiver(dataBinding,currentUpdateVersion)
                // The receiver is registered before getLastVersion is called, so it is already in
                // place for the reply.
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(lastVersionBroadcastReceiver, filter)
                Log.d("tomas", "start getting last version")
                questionViewModel.getLastVersion()
            }
        }

        // This is the version saved by an earlier check, so a remote "5" against a current 4 shows
        // the update controls without any network call.
        val remoteUpdateVersion=sharedPref.getString(getString(R.string.preference_new_update_version),"0")!!
        if (remoteUpdateVersion.toInt()>currentUpdateVersion){
            dataBinding.homeUpdateDes.visibility=View.VISIBLE
            dataBinding.buttonUpdate.visibility=View.VISIBLE
        }

        val resetStatus=sharedPref.getString(getString(R.string.preference_reset_status),"0")!!.toInt()
        // Makes this fragment available to the layout, which binds its click handlers such as
        // goToQuiz and goToUpdate.
        dataBinding.fragment=this
        val quizNumberSpinner=dataBinding.quizNumberSpinner
        spinnerTouched=false
        // only selections made by the user open a previous quiz
        quizNumberSpinner.setOnTouchListener { spinner, event ->
            spinnerTouched=true
            // The click is still performed, and returning false lets the spinner handle the touch
            // and open its dropdown.
            spinner.performClick()
            false
        }
        // The view model queries run on IO, and every view change below is moved to Main.
        lifecycleScope.launch (Dispatchers.IO){
            val count=questionViewModel.getCountImportant()
            val lastQuizNum=questionViewModel.getLastQuizNumber()
            val quizNumbers=Utility.generateSequentialNumbers(1, lastQuizNum)
            val quizQuestionsCount=questionViewModel.getCountQuizQuestions(lastQuizNum)
            val notAnswered=questionViewModel.getCountNotAnsweredQuestions(lastQuizNum)
                withContext(Dispatchers.Main){
                    dataBinding.allQuestionCount=questionViewModel.getAllQuestionsCount()
                    dataBinding.quizNumberText.text=lastQuizNum.toString()
                    dataBinding.importantNumberText.text=count.toString()
                    // Replaces the text set above, so a lastQuizNum of 0 is shown as "1".
                    dataBinding.quizNumberText.text= if (lastQuizNum>0) lastQuizNum.toString() else 1.toString()
                    Log.d("tomas", "last quiz num:$lastQuizNum")
                    // The reset notice appears only when resetStatus is 1 and there is no quiz
                    // beyond the first.
                    if ((lastQuizNum==0 || lastQuizNum==1) && resetStatus==1) {
                        dataBinding.resetQuizTextView.visibility = View.VISIBLE
                    }
                    // With zero important questions the card cannot be clicked.
                    dataBinding.importantStartCard.isClickable=count>0
                    // For example, 20 questions with 15 unanswered relabels the button to
                    // continue, while 20 with 20 unanswered keeps the start text.
                    if (quizQuestionsCount!=notAnswered){
                        dataBinding.quizStartText.text=context?.getString(R.string.continue_quiz)
                    }
                    val adapter = ArrayAdapter(requireContext(),
                        android.R.layout.simple_spinner_item, quizNumbers)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                    quizNumberSpinner.adapter = adapter
                }

        }
        // The listener is attached now, while the adapter arrives later from the coroutine;
        // spinnerTouched decides which selections act.
        quizNumberSpinner.onItemSelectedListener=this
        return dataBinding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // The receiver exists only if a version check ran, so it is unregistered only in that
        // case.
        if (::lastVersionBroadcastReceiver.isInitialized) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(lastVersionBroadcastReceiver)
        }
        Log.d("tomas", "destroy")

    }

    /**
     * Sends the device id, the stored register key and the saved remote version, each defaulting
     * to "0", and hands over the views that updateDB updates.
     */
    fun goToUpdate(view: View) {
        val IMEI=Utility.getIMEI(requireContext())
        val registerKey=sharedPref.getString(getString(R.string.preference_register_key),"0")!!
        val remoteUpdateVersion=sharedPref.getString(getString(R.string.preference_new_update_version),"0")!!.toInt()
        questionViewModel.updateDB(IMEI,registerKey,remoteUpdateVersion,dataBinding.homeUpdateDes,dataBinding.waitingText,dataBinding.buttonUpdate,dataBinding.progressBarCyclic )
    }
    fun goToQuiz(view: View) {
        val action = HomeFragmentDirections.actionNavHomeToNavQuiz(QUIZ_START)
        view.findNavController().navigate(action)
    }
    fun goToImportant(view: View) {
        val action = HomeFragmentDirections.actionNavHomeToNavQuiz(QUIZ_IMPORTANT)
        view.findNavController().navigate(action)
    }

    private fun goToPreviousQuiz(selectedQuizNum:Int) {
        val action = HomeFragmentDirections.actionNavHomeToNavQuiz(QUIZ_REVIEW, selectedQuizNum)
        // Uses the fragment's current view; if it is null, nothing is navigated.
        view?.findNavController()?.navigate(action)
    }
    fun goToSearch(view: View) {
        val action = HomeFragmentDirections.actionNavHomeToSearchResultsActivity()
        view.findNavController().navigate(action)
    }
    /**
     * Reads the "data" extra as a version string and reveals the update controls only when it is
     * greater than the version captured at registration.
     */
    class LastVersionBroadcastReceiver(private val dataBinding: FragmentHome2Binding, private val currentUpdateVersion:Int) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val lastVersion = intent.getStringExtra("data")
            // A missing or empty extra is ignored.
            if (!lastVersion.isNullOrEmpty()) {
                if (lastVersion.toInt()>currentUpdateVersion) {
                    dataBinding.homeUpdateDes.visibility = View.VISIBLE
                    dataBinding.buttonUpdate.visibility = View.VISIBLE
                }
            }
        }
    }
    fun register(view: View) {
        view.findNavController().navigate(R.id.action_nav_home_to_registerFragment)
    }
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (spinnerTouched)
            // The spinner item is turned back into a quiz number through its string and opened in
            // review mode, but only after a user touch.
            goToPreviousQuiz(parent!!.getItemAtPosition(position).toString().toInt())
    }
    /**
     * Nothing is needed when the selection clears.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }


}
