/*
 * Holds the week's sign-in map as LiveData that starts as an empty map. It loads the map on the IO
 * dispatcher through SignInfoLoader, which is handed this view model.
 */
package com.elletra.game.quiz.sign.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sign.ui.SignInfoLoader

class SignViewViewModel : ViewModel() {

    private val _signInfoState = MutableLiveData<Map<String, Boolean>>(mutableMapOf())
    val signInfoState: MutableLiveData<Map<String, Boolean>> = _signInfoState

    fun querySignInfo() {
        // Running in viewModelScope cancels the load when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            SignInfoLoader(this@SignViewViewModel).load()
        }
    }
}
