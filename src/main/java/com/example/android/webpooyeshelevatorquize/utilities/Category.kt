/*
 * Declares five question categories, each built with a number from 1 to 5.
 */
package com.example.android.webpooyeshelevatorquize.utilities

enum class Category(id: Int) {
    MABHAS15(1),
    ST1603_1(2),
    ST1603_2(3),
    EMENI(4),
    ISIR13836_1(5)
}
