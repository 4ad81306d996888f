// Stand-in for the ReadMoreOption library (not served by any registry here): a long text is cut
// with a "read more" link that shows it whole, and "read less" cuts it again.
package com.devs.readmoreoption;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ReadMoreOption {
    private static final int TEXT_LENGTH = 100;

    ReadMoreOption() {
    }

    public void addReadMoreTo(final TextView textView, final String text) {
        if (text == null || text.length() <= TEXT_LENGTH) {
            textView.setText(text);
            return;
        }
        show(textView, text, false);
    }

    private void show(final TextView textView, final String text, final boolean whole) {
        String label = whole ? " read less" : "... read more";
        SpannableStringBuilder shown = new SpannableStringBuilder(whole ? text : text.substring(0, TEXT_LENGTH));
        int start = shown.length();
        shown.append(label);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                show(textView, text, !whole);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(shown, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public ReadMoreOption build() {
            return new ReadMoreOption();
        }
    }
}
