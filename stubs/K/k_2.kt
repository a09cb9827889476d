// kotlinx.coroutines stand-in: the resume block a Handler dispatcher posts, a Runnable
package K

typealias k_2 = Runnable
