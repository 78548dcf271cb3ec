package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
    // Whether the option at pos is selected; a second tap on it clears it.
    private var selected = false
    class MyViewHolder(var binding: ItemQuizOptionsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemQuizOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // A tap on the selected row clears it and reports 0; a tap on any other row selects it
            // and reports 1.
            selected = !(selected && pos == holder.adapterPosition)
            pos = holder.adapterPosition
            onClick.clickItem(list[pos], if (selected) 1 else 0)
            // Rebinds all rows so the earlier choice resets to unselected while the tapped row
            // shows its new state.
            notifyDataSetChanged()
        }
        holder.binding.tvOption1.text = list[position].quiz_option

        if (pos == position)
        {
            // Shows the state the last tap set; a rebind neither toggles it nor reports again.
            if (selected)
            {
                holder.binding.unselect.visibility = View.GONE
                holder.binding.select.visibility = View.VISIBLE
            }
            else{
                holder.binding.unselect.visibility = View.VISIBLE
                holder.binding.select.visibility = View.GONE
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
