/*
 * Renders text as a 400×400 QR code bitmap using ZXing. Callers encode first and can then pass the
 * result to addLogoToQRCode, which copies it and draws a logo in the centre.
 */
package com.fenvolix.subtilerecruitment.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    private static final int SIZE = 400;

    public static Bitmap syncEncodeQRCode(String content) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High error correction keeps the code readable under the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        // Row-major ARGB buffer: the pixel at (x, y) sits at y*SIZE + x, so (3, 2) is at index
        // 803.
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        return bitmap;
    }

    /**
     * Draws the logo in the middle of the code, a fifth of its width.
     */
    public static Bitmap addLogoToQRCode(Bitmap src, Bitmap logo) {
        int width = src.getWidth();
        int height = src.getHeight();
        // Factor that makes the logo a fifth of the code's width. A 400 px code and a 200 px logo
        // give 400/5/200 = 0.4, so the logo is drawn 80 px wide, and its height shrinks by the
        // same factor.
        float scale = width / 5f / logo.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling around the centre keeps the logo centred: it is placed as if unscaled and then
        // shrinks toward the middle.
        canvas.scale(scale, scale, width / 2f, height / 2f);
        canvas.drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
        return bitmap;
    }
}
