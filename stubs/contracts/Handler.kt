// Library stand-in: the marker of a callback handler.
package contracts

interface Handler
