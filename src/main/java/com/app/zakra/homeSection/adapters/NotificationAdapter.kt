/*
 * Shows a fixed list of notifications as rows, each with its description and the sender's image,
 * and reports taps through onItemClick. Rows of type 2 show an accept/decline panel, and only
 * those two buttons act for them. Rows of types 1, 3 and 4 report a tap on the whole row. Rows of
 * any other type never report a tap on the row.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemNotificationBinding
import com.app.zakra.models.NotificationListResponseModel
import com.bumptech.glide.Glide

class NotificationAdapter (private val list: List<NotificationListResponseModel.Body>) :
    RecyclerView.Adapter<NotificationAdapter.MyViewHolder>()
{
    /**
     * Gets a code, the notification and an action. The code is the row's type for row taps and 101
     * for accept/decline. The action is 0 for a row tap, 1 for accept and 2 for decline. While
     * this is null, taps do nothing.
     */
    var onItemClick: ((Int,NotificationListResponseModel.Body,Int) -> Unit)? = null

    class MyViewHolder(var binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemNotificationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Visibility is set in both branches because holders are reused, so a recycled row cannot
        // keep the panel from an earlier type 2 item.
        if(list[position].type == 2)
        {
            holder.binding.acceptRejectLayout.visibility = View.VISIBLE
        }
        else{
            holder.binding.acceptRejectLayout.visibility = View.GONE
        }

        // The listeners use the position given at bind time, so each tap reports the item that was
        // bound to the row.
        holder.binding.layData.setOnClickListener {
            // A type 2 row ignores taps on its body; its only actions are accept and decline.
            if(list[position].type == 1 || list[position].type == 3 || list[position].type == 4)
            {
                onItemClick?.invoke(list[position].type,list[position],0)
            }
        }

        holder.binding.accept.setOnClickListener {
            onItemClick?.invoke(101,list[position],1)
        }

        holder.binding.decline.setOnClickListener {
            onItemClick?.invoke(101,list[position],2)
        }


        holder.binding.textView8.text = list[position].description

        // Loads IMAGE_URL followed by sender_image, and shows the placeholder if the load fails.
        Glide.with(holder.itemView.context)
            .load(IMAGE_URL + list[position].sender_image)
            .error(R.drawable.profile_placeholder)
            .into(holder.binding.circleImageView)


    }

    override fun getItemCount(): Int {
        return list.size
    }
}
