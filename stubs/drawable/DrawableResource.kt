// Glide stand-in: a drawable resource over a loaded bitmap resource and the resources that draw it.
package drawable

import android.content.res.Resources
import engine.LoadedResource

class DrawableResource(val resources: Resources, val source: LoadedResource) : LoadedResource
