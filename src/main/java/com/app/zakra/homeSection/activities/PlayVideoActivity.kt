/*
 * Plays one video full screen with ExoPlayer and shows the "title" extra above it. The player
 * exists only between onStart and onStop. onStart builds it when none is held and a link is
 * present, attaches it to the view and starts playback. releasePlayer detaches and frees it.
 * Because nothing saves the position, each return to the foreground builds a new player and plays
 * from the start.
 */
package com.app.zakra.homeSection.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.zakra.databinding.ActivityPlayVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class PlayVideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPlayVideoBinding
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LessonVideoActivity passes the video's address as "videoLink" and its name as "title".
        binding.txtPlayVideo.text = intent.getStringExtra("title")
        binding.imgBackPlayVideo.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        val videoLink = intent.getStringExtra("videoLink")
        // A missing or empty link leaves the view with no player, so nothing plays. The null check
        // means onStart never builds a second player over one it already holds.
        if (player == null && !videoLink.isNullOrEmpty()) {
            player = ExoPlayer.Builder(this).build().also {
                binding.idExoPlayerVIew.player = it
                it.setMediaItem(MediaItem.fromUri(videoLink))
                it.playWhenReady = true
                it.prepare()
            }
        }
    }

    // The player is built in onStart and released here, so it holds no decoder while hidden.
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * onStop has normally run first and already nulled player, so here only the view's player is
     * cleared again.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer() {
        // Detaching the view first means it never points at a player that has been released.
        binding.idExoPlayerVIew.player = null
        player?.release()
        player = null
    }
}
