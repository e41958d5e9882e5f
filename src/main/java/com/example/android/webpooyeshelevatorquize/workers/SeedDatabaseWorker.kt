/*
 * Opens the bundled question asset, has Gson turn its JSON array into Question objects and writes
 * them all in one insertAll call on the question DAO. Any exception along the way is logged and
 * ends in Result.failure(), which WorkManager does not retry.
 */
package com.example.android.webpooyeshelevatorquize.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.android.webpooyeshelevatorquize.data.AppDatabase
import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.utilities.Question_DATA_FILENAME
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

/**
 * Fills the questions table on the database's first creation from the bundled question bank.
 */
class SeedDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = try {
        // The use blocks close the stream and the reader even when parsing or the insert throws.
        applicationContext.assets.open(Question_DATA_FILENAME).use { inputStream ->
            JsonReader(inputStream.reader()).use { jsonReader ->
                val questionType = object : TypeToken<List<Question>>() {}.type
                // The TypeToken keeps List<Question> intact at run time, which lets Gson build
                // Question elements rather than plain maps.
                val questions: List<Question> = Gson().fromJson(jsonReader, questionType)
                // An empty JSON array inserts nothing but still reports success.
                AppDatabase.getInstance(applicationContext).questionDao().insertAll(questions)
                Result.success()
            }
        }
    } catch (ex: Exception) {
        Log.e("amin", "Error seeding database", ex)
        Result.failure()
    }
}
