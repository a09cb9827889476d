// Compose foundation stand-in: an event and the holder of its handler
package L0

class g_2

class d_2(val d: (g_2) -> Any?)
