// CameraX stand-ins: the resolution selector and its default aspect-ratio and resolution strategies.
package resolution

class AspectRatioRule private constructor() {
    companion object {
        @JvmField
        val DEFAULT = AspectRatioRule()
    }
}

class ResolutionRule private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ResolutionRule()
    }
}

data class ResolutionSelection(val aspectRatio: AspectRatioRule, val resolution: ResolutionRule, val filter: Any?, val mode: Int)
