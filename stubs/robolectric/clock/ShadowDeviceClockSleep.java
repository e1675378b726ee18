/*
 * Stand-in for the device's clock sleep, as a Robolectric shadow of SystemClock (registered in
 * robolectric.properties). Robolectric's paused clock only moves its time on in sleep and returns
 * at once; on the device the calling thread really waits. This shadow does both, so that a thread
 * that polls with SystemClock.sleep, such as the scanner's collector, waits as long as it does on
 * the device.
 */
package clock;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(SystemClock.class)
public class ShadowDeviceClockSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        ShadowPausedSystemClock.sleep(millis);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
