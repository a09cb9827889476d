// CameraX stand-ins: the quirk of cameras that need the torch for 3A updates (with their available AE modes), and
// the small-display quirk.
package androidx.camera.camera2.internal.compat.quirk

class TorchFlashRequiredFor3aUpdateQuirk(val a: IntArray)

class SmallDisplaySizeQuirk
