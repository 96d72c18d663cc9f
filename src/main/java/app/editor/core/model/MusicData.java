package app.editor.core.model;

import java.util.List;

/**
 * The music screen's tabs: one category per tab ("Offline" for the device's songs, then the music
 * server's categories) with its songs.
 */
public class MusicData {

    public static class MusicCategory {
        public String title;
        public List<MusicItem> items;

        /**
         * One song row: title is the file (a path for device songs), subTitle the text beside the
         * size, duration the file size in bytes.
         */
        public static class MusicItem {
            public String title;
            public String subTitle;
            public Integer duration;
        }
    }
}
