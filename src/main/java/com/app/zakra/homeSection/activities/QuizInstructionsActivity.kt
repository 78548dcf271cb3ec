/*
 * Shows the quiz instructions; Start opens QuizActivity on top of this screen. The companion's
 * status is a flag shared across screens. When it is 1 as this screen comes back into view,
 * onResume sets it back to 0 and closes this screen too.
 */
package com.app.zakra.homeSection.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.databinding.ActivityQuizInstructionsBinding

class QuizInstructionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityQuizInstructionsBinding

    /**
     * QuizActivity sets status to 1 when a private-room quiz (from == "1") is submitted, so this
     * screen closes on return instead of offering the same quiz again.
     */
    companion object {
        var status = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imgBackInstructions.setOnClickListener {
            finish()
        }
        // QuizActivity reads its room, subject, mode and admin flag from its companion, which
        // the caller set before opening this screen.
        binding.startQuiz.setOnClickListener {
            startActivity(Intent(this, QuizActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        if (status == 1) {
            // The reset comes before finish, so the next time this screen opens it is not closed
            // at once.
            status = 0
            finish()
        }
    }
}
