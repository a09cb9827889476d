/*
 * Verifies that observeState marks the given state active on the host while its coroutine runs,
 * and clears it both when the state's completion finishes and when the job is cancelled.
 */
package app.coroutine;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

import org.junit.Test;

public class ObserveStateTest {
    private final StateHost host = new StateHost();
    private final ObservableState state = new ObservableState();

    private Job observe() {
        // The Unconfined dispatcher with DEFAULT start runs the coroutine on the calling thread
        // until its first suspension, so the state is already active when launch returns.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
            (scope, continuation) -> ObserveStateCoroutineKt.observeState(state, host, continuation));
        assertSame(state, host.getActiveState().getValue());
        return job;
    }

    @Test
    public void stateStaysActiveUntilItCompletes() {
        Job job = observe();
        // Completing the state ends the coroutine, which clears the active state and completes the
        // job.
        state.getCompletion().complete(Unit.INSTANCE);
        assertNull(host.getActiveState().getValue());
        assertTrue(job.isCompleted());
    }

    @Test
    public void cancellingEndsTheActiveState() {
        // Cancelling with no cause also clears the active state.
        observe().cancel((CancellationException) null);
        assertNull(host.getActiveState().getValue());
    }
}
