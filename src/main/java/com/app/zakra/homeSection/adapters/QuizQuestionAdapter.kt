/*
 * Shows quiz questions, each row holding a nested option list driven by its own QuizOptionAdapter.
 * This adapter is that adapter's callback. An option tap reaches clickItem here, which finds the
 * owning question and forwards the question, the chosen option id (or an empty string when the
 * choice was cleared) and the question's index to the outer CallBack.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemQuizQuestionBinding
import com.app.zakra.models.QuizQuestionOptionsResponseModel

class QuizQuestionAdapter (private val list: List<QuizQuestionOptionsResponseModel.Body>,private val onClick:CallBack) :
    RecyclerView.Adapter<QuizQuestionAdapter.MyViewHolder>() , QuizOptionAdapter.CallBack
{
    // Holds only the option adapter created by the latest bind; each bind replaces it.
    lateinit var optionAdapter: QuizOptionAdapter
    // Set on bind, then by clickItem to the question holding the tapped option, which it reports.
    private var pos = 0
    // The last reported option id as text, or empty after a deselect.
    private var optionId = ""
    class MyViewHolder(var binding: ItemQuizQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ItemQuizQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Each bind overwrites this, so it tracks the latest bound row until clickItem sets it.
        pos = position
        holder.binding.tvQuizQuestion.text = list[position].question
        // A new option adapter starts with nothing selected, so rebinding a question row shows no
        // selection, even if one was reported earlier.
        optionAdapter = QuizOptionAdapter(list[position].quiz_options,this)
        holder.binding.tvQuizOption.adapter = optionAdapter

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun clickItem(data: QuizQuestionOptionsResponseModel.Body.QuizOption, status: Int) {
        // Looks up the question by searching each question's options with contains, so data must
        // come from one of these lists. If two questions hold equal options, the first one
        // matches.
        pos = list.indexOfFirst { data in it.quiz_options }
        // Status 1 means the option is now selected. For example, selecting option id 42 under
        // question 3 reports (list[3], "42", 3), and clearing it reports (list[3], "", 3).
        if (status == 1)
        {
            optionId = data.id.toString()
            onClick.clickItem(list[pos],optionId,pos)
        }
        else{
            optionId = ""
            onClick.clickItem(list[pos],optionId,pos)
        }
    }

    interface CallBack {
        fun clickItem(data: QuizQuestionOptionsResponseModel.Body, optionId:String,position:Int)
    }
}
