/*
 * Gson type token used to deserialize a JSON array into a List of Int.
 */
package com.elletra.game.quiz.ui.view

import com.google.gson.reflect.TypeToken

internal class IntListTypeToken:
    TypeToken<List<Int>>()
{
}
