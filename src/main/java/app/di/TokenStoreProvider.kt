/*
 * Hands out the single TokenStore object to callers that take it as a dependency.
 */
package app.di

import app.core.model.TokenStore

object TokenStoreProvider {

    fun getTokenStore(): TokenStore {
        return TokenStore
    }
}
