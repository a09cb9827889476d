// kotlinx.coroutines stand-in: a mutex and a lock waiter's owner, handing on to kotlinx.coroutines.sync
package Id

import kotlinx.coroutines.sync.Mutex

class c_2 : Mutex by Mutex() {
    fun f(owner: Any?) = unlock(owner)
}

class b_2(val b: Any?)
