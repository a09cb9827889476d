// Dependency-injection stand-in: holds an instance (a context).
package providers

class ContextHolder(val instance: Any?)
