/*
 * Displays private room members as a fixed list of avatar-and-name rows, reusing the home chatroom
 * item layout. The list is set once in the constructor. There is no reload method and no click
 * callback, so showing a different member list means creating a new adapter.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemHomeChatroomBinding
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.bumptech.glide.Glide

class MembersAdapter(private val list: List<GetPrivateRoomMembersResponse.Body.RoomMember.User>) :
    RecyclerView.Adapter<MembersAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemHomeChatroomBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersAdapter.MyViewHolder {
        return MembersAdapter.MyViewHolder(
            ItemHomeChatroomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: MembersAdapter.MyViewHolder,
        position: Int,
    ) {

        // The member's image path is appended to IMAGE_URL, and profile_placeholder appears when
        // loading fails.
        Glide.with(holder.itemView.context).load(IMAGE_URL + list[position].image).error(
            R.drawable.profile_placeholder).into(holder.binding.ivhomeChatroom)
        holder.binding.tvhomeChatroom.text= list[position].name
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
