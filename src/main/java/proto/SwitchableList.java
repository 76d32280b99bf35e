/*
 * Sequential list view over another list, working in one of two modes fixed by the constructor.
 * Mode 0 wraps a DecoderList with a Mapper, and mode 1 wraps a plain List with a util.Callback2.
 * AbstractSequentialList routes element access through listIterator, so access goes via
 * SwitchIterator in mode 0 or util.MappingIterator in mode 1, each given this list. Only mode 1
 * allows clear.
 */
package proto;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class SwitchableList extends AbstractSequentialList implements Serializable {
  public final int mode;
  public final List backing;
  public final Object mapper;

  public SwitchableList(DecoderList list, Mapper mapper) {
    super();
    this.mode = 0;
    // Throws NullPointerException on a null list before backing is assigned.
    list.getClass();
    this.backing = list;
    this.mapper = mapper;
  }

  public SwitchableList(List list, util.Callback2 mapper) {
    super();
    this.mode = 1;
    list.getClass();
    this.backing = list;
    this.mapper = mapper;
  }

  @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List, java.util.Collection
  public final void clear() {
    switch (this.mode) {
      case 0:
        // Mode 0 refuses clearing; mode 1 empties the backing list itself.
        throw new UnsupportedOperationException();
      default:
        this.backing.clear();
        return;
    }
  }

  @Override // java.util.AbstractSequentialList, java.util.AbstractList, java.util.List
  public final ListIterator listIterator(int i) {
    int currentMode = this.mode;
    List list = this.backing;
    switch (currentMode) {
      case 0:
        // Position i is forwarded to the backing list's own iterator, and the wrapper receives
        // this list together with that iterator.
        return new SwitchIterator(this, ((XmlValueDecoder) list).listIterator(i), 1);
      default:
        return new util.MappingIterator(this, list.listIterator(i), 1);
    }
  }

  @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
  public final int size() {
    // Both modes report the backing list's size, so the view's count always equals the backing
    // list's.
    switch (this.mode) {
      case 0:
        return this.backing.size();
      default:
        return this.backing.size();
    }
  }
}
