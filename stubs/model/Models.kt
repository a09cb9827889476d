// Compose and WorkManager stand-ins: a batch of pointer changes and a work spec's id.
package model

import pointer.PointerChange

class PointerBatch(@JvmField val changes: ArrayList<PointerChange>)

class WorkId(@JvmField val workSpecId: String)
