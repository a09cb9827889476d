// Intercom SDK stand-in: the conversation screen's reducer and its factories
package io.intercom.android.sdk.m5.conversation.reducers

class ConversationReducer {
    companion object {
        @JvmStatic
        fun a() = ConversationReducer()

        @JvmStatic
        fun b() = ConversationReducer()
    }
}
