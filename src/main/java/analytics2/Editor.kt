/*
 * Contract for staged edits that take effect only on commit.
 */
package analytics2

interface Editor {

    fun commit()
}
