/*
 * Shows quizzes as cards with the room name, route, creation date and room image, and hands the
 * tapped quiz item itself to onItemClick. The owner replaces the data through loadData, which
 * redraws all rows. Each bind reads the current list by position.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemQuizLeaderBoardBinding
import com.app.zakra.models.QuizListingResponseModel
import com.app.zakra.utils.getDateFormat
import com.bumptech.glide.Glide

class LeaderBoardQuizAdapter(private var list: ArrayList<QuizListingResponseModel.Body>) :
    RecyclerView.Adapter<LeaderBoardQuizAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemQuizLeaderBoardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the whole Body item rather than an index, so the caller does not need to keep its
     * own copy of the list to resolve the tap.
     */
    var onItemClick: ((item: QuizListingResponseModel.Body) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LeaderBoardQuizAdapter.MyViewHolder {
        return LeaderBoardQuizAdapter.MyViewHolder(
            ItemQuizLeaderBoardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(listNew: ArrayList<QuizListingResponseModel.Body>) {
        this.list = listNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: LeaderBoardQuizAdapter.MyViewHolder,
        pos: Int,
    ) {

        holder.binding.txtQuizName.text = list[pos].room?.room_name
        holder.binding.txtQuizRoute.text = list[pos].room?.route
        // createdAt is passed through the getDateFormat helper with a day-month-year pattern and
        // 12-hour time plus an AM/PM marker.
        holder.binding.tvDate.text = list[pos].createdAt!!.getDateFormat("dd-MM-yyyy hh:mm a")

        // img_home_logo is the fallback image when loading the room image fails.
        Glide.with(holder.itemView.context)
            .load(IMAGE_URL + list[pos].room?.image)
            .error(R.drawable.img_home_logo)
            .into(holder.binding.ivLeaderBoard)

        // The item is looked up in list at tap time, so the callback receives whatever the list
        // holds at pos when the tap happens.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(list[pos])
        }

    }

    /**
     * Both branches equal list.size, since an empty list has size 0.
     */
    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) {
            list.size
        } else {
            0
        }
    }
}
