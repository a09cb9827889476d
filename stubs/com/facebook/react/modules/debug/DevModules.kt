// React Native stand-in: the dev menu module (counts how often it is shown) and dev settings module (counts reloads)
package com.facebook.react.modules.debug

class DevMenuModule {
    var shown = 0

    companion object {
        @JvmStatic
        fun a(module: DevMenuModule) {
            module.shown++
        }
    }
}

class DevSettingsModule {
    var reloads = 0

    companion object {
        @JvmStatic
        fun b(module: DevSettingsModule) {
            module.reloads++
        }
    }
}
