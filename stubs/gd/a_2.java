// Kotlin stdlib stand-in: the coroutine suspension marker
package gd;

public enum a_2 {
    COROUTINE_SUSPENDED
}
