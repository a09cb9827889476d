/*
 * Plain JUnit tests of two providers that switch on a case number: ModuleInfoProvider returns a
 * React module info map and ServiceProvider returns one value per case. Each test walks the case
 * numbers against expected results. Negative numbers give the same result as case 7 for module
 * info and as case 29 for values.
 */
package app.react.modules

import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import components.*
import defaults.*
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import io.intercom.android.sdk.m5.home.reducers.HomeReducer
import java.util.regex.Pattern
import layout.LayoutDefault
import okhttp3.OkHttpClient
import org.junit.Assert.*
import org.junit.Test
import viewmodel.ViewModelFactory
import viewmodels.ScreenViewModel

class ModuleProvidersTest {
    private fun infos(case: Int) = ModuleInfoProvider(case).moduleInfos()

    private fun value(case: Int) = ServiceProvider(case).invoke()

    @Test
    fun eachCaseGivesItsModulesInfo() {
        val name = "RNGestureHandlerModule"
        // Case 0 gives the full module class name and sets the last flag; each plain case below
        // uses the module name for both fields, with all flags false.
        assertEquals(mapOf(name to ReactModuleInfo(name, RNGestureHandlerModule::class.java.name, false, false, false, true)), infos(0))
        // Case 5 returns four picker modules.
        assertEquals(setOf("RNCDatePicker", "RNCTimePicker", "RNCMaterialDatePicker", "RNCMaterialTimePicker"), infos(5).keys)
        val plain = mapOf(1 to "RNSModule", 2 to "ReactNativeBlobUtil", 3 to "ImagePicker", 4 to "RNVectorIcons", 6 to "RNCNetInfo", 7 to "RNCWebViewModule", -1 to "RNCWebViewModule")
        for ((case, module) in plain) assertEquals(mapOf(module to ReactModuleInfo(module, module, false, false, false, false)), infos(case))
    }

    @Test
    fun eachCaseGivesItsValue() {
        @Suppress("UNCHECKED_CAST")
        val managers = value(0) as Map<String, ModuleSpec>
        // Case 0's provider names match their keys, in this order.
        assertEquals(listOf("RNGestureHandlerRootView", "RNGestureHandlerButton"), managers.map { (key, spec) -> spec.provider().name.also { assertEquals(key, it) } })
        assertTrue(value(1) is OkHttpClient && value(5) is androidx.lifecycle.h0_2 && value(7) is tasks.ReloadContextTask)
        // Cases 2, 13 and 17 return null.
        assertEquals(listOf(null, null, null), listOf(2, 13, 17).map(::value))
        // Cases 3 and 4 return equal values.
        assertEquals(value(3), value(4))
        assertTrue((value(6) as ViewModelFactory).create(ScreenViewModel::class.java, null) is ScreenViewModel)
        // The factory from case 6 creates ScreenViewModel and rejects String with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { (value(6) as ViewModelFactory).create(String::class.java, null) }
        val shared = listOf(PrimaryDefault.INSTANCE, SecondaryDefault.INSTANCE, TertiaryDefault.INSTANCE, QuaternaryDefault.INSTANCE,
            QuinaryDefault.INSTANCE, LayoutDefault.INSTANCE, values.ValueSet.defaultValue, DimensionDefault.value,
            PrimaryComponentDefault.value, SecondaryComponentDefault.value, true, 0f, 1f, 1f)
        // These cases return shared default instances or plain constants, compared with equals.
        assertEquals(shared, listOf(8, 9, 10, 11, 12, 18, 16, 21, 22, 23, 25, 28, 29, -5).map(::value))
        assertTrue(value(14) is ConversationReducer && value(15) is ConversationReducer && value(20) is HomeReducer)
        // Case 19's pattern splits on hyphen, slash and space.
        assertEquals(listOf("a", "b", "c", "d"), (value(19) as Pattern).split("a-b/c d").toList())
        // Case 24 gives ten unspecified colors.
        assertEquals(ColorSet(List(10) { ColorDefaults.UNSPECIFIED }), value(24))
        assertEquals(listOf(Z1.v_2(0L, null), false), listOf(26, 27).map { (value(it) as Y0.l0_2<*>).value })
    }
}
