// kotlinx.coroutines stand-in: the owner a cancelled mutex waiter unlocks with
package Id

class b_2(val b: Any?)
