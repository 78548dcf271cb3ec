/*
 * Lets a signed-in user invite others. It builds a store link carrying the stored promo code as
 * the referrer, shows it, and wires copy and share buttons to it. onViewCreated works out the link
 * once and hands link and code to clicks, so the text shown, the copied clip and the shared
 * message always match. The back arrow and system Back both call MainActivity's drawer toggle, so
 * the host must be MainActivity or the cast throws.
 */
package com.app.zakra.homeSection.fragments.sideNav

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.app.zakra.R
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.FragmentInviteFriendBinding
import com.app.zakra.homeSection.activities.MainActivity

class InviteFriendFragment : Fragment() {

    private lateinit var binding: FragmentInviteFriendBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInviteFriendBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press toggles the navigation drawer, as on the other side-menu screens
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is registered against viewLifecycleOwner, so it is removed with the
                // view and only handles Back while this screen's view exists.
                override fun handleOnBackPressed() {
                    (activity as MainActivity).openCloseDrawer()
                }
            })

        // The promo code is stored as SHARE_CODE at sign-in and sign-up; a friend enters it when
        // signing up.
        val promoCode = MyApplication.prefs?.getString("SHARE_CODE").orEmpty()
        // The package name is read from the running app, so the link always names the installed
        // application id.
        val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}&referrer=$promoCode"
        binding.etLink.text = link

        // link and promoCode are passed in rather than rebuilt, so every button uses the exact
        // values shown.
        clicks(link, promoCode)
    }

    private fun clicks(link: String, promoCode: String) = with(binding) {
        imgBackInviteFriend.setOnClickListener {
            (activity as MainActivity).openCloseDrawer()
        }

        copy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the whole link, not the bare code; the toast then repeats the link.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.promo_code), link))
            Toast.makeText(requireContext(), link, Toast.LENGTH_SHORT).show()
        }

        invite.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The shared text is the promo label and code on one line, then the link on the next.
            intent.putExtra(Intent.EXTRA_TEXT, "${getString(R.string.promo_code)}: $promoCode\n$link")
            // createChooser makes the system ask which app to share with each time instead of
            // using a default.
            startActivity(Intent.createChooser(intent, getString(R.string.invite_friend)))
        }
    }
}
