/*
 * Stand-in for mobile-ffmpeg's StatisticsCallback: told the progress of the running command.
 */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
