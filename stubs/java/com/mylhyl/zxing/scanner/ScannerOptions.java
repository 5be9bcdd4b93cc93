// Stand-in for the mylhyl zxing scanner library (com.mylhyl.zxing.scanner): scanner view options.
package com.mylhyl.zxing.scanner;

import com.google.zxing.BarcodeFormat;

public class ScannerOptions {
    /**
     * Only scanMode can be read back here; the other settings are stored and never used, while the
     * library's ScannerOptions has getters for them to draw the viewfinder.
     */
    private int frameStrokeColor;
    private int frameCornerLength;
    private int frameCornerWidth;
    private int frameCornerColor;
    private int mediaResId;
    private LaserStyle laserStyle = LaserStyle.COLOR_LINE;
    private int laserResId;
    private BarcodeFormat[] scanMode;
    private int tipTextSize;
    private int tipTextColor;
    private String tipText;

    public BarcodeFormat[] getScanMode() {
        return scanMode;
    }

    public enum LaserStyle {
        COLOR_LINE, COLOR_GRID, RES_LINE, RES_GRID
    }

    public static class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setFrameStrokeColor(int color) {
            options.frameStrokeColor = color;
            return this;
        }

        public Builder setFrameCornerLength(int length) {
            options.frameCornerLength = length;
            return this;
        }

        public Builder setFrameCornerWidth(int width) {
            options.frameCornerWidth = width;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            options.frameCornerColor = color;
            return this;
        }

        public Builder setMediaResId(int resId) {
            options.mediaResId = resId;
            return this;
        }

        public Builder setLaserStyle(LaserStyle style, int resId) {
            options.laserStyle = style;
            options.laserResId = resId;
            return this;
        }

        public Builder setScanMode(BarcodeFormat... formats) {
            options.scanMode = formats;
            return this;
        }

        public Builder setTipTextSize(int size) {
            options.tipTextSize = size;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
