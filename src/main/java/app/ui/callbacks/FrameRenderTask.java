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
 * Renders the transition frames for the activity's image list. Every UI update goes through
 * runOnUiThread, and activity.cancelled is checked between steps so a run can stop part way.
 */
public final class FrameRenderTask implements Runnable {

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
        int effect = this.activity.effect;
        int conversions = this.activity.images.size();
        // Both flags are reset at the start, so a cancel set before this run began is discarded.
        this.activity.cancelled = false;
        this.activity.finished = false;
        Bitmap myBitmapB2 = null;
        // There is one transition per pair of neighbouring images, so n images give n - 1 folders.
        // With zero or one image nothing is rendered, and the run still ends as a success.
        for (int photo = 0; photo < this.activity.images.size() - 1; photo++) {
            File folder = StoragePaths.framesDir;
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Three-digit zero padding keeps the folders in numeric order under the name sort done
            // before the list is written. IMG_002 sorts before IMG_010.
            File directory = new File(folder, String.format("IMG_%03d", Integer.valueOf(photo)));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (this.activity.cancelled) {
                break;
            }
            // With randomEffect set and the activity's effect at 0, each transition gets its own
            // pick from randomEffects. Otherwise every transition uses the activity's effect.
            if (this.activity.randomEffect && this.activity.effect == 0) {
                effect = this.activity.randomEffects[new Random().nextInt(this.activity.randomEffects.length)];
            }
            // Only the first transition decodes its current image. Later ones reuse the previous
            // transition's next image, and the branch below reloads it only if it is null or
            // already recycled.
            if (photo == 0) {
                Bitmap photoB = this.activity.decodeBitmap(this.activity.images.get(photo).path);
                Bitmap myBitmapA2 = this.activity.ScaledBitmap(photoB, 1000, 1000);
                // fitImage is given both photoB and myBitmapA2, so both are recycled only after it
                // returns.
                myBitmapB2 = this.activity.fitImage(photoB, myBitmapA2, 1000, 1000, 1.0f, 0.0f);
                myBitmapA2.recycle();
                photoB.recycle();
                // Hints the collector once the large intermediates are freed, before the next
                // image is decoded.
                System.gc();
            } else if (myBitmapB2 == null || myBitmapB2.isRecycled()) {
                Bitmap photoB = this.activity.decodeBitmap(this.activity.images.get(photo).path);
                Bitmap myBitmapA2 = this.activity.ScaledBitmap(photoB, 1000, 1000);
                myBitmapB2 = this.activity.fitImage(photoB, myBitmapA2, 1000, 1000, 1.0f, 0.0f);
                myBitmapA2.recycle();
                photoB.recycle();
            }
            int nextPhoto = photo + 1;
            Bitmap photoB2 = this.activity.decodeBitmap(this.activity.images.get(nextPhoto).path);
            Bitmap myBitmapB = this.activity.ScaledBitmap(photoB2, 1000, 1000);
            Bitmap myBitmap1 = this.activity.fitImage(photoB2, myBitmapB, 1000, 1000, 1.0f, 0.0f);
            // The scaled copy and the decoded image are released once fitImage has produced
            // myBitmap1. Only myBitmap1 is kept.
            myBitmapB.recycle();
            photoB2.recycle();
            System.gc();
            int fps = RenderConfig.frameCount;
            // RenderConfig.grid is static state. It is replaced with a fresh 22 by 22 array of
            // zeros before every transition, so nothing in it carries over from the previous one.
            RenderConfig.grid = (int[][]) Array.newInstance(int.class, (int) 22.0f, (int) 22.0f);
            for (int i = 0; i < RenderConfig.grid.length; i++) {
                for (int j = 0; j < RenderConfig.grid[i].length; j++) {
                    RenderConfig.grid[i][j] = 0;
                }
            }
            int frame = 0;
            while (true) {
                float f = (float) frame;
                // Exactly 22 frames, numbered 0 to 21, are rendered per transition. The effects
                // scale their progress by RenderConfig.frameCount instead, so how far a shape has
                // grown on the last frame depends on that value.
                if (f >= 22.0f || this.activity.cancelled) {
                    break;
                }
                // The current image with the effect's mask punched out of it (DST_OUT)
                Bitmap bm1 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                // Flag 1 is ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                // DST_OUT keeps the current image only where the mask drawn over it is
                // transparent. Wherever the mask is opaque, the current image is cut away and left
                // transparent in bm1.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Canvas canvas = new Canvas(bm1);
                canvas.drawBitmap(myBitmapB2, 0.0f, 0.0f, null);
                if (effect == 0) {
                    canvas.drawBitmap(this.activity.createFadeMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 1) {
                    // -16777216 is opaque black, 0xFF000000. Only the mask's alpha matters to the
                    // DST_OUT draw that follows.
                    Paint paint2 = ShapeHelper.createPaint(-16777216, true);
                    paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(cari);
                    float mul2 = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path path2 = new Path();
                    float f4 = ((float) 1000) / 2.0f;
                    path2.moveTo(f4 + mul2, 0.0f);
                    path2.lineTo(f4 + mul2, f4 - mul2);
                    path2.lineTo((float) 1000, f4 - mul2);
                    path2.lineTo((float) 1000, f4 + mul2);
                    path2.lineTo(f4 + mul2, f4 + mul2);
                    path2.lineTo(f4 + mul2, (float) 1000);
                    path2.lineTo(f4 - mul2, (float) 1000);
                    path2.lineTo(f4 - mul2, f4 - mul2);
                    path2.lineTo(0.0f, f4 - mul2);
                    path2.lineTo(0.0f, f4 + mul2);
                    ShapeHelper.addCurve(path2, f4 - mul2, f4 + mul2, f4 - mul2, 0.0f);
                    tempCanvas.drawPath(path2, paint2);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari, 0.0f, 0.0f, paint);
                } else if (effect == 2) {
                    Paint paint3 = new Paint();
                    paint3.setColor(-16777216);
                    paint3.setStrokeCap(Paint.Cap.BUTT);
                    paint3.setAntiAlias(true);
                    paint3.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari2 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    // Integer division truncates the step first. With frameCount 22 the step is
                    // 45, so mul3 is 45 * frame and reaches 945 at frame 21.
                    int mul3 = (1000 / RenderConfig.frameCount) * frame;
                    Canvas tempCanvas2 = new Canvas(cari2);
                    Path path3 = new Path();
                    float f5 = (float) 1000;
                    path3.moveTo(0.0f, f5);
                    float f8 = (f5 / 2.0f) - ((float) mul3);
                    path3.cubicTo(0.0f, f5, f8, f8, f5, 0.0f);
                    float f9 = (f5 / 2.0f) + ((float) mul3);
                    path3.cubicTo(f5, 0.0f, f9, f9, 0.0f, f5);
                    path3.close();
                    tempCanvas2.drawPath(path3, paint3);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari2, 0.0f, 0.0f, paint);
                } else if (effect == 3) {
                    Paint paint4 = new Paint(1);
                    paint4.setColor(-16777216);
                    Bitmap cari3 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas zCanvas2 = new Canvas(cari3);
                    float max = RenderConfig.scaleFor(2000, 2000);
                    float want = (max / ((float) RenderConfig.frameCount)) * f;
                    paint4.setColor(-16777216);
                    // The mask starts fully black. The circle is then drawn in a transparent
                    // colour with SRC_OUT, which clears it, so the current image stays only inside
                    // a circle whose radius shrinks from max as want grows.
                    zCanvas2.drawColor(-16777216);
                    paint4.setColor(0);
                    paint4.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    float f10 = (float) 1000;
                    zCanvas2.drawCircle(f10 / 2.0f, f10 / 2.0f, max - want, paint4);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari3, 0.0f, 0.0f, paint);
                } else if (effect == 4) {
                    Paint paint5 = ShapeHelper.createPaint(-16777216, true);
                    paint5.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari4 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas3 = new Canvas(cari4);
                    // sqrt(2,000,000), about 1414.2, is the diagonal of the 1000 by 1000 frame.
                    // Dividing by 21 makes the circle around the bottom-left corner cover the
                    // whole frame at frame 21, the last one.
                    float radius = (((float) Math.sqrt(2000000)) / 21.0f) * f;
                    tempCanvas3.drawCircle(0.0f, (float) 1000, radius, paint5);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari4, 0.0f, 0.0f, paint);
                } else if (effect == 5) {
                    Paint paint11 = ShapeHelper.createPaint(-16777216, true);
                    paint11.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari5 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas4 = new Canvas(cari5);
                    float f11 = RenderConfig.scaleFor(2000, 2000);
                    float f12 = (f11 / ((float) RenderConfig.frameCount)) * f;
                    float f13 = (float) 1000;
                    tempCanvas4.drawCircle(f13 / 2.0f, f13 / 2.0f, f12, paint11);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari5, 0.0f, 0.0f, paint);
                } else if (effect == 6) {
                    canvas.drawBitmap(this.activity.createFadeMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 7) {
                    Paint paint12 = ShapeHelper.createPaint(-16777216, true);
                    paint12.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari6 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas5 = new Canvas(cari6);
                    Path path10 = new Path();
                    float f16 = (float) 1000;
                    float f15 = (f16 / ((float) RenderConfig.frameCount)) * f;
                    path10.moveTo(f16 / 2.0f, (f16 / 2.0f) - f15);
                    path10.lineTo(f15 + (f16 / 2.0f), f16 / 2.0f);
                    path10.lineTo(f16 / 2.0f, f15 + (f16 / 2.0f));
                    ShapeHelper.addCurve(path10, (f16 / 2.0f) - f15, f16 / 2.0f, f16 / 2.0f, (f16 / 2.0f) - f15);
                    tempCanvas5.drawPath(path10, paint12);
                    canvas.drawBitmap(cari6, 0.0f, 0.0f, paint);
                } else if (effect == 8) {
                    Paint paint13 = new Paint(1);
                    paint13.setColor(-16777216);
                    paint13.setColor(0);
                    // As in effect 3, a transparent diamond is cleared from a black mask. The
                    // diamond shrinks as f18 falls from 1000, so the current image stays only
                    // inside it.
                    paint13.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    Bitmap cari7 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas6 = new Canvas(cari7);
                    tempCanvas6.drawColor(-16777216);
                    Path path11 = new Path();
                    float f17 = (float) 1000;
                    float f18 = f17 - ((f17 / ((float) RenderConfig.frameCount)) * f);
                    path11.moveTo(f17 / 2.0f, (f17 / 2.0f) - f18);
                    path11.lineTo(f18 + (f17 / 2.0f), f17 / 2.0f);
                    path11.lineTo(f17 / 2.0f, f18 + (f17 / 2.0f));
                    ShapeHelper.addCurve(path11, (f17 / 2.0f) - f18, f17 / 2.0f, f17 / 2.0f, (f17 / 2.0f) - f18);
                    paint13.setColor(0);
                    paint13.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                    tempCanvas6.drawPath(path11, paint13);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari7, 0.0f, 0.0f, paint);
                } else if (effect == 9) {
                    Bitmap cari8 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas7 = new Canvas(cari8);
                    float mul1 = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Paint styledLine = RenderConfig.sharedPaint;
                    // Four ovals centred on the four edges grow inward by mul1 from each side.
                    tempCanvas7.drawOval(new RectF(-mul1, 0.0f, mul1, (float) 1000), styledLine);
                    tempCanvas7.drawOval(new RectF(0.0f, -mul1, (float) 1000, mul1), styledLine);
                    tempCanvas7.drawOval(new RectF(((float) 1000) - mul1, 0.0f, mul1 + ((float) 1000), (float) 1000), styledLine);
                    tempCanvas7.drawOval(new RectF(0.0f, ((float) 1000) - mul1, (float) 1000, mul1 + ((float) 1000)), styledLine);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari8, 0.0f, 0.0f, paint);
                } else if (effect == 10) {
                    Paint pnt = ShapeHelper.createPaint(-16777216, true);
                    pnt.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari9 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas8 = new Canvas(cari9);
                    float f19 = (float) 1000;
                    float mul4 = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, f19, f);
                    Path path12 = ShapeHelper.newPath(0.0f, mul4, 0.0f, 0.0f);
                    path12.lineTo(mul4, 0.0f);
                    path12.lineTo(f19, f19 - mul4);
                    path12.lineTo(f19, f19);
                    ShapeHelper.addCurve(path12, f19 - mul4, f19, 0.0f, mul4);
                    path12.moveTo(f19 - mul4, 0.0f);
                    path12.lineTo(f19, 0.0f);
                    path12.lineTo(f19, mul4);
                    path12.lineTo(mul4, f19);
                    path12.lineTo(0.0f, f19);
                    ShapeHelper.addCurve(path12, 0.0f, f19 - mul4, f19 - mul4, 0.0f);
                    tempCanvas8.drawPath(path12, pnt);
                    canvas.drawBitmap(cari9, 0.0f, 0.0f, paint);
                } else if (effect == 11) {
                    Paint pnt2 = new Paint();
                    pnt2.setColor(-16777216);
                    pnt2.setStrokeCap(Paint.Cap.BUTT);
                    pnt2.setAntiAlias(true);
                    pnt2.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari10 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    // This uses the same truncated step as effect 2. With frameCount 22, w goes 0,
                    // 45, 90 and so on.
                    int w = (1000 / RenderConfig.frameCount) * frame;
                    Canvas tempCanvas9 = new Canvas(cari10);
                    Path path13 = new Path();
                    path13.moveTo(500.0f, 0.0f);
                    path13.lineTo(500.0f - ((float) w), 0.0f);
                    path13.lineTo(500.0f - (((float) w) / 2.0f), 166.0f);
                    path13.lineTo(500.0f - (((float) w) / 2.0f), 834.0f);
                    path13.lineTo(500.0f - ((float) w), (float) 1000);
                    path13.lineTo(((float) w) + 500.0f, (float) 1000);
                    path13.lineTo(500.0f + (((float) w) / 2.0f), 834.0f);
                    path13.lineTo(500.0f + (((float) w) / 2.0f), 166.0f);
                    path13.lineTo(((float) w) + 500.0f, 0.0f);
                    path13.lineTo(500.0f - ((float) w), 0.0f);
                    path13.close();
                    tempCanvas9.drawPath(path13, pnt2);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari10, 0.0f, 0.0f, paint);
                } else if (effect == 12) {
                    float r2 = RenderConfig.scaleFor(1000, 1000);
                    Paint pnt3 = ShapeHelper.createPaint(-16777216, true);
                    pnt3.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap cari11 = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas10 = new Canvas(cari11);
                    RectF ovalRect = new RectF();
                    ovalRect.set((((float) 1000) / 2.0f) - r2, (((float) 1000) / 2.0f) - r2, (((float) 1000) / 2.0f) + r2, (((float) 1000) / 2.0f) + r2);
                    // Four wedges starting at 90, 180, 270 and 360 degrees each sweep up to 90
                    // degrees, so together they close the full circle when f reaches frameCount.
                    // With frameCount 22, each wedge sweeps 45 degrees at frame 11.
                    float operator = (90.0f / ((float) RenderConfig.frameCount)) * f;
                    tempCanvas10.drawArc(ovalRect, 90.0f, operator, true, pnt3);
                    tempCanvas10.drawArc(ovalRect, 180.0f, operator, true, pnt3);
                    tempCanvas10.drawArc(ovalRect, 270.0f, operator, true, pnt3);
                    tempCanvas10.drawArc(ovalRect, 360.0f, operator, true, pnt3);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(cari11, 0.0f, 0.0f, paint);
                } else if (effect == 13) {
                    canvas.drawBitmap(this.activity.createSlideMask(1000, 1000), 0.0f, 0.0f, paint);
                } else if (effect == 14) {
                    Paint effect14_paint = ShapeHelper.createPaint(-16777216, true);
                    effect14_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect14_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect14_canvas = new Canvas(effect14_bmp);
                    float f20 = (float) 1000;
                    float offset3 = (f20 / ((float) RenderConfig.frameCount)) * f;
                    Path p = new Path();
                    p.moveTo(f20 - offset3, 0.0f);
                    p.lineTo(f20, 0.0f);
                    p.lineTo(f20, offset3);
                    p.lineTo(offset3, f20);
                    p.lineTo(0.0f, f20);
                    ShapeHelper.addCurve(p, 0.0f, f20 - offset3, f20 - offset3, 0.0f);
                    effect14_canvas.drawPath(p, effect14_paint);
                    canvas.drawBitmap(effect14_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 15) {
                    Paint effect15_paint = ShapeHelper.createPaint(-16777216, true);
                    effect15_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect15_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect15_canvas = new Canvas(effect15_bmp);
                    float f24 = (float) 1000;
                    float offset = (f24 / ((float) RenderConfig.frameCount)) * f;
                    Path p2 = ShapeHelper.newPath(0.0f, offset, 0.0f, 0.0f);
                    p2.lineTo(offset, 0.0f);
                    p2.lineTo(f24, f24 - offset);
                    p2.lineTo(f24, f24);
                    ShapeHelper.addCurve(p2, f24 - offset, f24, 0.0f, offset);
                    effect15_canvas.drawPath(p2, effect15_paint);
                    canvas.drawBitmap(effect15_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 16) {
                    Paint effect16_paint = ShapeHelper.createPaint(-16777216, true);
                    effect16_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect16_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    float mul5 = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Canvas effect16_canvas = new Canvas(effect16_bmp);
                    // A square centred at (500, 500) with half-side mul5 grows outward.
                    effect16_canvas.drawRect(new RectF(500.0f - mul5, 500.0f - mul5, mul5 + 500.0f, mul5 + 500.0f), effect16_paint);
                    canvas.drawBitmap(effect16_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 17) {
                    Paint effect17_paint = ShapeHelper.createPaint(-16777216, true);
                    effect17_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect17_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect17_canvas = new Canvas(effect17_bmp);
                    float effect17_mul = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path p3 = ShapeHelper.newPath(0.0f, 0.0f, 0.0f, (float) 1000);
                    p3.lineTo(effect17_mul, (float) 1000);
                    p3.lineTo(effect17_mul, 0.0f);
                    p3.moveTo((float) 1000, (float) 1000);
                    p3.lineTo((float) 1000, 0.0f);
                    p3.lineTo(((float) 1000) - effect17_mul, 0.0f);
                    p3.lineTo(((float) 1000) - effect17_mul, (float) 1000);
                    p3.moveTo(effect17_mul, effect17_mul);
                    p3.lineTo(effect17_mul, 0.0f);
                    p3.lineTo(((float) 1000) - effect17_mul, 0.0f);
                    p3.lineTo(((float) 1000) - effect17_mul, effect17_mul);
                    p3.moveTo(effect17_mul, ((float) 1000) - effect17_mul);
                    p3.lineTo(effect17_mul, (float) 1000);
                    p3.lineTo(((float) 1000) - effect17_mul, (float) 1000);
                    p3.lineTo(((float) 1000) - effect17_mul, ((float) 1000) - effect17_mul);
                    effect17_canvas.drawPath(p3, effect17_paint);
                    canvas.drawBitmap(effect17_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 18) {
                    Bitmap effect18_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect18_canvas = new Canvas(effect18_bmp);
                    Paint effect18_paint = ShapeHelper.createPaint(-16777216, true);
                    effect18_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    float cellHeight = ((float) 1000) / 10.0f;
                    // Ten horizontal bands of 100 pixels each fill downward from their top edge.
                    // With frameCount 22, frame 11 gives bands 50 pixels tall.
                    float lineHeight = (f * cellHeight) / ((float) RenderConfig.frameCount);
                    for (int i6 = 0; i6 < 10; i6++) {
                        float top = ((float) i6) * cellHeight;
                        effect18_canvas.drawRect(new Rect(0, (int) top, 1000, (int) (top + lineHeight)), effect18_paint);
                    }
                    this.activity.refreshLayer();
                    canvas.drawBitmap(effect18_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 19) {
                    Bitmap effect19_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect19_canvas = new Canvas(effect19_bmp);
                    Paint effect19_paint = ShapeHelper.createPaint(-16777216, true);
                    effect19_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    float cellWidth = ((float) 1000) / 10.0f;
                    // Ten vertical columns of 100 pixels each fill rightward from their left edge
                    // at the same rate as the bands of effect 18.
                    float lineWidth = (cellWidth / ((float) RenderConfig.frameCount)) * f;
                    for (int i7 = 0; i7 < 10; i7++) {
                        float left = ((float) i7) * cellWidth;
                        effect19_canvas.drawRect(new Rect((int) left, 0, (int) (left + lineWidth), 1000), effect19_paint);
                    }
                    this.activity.refreshLayer();
                    canvas.drawBitmap(effect19_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 20) {
                    Paint effect20_paint = ShapeHelper.createPaint(-16777216, true);
                    effect20_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect20_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect20_canvas = new Canvas(effect20_bmp);
                    // This uses the same diagonal as effect 4 but divides by frameCount, so the
                    // circle around the top-left corner covers the frame only when f equals
                    // frameCount.
                    float radius2 = (((float) Math.sqrt(2000000)) / ((float) RenderConfig.frameCount)) * f;
                    effect20_canvas.drawCircle(0.0f, 0.0f, radius2, effect20_paint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(effect20_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 21) {
                    Paint effect21_paint = ShapeHelper.createPaint(-16777216, true);
                    effect21_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect21_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect21_canvas = new Canvas(effect21_bmp);
                    float phase = ((float) RenderConfig.frameCount) / 2.0f;
                    // The upper half fills from the left over the first half of the frames. With
                    // frameCount 22 the strip grows by about 90.9 pixels per frame and spans the
                    // width at frame 11.
                    effect21_canvas.drawRoundRect(new RectF(0.0f, 0.0f, (((float) 1000) / (((float) RenderConfig.frameCount) / 2.0f)) * f, ((float) 1000) / 2.0f), 0.0f, 0.0f, effect21_paint);
                    // The lower half only starts once the upper half is done
                    if (f >= 0.5f + phase) {
                        // The lower half fills from the right. With frameCount 22 it starts at
                        // frame 12 and grows by 1000 / 10.5, about 95.2 pixels, per frame.
                        effect21_canvas.drawRoundRect(new RectF(((float) 1000) - ((((float) 1000) / (((float) (RenderConfig.frameCount - 1)) / 2.0f)) * ((float) ((int) (f - phase)))), ((float) 1000) / 2.0f, (float) 1000, (float) 1000), 0.0f, 0.0f, effect21_paint);
                    }
                    canvas.drawBitmap(effect21_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 22) {
                    Paint effect22_paint = ShapeHelper.createPaint(-16777216, true);
                    effect22_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect22_bmp = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect22_canvas = new Canvas(effect22_bmp);
                    effect22_canvas.drawCircle((float) 1000, 0.0f, (((float) Math.sqrt(2000000)) / ((float) RenderConfig.frameCount)) * f, effect22_paint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(effect22_bmp, 0.0f, 0.0f, paint);
                } else if (effect == 23) {
                    Paint effect23_paint = ShapeHelper.createPaint(-16777216, true);
                    effect23_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect23_bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect23_canvas = new Canvas(effect23_bitmap);
                    float effect23_mul = ShapeHelper.computeOffset(RenderConfig.frameCount, 2.0f, (float) 1000, f);
                    Path p4 = ShapeHelper.newPath(0.0f, 0.0f, effect23_mul, 0.0f);
                    p4.lineTo(effect23_mul, effect23_mul);
                    ShapeHelper.addCurve(p4, 0.0f, effect23_mul, 0.0f, 0.0f);
                    p4.moveTo((float) 1000, 0.0f);
                    p4.lineTo(((float) 1000) - effect23_mul, 0.0f);
                    p4.lineTo(((float) 1000) - effect23_mul, effect23_mul);
                    ShapeHelper.addCurve(p4, (float) 1000, effect23_mul, (float) 1000, 0.0f);
                    p4.moveTo((float) 1000, (float) 1000);
                    p4.lineTo(((float) 1000) - effect23_mul, (float) 1000);
                    p4.lineTo(((float) 1000) - effect23_mul, ((float) 1000) - effect23_mul);
                    ShapeHelper.addCurve(p4, (float) 1000, ((float) 1000) - effect23_mul, (float) 1000, (float) 1000);
                    p4.moveTo(0.0f, (float) 1000);
                    p4.lineTo(effect23_mul, (float) 1000);
                    p4.lineTo(effect23_mul, ((float) 1000) - effect23_mul);
                    ShapeHelper.addCurve(p4, 0.0f, ((float) 1000) - effect23_mul, 0.0f, 0.0f);
                    effect23_canvas.drawPath(p4, effect23_paint);
                    this.activity.refreshLayer();
                    canvas.drawBitmap(effect23_bitmap, 0.0f, 0.0f, paint);
                } else if (effect == 24) {
                    Paint effect24_paint = ShapeHelper.createPaint(-16777216, true);
                    effect24_paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    Bitmap effect24_bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    Canvas effect24_canvas = new Canvas(effect24_bitmap);
                    float effect24_mul = ((float) 1000) / ((float) RenderConfig.frameCount);
                    float effect24_mul2 = effect24_mul * f;
                    Path p5 = new Path();
                    p5.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    p5.lineTo(0.0f, (float) 1000);
                    p5.lineTo(effect24_mul2, (float) 1000);
                    p5.close();
                    p5.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    p5.lineTo((float) 1000, (float) 1000);
                    p5.lineTo((float) 1000, ((float) 1000) - effect24_mul2);
                    p5.close();
                    p5.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    ShapeHelper.addCurve(p5, (float) 1000, 0.0f, ((float) 1000) - effect24_mul2, 0.0f);
                    p5.moveTo(((float) 1000) / 2.0f, ((float) 1000) / 2.0f);
                    ShapeHelper.addCurve(p5, 0.0f, 0.0f, 0.0f, effect24_mul2);
                    effect24_canvas.drawPath(p5, effect24_paint);
                    canvas.drawBitmap(effect24_bitmap, 0.0f, 0.0f, paint);
                } else if (effect == 25) {
                    canvas.drawBitmap(this.activity.createRevealMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                } else if (effect == 26) {
                    canvas.drawBitmap(this.activity.createSplitMask(1000, 1000, frame), 0.0f, 0.0f, paint);
                }
                // The next image shows through where the mask removed the current one
                Bitmap frameBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                Canvas frameCanvas = new Canvas(frameBitmap);
                // The next image is drawn first and the cut-out current image goes over it with
                // plain source-over blending. Swapping these two draws would cover the effect with
                // the next image's full frame.
                frameCanvas.drawBitmap(myBitmap1, 0.0f, 0.0f, null);
                frameCanvas.drawBitmap(bm1, 0.0f, 0.0f, new Paint());
                if (this.activity.cancelled) {
                    break;
                }
                // Frames are named img00.jpg to img21.jpg, which matches the %02d pattern written
                // into the concat list.
                File file1 = new File(directory, String.format("img%02d.jpg", Integer.valueOf(frame)));
                try {
                    // A frame with this name from an earlier run is removed before the new one is
                    // written.
                    if (file1.exists()) {
                        file1.delete();
                    }
                    if (this.activity.cancelled) {
                        break;
                    }
                    FileOutputStream imageFile = new FileOutputStream(file1);
                    frameBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageFile);
                    imageFile.close();
                    if (this.activity.cancelled) {
                        break;
                    }
                    PhotoItem photo_list = new PhotoItem();
                    photo_list.path = file1.getAbsolutePath();
                    this.activity.photoItems.add(photo_list);
                    // frame advances only after the JPEG is written and recorded, so photoItems
                    // lists the written frames in order.
                    frame++;
                } catch (IOException e) {
                    e.printStackTrace();
                    // A frame that cannot be written ends this transition's frames.
                    break;
                }
            }
            // Progress is posted once per transition, including one cut short by cancelling. It
            // carries the index of the image just reached and the total image count, so 4 images
            // report 1, 2 and 3 against 4.
            this.activity.runOnUiThread(new FrameProgressUpdater(this.activity, nextPhoto, conversions));
            // The next image of this transition becomes the current image of the following one, so
            // each image after the first is decoded only once. For images A, B, C the pairs are A
            // to B, then B to C.
            myBitmapB2 = myBitmap1;
        }
        // A cancelled run reports failure and returns early, so neither the concat list nor the
        // hide step runs. Frames already written stay on disk.
        if (this.activity.cancelled) {
            this.activity.success = false;
            this.activity.runOnUiThread(new MagicActivityShowTask(this.activity));
            return;
        }
        this.activity.success = true;
        this.activity.finished = true;
        // The list is written only after a run that was not cancelled, with one line per entry of
        // framesDir in name order.
        if (this.activity.writeConcatList) {
            // With fewer than two images no transition made the folder, so the list is empty.
            StoragePaths.framesDir.mkdirs();
            File[] folders = StoragePaths.framesDir.listFiles();
            Arrays.sort(folders);
            try {
                File root = StoragePaths.concatDir;
                if (!root.exists()) {
                    root.mkdirs();
                }
                File outFile = new File(root, "cn1.txt");
                if (outFile.exists()) {
                    outFile.delete();
                }
                FileWriter outStream = new FileWriter(outFile);
                for (File file2 : folders) {
                    // The %02d is written as is, not formatted, so each line names the whole frame
                    // sequence of one folder rather than a single file.
                    outStream.append("file '" + file2.getAbsolutePath() + "/img%02d.jpg'\n");
                }
                outStream.flush();
                outStream.close();
                this.activity.runOnUiThread(new LoadFileRunnable(this.activity, outFile));
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        // This runs at the end of every run that was not cancelled, including one where writing
        // the list threw.
        this.activity.runOnUiThread(new MagicHideRunnable(this.activity));
    }
}
