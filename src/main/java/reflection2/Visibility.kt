/*
 * The visibility levels that Function.getVisibility reports when its result is not null.
 */
package reflection2

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
