/*
 * Provides the single navigation action from the register screen to home, which carries no
 * arguments.
 */
package com.example.android.webpooyeshelevatorquize.ui.register

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.android.webpooyeshelevatorquize.R

class RegisterFragmentDirections private constructor() {
    companion object {
        fun actionRegisterFragmentToNavHome() : NavDirections = ActionOnlyNavDirections(R.id.action_registerFragment_to_nav_home)
    }
}
