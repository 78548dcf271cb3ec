/*
 * Shows one private chat room, with its members loaded through AuthViewModel and its messages
 * loaded over the shared socket, and lets the user start a quiz only when the room has enough
 * members and the wallet holds enough money. onCreate reads the room id from the intent, then sets
 * up the click handlers, the message adapter and the LiveData observers. onResume registers this
 * activity with SocketManager, asks for the chat list over the socket and requests the member
 * list. A members response starts a wallet fetch, fills roomMembersArr and the header, and sets up
 * the quiz item. Socket events replace listRoomChat, and each send acknowledgement fetches the
 * whole chat list again.
 */
package com.app.zakra

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityPrivateRoomBinding
import com.app.zakra.databinding.DialogCreatePrivateRoomBinding
import com.app.zakra.homeSection.activities.AddParticipantsActivity
import com.app.zakra.homeSection.activities.EarningActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.MembersActivity
import com.app.zakra.homeSection.activities.PaymentWebViewActivity
import com.app.zakra.homeSection.activities.QuizActivity
import com.app.zakra.homeSection.activities.QuizInstructionsActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.homeSection.activities.WatchVideosActivity
import com.app.zakra.homeSection.adapters.HomeMessageAdapter
import com.app.zakra.homeSection.adapters.MembersAdapter
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.app.zakra.models.GetPrivateRoomMembersResponse.Body.RoomMember.User
import com.app.zakra.models.HomeRoomChatResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.gone
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements SocketManager.SocketInterface so that the socket singleton can deliver events here;
 * registration happens in onResume.
 */
class PrivateRoomActivity : AppCompatActivity(), SocketManager.SocketInterface {
    private lateinit var binding: ActivityPrivateRoomBinding
    private lateinit var membersAdapter: MembersAdapter
    private lateinit var messageAdapter: HomeMessageAdapter
    private lateinit var authViewModel: AuthViewModel
    /**
     * Stays 0.0 until the first wallet response arrives, so a quiz tap before then opens the
     * purchase dialog.
     */
    private var walletAmount = 0.0
    /**
     * The same list instance is given to messageAdapter and is refreshed in place with clear and
     * addAll.
     */
    private var listRoomChat = ArrayList<HomeRoomChatResponseModel.GetChat>()
    /**
     * Rebuilt by setData on each members response; its size decides whether the add button shows
     * and is sent to AddParticipantsActivity.
     */
    private var roomMembersArr = ArrayList<GetPrivateRoomMembersResponse.Body.RoomMember.User>()
    /**
     * Holds the numeric id as text; setData overwrites it with the server's room id.
     */
    private var roomId = ""
    private var roomOwnerId = ""
    private var subjectId = ""
    private val progressDialog by lazy { ProgressDialog(this) }
    private var fromPush = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getIntExtra returns 0 when "detail" is missing, so roomId becomes "0" and is never empty
        // when onResume checks it.
        intent?.let { roomId = it.getIntExtra("detail", 0).toString() }
        intent?.let { if (it.getStringExtra("from_push") != null) fromPush = it.getStringExtra("from_push").toString() }

