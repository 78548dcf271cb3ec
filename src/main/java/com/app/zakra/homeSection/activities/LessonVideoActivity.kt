/*
 * Shows a lesson's thumbnail, title, text and duration, all taken from the launching intent's
 * extras, and opens PlayVideoActivity when the thumbnail is tapped. onCreate inflates the binding
 * before setData and clicks because both write to its views. The duration label comes from
 * formatDuration; for any saved language code other than "en", its unit words are then replaced.
 */
package com.app.zakra.homeSection.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.R
import com.app.zakra.base.IMAGE_URL
import com.app.zakra.base.MyApplication
import com.app.zakra.databinding.ActivityLessonVideoBinding
import com.bumptech.glide.Glide

class LessonVideoActivity : AppCompatActivity() {
    private lateinit var binding:ActivityLessonVideoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityLessonVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setData()
        clicks()
    }

    private fun setData() {
        // The thumbnail extra is appended to IMAGE_URL, and the placeholder drawable is shown if
        // the load fails.
        Glide.with(this)
            .load(IMAGE_URL + intent.getStringExtra("thumbnail"))
            .error(R.drawable.profile_placeholder)
            .into(binding.LessonVideo)
        binding.tvVideoLessonsName.setText(intent.getStringExtra("title"))
        binding.tvVideoHeading.setText(intent.getStringExtra("title"))
        binding.tvVideoContent.setText(intent.getStringExtra("paragraph"))


        val sharedPreferences =
            MyApplication.getInstance()!!.applicationContext.getSharedPreferences("device_token", Context.MODE_PRIVATE)
        // The language code is read from the "device_token" preferences file, and an empty string
        // means no language has been saved.
        var currentLanguage = sharedPreferences.getString("lang", "")

        // No saved language: show the duration untranslated
        if (currentLanguage.isNullOrEmpty()) {
            binding.tvVideoTime.setText(formatDuration(intent.getDoubleExtra("duration", 0.0)))

        } else {
            // Only "en" keeps the English unit words. Any other saved code gets the replacements
            // below, which rely on the exact unit words produced by formatDuration.
            if (currentLanguage == "en") {
                binding.tvVideoTime.setText(formatDuration(intent.getDoubleExtra("duration", 0.0)))

            }
            else
            {
                // Translate the unit names
                binding.tvVideoTime.setText(formatDuration(intent.getDoubleExtra("duration", 0.0))
                    .replace("min","دقيقة").replace("hour","ساعة").replace("sec","ثانية"))
            }
        }
    }

    /**
     * Fractional seconds are dropped by toInt. For example, 5430 gives hours 1 and minutes 30, so
     * "1.5 hour"; 150 gives "2.5 min"; 45 gives "45 sec".
     */
    private fun formatDuration(durationInSeconds: Double): String {
        val totalSeconds = durationInSeconds.toInt()
        val minutes = (totalSeconds / 60) % 60
        val hours = (totalSeconds / 60) / 60
        return if (hours > 0) {
            // Only whole minutes count toward the fraction here, so leftover seconds do not change
            // the hour value.
            String.format("%.1f hour", hours.toDouble() + (minutes / 60.0))
        } else {
            if (minutes > 0) {
                String.format("%.1f min", minutes.toDouble() + ((totalSeconds % 60) / 60.0))
            } else {
                String.format("%d sec", totalSeconds % 60)
            }
        }
    }



    private fun clicks() {
        binding.imgBackLessonsVideos.setOnClickListener {
            finish()
        }
        binding.LessonVideo.setOnClickListener {
            // The player receives only the videoLink and title extras, copied from this screen's
            // own intent.
            startActivity(
                Intent(this, PlayVideoActivity::class.java).putExtra(
                    "videoLink",
                    intent.getStringExtra("videoLink")
                ).putExtra("title", intent.getStringExtra("title"))
            )
        }
    }
}
