package com.symetia.myworkplace.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.symetia.myworkplace.BuildConfig
import com.symetia.myworkplace.R
import com.symetia.myworkplace.ui.home.HomeActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // There are two types of messages data messages and notification messages. Data messages are handled
        // here in onMessageReceived whether the app is in the foreground or background. Notification messages
        // are only received here in onMessageReceived when the app is in the foreground. When the app is in the
        // background an automatically generated notification is displayed.
        // Messages containing both notification and data payloads are treated as notification messages.

        // TODO(developer): Handle FCM messages here.
        debugLog(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // The whole payload goes to the log, but only in builds with ENABLE_LOGGING set.
            debugLog(TAG, "Message data payload: ${remoteMessage.data}")
            // Longer work is handed off to WorkManager.
            scheduleJob()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            debugLog(TAG, "Message Notification Body: ${it.body}")
        }
    }

    /**
     * Called if the FCM registration token is updated. Note that this is also called when the
     * FCM registration token is initially generated.
     */
    override fun onNewToken(token: String) {
        // The token value itself stays out of the log; only the refresh event is recorded.
        debugLog(TAG, "Refreshed token received")

        sendRegistrationToServer(token)
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        // Each data message queues its own request under no unique name, so several messages give
        // several runs that are not merged.
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(this).beginWith(work).enqueue()
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private fun handleNow() {
        debugLog(TAG, "Short lived task is done.")
    }

    /**
     * Placeholder for sending the registration token to the app server; currently only logs.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String?) {
        // TODO: Implement this method to send token to your app server.
        debugLog(TAG, "sendRegistrationTokenToServer(<redacted>)")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already in the task, the activities above it are finished instead of
        // a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this intent fire once; after the first tap it is cancelled.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT)

        // The builder and the channel below must use this same id, or on Oreo and later the
        // notification has no channel to post to.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.desk_icon)
            .setContentTitle(getString(R.string.fcm_message))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset the importance the user chose,
            // so repeating this each time is allowed.
            val channel = NotificationChannel(channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // A fixed id of 0 means each new notification replaces the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * All lines from this service carry the "FIREBASE:" prefix, so they can be filtered together.
     */
    private fun debugLog(tag: String, message: String) {
        if(BuildConfig.ENABLE_LOGGING) {
            Log.d(tag, "FIREBASE: $message")
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
