// Intercom SDK stand-in: a choice pill's click, which hands its text to the callback
package io.intercom.android.sdk.survey.ui.questiontype.choice;

public final class ChoicePillKt {
    public static Object f(String text, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick) {
        return onClick.invoke(text);
    }
}
