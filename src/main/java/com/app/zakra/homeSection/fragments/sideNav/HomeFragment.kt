/*
 * Shows the user's current room: its name, up to four member avatars and its live chat, with entry
 * points for the quiz, creating a private room and switching rooms. Server replies arrive through
 * AuthViewModel LiveData observers registered in onViewCreated, and chat traffic goes over the
 * shared SocketManager. onResume registers for socket events and requests room data; that reply
 * stores roomId and asks the socket for the chat list, whose reply fills the message list. The
 * quiz and create-room buttons both fetch the wallet balance first, and the shared `type` field
 * tells the wallet observer which of the two flows to continue.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.DialogCreatePrivateRoomBinding
import com.app.zakra.databinding.FragmentHomeBinding
import com.app.zakra.homeSection.activities.CreatePrivateChatroomActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.MembersActivity
import com.app.zakra.homeSection.activities.NotificationActivity
import com.app.zakra.homeSection.activities.PaymentWebViewActivity
import com.app.zakra.homeSection.activities.QuizActivity
import com.app.zakra.homeSection.activities.QuizInstructionsActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.homeSection.activities.WatchVideosActivity
import com.app.zakra.homeSection.adapters.AllRoomAdapter
import com.app.zakra.homeSection.adapters.HomeChatroomAdapter
import com.app.zakra.homeSection.adapters.HomeMessageAdapter
import com.app.zakra.models.AllRoomsResponseModel
import com.app.zakra.models.HomeRoomChatResponseModel
import com.app.zakra.models.HomeRoomDataResponse
import com.app.zakra.network.ErrorType
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class HomeFragment : Fragment(), SocketManager.SocketInterface {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Set just before each wallet request: 1 after a quiz tap, 2 after a create-room tap. It stays
     * 0 until the first tap. The wallet observer reads it to decide which threshold and which
     * screen apply.
     */
    private var type = 0
    /**
     * Overwritten by every successful wallet reply and only compared there, so it never holds a
     * value from an earlier request when a decision is made.
     */
    private var walletAmount = 0.0
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var chatroomAdapter: HomeChatroomAdapter
    /**
     * Handed to the chatroom adapter at creation. It is refilled from each room-data reply and may
     * hold the same user more than once until it is de-duplicated.
     */
    private var listMembers = ArrayList<HomeRoomDataResponse.Body.RoomMembersArr.User>()
    private lateinit var messageAdapter: HomeMessageAdapter
    /**
     * Handed to the message adapter at creation. It is cleared and refilled on every chat-list
     * socket event rather than appended to.
     */
    private var listRoomChat = ArrayList<HomeRoomChatResponseModel.GetChat>()
    private lateinit var authViewModel: AuthViewModel
    /**
     * Lazy, so requireContext() runs only on first use, when the fragment is already attached.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(requireContext())
    }
    private var allRoomsList = ArrayList<AllRoomsResponseModel.Body>()
    /**
     * Stays 0 until the first room-data reply. Chat requests, the quiz room id and the quiz
     * instructions extra all read it.
     */
    private var roomId = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back sends the app to the launcher instead of leaving this screen
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val startMain = Intent(Intent.ACTION_MAIN)
                    startMain.addCategory(Intent.CATEGORY_HOME)
                    startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(startMain)
                }
            },
        )
        // authViewModel is lateinit and is assigned in this call. It therefore has to run before
        // clicks() wires listeners that use it and before onResume calls hitGetRoomDataApi.
        viewModelSetupAndResponse()
        setChatroomAdapter()
        setMessageAdapter()
        clicks()
    }


    /**
     * The result arrives in the onGetWalletAmount observer, which branches on `type`.
     */
    private fun getWalletAmount() {
        authViewModel.getWalletAmount()
    }

    private fun getAllRooms() {
        authViewModel.getAllRooms()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unRegister in onStop, so socket events reach this fragment only between
        // resume and stop.
        SocketManager.getInstance().onRegister(this)
        // Room data is fetched again on every resume, and each reply in turn re-requests the chat
        // list.
        hitGetRoomDataApi()
    }

    private fun hitGetRoomDataApi() {
        // When offline, no request is made; the user only sees an alert.
        if (Utils.internetAvailability(requireContext())) {
            authViewModel.getHomeRoomData()
        } else {
            Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
        }
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this fragment, so every observer below watches the same ViewModel instance.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(requireActivity(), it)
        }

        authViewModel.progressDialogData().observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }
        // Only UNAUTHORIZED reacts here, by ending the session; other error codes are left to the
        // error observer.
        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this@HomeFragment)
            }
        }

        authViewModel.onGetHomeRoomData().observe(viewLifecycleOwner) { it ->
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        binding.textRoomName.text = it.body?.room_name
                        // roomId must be stored before getChatList(), because that method reads
                        // the field to build the socket request.
                        roomId = it.body!!.id!!
                        getChatList()
                        listMembers.clear()
                        // roomMembersArr is force-unwrapped, so a missing array throws. Null
                        // entries or entries without a user are skipped.
                        for (i in 0 until it.body!!.roomMembersArr!!.size) {
                            it.body!!.roomMembersArr?.get(i)?.user?.let { user -> listMembers.add(user) }

                        }
                        // Each member only once, by user id
                        val distinctMembers =
                            listMembers.distinctBy { it.id } as ArrayList<HomeRoomDataResponse.Body.RoomMembersArr.User>
                        // Quiz is enabled only with more than four distinct members. For example,
                        // 5 members gives the active background and a click listener; 4 gives the
                        // grey background and clears any listener from an earlier reply.
                        if (distinctMembers.size > 4) {
                            binding.itemHomeTakeQuiz.setBackgroundResource(R.drawable.home_option_bg)
                            clickQiz()
                        } else {
                            binding.itemHomeTakeQuiz.setBackgroundResource(R.drawable.un_selected_quiz)
                            binding.itemHomeTakeQuiz.setOnClickListener(null)
                        }
                        if (distinctMembers.isNotEmpty()) {
                            // At most the first four distinct members are shown. With 7 members,
                            // indexes 0 to 3 are loaded. An empty list skips loadData, so the
                            // adapter keeps its previous contents.
                            if (distinctMembers.size > 4) {
                                chatroomAdapter.loadData(distinctMembers.subList(0, 4))
                            } else {
                                chatroomAdapter.loadData(distinctMembers)
                            }
                        }
                        // Re-set on each reply, so See All always sends the latest de-duplicated
                        // list, wrapped in MyData as a Serializable extra.
                        binding.tvHomeSeeAll.setOnClickListener {
                            startActivity(
                                Intent(requireActivity(), MembersActivity::class.java).putExtra(
                                    "roomMembersList", MyData(distinctMembers)
                                )
                            )
                        }
                    } else {
                        Utils.showErrorAlert(requireActivity(), it.message!!)
                    }
                } else {
                    Utils.showErrorAlert(requireActivity(), it.message!!)
                }
            }
        }
        // A 200 reply replaces allRoomsList and opens the room picker. Other codes are ignored
        // without any message.
        authViewModel.onGetAllRooms().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        allRoomsList.clear()
                        allRoomsList.addAll(it.body!!)
                        openBottomSheet()
                    } else {
                        Utils.showErrorAlert(requireActivity(), it.message!!)
                    }
                }
            }
        }
        // A successful change re-requests room data, so the name, members and chat switch to the
        // new room.
        authViewModel.onChangeRooms().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        hitGetRoomDataApi()
                    } else {
                        Utils.showErrorAlert(requireActivity(), it.message!!)
                    }
                }
            }
        }

        authViewModel.onGetWalletAmount().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body != null) {
                        walletAmount = it.body?.add_money!!.toDouble()
                        // Quiz needs at least 2.5: a balance of 2.0 opens the pay dialog, and 2.5
                        // opens the instructions. Any other type, in practice 2, needs 3.0 to open
                        // private-room creation.
                        if (type == 1) {
                            if (walletAmount < 2.5) {
                                openDialog(1)
                            } else {
                                // Static fields on QuizActivity are set before launch, so the quiz
                                // starts as a non-admin with an empty source.
                                QuizActivity.from = ""
                                QuizActivity.isAdmin = false
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        QuizInstructionsActivity::class.java
                                    ).putExtra("roomId", roomId)
                                )
                            }
                        } else {
                            if (walletAmount < 3.0) {
                                openDialog(2)
                            } else {
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        CreatePrivateChatroomActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun clickQiz() {
        binding.itemHomeTakeQuiz.setOnClickListener {
            // roomId is copied into QuizActivity as a string at tap time, so it follows any room
            // change made before the tap.
            QuizActivity.roomId = roomId.toString()
            type = 1
            getWalletAmount()
        }
    }

    private fun clicks() {
        // The cast assumes the fragment is hosted by MainActivity and throws otherwise.
        binding.sideDrawerMenu.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }
        binding.imgHomeNotification.setOnClickListener {
            startActivity(Intent(requireActivity(), NotificationActivity::class.java))
        }
        binding.imgSendMessage.setOnClickListener {
            // Blank or whitespace-only input is ignored; otherwise the trimmed text is sent.
            if (binding.etHomeMessage.text.toString().trim().isNotEmpty()) {
                sendMessage()
            }
        }
        binding.imgHomeExchange.setOnClickListener {
            getAllRooms()
        }
        binding.itemHomeWatchVideos.setOnClickListener {
            startActivity(Intent(requireActivity(), WatchVideosActivity::class.java))
        }
        binding.itemHomeCreateRoom.setOnClickListener {
            type = 2
            getWalletAmount()
        }
    }


    override fun onStop() {
        super.onStop()
        SocketManager.getInstance().unRegister(this)
    }

    private fun openBottomSheet() {
        // A new BottomSheetDialog is built on every call and stored in the field, so dismiss
        // always targets the sheet currently shown.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.all_rooms_layout)
        val roomsRecyclerView =
            bottomSheetDialog.findViewById<RecyclerView>(R.id.selectChatRoomRecycler)

        roomsRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        val allRoomAdapter = AllRoomAdapter(allRoomsList)
        roomsRecyclerView?.adapter = allRoomAdapter
        allRoomAdapter.onItemClick = { _, room ->
            if (room.roomMembers != null && room.roomMembers.size == 5) {
                Utils.showErrorAlert(requireActivity(), getString(R.string.room_is_already_full))
                bottomSheetDialog.dismiss()
            } else {
                Log.d("TAG", "openBottomSheet: " + room.id)
                changeRoom(room.id.toString())
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.show()
    }

    private fun changeRoom(roomId: String) {
        // The server expects the room id as a string under the key room_id; the reply goes to the
        // onChangeRooms observer.
        val map = HashMap<String, String>()
        map["room_id"] = roomId
        authViewModel.changeRoom(map)
    }

    private fun openDialog(i: Int) {
        val binding = DialogCreatePrivateRoomBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Case 1 is the quiz; any other value is the private room. The shown prices match the
        // thresholds checked in the wallet observer.
        if (i == 1) {
            binding.price.text = "2.5"
            binding.tvDialogContent.text =
                context?.resources?.getString(R.string.you_need_to_pay_to_play_quiz)
        } else {
            binding.price.text = "3.0"
            binding.tvDialogContent.text =
                context?.resources?.getString(R.string.you_need_to_pay_for_n_create_private_room_in_app)
        }
        binding.tvTermsConditions.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    TermsConditionsActivity::class.java
                ).putExtra("screen_type", "1")
            )
        }
        // Buy Now clears the PaymentWebViewActivity flag and replaces the host's home_main_frame
        // with EarningsFragment, without adding to the back stack.
        binding.btnDialogBuyNow.setOnClickListener {
            dialog.dismiss()
            PaymentWebViewActivity.fromPrivateRooms = false
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.home_main_frame, EarningsFragment())
            fragmentTransaction.commit()
        }
        dialog.show()
    }

    private fun setChatroomAdapter() {
        chatroomAdapter = HomeChatroomAdapter(0, listMembers)
        binding.rvHomeChatRoom.adapter = chatroomAdapter
        // Member taps are given an empty handler, so they do nothing.
        chatroomAdapter.onItemClick = { }
    }

    private fun setMessageAdapter() {
        messageAdapter = HomeMessageAdapter(listRoomChat)
        binding.rvHomeMessage.adapter = messageAdapter
    }

    private fun getChatList() {
        val jsonObject = JSONObject()
        // USER_ID is read from prefs and parsed to Int. A missing or non-numeric value throws. The
        // reply comes back as get_chat_list_listener.
        jsonObject.put("user_id", MyApplication.prefs?.getString("USER_ID")!!.toInt())
        jsonObject.put("room_id", roomId)
        SocketManager.getInstance().sendDataToServer("get_chat_list", jsonObject)
    }

    private fun sendMessage() {
        val jsonObject = JSONObject()
        jsonObject.put("user_id", MyApplication.prefs?.getString("USER_ID")!!.toInt())
        jsonObject.put("room_id", roomId)
        jsonObject.put("messages", binding.etHomeMessage.text.toString().trim())
        jsonObject.put("msgType", 1)
        // The input is cleared before sending, using the text already captured in the JSON. The
        // server's send_message_listener reply triggers a full chat reload.
        binding.etHomeMessage.setText("")
        SocketManager.getInstance().sendDataToServer("send_message", jsonObject)
    }

    override fun onSocketCall(eventName: String, vararg args: Any?) {
        Log.e("onSocketCall", eventName)
        when (eventName) {
            "get_chat_list_listener" -> {
                // The first argument is wrapped in a JSONArray. Its first element is then parsed
                // with Gson into the chat model, and getChatList is force-unwrapped.
                val jsonArray = JSONArray(args[0])
                val model = Gson().fromJson(
                    jsonArray[0].toString(), HomeRoomChatResponseModel::class.java
                )
                listRoomChat.clear()
                listRoomChat.addAll(model.getChatList!!)
                // Scrolls to the last index of the refreshed list, for example index 9 for 10
                // messages, and then hands the list to the adapter.
                binding.rvHomeMessage.scrollToPosition(listRoomChat.size - 1)
                messageAdapter.loadData(listRoomChat)
            }

            "send_message_listener" -> {
                getChatList()
            }

        }
    }

    /**
     * Socket errors, connects and disconnects are received but not acted on. Events other than the
     * two chat events above fall through the when unchanged.
     */
    override fun onError(eventName: String, vararg args: Any?) {

    }

    override fun onSocketConnect(vararg args: Any?) {

    }

    override fun onSocketDisconnect(vararg args: Any?) {

    }

    /**
     * Wraps the member list so it can travel as a Serializable intent extra. Java serialization
     * then also requires every User in the list to be serializable.
     */
    data class MyData(var list: ArrayList<HomeRoomDataResponse.Body.RoomMembersArr.User>? = null) :
        Serializable


}
