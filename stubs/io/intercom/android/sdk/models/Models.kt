// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.models

class Conversation

class FileType

class StreamingPart

class PoweredBy
