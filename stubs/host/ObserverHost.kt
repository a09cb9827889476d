// androidx.lifecycle stand-in: a lifecycle owner that observers are bound to.
package host

class ObserverHost
