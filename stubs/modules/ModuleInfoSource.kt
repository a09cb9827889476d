// React Native stand-in: a package's source of module infos by module name
package modules

interface ModuleInfoSource {
    fun moduleInfos(): Map<String, com.facebook.react.module.model.ReactModuleInfo>
}
