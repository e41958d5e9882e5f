/*
 * Keeps the quiz questions for the app: it downloads them from a web service, saves them through
 * the DAO, fetches each referenced image into the app's external pictures folder, and records
 * update details in the default shared preferences. The main path is updateDB: it puts the
 * supplied views into a busy state and enqueues the question request. On success it stores the
 * rows on an IO coroutine, starts one image download per image name, fetches the latest version
 * synchronously, writes the preferences and then updates the views on the main thread. The
 * remaining members pass queries straight to the DAO, and getInstance holds the single shared
 * instance.
 */
package com.example.android.webpooyeshelevatorquize.data

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.R
import com.example.android.webpooyeshelevatorquize.di.AppModule
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only getInstance can create this class, so every caller shares the same context and DAO.
 */
class QuestionRepository private constructor(
    val context: Context,
    private val questionDao: QuestionDao
) {
    /**
     * Log tag used by getFile when it reports download results.
     */
    val TAG = "amin"


    /**
     * Returns at once, and the result arrives in the callback. On a 2xx response the version is
     * stored under preference_new_update_version and sent as the "data" extra of a local broadcast
     * with the LAST_VERSION action, so a receiver must be registered with LocalBroadcastManager to
     * see it.
     */
    fun getLastVersion() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)

        // Each call builds its own AppModule and asks it for the service.
        val webService = AppModule()


        webService.provideModirfaniService().getlastversion().enqueue(object : Callback<Version> {
            override fun onResponse(call: Call<Version>, response: Response<Version>) {
                val statusCode: Int = response.code()
                //response.body() = get the object parsed or null if fails

                // or response.errorBody() = to get The response error if the status is not 2xx. If successful it returns null.

                val last_version = response.body()

                // The body is null when the status is not 2xx or parsing fails, so the version is
                // logged only when it is present.
                if (last_version != null) {
                    Log.d("amin", "last version inside getlastversion is: ${last_version.version_number}")
                }

                if (response.isSuccessful) {

                    // web service is available and server returns data

                    val editor = sharedPref.edit()
                    // With a null body the safe call yields null, and toString turns that into the
                    // text "null", which is what gets stored and broadcast.
                    editor.putString(
                        context.getString(R.string.preference_new_update_version),
                        last_version?.version_number.toString()
                    )
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a receiver of the broadcast already reads the new value.
                    editor.apply()

                    val intent = Intent()
                    intent.action = "com.example.android.webpooyeshelevatorquize.LAST_VERSION"
                    intent.putExtra("data", last_version?.version_number.toString())
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                } else {

                    // server error

                    Toast.makeText(
                        context,
                        "Server returned an error:" + statusCode,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Sorts the failure into a label shown as "type||code". A null cause prints as "null",
            // so a timeout with no cause shows "Timeout||null".
            override fun onFailure(call: Call<Version>, t: Throwable) {
                val errorCode: String
                val errorType: String
                when (t) {
                    is IOException -> {
                        errorCode = t.cause.toString()
                        errorType = "Timeout"
                    }


                    is IllegalStateException -> {
                        errorCode = t.cause.toString()

                        errorType = "ConversionError"
                    }

                    else -> {
                        // A null localized message also becomes the text "null".
                        errorCode = t.localizedMessage.toString()

                        errorType = "Other Error"
                    }
                }
                Log.d("amin", t.stackTraceToString())
                Toast.makeText(context, "$errorType||$errorCode", Toast.LENGTH_LONG).show()

            }
        })

    }


    /**
     * imei and code are sent with the request, and code is stored as the registration key once
     * questions arrive. version is used only if the later version call succeeds but returns no
     * number. Any of the four views may be null, and each null one is skipped.
     */
    fun updateDB(
        imei: String,
        code: String,
        version: Int,
        desc: View?,
        waitingText: View?,
        button: View?,
        spinner: View?
    ) {

        // Set inside the IO coroutine. It stays 0 when the version call fails or throws, and 0 is
        // then written to both version keys.
        var mVersion = 0

        val webService = AppModule()

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)


        // Busy state: the spinner and waiting text show, the button is disabled and the
        // description is hidden until the request ends.
        if (spinner != null) {
            spinner.visibility = View.VISIBLE
        }
        if (button != null) {
            button.isEnabled = false
        }
        if (waitingText != null) {
            waitingText.visibility = View.VISIBLE
        }
        if (desc != null) {
            desc.visibility = View.GONE
        }

        // Puts back every view changed above, so the user can try again.
        fun restoreViews() {
            // Called on an empty list, a non-2xx status and a network failure. It is not called on
            // success, which leaves the views in a finished state instead.
            spinner?.visibility = View.GONE
            waitingText?.visibility = View.GONE
            button?.isEnabled = true
            desc?.visibility = View.VISIBLE
        }


        // Callbacks from enqueue run after the request completes, and the toasts and view changes
        // below run inside them.
        webService.provideModirfaniService().getQuestions(imei, code).enqueue(object : Callback<List<Question>> {
            override fun onResponse(
                call: Call<List<Question>>,
                response: Response<List<Question>>
            ) {


                val statusCode: Int = response.code()
                //response.body() = get the object parsed or null if fails

                // or response.errorBody() = to get The response error if the status is not 2xx. If successful it returns null.

                val questions: List<Question>? = response.body()

                // isSuccessful means a 2xx status; an empty or null list is handled separately
                // below.
                if (response.isSuccessful) {

                    // web service is available and server returns data

                    if (questions != null && questions.isEmpty().not()) {
                        // The DAO insert and the blocking execute call run on the IO dispatcher so
                        // they stay off the main thread. GlobalScope keeps the work running even
                        // if the calling screen goes away.
                        GlobalScope.launch(Dispatchers.IO) {

                            // Rows are saved before any image is requested, so questions exist
                            // even if some downloads fail.
                            questionDao.insertOrUpdate(questions)


                            // getFile only enqueues each download. The images may still be
                            // arriving after the preferences are written and the success toast is
                            // shown.
                            for (question in questions) {
                                if (!question.question_image.isNullOrEmpty()) {
                                    getFile(question.question_image)
                                }

                                if (!question.description_image.isNullOrEmpty()) {
                                    getFile(question.description_image)
                                }
                            }


                            // execute blocks until the reply, which is allowed here only because
                            // this runs on the IO dispatcher. An IOException leaves mVersion at 0,
                            // and other exceptions are not caught.
                            try {
                                val response2 = webService
                                    .provideModirfaniService()
                                    .getlastversion()
                                    .execute()

                                if (response2.isSuccessful) {
                                    val last_version = response2.body()
                                    // For example, a server number of 12 gives 12. A successful
                                    // reply with no body falls back to the version argument.
                                    mVersion = last_version?.version_number ?: version
                                }
                            } catch (e: IOException) {
                            }




                            // Stores the update time as epoch milliseconds, the registration code,
                            // and the same version under both the current and new keys, so the two
                            // match right after an update.
                            val editor = sharedPref.edit()
                            editor.putString(
                                context.getString(R.string.preference_update_date_key),
                                Date().time.toString()
                            )
                            editor.putString(
                                context.getString(R.string.preference_register_key),
                                code
                            )
                            editor.putString(
                                context.getString(R.string.preference_current_update_version),
                                mVersion.toString()
                            )
                            editor.putString(
                                context.getString(R.string.preference_new_update_version),
                                mVersion.toString()
                            )

                            editor.apply()

                            // The views and the toast must be touched on the main thread.
                            withContext(Dispatchers.Main) {
                                // Main thread

                                if (spinner != null) {
                                    spinner.visibility = View.GONE
                                }
                                if (button != null) {

                                    // A Button is kept disabled and any other view is hidden, so
                                    // the user cannot start the request again after it succeeds.
                                    if (button is Button) {
                                        button.isEnabled = false
                                    } else {
                                        button.visibility = View.GONE
                                    }

                                }

                                if (waitingText != null) {
                                    waitingText.visibility = View.GONE
                                }

                                if (desc != null) {
                                    desc.visibility = View.GONE
                                }


                                Toast.makeText(
                                    context,
                                    context.getString(R.string.data_receive_success),
                                    Toast.LENGTH_LONG
                                ).show()

                            }

                        }


                    } else {
                        // Nothing to store: the views are put back so the user can try again.
                        Toast.makeText(context, context.getString(R.string.no_questions_received), Toast.LENGTH_LONG).show()
                        // Toast first, then the views come back so the user can retry.
                        restoreViews()
                    }

                } else {

                    // server error: the views are put back, as on failure, so the user can try again

                    Toast.makeText(
                        context,
                        "Server returned an error:" + statusCode,
                        Toast.LENGTH_LONG
                    ).show()
                    restoreViews()
                }

            }

            // Each failure is turned into a user-facing message: IOException and
            // IllegalStateException use string resources, and anything else uses the throwable's
            // own message.
            override fun onFailure(call: Call<List<Question>>, t: Throwable) {
                val errorCode: String = when (t) {
                    is IOException -> {
                        context.getString(R.string.timeout_error)
                    }

                    is IllegalStateException -> {
                        context.getString(R.string.conversion_error)
                    }

                    else -> {
                        t.localizedMessage.toString()

                    }
                }
                Log.d("amin", t.stackTraceToString())
                Toast.makeText(
                    context,
                    errorCode,
                    Toast.LENGTH_LONG
                ).show()


                // Same restore as for the empty-list and server-error cases.
                restoreViews()
            }
        })

    }

    /**
     * Fire-and-forget: the name is both the request key and the local file name, and the outcome
     * is only logged.
     */
    fun getFile(name: String) {

        val webService = AppModule()

        webService.provideModirfaniService().getFile(name)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {


                    if (response.isSuccessful) {
                        Log.d(TAG, "server contacted and has file")

                        // The result of the disk write is only logged and never returned to the
                        // caller.
                        val writtenToDisk = writeResponseBodyToDisk(response.body()!!, name)

                        Log.d(TAG, "file $name was a success? $writtenToDisk")
                    } else {
                        Log.d(TAG, "server contact failed")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(TAG, "error")
                }
            })
    }


    /**
     * Passes the lookup straight to the DAO with no change.
     */
    fun getQuestion(questionId: Int) = questionDao.getQuestion(questionId)

    /**
     * Returns the DAO's LiveData directly, so callers observe the count rather than read a single
     * value.
     */
    fun getCountQuestions(): LiveData<Int> {

        return questionDao.countAllQuestions()
    }


    /**
     * The suspend pass-throughs below must be called from a coroutine. Each overload that takes
     * quizNumber asks the DAO for the rows of that quiz only.
     */
    suspend fun getQuestions() = questionDao.getQuestions()

    suspend fun getCorrectQuestions() = questionDao.getCorrectQuestions()
    suspend fun getCorrectQuestions(quizNumber: Int) = questionDao.getCorrectQuestions(quizNumber)

    suspend fun getCountCorrectQuestions() = questionDao.getCountCorrectQuestions()
    suspend fun getCountCorrectQuestions(quizNumber: Int) =
        questionDao.getCountCorrectQuestions(quizNumber)

    suspend fun getWrongQuestions() = questionDao.getWrongQuestions()
    suspend fun getWrongQuestions(quizNumber: Int) = questionDao.getWrongQuestions(quizNumber)

    suspend fun getCountWrongQuestions() = questionDao.getCountWrongQuestions()
    suspend fun getCountWrongQuestions(quizNumber: Int) =
        questionDao.getCountWrongQuestions(quizNumber)

    suspend fun getCountQuizQuestions(quizNumber: Int) = questionDao.getCountQuizQuestions(quizNumber)


    suspend fun getNotAnsweredQuestions() = questionDao.getNotAnsweredQuestions()
    suspend fun getNotAnsweredQuestions(quizNumber: Int) = questionDao.getNotAnsweredQuestions(quizNumber)

    suspend fun getCountNotAnsweredQuestions() = questionDao.getCountNotAnsweredQuestions()
    suspend fun getCountNotAnsweredQuestions(quizNumber: Int) = questionDao.getCountNotAnsweredQuestions(quizNumber)


    /**
     * All three arguments go to the DAO unchanged; the selection happens there.
     */
    suspend fun getRandomRN(num: Int, includeWrongAnswers: Boolean, questionType: Int) =
        questionDao.getRandomRN(num, includeWrongAnswers, questionType)


    suspend fun getQuizQuestions(quizNumber: Int) = questionDao.getQuizQuestions(quizNumber)


    /**
     * The pattern array is handed to the DAO's search as given.
     */
    suspend fun searchQuery(pattern: Array<String>) = questionDao.getSearch(pattern)

    suspend fun getCountImportant() = questionDao.getCountImportant()
    suspend fun getImportantQuestions() = questionDao.getImportantQuestions()


    /**
     * A null from the DAO, such as when no quiz has been recorded, becomes 0.
     */
    suspend fun getLastQuizNumber() = questionDao.getLastQuizNumber() ?: 0

    suspend fun updateQuestion(questions: Question) {
        questionDao.updateQuestion(questions)
    }

    suspend fun updateQuestions(list: List<Question>) {
        questionDao.updateQuestions(list)
    }

    suspend fun resetQuestions() {
        questionDao.resetQuestions()
    }

    /**
     * Saves a downloaded body into the external pictures folder under the trimmed name. It returns
     * true if the file was written or already existed, and false if the path falls outside the
     * folder or a read, write or close fails.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, fileName: String): Boolean {

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var result = false
        // the file being written, removed again if the copy fails partway
        var partFile: File? = null

        // closing the streams may fail too; that also counts as a failed write
        try {
            try {
                val picturesDir = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        .toString() + File.separator
                )
                // The name is trimmed, so " a.png " and "a.png" map to the same file.
                val imageFile = File(picturesDir, fileName.trim())

                Log.d("amin", imageFile.absolutePath)

                // The canonical path must sit inside the pictures folder. For example, "../x.png"
                // resolves to the parent folder, so the method returns false and writes nothing.
                if (!imageFile.canonicalPath
                        .startsWith(picturesDir.canonicalPath + File.separator)
                ) {
                    result = false
                    return result
                }

                // An existing file counts as success and is never overwritten, so a changed image
                // with the same name is not fetched again.
                if (imageFile.exists()) {
                    result = true
                    return result
                }


                val fileReader = ByteArray(4096)

                inputStream = body.byteStream()
                outputStream = FileOutputStream(imageFile, false)
                // Recorded only after the output stream opens, so the catch deletes only a file
                // this call created.
                partFile = imageFile

                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
                result = true
            } catch (e: IOException) {
                // Removes the partly written file, so a later call does not mistake it for a
                // complete download.
                partFile?.delete()
                result = false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Reached when close itself throws; that also counts as a failed write.
            result = false
        }

        return result
    }

    companion object {

        // For Singleton instantiation
        @Volatile private var instance: QuestionRepository? = null

        fun getInstance(context: Context, questionDao: QuestionDao) =
            instance ?: synchronized(this) {
                instance ?: QuestionRepository(context,questionDao).also { instance = it }
            }
    }
}
