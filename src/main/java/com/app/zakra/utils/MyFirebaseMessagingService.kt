/*
 * Turns Firebase Cloud Messaging data pushes into tappable system notifications. onMessageReceived
 * parses the "model" entry into a NotificationsDataModel with Gson and takes the "title" entry.
 * getIntent maps the model's type to the activity to open, and createNotification wraps that
 * intent in a PendingIntent and posts it. The lateinit fields are reassigned on every
 * createNotification call, so they only hold the last push's objects. onNewToken only logs.
 */
package com.app.zakra.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import com.app.zakra.PrivateRoomActivity
import com.app.zakra.R
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.NotificationActivity
import com.app.zakra.models.NotificationsDataModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Date
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var mNotificationManager: NotificationManager
    lateinit var notificationChannel: NotificationChannel
    lateinit var CHANNEL_ID: String
    lateinit var resultIntent: PendingIntent

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("tokenAPP", "new token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage?.data != null) {
            // The model value is parsed as JSON and written back to a string before Gson reads it,
            // so a value that is not valid JSON throws JSONException here.
            val modelJson = remoteMessage.data["model"]?.let { JSONObject(it).toString() }
            // A push without a model builds no notification.
            val notificationModel = Gson().fromJson(modelJson, NotificationsDataModel::class.java) ?: return
            // A missing title becomes the text "null" through toString on a null value, and so
            // does a null message.
            createNotification(remoteMessage.data["title"].toString(), notificationModel.message.toString(), getIntent(notificationModel))
        }
    }

    // Chooses the screen opened by the notification from its type
    private fun getIntent(notificationModel: NotificationsDataModel): Intent {
        // Each branch returns from inside apply, so this when is only a statement and every path
        // leaves the method there. For example, type 7 opens MainActivity with goto_check
        // "earning", and type 9 opens it with goto_check "help" but without from_push.
        when (notificationModel.type) {
            1, 7, 2 -> {
                Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("from_push", "1")
                    putExtra("goto_check", "earning")
                    return this
                }
            }
            9 -> {
                Intent(this, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("goto_check", "help")
                    return this
                }
            }
            4 -> {
                Intent(this, NotificationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("from_push", "1")
                    return this
                }
            }
            3, 5, 6, 8 -> {
                // Only a room_type of exactly 0 opens MainActivity, with no extras. A null or any
                // other room_type opens PrivateRoomActivity with room_id as "detail". For example,
                // type 5 with room_type 2 opens the private room.
                return if (notificationModel.room_type != null && notificationModel.room_type == 0) {
                    Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        return this
                    }
                } else {
                    Intent(this, PrivateRoomActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("detail", notificationModel.room_id )
                        putExtra("from_push", "1")
                        return this
                    }
                }
            }
            else -> {
                // Unlisted types such as 0 or 10 open MainActivity with no extras.
                Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    return this
                }
            }
        }
    }


    private fun createNotification( title: String, message: String, intent: Intent) {
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Every push uses the package name as its channel id, so all notifications share one
        // channel.
        CHANNEL_ID = applicationContext.packageName
        val importance = NotificationManager.IMPORTANCE_HIGH
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = NotificationChannel(CHANNEL_ID, "Channel One", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.WHITE
            notificationChannel.setShowBadge(true)
            notificationChannel.description = message
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        // Milliseconds are cut to an Int, which can be negative. It serves as both the
        // notification id and the PendingIntent request code, so pushes in different milliseconds
        // don't replace each other or overwrite each other's extras through FLAG_UPDATE_CURRENT.
        val notificationId = Date().time.toInt()

        // Apps targeting Android 12 or later must give every PendingIntent a mutability flag.
        resultIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = Notification.Builder(this@MyFirebaseMessagingService)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setOngoing(false)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setContentIntent(resultIntent)
        // The notificationChannel field is only assigned on Android 8.0 and later, so it is only
        // read under the same check. The channel is registered before notify because a
        // notification sent to an unregistered channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ID)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
        mNotificationManager.notify(notificationId, notificationBuilder.build())
    }
}
