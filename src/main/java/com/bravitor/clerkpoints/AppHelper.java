/*
 * Declares an empty final class with no members or behaviour.
 */
package com.bravitor.clerkpoints;

public final class AppHelper {
}
