/*
 * Declares an empty class that has no members or behavior yet.
 */
package com.example.android.webpooyeshelevatorquize.utilities

class Converters {
}
