/*
 * Keeps the insertion-ordered linked list of LinkedEntryMap and adds a HashMap from key to node.
 * Lookups, put and remove then find entries by hash instead of walking the list.
 */
package app.collections;

import java.util.HashMap;

public final class InsertionOrderedMap extends LinkedEntryMap {
   public final HashMap index = new HashMap();

   @Override
   public final LinkedNode findEntry(Object key) {
      return (LinkedNode)this.index.get(key);
   }

   @Override
   public final Object put(Object key, Object value) {
      LinkedNode existing = this.findEntry(key);
      if (existing != null) {
         return existing.value;
      } else {
         HashMap map = this.index;
         LinkedNode entry = new LinkedNode(key, value);
         ++this.size;
         LinkedNode last = this.tail;
         if (last == null) {
            this.head = entry;
         } else {
            last.next = entry;
            entry.previous = last;
         }

         this.tail = entry;
         map.put(key, entry);
         return null;
      }
   }

   @Override
   public final Object remove(Object key) {
      // The parent's remove finds the node through findEntry, which reads index, so the index
      // entry may only be dropped after that call.
      Object removed = super.remove(key);
      this.index.remove(key);
      return removed;
   }
}
