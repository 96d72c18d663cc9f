/*
 * Holds the song list as Gson fills it: each public field takes the JSON value whose key matches
 * its name, and the getters return the fields unchanged.
 */
package editor.model;

import java.util.List;

/**
 * The music server's song list, as Gson reads it.
 */
public class MusicCategory {
    public List<Song> category;

    public List<Song> getCategory() {
        return category;
    }

    /** One song of the list. */
    public static class Song {
        public String songName;
        public String songType;
        public String songFile;
        public String songArtist;
        public String songUrl;
        /**
         * An Integer, so a song whose JSON has no size keeps null instead of 0, and unboxing that
         * null throws.
         */
        public Integer songSize;

        public String getSongName() {
            return songName;
        }

        public String getSongType() {
            return songType;
        }

        public String getSongFile() {
            return songFile;
        }

        public String getSongArtist() {
            return songArtist;
        }

        public String getSongUrl() {
            return songUrl;
        }

        public Integer getSongSize() {
            return songSize;
        }
    }
}
