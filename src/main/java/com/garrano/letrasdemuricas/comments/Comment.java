/*
 * Plain holder for one comment's fields, all public and set directly.
 */
package com.garrano.letrasdemuricas.comments;

public class Comment {
    public int id;
    public int linesCount;
    public int parentId;
    public String profileUrl;
    public String username;
    public String text;
}
