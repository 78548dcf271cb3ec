/*
 * Shows users as rows with a selected or unselected marker and reports each tap to the caller
 * through CallBack. The selection is kept on each item's isSelected field, so it survives when
 * rows are rebound or recycled. The caller owns the selection limit and passes it in through
 * loadData, which redraws every row. Clearing a selected row is always allowed. Selecting a new
 * row only happens while the limit flag is false.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemAddParticipantsBinding
import com.app.zakra.models.GetUserResponseModel
import com.bumptech.glide.Glide

class AddParticipantsAdapter(
    private val list: List<GetUserResponseModel.Body>,
    private val onClick: CallBack
) : RecyclerView.Adapter<AddParticipantsAdapter.MyViewHolder>() {
    /**
     * Sent with every click: 1 when a selected row was cleared, 0 when an unselected row was
     * tapped (selected, or left as it is once the limit is reached, for the caller to refuse).
     */
    private var status =0
    /**
     * Changed only by loadData. The click listener reads it at tap time, so a new value takes
     * effect even on rows that have not been rebound.
     */
    private var isLimitReached=false

    class MyViewHolder(var binding: ItemAddParticipantsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemAddParticipantsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(isLimitReachedNew: Boolean){
        this.isLimitReached=isLimitReachedNew
        // Redraws every row's marker from its item's isSelected, since no single changed position
        // is known.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.apply {
            tvParticipantName.text = list[position].name
            // The markers follow the item, not the recycled view, so a reused holder never shows
            // the previous row's state.
            if (list[position].isSelected) {
                select.visibility = View.VISIBLE
                unselect.visibility = View.GONE
            } else {
                select.visibility = View.GONE
                unselect.visibility = View.VISIBLE
            }
            root.setOnClickListener {
                // Branches on the visible marker, which matches isSelected because bind and tap
                // both set them together.
                if (select.isVisible) {
                    status=1
                    list[position].isSelected=false
                    select.visibility = View.GONE
                    unselect.visibility = View.VISIBLE
                }
                else{
                    status=0
                    // At the limit, the item and its markers stay as they are, but the callback
                    // below still fires.
                    if (!isLimitReached){
                        list[position].isSelected=true
                        select.visibility = View.VISIBLE
                        unselect.visibility = View.GONE
                    }
                }
                // The caller can tell a refused tap because it gets status 0 while data.isSelected
                // is still false.
                onClick.clickItem(list[position],status)
            }


            // The URL is IMAGE_URL followed by the item's image; if the load fails, the
            // placeholder drawable is shown.
            Glide.with(holder.itemView.context).load(IMAGE_URL + list[position].image)
                .error(R.drawable.profile_placeholder)
                .into(imgProfileParticipants)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface CallBack {
        fun clickItem(data: GetUserResponseModel.Body,status:Int)
    }
}
