// material3 stand-in: shared default values, each a single INSTANCE
package defaults

class PrimaryDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = PrimaryDefault()
    }
}

class SecondaryDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = SecondaryDefault()
    }
}

class TertiaryDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = TertiaryDefault()
    }
}

class QuaternaryDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = QuaternaryDefault()
    }
}

class QuinaryDefault private constructor() {
    companion object {
        @JvmField val INSTANCE = QuinaryDefault()
    }
}
