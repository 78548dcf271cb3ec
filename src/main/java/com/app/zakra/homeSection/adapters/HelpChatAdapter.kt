/*
 * Renders help-chat messages in a RecyclerView, showing each row either in the signed-in user's
 * layout or in the other user's layout depending on whether the message's sender_id matches the
 * stored user id. The owner swaps in a whole new list through loadData. onBindViewHolder reads the
 * current list by position, so new data only appears once it is passed through loadData.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ItemHelpChatBinding
import com.app.zakra.models.GetChatResponseModel
import com.app.zakra.utils.gone
import com.app.zakra.utils.visible
import com.bumptech.glide.Glide

class HelpChatAdapter(private var list: ArrayList<GetChatResponseModel.Body.HelpsArr>) :
    RecyclerView.Adapter<HelpChatAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemHelpChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpChatAdapter.MyViewHolder {
        return HelpChatAdapter.MyViewHolder(
            ItemHelpChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(listNew: ArrayList<GetChatResponseModel.Body.HelpsArr>) {
        // The new list replaces the old one by reference, and notifyDataSetChanged rebinds every
        // visible row because no per-item changes are computed.
        this.list = listNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: HelpChatAdapter.MyViewHolder,
        position: Int,
    ) {

        val senderId = list[position].sender_id
        // The stored user id is read from preferences on each bind and parsed to an Int so it can
        // be compared with sender_id.
        val userId =  MyApplication.prefs?.getString("USER_ID")?.toInt()!!

        // Exactly one of the two layouts is shown per row. Both visibility calls are needed
        // because a recycled holder keeps whichever layout was visible for the last row bound to
        // it.
        if (senderId != userId) {
            holder.binding.layOtherUserData.visible()
            holder.binding.layThisUserData.gone()

            holder.binding.txtOtherUserMessage.text = list[position].message
            // The sender's image path is appended to IMAGE_URL, and profile_placeholder is shown
            // when the load fails.
            Glide.with(holder.itemView.context).load(IMAGE_URL +  list[position].senderObj?.image).error(
                R.drawable.profile_placeholder).into(holder.binding.imgOtherUser)


        } else {
            holder.binding.layOtherUserData.gone()
            holder.binding.layThisUserData.visible()

            holder.binding.txtThisUserMessage.text = list[position].message
            Glide.with(holder.itemView.context).load(IMAGE_URL +  list[position].senderObj?.image).error(
                R.drawable.profile_placeholder).into(holder.binding.imgThisUser)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
