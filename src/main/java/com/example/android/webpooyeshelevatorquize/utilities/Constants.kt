package com.example.android.webpooyeshelevatorquize.utilities

const val NOT_IMPORTANT = 0
const val IMPORTANT = 1
const val QUIZ_START = 1
const val QUIZ_IMPORTANT = 2
const val QUIZ_REVIEW = 3
const val QUIZ_QUESTION_COUNT = 40 // Count of question in each Quiz
const val MIN_QUIZ_QUESTION_COUNT = 10
const val QUIZ_MIN_CORRECT_ANSWER_COUNT = 30
const val DATABASE_NAME = "modirfani-db"
/**
 * One day: 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
 */
const val UPDATE_CYCLE_MS = 86400000
const val Question_DATA_FILENAME = "questions.json"
/**
 * The question server. It points at this machine, where the stand-in server of stubs/ listens.
 */
const val BASE_URL = "http://localhost:18080/"
