// androidx core stand-in: the big-text notification style; e is the big text.
package v2;

public class q_2 {
  public CharSequence e;
}
