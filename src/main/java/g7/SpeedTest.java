package g7;

import android.content.Context;

import app.callback2.ActivityCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.math.BigDecimal;

/**
 * The speed test's download: start() fetches url on a worker thread, times it and hands the measured
 * rates to the callback's onSpeedResult. b is the number of runs; each run is a whole download.
 */
public final class SpeedTest {
    public int b;
    public String c;
    public ActivityCallback d;
    public Context f;

    public final void start() {
        new Thread(() -> {
            for (int run = 0; run < Math.max(1, b); run++) {
                SpeedResult result = download(c);
                if (result != null && d != null) {
                    d.onSpeedResult(result);
                }
            }
        }, "speed-test").start();
    }

    /** Bits per second over the whole download (d) and over its second half (e); null when it fails. */
    static SpeedResult download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            long start = System.nanoTime(), half = 0, total = 0, halfBytes = 0;
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16384];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    total += n;
                    if (half == 0 && length > 0 && total * 2 >= length) {
                        half = System.nanoTime();
                        halfBytes = total;
                    }
                }
            }
            long end = System.nanoTime();
            SpeedResult result = new SpeedResult();
            result.d = rate(total, end - start);
            result.e = half == 0 ? result.d : rate(total - halfBytes, end - half);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    static BigDecimal rate(long bytes, long nanos) {
        return BigDecimal.valueOf(bytes * 8 * 1e9 / Math.max(1, nanos));
    }
}
