/*
 * Describes a doodle fill as either a solid color or a bitmap tiled with a matrix, tile modes and
 * a scale.
 */
package app.doodle.paint;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Shader;

import app.editor.photo.features.tools.doodle.core.DoodleColor;

public class ShaderPaint implements DoodleColor {
    public Bitmap bitmap;
    public int color;
    public FillType fillType;
    public Matrix matrix;
    public Shader.TileMode tileModeX;
    public Shader.TileMode tileModeY;
    public int tileScale;

    public enum FillType {
        COLOR,
        BITMAP
    }

    public ShaderPaint(Bitmap bitmap) {
        // Bitmap fills default to a null matrix and mirrored tiling on both axes.
        this(bitmap, null, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }

    public ShaderPaint(int color) {
        this.fillType = FillType.COLOR;
        this.tileScale = 1;
        this.tileModeX = Shader.TileMode.MIRROR;
        this.tileModeY = Shader.TileMode.MIRROR;
        this.color = color;
    }

    public ShaderPaint(Bitmap bitmap, Matrix matrix, Shader.TileMode tileModeX, Shader.TileMode tileModeY) {
        // The COLOR defaults are set first and then overridden, so this constructor always ends as
        // BITMAP.
        this.fillType = FillType.COLOR;
        this.tileScale = 1;
        this.tileModeX = Shader.TileMode.MIRROR;
        this.tileModeY = Shader.TileMode.MIRROR;
        this.fillType = FillType.BITMAP;
        this.matrix = matrix;
        this.bitmap = bitmap;
        this.tileModeX = tileModeX;
        this.tileModeY = tileModeY;
    }

    /**
     * Builds a new instance of the same fill type and copies the tile modes and scale; the matrix
     * is wrapped in a new Matrix so the copy never shares it, while the bitmap reference is
     * shared.
     */
    public DoodleColor copy() {
        ShaderPaint shader;
        if (this.fillType == FillType.COLOR) {
            shader = new ShaderPaint(this.color);
        } else {
            shader = new ShaderPaint(this.bitmap);
        }
        shader.tileModeX = this.tileModeX;
        shader.tileModeY = this.tileModeY;
        shader.matrix = new Matrix(this.matrix);
        shader.tileScale = this.tileScale;
        return shader;
    }
}
