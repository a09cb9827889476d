// kotlinx.coroutines stand-in: a coroutine scope under its minified name
package zd;

public interface z_2 extends kotlinx.coroutines.CoroutineScope {
}
