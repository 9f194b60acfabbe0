/*
 * Three named cache-handling modes that carry no behaviour of their own.
 */
package app.config;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
