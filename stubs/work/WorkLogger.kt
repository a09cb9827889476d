// WorkManager stand-in: its logger, the delegate worker factory, the worker results (FailureResult also named
// WorkFailure, and Results.failure()) and the input data (whose getString is b).
package work

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

class WorkLogger(val loggingLevel: Int) {
    fun debug(tag: String, message: String) {
        if (loggingLevel <= Log.DEBUG) Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        if (loggingLevel <= Log.ERROR) Log.e(tag, message)
    }

    companion object {
        private val logger = WorkLogger(Log.INFO)

        @JvmStatic
        fun get() = logger

        /**
         * Only adds the prefix; WorkManager's Logger also cuts the tag to twenty characters so the
         * prefixed tag fits Android's limit.
         */
        @JvmStatic
        fun tagWithPrefix(tag: String) = "WM-$tag"
    }
}

object DelegateWorkerFactory {
    @JvmStatic
    fun createWorker(context: Context, className: String, params: WorkerParameters): ListenableWorker? = try {
        Class.forName(className).asSubclass(ListenableWorker::class.java)
            .getConstructor(Context::class.java, WorkerParameters::class.java).newInstance(context, params)
    } catch (e: Exception) {
        WorkLogger.get().error(WorkLogger.tagWithPrefix("WorkerFactory"), "Could not create worker $className: $e")
        null
    }
}

class FailureResult

typealias WorkFailure = FailureResult

object Results {
    @JvmStatic
    fun failure() = FailureResult()
}

class WorkSuccess {
    companion object {
        @JvmStatic
        fun create() = WorkSuccess()
    }
}

class RetryResult

class WorkData(@JvmField val values: Map<String, Any?>) {
    fun b(key: String) = values[key] as? String

    fun getString(key: String) = b(key)
}
