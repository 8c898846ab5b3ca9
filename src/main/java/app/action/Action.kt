/*
 * Contract for chainable steps: then links a follow-up action, start begins it.
 */
package app.action

interface Action {

    fun then(action: Action): Action

    fun start(): Action
}
