// Yoga stand-ins: a measure function and its measure modes.
package measuring

import com.facebook.yoga.YogaNodeJNIBase

interface MeasureFunction {
    fun measure(node: YogaNodeJNIBase, width: Float, widthMode: MeasureMode, height: Float, heightMode: MeasureMode): Long
}

enum class MeasureMode { UNDEFINED, EXACTLY, AT_MOST }
