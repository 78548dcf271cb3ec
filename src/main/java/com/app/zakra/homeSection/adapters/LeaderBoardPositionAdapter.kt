/*
 * Lists leaderboard entries with each user's name, avatar, percentage score and rank. The rank
 * comes from the row position, not from the data: rows are numbered from 4 in list order, so the
 * list is read as starting at the fourth place. New entries arrive through loadData, which redraws
 * all rows.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemPositionLeaderBoardBinding
import com.app.zakra.models.LeaderBoardResponseModel
import com.app.zakra.utils.loadImage
import java.text.DecimalFormat
import java.util.ArrayList

class LeaderBoardPositionAdapter(private var list: ArrayList<LeaderBoardResponseModel.Body>) :
    RecyclerView.Adapter<LeaderBoardPositionAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemPositionLeaderBoardBinding) :
        RecyclerView.ViewHolder(binding.root)

    var onItemClick: ((position: Int) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardPositionAdapter.MyViewHolder {
        return LeaderBoardPositionAdapter.MyViewHolder(
            ItemPositionLeaderBoardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(listNew: ArrayList<LeaderBoardResponseModel.Body>) {
        this.list = listNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: LeaderBoardPositionAdapter.MyViewHolder,
        position: Int,
    ) {
        holder.binding.tvNameLeaderBoard.text = list[position].user?.name
        holder.binding.tvpersentageLeaderBoardList.text =
            "${formatDecimal(list[position].parentage!!)}%"
        // Position 0 shows rank 4, position 1 shows rank 5, and so on.
        holder.binding.textRank.text = (position + 4).toString()

        // When user or image is null, loadImage is not called for this row.
        list[position].user?.image?.let {
            holder.binding.ivProfileLeaderBoardList.loadImage(it)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Parses the percentage string and formats it with at most two decimals, dropping trailing
     * zeros: "87.456" becomes "87.46" and "90.0" becomes "90" when the default locale uses a dot
     * as the decimal separator. Text that is not a number returns "Invalid Number", and the caller
     * then shows it with "%" appended.
     */
    private fun formatDecimal(value: String): String {
        return try {
            val number = value.toDouble()
            DecimalFormat("#.##").format(number)
        } catch (e: NumberFormatException) {
            "Invalid Number"
        }
    }
}
