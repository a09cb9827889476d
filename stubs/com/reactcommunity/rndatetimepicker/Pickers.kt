// react-native-datetimepicker stand-ins: each module shows its picker dialog through the fragment manager, which keeps
// it under the module's tag with its options and the promise a picked value resolves (no dialog is drawn).
package com.reactcommunity.rndatetimepicker

import androidx.fragment.app.k0_2
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap

class PickerDialog(val options: ReadableMap, val promise: Promise)

private fun show(manager: k0_2, tag: String, options: ReadableMap, promise: Promise) {
    manager.shown[tag] = PickerDialog(options, promise)
}

class DatePickerModule {
    companion object {
        @JvmStatic
        fun a(module: DatePickerModule, manager: k0_2, options: ReadableMap, promise: Promise) =
            show(manager, "RNDatePicker", options, promise)
    }
}

class TimePickerModule {
    companion object {
        @JvmStatic
        fun a(module: TimePickerModule, manager: k0_2, options: ReadableMap, promise: Promise) =
            show(manager, "RNTimePicker", options, promise)
    }
}

class MaterialDatePickerModule {
    companion object {
        @JvmStatic
        fun a(options: ReadableMap, promise: Promise, manager: k0_2, module: MaterialDatePickerModule) =
            show(manager, "RNMaterialDatePicker", options, promise)
    }
}

class MaterialTimePickerModule {
    companion object {
        @JvmStatic
        fun a(options: ReadableMap, promise: Promise, manager: k0_2, module: MaterialTimePickerModule) =
            show(manager, "RNMaterialTimePicker", options, promise)
    }
}
