// media3 stand-in: merged holders: an SEI reader's track outputs (items), or the HTTP DRM license callback with its
// license URL, data source factory and request properties.
package holders

import captions.SampleOutput
import datasource.SourceFactory

class CompositeHolder {
    var items: Array<SampleOutput>? = null
    var licenseUrl: String? = null
    val requestProperties = HashMap<String, String>()

    constructor(items: Array<SampleOutput>) {
        this.items = items
    }

    constructor(licenseUrl: String?, factory: SourceFactory?) {
        this.licenseUrl = licenseUrl
    }

    fun setRequestProperty(name: String, value: String) {
        requestProperties[name] = value
    }
}
