// Stand-in for the mylhyl zxing scanner library (com.mylhyl.zxing.scanner): scan result listener.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
