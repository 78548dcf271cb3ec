/*
 * Fetches the subject listing through AuthViewModel, shows it in a searchable RecyclerView and
 * opens SubjectLessonsActivity for a tapped subject. onCreate attaches the error, progress,
 * error-code and listing observers before it sends the request, so each result reaches a listener.
 * A successful response fills subjectList, the master copy. Every keystroke in the search field
 * filters that copy into a new list and builds a fresh adapter. Item clicks read from whichever
 * list that adapter was built with.
 */
package com.app.zakra.homeSection.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityWatchVideosBinding
import com.app.zakra.homeSection.adapters.WatchVideoAdapter
import com.app.zakra.models.SubjectListingResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class WatchVideosActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWatchVideosBinding
    private lateinit var authViewModel: AuthViewModel
    private lateinit var watchVideoAdapter: WatchVideoAdapter
    /**
     * Unfiltered subjects from the last successful response; search always filters from here,
     * never from the list the adapter currently shows.
     */
    private var subjectList = ArrayList<SubjectListingResponseModel.Body>()
    private val progressDialog by lazy { ProgressDialog(this@WatchVideosActivity) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModelSetupAndResponse()
        getSubjectList()
        search()
        clicks()

    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this@WatchVideosActivity).get(AuthViewModel::class.java)
        authViewModel.error.observe(this@WatchVideosActivity) {
            Utils.showErrorAlert(this@WatchVideosActivity, it)
        }

        authViewModel.progressDialogData().observe(this@WatchVideosActivity) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }

        // Only UNAUTHORIZED ends the session here; other error codes get no handling in this
        // observer.
        authViewModel.onShowErrorCode().observe(this) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onGetSubjectListing().observe(this@WatchVideosActivity) {
            if (it != null) {
                // A null response is ignored; only code 200 with a non-null body replaces the
                // list, and any other outcome shows the server message.
                if (it.code == 200) {
                    if (it.body != null) {
                        // Clearing before addAll makes a repeated response replace the list
                        // instead of appending duplicates.
                        subjectList.clear()
                        subjectList.addAll(it.body!!)
                        setAdapter(subjectList)
                    } else {
                        Utils.showErrorAlert(this@WatchVideosActivity, it.message!!)
                    }
                } else {
                    Utils.showErrorAlert(this@WatchVideosActivity, it.message!!)
                }
            }
        }
    }

    private fun getSubjectList() {
        val input: HashMap<String, String> = HashMap()
        val sharedPreferences = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", Context.MODE_PRIVATE)
        val language = sharedPreferences.getString("lang", "") as String
        // "en" maps to "1"; any other stored value, including the empty default when no language
        // was saved, maps to "2".
        input["language"] = if (language == "en") "1" else "2"
        authViewModel.getSubjectListing(input)
    }

    private fun setAdapter(body: List<SubjectListingResponseModel.Body>) {
        // An empty list only hides the RecyclerView and leaves the previous adapter attached, so
        // callers that want it shown again must set VISIBLE themselves.
        if (body.isNotEmpty()) {
            watchVideoAdapter = WatchVideoAdapter(body)
            binding.rvWatchVideo.adapter = watchVideoAdapter
            watchVideoAdapter.notifyDataSetChanged()
            // The position indexes into `body`, the list passed to this call, so during a search
            // position 0 is the first match, not the first subject; the ids are sent as strings
            // through templates.
            watchVideoAdapter.onItemClick = {
                startActivity(Intent(this@WatchVideosActivity, SubjectLessonsActivity::class.java).putExtra("id", "${body[it].id}").putExtra("subject_name", "${body[it].subject_name}"))
            }
        } else {
            binding.rvWatchVideo.visibility = View.GONE
        }
    }

    private fun clicks() {
        binding.imgBackWatchVideos.setOnClickListener {
            finish()
        }
    }

    private fun search() {
        binding.etSearchVideos.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                // With "Ma" typed, search is "ma" and "Maths" lowercases to "maths", so it
                // matches; an empty field matches every subject and restores the full list.
                val search: String = charSequence.toString().lowercase()
                val matchingSubjects = ArrayList<SubjectListingResponseModel.Body>()
                for (item in subjectList) {
                    if (item.subject_name!!.lowercase().contains(search) || item.subject_name!!.uppercase().contains(search)) {
                        matchingSubjects.add(item)
                    }
                }
                // Visibility is set here because setAdapter never re-shows a list it hid earlier.
                if (matchingSubjects.isNotEmpty()) {
                    binding.rvWatchVideo.visibility = View.VISIBLE
                    setAdapter(matchingSubjects)

                } else {
                    binding.rvWatchVideo.visibility = View.GONE

                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

}
