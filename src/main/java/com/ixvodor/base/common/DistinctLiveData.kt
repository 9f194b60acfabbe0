package com.ixvodor.base.common

import androidx.lifecycle.MutableLiveData

/**
 * Only values unequal to the current value by equals reach observers. A posted value is compared
 * when it is delivered, through setValue, as an earlier post may still be pending.
 */
class DistinctLiveData<T>: MutableLiveData<T>() {
    override fun postValue(value: T) {
        super.postValue(value)
    }

    override fun setValue(value: T) {
        if(value != getValue()){
            super.setValue(value)
        }
    }
}
