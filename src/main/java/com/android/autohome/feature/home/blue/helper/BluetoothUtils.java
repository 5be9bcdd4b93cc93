/*
 * Static conversions between bytes, hex text and strings for Bluetooth payloads, plus two
 * bit-mixing routines and one GATT cache helper. Hex text becomes bytes through hexStringToBytes,
 * hexToByteArray or hexStringToByteArray, and goes back through bytesToHexString, byteToHex or
 * bytes2String. anlinEncrypt and anlinEncrypt4g run the same 528-round shift loop over a
 * four-value random array and an eight-value array, and change their arrays in place. anlinEncrypt
 * also rewrites the shared static key field on every call. refreshDeviceCache is the only instance
 * method.
 */
package com.android.autohome.feature.home.blue.helper;

import android.bluetooth.BluetoothGatt;

import com.socks.library.KLog;

import java.lang.reflect.Method;
import java.util.Arrays;

public class BluetoothUtils {

    /**
     * Copies from beginning (inclusive) to end (exclusive), so beginning 2 and end 5 give 3 bytes.
     * If end is below beginning, the array size is negative and the call throws.
     */
    public static byte[] subArray(byte[] sorce, int beginning, int end) {
        int bytesLength = end - beginning;
        byte[] temp = new byte[bytesLength];
        System.arraycopy(sorce, beginning, temp, 0, bytesLength);
        return temp;
    }

    /**
     * Works in two passes: the first sums the lengths to size the result, the second copies each
     * array in order at a running offset. {1,2} and {3} give {1,2,3}; no arguments give an empty
     * array.
     */
    public static byte[] concatenate(byte[]... sorces) {
        byte[] temp = null;
        int bytesLength = 0;
        for (byte[] sorce : sorces) {
            bytesLength += sorce.length;
        }
        temp = new byte[bytesLength];
        int currLength = 0;
        for (byte[] sorce : sorces) {
            System.arraycopy(sorce, 0, temp, currLength, sorce.length);
            currLength += sorce.length;
        }
        return temp;
    }

    /**
     * Casts each byte straight to char, so 0..127 map as ASCII. A negative byte sign-extends, so
     * (byte)-1 becomes U+FFFF.
     */
    public static String bytetoString(byte[] bs) {
        String result = "";
        for (int i = 0, len = bs.length; i < len; i++) {
            byte b = bs[i];
            result += (char) b;
        }
        return result;
    }

    /**
     * Returns the masked bit, not 0 or 1: bitcheck8(0x05, 2) is 4. That is why callers test for a
     * value greater than 0.
     */
    public static int bitcheck8(int databyte, int which) {
        return databyte & (1 << which);
    }

    /**
     * Big-endian: 0x01020304 gives {1,2,3,4}.
     */
    public static byte[] intToByteArray(int num) {
        return new byte[]{(byte) (num >> 24), (byte) (num >> 16), (byte) (num >> 8), (byte) (num)
        };
    }

    /**
     * Low two bytes in little-endian order: 0x1234 gives {0x34, 0x12}. Bits above 16 are dropped.
     */
    public static byte[] intToTwoByteArray(int num) {
        return new byte[]{(byte) (num & 0xFF), (byte) (num >> 8)
        };
    }

