/*
 * Fetches server info with a GET request on a pooled background thread and hands the outcome back
 * through a Handler. fetchServerInfo queues requestServerInfo on the shared executor.
 * requestServerInfo reads the body on a 200 response, or the stack trace of an IOException, and
 * posts a Message carrying the text, a success flag and the listener. The handler callback unpacks
 * that message and calls onResult on the looper of the thread that first initialized this object.
 */
package com.example.checktimeutil

import android.os.Bundle
import android.os.Handler
import android.os.Message
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 后台请求服务器时间戳
 *
 */
object ServerTimeFetcher {


    private const val SERVER_INFO_URL = "https://openapi.checktime.example/serverInfo"

    // 定义一个内部类来处理从子线程获取到数据后，转到主线程回调中的逻辑
    private val callbackHandler: Handler =
        Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                // Only messages with what == 1, as built at the end of requestServerInfo, are
                // handled; any other message returns false so the Handler falls back to its own
                // handleMessage.
                if (msg.what == 1) {
                    val b = msg.data as Bundle
                    val msgText = b.getString("msg")
                    val success = b.getBoolean("success")
                    val callback = msg.obj as ResponseListener
                    callback.onResult(success, msgText)
                    return true
                }
                return false
            }
        })


    /**
     * 根据指定编码读取流
     *
     * @param is      inputStream
     * @param charset 字符集
     * @return 字符串
     */
    fun readStream(`is`: InputStream?, charset: String?): String {
        // If reading throws, the method returns the last line read rather than the text gathered
        // so far.
        var line = ""
        try {
            // A null or empty charset falls back to utf-8; an unknown charset name throws
            // UnsupportedEncodingException, which is caught below.
            val reader = BufferedReader(
                InputStreamReader(`is`, if (charset == null || charset == "") "utf-8" else charset)
            )
            val sb = StringBuffer()
            // Every line gets a newline appended, so the lines a and b come back as "a\nb\n", with
            // a trailing newline.
            while (reader.readLine()?.also { line = it } != null) {
                sb.append(line)
                sb.append("\n")
            }
            return sb.toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return line
    }

    /**
     * 获取异常信息
     *
     * @param e e
     * @return s
     */
    @Throws(IOException::class)
    fun stackTraceToString(e: Throwable?): String? {
        if (e == null) return null
        var os: ByteArrayOutputStream? = null
        val errorInfo: String
        // Prints the full stack trace into an in-memory buffer and returns it as text; if printing
        // fails, the failure's message is returned instead.
        errorInfo = try {
            os = ByteArrayOutputStream()
            val writer = PrintStream(os)
            e.printStackTrace(writer)
            os.toString()
        } catch (e1: Exception) {
            e1.message.toString()
        } finally {
            os!!.close()
        }
        return errorInfo
    }


    /**
     * 请求
     */
    fun fetchServerInfo(listener: ResponseListener) {
        // createExecutor always returns the one executor; the null check only matches its
        // nullable type.
        val executor = ThreadPoolManager.instance.createExecutor()
        if (executor != null) {
            executor.execute(
                Runnable {
                    requestServerInfo(listener)
                })
        }
    }


    private fun requestServerInfo(listener: ResponseListener) {
        var input: InputStream? = null
        var connection: HttpURLConnection? = null
        // This fixed error text is what the listener receives when the server answers with a
        // status other than 200 and no exception occurs.
        var msg: String? = "哎呦，接口出错了"
        var success = false
        try {
            val urlObj = URL(SERVER_INFO_URL)
            ConnectionConfig.setup()
            connection = urlObj.openConnection() as HttpURLConnection
            // Timeouts are in milliseconds: 80 seconds to read and 30 seconds to connect.
            connection!!.setReadTimeout(80 * 1000)
            connection!!.setConnectTimeout(30 * 1000)
            connection!!.setRequestMethod("GET")
            connection!!.setRequestProperty("Connection", "Keep-Alive")
            connection!!.setRequestProperty(
                "Charset",
                "UTF-8"
            )
            connection!!.setRequestProperty(
                "Content-Type",
                "application/json;charset=UTF-8"
            )
            connection!!.setRequestProperty("accept", "application/json")
            connection!!.setRequestProperty(
                "date",
                System.currentTimeMillis().toString() + ""
            )

            // getResponseCode sends the request, and only status 200 counts as success; any other
            // code leaves success false and msg at its default.
            if (connection!!.getResponseCode() == 200) {
                // 是否返回成功
                input = connection!!.getInputStream()
                success = true
                // Passing null as the charset makes readStream decode the body as utf-8.
                msg = readStream(input, null)
            }
        } catch (e: IOException) {
            // After an IOException the listener gets success false and the stack trace text as the
            // message.
            try {
                msg = stackTraceToString(e)
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection whether or not the request
                // succeeded.
                connection!!.disconnect()
            }
        }
        // Sent after success, after a non-200 status and after an IOException alike, so each of
        // those outcomes produces one callback.
        val message = Message()
        val b = Bundle()
        b.putString("msg", msg)
        b.putBoolean("success", success)
        message.data = b
        // The listener travels in obj and the results in the Bundle, and handleMessage reads them
        // back under the same keys.
        message.obj = listener
        message.what = 1
        callbackHandler.sendMessage(message)
    }


    //创建一个外部接口，外部调用者将采用内部类实现该接口
    interface ResponseListener {
        /**
         * Called on the handler's thread with the success flag and either the response body or the
         * error text.
         */
        fun onResult(success: Boolean, message: String?)
    }
}
