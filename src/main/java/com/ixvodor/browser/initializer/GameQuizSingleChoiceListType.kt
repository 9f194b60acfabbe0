/*
 * Captures the generic type List<GameQuizSingleChoiceEntity> so Gson can deserialize such lists.
 */
package com.ixvodor.browser.initializer

import com.google.gson.reflect.TypeToken
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity

internal class GameQuizSingleChoiceListType: TypeToken<List<GameQuizSingleChoiceEntity>>()
