package app.react.modules

import composition.CompositionDefaults
import composition.IndexedFactory

import tasks.ReloadContextTask

import defaults.PrimaryDefault
import defaults.QuaternaryDefault
import defaults.QuinaryDefault
import defaults.SecondaryDefault
import defaults.TertiaryDefault

import styling.StylingLocals

import layout.LayoutDefault
import layout.LayoutLocals

import components.ColorDefaults
import components.ComponentDimensions
import components.ComponentLocals
import components.DimensionDefault
import components.PrimaryComponentDefault
import components.SecondaryComponentDefault

import state.States

import androidx.lifecycle.h0_2

import com.facebook.react.bridge.ModuleSpec

import gesture.ViewManagerProvider

import input.TextInputValue

import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import io.intercom.android.sdk.m5.home.reducers.HomeReducer

import java.util.regex.Pattern

import okhttp3.OkHttpClient

import config.ConfigHolder

import timing.TimeValue

import values.ValueSet

import viewmodel.ViewModelFactoryBuilder
import viewmodels.ScreenViewModel

/**
 * Returns a value chosen by caseIndex. Indexes 0 to 28 each have their own case; any other index,
 * negative included, falls through to 1f rather than throwing.
 */
class ServiceProvider(
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Each call builds a fresh two-entry map; the entries differ only in key and in the index
        // passed to ViewManagerProvider.
        0 -> mapOf(
            Pair("RNGestureHandlerRootView", ModuleSpec.viewManagerSpec(ViewManagerProvider(12))),
            Pair("RNGestureHandlerButton", ModuleSpec.viewManagerSpec(ViewManagerProvider(13))),
        )
        1 -> OkHttpClient()
        2 -> {
            // Read only to load the holder class; the result itself is null.
            CompositionDefaults.local
            null
        }
        // Cases 3 and 4 build equal values from the same argument.
        3 -> TimeValue(0L)
        4 -> TimeValue(0L)
        5 -> h0_2()
        6 -> {
            val builder = ViewModelFactoryBuilder(25)
            val initializer = IndexedFactory(3)
            builder.addInitializer(ScreenViewModel::class, initializer)
            builder.build()
        }
        7 -> ReloadContextTask()
        // Cases 8 to 12, and case 18, hand back shared INSTANCE fields rather than building new
        // objects.
        8 -> PrimaryDefault.INSTANCE
        9 -> SecondaryDefault.INSTANCE
        10 -> TertiaryDefault.INSTANCE
        11 -> QuaternaryDefault.INSTANCE
        12 -> QuinaryDefault.INSTANCE
        13 -> {
            // Read only to load the holder class; the result itself is null.
            StylingLocals.local
            null
        }
        14 -> ConversationReducer.a()
        15 -> ConversationReducer.b()
        16 -> {
            // Read only to load the holder class.
            ConfigHolder.holder
            ValueSet.defaultValue
        }
        17 -> {
            // Read only to load the holder class; the result itself is null.
            LayoutLocals.local
            null
        }
        18 -> LayoutDefault.INSTANCE
        // Matches a single hyphen, slash or space. The pattern is compiled again on every call.
        19 -> Pattern.compile("[-/ ]")
        20 -> HomeReducer.a()
        21 -> {
            // Read only to load the holder class.
            ComponentDimensions.size
            DimensionDefault.value
        }
        22 -> {
            // Read only to load the holder class.
            ComponentLocals.local
            PrimaryComponentDefault.value
        }
        23 -> {
            // Read only to load the holder class.
            ComponentLocals.local
            SecondaryComponentDefault.value
        }
        24 -> ColorDefaults.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1)
        25 -> {
            // Read only to load the holder class.
            ColorDefaults.local
            true
        }
        26 -> States.stateOf(TextInputValue(null, 0L, 7))
        27 -> States.stateOf(false)
        // Case 28 gives 0f, while every unlisted index gives 1f.
        28 -> 0f
        else -> 1f
    }
}
