/*
 * Calls RoomTrackingLiveData.l on the wrapped live data from a suspend function.
 */
package app.common

import androidx.room.RoomTrackingLiveData

class RoomLiveDataInvalidation<T>(val liveData: RoomTrackingLiveData<T>) {
    suspend fun invalidated() {
        RoomTrackingLiveData.l(liveData)
    }
}
