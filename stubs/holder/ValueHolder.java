// Holder stand-in: keeps one value for whoever reads it later.
package holder;

public final class ValueHolder {
  public final Object value;

  public ValueHolder(Object value) {
    this.value = value;
  }
}
