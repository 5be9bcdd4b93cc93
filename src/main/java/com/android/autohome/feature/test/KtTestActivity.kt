/*
 * Shows the string passed in the "secretKey" intent extra in a text view and logs when it is
 * present; Launch and initView must use the same extra name for the value to arrive.
 */
package com.android.autohome.feature.test

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import com.android.autohome.R
import com.android.autohome.feature.base.BaseActivity
import com.socks.library.KLog

class KtTestActivity : BaseActivity() {

    override fun getLayout(): Int {
        return R.layout.activity_kt_test
    }

    companion object{
        @JvmStatic
        fun Launch(context: BaseActivity, secretKey: String?) {
            val intent = Intent(context, KtTestActivity::class.java)
            intent.putExtra("secretKey", secretKey)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val key = intent.getStringExtra("secretKey")
        findViewById<TextView>(R.id.tv_test)?.text=key

        // TextUtils.isEmpty treats both null and "" as empty, so this log needs a non-empty key,
        // while the next one also fires for an empty string.
        if(!TextUtils.isEmpty(key)){
            KLog.e("sssss")

        }

        if(key!=null){
            KLog.e("sssss111")

        }

    }

    override fun getData() {
       
    }

}
