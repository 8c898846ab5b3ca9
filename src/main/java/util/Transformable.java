/*
 * Package-private contract for translating, and for scaling and rotating about a point x, y.
 */
package util;

interface Transformable {
    void translate(float x, float y);

    void scale(float deltaScale, float x, float y);

    void rotate(float deltaAngle, float x, float y, float offset);
}
