/*
 * Lets the user choose between logging in and signing up. Login replaces this screen, while
 * sign-up leaves it on the back stack so back returns here.
 */
package com.app.zakra.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clicks()
    }

    private fun clicks() {
        binding.rlLogin.setOnClickListener {
            startActivity(Intent(this@WelcomeActivity, LogInActivity::class.java))
            // Removes the welcome screen, so pressing back from login does not come back to it.
            finish()
        }



        binding.rlSignup.setOnClickListener {
            startActivity(Intent(this@WelcomeActivity, SignUpActivity::class.java))
        }
    }
}
