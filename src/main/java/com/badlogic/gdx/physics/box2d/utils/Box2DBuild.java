/*
 * Declares a final class with no fields, methods or behavior of its own.
 */
package com.badlogic.gdx.physics.box2d.utils;

public final class Box2DBuild {
}
