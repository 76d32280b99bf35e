/*
 * Array-backed binary min-heap of HeapNode values ordered by compareTo, with the root at index 0
 * and the children of slot i at 2i+1 and 2i+2. Each node records its slot in index and its owning
 * heap, and swap keeps index in step, so removeAt can be given a node's position directly. poll
 * holds the object's monitor while it removes the root; add and removeAt take no lock themselves.
 */
package coroutines.internal;

import app.dispatch2.DelayedTaskHeap;
import app.dispatch2.HeapNode;
import proto.BuildFlags;

import java.util.Arrays;

public abstract class TaskHeap {
   /**
    * Count of live nodes; every slot at or past this count is null.
    */
   private volatile int _size;
   public HeapNode[] heap;

   public final void add(HeapNode node) {
      // The cast requires the runtime subclass to be a DelayedTaskHeap.
      node.setHeap((DelayedTaskHeap)this);
      HeapNode[] existing;
      HeapNode[] items = existing = this.heap;
      if (existing == null) {
         // Storage is allocated lazily with 4 slots and doubled when full, so a fifth add copies
         // the nodes into 8 slots.
         items = new HeapNode[4];
         this.heap = items;
      } else if (this._size >= existing.length) {
         Object[] copy = Arrays.copyOf((Object[])existing, this._size * 2);
         BuildFlags.checkNotNullWithSuffix(copy, "copyOf(this, newSize)");
         items = (HeapNode[])copy;
         this.heap = items;
      }

      int index = this._size;
      this._size = index + 1;
      items[index] = node;
      node.index = index;
      // The new node starts in the last slot and moves up until its parent is not greater than it.
      this.siftUp(index);
   }

   /**
    * Returns the node at index with its heap cleared and its index set to -1. index must be below
    * the current size, and the array must already exist.
    */
   public final HeapNode removeAt(int index) {
      HeapNode[] items = this.heap;
      BuildFlags.checkNotNull(items);
      --this._size;
      sift: {
         if (index < this._size) {
            // move the last node into the freed slot, then restore heap order
            this.swap(index, this._size);
            // Example: index 5 has parent 2. At index 0 the parent check is skipped, and only
            // sifting down applies.
            int parent = (index - 1) / 2;
            if (index > 0) {
               HeapNode node = items[index];
               BuildFlags.checkNotNull(node);
               HeapNode parentNode = items[parent];
               BuildFlags.checkNotNull(parentNode);
               if (node.compareTo(parentNode) < 0) {
                  this.swap(index, parent);
                  this.siftUp(parent);
                  break sift;
               }
            }

            while(true) {
               int child = index * 2 + 1;
               if (child >= this._size) {
                  break;
               }

               HeapNode[] current = this.heap;
               BuildFlags.checkNotNull(current);
               int right = child + 1;
               // The smaller of two children is chosen, the left one on a tie. A node moves down
               // only below a child that is strictly smaller than it.
               if (right < this._size) {
                  HeapNode rightNode = current[right];
                  BuildFlags.checkNotNull(rightNode);
                  HeapNode leftNode = current[child];
                  BuildFlags.checkNotNull(leftNode);
                  if (rightNode.compareTo(leftNode) < 0) {
                     child = right;
                  }
               }

               HeapNode node = current[index];
               BuildFlags.checkNotNull(node);
               HeapNode childNode = current[child];
               BuildFlags.checkNotNull(childNode);
               if (node.compareTo(childNode) <= 0) {
                  break;
               }

               this.swap(index, child);
               index = child;
            }
         }
      }

      // When index was the last slot, no swap happened, so the target node is read from here in
      // both cases.
      HeapNode removed = items[this._size];
      BuildFlags.checkNotNull(removed);
      removed.setHeap(null);
      removed.index = -1;
      // Clearing the slot keeps every slot past the size null and drops the reference.
      items[this._size] = null;
      return removed;
   }

   public final HeapNode poll() {
      HeapNode node;
      synchronized(this) {
         if (this._size > 0) {
            node = this.removeAt(0);
         } else {
            node = null;
         }
      }

      return node;
   }

   public final boolean isEmpty() {
      boolean empty;
      // Reads the volatile count without locking.
      if (this._size == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public final void siftUp(int index) {
      while(index > 0) {
         HeapNode[] items = this.heap;
         BuildFlags.checkNotNull(items);
         int parent = (index - 1) / 2;
         Comparable parentNode = items[parent];
         BuildFlags.checkNotNull(parentNode);
         HeapNode node = items[index];
         BuildFlags.checkNotNull(node);
         // The loop stops on equal keys, so a node never moves above an equal parent.
         if (parentNode.compareTo(node) <= 0) {
            break;
         }

         this.swap(index, parent);
         index = parent;
      }

   }

   public final void swap(int first, int second) {
      HeapNode[] items = this.heap;
      BuildFlags.checkNotNull(items);
      HeapNode secondNode = items[second];
      BuildFlags.checkNotNull(secondNode);
      HeapNode firstNode = items[first];
      BuildFlags.checkNotNull(firstNode);
      items[first] = secondNode;
      items[second] = firstNode;
      secondNode.index = first;
      firstNode.index = second;
   }
}
