// Ably stand-ins: a request's callback, its exception and error, and a message with its action and operation (only
// passed along).
package io.ably.lib.types

interface Callback

class AblyException(message: String) : Exception(message)

class ErrorInfo

class Message

class MessageAction

class MessageOperation
