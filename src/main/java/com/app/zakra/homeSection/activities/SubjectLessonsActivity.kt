/*
 * Shows the chapters of one subject and opens a lesson video when a chapter is tapped. onCreate
 * first attaches the AuthViewModel observers, then asks for the chapters of the "id" extra, so the
 * reply reaches an observer that is already listening. The chapter observer builds the list
 * adapter, and its click handler passes the chosen chapter's fields to LessonVideoActivity. The
 * view model's error, progress and error-code streams drive an alert, the progress dialog and
 * session expiry.
 */
package com.app.zakra.homeSection.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.databinding.ActivitySubjectLessonsBinding
import com.app.zakra.homeSection.adapters.SubjectLessonAdapter
import com.app.zakra.models.ChapterListingResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel

class SubjectLessonsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubjectLessonsBinding
    private lateinit var authViewModel: AuthViewModel
    private lateinit var subjectLessonAdapter: SubjectLessonAdapter
    /**
     * Built on first use, which is the first progress update from the view model.
     */
    private val progressDialog by lazy {
        ProgressDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectLessonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getChapterList, because authViewModel is lateinit and is only assigned
        // here.
        viewModelSetupAndResponse()
        getChapterList()
        clicks()
    }

    private fun getChapterList() {
        // A missing extra becomes the text "null" through toString, so the request still goes out.
        val subject_name = intent.getStringExtra("subject_name").toString()
        binding.tvVideosSubjectLessons.setText(subject_name)
        val id = intent.getStringExtra("id").toString()
        authViewModel.getChapterListing(id)
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.getError().observe(this) { errorMessage ->
            Utils.showErrorAlert(this, errorMessage)
        }

        authViewModel.progressDialogData().observe(this) {
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this) {
            if (it == ErrorType.UNAUTHORIZED) sessionExpire(this)
        }

        // A null reply is ignored. With code 200, a body fills the list. A missing body or any
        // other code shows the message, and message!! throws if it is null.
        authViewModel.onGetChapterListing().observe(this) {
            if (it != null) {
                if (it.code == 200) {
                    with(it.body) {
                        if (this != null) {
                            setAdapter(this)
                        } else {
                            Utils.showErrorAlert(this@SubjectLessonsActivity, it.message!!)
                        }
                    }
                } else {
                    Utils.showErrorAlert(this@SubjectLessonsActivity, it.message!!)
                }
            }
        }
    }

    private fun setAdapter(body: List<ChapterListingResponseModel.Body>) {
        subjectLessonAdapter = SubjectLessonAdapter(body)
        binding.rvSubjectLessonVideos.adapter = subjectLessonAdapter
        // The lambda gets a position in body. A repeated putExtra key replaces the earlier value,
        // so the extras carry duration and thumbnail rather than title.
        subjectLessonAdapter.onItemClick = {
            val id = body[it].id.toString()
            val videoLink = body[it].chp_video
            val title = body[it].title
            val paragraph = body[it].paragraph
            val duration = body[it].duration
            val thumbnail = body[it].thumbnail
            startActivity(Intent(this, LessonVideoActivity::class.java).putExtra("id", id)
                .putExtra("videoLink", videoLink)
                .putExtra("title", title)
                .putExtra("paragraph", paragraph)
                .putExtra("duration", title)
                .putExtra("duration", duration)
                .putExtra("thumbnail", title)
                .putExtra("thumbnail", thumbnail))
        }
    }

    private fun clicks() {
        // The back image closes this screen and returns to the previous one.
        binding.imgBackVideosSubjectLessons.setOnClickListener { finish() }
    }
}
