/*
 * Receives Firebase Cloud Messaging messages and turns data payloads into a system notification
 * plus an app-wide broadcast. onMessageReceived requires a non-empty data map and a stored token.
 * It then hands the message to sendCallNotification, which reads the "title" and "body" entries,
 * passes them to createSingleNotification, and broadcasts an intent with action
 * "BillBagDeliveryApp". createSingleNotification builds the notification, registers a
 * high-importance channel on Android O and later, and posts it under a fixed ID. onNewToken only
 * logs the new token.
 */
package com.example.billboxit.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.example.billboxit.R
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Shows a notification for each incoming message with a data payload while a user token is
     * stored, then broadcasts it to the app.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(Companion.TAG, "From: ${remoteMessage.from}")

        // Only a message with a data payload, where the title and body come from, is shown.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(Companion.TAG, "Message data payload: " + remoteMessage.data)

            // Only show a notification when a user token is stored.
            if(SharedPrefsUtils.getStringPreference(this,Constants.TOKEN,"") != ""){
                sendCallNotification(remoteMessage)
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(Companion.TAG, "Message Notification Body: ${it.body}")
        }
    }

    /**
     * Called when the FCM registration token is created or updated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        // Builds a one-time request with no constraints that runs MyWorker once.
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
                .build()
        WorkManager.getInstance().beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Only logs the token; nothing is sent to a server.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    private fun sendCallNotification(notificationModel: RemoteMessage?) {
        // The !! throws NullPointerException for a null argument; onMessageReceived passes a
        // non-null message.
        val datBundle = notificationModel!!.data
        // A missing "body" or "title" key gives null, which is passed on unchanged to the
        // notification builder.
        val notificationMessage = datBundle["body"]
        val notificationTitle = datBundle["title"]

        // Channel ID "100001111" is fixed, so every notification goes through the same channel.
        createSingleNotification(notificationTitle, notificationMessage,
            "100001111"
        )

        // The intent names no component, so any receiver registered for action
        // "BillBagDeliveryApp" gets it, with extra "type" set to "fcm_notification".
        val notificationData = Intent().apply {
            action = "BillBagDeliveryApp"

            putExtra("type", "fcm_notification")
        }
        sendBroadcast(notificationData)
    }

    private  fun createSingleNotification(
        Title: String?,
        Message: String?,
        channelId: String
    ) {
        val defautSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val largeIcon: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        // NEW_TASK with CLEAR_TASK makes a tap start VolunteerHomePage in a fresh task, removing
        // activities already in that task.
        val intent = Intent(this, VolunteerHomePage::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, updating
        // it each time.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The single-argument Builder sets no channel; on O and later, setChannelId below supplies
        // it.
        val notification = NotificationCompat.Builder(this)
            .setContentTitle(Title)
            .setSmallIcon(R.mipmap.ic_stat_notification_important)
            .setContentText(Message)
            .setLargeIcon(largeIcon)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(500))
            .setContentIntent(pendingIntent)
            .setSound(defautSoundUri)
            .setContentText(Message)
            .setStyle(
                    NotificationCompat.BigTextStyle()
                            .bigText(Message)
                            .setBigContentTitle(Title)
            )
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; earlier versions use the sound and
        // vibration set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val AUDIO_ATTRIBUTES = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // The user-visible name of the channel.
            val name: CharSequence = "Billbag"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, name, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel.setSound(
                    defautSoundUri, AUDIO_ATTRIBUTES
            )
            // On O and later the channel's vibration pattern applies instead of the builder's
            // pattern of 500.
            notificationChannel.vibrationPattern = longArrayOf(0)
            assert(notificationManager != null)
            notification.setChannelId(channelId)
            // Creating a channel ID that already exists keeps that channel's earlier sound,
            // vibration and importance, so edits to these settings only affect a channel not yet
            // created.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        assert(notificationManager != null)
        try {
            // With the fixed ID 100, each new notification replaces the one still shown; any
            // RuntimeException from posting is caught and ignored.
            notificationManager.notify(100 /* ID of notification */, notification.build())
        }catch (e:RuntimeException){}
    }



}
