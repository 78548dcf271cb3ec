/*
 * Shows a help chat in which messages are loaded through AuthViewModel and new ones are sent over
 * the shared SocketManager connection. In onResume the fragment registers as a socket listener and
 * requests the chat, and in onStop it unregisters. Sending emits "admin_send_message" and leaves
 * the on-screen list unchanged. When the socket reports a sent or received message, the fragment
 * fetches the whole chat again and rebuilds the list from that response. It never appends messages
 * locally.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.FragmentHelpBinding
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.adapters.HelpChatAdapter
import com.app.zakra.models.GetChatResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.socket.SocketManager
import com.app.zakra.utils.gone
import com.app.zakra.utils.hideKeyboard
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.utils.Utils
import com.app.zakra.viewmodel.AuthViewModel
import org.json.JSONObject

class HelpFragment : Fragment(), SocketManager.SocketInterface {

    private lateinit var binding: FragmentHelpBinding
    private lateinit var authViewModel: AuthViewModel
    private lateinit var helpChatAdapter: HelpChatAdapter
    /**
     * Backs the adapter. A non-empty response refills this same list in place. An empty response
     * replaces it with a new ArrayList, which is then handed to the adapter through loadData.
     */
    private var list = ArrayList<GetChatResponseModel.Body.HelpsArr>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHelpBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press toggles the navigation drawer
        val onBackPressedCallback = object :
            OnBackPressedCallback(
                true
            ) {
            override fun handleOnBackPressed() {
                (activity as MainActivity).openCloseDrawer()
            }
        }
        // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
        // destroyed. While it is registered, the back press opens or closes the drawer instead of
        // leaving the screen.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )

        clicks()
        setAdapter()
        // This must run before onResume, because onResume calls getChat on the lateinit
        // authViewModel that is assigned here.
        viewModelSetupAndResponse()
    }

    override fun onResume() {
        super.onResume()

        // Pairs with unRegister in onStop, so socket events only reach this fragment between
        // onResume and onStop.
        SocketManager.getInstance().onRegister(this)

        if (Utils.internetAvailability(requireContext())) {
            authViewModel.getChat()
        } else Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
    }

    private fun sendMessageHelp() {
        hideKeyboard(requireActivity())

        val messageObject = JSONObject()
        // The stored user id must be present and numeric; otherwise the !! or toInt throws before
        // anything is sent.
        messageObject.put("sender_id", MyApplication.prefs?.getString("USER_ID")!!.toInt())
        messageObject.put("receiver_id", 1)
        messageObject.put("message", binding.etHelpMessage.text.toString().trim())
        messageObject.put("is_web", 0)

        // The input box is not cleared here. It is cleared only when the server answers with
        // "send_message_listner".
        SocketManager.getInstance().sendDataToServer("admin_send_message", messageObject)
    }

    private fun viewModelSetupAndResponse() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(
                requireActivity(), it
            )
        }

        authViewModel.progressDialogData().observe(viewLifecycleOwner) {}

        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            // Only UNAUTHORIZED is acted on. Every other error code is ignored by this observer.
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        authViewModel.onGetChat().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code != null && it.code == 200) {
                    if (it.body != null) {
                        // Expects helpsArr to be non-null whenever body is present.
                        if (it.body!!.helpsArr!!.isNotEmpty()) {
                            list.clear()
                            list.addAll(it.body!!.helpsArr!!)
                            helpChatAdapter.loadData(list)
                            // Jumps to the last row. For example, with 5 messages it scrolls to
                            // index 4. The list is non-empty in this branch, so the index is never
                            // negative.
                            binding.rvHelp.scrollToPosition(list.size - 1)
                            binding.rvHelp.visible(); binding.notFound.gone()
                        } else {
                            // An empty chat hides the RecyclerView and shows the notFound view
                            // instead.
                            list = ArrayList(); helpChatAdapter.loadData(list)
                            binding.rvHelp.gone(); binding.notFound.visible()
                        }
                    } else Utils.showErrorAlert(
                        requireActivity(), it.message!!
                    )
                } else Utils.showErrorAlert(requireActivity(), it.message!!)
            }
        }
    }

    private fun setAdapter() {
        helpChatAdapter = HelpChatAdapter(list)
        binding.rvHelp.adapter = helpChatAdapter
    }

    private fun clicks() {
        binding.apply {
            imgBackHelp.setOnClickListener {
                (activity as MainActivity).openCloseDrawer()
            }

            imgHelpSendMessage.setOnClickListener {
                // Blank or whitespace-only input is ignored, so no empty message is emitted.
                if (etHelpMessage.text.toString().trim().isNotEmpty()) {
                    sendMessageHelp()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        SocketManager.getInstance().unRegister(this)
    }

    override fun onSocketCall(event: String, vararg args: Any?) {
        // Every event is logged, but only the two message events below trigger a reload.
        Log.e("onSocketCall", event)

        if (event == "send_message_listner") {
            // Clears the input only after the server confirms the send, so the text stays if no
            // confirmation arrives.
            binding.etHelpMessage.setText("")
            if (Utils.internetAvailability(requireContext())) {
                authViewModel.getChat()
            } else Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
        } else if (event == "user_send_message_listner") {
            if (Utils.internetAvailability(requireContext())) {
                authViewModel.getChat()
            } else Utils.showErrorAlert(requireActivity(), getString(R.string.no_internet_connection))
        }
    }

    /**
     * Connection changes and errors are ignored here. The chat simply isn't refreshed until a
     * message event arrives or the fragment resumes again.
     */
    override fun onSocketConnect(vararg args: Any?) {}

    override fun onError(event: String, vararg args: Any?) {}

    override fun onSocketDisconnect(vararg args: Any?) {}
}
