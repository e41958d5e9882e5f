/*
 * Declares two private string keys for fragment arguments, visible within this file only.
 */
package com.example.android.webpooyeshelevatorquize.ui.home

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
