// media3 stand-in: the provider that hands out one DRM wrapper.
package drmsupport

class DrmProviderAdapter(val drm: drm.DrmWrapper, kind: Int)
