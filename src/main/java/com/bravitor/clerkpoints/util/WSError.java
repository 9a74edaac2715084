package com.bravitor.clerkpoints.util;

/** An error from the web service, the progress type of the loading tasks. */
public class WSError {
}
