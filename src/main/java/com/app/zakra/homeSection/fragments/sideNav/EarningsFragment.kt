/*
 * Shows the user's wallet and winning balances and lists wallet transactions. It also starts the
 * add-money and withdrawal flows. onViewCreated creates AuthViewModel and registers its observers
 * before asking for the wallet amount, so every response finds an observer. A successful wallet
 * response sets status, which gates withdrawal, and then requests the transaction list. Add-money
 * and withdraw responses each open PaymentWebViewActivity with the url returned in the response
 * body.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.AddAmountToWithdarawDialogBinding
import com.app.zakra.databinding.FragmentEarningsBinding
import com.app.zakra.homeSection.activities.MainActivity
import com.app.zakra.homeSection.activities.PaymentWebViewActivity
import com.app.zakra.homeSection.activities.TermsConditionsActivity
import com.app.zakra.homeSection.adapters.EarningQuizRatingAdapter
import com.app.zakra.homeSection.adapters.WalletListAdapter
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.savePrefrence
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class EarningsFragment : Fragment() {

    private lateinit var binding: FragmentEarningsBinding
    private lateinit var authViewModel: AuthViewModel
    /**
     * Lazy, so requireContext is first called when the dialog is first shown, after the fragment
     * is attached.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireContext())
    }
    private var walletAmount: Double = 0.0
    /**
     * Set to 1 when winning_amount parses to at least 50, otherwise 0. For example, "49.5" gives 0
     * and "50" gives 1, and non-numeric text counts as 0.0, so it gives 0.
     */
    private var status = 0
    /**
     * Text last submitted in the add-money sheet. It is passed as the "amount" extra when the
     * add-money response arrives.
     */
    private var amount = ""
    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEarningsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against viewLifecycleOwner, so the callback is removed with the view. Back
        // toggles the drawer instead of leaving the screen, which assumes the host activity is
        // MainActivity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as MainActivity).openCloseDrawer()
            }
        })
        // Must run before getWalletAmount, because authViewModel is lateinit and the observers
        // have to be attached before responses arrive.
        viewModelSetupAndResponse()
        getWalletAmount()
        onClicks()
        setAdapter()
    }
    
    val ratingAdapter = EarningQuizRatingAdapter()

    private fun setAdapter() {
    }

    override fun onResume() {
        super.onResume()
    }

    private fun getWalletAmount() {
        authViewModel.getWalletAmount()
    }

    private fun onClicks() {
        binding.imgBackEarning.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }
        binding.addAmount.setOnClickListener {
            openBottomSheet()
        }
        binding.btnWithdrawal.setOnClickListener {
            // Taps do nothing while status is 0, that is, before a wallet response arrives or
            // while winnings are below 50.
            if (status == 1) openEnterAmountDialog()
        }
    }

    private fun openEnterAmountDialog() {
        val dialog = Dialog(requireActivity())
        val dialogBinding = AddAmountToWithdarawDialogBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialogBinding.submit.setOnClickListener {
            // Blankness is checked on the trimmed text, but the untrimmed text is what goes into
            // the request map.
            if (dialogBinding.amount.text.toString().trim().isNotEmpty()) {
                val d = HashMap<String, String>()
                d["amount"] = dialogBinding.amount.text.toString()
                // The dialog closes before the request is sent. The result comes back through the
                // onWithdrawAmountResponseModel observer.
                dialog.dismiss()
                authViewModel.getWithdrawAmount(d)
            } else {
                Utils.showErrorAlert(
                    requireActivity(),
                    getString(R.string.please_enter_amount_first)
                )
            }
        }
    }

    private fun openBottomSheet() {
        // A new sheet is built on every tap and replaces the field's previous value.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.dialog_add_wallet)
        val amountValue = bottomSheetDialog.findViewById<EditText>(R.id.amount)
        val addNow = bottomSheetDialog.findViewById<LinearLayout>(R.id.addNow)
        val tvTermsCondition = bottomSheetDialog.findViewById<TextView>(R.id.tvTermsConditions)
        tvTermsCondition?.setOnClickListener {
            val intent = Intent(requireActivity(), TermsConditionsActivity::class.java)
            intent.putExtra("screen_type", "1")
            startActivity(intent)
        }
        // The !! operators require dialog_add_wallet to contain views with the ids addNow and
        // amount; otherwise a NullPointerException is thrown.
        addNow!!.setOnClickListener {
            if (amountValue!!.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(
                    requireActivity(),
                    resources?.getString(R.string.please_enter_amount_first)!!
                )
            } else {
                bottomSheetDialog.dismiss()
                // Stored so the onAddMoney observer can forward the same text to the payment
                // screen.
                amount = amountValue.text.toString()
                addAmount(amountValue.text.toString())
            }
        }
        bottomSheetDialog.show()
    }

    private fun addAmount(amount: String) {
        val d = HashMap<String, String>()
        d["amount"] = amount
        authViewModel.addMoney(d)
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this fragment rather than the activity, so its LiveData is not shared with
        // other screens.
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]
        authViewModel.error.observe(viewLifecycleOwner) {
            Utils.showErrorAlert(
                requireActivity(),
                it
            )
        }
        authViewModel.progressDialogData().observe(viewLifecycleOwner) {
            if (it) progressDialog.show()
            else progressDialog.hide()
        }
        // An UNAUTHORIZED error code hands off to sessionExpire; other codes are ignored here.
        authViewModel.onShowErrorCode().observe(viewLifecycleOwner) {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        }
        // Only code 200 with a non-null body updates the screen. Each label is a resource prefix
        // followed by the raw string from the server.
        authViewModel.onGetWalletAmount().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200 && it.body != null) {
                    walletAmount = it.body.add_money.toDouble()
                    binding.tvEarningWinningAmount.text = getString(R.string.winning_amount_0_0) + it.body.winning_amount
                    binding.tvEarningWalletAmount.text = getString(R.string.wallet_amount_3_0) + it.body.add_money
                    // The transaction list is requested only after a successful wallet response,
                    // so a failed wallet call leaves the list empty.
                    authViewModel.getWalletAmountWithdraw()
                    if ((it.body.winning_amount.toDoubleOrNull() ?: 0.0) >= 50) {
                        status = 1
                        binding.btnWithdrawal.setBackgroundResource(R.drawable.white_bg)
                    }else {
                        status = 0
                        binding.btnWithdrawal.setBackgroundResource(R.drawable.unselect_wallet)
                    }
                }
            }
        }
        authViewModel.onAddMoney().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200 && it.body != null) {
                    // amount_total is saved under the "amount" key before the payment page opens.
                    savePrefrence("amount", it.body.amount_total)
                    // The flag is cleared before launching the payment page; what it controls is
                    // handled by MainActivity.
                    MainActivity.isFromAddAmountActivity = false
                    startActivity(Intent(requireActivity(), PaymentWebViewActivity::class.java).putExtra("url", it.body.url).putExtra("amount", amount))
                }
            }
        }
        authViewModel.onWalletAmountWithdrawResponse().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200 && it.body != null) {
                    // A new adapter replaces the old one on every successful response.
                    val adapter = WalletListAdapter(it.body.transactionsArr)
                    binding.rvEarning.adapter = adapter
                }
            }
        }
        authViewModel.onWithdrawAmountResponseModel().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.code == 200 && it.body != null) {
                    // Unlike the add-money launch, no amount extra is passed here, only the url.
                    startActivity(Intent(requireActivity(), PaymentWebViewActivity::class.java).putExtra("url", it.body.url
                    ))
                }
            }
        }

    }

    companion object {
        var check = 0
    }
}
