/*
 * Renders transition frames between consecutive images: for each pair, a mask removes parts of the
 * earlier image so the later one shows through, and each result is saved as a JPEG whose path is
 * recorded. All state lives in the activity's fields: images, effect and randomEffect are read,
 * cancelled is polled between steps, photoItems collects frame paths, and success and finished
 * report the outcome. Each image is fitted to a 1000 by 1000 target, and the later image of one
 * pair becomes the earlier image of the next. After the last pair, a text list naming each
 * transition folder's frame pattern may be written, and UI work is posted with runOnUiThread.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixviro.videoeditor.Activity.MagicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Random;

import app.helpers.ShapeHelper;
import editor.effects.RenderConfig;
import editor.model.PhotoItem;
import editor.utils.StoragePaths;

/**
 * A Runnable whose run method does all the work; it holds nothing but the activity reference, so
 * every result goes back through that activity's fields.
 */
public final class FrameRenderTask implements Runnable {

    /**
     * Supplies the images, the chosen effect and the decode, fit and mask helpers, and receives
     * the cancel flag, the result flags and the collected frame items.
     */
    public final MagicActivity activity;

    public FrameRenderTask(MagicActivity activity) {
        this.activity = activity;
    }

    /**
     * Renders the transition frames between each pair of consecutive images and
     * writes them as JPEG files, one folder per transition.
     */
    @Override
    public final void run() {
        // Local copy of the effect; in random mode it is overwritten for each pair while
        // activity.effect stays 0, so the random branch is taken again on every pair.
        int effect = this.activity.effect;
        // Total image count, sent with each progress update as the denominator.
        int conversions = this.activity.images.size();
        // Both flags are reset so a value left from earlier does not stop this run at once.
        this.activity.cancelled = false;
        this.activity.finished = false;
        // Fitted earlier image of the current pair, carried over between iterations.
        Bitmap current = null;
        // One iteration per adjacent pair: n images give n - 1 transitions, and one or zero images
        // give none.
        for (int photo = 0; photo < this.activity.images.size() - 1; photo++) {
            File folder = StoragePaths.framesDir;
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Folder names are zero-padded to three digits, e.g. photo 7 gives IMG_007, so sorting
            // by name later keeps transition order for up to 1000 transitions.
            File directory = new File(folder, String.format("IMG_%03d", Integer.valueOf(photo)));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Checked after the folder is created, so a cancel here can leave an empty folder for
            // this pair.
            if (this.activity.cancelled) {
                break;
            }
            // A random effect is used only when randomEffect is set and the activity's effect is
            // 0; the pick is drawn again from randomEffects for every pair.
            if (this.activity.randomEffect && this.activity.effect == 0) {
                effect = this.activity.randomEffects[new Random().nextInt(this.activity.randomEffects.length)];
            }
            // The first pair has no carried-over image, so the first image is decoded and fitted
            // here.
            if (photo == 0) {
                Bitmap decoded = this.activity.decodeBitmap(this.activity.images.get(photo).path);
                Bitmap scaled = this.activity.ScaledBitmap(decoded, 1000, 1000);
                // fitImage is given both decoded and scaled, so both are recycled only after it
                // returns.
                current = this.activity.fitImage(decoded, scaled, 1000, 1000, 1.0f, 0.0f);
                scaled.recycle();
                decoded.recycle();
                System.gc();
            } else if (current == null || current.isRecycled()) {
                Bitmap decoded = this.activity.decodeBitmap(this.activity.images.get(photo).path);
                Bitmap scaled = this.activity.ScaledBitmap(decoded, 1000, 1000);
                current = this.activity.fitImage(decoded, scaled, 1000, 1000, 1.0f, 0.0f);
                scaled.recycle();
                decoded.recycle();
            }
            int nextPhoto = photo + 1;
            // The later image of the pair is always loaded fresh and fitted with the same 1000 by
            // 1000 target as current.
            Bitmap nextDecoded = this.activity.decodeBitmap(this.activity.images.get(nextPhoto).path);
            Bitmap nextScaled = this.activity.ScaledBitmap(nextDecoded, 1000, 1000);
            Bitmap next = this.activity.fitImage(nextDecoded, nextScaled, 1000, 1000, 1.0f, 0.0f);
            // The scaled copy and the decoded image are released once fitImage has produced
            // next. Only next is kept.
            nextScaled.recycle();
            nextDecoded.recycle();
            System.gc();
            int fps = RenderConfig.frameCount;
            // A fresh 22 by 22 int grid is stored in RenderConfig for each transition, then set to
            // zero cell by cell.
            RenderConfig.grid = (int[][]) Array.newInstance(int.class, (int) 22.0f, (int) 22.0f);
            for (int i = 0; i < RenderConfig.grid.length; i++) {
                for (int j = 0; j < RenderConfig.grid[i].length; j++) {
                    RenderConfig.grid[i][j] = 0;
                }
            }
            // frame counts written frames and advances only after a frame is saved, so at most 22
            // frames are made, numbered 0 to 21.
            int frame = 0;
            while (true) {
                float f = (float) frame;
                // The frame limit is fixed at 22 here, while most masks scale their progress by
                // RenderConfig.frameCount.
                if (f >= 22.0f || this.activity.cancelled) {
                    break;
                }
                // The current image with the effect's mask punched out of it (DST_OUT)
                Bitmap cutOut = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint carries the DST_OUT mode used to
                // stamp each mask onto cutOut.
                Paint paint = new Paint(1);
                // DST_OUT keeps the current image only where the mask drawn over it is
                // transparent. Wherever the mask is opaque, the current image is cut away and left
                // transparent in cutOut.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Canvas canvas = new Canvas(cutOut);
                // The whole current image goes down first, and the mask drawn next decides which
                // parts survive. If effect matches no branch below, no mask is drawn and cutOut
                // keeps all of current.
                canvas.drawBitmap(current, 0.0f, 0.0f, null);
                // Effect 0 takes a fade mask from the activity, built from the frame index; effect
                // 6 makes the same call.
                if (effect == 0) {
                    canvas.drawBitmap(this.activity.createFadeMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 1) {
                    // -16777216 is 0xFF000000, opaque black; DST_OUT uses only the mask's alpha,
                    // so every black pixel marks current for removal.
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // offset comes from ShapeHelper, given frameCount, a factor of 2, the
                    // 1000-pixel size and the frame index.
                    float offset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path maskPath = new Path();
                    float half = ((float) 1000) / 2.0f;
                    // The outline traces a plus sign centred at 500 whose arms are 2 * offset wide
                    // and reach every edge; ShapeHelper.addCurve appends the last stretch back to
                    // the start.
                    maskPath.moveTo(half + offset, 0.0f);
                    maskPath.lineTo(half + offset, half - offset);
                    maskPath.lineTo((float) 1000, half - offset);
                    maskPath.lineTo((float) 1000, half + offset);
                    maskPath.lineTo(half + offset, half + offset);
                    maskPath.lineTo(half + offset, (float) 1000);
                    maskPath.lineTo(half - offset, (float) 1000);
                    maskPath.lineTo(half - offset, half - offset);
                    maskPath.lineTo(0.0f, half - offset);
                    maskPath.lineTo(0.0f, half + offset);
                    ShapeHelper.addCurve(maskPath, half - offset, half + offset, half - offset, 0.0f);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 2) {
                    Paint maskPaint = new Paint();
                    maskPaint.setColor(-16777216);
                    maskPaint.setStrokeCap(Paint.Cap.BUTT);
                    maskPaint.setAntiAlias(true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    // Integer division truncates the step first. With frameCount 22 the step is
                    // 45, so offset is 45 * frame and reaches 945 at frame 21.
                    int offset = (1000 / RenderConfig.frameCount) * frame;
                    Canvas maskCanvas = new Canvas(mask);
                    Path maskPath = new Path();
                    float size = (float) 1000;
                    // Two cubics join the bottom-left and top-right corners, with control points
                    // on the main diagonal at 500 - offset and 500 + offset, so the closed lens
                    // around the anti-diagonal widens as offset grows.
                    maskPath.moveTo(0.0f, size);
                    float nearControl = (size / 2.0f) - ((float) offset);
                    maskPath.cubicTo(0.0f, size, nearControl, nearControl, size, 0.0f);
                    float farControl = (size / 2.0f) + ((float) offset);
                    maskPath.cubicTo(size, 0.0f, farControl, farControl, 0.0f, size);
                    maskPath.close();
                    maskCanvas.drawPath(maskPath, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 3) {
                    Paint maskPaint = new Paint(1);
                    maskPaint.setColor(-16777216);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // max comes from RenderConfig.scaleFor(2000, 2000), and want is the share of
                    // it reached by frame f, so the radius max - want falls to zero when f equals
                    // frameCount.
                    float max = RenderConfig.scaleFor(2000, 2000);
                    float want = (max / ((float) RenderConfig.frameCount)) * f;
                    maskPaint.setColor(-16777216);
                    // The mask starts fully opaque, so without a hole DST_OUT would remove all of
                    // current.
                    maskCanvas.drawColor(-16777216);
                    maskPaint.setColor(0);
                    // SRC_OUT gives the source times one minus the destination alpha; a
                    // transparent source makes that zero, so the circle clears a hole in the black
                    // mask and current survives only inside it.
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    float size = (float) 1000;
                    maskCanvas.drawCircle(size / 2.0f, size / 2.0f, max - want, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 4) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // sqrt(2000000) is about 1414.2, the diagonal of the 1000 square; divided by
                    // 21, the radius grows about 67.3 per frame and reaches the full diagonal at
                    // frame 21, so the circle at the bottom-left corner covers the square by the
                    // last frame.
                    float radius = (((float) Math.sqrt(2000000)) / 21.0f) * f;
                    maskCanvas.drawCircle(0.0f, (float) 1000, radius, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 5) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    float maxRadius = RenderConfig.scaleFor(2000, 2000);
                    // The radius grows linearly from zero at frame 0 to scaleFor(2000, 2000) when
                    // f equals frameCount, centred on the image.
                    float radius = (maxRadius / ((float) RenderConfig.frameCount)) * f;
                    float size = (float) 1000;
                    maskCanvas.drawCircle(size / 2.0f, size / 2.0f, radius, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 6) {
                    canvas.drawBitmap(this.activity.createFadeMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 7) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    Path maskPath = new Path();
                    float size = (float) 1000;
                    // Diamond centred at (500, 500) with half-diagonal offset; top, right and
                    // bottom vertices are drawn here, and ShapeHelper.addCurve takes the left
                    // vertex and the top again. With frameCount 22, offset grows about 45.5 per
                    // frame and is 500 at frame 11, where the vertices touch the edges.
                    float offset = (size / ((float) RenderConfig.frameCount)) * f;
                    maskPath.moveTo(size / 2.0f, (size / 2.0f) - offset);
                    maskPath.lineTo(offset + (size / 2.0f), size / 2.0f);
                    maskPath.lineTo(size / 2.0f, offset + (size / 2.0f));
                    ShapeHelper.addCurve(maskPath, (size / 2.0f) - offset, size / 2.0f, size / 2.0f, (size / 2.0f) - offset);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 8) {
                    Paint maskPaint = new Paint(1);
                    maskPaint.setColor(-16777216);
                    maskPaint.setColor(0);
                    // As in effect 3, a transparent diamond is cleared from a black mask. The
                    // diamond shrinks as extent falls from 1000, so the current image stays only
                    // inside it.
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    maskCanvas.drawColor(-16777216);
                    Path maskPath = new Path();
                    float size = (float) 1000;
                    float extent = size - ((size / ((float) RenderConfig.frameCount)) * f);
                    maskPath.moveTo(size / 2.0f, (size / 2.0f) - extent);
                    maskPath.lineTo(extent + (size / 2.0f), size / 2.0f);
                    maskPath.lineTo(size / 2.0f, extent + (size / 2.0f));
                    ShapeHelper.addCurve(maskPath, (size / 2.0f) - extent, size / 2.0f, size / 2.0f, (size / 2.0f) - extent);
                    maskPaint.setColor(0);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    maskCanvas.drawPath(maskPath, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 9) {
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    float offset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    // The ovals use RenderConfig.sharedPaint, so their colour and style come from
                    // that shared paint, not from a paint made in this branch.
                    Paint styledLine = RenderConfig.sharedPaint;
                    // Four ovals centred on the four edges grow inward by offset from each side.
                    maskCanvas.drawOval(new RectF(-offset, 0.0f, offset, (float) 1000), styledLine);
                    maskCanvas.drawOval(new RectF(0.0f, -offset, (float) 1000, offset), styledLine);
                    maskCanvas.drawOval(new RectF(((float) 1000) - offset, 0.0f, offset + ((float) 1000), (float) 1000), styledLine);
                    maskCanvas.drawOval(new RectF(0.0f, ((float) 1000) - offset, (float) 1000, offset + ((float) 1000)), styledLine);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 10) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    float size = (float) 1000;
                    float offset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, size, f);
                    // Two bands are outlined: one from (offset, 0) toward the bottom-right corner
                    // along the main diagonal, and one from the top-right corner toward the
                    // bottom-left, forming an X that widens with offset.
                    Path maskPath = ShapeHelper.newPath(0.0f, offset, 0.0f, 0.0f);
                    maskPath.lineTo(offset, 0.0f);
                    maskPath.lineTo(size, size - offset);
                    maskPath.lineTo(size, size);
                    ShapeHelper.addCurve(maskPath, size - offset, size, 0.0f, offset);
                    maskPath.moveTo(size - offset, 0.0f);
                    maskPath.lineTo(size, 0.0f);
                    maskPath.lineTo(size, offset);
                    maskPath.lineTo(offset, size);
                    maskPath.lineTo(0.0f, size);
                    ShapeHelper.addCurve(maskPath, 0.0f, size - offset, size - offset, 0.0f);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 11) {
                    Paint maskPaint = new Paint();
                    maskPaint.setColor(-16777216);
                    maskPaint.setStrokeCap(Paint.Cap.BUTT);
                    maskPaint.setAntiAlias(true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    // With frameCount 22 the integer step is 45; at frame 10 w is 450, so the band
                    // spans x 50 to 950 at the top and bottom edges and narrows to 275 to 725
                    // between y 166 and 834.
                    int w = (1000 / RenderConfig.frameCount) * frame;
                    Canvas maskCanvas = new Canvas(mask);
                    Path maskPath = new Path();
                    maskPath.moveTo(500.0f, 0.0f);
                    maskPath.lineTo(500.0f - ((float) w), 0.0f);
                    maskPath.lineTo(500.0f - (((float) w) / 2.0f), 166.0f);
                    maskPath.lineTo(500.0f - (((float) w) / 2.0f), 834.0f);
                    maskPath.lineTo(500.0f - ((float) w), (float) 1000);
                    maskPath.lineTo(((float) w) + 500.0f, (float) 1000);
                    maskPath.lineTo(500.0f + (((float) w) / 2.0f), 834.0f);
                    maskPath.lineTo(500.0f + (((float) w) / 2.0f), 166.0f);
                    maskPath.lineTo(((float) w) + 500.0f, 0.0f);
                    maskPath.lineTo(500.0f - ((float) w), 0.0f);
                    maskPath.close();
                    maskCanvas.drawPath(maskPath, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 12) {
                    // Four pie slices of the circle of radius scaleFor(1000, 1000) start at 90,
                    // 180, 270 and 360 degrees and sweep the same angle; with frameCount 22, frame
                    // 11 gives 45 degrees each, and at f equal to frameCount the four 90-degree
                    // slices fill the circle.
                    float r2 = RenderConfig.scaleFor(1000, 1000);
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    RectF ovalRect = new RectF();
                    ovalRect.set((((float) 1000) / 2.0f) - r2, (((float) 1000) / 2.0f) - r2, (((float) 1000) / 2.0f) + r2, (((float) 1000) / 2.0f) + r2);
                    float sweep = (90.0f / ((float) RenderConfig.frameCount)) * f;
                    maskCanvas.drawArc(ovalRect, 90.0f, sweep, true, maskPaint);
                    maskCanvas.drawArc(ovalRect, 180.0f, sweep, true, maskPaint);
                    maskCanvas.drawArc(ovalRect, 270.0f, sweep, true, maskPaint);
                    maskCanvas.drawArc(ovalRect, 360.0f, sweep, true, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 13) {
                    // This mask call takes no frame index, so every frame of effect 13 requests a
                    // mask with the same arguments.
                    canvas.drawBitmap(this.activity.createSlideMask(1000, 1000), 0.0f, 0.0f, paint);
                } else if (effect == 14) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    float size = (float) 1000;
                    // A band from the top-right corner toward the bottom-left; its points on each
                    // edge move offset away from the corners, so it widens by 1000 / frameCount
                    // per frame.
                    float offset = (size / ((float) RenderConfig.frameCount)) * f;
                    Path p = new Path();
                    p.moveTo(size - offset, 0.0f);
                    p.lineTo(size, 0.0f);
                    p.lineTo(size, offset);
                    p.lineTo(offset, size);
                    p.lineTo(0.0f, size);
                    ShapeHelper.addCurve(p, 0.0f, size - offset, size - offset, 0.0f);
                    maskCanvas.drawPath(p, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 15) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    float frameSize = (float) 1000;
                    // The same kind of band as effect 14, but along the diagonal from the top-left
                    // to the bottom-right corner.
                    float offset = (frameSize / ((float) RenderConfig.frameCount)) * f;
                    Path maskPath = ShapeHelper.newPath(0.0f, offset, 0.0f, 0.0f);
                    maskPath.lineTo(offset, 0.0f);
                    maskPath.lineTo(frameSize, frameSize - offset);
                    maskPath.lineTo(frameSize, frameSize);
                    ShapeHelper.addCurve(maskPath, frameSize - offset, frameSize, 0.0f, offset);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 16) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    float offset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Canvas maskCanvas = new Canvas(mask);
                    // A square centred at (500, 500) with half-side offset grows outward.
                    maskCanvas.drawRect(new RectF(500.0f - offset, 500.0f - offset, offset + 500.0f, offset + 500.0f), maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 17) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // inset is the width of four strips along the left, right, top and bottom
                    // edges, so the opaque border thickens inward and current disappears from the
                    // outside in.
                    float inset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path maskPath = ShapeHelper.newPath(0.0f, 0.0f, 0.0f, (float) 1000);
                    maskPath.lineTo(inset, (float) 1000);
                    maskPath.lineTo(inset, 0.0f);
                    maskPath.moveTo((float) 1000, (float) 1000);
                    maskPath.lineTo((float) 1000, 0.0f);
                    maskPath.lineTo(((float) 1000) - inset, 0.0f);
                    maskPath.lineTo(((float) 1000) - inset, (float) 1000);
                    maskPath.moveTo(inset, inset);
                    maskPath.lineTo(inset, 0.0f);
                    maskPath.lineTo(((float) 1000) - inset, 0.0f);
                    maskPath.lineTo(((float) 1000) - inset, inset);
                    maskPath.moveTo(inset, ((float) 1000) - inset);
                    maskPath.lineTo(inset, (float) 1000);
                    maskPath.lineTo(((float) 1000) - inset, (float) 1000);
                    maskPath.lineTo(((float) 1000) - inset, ((float) 1000) - inset);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 18) {
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Ten horizontal strips, each 100 pixels tall, fill from their tops by f * 100
                    // / frameCount; with frameCount 22, frame 11 gives 50, so the top half of each
                    // strip removes current. The int casts drop fractions.
                    float cellHeight = ((float) 1000) / 10.0f;
                    float lineHeight = (f * cellHeight) / ((float) RenderConfig.frameCount);
                    for (int band = 0; band < 10; band++) {
                        float top = ((float) band) * cellHeight;
                        maskCanvas.drawRect(new Rect(0, (int) top, 1000, (int) (top + lineHeight)), maskPaint);
                    }
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 19) {
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // The vertical form of effect 18: ten 100-pixel columns, each filled from its
                    // left edge by a width that grows with f.
                    float cellWidth = ((float) 1000) / 10.0f;
                    float lineWidth = (cellWidth / ((float) RenderConfig.frameCount)) * f;
                    for (int column = 0; column < 10; column++) {
                        float left = ((float) column) * cellWidth;
                        maskCanvas.drawRect(new Rect((int) left, 0, (int) (left + lineWidth), 1000), maskPaint);
                    }
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 20) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // A circle at the top-left corner whose radius reaches the 1414.2 diagonal
                    // when f equals frameCount; with frameCount 22 it grows about 64.3 per frame.
                    float radius2 = (((float) Math.sqrt(2000000)) / ((float) RenderConfig.frameCount)) * f;
                    maskCanvas.drawCircle(0.0f, 0.0f, radius2, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 21) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // The top half fills left to right at twice the per-frame rate of a full
                    // sweep: with frameCount 22 its width is about 90.9 * f and covers all 1000
                    // pixels at frame 11.
                    float phase = ((float) RenderConfig.frameCount) / 2.0f;
                    maskCanvas.drawRoundRect(new RectF(0.0f, 0.0f, (((float) 1000) / (((float) RenderConfig.frameCount) / 2.0f)) * f, ((float) 1000) / 2.0f), 0.0f, 0.0f, maskPaint);
                    // The lower half only starts once the upper half is done
                    if (f >= 0.5f + phase) {
                        // The lower half grows from the right in whole steps of 1000 /
                        // ((frameCount - 1) / 2); with frameCount 22, phase is 11, the test first
                        // holds at frame 12, and the left edge is 1000 - 95.2 * (frame - 11),
                        // about 904.8 at frame 12 and 47.6 at frame 21.
                        maskCanvas.drawRoundRect(new RectF(((float) 1000) - ((((float) 1000) / (((float) (RenderConfig.frameCount - 1)) / 2.0f)) * ((float) ((int) (f - phase)))), ((float) 1000) / 2.0f, (float) 1000, (float) 1000), 0.0f, 0.0f, maskPaint);
                    }
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 22) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // Same growth as effect 20, but the circle is centred at the top-right corner
                    // (1000, 0).
                    maskCanvas.drawCircle((float) 1000, 0.0f, (((float) Math.sqrt(2000000)) / ((float) RenderConfig.frameCount)) * f, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 23) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // Squares of side offset grow in from all four corners; ShapeHelper.addCurve
                    // adds each corner's last edges.
                    float offset = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path maskPath = ShapeHelper.newPath(0.0f, 0.0f, offset, 0.0f);
                    maskPath.lineTo(offset, offset);
                    ShapeHelper.addCurve(maskPath, 0.0f, offset, 0.0f, 0.0f);
                    maskPath.moveTo((float) 1000, 0.0f);
                    maskPath.lineTo(((float) 1000) - offset, 0.0f);
                    maskPath.lineTo(((float) 1000) - offset, offset);
                    ShapeHelper.addCurve(maskPath, (float) 1000, offset, (float) 1000, 0.0f);
                    maskPath.moveTo((float) 1000, (float) 1000);
                    maskPath.lineTo(((float) 1000) - offset, (float) 1000);
                    maskPath.lineTo(((float) 1000) - offset, ((float) 1000) - offset);
                    ShapeHelper.addCurve(maskPath, (float) 1000, ((float) 1000) - offset, (float) 1000, (float) 1000);
                    maskPath.moveTo(0.0f, (float) 1000);
                    maskPath.lineTo(offset, (float) 1000);
                    maskPath.lineTo(offset, ((float) 1000) - offset);
                    ShapeHelper.addCurve(maskPath, 0.0f, ((float) 1000) - offset, 0.0f, 0.0f);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 24) {
                    Paint maskPaint = ShapeHelper.createPaint(-16777216, true);
                    maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap mask = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(mask);
                    // Four wedges from the centre: along the bottom edge from the left, up the
                    // right edge from the bottom, then, through ShapeHelper.addCurve, along the
                    // top edge from the right and down the left edge from the top; each reaches
                    // offset along its edge.
                    float step = ((float) 1000) / ((float) RenderConfig.frameCount);
                    float offset = step * f;
                    Path maskPath = new Path();
                    maskPath.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    maskPath.lineTo(0.0f, (float) 1000);
                    maskPath.lineTo(offset, (float) 1000);
                    maskPath.close();
                    maskPath.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    maskPath.lineTo((float) 1000, (float) 1000);
                    maskPath.lineTo((float) 1000, ((float) 1000) - offset);
                    maskPath.close();
                    maskPath.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    ShapeHelper.addCurve(maskPath, (float) 1000, 0.0f, ((float) 1000) - offset, 0.0f);
                    maskPath.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    ShapeHelper.addCurve(maskPath, 0.0f, 0.0f, 0.0f, offset);
                    maskCanvas.drawPath(maskPath, maskPaint);
                    canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                } else if (effect == 25) {
                    // Effects 25 and 26 take their masks from activity helpers given the frame
                    // index, as effects 0 and 6 do.
                    canvas.drawBitmap(this.activity.createRevealMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 26) {
                    canvas.drawBitmap(this.activity.createSplitMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                }
                // The next image shows through where the mask removed the current one
                Bitmap frameBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                Canvas frameCanvas = new Canvas(frameBitmap);
                // next goes underneath; cutOut, drawn on top with a default paint, covers it
                // wherever current survived, so next shows only in the removed areas.
                frameCanvas.drawBitmap(next, 0.0f, 0.0f, null);
                frameCanvas.drawBitmap(cutOut, 0.0f, 0.0f, new Paint());
                // Checked again after compositing, so a cancel during drawing writes nothing for
                // this frame.
                if (this.activity.cancelled) {
                    break;
                }
                // Two-digit names, img00.jpg to img21.jpg, match the img%02d.jpg pattern later
                // written to the list.
                File frameFile = new File(directory, String.format("img%02d.jpg", Integer.valueOf(frame)));
                try {
                    // An old file with the same name is deleted before the new frame is written.
                    if (frameFile.exists()) {
                        frameFile.delete();
                    }
                    if (this.activity.cancelled) {
                        break;
                    }
                    FileOutputStream output = new FileOutputStream(frameFile);
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                    output.close();
                    if (this.activity.cancelled) {
                        break;
                    }
                    // Each saved frame is appended to photoItems in order, so the list holds every
                    // transition's frames one after another.
                    PhotoItem item = new PhotoItem();
                    item.path = frameFile.getAbsolutePath();
                    this.activity.photoItems.add(item);
                    frame++;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A frame that cannot be written ends this transition's frames.
                    break;
                }
            }
            // Progress is posted once per pair as nextPhoto of the total, e.g. 1, 2, 3 and 4 of 5
            // for five images; it is also posted when the frame loop stopped early.
            this.activity.runOnUiThread(new FrameProgressUpdater(this.activity, nextPhoto, conversions));
            // next becomes the first image of the following pair, so each image after the first is
            // decoded once per run unless it must be reloaded.
            current = next;
        }
        // A cancel at any point ends here with success false; finished stays false from the reset
        // at the start, and no list file is written.
        if (this.activity.cancelled) {
            this.activity.success = false;
            this.activity.runOnUiThread(new MagicActivityShowTask(this.activity));
            return;
        }
        this.activity.success = true;
        this.activity.finished = true;
        // The text list of transition folders is written only when writeConcatList is set.
        if (this.activity.writeConcatList) {
            // With fewer than two images no transition made the folder, so the list is empty.
            StoragePaths.framesDir.mkdirs();
            File[] folders = StoragePaths.framesDir.listFiles();
            // File compares by path name, so the zero-padded IMG_ folders come out in transition
            // order.
            Arrays.sort(folders);
            try {
                File root = StoragePaths.concatDir;
                if (!root.exists()) {
                    root.mkdirs();
                }
                File outFile = new File(root, "cn1.txt");
                // Any existing list file is replaced.
                if (outFile.exists()) {
                    outFile.delete();
                }
                FileWriter writer = new FileWriter(outFile);
                for (File frameFolder : folders) {
                    // The %02d is written literally because this is string concatenation, not
                    // formatting, so each line names its folder's frame pattern in quotes.
                    writer.append("file '" + frameFolder.getAbsolutePath() + "/img%02d.jpg'\n");
                }
                writer.flush();
                writer.close();
                // The finished list file is passed to the activity on the UI thread.
                this.activity.runOnUiThread(new LoadFileRunnable(this.activity, outFile));
            } catch (IOException e) {
                // If writing fails, the trace is printed and LoadFileRunnable is not posted, but
                // the hide step below still runs.
                e.printStackTrace();
            }
        }
        // Posted on every successful finish, whether or not the list was written; the cancel path
        // returned earlier after posting MagicActivityShowTask.
        this.activity.runOnUiThread(new MagicHideRunnable(this.activity));
    }
}
