// androidx.lifecycle stand-in: a view-model factory builder and the factory it builds, which makes a model with the initializer added for its class
package viewmodel

import kotlin.reflect.KClass

class ViewModelFactoryBuilder(kind: Int) {
    private val initializers = LinkedHashMap<Class<*>, (Any?) -> Any?>()

    fun <T : Any> addInitializer(type: KClass<T>, initializer: (Any?) -> Any?) {
        initializers[type.java] = initializer
    }

    fun build() = ViewModelFactory(initializers)
}

class ViewModelFactory(private val initializers: Map<Class<*>, (Any?) -> Any?>) {
    fun create(type: Class<*>, extras: Any?) =
        (initializers[type] ?: throw IllegalArgumentException("No initializer set for given class ${type.name}")).invoke(extras)
}
