// Compose runtime stand-in: the empty-slot marker a remembered slot holds until a value is stored
package Y0;

public final class m {
    public static final V_2 a = new V_2();
}
