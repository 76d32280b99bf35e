/*
 * Holds nodes in a doubly linked list between head and tail. put appends at the tail, findEntry
 * scans from the head, and remove notifies every iterator still held in iterators before it
 * unlinks the node. Each iterator() call registers its iterator there, including those used by
 * equals, hashCode and toString. put and remove both locate nodes through findEntry, which
 * subclasses can override.
 */
package app.collections;

import app.work.WorkUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Insertion-ordered linked map whose registered iterators are notified when an entry is removed,
 * so iteration can go on while entries are being deleted.
 */
public class LinkedEntryMap implements Iterable {
   public LinkedNode head;
   public LinkedNode tail;
   /**
    * Number of linked nodes. put raises it only for a new key, and remove lowers it only when a
    * node is found.
    */
   public int size;
   /**
    * Iterators are weak keys, so one its caller has dropped stops getting removal notices once it
    * is collected. The value is not read here.
    */
   public final WeakHashMap iterators;

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof LinkedEntryMap)) {
         return false;
      } else {
         LinkedEntryMap other = (LinkedEntryMap)obj;
         if (this.size != other.size) {
            return false;
         } else {
            Iterator iterator1 = this.iterator();
            Iterator iterator2 = other.iterator();

            while(iterator1.hasNext() && iterator2.hasNext()) {
               Map.Entry aNext = (Map.Entry)iterator1.next();
               Object bNext = iterator2.next();
               // Comparison follows list order, so two maps holding the same pairs inserted in
               // different orders are unequal.
               if (aNext == null && bNext != null || aNext != null && !aNext.equals(bNext)) {
                  return false;
               }
            }

            return !iterator1.hasNext() && !iterator2.hasNext();
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;

      for(Iterator i = this.iterator(); i.hasNext(); hash += ((Map.Entry)i.next()).hashCode()) {
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = WorkUtils.newStringBuilder("[");
      Iterator it = this.iterator();

      while(it.hasNext()) {
         Map.Entry entry = (Map.Entry)it.next();
         builder.append(entry.toString());
         if (it.hasNext()) {
            builder.append(", ");
         }
      }

      return builder.append("]").toString();
   }

   public LinkedEntryMap() {
      this.iterators = new WeakHashMap();
      this.size = 0;
   }

   public LinkedNode findEntry(Object key) {
      LinkedNode e = this.head;

      // Stored keys must be non-null because equals is called on them. The loop ends with null
      // when no key matches.
      while(e != null && !e.key.equals(key)) {
         e = e.next;
      }

      return e;
   }

   public Object put(Object key, Object value) {
      LinkedNode entry = this.findEntry(key);
      // An existing key keeps its value: put("a", 1) followed by put("a", 2) returns 1 and leaves
      // 1 stored.
      if (entry != null) {
         return entry.value;
      } else {
         entry = new LinkedNode(key, value);
         ++this.size;
         if (this.tail == null) {
            this.head = entry;
         } else {
            this.tail.next = entry;
            entry.previous = this.tail;
         }

         this.tail = entry;
         return null;
      }
   }

   public Object remove(Object key) {
      LinkedNode entry = this.findEntry(key);
      if (entry == null) {
         return null;
      } else {
         --this.size;
         // Listeners run before unlinking so they can still follow the removed node's previous and
         // next links to reposition themselves.
         if (!this.iterators.isEmpty()) {
            Iterator listeners = this.iterators.keySet().iterator();

            while(listeners.hasNext()) {
               EntryRemovalListener listener = (EntryRemovalListener)listeners.next();
               listener.onEntryRemoved(entry);
            }
         }

         LinkedNode previous = entry.previous;
         LinkedNode next = entry.next;
         if (previous != null) {
            previous.next = next;
         } else {
            this.head = next;
         }

         if (entry.next != null) {
            entry.next.previous = previous;
         } else {
            this.tail = previous;
         }

         entry.next = null;
         entry.previous = null;
         return entry.value;
      }
   }

   @Override
   public final Iterator iterator() {
      DirectionalIterator iterator = new DirectionalIterator(this.head, this.tail, 0);
      this.iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }
}
