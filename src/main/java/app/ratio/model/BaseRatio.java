package app.ratio.model;

/**
 * A width by height ratio.
 */
public class BaseRatio {
    public final int width;
    public final int height;

    public BaseRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
