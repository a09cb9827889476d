/*
 * A keyed, indexed item source rendered through RenderItem; getContentType returns null unless
 * overridden.
 */
package app.compose.lambda;

public interface LazyItemProvider {

    int getItemCount();

    Object getKey(int index);

    default Object getContentType(int index) {
        return null;
    }

    int getIndex(Object key);

    void RenderItem(int index, Object key, Y0.n_2 composer, int changed);
}
