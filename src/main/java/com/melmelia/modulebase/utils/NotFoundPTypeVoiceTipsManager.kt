/*
 * Plays one raw audio resource on demand and frees the player when the given lifecycle owner is
 * destroyed.
 */
package com.melmelia.modulebase.utils

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class NotFoundPTypeVoiceTipsManager( lifecycleOwner: LifecycleOwner, context: Context, @RawRes resources: Int) :
    LifecycleObserver {

    /**
     * The player is created once, in prepared state, when this object is built; after onDestroy
     * releases it, startPlay and stopPlay must not be called.
     */
    private val mediaPlayer = MediaPlayer.create(context, resources)

    init {
        // Registering here ties the release to the owner's ON_DESTROY event.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun startPlay() {
        mediaPlayer.start()
    }

    fun stopPlay() {
        mediaPlayer.stop()
        // prepare puts the player back in its prepared state so it can start again.
        mediaPlayer.prepare()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mediaPlayer.release()
    }
}
