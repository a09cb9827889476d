// Compose ui stand-in: one modifier element chained after the outer modifier (kept, not applied)
package k1;

public record Element(s_2 outer, String name, Object value) implements s_2 {
}
