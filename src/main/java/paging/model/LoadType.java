/*
 * Three load modes, FullLoad, Stream and PartialLoad, carrying no extra data.
 */
package paging.model;

public enum LoadType {
    FullLoad, Stream, PartialLoad
}
