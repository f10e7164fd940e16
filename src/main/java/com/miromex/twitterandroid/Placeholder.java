/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.miromex.twitterandroid;

class Placeholder {
}
