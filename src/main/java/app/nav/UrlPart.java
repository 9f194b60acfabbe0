/*
 * Marks which part of a URL is meant: its path or its query.
 */
package app.nav;

public enum UrlPart {
   PATH, QUERY
}
