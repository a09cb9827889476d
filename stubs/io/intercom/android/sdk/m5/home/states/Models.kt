// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.m5.home.states

class HomeUiState {
    class Error {
        class ErrorHeader
    }
}
