/*
 * A Property that also exposes an associated Java Class.
 */
package app.reflect

import reflection2.Property

interface ClassProvider : Property {
    val javaClass: Class<*>
}
