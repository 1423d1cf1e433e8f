/*
 * Defines a final class with no members, so it does nothing.
 */
package com.peltevo.runnerdash.mob.gameplay.screen.lifecycle;

public final class ResumeHandler {
}
