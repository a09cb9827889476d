// Compose runtime stand-in: the class of the empty-slot marker
package Y0;

public final class V_2 {
}
