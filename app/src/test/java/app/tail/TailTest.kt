package app.tail

import android.os.Parcel
import app.tracking.TrackingParseKt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TailTest {

    @Test
    fun aTailSurvivesTheParcelTheProductScreenReceives() {
        val tail = Tail(TailLocation.values().first(), TailLocationWay.values().first(), TailSort.values().first(), 7)
        val parcel = Parcel.obtain()
        tail.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(tail, Tail.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun aStoredTailPicksLocationWaySortByCodeAfterItsPosition() {
        val location = TailLocation.values().first()
        val way = TailLocationWay.values().first()
        // The format the app writes: "position|location|way|sort".
        val text = "12|${location.code}|${way.code}|nope"
        assertEquals(Tail(location, way, TailSort.DEFAULT, 12), TrackingParseKt.parseTrackingInfo(text))
        assertEquals(Tail(), TrackingParseKt.parseTrackingInfo(" "))
    }
}
