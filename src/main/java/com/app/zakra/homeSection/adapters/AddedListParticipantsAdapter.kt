/*
 * Shows the users already added as a row of avatars, each with a remove icon. A tap on the icon
 * hands the user and its bound position to the caller through CallBack. The adapter never edits
 * the list itself. Removing the entry and notifying the adapter are left to the caller, who shares
 * the same ArrayList.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemAddedListParticipantsBinding
import com.app.zakra.models.GetUserResponseModel
import com.bumptech.glide.Glide
import java.util.ArrayList

class AddedListParticipantsAdapter(
    private val list: ArrayList<GetUserResponseModel.Body>,
    private val onClick: CallBack
) : RecyclerView.Adapter<AddedListParticipantsAdapter.MyViewHolder>() {

    var onItemClick: ((GetUserResponseModel.Body,Int) -> Unit)? = null

    class MyViewHolder(var binding: ItemAddedListParticipantsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemAddedListParticipantsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            // The URL is IMAGE_URL plus the user's image; if the load fails, the profile
            // placeholder is shown.
            Glide.with(holder.itemView.context).load(IMAGE_URL + list[position].image)
                .error(R.drawable.profile_placeholder)
                .into(ivProfileParticipants)

            // The position is the one captured when this row was bound, so it only matches the
            // list while nothing has moved since.
            icRemoveParticipants.setOnClickListener {
                onClick.removeUser(list[position],position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface CallBack {
        fun removeUser(data: GetUserResponseModel.Body,position: Int)
    }
}
