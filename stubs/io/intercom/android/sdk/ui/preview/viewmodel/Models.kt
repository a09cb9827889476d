// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.ui.preview.viewmodel

class PreviewViewModel