        // The back gesture and the toolbar back icon follow the same rule: a screen opened from a
        // notification ("1") goes to MainActivity before it closes.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (fromPush == "1") {
                    startActivity(Intent(this@PrivateRoomActivity, MainActivity::class.java))
                    finish();
                } else {
                    finish()
                }
            }
        })
        // authViewModel is assigned here, before onResume first calls getPrivateRoomMembers.
        onClick()
        setMessageAdapter()
        viewModelSetupAndResponse()
    }

    companion object {
        /**
         * When true, the next non-null wallet response shows a success alert once and resets this
         * flag to false.
         */
        var isFromAddMoney = false
    }

    override fun onResume() {
        super.onResume()
        SocketManager.getInstance().onRegister(this);
        if (roomId.isNotEmpty()) {
            // The socket chat request is sent even when offline; only the members request is
            // guarded by the connectivity check.
            getChatList()
            if (Utils.internetAvailability(this)) {
                val params: HashMap<String, String> = HashMap()
                params["room_id"] = roomId
                authViewModel.getPrivateRoomMembers(params)
            } else {
                Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
            }
        }
    }

    private fun onClick() {
        binding.imgBackPrivateRoom.setOnClickListener {
            if (fromPush == "1") {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }
        binding.imgAdd.setOnClickListener {
            // The list is empty until a members response arrives, so the button does nothing
            // before then.
            if (roomMembersArr.isNotEmpty()) {
                startActivity(
                    Intent(this, AddParticipantsActivity::class.java)
                        .putExtra("room_id", roomId.toInt())
                        .putExtra("users_count", roomMembersArr.size)
                        .putExtra("list_room_members", MyRoomData(roomMembersArr))
                )
            }
        }
        binding.imgPvRoomSendMessage.setOnClickListener {
            // Input that is blank or only whitespace sends nothing.
            if (binding.etPvRoomMessage.text.toString().trim().isNotEmpty()) {
                sendMessage()
            }
        }
        binding.itemPvRoomWatchVideos.setOnClickListener {
            startActivity(Intent(this, WatchVideosActivity::class.java))
        }
    }

    /**
     * A value of 0 shows the price 2.0 and any other value shows 3.0; clickQiz passes 1, which
     * matches its wallet threshold of 3.
     */
    private fun openDialog(fromPrivateRooms: Int) {
        val binding = DialogCreatePrivateRoomBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        if (fromPrivateRooms == 0) {
            binding.price.text = "2.0"
        } else {
            binding.price.text = "3.0"
        }
        binding.tvTermsConditions.setOnClickListener {
            val intent = Intent(this, TermsConditionsActivity::class.java)
            intent.putExtra("screen_type", "1")
            startActivity(intent)
        }
        binding.btnDialogBuyNow.setOnClickListener {
            dialog.dismiss()
            // The room context is passed to later screens through static fields on
            // PaymentWebViewActivity, not through intent extras.
            PaymentWebViewActivity.fromPrivateRooms = false
            PaymentWebViewActivity.roomId = roomId.toString()
            startActivity(Intent(this, EarningActivity::class.java))
        }
        dialog.show()
    }

    private fun sendMessage() {
        val payload = JSONObject()
        // A missing USER_ID makes the !! throw, and a non-numeric value makes toInt throw; room_id
        // goes as a String here but as an Int in getChatList.
        payload.put("user_id", MyApplication.prefs?.getString("USER_ID")!!.toInt())
        payload.put("room_id", roomId)
        payload.put("messages", binding.etPvRoomMessage.text.toString().trim())
        payload.put("msgType", 1)
        // The field is cleared as soon as the payload is built; the message only shows up once
        // send_message_listener triggers a chat refresh.
        binding.etPvRoomMessage.setText("")
        SocketManager.getInstance()
            .sendDataToServer("send_message", payload)
    }

    private fun setMessageAdapter() {
        messageAdapter = HomeMessageAdapter(listRoomChat)
        binding.rvPvRoomMessage.adapter = messageAdapter
    }

    private fun setData(room: GetPrivateRoomMembersResponse.Body) {
        roomMembersArr.clear()
        for (index in room.room_members.indices) {
            roomMembersArr.add(room.room_members[index].user)
        }
        // The add button shows only while the room has fewer than five members: 4 shows it, 5
        // hides it.
        if (roomMembersArr.size < 5) {
            binding.imgAdd.visible()
        } else {
            binding.imgAdd.gone()
        }
        roomOwnerId = room.user_id.toString()
        roomId = room.id.toString()
        subjectId = room.subject_id.toString()
        binding.textPvRoomName.text = room.room_name
        // The header shows at most four members; with 6 members, subList(0, 4) gives a view of the
        // first four entries of roomMembersArr.
        membersAdapter = if (roomMembersArr.size > 4) {
            MembersAdapter(roomMembersArr.subList(0, 4))
        } else {
            MembersAdapter(roomMembersArr)
        }
        binding.rvPvRoomChatRoom.adapter = membersAdapter
    }

    private fun getChatList() {
        val payload = JSONObject()
        payload.put("user_id", MyApplication.prefs?.getString("USER_ID")!!.toInt())
        payload.put("room_id", roomId.toInt())
        SocketManager.getInstance()
            .sendDataToServer("get_chat_list", payload)
    }

    override fun onSocketConnect(vararg args: Any?) {
    }

    /**
     * Handles only the two listener events; any other event name is ignored.
     */
    override fun onSocketCall(eventName: String, vararg args: Any?) {
        when (eventName) {
            "get_chat_list_listener" -> {
                // The first socket argument is wrapped in a JSONArray, and Gson parses element 0
                // into HomeRoomChatResponseModel; a null getChatList makes the !! below throw.
                val jsonArray = JSONArray(args[0])
                val model = Gson().fromJson(
                    jsonArray.get(0).toString(), HomeRoomChatResponseModel::class.java
                )
                listRoomChat.clear()
                listRoomChat.addAll(model.getChatList!!)
                messageAdapter.loadData(listRoomChat)
                // Jumps to the newest message, which is the last item in the list.
                binding.rvPvRoomMessage.scrollToPosition(listRoomChat.size - 1)
            }
            "send_message_listener" -> {
                // Every send acknowledgement fetches the whole chat list again instead of
                // appending one message.
                getChatList()
            }
        }
    }

    override fun onSocketDisconnect(vararg args: Any?) {
    }

    override fun onError(errorEventName: String, vararg args: Any?) {
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        // handle all the errors
        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this, it)
        }
        //this is helpful to show loading when api actually hits
        authViewModel.progressDialogData().observe(this) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }
        authViewModel.onShowErrorCode().observe(this) { it ->
            if (it == ErrorType.UNAUTHORIZED) {
                // An UNAUTHORIZED error code ends the session through sessionExpire.
                sessionExpire(this)
            }
        }
        authViewModel.onGetPrivateRoomMembers().observe(this) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        // The wallet fetch runs on its own; the quiz check reads walletAmount when
                        // the item is tapped, so it uses the latest balance.
                        getWalletAmount()
                        setData(it.body!!)
                        // Unlike roomMembersArr, people keeps only non-null users, and its size
                        // alone decides the quiz state.
                        val people = ArrayList<User>()
                        for (index in it.body!!.room_members.indices) {
                            val member = it.body!!.room_members[index].user
                            if (member != null) {
                                people.add(member)
                            }
                        }
                        // With five or more users, the item gets the active background and a click
                        // listener; with four or fewer, only the background changes and no
                        // listener is set here.
                        if (people.size > 4) {
                            binding.itemPvRoomTakeQuiz.setBackgroundResource(R.drawable.home_option_bg)
                            clickQiz()
                        } else {
                            binding.itemPvRoomTakeQuiz.setBackgroundResource(R.drawable.un_selected_quiz)
                        }
                        // The full member list goes to MembersActivity, wrapped in the
                        // Serializable MyData.
                        binding.tvPvRoomSeeAll.setOnClickListener {
                            startActivity(
                                Intent(this, MembersActivity::class.java)
                                    .putExtra("roomMembersListPrivate", MyData(people))
                            )
                        }
                    } else {
                        Utils.showErrorAlert(this, it.message!!)
                    }
                }
            }
        }

        authViewModel.onGetWalletAmount().observe(this) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        // add_money is converted to a Double for the quiz threshold check in
                        // clickQiz.
                        walletAmount = it.body!!.add_money.toDouble()
                    }
                }
                // This runs for any non-null response, whatever its code, so the alert can show
                // even when the balance was not updated.
                if (isFromAddMoney) {
                    isFromAddMoney = false
                    Utils.showSuccessAlert(
                        this,
                        resources.getString(R.string.ammount_added_successfully_now_you_can_play_quiz)
                    )
                }
            }
        }
    }

    private fun clickQiz() {
        binding.itemPvRoomTakeQuiz.setOnClickListener {
            // A balance of 2.5 opens the dialog showing 3.0, while 3.0 or more starts the quiz
            // flow.
            if (walletAmount < 3) {
                openDialog(1)
            } else {
                // The quiz context is handed over through static fields on QuizActivity before
                // QuizInstructionsActivity opens.
                QuizActivity.roomId = "$roomId"
                QuizActivity.from = "1"
                QuizActivity.subjectId = subjectId
                // The user counts as admin only when the owner id equals the stored user id; if
                // prefs is null, the right side becomes the text "null".
                QuizActivity.isAdmin =
                    roomOwnerId == MyApplication.prefs?.getString("USER_ID").toString()
                startActivity(Intent(this, QuizInstructionsActivity::class.java))
            }
        }
    }

    private fun getWalletAmount() {
        authViewModel.getWalletAmount()
    }

    /**
     * A Serializable wrapper so the member list can travel as an intent extra to MembersActivity.
     */
    data class MyData(
        var list: ArrayList<User>? = null,
    ) : Serializable

    /**
     * The same kind of wrapper, used for the list sent to AddParticipantsActivity.
     */
    data class MyRoomData(
        var listRoomMembers: ArrayList<User>? = null,
    ) : Serializable
}
