/*
 * Hands out the single UserInfoStore object to callers that take it as a dependency.
 */
package app.di

import app.core.model.UserInfoStore

object UserStoreProvider {

    fun getUserStore(): UserInfoStore {
        return UserInfoStore
    }
}
