package com.example.billboxit.view.ui.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A LiveData that passes on this one's values and drops the nulls. */
fun <T> LiveData<T>.nonNull(): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { if (it != null) result.value = it }
    return result
}

@JvmName("nonNullOf")
fun <T> nonNull(liveData: LiveData<T>): LiveData<T> = liveData.nonNull()
