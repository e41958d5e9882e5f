package com.example.android.webpooyeshelevatorquize.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.preference.PreferenceManager
import com.example.android.webpooyeshelevatorquize.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object Utility {

    fun getRegisterCodeFromPref(context: Context): String {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns the empty string when no register code has been stored under the key.
        return sharedPref.getString(context.getString(R.string.preference_register_key), "").toString()
    }

    /**
     * This method converts platform specific pixels to device scale-independent pixels
     * @param px value in pixels, which we need to transform in sp
     * @param context Context to get resources and device specific display metrics
     * @return A float value to represent sp equivalent to px value
     */
    fun PXToSP(context: Context, px: Float): Float {
        // Example: 48 px at a scaledDensity of 2.0 gives 24 sp.
        return px / context.resources.displayMetrics.scaledDensity
    }

    /**
     * This is a function to be in some cases, where we failed to retrieve the IMEI.
     *
     * @param context context
     * @return the device's android id, or "0" if it is not available
     */
    fun getIMEI(context: Context): String {
        val s =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or empty ANDROID_ID maps to "0", so callers always receive a non-empty string.
        return if (s.isNullOrEmpty()) "0" else s
    }

    /**
     * convert String To Int without exeption
     *
     * @param number any string
     * @return Integer
     */
    fun convertToInt(number: String): Int {
        val i: Int;
        // Blank, non-numeric or out-of-range text such as "3000000000" returns 0, which cannot be
        // told apart from a parsed "0".
        try {
            i = number.toInt()
        } catch (e: Exception) {
            return 0
        }
        return i
    }

    /**
     * convert String To boolean without exeption
     *
     * @param number any string
     * @return boolean
     */

    fun convertToBoolean(number: String): Boolean {
        val b: Boolean;
        try {
            // toBoolean() does not throw: only "true", in any letter case, gives true, and
            // everything else gives false.
            b = number.toBoolean()
        } catch (e: Exception) {
            return false
        }
        return b
    }

    /**
     * Check if internet is connected.
     *
     * @param context Context
     * @return true if device is connected to internet
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork and NetworkCapabilities need API 23; older devices fall back to the
        // NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular and Ethernet count, and any other transport reports false. The
            // check is for a transport, not whether it actually reaches the internet.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return true
                else -> return false
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            return when (activeNetworkInfo.type) {
                TYPE_WIFI -> true
                TYPE_MOBILE -> true
                TYPE_ETHERNET -> true
                else -> false
            }
        }
    }

    fun writeResponseBodyToDisk(
        context: Context,
        body: InputStream,
        fileName: String
    ): Boolean {
        try {
            val file =
                File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator, fileName.trim())

            Log.d("amin", file.absolutePath)
            // An already existing file is treated as written, and the unread body is closed
            if (file.exists()) {
                body.close()
                return true
            }
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                inputStream = body
                // false means overwrite rather than append. This is only reached when the file did
                // not exist.
                outputStream = FileOutputStream(file, false)
                while (true) {
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                // a partly written file would count as written on the next call
                file.delete()
                return false
            } finally {
                // body is closed here on success and failure alike, so the caller must not reuse
                // it.
                if (inputStream != null) {
                    inputStream.close()
                }
                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e: IOException) {
        }
        // An IOException thrown by close() in the finally block lands here and turns even a
        // completed copy into false.
        return false
    }

    fun generateSequentialNumbers(startNum: Int, endNum: Int): ArrayList<Int> {
        // endNum must be at least startNum - 1. A smaller value gives a negative capacity, and
        // ArrayList throws IllegalArgumentException.
        val sequentialNumbers = ArrayList<Int>(endNum-startNum+1)
        for (i in startNum..endNum) {
            sequentialNumbers.add(i)
        }
        // The result is descending: (3, 6) gives [6, 5, 4, 3].
        sequentialNumbers.sortDescending()
        return sequentialNumbers

    }


    fun sanitizeString(input: String): Array<String> {
        val stopWords = arrayListOf("و", "با", "که", "در", "باشد", "میباشد", "است", "هست", "گزینه", "کدام", "از", "می باشد", "صحیح", "نادرست", "درست", "به", "برای","یا", "میشود", "می شود","دارد","گیرد", "می گیرد","میگیرد","?","؟",".", "'", "", " ","میلیمتر","میلی متر")

        // The split is on single spaces only, so double spaces yield empty tokens, which the ""
        // stop word removes.
        val words = ArrayList(input.split(" "))
        // removeAll drops every exact match, but a token with punctuation attached stays.
        words.removeAll(stopWords)
        Log.d("amin", words.toString())
        // Input made only of stop words returns an empty array.
        return words.toTypedArray()
    }
}
