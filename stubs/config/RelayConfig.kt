// Event bus stand-in: a relay's configuration: the target that dispatches its events.
package config

class RelayConfig(@JvmField val target: Any)
