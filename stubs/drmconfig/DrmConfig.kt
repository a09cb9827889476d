// media3 stand-in: a DRM configuration: license URL, license request headers (names and values in turn), multi-session.
package drmconfig

class DrmConfig(val licenseUrl: String?, val headers: List<String>, val multiSession: Boolean)
