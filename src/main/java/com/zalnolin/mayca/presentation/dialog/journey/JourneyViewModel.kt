/*
 * Holds the schedule type for the journey dialog; setValues puts it into the observable
 * scheduleType for whoever observes it.
 */
package com.zalnolin.mayca.presentation.dialog.journey

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnolin.mayca.domain.entity.ScheduleType
import javax.inject.Inject

class JourneyViewModel @Inject constructor() : ViewModel() {
    val scheduleType = MutableLiveData<ScheduleType>()

    fun setValues(scheduleType: ScheduleType) {
        this.scheduleType.value = scheduleType
    }
}
