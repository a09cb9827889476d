// Kotlin stdlib stand-in: a coroutine continuation (only passed along)
package fd;

public interface d_2 {
}
