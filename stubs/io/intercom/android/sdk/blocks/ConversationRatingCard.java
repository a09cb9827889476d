// Intercom SDK stand-in: a conversation rating card and the plain view it makes in a context, tagged with the card (draws nothing)
package io.intercom.android.sdk.blocks;

import android.content.Context;
import android.view.View;

public class ConversationRatingCard {
    public static Object a(ConversationRatingCard card, Context context) {
        View view = new View(context);
        view.setTag(card);
        return view;
    }
}
