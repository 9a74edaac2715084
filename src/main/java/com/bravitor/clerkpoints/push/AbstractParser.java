/*
 * Base for parsers: T is the type a subclass produces, and text starts as an empty string rather
 * than null.
 */
package com.bravitor.clerkpoints.push;

public abstract class AbstractParser<T> {
    protected String text = "";
}
