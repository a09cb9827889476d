// kotlinx.coroutines stand-in: a coroutine scope (only passed along)
package zd;

public interface z_2 {
}
