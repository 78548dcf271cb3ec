/*
 * Displays the members of a private room as a read-only list, using the same row layout as the
 * room member list. Each row shows the user's profile image and name. There is no click handling,
 * and the row count always follows the list given at construction.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemMembersBinding
import com.app.zakra.models.GetPrivateRoomMembersResponse
import com.bumptech.glide.Glide

class SeeAllPrivateRoomMembers (private val list: List<GetPrivateRoomMembersResponse.Body.RoomMember.User>) :
    RecyclerView.Adapter<SeeAllPrivateRoomMembers.MyViewHolder>()
{

    class MyViewHolder(var binding: ItemMembersBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Loads IMAGE_URL plus the user's image path into the row's picture, falling back to the
        // placeholder on error.
        Glide.with(holder.itemView.context)
            .load(IMAGE_URL + list[position].image)
            .error(R.drawable.profile_placeholder)
            .into(holder.binding.imgProfileParticipants)
        holder.binding.tvParticipantName.text = list[position].name
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
