// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.survey.ui.models

class Answer {
    class MediaAnswer {
        class FileUploadError
    }
}
