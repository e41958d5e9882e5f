/*
 * Declares the Retrofit endpoints for licensed questions, the latest version record and named
 * files; each returns an unsent Call that the caller must execute or enqueue.
 */
package com.example.android.webpooyeshelevatorquize.api

import com.example.android.webpooyeshelevatorquize.data.Question
import com.example.android.webpooyeshelevatorquize.data.Version
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WebService {



    /**
     * The leading slash makes Retrofit resolve the path from the server root, ignoring any path in
     * the base URL.
     */
    @GET("/getquestions")
    fun getQuestions(@Query("device_id") imei: String, @Query("license") code: String): Call<List<Question>>
    @GET("/getlastversion")
    fun getlastversion(): Call<Version>
    @GET("/files/{name}")
    fun getFile(@Path("name") name: String): Call<ResponseBody>


}
