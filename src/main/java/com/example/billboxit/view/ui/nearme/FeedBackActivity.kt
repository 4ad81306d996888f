/*
 * Shows a feedback form that greets the stored user name. When submitted with text, it hands the
 * message to a mail app through a chooser and closes itself. The submit card's color tracks
 * whether the text box holds anything, while the click handler itself refuses empty text with a
 * toast.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.example.billboxit.R
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils

class FeedBackActivity : AppCompatActivity() {
    /**
     * Suppresses the locale warning raised by the toUpperCase call below, which passes no locale.
     */
    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activty)
        findViewById<ImageView>(R.id.back_image_view).setOnClickListener {
            finish()
        }
        // A missing preference falls back to an empty name, and trim drops surrounding spaces
        // before the first letter is picked.
        val name= SharedPrefsUtils.getStringPreference(this, Constants.USERNAME,"")?.trim()

        // Capitalize the first letter of the stored user name
        val firstLetterUpper:String?= name?.take(1)?.toUpperCase();
        // For a stored value of " abc ", trimming gives "abc", the first letter becomes "A" and
        // the rest is "bc", so the result is "Abc"; an empty name yields an empty string, so the
        // greeting starts with the comma.
        val nameEdited:String=firstLetterUpper+name?.drop(1)
        findViewById<TextView>(R.id.name_text_view).text= "$nameEdited , we love hearing you!"
        findViewById<CardView>(R.id.submit_card_view).setOnClickListener {
            // Only an empty box is refused; text made of spaces alone still counts as content.
            if(findViewById<EditText>(R.id.content_edit_text).text.toString().isNotEmpty())
            {
                val to = "feedback@mail.example"
                val subject = "Billbag Feedback"
                val content:String=""+findViewById<EditText>(R.id.content_edit_text).text.toString()
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail
                // addresses.
                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", to, null
                    )
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, content)
                startActivity(Intent.createChooser(intent, "Send email..."))
                // The activity closes right after launching the chooser, so leaving the mail app
                // does not return to the form.
                finish()
            }else{
                Toast.makeText(this,"Field cannot be empty",Toast.LENGTH_SHORT).show()
            }

        }
        findViewById<EditText>(R.id.content_edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Recolors the submit card on each edit: one color while text is present, the other
            // once the box is emptied.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().isNotEmpty())
                {
                    findViewById<CardView>(R.id.submit_card_view).setCardBackgroundColor(Color.parseColor("#ffbe00"))
                }else{
                    findViewById<CardView>(R.id.submit_card_view).setCardBackgroundColor(Color.parseColor("#c4c4c4"))
                }
            }

        })

    }
}
