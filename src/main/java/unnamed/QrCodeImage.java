/*
 * Builds a QR code Bitmap with ZXing. Builder collects settings with defaults, and build() copies
 * them into a QrCodeImage and calls render(). render encodes the content into a BitMatrix, maps
 * its set and clear modules to the two colors, draws a scaled logo in the centre if one is
 * configured, and can also extend the bitmap downward to draw wrapped caption text below the code.
 * The fields are assigned only in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public final class QrCodeImage {

    private String content;

    private int size;

    private String text;

    private int margin;

    private int foregroundColor;

    private int backgroundColor;

    private ErrorCorrectionLevel errorCorrection;

    private Bitmap logo;

    private int logoSize;

    private int logoAlpha;

    private PorterDuff.Mode logoBlendMode;

    /**
     * Copies every builder setting, so changing the builder later does not affect this instance.
     */
    private QrCodeImage(Builder builder) {
        margin = builder.margin;
        size = builder.size;
        foregroundColor = builder.foregroundColor;
        backgroundColor = builder.backgroundColor;
        content = builder.content;
        errorCorrection = builder.errorCorrection;
        logo = builder.logo;
        logoSize = builder.logoSize;
        logoAlpha = builder.logoAlpha;
        logoBlendMode = builder.logoBlendMode;
        text = builder.text;
    }

    private Bitmap render() throws WriterException {
        BitMatrix bitMatrix;
        int[] pixels;
        // The hints make ZXing encode the content as UTF-8, apply the chosen error-correction
        // level and use margin as the quiet zone, counted in modules, around the code.
        Hashtable hint = new Hashtable<EncodeHintType, Object>();
        hint.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hint.put(EncodeHintType.ERROR_CORRECTION, this.errorCorrection);
        hint.put(EncodeHintType.MARGIN, this.margin);
        bitMatrix = new MultiFormatWriter().encode(this.content, BarcodeFormat.QR_CODE, this.size, this.size, hint);

        // The pixel buffer uses the matrix's own width and height rather than size, because ZXing
        // may return a matrix whose dimensions differ from the requested size.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are row-major, so pixel (x, y) sits at index y*width+x; for example (3,
                // 2) in a 100-wide matrix is index 203.
                if (bitMatrix.get(x, y)) {
                    pixels[y * width + x] = this.foregroundColor;
                } else {
                    pixels[y * width + x] = this.backgroundColor;
                }
            }
        }
        Bitmap b=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, width, 0, 0, width, height);
        // A logo is drawn only when a bitmap is set and logoSize is positive, so the default
        // logoSize of 0 skips the logo even if a bitmap was given.
        if (this.logo != null && this.logoSize > 0) {
            Bitmap logo=Bitmap.createBitmap(this.logo);

            Bitmap bitmap = logo.copy(Bitmap.Config.ARGB_8888, true);
            // createBitmap hands back the caller's own bitmap when it is immutable; that one stays.
            if (logo != this.logo) {
                logo.recycle();
            }

            int logoWidth = bitmap.getWidth();
            int logoHeight = bitmap.getHeight();
            int sLogoSize = this.logoSize;
            // Example: logoSize 80 with a 100x50 logo gives 80*50/100 = 40.
            int sLogoHeight = sLogoSize * logoHeight / logoWidth;

            // The logo is centred against size, not against the matrix width. For example, with
            // size 400 and a scaled logo of 80x40, left is 160 and top is 180.
            int left = (this.size - sLogoSize) / 2;
            int top = (this.size - sLogoHeight) / 2;

            // FILTER_BITMAP_FLAG smooths the scaling, logoAlpha (0 to 255) fades the logo, and
            // logoBlendMode decides how it combines with the code pixels beneath it.
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(this.logoAlpha);
            paint.setXfermode(new PorterDuffXfermode(this.logoBlendMode));

                Canvas canvas = new Canvas(b);
                Rect src = new Rect(0, 0, logoWidth, logoHeight);
                Rect dst = new Rect(0, 0, sLogoSize, sLogoHeight);
                // Translating first lets dst start at the origin while the logo still lands at
                // (left, top).
                canvas.translate(left, top);
                canvas.drawBitmap(bitmap, src, dst, paint);

        }
        // With caption text the result becomes a new bitmap half again as tall. For size 400 it is
        // 400x600: the code fills the top 400 rows, and the text, wrapped to 400 pixels wide and
        // centred, starts at y 450 (size*9/8).
        if (!TextUtils.isEmpty(this.text)) {
            Bitmap co = Bitmap.createBitmap(this.size, this.size*3/2, Bitmap.Config.ARGB_8888);
            TextPaint tp = new TextPaint();
            tp.setColor(this.foregroundColor);
            // The text size is a fixed 20 pixels whatever the value of size.
            tp.setTextSize(20);
            tp.setAntiAlias(true);
            StaticLayout sl = new StaticLayout(this.text, tp, this.size, Layout.Alignment.ALIGN_CENTER, 1.4f, 0.2f, false);
                    Canvas canvas = new Canvas(co);
                    // Filling with backgroundColor first makes the caption area match the code's
                    // background before the code and text are drawn on top.
                    canvas.drawColor(this.backgroundColor);
                    canvas.drawBitmap(b,0f,0f,null);
                    canvas.translate(0f,this.size*9/8);
                    sl.draw(canvas);
                   b=co;



        }
        return b;
    }

    /**
     * Starts from margin 2, black on white, error correction L, full logo opacity and SRC_OVER
     * blending; content, size, text, logo and logoSize have no defaults.
     */
    public static class Builder {

        private String content;

        private int size;

        private String text;

        private int margin = 2;

        private int foregroundColor = Color.BLACK;

        private int backgroundColor = Color.WHITE;

        private ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.L;

        private Bitmap logo;

        private int logoSize;

        private int logoAlpha = 255;

        private PorterDuff.Mode logoBlendMode = PorterDuff.Mode.SRC_OVER;

        public Builder() {
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setForegroundColor(int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setErrorCorrection(ErrorCorrectionLevel errorCorrection) {
            this.errorCorrection = errorCorrection;
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Sets the logo's target width in pixels; the height follows the logo's aspect ratio, and
         * 0 leaves the logo out.
         */
        public Builder setLogoSize(int logoSize) {
            this.logoSize = logoSize;
            return this;
        }

        /**
         * Paint alpha for the logo, from 0 (invisible) to 255 (opaque).
         */
        public Builder setLogoAlpha(int logoAlpha) {
            this.logoAlpha = logoAlpha;
            return this;
        }

        public Builder setLogoBlendMode(PorterDuff.Mode blendMode) {
            this.logoBlendMode = blendMode;
            return this;
        }

        /**
         * Each call encodes and draws again; encoding failures surface as WriterException.
         */
        public Bitmap build() throws WriterException {
            return new QrCodeImage(this).render();
        }

    }
}
