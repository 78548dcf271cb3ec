package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemQuizOptionsBinding
import com.app.zakra.models.QuizQuestionOptionsResponseModel

/**
 * Tracks a single tapped option and reports select or deselect through onClick.
 */
class QuizOptionAdapter (private val list: List<QuizQuestionOptionsResponseModel.Body.QuizOption>,private val onClick:CallBack) :
    RecyclerView.Adapter<QuizOptionAdapter.MyViewHolder>()
{
    var onItemClick: ((Int) -> Unit)? = null
    /**
     * Index of the last tapped option; -1 means none, so every row first binds unselected.
     */
    private var pos = -1
    class MyViewHolder(var binding: ItemQuizOptionsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemQuizOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            pos = position
            // Rebinds all rows so the earlier choice resets to unselected while the tapped row
            // toggles.
            notifyDataSetChanged()
        }
        holder.binding.tvOption1.text = list[position].quiz_option

        if (pos == position)
        {
            // Toggles on the view's current visibility: an unselected row becomes selected and
            // reports 1, a selected row reverts and reports 0.
            if (holder.binding.unselect.isVisible)
            {
                holder.binding.unselect.visibility = View.GONE
                holder.binding.select.visibility = View.VISIBLE
                onClick.clickItem(list[position],1)
            }
            else{
                holder.binding.unselect.visibility = View.VISIBLE
                holder.binding.select.visibility = View.GONE
                onClick.clickItem(list[position],0)
            }
        }
        else
        {
            // Rows other than the tapped one reset without calling back.
            holder.binding.unselect.visibility = View.VISIBLE
            holder.binding.select.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * status is 1 when the option becomes selected, 0 when it is cleared.
     */
    interface CallBack {
        fun clickItem(data: QuizQuestionOptionsResponseModel.Body.QuizOption, status: Int)
    }
}
