/*
 * Shows the user's wallet and winning balances, lets them add money or request a withdrawal, and
 * lists wallet transactions. onCreate wires the AuthViewModel observers, then requests the wallet
 * amount. A successful wallet response updates both balances, decides whether withdrawal is
 * allowed, and then triggers the transaction-list fetch. Add-money and withdraw requests start
 * from dialogs, and each successful response opens PaymentWebViewActivity with the returned url.
 * The status and amount fields carry state from responses and dialogs to the click handlers and
 * observers that read them.
 */
package com.app.zakra.homeSection.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.zakra.R
import com.app.zakra.databinding.ActivityEarningBinding
import com.app.zakra.databinding.AddAmountToWithdarawDialogBinding
import com.app.zakra.homeSection.adapters.WalletListAdapter
import com.app.zakra.network.ErrorType
import com.app.zakra.utils.ProgressDialog
import com.app.zakra.utils.Utils
import com.app.zakra.utils.savePrefrence
import com.app.zakra.utils.sessionExpire
import com.app.zakra.viewmodel.AuthViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class EarningActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEarningBinding
    /**
     * Built lazily, on the first show or hide from the progress observer.
     */
    private val progressDialog by lazy { ProgressDialog(this) }
    private lateinit var authViewModel: AuthViewModel
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var walletAmount: Double = 0.0
    /**
     * Stays 0 until a wallet response reports a winning amount of at least 50, then becomes 1. The
     * withdrawal click listener checks it.
     */
    private var status = 0
    /**
     * Keeps the last amount typed in the add-money sheet, so the onAddMoney observer can forward
     * it as the "amount" extra.
     */
    private var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEarningBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before getWalletAmount, because it assigns the lateinit authViewModel. Reading
        // that property first would throw UninitializedPropertyAccessException.
        viewModelSetupAndResponse()
        getWalletAmount()
        onClicks()
    }

    private fun getWalletAmount() {
        authViewModel.getWalletAmount()
    }

    private fun onClicks() {
        binding.imgBackEarning.setOnClickListener {
            finish()
        }
        binding.addAmount.setOnClickListener {
            openBottomSheet()
        }

        // Withdrawal is only enabled once the winning amount reaches the threshold
        binding.btnWithdrawal.setOnClickListener {
            if (status == 1)
                openEnterAmountDialog()
        }
    }

    private fun openEnterAmountDialog() {
        val dialog = Dialog(this)
        val bindingDialog = AddAmountToWithdarawDialogBinding.inflate(layoutInflater)
        dialog.setCancelable(true)
        dialog.setContentView(bindingDialog.root)
        val window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        bindingDialog.submit.setOnClickListener {
            // The trim only rejects blank input. The untrimmed text is what goes into the request.
            if (bindingDialog.amount.text.toString().trim().isNotEmpty()) {
                val param = HashMap<String, String>()
                param["amount"] = bindingDialog.amount.text.toString()
                dialog.dismiss()
                authViewModel.getWithdrawAmount(param)
            } else {
                Utils.showErrorAlert(this, getString(R.string.please_enter_amount_first))
            }
        }
    }

    private fun openBottomSheet() {
        // A new sheet is created on every tap, and it replaces the previous reference in
        // bottomSheetDialog.
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.dialog_add_wallet)
        val etAmount = bottomSheetDialog.findViewById<EditText>(R.id.amount)
        val addNow = bottomSheetDialog.findViewById<LinearLayout>(R.id.addNow)
        val tvTermsAndConditions = bottomSheetDialog.findViewById<TextView>(R.id.tvTermsConditions)

        tvTermsAndConditions?.setOnClickListener {
            val intent = Intent(this, TermsConditionsActivity::class.java)
            intent.putExtra("screen_type", "1")
            startActivity(intent)
        }

        addNow?.setOnClickListener {
            // Empty or whitespace-only input shows an error and leaves the sheet open. Otherwise
            // the sheet closes, and the raw text is both stored in amount and sent.
            if (etAmount!!.text.toString().trim().isEmpty()) {
                Utils.showErrorAlert(this, getString(R.string.please_enter_amount_first))
            } else {
                bottomSheetDialog.dismiss()
                amount = etAmount.text.toString()
                addAmount(etAmount.text.toString())
            }

        }

        bottomSheetDialog.show()
    }

    private fun addAmount(amount: String) {
        val param = HashMap<String, String>()
        param["amount"] = amount
        authViewModel.addMoney(param)
    }

    private fun viewModelSetupAndResponse() {
        // Scoped to this activity, so the same AuthViewModel instance is returned across
        // configuration changes.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        authViewModel.error.observe(this, Observer {
            Utils.showErrorAlert(this, it)
        })
        authViewModel.progressDialogData().observe(this, Observer {
            // Visibility follows the view model's loading flag: true shows the dialog and false
            // hides it.
            if (it) progressDialog.show() else progressDialog.hide()
        })
        authViewModel.onShowErrorCode().observe(this, Observer {
            if (it == ErrorType.UNAUTHORIZED) {
                sessionExpire(this)
            }
        })

        authViewModel.onGetWalletAmount().observe(this, Observer {
            if (it != null) {
                val response = it.body
                // This observer acts only when the code is 200 and the body is non-null. Any other
                // response leaves the balances and status unchanged.
                if (it.code == 200 && response != null) {
                    walletAmount = response.add_money.toDouble()
                    binding.tvEarningWinningAmount.text = getString(R.string.winning_amount_0_0) + response.winning_amount
                    binding.tvEarningWalletAmount.text = getString(R.string.wallet_amount_3_0) + response.add_money

                    // The transaction list is requested only after a successful wallet response,
                    // so it refreshes along with the balances.
                    authViewModel.getWalletAmountWithdraw()
                    // Example: a winning_amount of "49" gives status 0 and the unselected
                    // background, while "50" gives status 1 and the white background.
                    if (response.winning_amount.toInt() < 50) {
                        status = 0
                        binding.btnWithdrawal.setBackgroundResource(R.drawable.unselect_wallet)
                    } else {
                        status = 1
                        binding.btnWithdrawal.setBackgroundResource(R.drawable.white_bg)
                    }

                }
            }
        })

        authViewModel.onAddMoney().observe(this, Observer {
            if (it != null) {
                val response = it.body
                if (it.code == 200 && response != null) {
                    // Before the payment page opens, this sets the static flag on MainActivity and
                    // saves amount_total under the "amount" preference.
                    MainActivity.isFromAddAmountActivity = true
                    savePrefrence("amount", response.amount_total)
                    startActivity(
                        Intent(
                            this,
                            PaymentWebViewActivity::class.java
                        ).putExtra("url", response.url).putExtra("amount", amount)
                    )
                }
            }
        })

        authViewModel.onWalletAmountWithdrawResponse().observe(this, Observer {
            if (it != null) {
                val response = it.body
                if (it.code == 200 && response != null) {
                    // Every successful response builds a new adapter that replaces the previous
                    // one.
                    val adapter = WalletListAdapter(response.transactionsArr)
                    binding.rvEarning.adapter = adapter
                }
            }
        })

        authViewModel.onWithdrawAmountResponseModel().observe(this, Observer {
            if (it != null) {
                val response = it.body
                if (it.code == 200 && response != null) {
                    // Unlike the add-money flow, no amount extra is passed to the payment page
                    // here.
                    startActivity(
                        Intent(this, PaymentWebViewActivity::class.java)
                            .putExtra("url", response.url)
                    )
                }
            }
        })
    }

    private fun setAdapter() {}
}
