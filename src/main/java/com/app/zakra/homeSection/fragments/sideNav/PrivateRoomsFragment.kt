/*
 * Shows the user's private rooms as a list, or a create-room prompt when there are none, using
 * data from AuthViewModel. When the view is created, the fragment sets up LiveData observers,
 * requests the room list, then attaches click handlers. Every observer is bound to the view
 * lifecycle. Tapping create first fetches the wallet amount. Its observer then either opens the
 * room creation screen or shows a payment dialog that swaps in EarningsFragment. Back presses and
 * the back icon toggle the MainActivity drawer instead of leaving the screen.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.DialogCreatePrivateRoomBinding
import com.app.zakra.databinding.FragmentPrivateRoomsBinding
import com.app.zakra.PrivateRoomActivity
import com.app.zakra.homeSection.activities.CreatePrivateChatroomActivity
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.PaymentWebViewActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.homeSection.adapters.PrivateRoomAdapter
import com.app.zakra.models.GetPrivateRoomResponseModel
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.gone
import com.app.zakra.utils.sessionExpire
import com.app.zakra.utils.visible
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.viewmodel.AuthViewModel

class PrivateRoomsFragment : Fragment() {

    /**
     * Lazy, so the dialog is built only on first use, after the fragment is attached, since
     * requireActivity throws before that.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(requireActivity()) }
    private lateinit var authViewModel: AuthViewModel
    private lateinit var binding: FragmentPrivateRoomsBinding
    private lateinit var privateRoomAdapter: PrivateRoomAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPrivateRoomsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle back button press using OnBackPressedDispatcher
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as MainActivity).openCloseDrawer()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view. While enabled it
        // takes every back press, and it assumes the host is MainActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // Must run before getPrivateRoom and onClicks because both use the lateinit authViewModel.
        viewModelSetupAndResponse()
        getPrivateRoom()
        onClicks()
    }

    private fun viewModelSetupAndResponse() {
        // Passing this scopes the ViewModel to this fragment, not to the activity.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showToast(requireActivity(), it)
        }
        authViewModel.progressDialogData().observe(viewLifecycleOwner) {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.hide()
            }
        }

        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }

        // A null emission is ignored. A 200 with rooms shows the list, a 200 with an empty body
        // shows the create prompt and clears the list, and any other code shows the server
        // message.
        authViewModel.onGetPrivateRooms().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200) {
                    if (it.body.isNotEmpty()) {
                        binding.createRoom.gone()
                        binding.rvPrivateRoom.visible()
                        setAdapter(it.body)
                    } else {
                        binding.createRoom.visible()
                        binding.rvPrivateRoom.gone()
                        setAdapter(arrayListOf())
                    }
                } else {
                    // The !! throws if a non-200 response arrives without a message.
                    Utils.showErrorAlert(requireActivity(), it.message!!)
                }
            }
        }

        authViewModel.onGetWalletAmount().observe(viewLifecycleOwner) {
            if (it != null) {
                // A non-200 code or null body does nothing, so the create tap gives no feedback.
                if (it.code == 200 && it.body != null) {
                    // The limit matches the price shown in the dialog. For example, an add_money
                    // of 2.5 opens the payment dialog, while 3.0 or more goes straight to room
                    // creation.
                    if (it.body.add_money.toDouble() < 3.0) {
                        openDialog()
                    } else {
                        startActivity(Intent(requireActivity(),CreatePrivateChatroomActivity::class.java))
                    }
                }
            }
        }

    }

    private fun getWalletAmount(){
        authViewModel.getWalletAmount()
    }

    private fun getPrivateRoom() {
        authViewModel.getPrivateRooms()
    }

    private fun setAdapter(body: List<GetPrivateRoomResponseModel.Body>) {
        // Each response builds a new adapter, so the click handler below has to be attached again
        // every time.
        privateRoomAdapter = PrivateRoomAdapter(body)
        binding.rvPrivateRoom.adapter = privateRoomAdapter
        // Only the room id is passed, under the "detail" extra. Position is unused.
        privateRoomAdapter.onItemClick = { position, detail ->
            val intent = Intent(requireActivity(), PrivateRoomActivity::class.java)
            intent.putExtra("detail", detail.id)
            startActivity(intent)
        }
    }

    private fun onClicks(){
        binding.imgBackPrivateRooms.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }
        binding.createRoom.setOnClickListener {
            // No local check is made here. The decision happens in the wallet amount observer once
            // the response arrives.
            getWalletAmount()
        }
    }

    private fun openDialog() {
        // Inflated without a parent, so the dialog window supplies the layout parameters.
        val item = DialogCreatePrivateRoomBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(item.root)
        // Full width and content height, set after setContentView so the window already has its
        // content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A fixed display value, the same as the 3.0 limit used in the wallet check.
        item.price.text = "3.0"

        item.tvDialogContent.text = context?.resources?.getString(R.string.you_need_to_pay_for_n_create_private_room_in_app)

        item.tvTermsConditions.setOnClickListener {
            val intent = Intent(requireActivity(), TermsConditionsActivity::class.java)
            // Tells TermsConditionsActivity which screen type to show.
            intent.putExtra("screen_type","1")
            startActivity(intent)
        }

        item.btnDialogBuyNow.setOnClickListener {
            dialog.dismiss()

            // Mark that the payment flow was started from private rooms
            PaymentWebViewActivity.fromPrivateRooms = true

            // Replace the current screen with EarningsFragment
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            // There is no addToBackStack, so back does not return to this fragment once
            // EarningsFragment replaces it.
            transaction.replace(R.id.home_main_frame, EarningsFragment())
            transaction.commit()

        }

        dialog.show()

    }

}
