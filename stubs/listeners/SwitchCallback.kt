// TEMPORARY (until issue 5 lands MultiTaskHandler, which is this transform listener): a camera surface request's
// transformation-info listener, kept only so that SwitchRunnable compiles.
package listeners

class SwitchCallback(kind: Int, session: Any?, request: Any?)
