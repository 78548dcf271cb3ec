/*
 * Shows the add-money screen and wires its three buttons. Back closes only this screen, skip
 * replaces the whole task with MainActivity, and add money opens EarningActivity on top of this
 * screen.
 */
package com.app.zakra.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.databinding.ActivityAddMoneyBinding
import com.app.zakra.homeSection.activities.EarningActivity
import com.app.zakra.homeSection.activities.MainActivity

class AddMoneyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddMoneyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clicks()
    }

    private fun clicks() {
        binding.imgBackAddMoney.setOnClickListener {
            finish()
        }
        binding.btnSkipAddMoney.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            // This runs after startActivity, so the new MainActivity survives while this screen
            // and every activity below it in the task are closed. Back from MainActivity therefore
            // cannot return here.
            finishAffinity()
        }
        // This screen is not finished here, so leaving EarningActivity returns to it.
        binding.addMoney.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    EarningActivity::class.java
                )
            )
        }
    }
}
