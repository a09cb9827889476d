/*
 * Takes result payloads keyed by timestamp and can be emptied.
 */
package camera;

import results.ResultPayload;

public interface ResultQueue {
    void enqueue(long timestamp, ResultPayload value);

    void clear();
}
