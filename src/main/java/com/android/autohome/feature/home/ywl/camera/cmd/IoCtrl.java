/*
 * Builds the byte bodies of control requests. Each nested class has one static method that fills a
 * new fixed-size array, which starts all zero, writing ints little-endian through DataTransUtil.
 * Bytes that are not written stay zero. The enum supplies the numbers passed as a stream type.
 */
package com.android.autohome.feature.home.ywl.camera.cmd;

/**
 * IO-control request bodies sent to the eWeLink camera over P2P (little-endian structs).
 */
public class IoCtrl {

    /**
     * getValue gives 1, 2 or 3, which is the int createBuff of SIoctrlStartLiveReq takes as
     * streamType.
     */
    public enum ENUM_STREAM_TYPE {
        SIO_TYPE_VIDEO(1), SIO_TYPE_AUDIO(2), SIO_TYPE_VIDEO_AUDIO(3);

        private final int value;

        ENUM_STREAM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** quality, stream flags, stream mode (4 + 4 + 1 bytes, padded to 12). */
    public static class SIoctrlStartLiveReq {
        /**
         * Bytes 9 to 11 are never written and stay zero. For example, quality 2, streamType 3 and
         * mode 0 give 02 00 00 00 03 00 00 00 00 00 00 00.
         */
        public static byte[] createBuff(int quality, int streamType, byte streamMode) {
            byte[] buf = new byte[12];
            DataTransUtil.intToByteArray_Little(quality, buf, 0);
            DataTransUtil.intToByteArray_Little(streamType, buf, 4);
            buf[8] = streamMode;
            return buf;
        }
    }

    public static class SIoctrlStopLiveReq {
        /**
         * Four bytes holding only the channel, little-endian.
         */
        public static byte[] createBuff(int channel) {
            byte[] buf = new byte[4];
            DataTransUtil.intToByteArray_Little(channel, buf, 0);
            return buf;
        }
    }

    /** Password, zero padded to 32 bytes. */
    public static class SLOGINReq {
        /**
         * Passwords longer than 32 bytes are cut to 32. Shorter ones leave the rest zero. A null
         * pwd throws NullPointerException at pwd.length.
         */
        public static byte[] createBuff(byte[] pwd) {
            byte[] buf = new byte[32];
            System.arraycopy(pwd, 0, buf, 0, Math.min(pwd.length, buf.length));
            return buf;
        }
    }

    public static class SMsgAVIoctrlGetAudioOutFormatReq {
        /**
         * Returns eight zero bytes. No field is set.
         */
        public static byte[] parseContent() {
            return new byte[8];
        }
    }
}
