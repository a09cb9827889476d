// Event bus stand-in: the relay (events.EventHub) built from its configuration, which names the dispatch target.
package relay

import config.RelayConfig

class EventRelay(@JvmField val relay: RelayConfig)
