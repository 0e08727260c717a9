/*
 * Sends each log message to two places: Android logcat, only when BuildConfig.NOT_RELEASE is true,
 * and an SLF4J logger named "logtest" backed by logback. Every message is written as
 * "tag:message". Overloads without a tag use the fixed tag "ysz". Overloads that take a Throwable
 * add a stack trace cut to 10 lines and then pass the text to the plain e method. initLogger
 * resets the logback context and runs its configuration again.
 */
package com.privivel.engine.utils

import android.util.Log
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.util.ContextInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.BuildConfig
import unnamed.ThrowableUtils

class ILog {
    companion object {
        /**
         * Looked up from the factory on the first logging call, not when the class loads.
         */
        val logger: Logger by lazy { LoggerFactory.getLogger("logtest") }

        fun initLogger() {
            // This cast throws ClassCastException if the SLF4J binding is not logback.
            val context = LoggerFactory.getILoggerFactory() as LoggerContext
            // Reset removes the current appenders and settings so that autoConfig starts from an
            // empty context.
            context.reset()
            val configurator = ContextInitializer(context)
            configurator.autoConfig()
        }

        @JvmStatic
        fun d(tag: String, message: String) {
            if (BuildConfig.NOT_RELEASE) {
                Log.d(tag, "$tag:$message")
            }
            logger.debug("$tag:$message")
        }

        @JvmStatic
        fun v(tag: String, message: String) {
            if (BuildConfig.NOT_RELEASE) {
                Log.v(tag, "$tag:$message")
            }
            // The file log has no verbose level here, so v messages are written as info.
            logger.info("$tag:$message")
        }

        @JvmStatic
        fun i(tag: String, message: String) {
            if (BuildConfig.NOT_RELEASE) {
                Log.i(tag, "$tag:$message")
            }
            logger.info("$tag:$message")
        }

        @JvmStatic
        fun w(tag: String, message: String) {
            if (BuildConfig.NOT_RELEASE) {
                Log.w(tag, "$tag:$message")
            }
            logger.warn("$tag:$message")
        }

        @JvmStatic
        fun e(tag: String, message: String) {
            if (BuildConfig.NOT_RELEASE) {
                Log.e(tag, "$tag:$message")
            }
            logger.error("$tag:$message")
        }

        @JvmStatic
        fun e(tag: String, message: String, e: Throwable) {
            // Append the stack trace, cut to its first 10 lines
            val errorLog = message + "\n" + ThrowableUtils.limitLines(ThrowableUtils.toString(e), 10)
            // Passing the text to the tagged e sends the trace to both logcat and the file log.
            this.e(tag, errorLog)
        }

        @JvmStatic
        fun i(message: String) {
            i("ysz", message)
        }

        @JvmStatic
        fun d(message: String) {
            d("ysz", message)
        }

        @JvmStatic
        fun w(message: String) {
            w("ysz", message)
        }

        @JvmStatic
        fun e(message: String) {
            e("ysz", message)
        }

        @JvmStatic
        fun v(message: String) {
            v("ysz", message)
        }

        @JvmStatic
        fun e(message: String, e: Throwable?) {
            val errorLog = message + "\n" + ThrowableUtils.limitLines(ThrowableUtils.toString(e), 10)
            this.e(errorLog)
        }
    }
}
