/*
 * Shows each chapter entry as a lesson row with its title, paragraph, a readable duration and a
 * thumbnail that Glide loads from IMAGE_URL joined with the thumbnail path. Callers assign
 * onItemClick to learn which list index was tapped.
 */
package com.app.zakra.homeSection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.databinding.ItemVideoLessonsBinding
import com.app.zakra.models.ChapterListingResponseModel
import com.bumptech.glide.Glide

class SubjectLessonAdapter(private val list: List<ChapterListingResponseModel.Body>) : RecyclerView.Adapter<SubjectLessonAdapter.MyViewHolder>() {
    class MyViewHolder(v : ItemVideoLessonsBinding):RecyclerView.ViewHolder(v.root) {
        var binding : ItemVideoLessonsBinding = v
    }

    /**
     * Null until a caller assigns it; until then taps do nothing because of the safe call.
     */
    var onItemClick:((position:Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemVideoLessonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.tvVideoHeading.text=list[position].title
        holder.binding.tvVideoContent.text=list[position].paragraph
        holder.binding.tvVideoTime.text = formatDuration(list[position].duration)
        Glide.with(holder.itemView.context)
            .load(IMAGE_URL + list[position].thumbnail)
            .into(holder.binding.ivVideoProfile)
        // The lambda captures the position this row was bound with, so the callback gets the same
        // index used to read its data.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position)

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Seconds are truncated to a whole number, then the largest nonzero unit picks the format. For
     * example, 3900 gives 65 minutes and 1 hour, so 1 + 5/60 prints "1.1 hour"; 90 prints "1.5
     * min"; 45 prints "45 sec".
     */
    private fun formatDuration(durationInSeconds: Double): String {
        val seconds = durationInSeconds.toInt()
        val minutes = seconds / 60
        val hours = minutes / 60

        return when {
            hours > 0 -> {
                val remainingMinutes = minutes % 60
                String.format("%.1f hour", hours + (remainingMinutes / 60.0))
            }
            minutes > 0 -> {
                val remainingSeconds = seconds % 60
                String.format("%.1f min", minutes + (remainingSeconds / 60.0))
            }
            else -> {
                String.format("%d sec", seconds % 60)
            }
        }
    }
}
