package com.ixvodor.base.common

import androidx.lifecycle.MutableLiveData

/**
 * Only values unequal to the current value by equals reach observers.
 */
class DistinctLiveData<T>: MutableLiveData<T>() {
    override fun postValue(value: T) {
        if(value != getValue()){
           super.postValue(value)
        }
    }

    override fun setValue(value: T) {
        if(value != getValue()){
            super.setValue(value)
        }
    }
}
