/*
 * Walks a LinkedEntryMap from head toward tail and keeps its place when the node it last returned
 * is removed. While atStart is set, the next step reads the map's head; otherwise it follows
 * current.next. onEntryRemoved must run before the node is unlinked, because it reads that node's
 * previous link.
 */
package app.collections;

import java.util.Iterator;

public final class ForwardIterator extends EntryRemovalListener implements Iterator {
   public boolean atStart;
   public LinkedNode current;
   public final LinkedEntryMap map;

   public ForwardIterator(LinkedEntryMap map) {
      this.map = map;
      this.atStart = true;
   }

   @Override
   public final void onEntryRemoved(LinkedNode entry) {
      if (entry == this.current) {
         LinkedNode previous = this.current.previous;
         this.current = previous;
         // Example: with A, B, C and current B, removing B leaves current at A, so next() returns
         // C. Removing A instead sets atStart, so the walk restarts from the new head.
         if (previous == null) {
            this.atStart = true;
         } else {
            this.atStart = false;
         }
      }

   }

   @Override
   public final boolean hasNext() {
      if (this.atStart) {
         return this.map.head != null;
      } else {
         LinkedNode node = this.current;
         boolean result;
         if (node != null && node.next != null) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final Object next() {
      LinkedNode node;
      if (this.atStart) {
         this.atStart = false;
         node = this.map.head;
      } else {
         LinkedNode last = this.current;
         if (last != null) {
            node = last.next;
         } else {
            node = null;
         }
      }

      this.current = node;
      return node;
   }
}
