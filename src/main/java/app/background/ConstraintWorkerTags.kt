/*
 * Holds the log tag for the constraint-tracking worker code, built from ConstraintTrkngWrkr
 * through WorkLogger.tagWithPrefix.
 */
package app.background

import work.WorkLogger

object ConstraintWorkerTags {
  @JvmField
  val TAG: String = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr")
}
