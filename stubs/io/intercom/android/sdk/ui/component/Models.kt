// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.ui.component

class IntercomCardStyle {
    class Style
}
