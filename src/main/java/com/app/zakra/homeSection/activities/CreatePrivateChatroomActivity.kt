/*
 * Collects an image, chatroom name, subject and description, then hands them to
 * AddParticipantsActivity to continue creating a private chatroom. onCreate registers the
 * view-model observers first and then requests the subject list. The listing observer rebuilds
 * subjectList with a hint row at index 0 and then builds the spinner. Spinner selection writes
 * subjectId, which the create button checks together with selectedImage and the two text fields
 * before starting the next screen.
 */
package com.app.zakra.homeSection.activities

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityCreatePrivateChatroomBinding
import com.app.zakra.models.SubjectListingResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.CustomSpinnerAdapter
import com.app.zakra.utils.ImagePickerActivityUtility
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide
import java.io.File

class CreatePrivateChatroomActivity : ImagePickerActivityUtility() {
    private lateinit var binding: ActivityCreatePrivateChatroomBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Built on first access, so no dialog exists until the progress LiveData first reports true.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }
    private var selectedImage: File? = null
    /**
     * An empty value means no real subject has been chosen; the create button refuses to continue
     * while it is empty.
     */
    private var subjectId: String = ""
    private var subjectList = arrayListOf<SubjectListingResponseModel.Body>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePrivateChatroomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getSubjectList, because that call uses the lateinit authViewModel
        // assigned here and would throw if it were not yet set.
        viewModelSetupAndResponse()

        clicks()
        getSubjectList()
    }

    private fun getSubjectList() {
        var params = HashMap<String, String>()
        val devicePreferences: SharedPreferences =
            MyApplication.getInstance()!!.applicationContext
                .getSharedPreferences("device_token", AppCompatActivity.MODE_PRIVATE)

        val lang = devicePreferences.getString("lang", "")
        // Only an exact "en" maps to "1"; any other stored value, or the empty default when the
        // key is missing, maps to "2".
        if (lang == "en") {
            params["language"] = "1"
        } else {
            params["language"] = "2"
        }

        authViewModel.getSubjectListing(params)
    }

    private fun setSpinner() {
        val spinner = binding.spinnerCreatePrivateChatroom
        // Positions line up with subjectList, so a spinner position indexes straight into it: with
        // three subjects from the server, position 0 is the hint and positions 1 to 3 are the
        // server's first three entries.
        val subjectNames = subjectList.map { it.subject_name }

        spinner.adapter = CustomSpinnerAdapter(
            this, android.R.layout.simple_spinner_item, subjectNames
        )

        // This offset is in pixels, so the drop-down's distance below the spinner changes with
        // screen density.
        binding.spinnerCreatePrivateChatroom.dropDownVerticalOffset = 100

        // Set an item selected listener
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The hint row is detected by its text. Choosing it leaves subjectId at whatever
                // it already holds.
                if (subjectList[position].subject_name != resources?.getString(R.string.select_subject)) {
                    subjectId = subjectList[position].id.toString()
                }
                // The first child is taken as the collapsed selection view and recoloured white on
                // every selection.
                val selectedTextView: TextView = parent!!.getChildAt(0) as TextView
                selectedTextView.setTextColor(
                    resources.getColor(R.color.white)
                )
            }

            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun clicks() {
        binding.apply {
            btnCreatePrivateRoom.setOnClickListener {
                // Checks run in a fixed order (image, name, subject, description), and only the
                // first failure is shown as an alert.
                if (selectedImage == null) {
                    val message = getString(R.string.please_select_image)
                    Utils.showErrorAlert(this@CreatePrivateChatroomActivity, message)
                } else if (etCrtPriChatroomName.text.toString().trim().isEmpty()) {
                    val message = getString(R.string.please_enter_chatroom_name)
                    Utils.showErrorAlert(this@CreatePrivateChatroomActivity, message)
                } else if (subjectId.isEmpty()) {
                    val message = getString(R.string.please_select_subject)
                    Utils.showErrorAlert(this@CreatePrivateChatroomActivity, message)
                } else if (description.text.toString().trim().isEmpty()) {
                    val message = getString(R.string.please_enter_description)
                    Utils.showErrorAlert(this@CreatePrivateChatroomActivity, message)
                } else {
                    // Name and description are checked after trimming but sent untrimmed, so "
                    // Math " passes and is forwarded with its spaces. The File goes through
                    // putExtra's Serializable overload.
                    startActivity(
                        Intent(
                            this@CreatePrivateChatroomActivity, AddParticipantsActivity::class.java
                        )
                            .putExtra("selectedImage", selectedImage)
                            .putExtra("subjectId", subjectId)
                            .putExtra("description", description.text.toString())
                            .putExtra("chatroomName", etCrtPriChatroomName.text.toString())
                            .putExtra("users_count", 1)
                    )
                }
            }

            impCreatePrivateChatroom.setOnClickListener {
                // Request code 0 is passed back as the code argument of selectedImage.
                getImage(this@CreatePrivateChatroomActivity, 0)
            }

            imgBackCreatePrivateChatroom.setOnClickListener {
                finish()
            }
        }

    }

    /**
     * A null or empty path is ignored, so any image already picked and its preview stay in place.
     */
    override fun selectedImage(imagePath: String?, code: Int?) {
        if (imagePath.isNullOrEmpty().not()) {
            selectedImage = File(imagePath)
            Glide.with(this).load(imagePath)
                .error(R.drawable.profile_placeholder)
                .into(binding.imgCreatePrivateChatroom)
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(this) {
            Utils.showErrorAlert(this@CreatePrivateChatroomActivity, it)
        }
        authViewModel.progressDialogData().observe(this) { isShowProgressDialog ->
            if (isShowProgressDialog) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }

        authViewModel.onShowErrorCode()
            .observe(this, androidx.lifecycle.Observer { errorType: ErrorType? ->
                when (errorType) {
                    // Only UNAUTHORIZED is handled here, by ending the session; other error types
                    // fall through without action.
                    ErrorType.UNAUTHORIZED -> sessionExpire(this)
                    else -> {}
                }
            })

        authViewModel.onGetSubjectListing()
            .observe(this, androidx.lifecycle.Observer {
                it?.let { response ->
                    when (response.code) {
                        200 -> {
                            if (response.body != null) {
                                // Clearing first means a repeated response replaces the list
                                // instead of adding a second hint and duplicate subjects.
                                subjectList.clear()
                                val hint = SubjectListingResponseModel.Body(
                                    subject_name = resources?.getString(R.string.select_subject)
                                )
                                subjectList.add(hint)
                                subjectList.addAll(response.body!!)
                                // The hint row has no id, so subjectId stays empty until a
                                // subject is picked.
                                subjectId = subjectList[0].id?.toString().orEmpty()
                                setSpinner()
                            } else {
                                Utils.showErrorAlert(this, response.message!!)
                            }
                        }

                        else -> {
                            // Any code other than 200 shows the server's message, which is assumed
                            // to be non-null.
                            Utils.showErrorAlert(this, response.message!!)
                        }
                    }

                }

            })
    }
}
