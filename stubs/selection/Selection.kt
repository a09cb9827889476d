// Compose foundation stand-ins: a selectable's offsets, a selection anchor and adjustment (passed along), the cross
// state of a selection, and a text field's selection manager. Without a text layout, a drag position is a character
// offset.
package selection

import handles.HandleState
import textfield.TextValue
import textrange.PackedRange

data class SelectableInfo(@JvmField val startOffset: Int, @JvmField val endOffset: Int)

class SelectionAnchor

class SelectionAdjustment

enum class CrossStatus { CROSSED, NOT_CROSSED, COLLAPSED }

class SelectionManager {
    var selection = 0L
    var handleState: HandleState? = null

    companion object {
        @JvmStatic
        fun adjustSelection(
            manager: SelectionManager,
            value: TextValue,
            position: Long,
            isStartOfSelection: Boolean,
            isStartHandle: Boolean,
            adjustment: SelectionAdjustment?,
            isTouchBased: Boolean,
        ): Long {
            val offset = position.toInt().coerceIn(0, value.text.length)
            val start = if (isStartOfSelection) offset else PackedRange.start(manager.selection)
            manager.selection = PackedRange.pack(start, offset)
            return manager.selection
        }

        @JvmStatic
        fun restoreSelection(manager: SelectionManager, range: PackedRange?) {
            if (range != null) manager.selection = range.value
        }
    }
}
