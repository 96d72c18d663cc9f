/*
 * Stand-in for mobile-ffmpeg's Statistics: how far the running command has got.
 */
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** The position reached in the output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
