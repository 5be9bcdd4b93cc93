/*
 * Keeps one app-wide Toast in static state and shows every message through it, so init must supply
 * the Application before the first toast. When isJumpWhenMore is true, each call cancels the
 * current toast and builds a fresh one. Otherwise the existing toast is reused with new text and
 * duration.
 */
package com.talvalia.wang.bluetoochlibrary

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

/**
 * 气泡工具
 */
class Toastjack {

    init {
        // Any attempt to construct the class throws, so only the companion members can be used.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {

        internal const val mTag = "toastjack"
        private var mApplication: Application? = null

        /**气泡实例*/
        private var sToast: Toast? = null
        val sHandler = Handler(Looper.getMainLooper())

        /**是否连跳多次*/
        private var isJumpWhenMore: Boolean = true

        /**
         * 初始化
         *
         * @param isJumpWhenMore 是否连弹
         */
        fun init(isJumpWhenMore: Boolean, app: Application) {
            mApplication = app
            this.isJumpWhenMore = isJumpWhenMore
        }

        /**
         * 短时间显示Toast
         *
         * @param msg 消息
         */
        fun showShort(msg: CharSequence?) {
            // Besides empty text, this also rejects the literal string "null", which showLong lets
            // through.
            if (!TextUtils.isEmpty(msg) && "null" != msg)
                showToast(msg, Toast.LENGTH_SHORT)
        }

        /**
         * 长时间显示Toast
         *
         * @param msg 消息
         */
        fun showLong(msg: CharSequence?) {
            if (TextUtils.isEmpty(msg)) return
            showToast(msg, Toast.LENGTH_LONG)
        }


        /**
         * 显示Toast
         *
         * @param msg      消息
         * @param duration 气泡显示时长
         */
        fun showToast(msg: CharSequence?, duration: Int) {
            // Whitespace-only text also stops here, even though showLong accepts it.
            if (msg == null || msg.isBlank()) {
                Log.w(mTag, "toast内容为空")
                return
            }
            if (isJumpWhenMore && sToast != null) {
                sToast?.cancel()
                sToast = null
            }
            if (sToast == null) {
                sToast = Toast.makeText(mApplication, msg, duration)
            } else {
                sToast?.setText(msg)
                sToast?.duration = duration
            }
            sToast?.show()
        }
    }
}
