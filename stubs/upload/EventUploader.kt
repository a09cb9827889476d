// Android datatransport stand-in: the uploader with its event store and its metrics store.
package upload

class EventUploader(@JvmField val eventStore: Any?, @JvmField val metricsStore: Any?)
