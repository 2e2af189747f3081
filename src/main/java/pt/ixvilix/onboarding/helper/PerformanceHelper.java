package pt.ixvilix.onboarding.helper;

import java.util.concurrent.TimeUnit;

/**
 * Stopwatch with millisecond resolution. Call starTime, then stopTime, before reading the elapsed
 * time; until both have run, the fields keep their default of 0.
 */
public class PerformanceHelper {
    // region Attributes

    private long startTime = 0;
    private long stopTime = 0;

    // endregion

    // region Public Methods

    /**
     * save the current time as start time
     */
    public void starTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * save the current time as stop time
     */
    public void stopTime() {
        stopTime = System.currentTimeMillis();
    }

    /**
     * Calculate the interval between start and stop time (in the time unit setted)
     *
     * @param timeUnit Time unit desired
     * @return interval between start and stop time (in the time unit setted)
     */
    public long getElapsedTime(TimeUnit timeUnit) {
        long timeMillis = stopTime - startTime;
        // MILLISECONDS and any unlisted unit fall through and return raw milliseconds. Coarser
        // units truncate, for example 1500 ms gives 1 for SECONDS and 0 for MINUTES.
        switch (timeUnit) {
            case DAYS:
                timeMillis = TimeUnit.MILLISECONDS.toDays(timeMillis);
                break;
            case HOURS:
                timeMillis = TimeUnit.MILLISECONDS.toHours(timeMillis);
                break;
            case MICROSECONDS:
                timeMillis = TimeUnit.MILLISECONDS.toMicros(timeMillis);
                break;
            case MINUTES:
                timeMillis = TimeUnit.MILLISECONDS.toMinutes(timeMillis);
                break;
            case NANOSECONDS:
                timeMillis = TimeUnit.MILLISECONDS.toNanos(timeMillis);
                break;
            case SECONDS:
                timeMillis = TimeUnit.MILLISECONDS.toSeconds(timeMillis);
                break;
        }

        return timeMillis;
    }

    // endregion
}
