// CameraX stand-ins: the quirk of cameras that need the torch for 3A updates (with their available AE modes), the
// small-display quirk and the extra-cropping quirk.
package androidx.camera.camera2.internal.compat.quirk

class TorchFlashRequiredFor3aUpdateQuirk(val a: IntArray)

class SmallDisplaySizeQuirk

class ExtraCroppingQuirk
