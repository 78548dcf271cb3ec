/*
 * Lists rooms as rows showing each room's name and image, and reports a tap on a row through
 * onItemClick. The callback gets the row's index and its room.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemPrivateRoomBinding
import com.app.zakra.models.GetPrivateRoomResponseModel
import com.bumptech.glide.Glide

class PrivateRoomAdapter (private val list: List<GetPrivateRoomResponseModel.Body>) :
    RecyclerView.Adapter<PrivateRoomAdapter.MyViewHolder>()
{
    /**
     * Gets the bound index and its room; while this is null, taps are ignored.
     */
    var onItemClick: ((Int, GetPrivateRoomResponseModel.Body) -> Unit)? = null

    class MyViewHolder(var binding: ItemPrivateRoomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemPrivateRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvProfilePrivateRooms.text = list[position].room_name

        // The image path is appended to IMAGE_URL, and the placeholder is shown if loading fails.
        Glide.with(holder.itemView.context)
            .load(IMAGE_URL + list[position].image)
            .error(R.drawable.profile_placeholder)
            .into(holder.binding.ivProfilePrivateRooms)

        // The index is the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position,list[position])
        }
    }

    override fun getItemCount() = list.size
}
