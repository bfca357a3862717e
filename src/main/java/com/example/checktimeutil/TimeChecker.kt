/*
 * Compares the device clock with the server's time and opens TimeErrorActivity when they differ by
 * more than three minutes. checkTimeWithListener starts an asynchronous fetch through
 * ServerTimeFetcher and returns at once; the decision is made later in the response callback.
 * registerLifecycleCallbacks installs MainPageLifecycleCallbacks, which calls checkTime when the
 * app returns to the foreground.
 */
package com.example.checktimeutil

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import org.json.JSONException
import org.json.JSONObject

class TimeChecker {

    interface OnTimeValidList {
        fun onValid()
    }

    companion object {

        fun checkTime(context: Context) {
            checkTimeWithListener(context, null)
        }

        /**
         * 检查时间
         */
        fun checkTimeWithListener(context: Context, listener: OnTimeValidList?): Boolean {
            ServerTimeFetcher.fetchServerInfo(object : ServerTimeFetcher.ResponseListener {
                override fun onResult(success: Boolean, message: String?) {
                    if (success) {
                        try {
                            // The body is parsed as JSON and its now field is compared against
                            // currentTimeMillis; if the field is absent, optLong gives 0, so the
                            // offset equals the current time and exceeds the limit.
                            val now = JSONObject(message).optLong("now")
                            val offset = Math.abs(System.currentTimeMillis() - now)
                            // The limit is 180000 ms, which is 3 minutes; for example, a clock
                            // 200000 ms ahead or behind opens the error page, while a 100000 ms
                            // difference calls onValid.
                            if (offset > 180000) {
                                val i = Intent(context, TimeErrorActivity::class.java)
                                // NEW_TASK lets the activity start from a context that is not an
                                // Activity, such as the Application.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(i)
                            } else {
                                listener?.onValid()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        // The error text is shown as a toast only when a listener was passed, so
                        // background checks started through checkTime fail without any message.
                        if (listener != null) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            // Always returns false; the real outcome arrives only through the listener or the
            // error page.
            return false
        }

        /**
         * 注册生命周期回调
         *
         * @param application      Application
         * @param mainPageClassName 主页面类名
         */
        fun registerLifecycleCallbacks(application: Application, mainPageClassName: String) {
            application.registerActivityLifecycleCallbacks(
                MainPageLifecycleCallbacks(
                    mainPageClassName
                )
            )
        }
    }
}
