/*
 * Fetches the user's notifications through AuthViewModel, shows them in a RecyclerView and routes
 * each tap by its type code. onCreate registers all LiveData observers before anything is
 * requested, and onResume asks for the list every time the screen returns. A type-101 tap sends
 * accept/reject. A 200 reply then deletes the tapped notification, and a 200 delete either opens
 * PrivateRoomActivity for the stored room or reloads the list. notificationId, roomId and
 * isAcceptedRequest carry state across these asynchronous steps and are set in the tap handler
 * before the first request.
 */
package com.app.zakra.homeSection.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.PrivateRoomActivity
import com.app.zakra.databinding.ActivityNotificationBinding
import com.app.zakra.homeSection.adapters.NotificationAdapter
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.gone
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel

class NotificationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationBinding
    /**
     * Lazy, so the dialog is created the first time the progress LiveData emits, whether it shows
     * or hides.
     */
    private val progressDialog by lazy { ProgressDialog(this) }
    private lateinit var authViewModel: AuthViewModel
    lateinit var notificationAdapter: NotificationAdapter
    /**
     * These three fields are written at tap time and read later in the acceptReject and
     * deleteNotification observers.
     */
    private var notificationId: String = ""
    private var roomId: String = ""
    private var isAcceptedRequest: Boolean = false
    /**
     * Holds the launching intent's from_push value; it stays empty when there is none. Only "1"
     * changes what back does.
     */
    private var fromPush = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before onResume, because getNotificationList uses the lateinit authViewModel
        // and its result needs an observer already attached.
        viewModelSetupAndResponse()

        // Only a non-null extra replaces the empty default.
        if (intent?.getStringExtra("from_push") != null)
            fromPush = intent?.getStringExtra("from_push").toString()

        // Registered as enabled, so it replaces the default back action. Like the back image, it
        // returns to MainActivity when opened from a push ("1") and otherwise just finishes.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fromPush == "1") {
                        startActivity(
                            Intent(
                                this@NotificationActivity,
                                MainActivity::class.java
                            )
                        )
                        finish()
                    } else {
                        finish()
                    }
                }
            })

        onClick()
    }

    override fun onResume() {
        super.onResume()
        // Refetching here refreshes the list after returning from EarningActivity or
        // PrivateRoomActivity.
        getNotificationList()
    }

    private fun getNotificationList() {
        authViewModel.getNotificationList()
    }

    private fun onClick() {
        binding.imgBackNotification.setOnClickListener {
            if (fromPush == "1") {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }

        authViewModel.progressDialogData().observe(this) { isShowProgress ->
            if (isShowProgress) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this) {
            // Only UNAUTHORIZED ends the session. Other error codes are not handled by this
            // observer.
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }


        authViewModel.onGetNotificationList().observe(this) { data ->
            data?.let {
                // Replies with any other code leave the list and the empty view as they were.
                if (it.code == 200) {
                    if (it.body.isNotEmpty()) {
                        // A fresh adapter is built for every successful reply, so onItemClick has
                        // to be attached again each time, as the next lines do.
                        notificationAdapter = NotificationAdapter(it.body)
                        binding.rvNotification.adapter = notificationAdapter
                        notificationAdapter.onItemClick = { type, detail, button ->
                            when (type) {
                                101 -> {
                                    notificationId = detail.id.toString()
                                    roomId = detail.room_id.toString()

                                    // Only button 1 sets this flag. For example, button 2 leaves
                                    // it false, so after the delete the list is reloaded instead
                                    // of opening a room.
                                    isAcceptedRequest = button == 1
                                    val map = hashMapOf<String, String>()
                                    map["room_id"] = detail.room_id.toString()
                                    map["acceptReject"] = button.toString()
                                    map["user_id"] = detail.user_id.toString()
                                    authViewModel.acceptReject(map)
                                }

                                // Type 1 only navigates and does not change the stored ids.
                                1 -> {
                                    startActivity(
                                        Intent(
                                            this,
                                            EarningActivity::class.java
                                        )
                                    )
                                }

                                3 -> {
                                    notificationId = detail.id.toString()
                                    roomId = detail.room_id.toString()

                                    val roomIntent =
                                        Intent(
                                            this@NotificationActivity,
                                            PrivateRoomActivity::class.java
                                        )
                                    // PrivateRoomActivity receives the room as an Int under
                                    // "detail", so room_id must be numeric text such as "42".
                                    roomIntent.putExtra("detail", roomId.toInt())
                                    startActivity(roomIntent)
                                }

                                // Type 4 does exactly what type 3 does.
                                4 -> {
                                    notificationId = detail.id.toString()
                                    roomId = detail.room_id.toString()

                                    val roomIntent =
                                        Intent(
                                            this@NotificationActivity,
                                            PrivateRoomActivity::class.java
                                        )
                                    roomIntent.putExtra("detail", roomId.toInt())
                                    startActivity(roomIntent)
                                }
                            }
                        }

                        // Visibility changes only in the non-empty case. An empty body shows the
                        // placeholder instead.
                        binding.noNotification.gone()
                        binding.rvNotification.visible()
                    } else {
                        binding.noNotification.visible()
                        binding.rvNotification.gone()
                    }

                }
            }
        }

        authViewModel.onAcceptReject().observe(this) { data ->
            data?.let {
                // The delete uses the notificationId stored by the most recent type-101 tap, not
                // anything in this reply.
                if (it.code == 200) {
                    val params: HashMap<String, String> = hashMapOf()
                    params["notificatinId"] = notificationId
                    authViewModel.deleteNotification(params)
                }
            }
        }


        authViewModel.onDeleteNotification().observe(this) { data ->
            data?.let {
                if (it.code == 200) {
                    // The room opened here is the roomId stored with that same tap.
                    if (isAcceptedRequest) {
                        startActivity(
                            Intent(
                                this@NotificationActivity,
                                PrivateRoomActivity::class.java
                            ).putExtra("detail", roomId.toInt())
                        )
                    } else {
                        // Reloading removes the deleted entry from the list shown.
                        getNotificationList()
                    }
                }
            }
        }

    }

}
