// media3 stand-in: a user-data reader's track outputs.
package readers

class SeiOutputs(val outputs: Array<captions.SampleOutput>)
