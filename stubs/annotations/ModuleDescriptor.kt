// React Native stand-in: the annotation that describes a native module
package annotations

annotation class ModuleDescriptor(val name: String, val canOverrideExistingModule: Boolean = false, val needsEagerInit: Boolean = false, val isCxxModule: Boolean = false)
