/*
 * Lets the user pick members for a private room, either while creating a new room (roomId 0) or
 * for an existing room. onCreate registers the AuthViewModel observers before asking for the full
 * user list, then reads the intent extras. The user-list response removes current room members
 * from the candidates and shows them; the search box filters those candidates by name. Adapter
 * callbacks move users between userList and selectedUserList and keep usersCount plus the
 * selection at no more than 5. Saving either creates the room and then calls buy-now, passing the
 * create message through the message field, or adds participants to the existing room.
 */
package com.app.zakra.homeSection.activities

import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.PrivateRoomActivity
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityAddParticipantsBinding
import com.app.zakra.homeSection.adapters.AddParticipantsAdapter
import com.app.zakra.homeSection.adapters.AddedListParticipantsAdapter
import com.app.zakra.homeSection.adapters.WatchVideoAdapter
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.app.zakra.models.GetUserResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.getTextRequestBody
import com.app.zakra.utils.loadImage
import com.app.zakra.utils.prepareFilePart
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.google.gson.Gson
import okhttp3.RequestBody
import java.io.File
import java.util.Locale

class AddParticipantsActivity : AppCompatActivity(), AddParticipantsAdapter.CallBack,
    AddedListParticipantsAdapter.CallBack {

    private lateinit var binding: ActivityAddParticipantsBinding

    /**
     * Image file from the intent. Room creation dereferences it with !!, so it must be present
     * whenever roomId is 0.
     */
    var selectedImage: File? = null

    private lateinit var addParticipantsAdapter: AddParticipantsAdapter
    private lateinit var addedListParticipantsAdapter: AddedListParticipantsAdapter

    /**
     * Members the room already has, read from "users_count". Every limit check and counter uses
     * usersCount + selectedUserList.size against 5.
     */
    private var usersCount = 0

    private lateinit var authViewModel: AuthViewModel

    /**
     * 0 means create mode. Any other value is the id of an existing room that members are added
     * to.
     */
    private var roomId = 0

    private var watchVideoAdapter: WatchVideoAdapter? = null

    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Candidate users after existing members are removed. selectedUserList holds the same object
     * instances, so remove(data) finds them by equality.
     */
    private val userList = ArrayList<GetUserResponseModel.Body>()
    private val selectedUserList = ArrayList<GetUserResponseModel.Body>()

    /**
     * Holds the create-room success message until the buy-now response shows it. It is then reset
     * to "".
     */
    private var message: String? = ""

    private var myRoomData = PrivateRoomActivity.MyRoomData()

    /**
     * Existing room members. The user-list observer uses it to drop them from the candidates.
     */
    private val roomMembersArr = ArrayList<GetPrivateRoomMembersResponse.Body.RoomMember.User>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddParticipantsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        selectedImage = intent.getSerializableExtra("selectedImage") as File?


        viewModelSetupAndResponse()
        getUserList()
        clicks()
        search()

        binding.myPhoto.loadImage(MyApplication.prefs?.getString("USER_IMAGE").toString())

        intent?.apply {
            usersCount = this.getIntExtra("users_count", 0)
            // Shows the participants label with the current total, for example 3/5 when three
            // members already exist.
            binding.tvAddedUserCount.text =
                "${resources?.getString(R.string.participants)}: $usersCount/5"
        }

        if (intent?.getSerializableExtra("list_room_members") != null) {
            myRoomData = intent?.getSerializableExtra("list_room_members") as PrivateRoomActivity.MyRoomData
            // When the extra is present, listRoomMembers must be non-null because of the !!.
            roomMembersArr.addAll(myRoomData.listRoomMembers!!)

        }

        intent?.apply {
            // A missing or 0 "room_id" leaves roomId at 0, which keeps the screen in create mode.
            if (this.getIntExtra("room_id", 0) != 0) {
                roomId = intent.getIntExtra("room_id", 0)
            }
        }


        // Starts the selected-members list with the empty selection.
        setAddedParticipantAdapter(selectedUserList)

    }

    private fun search() {
        binding.etSearchParticipants.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Filters the whole userList on every change, so shortening or clearing the text
            // brings users back. An empty keyword matches every name because contains("") is true.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.toString().lowercase(Locale.ROOT)

                // Every candidate must have a non-null name, or the !! throws.
                val list = userList.filter { user ->
                    user.name!!.lowercase(Locale.ROOT).contains(keyword) ||
                            user.name!!.uppercase(Locale.ROOT).contains(keyword)
                }


                // With no match the list is hidden but keeps its previous adapter; the next
                // non-empty match replaces it.
                if (list.isNotEmpty()) {
                    binding.rvParticipants.visibility = View.VISIBLE
                    setAdapter(list)
                } else {
                    binding.rvParticipants.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun getUserList() {
        val param = HashMap<String, String>()
        // Empty keyword and room_id "0" request the unfiltered user list.
        param["keyword"] = ""
        param["room_id"] = "0"

        authViewModel.getUser(param)
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this) { Utils.showErrorAlert(this, it) }
        authViewModel.progressDialogData().observe(this) {
            if (it) progressDialog.show()
            else progressDialog.hide()
        }
        authViewModel.onShowErrorCode().observe(this) {
            // Only an UNAUTHORIZED error code ends the session; other codes are left to the error
            // observer.
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onGetUser().observe(this) {
            it?.let { getUserResponseModel ->
                if (getUserResponseModel.code == 200) {
                    if (getUserResponseModel.body != null) {
                        // New users are appended to any already in userList, not used to replace
                        // them.
                        userList.addAll(getUserResponseModel.body!!)

                        // Matches are collected first and removed afterwards, so userList is never
                        // changed while its indices are being walked. For example, candidate ids
                        // [1,2,3] with member ids [2] leave [1,3].
                        val membersToRemove = ArrayList<GetUserResponseModel.Body>()

                        // Drop users who are already members of the room
                        if (roomMembersArr.isNotEmpty()) {
                            for (userIndex in userList.indices) {
                                for (memberIndex in roomMembersArr.indices) {
                                    if (userList[userIndex].id == roomMembersArr[memberIndex].id) {
                                        membersToRemove.add(userList[userIndex])
                                    }

                                }
                            }

                            for (i in membersToRemove.indices) {
                                // remove uses equality and drops the first equal element for each
                                // entry.
                                userList.remove(membersToRemove[i])
                            }


                        }

                        setAdapter(userList)

                    } else {
                        // A 200 response with a null body shows the server message instead; that
                        // message must be non-null.
                        Utils.showErrorAlert(this@AddParticipantsActivity, getUserResponseModel.message!!)
                    }
                } else {
                    Utils.showErrorAlert(this@AddParticipantsActivity, getUserResponseModel.message!!)
                }

            }

        }

        // A successful room creation does not alert yet. It saves the message and starts buy-now,
        // and that message is shown only when buy-now succeeds.
        authViewModel.onCreatePrivateRoom().observe(this) {
            it?.let { model ->
                if (model.code == 200) {
                    if (model.body != null) {
                        message = model.message
                        buyNowApi()
                    }
                } else {
                    Utils.showErrorAlert(this@AddParticipantsActivity, model.message!!)
                }
            }
        }

        // After a successful add, the success alert is shown and the screen closes 1.5 s later.
        authViewModel.onAddParticipantsModel().observe(this) {
            it?.let { model ->
                if (model.code == 200) {
                    if (model.body != null) {
                        Utils.showSuccessAlert(this, model.message)
                        Handler().postDelayed({
                            finish()
                        }, 1500)

                    }
                } else {
                    Utils.showErrorAlert(this@AddParticipantsActivity, model.message!!)
                }
            }
        }

        authViewModel.onBuyNowResponseModel().observe(this) {
            it?.let { model ->
                if (model.code == 200) {
                    Utils.showSuccessAlert(this, message!!)
                    message = ""
                    Handler().postDelayed({
                        startActivity(
                            Intent(
                                this@AddParticipantsActivity,
                                MainActivity::class.java
                            ).putExtra("status", "1")
                        )
                        // Clears this task's activity stack so that MainActivity, opened with
                        // status "1", is left on top.
                        finishAffinity()
                    }, 1500)
                } else {
                    Utils.showErrorAlert(this@AddParticipantsActivity, model.message!!)
                }
            }
        }
    }

    /**
     * Builds a new adapter on every call. clickItem's loadData calls go to whichever instance was
     * created last.
     */
    private fun setAdapter(userList: List<GetUserResponseModel.Body>) {
        addParticipantsAdapter = AddParticipantsAdapter(userList, this)
        binding.rvParticipants.adapter = addParticipantsAdapter
    }

    private fun setAddedParticipantAdapter(selectedUserList: ArrayList<GetUserResponseModel.Body>) {
        addedListParticipantsAdapter = AddedListParticipantsAdapter(selectedUserList, this)
        binding.rvAddedListParticipants.adapter = addedListParticipantsAdapter
    }

    private fun clicks() {
        binding.imgBackAddParticipants.setOnClickListener {
            finish()
        }
        binding.btnSaveParticipants.setOnClickListener {
            if (roomId == 0) {
                // Create mode needs exactly 4 picked users; 3 or 5 show the error alert.
                if (selectedUserList.size != 4) {
                    Utils.showErrorAlert(this, getString(R.string.please_select_member))
                } else {
                    val map = HashMap<String, RequestBody>()
                    map["room_name"] =
                        intent.getStringExtra("chatroomName").toString().getTextRequestBody()
                    // Sends ids as comma-separated text, for example users 4, 7, 9 and 12 become
                    // "4,7,9,12".
                    map["members_id"] = selectedUserList.joinToString(
                            separator = ",",
                            transform = { it.id.toString() }).getTextRequestBody()

                    map["subject_id"] =
                        intent.getStringExtra("subjectId").toString().getTextRequestBody()
                    map["description"] =
                        intent.getStringExtra("description").toString().getTextRequestBody()

                    authViewModel.createPrivateRoom(map, prepareFilePart("image", selectedImage!!))
                }
            } else {

                // Existing-room mode needs the total to be exactly 5, so a room with 3 members
                // needs exactly 2 picks.
                if ((usersCount + selectedUserList.size) != 5) {
                    Utils.showErrorAlert(
                        this,
                        getString(R.string.you_can_only_add_total_5_members_in_a_room)
                    )
                } else {
                    val param = HashMap<String, String>()
                    param["room_id"] = roomId.toString()
                    // Unlike members_id, this parameter is a JSON array string.
                    param["membersArr"] = getUserIds()

                    Log.d(TAG, "clicks: $param")

                    authViewModel.addParticipants(param)
                }
            }
        }

    }

    /**
     * Gson turns the id list into a JSON array, for example [4,7] for two selected users.
     */
    private fun getUserIds(): String {
        val list = ArrayList<Int>()
        for (i in selectedUserList.indices) {
            list.add(selectedUserList[i].id)
        }
        val membersId = Gson().toJson(list)
        Log.d("hhhhhhhhhh", membersId)
        return membersId
    }

    /**
     * Status 0 adds the user to the selection; any other status removes them. Adding works only
     * while the total is below 5, so a room with 2 members accepts at most 3 picks. After each
     * change the candidate adapter is told whether the total has reached 5.
     */
    override fun clickItem(data: GetUserResponseModel.Body, status: Int) {
        if (status == 0) {
            if (usersCount + selectedUserList.size < 5) {
                selectedUserList.addAll(
                    listOf(
                        data
                    )
                )
                binding.tvAddedUserCount.text =
                    "${resources?.getString(R.string.participants)}: ${usersCount + selectedUserList.size}/5"
                setAddedParticipantAdapter(selectedUserList)

                if ((usersCount + selectedUserList.size) == 5) {
                    addParticipantsAdapter.loadData(true)
                } else {
                    addParticipantsAdapter.loadData(false)
                }
            } else {
                Utils.showErrorAlert(this, getString(R.string.you_can_only_add_total_5_members_in_a_room))
            }

        } else {
            selectedUserList.remove(data)
            binding.tvAddedUserCount.text =
                "${resources?.getString(R.string.participants)}: ${usersCount + selectedUserList.size}/5"
            setAddedParticipantAdapter(selectedUserList)

            if ((usersCount + selectedUserList.size) == 5) {
                addParticipantsAdapter.loadData(true)
            } else {
                addParticipantsAdapter.loadData(false)
            }

        }
    }

    /**
     * Clears isSelected on the matching candidate by id, because the selected entry may not be the
     * same object. It then rebuilds the candidate list from the full userList, so any active
     * search filter is no longer applied.
     */
    override fun removeUser(data: GetUserResponseModel.Body, position: Int) {
        selectedUserList.remove(data)
        setAddedParticipantAdapter(selectedUserList)

        for (i in userList.indices) {
            if (data.id == userList[i].id) {
                userList[i].isSelected = false
            }
        }
        binding.tvAddedUserCount.text =
            "${resources?.getString(R.string.participants)}: ${usersCount + selectedUserList.size}/5"
        setAdapter(userList)

    }

    /**
     * Sends room_type "1" only when the network is available; otherwise an alert is shown and no
     * call is made.
     */
    private fun buyNowApi() {
        if (Utils.internetAvailability(this)) {
            val param = HashMap<String, String>()
            param["room_type"] = "1"

            authViewModel.buyNowApi(param)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }
}
