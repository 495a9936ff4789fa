// Stand-in for androidx recyclerview-selection, which no registry here serves: tracks the keys the user
// selected in a list and tells observers of each change. Touch and drag selection are not rebuilt: the
// list's own click handling selects and deselects.
package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps selected keys in selection order and tells observers of each change; unlike androidx,
 * where SelectionTracker is abstract and comes from SelectionTracker.Builder, this stub is built
 * directly, and its observer lacks onSelectionRefresh and onSelectionRestored.
 */
public class SelectionTracker<K> {
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    private final MutableSelection<K> selection = new MutableSelection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        if (!selection.add(key)) {
            return false;
        }
        notifyChanged(key, true);
        return true;
    }

    public boolean deselect(K key) {
        if (!selection.remove(key)) {
            return false;
        }
        notifyChanged(key, false);
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>();
        for (K key : selection) {
            cleared.add(key);
        }
        selection.clear();
        for (K key : cleared) {
            for (SelectionObserver<K> observer : observers) {
                observer.onItemStateChanged(key, false);
            }
        }
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
        return true;
    }

    public void copySelection(MutableSelection<K> dest) {
        dest.copyFrom(selection);
    }

    private void notifyChanged(K key, boolean selected) {
        for (SelectionObserver<K> observer : observers) {
            observer.onItemStateChanged(key, selected);
            observer.onSelectionChanged();
        }
    }
}
