// Ably stand-ins: the message edits of a channel, which keep the requests asked of them (get by serial; update,
// delete or append) without sending them; and the auth whose token renewal result is handed its outcome.
package io.ably.lib.rest

import io.ably.lib.http.HttpScheduler
import io.ably.lib.types.Callback
import io.ably.lib.types.ErrorInfo
import io.ably.lib.types.Message
import io.ably.lib.types.MessageAction
import io.ably.lib.types.MessageOperation

class MessageEditsMixin {
    val requests = ArrayList<List<Any?>>()

    companion object {
        @JvmStatic
        fun b(mixin: MessageEditsMixin, serial: String, scheduler: HttpScheduler, callback: Callback) {
            mixin.requests += listOf(serial, scheduler, callback)
        }

        @JvmStatic
        fun c(mixin: MessageEditsMixin, message: Message, action: MessageAction, operation: MessageOperation, scheduler: HttpScheduler, callback: Callback) {
            mixin.requests += listOf(message, action, operation, scheduler, callback)
        }
    }
}

class Auth {
    class TokenDetails

    fun interface RenewAuthResult {
        fun onCompletion(success: Boolean, token: TokenDetails, error: ErrorInfo?)
    }

    fun interface AuthUpdateResult {
        fun onUpdate(success: Boolean, error: ErrorInfo?)
    }

    companion object {
        @JvmStatic
        fun a(result: RenewAuthResult, token: TokenDetails, success: Boolean, error: ErrorInfo?) = result.onCompletion(success, token, error)
    }
}
