/*
 * Stand-in for the music server: "Get_music_list" lists the songs held in the data folder's
 * music/<category>/ folders as the JSON the app's ApiService reads, and "music/<file>" serves a
 * song by its file name. Each song's artist is read from its tags with ffprobe.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * One handler serves both the song list and the song files, choosing by whether the path starts
 * with /music/. A file request returns the first category folder, in name order, that holds that
 * exact name, else an empty 404. The list runs ffprobe once per song, so without ffprobe the
 * request fails.
 */
public class MusicApi implements HttpHandler {
    private final StandInServer server;

    public MusicApi(StandInServer server) {
        this.server = server;
    }

    /** Answers the song list and the song files on the server. */
    public static void register(StandInServer server) {
        MusicApi api = new MusicApi(server);
        server.handle("/Get_music_list", api);
        server.handle("/music/", api);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/music/")) {
            File song = find(path.substring("/music/".length()));
            if (song == null) {
                StandInServer.send(exchange, 404, new byte[0], "text/plain");
            } else {
                StandInServer.send(exchange, 200, Files.readAllBytes(song.toPath()), "audio/mpeg");
            }
            return;
        }
        JsonArray songs = new JsonArray();
        for (File category : sorted(new File(server.data, "music"))) {
            for (File file : sorted(category)) {
                JsonObject song = new JsonObject();
                song.addProperty("songName", file.getName().replaceFirst("\\.[^.]*$", ""));
                song.addProperty("songType", category.getName());
                song.addProperty("songFile", file.getName());
                song.addProperty("songArtist", artist(file));
                song.addProperty("songUrl", server.url() + "music/" + file.getName());
                song.addProperty("songSize", file.length());
                songs.add(song);
            }
        }
        JsonObject body = new JsonObject();
        body.add("category", songs);
        StandInServer.send(exchange, 200, body.toString(), "application/json");
    }

    private File find(String name) {
        for (File category : sorted(new File(server.data, "music"))) {
            File song = new File(category, name);
            if (!name.contains("/") && song.isFile()) {
                return song;
            }
        }
        return null;
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static String artist(File song) throws IOException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "quiet", "-show_entries", "format_tags=artist",
                "-of", "default=nw=1:nk=1", song.getPath()).redirectErrorStream(true).start();
        return new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
    }
}
