package app.editor.core.model;

/**
 * A song found on the device: its path, its length as text and its size in bytes.
 */
public class MusicFile {
    public String path;
    public String duration;
    public int size;
}
