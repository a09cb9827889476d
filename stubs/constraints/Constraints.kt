// WorkManager and Compose stand-ins: the constraints checker of a work spec, and packed layout constraints.
package constraints

import workimpl.Trackers
import workimpl.WorkSpec

class ConstraintsChecker(private val trackers: Trackers) {
    fun areAllConstraintsMet(spec: WorkSpec) = trackers.met.containsAll(spec.constraints)
}

class PackedConstraints(val packed: Long)
