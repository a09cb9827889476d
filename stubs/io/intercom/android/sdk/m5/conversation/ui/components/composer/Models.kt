// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.m5.conversation.ui.components.composer

class CameraInputType
