/*
 * Keeps the player's counters for stop watches, magic wands, garbage, level, balance and the
 * question cursor in preferences through PrefHelper, each with its own key and default. Stop
 * watch, magic wand, garbage and balance also keep the last value set in a nullable in-memory
 * cache, which is filled only by their setters. Until a setter runs, each of their reads goes to
 * preferences. Level and cursorId have no cache and read preferences every time.
 */
package com.elletra.game.quiz.model

import com.ixvodor.browser.common.PrefHelper

object PlayerAccount {
    /**
     * Public so other code can use the cursor's starting value; cursorId returns 1 until a value
     * is written.
     */
    const val QUESTION_DEFAULT_CURSOR_ID = 1
    private val STOP_WATCH_KEY = "player_account_stop_watch"
    private val stopWatchDefaultCount = 2

    private val MAGIC_WAND_KEY = "player_account_magic_wand"
    private val magicWandDefaultCount = 2

    private val GARBAGE_KEY = "player_account_garbage"
    private val garbageDefaultCount = 2

    private val LEVEL_KEY = "player_account_level"
    private val levelDefaultCount = 1

    private val BALANCE_KEY = "player_account_balance"
    private val balanceDefaultCount = 0

    private val QUESTION_CURSOR_ID_KEY = "question_id_cursor"

    // Values last written through the setters; reads fall back to the preferences
    private var stopWatchCache: Int? = null
    private var magicWandCache: Int? = null
    private var garbageCache: Int? = null
    private var balanceCache: Int? = null


    /**
     * A compound update such as stopWatchCount -= 1 reads through the getter and then writes
     * through the setter, so both the cache and preferences get the new value.
     */
    var stopWatchCount: Int
        get() {
            // A null cache means nothing has been set in this process, so the stored value, or 2
            // if none, is returned.
            return stopWatchCache ?: PrefHelper.read(STOP_WATCH_KEY, stopWatchDefaultCount)
        }
        set(value) {
            stopWatchCache = value
            PrefHelper.write(STOP_WATCH_KEY, value)
        }

    var magicWandCount: Int
        get() {
            return magicWandCache ?: PrefHelper.read(MAGIC_WAND_KEY, magicWandDefaultCount)
        }
        set(value) {
            magicWandCache = value
            PrefHelper.write(MAGIC_WAND_KEY, value)
        }

    var garbageCount: Int
        get() {
            return garbageCache ?: PrefHelper.read(GARBAGE_KEY, garbageDefaultCount)
        }
        set(value) {
            garbageCache = value
            PrefHelper.write(GARBAGE_KEY, value)
        }

    /**
     * With no cache, a write here is only seen again by reading it back from preferences.
     */
    var level: Int
        get() = PrefHelper.read(LEVEL_KEY, levelDefaultCount)
        set(value) = PrefHelper.write(LEVEL_KEY, value)

    var balance: Int
        get() {
            // With nothing stored yet, a new player starts at 0 coins.
            return balanceCache ?: PrefHelper.read(BALANCE_KEY, balanceDefaultCount)
        }
        set(value) {
            balanceCache = value
            PrefHelper.write(BALANCE_KEY, value)
        }

    var cursorId: Int
        get() = PrefHelper.read(QUESTION_CURSOR_ID_KEY, QUESTION_DEFAULT_CURSOR_ID)
        set(value) = PrefHelper.write(QUESTION_CURSOR_ID_KEY, value)
}
