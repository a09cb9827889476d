// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.tickets.create.model

class CreateTicketViewModel {
    class CreateTicketFormUiState {
        class Content
    }
}
