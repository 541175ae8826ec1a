package app.mapping

/**
 * Interface for mapping entities. A mapper overrides mapEntity or convertEntity (or both); each
 * defaults to the other.
 */
interface EntityMapper<in E, R> {
    fun mapEntity(entity: E, location: Any?): R = convertEntity(entity)
    fun mapEntityWith(first: E, second: Any?, third: Any?): R? = mapEntity(first, second)
    fun mapEntitiesWith(entities: List<E>, second: Any?, third: Any?): List<R?> {
        return entities.map { mapEntityWith(it, second, third) }
    }
    fun mapEntities(entities: List<E>, location: Any?): List<R> {
        return entities.map { mapEntity(it, location) }
    }
    fun convertEntity(entity: E): R = mapEntity(entity, null)
    fun mapEntityWithExtras(entity: E, extra: Any?, secondExtra: Any?): R = mapEntity(entity, extra)
    fun mapDefaultKeyboard(entity: E): R = mapEntity(entity, null)
}
