// CameraX stand-in: the dynamic ranges a camera can combine with a range in one capture request, read from its
// dynamic range profiles; a camera that lists none has 8-bit SDR alone.
package profiles

import android.hardware.camera2.params.DynamicRangeProfiles
import camera.DynamicRangeSpec

class RangeProfiles(private val profiles: DynamicRangeProfiles?) {
    fun constraintsFor(range: DynamicRangeSpec): Set<DynamicRangeSpec> {
        if (profiles == null) return if (range == DynamicRangeSpec.DEFAULT) setOf(range) else emptySet()
        val profile = RANGES.entries.firstOrNull { it.value == range }?.key
        if (profile == null || profile !in profiles.supportedProfiles) return emptySet()
        return profiles.getProfileCaptureRequestConstraints(profile).mapNotNull { RANGES[it] }.toSet()
    }

    private companion object {
        val RANGES = mapOf(
            DynamicRangeProfiles.STANDARD to DynamicRangeSpec.DEFAULT,
            DynamicRangeProfiles.HLG10 to DynamicRangeSpec(3, 10),
            DynamicRangeProfiles.HDR10 to DynamicRangeSpec(4, 10),
            DynamicRangeProfiles.HDR10_PLUS to DynamicRangeSpec(5, 10),
        )
    }
}
