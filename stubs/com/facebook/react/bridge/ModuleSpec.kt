// React Native stand-in: the spec of a native module: its type (none for a view manager) and provider
package com.facebook.react.bridge

class ModuleSpec(val type: Class<*>?, val provider: () -> NativeModule) {
    companion object {
        @JvmStatic
        fun viewManagerSpec(provider: () -> NativeModule) = ModuleSpec(null, provider)
    }
}
