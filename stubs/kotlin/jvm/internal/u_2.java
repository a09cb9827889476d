// Kotlin stand-in: a reference to an int (IntRef).
package kotlin.jvm.internal;

public final class u_2 {
  public int a;
}
