// Compose foundation stand-in: lazy-layout pinned items, prefetch state and measure policy (only passed along)
package C0

class X_2

class a0_2

interface Q_2
