// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.survey.model

class SurveyData {
    class Step {
        class Question {
            class MultipleChoiceQuestionModel

            class SingleChoiceQuestionModel

            class DropDownQuestionModel

            class UploadFileQuestionModel

            class NumericRatingQuestionModel
        }
    }
}
