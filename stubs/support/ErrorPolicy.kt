// media3 stand-in: a load error policy (only passed along).
package support

class ErrorPolicy(minimumLoadableRetryCount: Int, kind: Int)
