/*
 * Formats dates as strings in the device's default time zone. One overload parses a text date with
 * a given pattern, reading it as UTC, and reformats it with a second pattern. The other overload
 * formats an epoch-millisecond value. Each call builds its own SimpleDateFormat objects, so no
 * formatter state is shared between calls.
 */
package com.example.billboxit.Utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helper class for converting different time format
 */

object TimeUtility {

    fun convertDateFormat(
        inputDateFormat: String?,
        outputDateFormat: String?,
        inputDate: String?
    ): String {
        // Stays empty if parsing throws ParseException, so a caller gets "" for unparseable input.
        var outputDate = ""
        val df_input = SimpleDateFormat(
            inputDateFormat,
            Locale.ENGLISH
        )
        // The input is read as UTC, so an input of 10:00 becomes 15:30 when the default zone is
        // UTC+5:30.
        df_input.setTimeZone(TimeZone.getTimeZone("UTC"))
        val df_output: DateFormat = SimpleDateFormat(outputDateFormat)
        df_output.setTimeZone(TimeZone.getDefault())
        val myDate: Date
        try {
            myDate = df_input.parse(inputDate)
            outputDate = df_output.format(myDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputDate
    }

    fun convertDateFormat(outputDateFormat: String?, inputDate: Long?): String {
        var outputDate = ""
        val df_output: DateFormat = SimpleDateFormat(outputDateFormat)
        df_output.setTimeZone(TimeZone.getDefault())
        try {
            // A null inputDate throws NullPointerException here, and the ParseException catch does
            // not handle it.
            val timestamp = Date(inputDate!!)
            // The UTC calendar holds the same instant as timestamp, so only df_output's default
            // zone decides the time that is shown.
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal.setTimeInMillis(timestamp.getTime())
            outputDate= df_output.format(cal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputDate
    }
}
