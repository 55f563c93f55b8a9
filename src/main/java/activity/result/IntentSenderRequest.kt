/*
 * Carries an IntentSender, an optional fill-in Intent and two int flag values across a Parcel.
 * writeToParcel writes the four fields in declaration order, and CREATOR reads them back in that
 * same order, so the two must always change together.
 */
package activity.result

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * A simple wrapper around an [IntentSender], an optional fill-in [Intent] and two flag values.
 */
@SuppressLint("BanParcelableUsage")
class IntentSenderRequest internal constructor(
    val intentSender: IntentSender,
    val fillInIntent: Intent?,
    val flagsMask: Int,
    val flagValues: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagValues)
    }

    companion object CREATOR : Parcelable.Creator<IntentSenderRequest> {
        override fun createFromParcel(parcel: Parcel): IntentSenderRequest {
            // The !! rejects a parcel without a sender, while the fill-in intent stays nullable
            // like its field.
            return IntentSenderRequest(
                parcel.readParcelable(IntentSender::class.java.classLoader)!!,
                parcel.readParcelable(Intent::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
    }
}
