// kotlinx.serialization json stand-in: a Json instance with its configuration, and the alternative names annotation
package Od

class JsonConfiguration(val m: Boolean, val namingStrategy: Any? = null)

class c_2(val a: JsonConfiguration)

annotation class t_2(val names: Array<String>)
