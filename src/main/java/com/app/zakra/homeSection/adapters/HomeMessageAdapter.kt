/*
 * Displays room chat messages as rows that pair the sender's name with the message text. The owner
 * supplies new messages through loadData, which replaces the list reference and rebinds every row.
 * Rows have no click handling.
 */
package com.app.zakra.homeSection.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemHomeChatBinding
import com.app.zakra.models.HomeRoomChatResponseModel

class HomeMessageAdapter(private var list: ArrayList<HomeRoomChatResponseModel.GetChat>) :
    RecyclerView.Adapter<HomeMessageAdapter.MyViewHolder>() {

    class MyViewHolder(var binding: ItemHomeChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMessageAdapter.MyViewHolder {
        return HomeMessageAdapter.MyViewHolder(
            ItemHomeChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData(listNew: ArrayList<HomeRoomChatResponseModel.GetChat>) {
        this.list = listNew
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: HomeMessageAdapter.MyViewHolder,
        pos: Int,
    ) {
        // SenderName and messages are assigned as they are, so a null value leaves that text view
        // empty.
        holder.binding.tvHomeMsgUserName.text = list[pos].SenderName
        holder.binding.tvHomeUserMsg.text = list[pos].messages
    }

    /**
     * Both branches give the same result, because an empty list has size 0.
     */
    override fun getItemCount(): Int {
        return if (list.isNotEmpty()) {
            list.size
        } else {
            0
        }
    }
}
