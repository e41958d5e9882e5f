/*
 * Builds one shared Room database for the questions and Category tables and exposes their DAOs.
 * getInstance creates it lazily. Only when the database file is first created does a one-off
 * SeedDatabaseWorker get queued through WorkManager. A schema version change with no migration
 * drops all stored data.
 */
package com.example.android.webpooyeshelevatorquize.data

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.example.android.webpooyeshelevatorquize.utilities.DATABASE_NAME
import com.example.android.webpooyeshelevatorquize.workers.SeedDatabaseWorker

@Database(entities = arrayOf(Question::class,Category::class), version = 6, exportSchema = true )
abstract class AppDatabase: RoomDatabase() {
    abstract fun questionDao():QuestionDao
    abstract fun categoryDao():CategoryDao
    companion object {
        /**
         * Volatile so a thread reading outside the lock sees an instance that another thread has
         * just set.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context:Context): AppDatabase {
            // The first null check skips locking once the database is built. The second check,
            // inside synchronized, stops two threads that both saw null from building it twice.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            Log.d("amin","database build")
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Log.d("amin","database oncreate")
                        // The worker runs after onCreate returns, so queries made just after
                        // creation may find the tables empty until seeding finishes.
                        val request = OneTimeWorkRequest.Builder(SeedDatabaseWorker::class.java).build()
                        WorkManager.getInstance(context).enqueue(request)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Log.d("amin","Database has been opened.")
                    }
                })
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
