/*
 * Declares an empty class with no members of its own.
 */
package com.garrano.letrasdemuricas.yt;

public class Video {
}
