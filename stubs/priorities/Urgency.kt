// Android datatransport stand-in: event priorities, in the order the store fills a batch.
package priorities

enum class Urgency { DEFAULT, VERY_LOW, HIGHEST }
