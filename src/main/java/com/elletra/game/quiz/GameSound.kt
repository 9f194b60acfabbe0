/*
 * Plays looping background music through a SoundPool. loadResource builds a fresh pool and loads
 * two tracks. playMusic and playLast each stop the current stream before starting one looping
 * track, and pause, resume and stop act on the stream id kept in playingId. loadResource must run
 * before any play call, because soundPool is lateinit.
 */
package com.elletra.game.quiz

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import com.elletra.gamequiz.R

class GameSound(@RawRes private val normalMusicResId:Int = R.raw.game_normal_background_music, @RawRes private val lastMusicResId:Int = R.raw.game_last_background_music) {

    private lateinit var soundPool: SoundPool
    private var normalResId:Int = 0
    private var lastResId:Int = 0
    private var playingId:Int? = null

    fun loadResource(context: Context){
        // Reloading releases the old pool first and clears the stream id, because ids from a
        // released pool no longer refer to anything.
        if (this::soundPool.isInitialized) {
            soundPool.release()
            playingId = null
        }
        soundPool = SoundPool.Builder().setMaxStreams(2).build()
        normalResId = this@GameSound.soundPool.load(context,normalMusicResId,10)
        lastResId = this@GameSound.soundPool.load(context,lastMusicResId,1)
    }

    fun playMusic(){
        stop()
        // A loop value of -1 repeats forever, so the track keeps playing until stop or pause is
        // called.
        playingId = soundPool.play(normalResId,1.0f,1.0f,1,-1,1.0f)
    }

    fun playLast(){
        stop()
        playingId = soundPool.play(lastResId,1.0f,1.0f,1,-1,1.0f)
    }

    fun pause(){
        playingId?.let {
            soundPool.pause(it)
        }
    }

    fun resume(){
        playingId?.let {
            soundPool.resume(it)
        }
    }

    fun stop(){
        playingId?.let {
            soundPool.stop(it)
            playingId = null
        }
    }

    /**
     * This is true while a stream id is held, so it stays true while the music is paused.
     */
    fun isPlaying() = playingId != null

}
