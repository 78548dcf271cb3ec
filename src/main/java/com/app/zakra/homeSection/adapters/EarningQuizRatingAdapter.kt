/*
 * Shows a fixed list of eight rows using the earning rating item layout. No data is bound, so each
 * row shows whatever the inflated layout holds by default.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.databinding.ItemEarningRatingListBinding

class EarningQuizRatingAdapter() :
    RecyclerView.Adapter<EarningQuizRatingAdapter.MyViewHolder>() {
    class MyViewHolder(var binding: ItemEarningRatingListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemEarningRatingListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
        )
    }

    override fun getItemCount(): Int {
        // The count is fixed and does not depend on any data, so the list always has eight rows.
        return 8
    }

    /**
     * Left empty, so recycled rows keep the layout's default content unchanged.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

}
