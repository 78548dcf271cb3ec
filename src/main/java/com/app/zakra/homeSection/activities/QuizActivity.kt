/*
 * Runs a timed quiz screen. A six-second countdown reveals the quiz and requests its questions.
 * Answers are then collected one question at a time and sent in a single submission. Every request
 * goes through AuthViewModel, and every result comes back through LiveData observers registered in
 * viewModelSetupAndResponse. Once the questions arrive, an admin first checks whether the room's
 * quiz was already played, while other users go straight to the buy-now call. Either success path
 * reveals the stopwatch and starts the three-minute quiz clock, and submitQuestions holds one
 * answer entry per question until submitQuiz serialises it.
 */
package com.app.zakra.homeSection.activities

import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityQuizBinding
import com.app.zakra.databinding.ExitQuizDialogBinding
import com.app.zakra.homeSection.adapters.QuizQuestionAdapter
import com.app.zakra.models.QuestionOptionKeyModel
import com.app.zakra.models.QuizQuestionOptionsResponseModel.Body
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class QuizActivity : AppCompatActivity(), QuizQuestionAdapter.CallBack {

    private lateinit var binding: ActivityQuizBinding
    private lateinit var authViewModel: AuthViewModel
    private val progressDialog by lazy { ProgressDialog(this) }

    /**
     * Set to "1" once the user confirms leaving in the exit dialog. It is sent as is_back and
     * decides whether the submit response closes the screen at once or after a success alert.
     */
    private var isBack = "0"
    /**
     * Index of the question on screen. It starts at 0, rises by one on each next press, and
     * setQuestionAdapter shows the question at this index.
     */
    private var count = 0
    lateinit var questionAdapter: QuizQuestionAdapter
    private val questionList = ArrayList<Body>()
    /**
     * Holds only the question on screen, because the adapter is rebuilt on a one-item list each
     * time.
     */
    private val questionListForSingleQuestion = ArrayList<Body>()

    /**
     * The pre-quiz countdown. timerQuiz is the three-minute quiz clock; it is built in onCreate
     * but started only by the buy-now or played-check response.
     */
    private var timer: CountDownTimer? = null
    private var timerQuiz: CountDownTimer? = null
    /**
     * Milliseconds of quiz time used, refreshed on every tick and sent with the submission.
     */
    private var elapsedTime: Long = 0

    /**
     * One entry per loaded question, in question order, with option "0" until clickItem records a
     * pick.
     */
    private val submitQuestions = ArrayList<QuestionOptionKeyModel>()
    // Set by a submit and cleared when a call fails, so the same answers are sent once.
    private var isSubmitted = false

    /**
     * Static fields the opening screen sets before launch. They outlive each instance, so every
     * launch relies on the caller setting them again. A from value of "1" selects room type 1 with
     * the subject id and a return to QuizInstructionsActivity; any other value uses room type 0
     * and MainActivity.
     */
    companion object {
        var isAdmin = false
        var roomId = ""
        var subjectId = ""
        var from = ""
    }

    /**
     * The last picked option; each next press resets it to empty.
     */
    private var optionId = "0"
    private var questionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("TAG", "onCreate: $roomId")

        // Observers are registered before the countdown starts, so the question request it sends
        // already has a listener.
        viewModelSetupAndResponse()
        setTimer()

        clicks()

        // 180000 ms with one-second ticks. For example, millisUntilFinished 125000 shows "02:05"
        // and sets elapsedTime to 55000.
        timerQuiz = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                elapsedTime = 180000 - millisUntilFinished
                val minutes = millisUntilFinished / 60000
                val seconds = (millisUntilFinished % 60000) / 1000

                binding.quizTime.text = String.format("%02d:%02d", minutes, seconds)

            }

            override fun onFinish() {
                // When time runs out, elapsed time is pinned to the full three minutes and the
                // answers are submitted as they stand. The isSubmitted guard stops a second send
                // if the user already submitted.
                elapsedTime = 180000
                binding.quizTime.text = "00:00"

                submitQuiz()
            }
        }

        //override on back pressed
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                openBackDialog()
            }
        })
    }

    /**
     * Asks for confirmation. Yes marks isBack and submits the current answers, so leaving still
     * sends a submission; No only closes the dialog.
     */
    private fun openBackDialog() {
        val dialog = Dialog(this)
        val dialogBinding = ExitQuizDialogBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialogBinding.tvYesLogout.setOnClickListener {
            dialog.dismiss()
            isBack = "1"
            submitQuiz()
        }
        dialogBinding.tvNoLogout.setOnClickListener {
            dialog.dismiss()
        }
    }

    // Short countdown before the quiz is shown and its questions are loaded
    private fun setTimer() {
        // 6000 ms with one-second ticks shows the remaining whole seconds.
        timer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.time.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.timeLayout.visibility = View.GONE
                binding.quizLayout.visibility = View.VISIBLE

                // Both branches send language "1" for a stored "en" and "2" for any other value,
                // including a missing one. They differ only in room_type and subject_id.
                val params = HashMap<String, String>()
                if (from == "1") {
                    val lang = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", MODE_PRIVATE).getString("lang", "")!!
                    params["language"] = if (lang == "en") "1" else "2"
                    params["room_type"] = "1"
                    params["subject_id"] = subjectId

                } else {
                    val lang = MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", MODE_PRIVATE).getString("lang", "")!!
                    params["language"] = if (lang == "en") "1" else "2"
                    params["room_type"] = "0"
                    params["subject_id"] = "0"
                }
                // The result arrives in the onQuizOption observer.
                authViewModel.getQuizQuestionWithOption(params)
            }
        }
        timer?.start()
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(this, Observer {
            // Any reported error clears the guard, so a failed submission can be sent again from
            // the button, the timer end or the exit dialog.
            isSubmitted = false
            Utils.showErrorAlert(this, it)
        })

        authViewModel.progressDialogData().observe(this, Observer { it ->
            if (it) progressDialog.show() else progressDialog.hide()
        })

        authViewModel.onShowErrorCode().observe(this) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        // Replaces the question list, shows the question at count and rebuilds submitQuestions
        // with an unanswered "0" for each question.
        authViewModel.onQuizOption().observe(this) {
            it?.let {
                if (it.code == 200) {
                    if (it.body != null) {
                        questionList.clear()
                        questionList.addAll(it.body!!)
                        setQuestionAdapter(questionList)
                        // A one-question quiz starts on its last question, so the button submits.
                        if (questionList.size == 1) binding.btnNextQuestion.text = getString(R.string.submit)

                        submitQuestions.clear()
                        for (i in questionList.indices) {
                            submitQuestions.add(QuestionOptionKeyModel(questionList[i].id.toString(), "0"))
                        }

                        // Admins first ask whether this room's quiz was played; other users go
                        // directly to buyNowApi.
                        if (isAdmin) checkIsQuizPlayedApi() else buyNowApi()

                    } else {
                        Utils.showErrorAlert(this, it.message!!)
                    }

                } else {
                    Utils.showErrorAlert(this, it.message!!)
                }
            }
        }

        // On success with a body, from "1" sets QuizInstructionsActivity.status to 1 and finishes,
        // while other values open MainActivity. With isBack "1" this happens at once; otherwise a
        // success alert shows for two seconds first. A null body or a non-200 code clears
        // isSubmitted so the user can retry.
        authViewModel.onSubmitDefaultQuiz().observe(this) {
            it?.let {
                if (it.code == 200) {
                    if (it.body != null) {

                        if (from == "1") {
                            if (isBack == "1") {
                                QuizInstructionsActivity.status = 1
                                finish()
                            } else {

                                Utils.showSuccessAlert(this, getString(R.string.quiz_submitted))
                                Handler().postDelayed({
                                    QuizInstructionsActivity.status = 1
                                    finish()
                                }, 2000)
                            }

                        } else {
                            if (isBack == "1") {
                                startActivity(Intent(this, MainActivity::class.java))
                                finish()

                            } else {

                                Utils.showSuccessAlert(this, getString(R.string.quiz_submitted))
                                Handler().postDelayed({
                                    startActivity(Intent(this, MainActivity::class.java))
                                    finish()
                                }, 2000)
                            }
                        }
                    } else {
                        isSubmitted = false
                        Utils.showErrorAlert(this, it.message!!)
                    }

                } else {
                    isSubmitted = false
                    Utils.showErrorAlert(this, it.message!!)
                }
            }
        }

        // The stopwatch, time and next button stay hidden until this success, which also starts
        // the quiz clock.
        authViewModel.onBuyNowResponseModel().observe(this) {
            it?.let {
                if (it.code == 200) {

                    binding.iconStopwatch.visible()
                    binding.quizTime.visible()
                    binding.btnNextQuestion.visible()

                    timerQuiz!!.start()

                } else {
                    Utils.showErrorAlert(this, it.message!!)
                }
            }
        }

        // An is_play of 1 routes to buyNowApi. Any other value, or a null one, starts the quiz
        // directly, just as a buy-now success does.
        authViewModel.onCheckIsQuizPlayedModel().observe(this) {
            it?.let {
                if (it.code == 200) {

                    if (it.body?.is_play != null) {
                        if (it.body?.is_play == 1) {
                            buyNowApi()

                        } else {
                            binding.iconStopwatch.visible()
                            binding.quizTime.visible()
                            binding.btnNextQuestion.visible()

                            timerQuiz!!.start()
                        }

                    } else {
                        binding.iconStopwatch.visible()
                        binding.quizTime.visible()
                        binding.btnNextQuestion.visible()

                        timerQuiz!!.start()
                    }

                } else {
                    Utils.showErrorAlert(this, it.message!!)
                }
            }
        }

    }

    private fun checkIsQuizPlayedApi() {
        // When offline, only an alert is shown, so the quiz clock never starts.
        if (Utils.internetAvailability(this)) {
            val params = HashMap<String, String>()
            params["room_id"] = roomId
            authViewModel.checkIsQuizPlayed(params)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }

    private fun buyNowApi() {
        if (Utils.internetAvailability(this)) {
            val params = HashMap<String, String>()
            params["room_type"] = if (from == "1") "1" else "0"
            authViewModel.buyNowApi(params)
        } else {
            Utils.showErrorAlert(this, getString(R.string.no_internet_connection))
        }
    }

    private fun clicks() = with(binding) {

        btnNextQuestion.setOnClickListener {
            // The button's label decides between submitting and advancing to the next question.
            if (btnNextQuestion.text.toString().trim() == resources?.getString(R.string.submit)) {
                submitQuiz()
            } else {
                // The press that brings up the last question (count equals size - 2) also switches
                // the label to submit.
                if (questionList.size - 2 == count) {
                    btnNextQuestion.text = getString(R.string.submit)
                }
                optionId = ""
                // Example with four questions: presses at count 0 and 1 only advance. The press at
                // count 2 switches the label and shows index 3, and the press after that submits.
                count++
                setQuestionAdapter(questionList)
            }

        }

        imgBackQuiz.setOnClickListener {
            openBackDialog()
        }
    }

    private fun submitQuiz() {
        // Drops repeat calls until an error observer clears the flag.
        if (isSubmitted) return
        isSubmitted = true
        Log.d("TAG", "submitQuiz: $submitQuestions")

        // Each entry becomes an object with question_id and options keys; unanswered questions
        // carry "0".
        val jsonArray = JSONArray()
        for (i in submitQuestions.indices) {
            val jsonObject = JSONObject()
            jsonObject.put("question_id", submitQuestions[i].question_id)
            jsonObject.put("options", submitQuestions[i].options)
            jsonArray.put(jsonObject)
        }

        val minutes = elapsedTime / 60000
        val seconds = (elapsedTime % 60000) / 1000

        val formattedTime = String.format("%02d:%02d", minutes, seconds)

        val params = HashMap<String, String>()
        // Both branches match except room_type. quiz_time is fixed at 180 seconds, the length of
        // timerQuiz.
        if (from == "1") {
            params["room_type"] = "1"
            params["room_id"] = roomId
            params["quiz_time"] = "180"
            params["time"] = convertMillisToTimeFormat(elapsedTime)
            params["quiz_id"] = ""
            params["is_back"] = isBack
            params["arr"] = jsonArray.toString()
        } else {
            params["room_type"] = "0"
            params["room_id"] = roomId
            params["quiz_time"] = "180"
            params["time"] = convertMillisToTimeFormat(elapsedTime)
            params["quiz_id"] = ""
            params["is_back"] = isBack
            params["arr"] = jsonArray.toString()
        }

        Log.d(TAG, "submitQuiz: $params")

        authViewModel.submitDefaultRoomQuiz(params)
    }

    // The timers end with the screen, so neither fires for a closed or recreated quiz.
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timerQuiz?.cancel()
    }

    /**
     * Example: 65250 ms gives 0 hours, 1 minute, 5 seconds and 250 ms, formatted as
     * "00:01:05:250".
     */
    private fun convertMillisToTimeFormat(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val milliseconds = millis % 1000

        return String.format("%02d:%02d:%02d:%03d", hours, minutes, seconds, milliseconds)
    }

    /**
     * Scans for the index equal to count and rebuilds the adapter on a one-item list holding that
     * question. When count equals the list size, no index matches and the previous question stays
     * shown.
     */
    private fun setQuestionAdapter(list: List<Body>) {
        if (count <= list.size) {
            for (i in list.indices) {
                Log.d("TAG", "setQuestionAdapter: $count")
                if (count == i) {

                    questionListForSingleQuestion.clear()
                    questionListForSingleQuestion.add(list[i])

                    questionAdapter = QuizQuestionAdapter(questionListForSingleQuestion, this)
                    binding.tvQuizQuestion.adapter = questionAdapter
                }
            }
        }
    }

    /**
     * Adapter callback for an option pick. A non-empty id is written into the first
     * submitQuestions entry whose question_id matches the question's id. An empty id leaves the
     * stored answer unchanged and only resets optionId to "0".
     */
    override fun clickItem(data: Body, optionId: String, position: Int) {
        if (optionId.isNotEmpty()) {
            this.optionId = optionId
            this.questionId = data.id.toString()

            for (i in submitQuestions.indices) {
                if (submitQuestions[i].question_id == data.id.toString()) {
                    submitQuestions[i].options = optionId
                    break
                }
            }
        } else this.optionId = "0"
    }
}
