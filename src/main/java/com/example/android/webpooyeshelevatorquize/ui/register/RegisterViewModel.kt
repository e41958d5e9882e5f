/*
 * Defines a ViewModel with no state or behavior.
 */
package com.example.android.webpooyeshelevatorquize.ui.register

import androidx.lifecycle.ViewModel

class RegisterViewModel : ViewModel() {

}
