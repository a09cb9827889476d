// Glide stand-ins: a resource transcoder and its options.
package transcode

import engine.LoadedResource

interface ResourceTranscoder {
    fun transcode(value: LoadedResource?, options: TranscodeOptions?): LoadedResource?
}

class TranscodeOptions
