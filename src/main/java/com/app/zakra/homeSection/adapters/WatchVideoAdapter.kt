/*
 * Shows subjects as tiles with the subject name and an image that Glide fetches from IMAGE_URL
 * joined with sub_image. Taps are reported by list index through onItemClick.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemWatchVideoBinding
import com.app.zakra.models.SubjectListingResponseModel
import com.bumptech.glide.Glide

class WatchVideoAdapter(private val list: List<SubjectListingResponseModel.Body>):RecyclerView.Adapter<WatchVideoAdapter.MyViewHolder>() {

    class MyViewHolder(v : ItemWatchVideoBinding) :RecyclerView.ViewHolder(v.root) {
        var binding : ItemWatchVideoBinding = v
    }

    /**
     * Stays null until the hosting screen assigns it; a tap before then does nothing because of
     * the safe call.
     */
    var onItemClick:((position:Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemWatchVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

              holder.binding.tvWatchVideoItem.text=list[position].subject_name
              // If the request fails, Glide draws profile_placeholder in its place. No placeholder
              // is set while the image is loading.
              Glide.with(holder.itemView.context)
              .load(IMAGE_URL + list[position].sub_image)
              .error(R.drawable.profile_placeholder)
              .into(holder.binding.imgWatchVideoItem)

            holder.itemView.setOnClickListener {
                onItemClick?.invoke(position)

            }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
