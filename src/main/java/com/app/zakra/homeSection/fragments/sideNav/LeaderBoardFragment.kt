/*
 * Shows the quiz list as a leaderboard menu. On each resume, if the device is online, it asks
 * AuthViewModel for quizzes, and the observers registered in onViewCreated turn the response into
 * list rows. On a 200 response with quizzes, each quiz's room gets a route label numbered per room
 * id, the list is reversed and handed to a new LeaderBoardQuizAdapter, and tapping an item opens
 * LeaderBoardsActivity with that item as the "data_model" extra. Empty results show the not-found
 * view, other failures raise alerts, and an unauthorized error goes to sessionExpire.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.FragmentLeaderBoardBinding
import com.app.zakra.homeSection.activities.LeaderBoardsActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.adapters.LeaderBoardQuizAdapter
import com.app.zakra.models.QuizListingResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.gone
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.viewmodel.AuthViewModel

class LeaderBoardFragment : Fragment() {

    private lateinit var binding: FragmentLeaderBoardBinding
    private lateinit var adapter: LeaderBoardQuizAdapter
    private lateinit var authViewModel: AuthViewModel
    /**
     * Backing list handed to the adapter; each successful response refills it in place and then
     * reverses it.
     */
    private var list: ArrayList<QuizListingResponseModel.Body> = arrayListOf()
    /**
     * Scratch list used only to count room-id repeats while labelling one response.
     */
    private var roomIds = arrayListOf<Int>()
    /**
     * Built on first show or hide, so the fragment must be attached by then; the same dialog is
     * reused afterwards.
     */
    private val progressDialog by lazy {
        ProgressDialog(
            requireContext()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLeaderBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is bound to the view lifecycle, so it is dropped with the view. While
        // active, back presses toggle the drawer instead of leaving, which assumes the host is
        // MainActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as MainActivity).openCloseDrawer()
                }
            })
        onClicks()
        viewModelSetupAndResponse()
    }

    private fun onClicks() {
        binding.imgBackQuiz.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }
    }

    /**
     * This runs after onViewCreated, so authViewModel is already initialised, and the list is
     * refetched on every resume.
     */
    override fun onResume() {
        super.onResume()
        //hit quiz Api
        hitGetQuizListApi()
    }

    private fun hitGetQuizListApi() {
        if (Utils.internetAvailability(requireContext())) {
            authViewModel.getQuizList()
        } else {
            Utils.showErrorAlert(
                requireActivity(), getString(
                    R.string.no_internet_connection
                )
            )
        }
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(requireActivity(), it)
        }

        authViewModel.progressDialogData().observe(viewLifecycleOwner) {
            if (it) progressDialog.show() else progressDialog.hide()
        }

        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onGetQuizList().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200) {
                    it.body.let { quizzes ->
                        if (quizzes != null) {
                            if (quizzes.isNotEmpty()) {
                                list.clear()
                                list.addAll(quizzes)
                                roomIds.clear()
                                if(list.size != 0) {
                                    for (i in 0 until list.size) {
                                        // A null room_id counts as 0, so all quizzes without a
                                        // room share one counter.
                                        roomIds.add(list[i].room_id ?: 0)
                                        // count of entries so far that share this room id
                                        val sameRoomIds =
                                            roomIds.filter { it == (list[i].room_id ?: 0) }
                                        // ArrayList.addAll copies references, so quizzes[i] and
                                        // list[i] are the same element and the route lands on the
                                        // listed items.
                                        list[i].let { quiz ->
                                            quizzes[i].room?.room_name = quiz.room?.room_name ?: ""
                                            // For room ids 5, 7, 5, the suffixes are 1, 1, 2,
                                            // appended to the route string resource.
                                            quizzes[i].room?.route =
                                                "${context?.resources?.getString(R.string.route)}${sameRoomIds.size}"
                                        }
                                    }
                                }
                                // Reversal comes after numbering, so for 5, 7, 5 the room-5 item
                                // numbered 2 is shown first.
                                list.reverse()

                                // adapter
                                adapter = LeaderBoardQuizAdapter(list)
                                binding.rvLeaderBoard.adapter = adapter
                                adapter.onItemClick = { body ->
                                    val intent =
                                        Intent(requireContext(), LeaderBoardsActivity::class.java)
                                    intent.putExtra("data_model", body)
                                    startActivity(intent)
                                }
                                binding.notFound.gone()
                                binding.rvLeaderBoard.visible()
                            } else {
                                list.clear()
                                list = ArrayList()
                                // A fresh empty adapter clears rows left from an earlier response
                                // before the not-found view appears.
                                adapter = LeaderBoardQuizAdapter(list)
                                binding.rvLeaderBoard.adapter = adapter
                                binding.notFound.visible()
                                binding.rvLeaderBoard.gone()
                            }
                        } else {
                            Utils.showErrorAlert(requireActivity(), it.message!!)
                            binding.notFound.visible()
                        }
                    }
                } else {
                    // For codes other than 200, only an alert is shown and the current rows stay
                    // as they were.
                    Utils.showErrorAlert(requireActivity(), it.message!!)
                }
            }
        }
    }
}
