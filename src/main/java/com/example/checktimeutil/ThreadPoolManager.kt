/*
 * Holds one process-wide ThreadPoolManager whose createExecutor returns a single BoundedExecutor,
 * built on the first call under the manager's lock. That executor creates its ThreadPoolExecutor
 * on the first execute and sends each later task to the same pool.
 */
package com.example.checktimeutil

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolManager private constructor() {
    private var executor: BoundedExecutor? = null

    /**
     * @功能 创建线程池执行器
     * @返回值 [BoundedExecutor]
     */
    @Synchronized
    fun createExecutor(): BoundedExecutor? {
        // The first call builds the executor; later calls reuse it and its pool.
        if (executor == null) {
            executor = BoundedExecutor(3, 3, (5 * 1000).toLong())
        }
        return executor
    }

    /**
     * 首次执行任务时创建线程池
     */
    inner class BoundedExecutor(
        private val corePoolSize: Int,
        private val maxPoolSize: Int,
        private val keepAliveTime: Long
    ) {
        private var threadPool: ThreadPoolExecutor? = null
        fun execute(command: Runnable?) {
            if (threadPool == null) {
                // Uses 3 core and 3 maximum threads, a 5000 ms keep-alive and a queue of 10 tasks,
                // so with 3 tasks running and 10 waiting, a 14th task finds no room.
                threadPool = ThreadPoolExecutor(
                    corePoolSize, maxPoolSize, keepAliveTime,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue(5 * 2)
                )
            }
            // When every thread is busy and the queue is full, ThreadPoolExecutor's default
            // handler throws RejectedExecutionException on the calling thread.
            threadPool!!.execute(command)
        }

    }

    companion object {
        /**
         * Created when the companion initializes, so the instance getter returns this one object
         * every time.
         */
        private val INSTANCE = ThreadPoolManager()

        /**
         * @功能 获取线程池管理器实例
         * @返回值 [INSTANCE]
         */
        val instance: ThreadPoolManager
            get() {
                return INSTANCE
            }
    }
}
