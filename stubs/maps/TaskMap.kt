// Library stand-in: a map of tasks
package maps

class TaskMap<K, V> : LinkedHashMap<K, V>()
