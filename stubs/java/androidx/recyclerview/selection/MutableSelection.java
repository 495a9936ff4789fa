// Stand-in for androidx recyclerview-selection, which no registry here serves: a selection the app
// fills, for example as a copy of a tracker's selection.
package androidx.recyclerview.selection;

public class MutableSelection<K> extends Selection<K> {
    public MutableSelection() {
    }

    public boolean add(K key) {
        return keys.add(key);
    }

    public boolean remove(K key) {
        return keys.remove(key);
    }

    public void clear() {
        keys.clear();
    }

    public void copyFrom(Selection<K> source) {
        keys.clear();
        keys.addAll(source.keys);
    }
}
