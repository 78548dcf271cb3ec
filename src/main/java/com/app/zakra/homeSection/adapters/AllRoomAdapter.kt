/*
 * Lists chat rooms with a name, a room image and a preview of member avatars. Each bind first
 * resets the avatar row. It then picks one case by member count: three avatars plus a "+n" count,
 * three avatars alone, two, or one. Avatar images are loaded with loadImage and only for members
 * whose user image is non-null. A row tap passes the position and room to onItemClick, if one is
 * set.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemSelectChatroomBinding
import com.app.zakra.models.AllRoomsResponseModel
import com.app.zakra.utils.loadImage
import com.bumptech.glide.Glide

class AllRoomAdapter (private val list: List<AllRoomsResponseModel.Body>
) : RecyclerView.Adapter<AllRoomAdapter.MyViewHolder>() {

    var onItemClick: ((Int, AllRoomsResponseModel.Body) -> Unit)? = null

    class MyViewHolder(var binding: ItemSelectChatroomBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemSelectChatroomBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            roomName.text = list[position].room_name

            // If the room image fails to load, the home logo drawable is shown in its place.
            Glide.with(holder.itemView.context)
                .load(IMAGE_URL + list[position].image)
                .error(R.drawable.img_home_logo)
                .into(roomImage)
            // Each bind starts from the layout's full avatar row, which member counts from 1 to 3
            // then trim; an empty or null list keeps it, as a new row shows it.
            profileImage2.visibility = View.VISIBLE
            profileImage3.visibility = View.VISIBLE
            imageCount.visibility = View.VISIBLE
            // Cleared so a recycled row never keeps the previous room's "+n". Rooms with three or
            // fewer members leave it empty.
            totalUser.text = ""
            // Five or more members show the first three avatars and count the rest. For example, 7
            // members give "+4" (7 − 3).
            if ((list[position].roomMembers?.size ?: 0) >= 5) {
                list[position].roomMembers?.get(0)?.user?.image?.let { profileImage1.loadImage(it) }
                list[position].roomMembers?.get(1)?.user?.image?.let { profileImage2.loadImage(it) }
                list[position].roomMembers?.get(2)?.user?.image?.let { profileImage3.loadImage(it) }
                totalUser.text = "+${list[position].roomMembers!!.size - 3}"
            }
            // Four members give "+1", the same result that size − 3 would give.
            if (list[position].roomMembers?.size == 4) {
                list[position]?.roomMembers?.get(0)?.user?.image?.let { profileImage1.loadImage(it) }
                list[position].roomMembers?.get(1)?.user?.image?.let { profileImage2.loadImage(it) }
                list[position].roomMembers?.get(2)?.user?.image?.let { profileImage3.loadImage(it) }
                totalUser.text = "+1"
            }

            // Exactly three members fill every avatar slot, so the count view is hidden.
            if (list[position].roomMembers?.size == 3) {
                list[position]?.roomMembers?.get(0)?.user?.image?.let { profileImage1.loadImage(it) }
                list[position].roomMembers?.get(1)?.user?.image?.let { profileImage2.loadImage(it) }
                list[position].roomMembers?.get(2)?.user?.image?.let { profileImage3.loadImage(it) }
                imageCount.visibility = View.GONE
            }

            // Two members: the third avatar and the count are hidden.
            if (list[position].roomMembers?.size == 2) {
                list[position]?.roomMembers?.get(0)?.user?.image?.let { profileImage1.loadImage(it) }
                list[position].roomMembers?.get(1)?.user?.image?.let { profileImage2.loadImage(it) }
                profileImage3.visibility = View.GONE
                imageCount.visibility = View.GONE
            }

            // One member: only the first avatar stays visible.
            if (list[position].roomMembers?.size == 1) {
                list[position]?.roomMembers?.get(0)?.user?.image?.let { profileImage1.loadImage(it) }
                profileImage2.visibility = View.GONE
                profileImage3.visibility = View.GONE
                imageCount.visibility = View.GONE
            }
        }

        // Replaced on every bind. While onItemClick is null, a tap does nothing.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position, list[position])
        }

    }

    override fun getItemCount(): Int = list.size

}
