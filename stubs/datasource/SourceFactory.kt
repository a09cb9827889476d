// media3 stand-in: a data source factory (only passed along).
package datasource

interface SourceFactory
