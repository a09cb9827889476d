// Intercom SDK stand-in: messenger UI models (only passed along)
package io.intercom.android.sdk.survey

class SurveyUiColors

class TopBarState
