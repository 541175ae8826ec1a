package app.mapping

/**
 * Interface for mapping entities
 */
interface EntityMapper<E, R> {
    fun mapEntity(entity: E, location: Any?): R
    fun mapEntityWith(first: E, second: Any?, third: Any?): R?
    fun mapEntitiesWith(entities: List<E>, second: Any?, third: Any?): List<R?> {
        return entities.map { mapEntityWith(it, second, third) }
    }
    fun mapEntities(entities: List<E>, location: Any?): List<R?> {
        return entities.map { mapEntity(it, location) }
    }
    fun convertEntity(entity: E): R
}
