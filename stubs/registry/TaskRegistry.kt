// Library stand-in: a registry holding its task map
package registry

class TaskRegistry(val tasks: Any?)
