package meta.util

/** The kotlin.Metadata annotation [Class]. */
internal val metadataClass = Metadata::class.java

/** Shared lock object. */
internal val lock = Any()
