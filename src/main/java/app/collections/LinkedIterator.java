/*
 * Iterates from a start node to an end boundary held in current. It steps along next when the
 * DirectionalIterator direction is 0 and along previous otherwise. Removal notices move the
 * boundary and the pending node so that deleted nodes are skipped.
 */
package app.collections;

import java.util.Iterator;

public abstract class LinkedIterator extends EntryRemovalListener implements Iterator {
   public LinkedNode current;
   public LinkedNode nextEntry;

   public final LinkedNode computeNext() {
      LinkedNode following;
      // Reaching the boundary ends iteration. Going forward from A to C over A, B, C, next()
      // returns A, B and then C, after which nextEntry is null.
      if (this.nextEntry != this.current && this.current != null) {
         switch (((DirectionalIterator)this).direction) {
         case 0:
            following = this.nextEntry.next;
            break;
         default:
            following = this.nextEntry.previous;
         }
      } else {
         following = null;
      }

      return following;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.nextEntry != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      LinkedNode result = this.nextEntry;
      this.nextEntry = this.computeNext();
      return result;
   }

   public LinkedIterator(LinkedNode start, LinkedNode end) {
      this.current = end;
      this.nextEntry = start;
   }

   @Override
   public final void onEntryRemoved(LinkedNode entry) {
      if (this.current == entry && entry == this.nextEntry) {
         this.nextEntry = null;
         this.current = null;
      }

      if (this.current == entry) {
         LinkedNode replacement;
         switch (((DirectionalIterator)this).direction) {
         case 0:
            replacement = entry.previous;
            break;
         default:
            replacement = entry.next;
         }

         this.current = replacement;
      }

      // The removed node is still linked when this runs, so stepping from it reaches its
      // neighbour: removing the pending B in A, B, C makes C pending.
      if (this.nextEntry == entry) {
         this.nextEntry = this.computeNext();
      }

   }
}
