// Compose ui stand-in: image vector builder that keeps each path's nodes and fill
package x1;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private final String name;
    private final List<Object> paths = new ArrayList<>();

    public e_2(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void a(e_2 builder, List<?> nodes, r1.Q_2 fill) {
        builder.paths.add(List.of(nodes, fill));
    }

    public f_2 b() {
        return new f_2(name, paths);
    }
}
