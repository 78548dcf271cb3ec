/*
 * Shows chat room members as name-and-avatar rows and reports taps to the owner through
 * onItemClick, passing the tapped row's position. The owner can replace the members later through
 * loadData, which redraws all rows.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemHomeChatroomBinding
import com.app.zakra.models.HomeRoomDataResponse
import com.bumptech.glide.Glide

class HomeChatroomAdapter(private var size: Int, private var list: List<HomeRoomDataResponse.Body.RoomMembersArr.User>) :
    RecyclerView.Adapter<HomeChatroomAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemHomeChatroomBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Optional tap callback set by the owner; while it is null, tapping a row does nothing.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeChatroomAdapter.MyViewHolder {
        return HomeChatroomAdapter.MyViewHolder(
            ItemHomeChatroomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(listNew: List<HomeRoomDataResponse.Body.RoomMembersArr.User>) {
        this.list = listNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: HomeChatroomAdapter.MyViewHolder,
        position: Int,
    ) {

        holder.binding.tvhomeChatroom.text= list[position].name

        // The member's image path is appended to IMAGE_URL, with profile_placeholder shown if
        // loading fails.
        Glide.with(holder.itemView.context).load(IMAGE_URL + list[position].image).error(
            R.drawable.profile_placeholder).into(holder.binding.ivhomeChatroom)

        // The listener is attached again on every bind so that a recycled view reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
