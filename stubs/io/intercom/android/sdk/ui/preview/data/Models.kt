// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.ui.preview.data

class IntercomPreviewArgs

class IntercomPreviewFile
