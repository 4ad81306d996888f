/*
 * Binds each shop in a list to a data-bound row: a thumbnail image, a distance in kilometres from
 * the user location kept in shared preferences, and an open or closed label with a time.
 * onCreateViewHolder inflates the row, and onBindViewHolder does all the work on each bind,
 * reading the clock and the preferences afresh. The binding sets the row's view model, then loads
 * the first shop image through Glide and computes the distance through distance. It then picks the
 * branch for today's weekday, builds that day's opening and closing times as HH:mm:ss strings, and
 * passes them with the current time to isTimeBetweenTwoTime to choose the label.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.billboxit.R
import com.example.billboxit.databinding.SubCategoeryListItemBinding
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.model.ShopList
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * context serves both the Glide requests and the preference reads. mShopList is indexed on every
 * bind, so its size must not change without the adapter being notified, or the indexes can go out
 * of range.
 */
class SubCategoeryAdapter(private val context: Context, private val mShopList: List<ShopList>):RecyclerView.Adapter<SubCategoeryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // attaching here as well would fail when the row is added.
        val binding: SubCategoeryListItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sub_categoery_list_item, parent,false)
        return ViewHolder(binding)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.categoeryViewModel = mShopList[holder.adapterPosition]
        // executePendingBindings applies the view model to the views at once, so the row already
        // shows its data when it is measured rather than on a later frame.
        holder.binding.executePendingBindings()

        // shopImage!! throws if the list is null. An empty list skips the load, so the image view
        // keeps whatever it already showed. Only the first image is used. Its URL is built as
        // resizeUrl/path/150x150/fileName; for example, "r", "p" and "a.jpg" give
        // "r/p/150x150/a.jpg".
        if(mShopList[holder.adapterPosition].shopImage!!.isNotEmpty()) {
            // DiskCacheStrategy.ALL keeps both the downloaded data and the centre-cropped result
            // on disk, so a row that binds again can load without a new download.
            Glide.with(context)
                .load(
                    mShopList[position].shopImage!![0].resizeUrl + "/" +
                            mShopList[position].shopImage!![0].path + "/" + "150x150/" +
                            mShopList[position].shopImage!![0].fileName
                )
                .apply(
                    RequestOptions.placeholderOf(0)
                        .error(0)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                )
                .into(holder.binding.categoeryImageView)
        }

        // Throws if shopGeoLocation or coordinates is null. An empty list, or no stored user
        // location, leaves kmTextView unset.
        if(mShopList[position].shopGeoLocation?.coordinates!!.isNotEmpty() && SharedPrefsUtils.getStringPreference(context, Constants.latitude, "") != "") {
            val lat1 = mShopList[position].shopGeoLocation!!.coordinates!![0].trim().toDouble()
            val lon1 = mShopList[position].shopGeoLocation!!.coordinates!![1].trim().toDouble()
            val lat2 =
                SharedPrefsUtils.getStringPreference(context, Constants.latitude, "")!!.toDouble()
            val lon2 =
                SharedPrefsUtils.getStringPreference(context, Constants.longitude, "")!!.toDouble()

            val distanceCalculated = distance(lat1, lon1, lat2, lon2)
            val final = String.format(Locale.US, "%.2f", distanceCalculated)
            val finalDistance = final.toDouble()

            holder.binding.kmTextView.text = finalDistance.toString() + " Kms"
        }

        // Day names are formatted in English, such as "Mon", whatever the default locale, so one
        // of the day branches below runs.
        val simpleDateFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
        val date = Date()
        val day: String = simpleDateFormat.format(date)

        // Produces the zero-padded 24-hour form, in English digits, that isTimeBetweenTwoTime
        // requires.
        val currentTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

        // currentTime is read once here and shared by whichever day branch runs, so the time in
        // the comparison and the time on screen come from the same instant.
        val currentTime: String = currentTimeFormat.format(Date())

        // All seven day branches repeat the same steps and differ only in the timing field they
        // read, so any change to one of them has to be made in all seven.
        if(day.lowercase(Locale.getDefault()) == "mon") {
            // open and close are minutes of the day: divided by 60 they give the hour, and the
            // remainder the minute. For example, 570 gives 09:30:00. Throws if shopTiming, mon or
            // the value is null.
            val openTime = mShopList[position].shopTiming?.mon?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.mon?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            // cal keeps today's date and only its time fields are replaced. For example, an open
            // value of 570 sets hour 9 and minute 30.
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.mon?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            // The open time is turned back into a string because isTimeBetweenTwoTime takes its
            // three times as HH:mm:ss text and compares them as text as well as dates.
            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            // Calendar is lenient by default, so an hour of 24 rolls over to 00:00:00 the next
            // day. That makes close earlier than open, which is treated as closing after midnight,
            // or equal to an opening at 0, which is treated as open all day.
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.mon?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)

            // Because && short-circuits, a null enable only throws at the !! when the current time
            // is within hours; outside hours the closed branch runs without reading it.
            val isEnabled = mShopList[position].shopTiming?.mon?.enable

            // The open branch shows the closing time taken from cale, and the closed branch shows
            // today's opening time taken from cal. For example, a close value of 1050 gives "till
            // 05:30 PM". The "hh:mm aa" formats use the default locale, so the AM or PM marker
            // follows the device language.
            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                // The closed branch shows today's opening time even after the shop has closed for
                // the day, and also when enable is false.
                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Tuesday branch: it has the same steps, rules and exceptions as the Monday branch but
        // reads shopTiming.tue.
        if(day.lowercase(Locale.getDefault()) == "tue") {
            val openTime = mShopList[position].shopTiming?.tue?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.tue?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.tue?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.tue?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)

            val isEnabled = mShopList[position].shopTiming?.tue?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Wednesday branch: it reads shopTiming.wed, and a null wed, open or close throws just as
        // in the Monday branch.
        if(day.lowercase(Locale.getDefault()) == "wed") {

            val openTime = mShopList[position].shopTiming?.wed?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.wed?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.wed?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.wed?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)
            val isEnabled = mShopList[position].shopTiming?.wed?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Thursday branch: it reads shopTiming.thu, with the same lenient rollover when close is
        // 1440.
        if(day.lowercase(Locale.getDefault()) == "thu") {
            val openTime = mShopList[position].shopTiming?.thu?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.thu?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.thu?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.thu?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)
            val isEnabled = mShopList[position].shopTiming?.thu?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Friday branch: it reads shopTiming.fri, with open and close in minutes of the day.
        if(day.lowercase(Locale.getDefault()) == "fri") {
            val openTime = mShopList[position].shopTiming?.fri?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.fri?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.fri?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.fri?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)
            val isEnabled = mShopList[position].shopTiming?.fri?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Saturday branch: it reads shopTiming.sat.
        if(day.lowercase(Locale.getDefault()) == "sat") {
            val openTime = mShopList[position].shopTiming?.sat?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.sat?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.sat?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.sat?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)
            val isEnabled = mShopList[position].shopTiming?.sat?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }

        // Sunday branch: it reads shopTiming.sun, and it is the last check, so on any other day
        // string no label is touched.
        if(day.lowercase(Locale.getDefault()) == "sun") {
            val openTime = mShopList[position].shopTiming?.sun?.open!! / 60
            val closeTime = mShopList[position].shopTiming?.sun?.close!! / 60

            val date = Date()
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, openTime.toInt())
            cal.set(Calendar.MINUTE, mShopList[position].shopTiming?.sun?.open!! % 60)
            cal.set(Calendar.SECOND, 0)

            val myOpenTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cal.time)

            val cale: Calendar = Calendar.getInstance()
            cale.time = Date()
            cale.set(Calendar.HOUR_OF_DAY, closeTime.toInt())
            cale.set(Calendar.MINUTE, mShopList[position].shopTiming?.sun?.close!! % 60)
            cale.set(Calendar.SECOND, 0)

            val myCloseTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(cale.time)

            val isWithinHours = isTimeBetweenTwoTime(myOpenTime, myCloseTime, currentTime)
            val isEnabled = mShopList[position].shopTiming?.sun?.enable

            if(isWithinHours && isEnabled!!) {
                holder.binding.isOpen.visibility = View.VISIBLE

                holder.binding.isClose.visibility = View.GONE

                val time: String = SimpleDateFormat("hh:mm aa").format(cale.time)

                holder.binding.tillTime.text = "till $time"

            } else {
                holder.binding.isOpen.visibility = View.GONE

                holder.binding.isClose.visibility = View.VISIBLE

                val time: String = SimpleDateFormat("hh:mm aa").format(cal.time)

                holder.binding.tillTime.text = "open $time"
            }
        }
    }

    override fun getItemCount(): Int {
        // Returns the full list size; no rows are filtered or added.
        return mShopList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView never gives a holder from one
        // position to another. As a result, onCreateViewHolder runs for each position the first
        // time it appears, and a kmTextView left unset is not stale from another shop.
        return position
    }

    /**
     * The holder keeps the generated binding so onBindViewHolder reaches every view through it
     * without lookups.
     */
    class ViewHolder(val binding: SubCategoeryListItemBinding):RecyclerView.ViewHolder(binding.root)

    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        /**
         * distanceBetween writes its answer into this array; the first element holds the distance
         * in metres.
         */
        val results = FloatArray(1)

        /**
         * The result is an ellipsoid distance in metres; dividing by 1000 gives kilometres, so
         * 2500 m becomes 2.5.
         */
        Location.distanceBetween(
            lat1,
            lon1,
            lat2,
            lon2,
            results
        )
        // return in km
        return results[0].toDouble() / 1000
    }

    /**
     * Returns true when currentTime lies in the range from initialTime (included) to finalTime
     * (excluded). For example, with 09:00:00 to 17:00:00, a time of 09:00:00 is true and 17:00:00
     * is false. Equal start and end give true at any time (open all day).
     */
    private fun isTimeBetweenTwoTime(
        initialTime: String,
        finalTime: String,
        currentTime: String
    ): Boolean {

        // The pattern accepts only two-digit fields from 00:00:00 to 23:59:59. Any other form,
        // such as "9:30:00", falls through to return false.
        val reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"

        if (initialTime.matches(reg.toRegex()) && finalTime.matches(reg.toRegex()) && currentTime.matches(
                reg.toRegex()
            )
        ) {
            var valid = false

            val initialCalendar: Calendar = Calendar.getInstance()
            val initialDate: Date? = try {
                // Parsing the text alone gives a Date on 1 January 1970 in the default time zone.
                // All three calendars therefore share one date and differ only by time of day.
                // After the regex match, parsing should succeed; if it failed, the null would make
                // the !! throw.
                SimpleDateFormat("HH:mm:ss").parse(initialTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            initialCalendar.time = initialDate!!

            val nowCalendar: Calendar = Calendar.getInstance()

            val nowDate: Date? = try {
                SimpleDateFormat("HH:mm:ss").parse(currentTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            nowCalendar.time = nowDate!!

            val finalCalendar: Calendar = Calendar.getInstance()
            val finalDate: Date? = try {
                SimpleDateFormat("HH:mm:ss").parse(finalTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            finalCalendar.time = finalDate!!

            // closing time past midnight (or equal to opening: all day): shift end to the next
            // day, and now too when it is past midnight, before the opening
            if (finalTime.compareTo(initialTime) <= 0) {
                finalCalendar.add(Calendar.DATE, 1)
                // Example: open 18:00:00 and close 02:00:00 move the end to 02:00 the next day. A
                // now of 01:00:00 is before the opening, so it also moves to the next day and lies
                // in range, giving true. A now of 10:00:00 stays on the first day, before 18:00,
                // so the result is false.
                if (currentTime.compareTo(initialTime) < 0) nowCalendar.add(Calendar.DATE, 1)
            }

            val actualTime: Date? = nowCalendar.time
            // The start is included through the equality check, and the end is excluded by before.
            if ((actualTime!!.after(initialCalendar.time) ||
                        actualTime.compareTo(initialCalendar.time) == 0
                        ) && actualTime.before(finalCalendar.time)
            ) {
                valid = true
            }
            return valid
        }
        return false
    }
}
