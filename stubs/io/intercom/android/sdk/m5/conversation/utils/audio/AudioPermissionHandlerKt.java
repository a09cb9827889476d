// Intercom SDK stand-in: the audio permission dialog's actions: hide it and launch the permission request, or hide it and open the app's settings
package io.intercom.android.sdk.m5.conversation.utils.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;

public final class AudioPermissionHandlerKt {
    public static Object d(kotlin.jvm.functions.Function0<kotlin.Unit> permissionsLauncher, Y0.d0_2<Object> showDialog) {
        showDialog.setValue(false);
        permissionsLauncher.invoke();
        return Unit.INSTANCE;
    }

    public static Object c(Context context, Y0.d0_2<Object> showDialog) {
        showDialog.setValue(false);
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
