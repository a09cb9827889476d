// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.m5.conversation.states

class TopAppBarUiState

class ComposerState {
    class ConversationEnded
}

class ConversationUiState {
    class Error
}

class ExpandedTeamPresenceState
