/*
 * Draws a compass image rotated to a bearing and centered in the view. The image is decoded once
 * at construction; each draw shrinks it to fit the canvas if needed, keeps the shrunk copy, then
 * rotates it about its own center and moves it to the view's middle using the size stored by
 * onMeasure. setBearing only stores the angle, which is read at the next draw.
 */
package com.meltefen.streetview.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meltefen.streetview.R;

public class CompassView extends View {
    private Bitmap bitmap = null;
    private Matrix matrix = null;
    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float bearing = 0.0F;
    private int height = 0;
    private int width = 0;

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given and ignores the mode, so the view claims whatever width
        // and height it is offered.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(this.width, this.height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int imageWidth = this.bitmap.getWidth();
        int imageHeight = this.bitmap.getHeight();
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // Shrink the image in steps of 85% while it does not fit the canvas, then scale it once
        if (imageWidth > canvasWidth || imageHeight > canvasHeight) {
            Bitmap source = this.bitmap;

            // Example: a 1000x800 image on a 600x600 canvas goes to 850x680, 722x578, 613x491,
            // then 521x417 and stops; each step truncates to int.
            while (imageWidth > canvasWidth || imageHeight > canvasHeight) {
                imageWidth = (int) (imageWidth * 0.85D);
                imageHeight = (int) (imageHeight * 0.85D);
            }

            // The scaled copy replaces the field, so later draws on a canvas of the same size skip
            // this branch.
            this.bitmap = Bitmap.createScaledBitmap(source, imageWidth, imageHeight, true);
        }

        // Rotate the image around its center against the bearing, then center it in the view
        int offx = this.bitmap.getWidth() / 2;
        int offy = this.bitmap.getHeight() / 2;
        int left = this.width / 2 - offx;
        int top = this.height / 2 - offy;
        // Truncates to whole degrees, so bearing 45.7 gives 314 and bearing 90 gives 270.
        int deg = (int)(360.0F - this.bearing);
        this.matrix.reset();
        this.matrix.setRotate(deg, offx, offy);
        this.matrix.postTranslate(left, top);
        canvas.drawBitmap(this.bitmap, this.matrix, paint);
    }

    public CompassView(Context context) {
        super(context);
        this.initialize();
    }

    public CompassView(Context context, AttributeSet attr) {
        super(context, attr);
        this.initialize();
    }

    private void initialize() {
        this.matrix = new Matrix();
        this.bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.compass_image);
    }
}
