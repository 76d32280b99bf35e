/*
 * Key-value pair fixed at construction that also carries the next and previous links a
 * LinkedEntryMap maintains.
 */
package app.collections;

import java.util.Map;

public final class LinkedNode implements Map.Entry {
   public final Object key;
   public LinkedNode next;
   public LinkedNode previous;
   public final Object value;

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object newValue) {
      // A value cannot change in place; changing it means removing the key and adding it again.
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   public LinkedNode(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }

   @Override
   public final int hashCode() {
      // Key and value must both be non-null, since this method and equals call methods on them.
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof LinkedNode)) {
         return false;
      } else {
         LinkedNode other = (LinkedNode)obj;
         // Only another LinkedNode can be equal, and the list links are ignored.
         return this.key.equals(other.key) && this.value.equals(other.value);
      }
   }
}
