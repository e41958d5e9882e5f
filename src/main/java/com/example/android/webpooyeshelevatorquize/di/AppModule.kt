/*
 * Builds the client for the question server's API: a Retrofit instance on BASE_URL that turns JSON
 * into objects with Gson and implements the WebService interface.
 */
package com.example.android.webpooyeshelevatorquize.di

import android.os.Handler
import android.os.Looper
import com.example.android.webpooyeshelevatorquize.api.WebService
import com.example.android.webpooyeshelevatorquize.utilities.BASE_URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppModule {

    /**
     * The question server's API, with JSON read by Gson. Callbacks are posted to the main thread
     * (Retrofit does that by itself only when it finds itself on Dalvik).
     */
    fun provideModirfaniService(): WebService {
        // Each built service gets its own Handler, and every callback is queued on the main
        // looper, so it runs after the main thread's current work.
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainThread.post(it) }
            .build()
            .create(WebService::class.java)
    }
}
