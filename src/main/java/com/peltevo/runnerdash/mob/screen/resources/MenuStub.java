package com.peltevo.runnerdash.mob.screen.resources;

/**
 * Has no members, so constructing it does nothing.
 */
public final class MenuStub {
}
