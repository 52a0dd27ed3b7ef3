package com.parse;

/**
 * Robolectric starts a new Application for each test, and Parse initializes only once per
 * process: tests undo it after each test.
 */
public class ParseReset {
    public static void reset() {
        Parse.destroy();
        ParseUser.disableAutomaticUser();
    }
}
