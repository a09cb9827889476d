// Android datatransport stand-in: why events were dropped.
package drops

enum class DropReason { INVALID_PAYLOD }
