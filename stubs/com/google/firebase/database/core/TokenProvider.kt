// Firebase Database stand-in: a token provider and the listener of its token changes.
package com.google.firebase.database.core

interface TokenProvider {
    fun interface TokenChangeListener {
        fun onTokenChange(token: String?)
    }
}
