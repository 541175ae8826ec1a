package mappers

import app.mapping.EntityMapper

/** Maps a size setting to the keyboard's layout size, shifted by [offset]. */
class IntegerMapper(private val offset: Int) : EntityMapper<Int, Int> {
    override fun mapEntity(entity: Int, location: Any?): Int = entity + offset
}
