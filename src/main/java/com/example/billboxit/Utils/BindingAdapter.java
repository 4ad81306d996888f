/*
 * Formats a date string for display: dateInput is parsed with inputFormat as UTC and rendered with
 * outputFormat in the device's default zone and locale. The TextView then shows prependText, a
 * space and that result.
 */
package com.example.billboxit.Utils;

import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class BindingAdapter {

    @androidx.databinding.BindingAdapter (value = {"inputFormat", "outputFormat", "dateInput", "prependText"})
    public static void convertDateFormat(TextView textView, String inputFormat, String outputForamt, String dateInput, String prependText) {
        DateFormat inputFormatter = new SimpleDateFormat(inputFormat,Locale.ENGLISH);
        inputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        DateFormat outputFormatter = new SimpleDateFormat(outputForamt);
        outputFormatter.setTimeZone(TimeZone.getDefault());
        try {
            textView.setText(String.format("%s %s", prependText, outputFormatter.format(inputFormatter.parse(dateInput))));
        } catch (ParseException e) {
            // A parse failure only prints the trace, and the TextView keeps whatever text it had.
            e.printStackTrace();
        }
    }
}
