/*
 * Stand-in for mobile-ffmpeg's Config: holds the one statistics callback that FFmpeg.execute feeds.
 */
package com.arthenica.mobileffmpeg;

public class Config {
    private static StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Forgets the statistics of an earlier run; this stand-in keeps none. */
    public static void resetStatistics() {
    }

    static void statistics(Statistics statistics) {
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            callback.apply(statistics);
        }
    }
}
