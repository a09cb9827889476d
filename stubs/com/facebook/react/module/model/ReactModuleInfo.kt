// React Native stand-in: what a package says of one native module
package com.facebook.react.module.model

data class ReactModuleInfo(val name: String, val className: String, val canOverrideExistingModule: Boolean, val needsEagerInit: Boolean, val isCxxModule: Boolean, val isTurboModule: Boolean)
