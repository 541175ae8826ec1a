/*
 * Holds one selectable entry: id, optional name, price and save texts, a save percentage, and
 * selected and highlighted flags. equals, hashCode and toString are written by hand and each
 * covers all seven fields.
 */
package app.subscriptions

class MelraLiaItem(
    @JvmField val id: String,
    @JvmField val name: String?,
    @JvmField val price: String?,
    @JvmField val save: String?,
    @JvmField val savePercents: Int,
    @JvmField val selected: Boolean,
    @JvmField val highlighted: Boolean
) {
    override fun equals(other: Any?): Boolean {
        // Same instance short-circuits before any field is compared.
        if (this === other) return true
        if (other !is MelraLiaItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (save != other.save) return false
        if (savePercents != other.savePercents) return false
        if (selected != other.selected) return false
        if (highlighted != other.highlighted) return false

        return true
    }

    /**
     * Folds fields in declaration order as result = 31 * result + h, with null counting 0 and
     * booleans 1 or 0; for example an id hash of 5 followed by a null name gives 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (save?.hashCode() ?: 0)
        result = 31 * result + savePercents
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (highlighted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MelraLiaItem(id=$id, name=$name, price=$price, save=$save, savePercents=$savePercents" +
                ", selected=$selected, highlighted=$highlighted)"
    }
}
