/*
 * Static helpers that append a circle, a regular polygon or a rounded rectangle to a caller's
 * Path; each only adds to the path, so clearing or reusing it is up to the caller.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class PathShapes {

    public static void addCircle(Path path, int width, int height) {
        float x = (float) width / 2.0f;
        float y = (float) height / 2.0f;
        // Radius is the smaller half-dimension, so a 100 x 60 area gets a circle of radius 30
        // centred at (50, 30).
        path.addCircle(x, y, Math.min(x, y), Path.Direction.CW);
    }

    /**
     * Set regular polygon
     *
     * @param sideNum  number of sides of polygon
     * @param rotationDegree  rotation degree of polygon
     */
    public static void addPolygon(Path path, RectF rectF, int sideNum, float rotationDegree) {

        float a = (rectF.right - rectF.left) / 2;
        float cx = (rectF.right + rectF.left) / 2;
        float cy = (rectF.top + rectF.bottom) / 2;
        for (int i = 0; i < sideNum; i++) {
            // Vertices start at -90 degrees (the top, since y grows downward) and step by
            // 360/sideNum, e.g. 4 sides give -90, 0, 90 and 180, a diamond; the radius is half the
            // rect width, so a taller rect does not stretch it.
            float currentAngle = Double.valueOf((2.0f / sideNum * i - 0.5) * Math.PI).floatValue();
            float x = Double.valueOf(a * Math.cos(currentAngle)).floatValue() + cx;
            float y = Double.valueOf(a * Math.sin(currentAngle)).floatValue() + cy;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // The rotation about the centre applies to the whole path, including any shapes added to
        // it earlier.
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(rotationDegree, cx, cy);
        path.transform(rotateMatrix);
    }

    public static void addRoundRect(Path path, RectF rectF, float radius) {
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
    }

}
