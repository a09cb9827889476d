/*
 * Maps a numeric case index to a map of React module descriptions, keyed by module name. Case 0
 * builds its single entry from a `ModuleDescriptor` annotation read at runtime from the gesture
 * handler module class. Cases 1 to 6 and the fallback build fixed entries in which the name
 * doubles as the class name and every flag is false.
 */
package app.react.modules

import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule

import annotations.ModuleDescriptor

import modules.ModuleInfoSource

class ModuleInfoProvider(
    val caseIndex: Int,
) : ModuleInfoSource {
    /**
     * The index is matched exactly; any value outside 0 to 6, including negatives, falls to the
     * final branch.
     */
    override fun moduleInfos(): Map<String, ReactModuleInfo> = when (caseIndex) {
        0 -> {
            // `getAnnotation` returns null when the class lacks the annotation, and the cast to a
            // non-null type then throws.
            val moduleAnnotation = RNGestureHandlerModule::class.java
                .getAnnotation(ModuleDescriptor::class.java) as ModuleDescriptor
            // The key is a fixed string while the entry's name comes from the annotation, so the
            // two can differ; the last flag is true only here.
            mapOf(
                Pair(
                    "RNGestureHandlerModule",
                    ReactModuleInfo(
                        moduleAnnotation.name,
                        RNGestureHandlerModule::class.java.name,
                        moduleAnnotation.canOverrideExistingModule,
                        moduleAnnotation.needsEagerInit,
                        moduleAnnotation.isCxxModule,
                        true,
                    ),
                ),
            )
        }
        1 -> hashMapOf(
            "RNSModule" to ReactModuleInfo("RNSModule", "RNSModule", false, false, false, false),
        )
        2 -> hashMapOf(
            "ReactNativeBlobUtil" to ReactModuleInfo("ReactNativeBlobUtil", "ReactNativeBlobUtil", false, false, false, false),
        )
        3 -> hashMapOf(
            "ImagePicker" to ReactModuleInfo("ImagePicker", "ImagePicker", false, false, false, false),
        )
        4 -> hashMapOf(
            "RNVectorIcons" to ReactModuleInfo("RNVectorIcons", "RNVectorIcons", false, false, false, false),
        )
        // The only case that yields several entries, four in all.
        5 -> hashMapOf(
            "RNCDatePicker" to ReactModuleInfo("RNCDatePicker", "RNCDatePicker", false, false, false, false),
            "RNCTimePicker" to ReactModuleInfo("RNCTimePicker", "RNCTimePicker", false, false, false, false),
            "RNCMaterialDatePicker" to ReactModuleInfo("RNCMaterialDatePicker", "RNCMaterialDatePicker", false, false, false, false),
            "RNCMaterialTimePicker" to ReactModuleInfo("RNCMaterialTimePicker", "RNCMaterialTimePicker", false, false, false, false),
        )
        6 -> hashMapOf(
            "RNCNetInfo" to ReactModuleInfo("RNCNetInfo", "RNCNetInfo", false, false, false, false),
        )
        else -> hashMapOf(
            "RNCWebViewModule" to ReactModuleInfo("RNCWebViewModule", "RNCWebViewModule", false, false, false, false),
        )
    }
}
