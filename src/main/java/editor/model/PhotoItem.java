package editor.model;

/**
 * One picked item: a photo's path, or a song of the music list with its details.
 */
public class PhotoItem {
    public String path;
    public String songName;
    public String songType;
    public String songFile;
    public String songImage;
    public String songURL;
    public String artistName;

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongType(String songType) {
        this.songType = songType;
    }

    public void setSongFile(String songFile) {
        this.songFile = songFile;
    }

    public void setSongImage(String songImage) {
        this.songImage = songImage;
    }

    public void setSongURL(String songURL) {
        this.songURL = songURL;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }
}