    //把字节转换成字符串
    public static String bytesToHexString(byte[] b) {
        if (b == null || b.length == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        if (b == null || b.length <= 0) {
            return null;
        }
        // Each byte becomes two lowercase hex digits, zero-padded after masking to 0..255, so
        // {0x0A, (byte)0xFF} gives "0aff".
        for (int i = 0; i < b.length; i++) {
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Each character pair is decoded as a high nibble then a low nibble with Byte.decode. The two
     * are joined with XOR, which acts as OR because the nibbles don't overlap, so "1F" gives 0x1F.
     * A trailing odd character is ignored.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] result = new byte[hexString.length() / 2];
        byte[] src = hexString.getBytes();
        for (int i = 0; i < src.length / 2; i++) {
            byte low = src[i * 2 + 1];
            byte high = src[i * 2];
            byte highValue = (byte) (Byte.decode("0x" + new String(new byte[]{high})).byteValue() << 4);
            byte lowValue = Byte.decode("0x" + new String(new byte[]{low})).byteValue();
            result[i] = (byte) (highValue ^ lowValue);
        }
        return result;
    }

    /**
     * Replaced on each anlinEncrypt call and rotated in place there, so afterwards it holds the
     * state of the last call.
     */
    public static int[] key;

    /**
     * random must have at least four values, and indices 0..3 are mixed in place. mac fills
     * key[4..7] in reverse, so {a,b,c,d} sets key[4]=d through key[7]=a. More than four values
     * would run past index 7 and throw. The result is the final random, printed as hex.
     */
    public static String anlinEncrypt(int[] random, int[] mac) {
        for (int i = 0; i < random.length; i++) {
        }
        // placeholder key; the last four bytes are replaced by the MAC when given
        key = new int[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        if (mac != null) {
            for (int i = mac.length - 1, j = 4; i >= 0; i--, j++) {
                key[j] = mac[i];
            }
        }
        // In each round key rotates right by one bit across all eight values. The low bit of
        // key[r] becomes bit 7 of key[r-1], and key[0]'s low bit wraps into key[7].
        int count = 528;
        while (count > 0) {
            int bit0 = 0;
            int temp0 = bitcheck8(key[0], 0);
            int bit = temp0 > 0 ? 0x80 : 0x00;
            for (int m = 0, r = 7 - m; m < 8; m++, r = 7 - m) {
                int temp = bitcheck8(key[r], 0);
                bit0 = temp > 0 ? 0x80 : 0x00;
                key[r] = ((key[r] >> 1) | bit);
                bit = bit0;
            }

            // low bit shifted out of random[0] feeds the feedback below; random[3] is shifted in with 0
            int temp1 = bitcheck8(random[0], 0);
            int bit2 = temp1 > 0 ? 0x80 : 0x00;
            int carry = 0;
            for (int m = 0, r = 3 - m; m < 4; m++, r = 3 - m) {
                int temp = bitcheck8(random[r], 0);
                bit0 = temp > 0 ? 0x80 : 0x00;
                random[r] = ((random[r] >> 1) | carry);
                carry = bit0;
            }
            // bt4 is a one-hot mask. It starts at bit 0 or bit 4 depending on random[2] bit 3,
            // moves up two bits if random[1] is odd, then one more if random[0] is odd. For
            // example, with bit 3 set, random[1] odd and random[0] even, bt4 is 0x40.
            char bt4 = (random[2] & 0x8) == 0 ? (char) 1 : (char) 0x10;
            if (bitcheck8(random[1], 0) > 0) {
                bt4 <<= 2;
            }
            if (bitcheck8(random[0], 0) > 0) {
                bt4 <<= 1;
            }
            char bt5;
            // Bits 1 and 6 of random[3] pick one of four constant masks, and ANDing with bt4 tests
            // a single bit of that constant.
            if ((random[3] & 2) != 0) {

                bt5 = (random[3] & 0x40) != 0 ? (char) 0x3A : (char) 0x74;
            } else {
                bt5 = (random[3] & 0x40) != 0 ? (char) 0x5C : (char) 0x2E;
            }

            bt5 = (char) (bt5 & bt4);
            // Only bit 7 matters from here on. The new bit is the tested constant bit XOR bit 7 of
            // random[1], bit 7 of key[1] and the bit shifted out of random[0]. It is ORed into
            // random[3], whose bit 7 the shift left at 0.
            char b51 = bt5 > 0 ? (char) 0x0080 : (char) 0;
            char bt6 = (char) (b51 ^ (char) (random[1]));
            bt6 = (char) (bt6 ^ key[1]);
            char bt61 = (char) (bt6 ^ bit2);
            char bt3 = (char) (bt61 & 0x0080);
            char bit1 = bt3 > 0 ? (char) 0x0080 : (char) 0;
            random[3] |= bit1;
            count--;
        }
        // Writes the array from the last element to the first, padding single digits:
        // {0x01,0x02,0x03,0xAB} gives "ab030201".
        StringBuffer sb = new StringBuffer();
        for (int i = random.length - 1; i >= 0; i--) {
            if (String.valueOf(Integer.toHexString(random[i])).length() == 1) {
                sb.append("0" + Integer.toHexString(random[i]));
            } else {
                sb.append("" + Integer.toHexString(random[i]));
            }
        }
        KLog.e("数据2", sb + "");
        return sb.toString();
    }

    /**
     * Runs the same rounds as anlinEncrypt, but mac itself is the rotating eight-value array, so
     * indices 0..7 must exist. It is changed in place, and the static key field is not touched.
     */
    public static String anlinEncrypt4g(int[] random, int[] mac) {
        int count = 528;
        while (count > 0) {
            int bit0 = 0;
            int temp0 = bitcheck8(mac[0], 0);
            int bit = temp0 > 0 ? 0x80 : 0x00;
            for (int m = 0, r = 7 - m; m < 8; m++, r = 7 - m) {
                int temp = bitcheck8(mac[r], 0);
                bit0 = temp > 0 ? 0x80 : 0x00;
                mac[r] = ((mac[r] >> 1) | bit);
                bit = bit0;
            }

            // low bit shifted out of random[0] feeds the feedback below; random[3] is shifted in with 0
            int temp1 = bitcheck8(random[0], 0);
            int bit2 = temp1 > 0 ? 0x80 : 0x00;
            int carry = 0;
            for (int m = 0, r = 3 - m; m < 4; m++, r = 3 - m) {
                int temp = bitcheck8(random[r], 0);
                bit0 = temp > 0 ? 0x80 : 0x00;
                random[r] = ((random[r] >> 1) | carry);
                carry = bit0;
            }
            char bt4 = (random[2] & 0x8) == 0 ? (char) 1 : (char) 0x10;
            if (bitcheck8(random[1], 0) > 0) {
                bt4 <<= 2;
            }
            if (bitcheck8(random[0], 0) > 0) {
                bt4 <<= 1;
            }
            char bt5;
            if ((random[3] & 2) != 0) {

                bt5 = (random[3] & 0x40) != 0 ? (char) 0x3A : (char) 0x74;
            } else {
                bt5 = (random[3] & 0x40) != 0 ? (char) 0x5C : (char) 0x2E;
            }

            bt5 = (char) (bt5 & bt4);
            char b51 = bt5 > 0 ? (char) 0x0080 : (char) 0;
            char bt6 = (char) (b51 ^ (char) (random[1]));
            bt6 = (char) (bt6 ^ (char) mac[1]);
            char bt61 = (char) (bt6 ^ bit2);
            char bt3 = (char) (bt61 & 0x0080);
            char bit1 = bt3 > 0 ? (char) 0x0080 : (char) 0;
            random[3] |= bit1;
            count--;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = random.length - 1; i >= 0; i--) {
            if (String.valueOf(Integer.toHexString(random[i])).length() == 1) {
                sb.append("0" + Integer.toHexString(random[i]));
            } else {
                sb.append("" + Integer.toHexString(random[i]));
            }
        }
        KLog.e("数据2", sb + "");
        return sb.toString();
    }

    /**
     * An odd length gets a leading '0'. For "abc" the padded text "0abc" is read as "0a" and "bc",
     * giving {0x0A, (byte)0xBC}.
     */
    public static byte[] hexToByteArray(String hex) {
        byte[] result;
        int length = hex.length();
        if (length % 2 == 1) {
            hex = "0" + hex;
            result = new byte[(length / 2) + 1];
        } else {
            result = new byte[(length / 2)];
        }
        for (int i = 0, j = 0; j < length; i++, j += 2) {
            result[i] = hexToByte(hex.substring(j, j + 2));
        }
        return result;
    }

    /**
     * Parses as an int and then truncates, so "ff" gives -1.
     */
    public static byte hexToByte(String inHex) {
        return (byte) Integer.parseInt(inHex, 16);
    }

    public static String byteToHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Splits into two-character strings, with a one-character last element when the length is odd:
     * "abcde" gives {"ab","cd","e"}.
     */
    public static String[] stringToArray(String ss) {
        String[] result = new String[ss.length() / 2 * 2 < ss.length() ? ss.length() / 2 + 1 : ss.length() / 2];
        int index = 0;
        for (int i = 0; i < ss.length(); i++) {
            if (i % 2 == 0) {
                result[index] = String.valueOf(ss.charAt(i));
            } else {
                result[index] += ss.charAt(i);
                index++;
            }
        }
        return result;
    }

    /**
     * Calls BluetoothGatt's refresh method by reflection. Returns false when gatt is null or when
     * the lookup or the call throws; otherwise returns the method's own result.
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt) {
        boolean rt = false;
        if (gatt != null) {
            try {
                Method localMethod = gatt.getClass().getMethod("refresh");
                rt = (Boolean) localMethod.invoke(gatt);
            } catch (Exception localException) {
            }
        }
        return rt;
    }

    /**
     * 功能：累加和校验和
     * 详细描述：以字节为单位，进行累加，得到累加和
     *
     * @param dest：源数据
     * @return：累加和
     */
    public static String makeChecksum(String dest) {
        if (dest == null || dest.equals("")) {
            return "";
        }
        int len = dest.length();
        int sum = 0;
        // Adds up the value of each two-character hex pair. "01FF" sums to 1 + 255 = 256, and 256
        // % 256 gives "00". An odd length makes the last substring run past the end and throw.
        for (int offset = 0; offset < len; ) {

            String s = dest.substring(offset, offset + 2);
            System.out.println(s );
            int sums = Integer.parseInt(s, 16);

            sum += sums;

            offset = offset + 2;
        }
        // 高位丢弃，只取最后的低8位
        sum = sum % 256;
        String strHex = Integer.toHexString(sum);
        if (strHex.length() < 2) {
            strHex = "0" + strHex;
        }
        return strHex;
    }

    /**
     * 字节数组转换为大写十六进制字符串，例如 {0xcb, 0xbb, 0x09, 0x05} 转换为 "CBBB0905"
     *
     * @param data byte数组
     * @return 十六进制字符串
     */
    public static String bytes2String(byte[] data) {
        String s = "";

        for (int i = 0; i < data.length; i++) {
            // %02X prints a Byte as its unsigned value, so (byte)-1 gives "FF".
            s += String.format("%02X", data[i]);
        }

        return s;
    }

    /**
     * 16进制转换为byte[]
     *
     * @param build 要转换的16进制字符串
     * @return 以16进制值组成的byte[]数组
     */
    public static byte[] hexStringToByteArray(String build) {
        int len = build.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Accepts both letter cases, so "0aFF" gives {0x0A, (byte)0xFF}.
            data[i / 2] = (byte) ((Character.digit(build.charAt(i), 16) << 4)
                    + Character.digit(build.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Encodes the string's bytes in the platform default charset as uppercase hex: "AB" gives
     * "4142".
     */
    public static String str2HexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }


    /**
     * Reads two length-prefixed fields, where each prefix is one hex byte giving the field length
     * in bytes. The result is the second field without its first byte. For "0111020A0B", the first
     * field is "11", the second is "0A0B", and the result is "0B". Short or malformed input is
     * caught and gives an empty string.
     */
    public static String BleDataParsing(String bleString) {
        String key = "";
        try {
            String lengthString1 = bleString.substring(0, 2);
            int length1 = Integer.parseInt(lengthString1, 16) * 2;
            String firstField = bleString.substring(2, length1 + 2);
            String lengthString2 = bleString.substring(length1 + 2, length1 + 2 + 2);
            int length2 = Integer.parseInt(lengthString2, 16) * 2;
            String secondField = bleString.substring(length1 + 2 + 2, (length1 + 2 + length2) + 2);
            key = secondField.substring(2);
        } catch (Exception e) {
            e.printStackTrace();
            key = "";
        }
        return key;
    }

    /**
     * Emits bytes from the least significant upward, each as two digits, so 0x1234 gives "3412".
     * Zero gives an empty string.
     */
    public static String numToHex(int num) {
        String hex = "";
        while (true) {
            if (num != 0) {
                int tmp = (num & 0xFF);
                String tmpStr = Integer.toString(tmp, 16);
                if ((tmpStr.length() & 1) == 1) {
                    tmpStr = "0" + tmpStr;
                }
                hex += tmpStr;
                num = num >> 8;
            } else
                break;
        }
        return hex;
    }

    /**
     * Gives the same output as str2HexStr.
     */
    public static String strtoHexStr(String str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }


    /**
     * Returns insert followed by arr: insert {1,2} and arr {3} give {1,2,3}.
     */
    public static byte[] insertDataAtFront(byte[] arr, byte[] insert) {
        byte[] result = new byte[arr.length + insert.length];
        System.arraycopy(insert, 0, result, 0, insert.length);
        System.arraycopy(arr, 0, result, insert.length, arr.length);
        return result;
    }

    /**
     * Returns the decimal digit characters, not the binary value: 42 gives the bytes of "42",
     * {0x34, 0x32}.
     */
    public static byte[] intToBytes(int num) {
        String digits = String.valueOf(num);
        return digits.getBytes();
    }

    public static String printByte(byte[] bs) {
        return Arrays.toString(bs);
    }
}
