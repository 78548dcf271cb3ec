/*
 * Shows the leaderboard for one quiz: the quiz model arrives as an intent extra, and its id is
 * sent through AuthViewModel every time the screen resumes. Observers registered in onCreate
 * handle errors, the progress dialog, session expiry and the leaderboard result. A successful
 * result with at least five entries fills three podium slots with name, percentage and avatar, and
 * hands the fourth and fifth to a RecyclerView adapter. Shorter or empty results show the no-data
 * layout instead. Setup must come before the first request, because getLeaderBoards uses the
 * lateinit view model.
 */
package com.app.zakra.homeSection.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ActivityLeaderBoardsBinding
import com.app.zakra.homeSection.adapters.LeaderBoardPositionAdapter
import com.app.zakra.models.LeaderBoardResponseModel
import com.app.zakra.models.QuizListingResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.gone
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel
import com.bumptech.glide.Glide
import java.text.DecimalFormat

class LeaderBoardsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLeaderBoardsBinding
    private lateinit var authViewModel: AuthViewModel
    private lateinit var adapter: LeaderBoardPositionAdapter
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(this@LeaderBoardsActivity) }

    /**
     * If the intent carries no "data_model" extra, this default Body stays in place and its id is
     * what getLeaderBoards sends.
     */
    private var dataModel: QuizListingResponseModel.Body = QuizListingResponseModel.Body()
    /**
     * Holds the latest full response; it is cleared and refilled on each successful result of five
     * or more entries.
     */
    private var listLeaderBoards: ArrayList<LeaderBoardResponseModel.Body> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderBoardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /*getData from previous activity*/
        intent?.getSerializableExtra("data_model")?.let {
            // The extra must be a QuizListingResponseModel.Body, since this cast throws for any
            // other type.
            dataModel = it as QuizListingResponseModel.Body /*data model*/
        }


        binding.imgBackLeaderboard.setOnClickListener {
            finish()
        }

        // Observers are attached here, so they exist before onResume fires the first request.
        viewModelSetupAndResponse()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the ranking current when the user comes back to this
        // screen.
        getLeaderBoards()
    }


    private fun getLeaderBoards() {
        // Without a connection no request is made, so the observers receive nothing new and the
        // previous layout stays.
        if (Utils.internetAvailability(this)) {
            val param = HashMap<String, String>()
            param["id"] = dataModel.id.toString()
            authViewModel.leaderBoard(param)
        } else {
            Utils.showErrorAlert(this@LeaderBoardsActivity, getString(R.string.no_internet_connection))
        }
    }

    private fun viewModelSetupAndResponse() {

        authViewModel = ViewModelProvider(this@LeaderBoardsActivity)[AuthViewModel::class.java]

        authViewModel.error.observe(this@LeaderBoardsActivity) {
            Utils.showErrorAlert(this@LeaderBoardsActivity, it)
        }

        authViewModel.progressDialogData().observe(this@LeaderBoardsActivity) {
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(this@LeaderBoardsActivity) {
            // Only UNAUTHORIZED is handled here; other error codes are left to the error observer.
            if (it == ErrorType.UNAUTHORIZED) sessionExpire(this@LeaderBoardsActivity)
        }

        authViewModel.onLeaderBoardModel().observe(this@LeaderBoardsActivity) { serverModel ->
            if (serverModel != null) {
                if (serverModel.code == 200) {
                    serverModel.body?.let {
                        if (it.isNotEmpty()) {

                            // Five entries are needed: indices 0 to 2 for the podium and 3 to 4
                            // for the list. With 7 entries, 5 and 6 are kept but not shown; with 4
                            // entries, the no-data layout appears even though the list is not
                            // empty.
                            if (it.size >= 5) {

                                listLeaderBoards.clear()
                                listLeaderBoards.addAll(it)

                                /*position 1*/
                                binding.tvFirstPositionName.text = listLeaderBoards[0].user?.name
                                // The !! requires every top-five entry to carry a percentage
                                // value, or this throws.
                                binding.tvFirstPosPresentage.text =
                                    formatDecimal(listLeaderBoards[0].parentage!!) + "%"
                                Glide.with(this@LeaderBoardsActivity)
                                    .load(IMAGE_URL + listLeaderBoards[0].user?.image)
                                    .error(R.drawable.ic_user).into(binding.ivLeaderBoardPosFirst)

                                /*position 2*/
                                binding.tvSecondPositionName.text = listLeaderBoards[1].user?.name
                                binding.tvSecondPosPresentage.text =
                                    formatDecimal(listLeaderBoards[1].parentage!!) + "%"
                                Glide.with(this@LeaderBoardsActivity)
                                    .load(IMAGE_URL + listLeaderBoards[1].user?.image)
                                    .error(R.drawable.ic_user).into(binding.ivLeaderBoardPosSecond)

                                /*position 3*/
                                binding.tvThirdPositionName.text = listLeaderBoards[2].user?.name
                                binding.tvThirdPosPresentage.text =
                                    formatDecimal(listLeaderBoards[2].parentage!!) + "%"
                                Glide.with(this@LeaderBoardsActivity)
                                    .load(IMAGE_URL + listLeaderBoards[2].user?.image)
                                    .error(R.drawable.ic_user).into(binding.ivLeaderBoardPosThird)

                                /*position list for 4th, 5th*/
                                val fourthFifth = arrayListOf<LeaderBoardResponseModel.Body>()
                                // Only indices 3 and 4 go to the adapter, so the list never shows
                                // more than two rows.
                                for (i in 3..4) fourthFifth.add(listLeaderBoards[i])

                                adapter = LeaderBoardPositionAdapter(fourthFifth)
                                binding.rvListLeaderBoard.adapter = adapter

                                binding.layMain.visible()
                                binding.layNoData.gone()
                            } else {
                                binding.layMain.gone()
                                binding.layNoData.visible()
                            }
                        } else {
                            // An empty body swaps in an empty adapter, so rows from an earlier
                            // result do not linger.
                            listLeaderBoards.clear()
                            listLeaderBoards = arrayListOf()
                            adapter = LeaderBoardPositionAdapter(listLeaderBoards)
                            binding.rvListLeaderBoard.adapter = adapter

                            binding.layMain.gone()
                            binding.layNoData.visible()
                        }
                    } ?: return@observe Utils.showErrorAlert(this@LeaderBoardsActivity, serverModel.message!!)
                } else {
                    Utils.showErrorAlert(this@LeaderBoardsActivity, serverModel.message!!)
                }
            }
        }
    }

    /**
     * Parses the text and formats it with at most two fraction digits, using the default locale's
     * separator. "87.456" becomes "87.46" and "90.0" becomes "90". Text that does not parse
     * returns "Invalid Number", which the caller still suffixes with "%".
     */
    private fun formatDecimal(value: String): String {
        return try {
            val decimalValue = value.toDouble()
            val decimalFormat = DecimalFormat("#.##")
            decimalFormat.format(decimalValue)
        } catch (e: NumberFormatException) {
            "Invalid Number"
        }
    }
}
