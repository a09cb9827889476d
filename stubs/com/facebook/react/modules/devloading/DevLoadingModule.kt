// React Native stand-in: the dev loading view module, which keeps the message it shows until hidden.
package com.facebook.react.modules.devloading

class DevLoadingModule {
    var message: String? = null

    companion object {
        @JvmStatic
        fun a(module: DevLoadingModule, message: String?) {
            module.message = message
        }

        @JvmStatic
        fun b(module: DevLoadingModule) {
            module.message = null
        }
    }
}
