/*
 * Collection helpers that merge collections into insertion-ordered sets and keep only present,
 * non-Empty elements.
 */
package app.collections

import containers.ItemList

import java.util.LinkedHashSet

import model.Element

@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>?.unionWith(collection: Collection<T>): Collection<T>? {
    // An empty argument returns the receiver unchanged, even when it is null. A null receiver
    // returns the argument itself rather than a copy. An existing LinkedHashSet is mutated in
    // place.
    return when {
        collection.isEmpty() -> this
        this == null -> collection
        this is LinkedHashSet<*> -> (this as LinkedHashSet<T>).apply { addAll(collection) }
        else -> LinkedHashSet(this).apply { addAll(collection) }
    }
}

fun ArrayList<*>.filterValid(): ItemList<Any?> {
    return ItemList<Any?>().apply {
        this@filterValid.forEach {
            // Any entry that is not an Element throws ClassCastException.
            val element = it as Element?
            val isValid = element != null && element !== Element.Empty.INSTANCE
            if (isValid) add(it)
        }
    }
}
