/*
 * Mutable integer box, initially zero, whose changes show through every reference to it.
 */
package app.event.session

class ValueHolder {
    var value = 0
}
