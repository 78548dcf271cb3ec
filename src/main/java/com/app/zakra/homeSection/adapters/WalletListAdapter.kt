/*
 * Lists wallet transactions, with each row showing the updatedAt timestamp reformatted by
 * convertDateFormat and the transaction description.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemEarningRatingListBinding
import com.app.zakra.models.WalletAmountWithdrawResponseModel
import com.app.zakra.utils.convertDateFormat

/**
 * Each list entry maps to one row by index. The item count is the list size, so an empty list
 * shows no rows.
 */
class WalletListAdapter(private val list: List<WalletAmountWithdrawResponseModel.Body.TransactionsArr>): RecyclerView.Adapter<WalletListAdapter.MyViewHolder>() {
    class MyViewHolder(v: ItemEarningRatingListBinding):RecyclerView.ViewHolder(v.root) {
        var binding : ItemEarningRatingListBinding = v
    }

    var onItemClick:((position:Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemEarningRatingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The raw updatedAt value from the response goes through convertDateFormat, which sets the
        // displayed format.
        holder.binding.tvEarningTime.text= convertDateFormat(list[position].updatedAt)
        holder.binding.tvEarningAmountDetail.text=list[position].description

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
