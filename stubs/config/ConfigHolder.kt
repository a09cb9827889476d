// Library stand-in: a configuration holder and its shared instance
package config

class ConfigHolder {
    companion object {
        @JvmField val holder = ConfigHolder()
    }
}
