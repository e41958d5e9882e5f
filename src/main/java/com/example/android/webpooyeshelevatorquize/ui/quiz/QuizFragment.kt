package com.example.android.webpooyeshelevatorquize.ui.quiz

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.android.webpooyeshelevatorquize.R
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.databinding.FragmentQuizBinding
import com.example.android.webpooyeshelevatorquize.utilities.IMPORTANT
import com.example.android.webpooyeshelevatorquize.utilities.InjectorUtils
import com.example.android.webpooyeshelevatorquize.utilities.MIN_QUIZ_QUESTION_COUNT
import com.example.android.webpooyeshelevatorquize.utilities.NOT_IMPORTANT
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_IMPORTANT
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_MIN_CORRECT_ANSWER_COUNT
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_QUESTION_COUNT
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_REVIEW
import com.example.android.webpooyeshelevatorquize.utilities.QUIZ_START
import com.example.android.webpooyeshelevatorquize.utilities.Utility
import com.example.android.webpooyeshelevatorquize.viewmodels.QuestionListViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizFragment : Fragment() {

    // Binding object instance corresponding to the fragment_quiz
    private lateinit var dataBinding: FragmentQuizBinding
    /**
     * Text colors of the first radio button as inflated; showNextQuestion restores all four
     * buttons to these after showSolution has turned the correct one green.
     */
    private lateinit var textColorDefaultRb: ColorStateList
    /**
     * Background color restored on all four buttons by showNextQuestion. onViewCreated replaces it
     * only when the first button's background is a plain ColorDrawable; otherwise this initial
     * value is used.
     */
    private var textBackgroundColorDefaultRb: Int = 255

    /**
     * Index into questionList of the question on screen. It starts one before the first item
     * because a forward move in showNextQuestion increments before reading, so -1 shows index 0.
     */
    private var questionCounter: Int = -1
    /**
     * Assigned only inside the loading coroutines of onViewCreated, and must be set before
     * showNextQuestion reads it.
     */
    private lateinit var questionList: List<Question>
    /**
     * Size of questionList; it bounds forward moves and is the second number of the on-screen
     * count.
     */
    private var questionCounterTotal: Int = 0
    /**
     * Number of questions with status 0, meaning no option chosen yet; only the QUIZ_START path
     * fills it, to decide whether the stored quiz is used up.
     */
    private var notAnsweredCountTotal: Int = 0

    /**
     * Holds the Question object itself, so checkAnswer and setImportant change its status and
     * important fields in place before passing the same object to updateQuestion.
     */
    private val _currentQuestion = MutableLiveData<Question>()
    /**
     * Right and wrong answer counts of a finished quiz. They are set in showSolution's coroutine
     * when the last question gets a new answer and read when Finish navigates to the result
     * screen.
     */
    var correctAnsCount = 0.0
    var wrongAnsCount = 0.0
    /**
     * True once the current question has a choice. It makes the radio group listener ignore
     * further checks and, in QUIZ_START, lets confirmBtn move on; showNextQuestion clears it
     * before restoring a stored answer so that the restore still runs checkAnswer.
     */
    private var answered: Boolean = false
    /**
     * Quiz number read from the view model, then moved on by prepareNextQuizQuestions to the
     * number of the quiz it prepares; the Finish path stores this plus one under new_quiz_number.
     */
    var lastQuizNumber: Int = 0
    // Get a reference to the current question
    val currentQuestion: LiveData<Question>
        get() = _currentQuestion

    /**
     * Lazy because requireActivity needs the fragment attached; the first use comes from the load
     * coroutine that onViewCreated starts.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
    }

    /**
     * Questions per new quiz, from the quiz_question_count setting, which is stored as text. It is
     * trimmed and converted by Utility.convertToInt, and a result of 0 or less falls back to
     * QUIZ_QUESTION_COUNT, so " 25 " gives 25 and "0" gives the constant. The value is cached
     * after the first read for this instance.
     */
    internal val quizQuestionCount: Int? by lazy {
        val value = sharedPreferences.getString("quiz_question_count", "40")
        value?.let {
            val convertInt = Utility.convertToInt(it.trim())
            if (convertInt <= 0) QUIZ_QUESTION_COUNT else convertInt
        }
    }

    /**
     * Same conversion for quiz_min_correct_answer_count, falling back to
     * QUIZ_MIN_CORRECT_ANSWER_COUNT; here it is only passed on to the result screen.
     */
    internal val quizMinCorrectAnswerCount: Int? by lazy {
        val value = sharedPreferences.getString("quiz_min_correct_answer_count", "30")
        value?.let {
            val convertInt = Utility.convertToInt(it.trim())
            if (convertInt <= 0) QUIZ_MIN_CORRECT_ANSWER_COUNT else convertInt
        }
    }

    /**
     * Stored as text and turned into a Boolean by Utility.convertToBoolean; it is only passed to
     * getRandomRN when a new quiz is drawn.
     */
    private val includeWrongAnswers: Boolean by lazy {
        val value = sharedPreferences.getString("include_wrong_answers", "0")!!
        Utility.convertToBoolean(value)
    }

    /**
     * Scoped to this fragment and built by the factory from InjectorUtils; every database read and
     * write in this screen goes through it.
     */
    private val questionViewModel: QuestionListViewModel by viewModels {
        InjectorUtils.provideQuestionListViewModelFactory(requireActivity())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout XML file and return a binding object instance
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz, container, false)
        // With the fragment as lifecycle owner, the layout follows changes to currentQuestion.
        dataBinding.lifecycleOwner = this

        // clearCheck in showNextQuestion also fires this listener with no button checked, and the
        // first test ignores that case. Setting isChecked to restore a stored answer does fire it
        // with a button, so a revisited question runs checkAnswer and redraws its solution.
        dataBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (radioGroup.checkedRadioButtonId != -1) // Any button checked?
            {
                if (!answered)    // if question is answered, disable answer click
                {
                    checkAnswer(i)
                }
            }
        }
        return dataBinding.root
    }

    /**
     * questionType picks the mode, and quizNum picks the quiz shown in review mode.
     */
    private val args: QuizFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout this fragment, whose public methods that take a View have the shape of
        // click handlers, and the LiveData holding the question to display.
        dataBinding.fragment = this
        dataBinding.currentquestion=currentQuestion
        // Defaults are captured here, before any question is drawn, so later resets return to the
        // inflated look.
        textColorDefaultRb = dataBinding.radioButton1.textColors
        if (dataBinding.radioButton1.background is ColorDrawable) {
            val cb = dataBinding.radioButton1.background as ColorDrawable
            textBackgroundColorDefaultRb = cb.color
        }
        // Each load runs on Dispatchers.IO and returns to the main thread only to draw, since
        // showNextQuestion touches views.
        when (args.questionType) {

            QUIZ_START -> {

                lifecycleScope.launch(Dispatchers.IO) {
                    lastQuizNumber = questionViewModel.getLastQuizNumber().toInt()
                    // A nonzero number means a quiz already exists, and it is resumed rather than
                    // replaced. The !! throws if the view model returns no list for it.
                    if (lastQuizNumber != 0) {

                        questionList = questionViewModel.getQuizQuestions(lastQuizNumber)!!

                    } else {

                        // اگر حالت تست جدید باشد انتخاب پرسش از بین سوالاتی که قبلا انتخاب نشده اند
                        questionList = prepareNextQuizQuestions(lastQuizNumber, includeWrongAnswers)
                    }
                    questionCounterTotal = questionList.size
                    notAnsweredCountTotal = questionList.filter { it.status == 0 }.count()
                    Log.d("amin", "total:$questionCounterTotal notAnswered:$notAnsweredCountTotal")
                    // A resumed quiz with every question answered is used up, so a fresh quiz is
                    // drawn in its place.
                    if (notAnsweredCountTotal < 1) {
                        // تمامی سوالات قبلا پاسخ داده شده اند. شروع آزمون جدید
                        questionList = prepareNextQuizQuestions(lastQuizNumber, includeWrongAnswers)
                        questionCounterTotal = questionList.size
                        notAnsweredCountTotal =
                            questionList.filter { it.status == 0 }.count()
                    }
                    // Resume at the first unanswered question by leaving the counter one before
                    // it. Statuses [2, 1, 0, 3] give index 2 and counter 1, so the first forward
                    // move shows question 3 of 4. With no unanswered question the counter stays -1
                    // and the quiz opens at the first one.
                    for (item in questionList.withIndex()) {
                        if (item.value.status == 0) {
                            //توقف از حلقه و دورن ریختن اندیکس
                            questionCounter = item.index - 1
                            Log.d("amin", "counter index:$questionCounter")
                            break
                        }
                    }
                    withContext(Dispatchers.Main) {
                        showNextQuestion()
                    }

                }

            }
            QUIZ_IMPORTANT -> {

                lifecycleScope.launch(Dispatchers.IO) {
                    questionList = questionViewModel.getImportantQuestions()
                    questionCounterTotal = questionList.size
                    // With an empty list nothing is drawn.
                    if (questionCounterTotal > 0) {
                        withContext(Dispatchers.Main) {
                            showNextQuestion()
                        }
                    }

                }
            }
            QUIZ_REVIEW -> {

                lifecycleScope.launch(Dispatchers.IO) {
                    // The !! throws when the view model returns no list for this quiz number.
                    val quizNum = args.quizNum
                    Log.d("amin", "quz num:$quizNum")
                    questionList =
                        questionViewModel.getQuizQuestions(quizNum)!!
                    questionCounterTotal = questionList.size
                    if (questionCounterTotal > 0) {
                        withContext(Dispatchers.Main) {
                            showNextQuestion()
                        }
                    }
                }
            }
            else -> {
                // Any other questionType is not handled; the user is told and sent back home.
                Toast.makeText(
                        requireContext(),
                        getString(R.string.wrong_selection),
                        Toast.LENGTH_SHORT
                ).show()
                val navController = view.findNavController()
                navController.navigate(
                        R.id.action_nav_quiz_to_nav_home
                )
            }
        }
    }


    /**
     * Moves one question forward (addCounter true) or back (false) and redraws. When that move is
     * not possible, it instead ends the ongoing quiz. With 40 questions at counter 39, forward is
     * refused and control reaches the finishing branch; at counter 0, back is refused.
     */
    fun showNextQuestion(addCounter: Boolean = true) {
        var nextPageEnable = questionCounter < questionCounterTotal - 1 && addCounter
        var prevPageEnable = questionCounter > 0 && !addCounter
        if (nextPageEnable || prevPageEnable){
            // Clears every mark that showSolution and checkAnswer left on the previous question:
            // enabled buttons, default color, weight and background, hidden images and empty
            // explanation.
            radioGroupStatus(true)
            dataBinding.radioButton1.setTextColor(textColorDefaultRb)
            dataBinding.radioButton1.setTypeface(
                    Typeface.create(dataBinding.radioButton1.typeface, Typeface.NORMAL), Typeface.NORMAL
            )
            dataBinding.radioButton2.setTextColor(textColorDefaultRb)
            dataBinding.radioButton2.setTypeface(
                    Typeface.create(dataBinding.radioButton2.typeface, Typeface.NORMAL), Typeface.NORMAL
            )
            dataBinding.radioButton3.setTextColor(textColorDefaultRb)
            dataBinding.radioButton3.setTypeface(
                    Typeface.create(dataBinding.radioButton3.typeface, Typeface.NORMAL), Typeface.NORMAL
            )
            dataBinding.radioButton4.setTextColor(textColorDefaultRb)
            dataBinding.radioButton4.setTypeface(
                    Typeface.create(dataBinding.radioButton4.typeface, Typeface.NORMAL), Typeface.NORMAL
            )
            dataBinding.radioButton1.setBackgroundColor(textBackgroundColorDefaultRb)
            dataBinding.radioButton2.setBackgroundColor(textBackgroundColorDefaultRb)
            dataBinding.radioButton3.setBackgroundColor(textBackgroundColorDefaultRb)
            dataBinding.radioButton4.setBackgroundColor(textBackgroundColorDefaultRb)
            dataBinding.textViewDescription.text = ""
            dataBinding.descriptionImage.visibility = View.GONE
            dataBinding.questionImage.visibility = View.GONE
            dataBinding.correctWrongTick.setImageResource(R.drawable.ic_question)

            // clearCheck fires the listener with no button checked, so it draws nothing. answered
            // must be false before the stored answer is checked again below, or that check would
            // skip checkAnswer.
            dataBinding.radioGroup.clearCheck()
            answered = false
            dataBinding.buttonConfirmNext.text = getString(R.string.next)

            if (nextPageEnable) {
                // The question is published before its stored status is checked again, because the
                // listener's checkAnswer reads currentQuestion to score and paint it. Status 1 to
                // 4 is the option chosen earlier, and 0 checks nothing.
                ++questionCounter
                _currentQuestion.value = questionList[questionCounter]
                if (args.questionType == QUIZ_START) {
                    when (_currentQuestion.value?.status) {
                        1 -> dataBinding.radioButton1.isChecked = true
                        2 -> dataBinding.radioButton2.isChecked = true
                        3 -> dataBinding.radioButton3.isChecked = true
                        4 -> dataBinding.radioButton4.isChecked = true
                    }
                }
            } else if (prevPageEnable) {
                // Going back mirrors the forward move, so in QUIZ_START an earlier answer is shown
                // again and, through checkAnswer, stays locked.
                --questionCounter
                _currentQuestion.value = questionList[questionCounter]
                Log.d("amin", questionCounter.toString())
                if (args.questionType == QUIZ_START) {
                    when (_currentQuestion.value?.status) {
                        1 -> dataBinding.radioButton1.isChecked = true
                        2 -> dataBinding.radioButton2.isChecked = true
                        3 -> dataBinding.radioButton3.isChecked = true
                        4 -> dataBinding.radioButton4.isChecked = true
                    }
                }
            }
            // Position is one-based: counter 0 of 40 shows 1 and 40.
            dataBinding.textViewQuestionCount.text =
                    getString(R.string.question_count_value, questionCounter + 1, questionCounterTotal)

            // The category label follows the quiz_question_type setting; values other than 0, 1
            // and 2 leave the label as it was.
            val value = sharedPreferences.getString("quiz_question_type", "0")!!
            when (value.toInt()) {
                0 -> dataBinding.textViewCategory.text =
                        requireContext().getString(R.string.all_elevator_question)
                1 -> dataBinding.textViewCategory.text =
                        requireContext().getString(R.string.tecnesian_fani_text)
                2 -> dataBinding.textViewCategory.text =
                        requireContext().getString(R.string.modirfani_text)
            }

            // The image name is a file under the app's external Pictures directory, and a blank
            // name keeps the image hidden after the reset above. Disk caching is off, and a
            // tenth-size thumbnail shows first.
            currentQuestion.value?.question_image?.trim()?.let { qImage ->
                if (qImage.isNotEmpty()) {
                    val imageFile = "${
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    }${File.separator}$qImage"
                    Glide
                            .with(requireContext())
                            .load(imageFile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .thumbnail(0.1f)
                            .into(dataBinding.questionImage)
                    dataBinding.questionImage.visibility = View.VISIBLE
                }
            }
            if(currentQuestion.value?.important == IMPORTANT){
                dataBinding.importantStar.setImageResource(R.drawable.ic_star_yellow)
            }else{
                dataBinding.importantStar.setImageResource(R.drawable.ic_star_blank_2)
            }

        }else{
            // Only the ongoing quiz has an end step, so in the other modes a refused move does
            // nothing. A counter of 0 also does nothing, which makes Previous on the first
            // question a no-op.
            if(args.questionType == QUIZ_START){
                if (questionCounter!=0){
                    lifecycleScope.launch {
                        // هنگام خروج از تست همگانی ثبت شماره تست
                        val answeredCount = correctAnsCount + wrongAnsCount
                        withContext(Dispatchers.Main) {

                            // The result screen receives both settings and the counts from
                            // showSolution; the completed count is right plus wrong, so 28 and 10
                            // give 38.
                            view?.findNavController()?.navigate(
                                    QuizFragmentDirections.actionNavQuizToNavResult(
                                            quizquestioncount = quizQuestionCount!!,
                                            quizMinCorrectAnswerCount = quizMinCorrectAnswerCount!!,
                                            questiontype = 0,
                                            quiztype =0,
                                            quiznum = 0,
                                            quizcompletecount = answeredCount.toInt(),
                                            correctanswercount = correctAnsCount.toInt(),
                                            wronganswercount = wrongAnsCount.toInt()
                                    )
                            )

                            // Stored as the number for the next quiz, one above lastQuizNumber at
                            // this moment.
                            sharedPreferences.edit()
                                .putString("new_quiz_number", (lastQuizNumber+1).toString()).apply()
                        }

                    }
                }
            }
        }
    }

    /**
     * Toggles the important flag of the shown question in place, saves it through the view model
     * in every mode, and sets the star to match.
     */
    fun setImportant(view: View){
        val status = if(_currentQuestion.value?.important == IMPORTANT) NOT_IMPORTANT else IMPORTANT
        _currentQuestion.value?.important = status
        _currentQuestion.value?.let { questionViewModel.updateQuestion(it) }
        if(status == NOT_IMPORTANT){
            dataBinding.importantStar.setImageResource(R.drawable.ic_star_blank_2)
        }else{
            dataBinding.importantStar.setImageResource(R.drawable.ic_star_yellow)
        }
    }

    /**
     * In QUIZ_START, moving on needs an answer first; in review and important modes the button
     * moves on even with nothing chosen.
     */
    fun confirmBtn(view: View) {
        if (!answered && args.questionType == QUIZ_START)// if answer not selected
        {
            Toast.makeText(requireContext(), getString(R.string.select_item), Toast.LENGTH_SHORT).show()
        } else {

            showNextQuestion()
        }
    }

    fun previousBtn(view: View) {

        showNextQuestion(false)
    }

    /**
     * All four buttons are disabled once a choice is made, so it cannot be changed;
     * showNextQuestion enables them again.
     */
    private fun radioGroupStatus(status: Boolean) {
        dataBinding.radioButton1.isEnabled = status
        dataBinding.radioButton2.isEnabled = status
        dataBinding.radioButton3.isEnabled = status
        dataBinding.radioButton4.isEnabled = status
    }

    /**
     * Called only from the radio group listener with the id of the checked button, both for a
     * user's pick and for a restored status.
     */
    private fun checkAnswer(RbId: Int) {
        // A stored status means an earlier answer is being shown again, not a new one given.
        val newAnswer = currentQuestion.value?.status == 0
        // Set first; while it stays true, the listener ignores further checks on this question.
        answered = true
        radioGroupStatus(false)

        // The option number is the button's position among the radio group's children plus one, so
        // the third child gives 3 and can be compared with answer_id. A view that is not a child
        // gives -1 from indexOfChild and so the number 0.
        val rbSelected = view?.findViewById<RadioButton>(RbId)
        //گرفتن اندیکس صفر تا چهار بهمین دلیل عدد یک به ان اضافه میشود تا مثل جواب یا ستون انسر اید بشود
        val answerIndex = dataBinding.radioGroup.indexOfChild(rbSelected) + 1

        // Check if the selected radio button matches the answer
        if (answerIndex == currentQuestion.value?.answer_id) {
            //جواب درست
            viewLifecycleOwner.lifecycleScope.launch {
                // The chosen option is stored in status whether right or wrong, and showSolution
                // and the result counts compare it with answer_id. Only QUIZ_START saves it, so
                // review and important modes change the in-memory copy alone.
                _currentQuestion.value?.let {
                    it.status = answerIndex
                    dataBinding.correctWrongTick.setImageResource(R.drawable.ic_check)
                    if (args.questionType == QUIZ_START) questionViewModel.updateQuestion(it) // بروزرسانی دیتا بیس فقط زمانی که در تست
                }
            }
        } else {
            //جواب غلط
            viewLifecycleOwner.lifecycleScope.launch {
                // Same as the right-answer branch except for the cross icon.
                _currentQuestion.value?.let {
                    it.status = answerIndex
                    dataBinding.correctWrongTick.setImageResource(R.drawable.ic_remove)
                    if (args.questionType == QUIZ_START) questionViewModel.updateQuestion(it) // بروزرسانی دیتا بیس فقط زمانی که در تست
                }
            }

        }
        // newAnswer was captured before status was overwritten above, and that value is what
        // separates a restore from a real answer.
        showSolution(newAnswer)
    }


    /**
     * Marks the correct option green and bold whatever was picked, and shows the explanation text
     * and image. It also sets the confirm button label and, at the end of the ongoing quiz,
     * gathers the counts.
     */
    private fun showSolution(newAnswer: Boolean) {
        when (currentQuestion.value?.answer_id) {
            1 -> {
                dataBinding.radioButton1.setTextColor(dataBinding.radioButton1.resources.getColor(R.color.greenText))
                dataBinding.radioButton1.setTypeface(
                        Typeface.create(dataBinding.radioButton1.typeface, Typeface.NORMAL), Typeface.BOLD
                )
            }
            2 -> {
                dataBinding.radioButton2.setTextColor(dataBinding.radioButton2.resources.getColor(R.color.greenText))
                dataBinding.radioButton2.setTypeface(
                        Typeface.create(dataBinding.radioButton2.typeface, Typeface.NORMAL), Typeface.BOLD
                )
            }
            3 -> {
                dataBinding.radioButton3.setTextColor(dataBinding.radioButton3.resources.getColor(R.color.greenText))
                dataBinding.radioButton3.setTypeface(
                        Typeface.create(dataBinding.radioButton3.typeface, Typeface.NORMAL), Typeface.BOLD
                )
            }
            4 -> {
                dataBinding.radioButton4.setTextColor(dataBinding.radioButton4.resources.getColor(R.color.greenText))
                dataBinding.radioButton4.setTypeface(
                        Typeface.create(dataBinding.radioButton4.typeface, Typeface.NORMAL), Typeface.BOLD
                )
            }
        }
        // Loaded like the question image; when the name is blank, the image stays hidden from
        // showNextQuestion's reset.
        currentQuestion.value?.description_image?.trim()?.let {
            if (it.isNotEmpty()) {
                val imageFile = "${
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                }${File.separator}$it"
                Glide
                        .with(requireContext())
                        .load(imageFile)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(0.1f)
                        .into(dataBinding.descriptionImage)
                dataBinding.descriptionImage.visibility = View.VISIBLE
            }
        }
        dataBinding.textViewDescription.text = currentQuestion.value?.description
        //last question
        if (questionCounter < questionCounterTotal - 1) {
            dataBinding.buttonConfirmNext.text = getString(R.string.next)
        } else {
            // اگر سوال جاری اخرین سوال باشد ...
            dataBinding.buttonConfirmNext.text = getString(R.string.finish)
            // Only a new answer to a quiz's last question finishes the quiz. This runs for its
            // side effects, and the returned list is discarded. It counts the finished quiz's
            // right and wrong answers from the questions on screen (status holds the option
            // picked, 0 when unanswered; the last answer's write may still be under way) and
            // advances lastQuizNumber. The result screen reads those counts at Finish.
            if (args.questionType == QUIZ_START && newAnswer) lifecycleScope.launch(Dispatchers.IO) {
                // For statuses [2, 0, 3] with answer_ids [2, 1, 4], this gives one right and one
                // wrong, and the unanswered question counts as neither.
                correctAnsCount = questionList.count { it.status == it.answer_id }.toDouble()
                wrongAnsCount = questionList.count { it.status != 0 && it.status != it.answer_id }.toDouble()
                lastQuizNumber = questionViewModel.getLastQuizNumber().toInt()
                prepareNextQuizQuestions(lastQuizNumber, includeWrongAnswers)
            }
        }
    }

    /**
     * Draws a new random set of questions and sets the field lastQuizNumber to the given number
     * plus one; the parameter shadows the field, hence the qualified name. If fewer than
     * MIN_QUIZ_QUESTION_COUNT come back, the question data is reset and the draw repeated once,
     * and the size of that second draw is not checked.
     */
    private suspend fun prepareNextQuizQuestions(
            lastQuizNumber: Int,
            includeWrongAnswers: Boolean
    ): List<Question> =
            withContext(Dispatchers.IO) {
        Log.d("amin", "correctAnswers:$correctAnsCount quizNum:$lastQuizNumber")
        Log.d("amin", "wrongAnswers:$wrongAnsCount quizNum:$lastQuizNumber")

        // اگر بار اول اجرای تست است
        val value = sharedPreferences.getString("quiz_question_type", "0")!!
        val quizType = value.toInt()
        this@QuizFragment.lastQuizNumber = lastQuizNumber + 1
        var nextQuizQuestions =
            questionViewModel.getRandomRN(
                quizQuestionCount!!,
                includeWrongAnswers,
                quizType
            )
        if (nextQuizQuestions.size < MIN_QUIZ_QUESTION_COUNT) {
            // join waits for the reset job to finish, so the second draw reads the questions after
            // the reset.
            questionViewModel.resetQuestions().join()
            nextQuizQuestions =
                questionViewModel.getRandomRN(
                    quizQuestionCount!!,
                    includeWrongAnswers,
                    quizType
                )
            // Records, under the key named by preference_reset_status, that a reset took place.
            sharedPreferences.edit()
                .putString(context?.getString(R.string.preference_reset_status), "1").apply()
        }
        return@withContext nextQuizQuestions
    }

    /**
     * Enlarges the question, the four options and the explanation by 1.5 sp each tap. textSize is
     * in pixels while setTextSize(float) takes sp, so each size goes through Utility.PXToSP before
     * 1.5 is added; 16 sp becomes 17.5 sp. showNextQuestion never resets sizes, so the zoom
     * carries across questions.
     */
    fun zoomIn(view: View){
        dataBinding.textViewQuestion.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.textViewQuestion.textSize
            ) + 1.5f
        )
        dataBinding.radioButton1.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton1.textSize
            ) + 1.5f
        )
        dataBinding.radioButton2.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton2.textSize
            ) + 1.5f
        )
        dataBinding.radioButton3.setTextSize(
            Utility.PXToSP(
                requireContext(),
                dataBinding.radioButton3.textSize
            ) + 1.5f
        )
        dataBinding.radioButton4.setTextSize(
            Utility.PXToSP(
                requireContext(),
                dataBinding.radioButton4.textSize
            ) + 1.5f
        )
        dataBinding.textViewDescription.setTextSize(
            Utility.PXToSP(
                requireContext(),
                dataBinding.textViewDescription.textSize
            ) + 1.5f
        )
    }

    /**
     * Reverse of zoomIn, taking 1.5 sp off the same six views on each tap.
     */
    fun zoomOut(view: View){
        dataBinding.textViewQuestion.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.textViewQuestion.textSize
            ) + -1.5f
        )
        dataBinding.radioButton1.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton1.textSize
            ) + -1.5f
        )
        dataBinding.radioButton2.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton2.textSize
            ) + -1.5f
        )
        dataBinding.radioButton3.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton3.textSize
            ) + -1.5f
        )
        dataBinding.radioButton4.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.radioButton4.textSize
            ) + -1.5f
        )
        dataBinding.textViewDescription.setTextSize(
            Utility.PXToSP(
                requireActivity(),
                dataBinding.textViewDescription.textSize
            ) + -1.5f
        )
    }

}
