// React Native stand-in: the metrics of each laid-out line (its text and box in dp) for the text layout event.
package textmetrics

import android.text.Layout
import android.text.Spannable
import android.text.TextPaint
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.views.text.d_2

/**
 * Lists only each line's text and dp box and ignores paint; React Native's own helper also reports
 * baseline, ascender, descender, cap and x heights.
 */
object FontMetricsHelper {
    @JvmStatic
    fun getFontMetrics(text: Spannable, layout: Layout, paint: TextPaint, context: d_2.Themed): WritableArray {
        val density = context.a.resources.displayMetrics.density
        val lines = Arguments.createArray()
        for (i in 0 until layout.lineCount) {
            val line = Arguments.createMap()
            line.putString("text", text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString())
            line.putDouble("x", (layout.getLineLeft(i) / density).toDouble())
            line.putDouble("y", (layout.getLineTop(i) / density).toDouble())
            line.putDouble("width", (layout.getLineWidth(i) / density).toDouble())
            line.putDouble("height", ((layout.getLineBottom(i) - layout.getLineTop(i)) / density).toDouble())
            lines.pushMap(line)
        }
        return lines
    }
}
