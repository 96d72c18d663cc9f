/*
 * Stand-in for mobile-ffmpeg's FFmpeg (its AAR is not served and its native libraries cannot load
 * here): the command is handed to Debian's /usr/bin/ffmpeg, whose progress feeds the statistics
 * callback.
 */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;

    /** Runs ffmpeg with the given arguments and returns its exit code. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg",
                "-hide_banner", "-nostdin", "-y", "-progress", "pipe:1", "-nostats"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            try (BufferedReader progress = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = progress.readLine()) != null; ) {
                    // out_time_us is in microseconds; N/A before the first frame.
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                        Config.statistics(new Statistics((int) (Long.parseLong(line.substring(12)) / 1000)));
                    }
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }
}
