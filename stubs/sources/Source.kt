// Stand-in: an event source (only passed along).
package sources

interface Source
