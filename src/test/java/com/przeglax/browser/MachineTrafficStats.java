package com.przeglax.browser;

import android.net.TrafficStats;
import android.os.Process;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * The app's traffic counters as a phone keeps them, taken from this machine's interface counters
 * (/proc/net/dev, every interface), so they move with real traffic; other apps' are unsupported, as
 * on a phone.
 */
@Implements(TrafficStats.class)
public class MachineTrafficStats extends ShadowTrafficStats {
    @Implementation
    protected static long getUidRxBytes(int uid) {
        return uid == Process.myUid() ? interfaceBytes(0) : TrafficStats.UNSUPPORTED;
    }

    @Implementation
    protected static long getUidTxBytes(int uid) {
        return uid == Process.myUid() ? interfaceBytes(8) : TrafficStats.UNSUPPORTED;
    }

    /** The sum over the interfaces of a /proc/net/dev column: 0 the received bytes, 8 the sent ones. */
    private static long interfaceBytes(int column) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("/proc/net/dev"));
            long sum = 0;
            for (String line : lines.subList(2, lines.size())) {
                sum += Long.parseLong(line.substring(line.indexOf(':') + 1).trim().split("\\s+")[column]);
            }
            return sum;
        } catch (Exception e) {
            return TrafficStats.UNSUPPORTED;
        }
    }
}
