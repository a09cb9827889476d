// Stand-in: an event buffer (only created).
package buffers

class EventBuffer
