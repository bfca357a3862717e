package com.cyvitec.fresh_arrive.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR code images (ZXing).
 */
public class QrCodeUtils {

    /**
     * A black-on-white QR code of content, width x height px, with the logo (if any) drawn in the
     * middle at a fifth of the width; high error correction keeps it readable under the logo.
     * Returns null when the content cannot be encoded.
     */
    public static Bitmap createQrCodeBitmap(String content, int width, int height, Drawable logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet zone of one module instead of ZXing's default four, so the code fills more of the
        // bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // The matrix is at least width x height, so every get in the loops below is in range.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // One int per pixel: a 500 x 500 code needs 250,000 entries, about 1 MB.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // A bitmap made from a pixel array is immutable; the mutable copy is needed for the Canvas
        // that draws the logo.
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        if (logo != null) {
            // A square logo of width/5, centred: in a 500 x 500 code it is 100 px, with its
            // top-left at (200, 200).
            int size = width / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            logo.setBounds(left, top, left + size, top + size);
            logo.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
