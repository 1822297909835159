/*
 * Holds per-instance session settings, namely a title, a slug, a source string and five boolean
 * flags, behind getters and setters. Two static counters shared by every instance advance on each
 * access: a getter or setter adds a fixed constant to one counter and stores the sum modulo 128 in
 * the other. The field is read or written the same way whatever parity that sum has. The slug
 * default comes from decode, which reads static key fields that class initialisation sets before
 * any constructor runs.
 */
package com.dralatec.traceback.ads;

public final class SessionState {
   // Counters driving the opaque branch predicates.
   private static int flowState = 1;
   /**
    * Starts at zero by default; after its first update it always stays within 0..127 because it is
    * only assigned a value modulo 128.
    */
   private static int flowCounter;
   /**
    * Positions at or past the end of this table read as zero in decode instead of throwing.
    */
   private static char[] keyChars = {};
   /**
    * Multiplied by the character index in decode, so each output position is XORed with a
    * different long.
    */
   private static long keyMask = 5532258810331273082L;
   private String title = "";
   private String slug;
   private boolean enabled;
   private boolean visible;
   private String source;
   private boolean loaded;
   private boolean cached;
   private boolean pinned;

   /**
    * Defaults: enabled, visible, cached and pinned start true, loaded false and source null, while
    * title is set to empty by its initializer.
    */
   public SessionState() {
      this.slug = decode(7, '\ue989', 0).intern();
      this.enabled = true;
      this.visible = true;
      this.source = null;
      this.loaded = false;
      this.cached = true;
      this.pinned = true;
   }

   public final String getTitle() {
      // From the starting state flowState 1 and flowCounter 0, flowState becomes 19 here and then
      // 91 below, while flowCounter is left untouched.
      int step = flowCounter + 19;
      flowState = step % 128;
      int parity = step % 2;
      String result = this.title;
      step = flowCounter + 91;
      flowState = step % 128;
      parity = step % 2;
      return result;
   }

   public final void setTitle(String value) {
      byte marker = 41;
      // From the starting flowState of 1 the sum is 102, which is even, so marker stays 41 and the
      // first branch stores the title.
      int step = flowState + 101;
      flowCounter = step % 128;
      if (step % 2 != 0) {
         marker = 64;
      }

      if (marker != 64) {
         this.title = value;
      } else {
         this.title = value;

         try {
            step = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      }

      step = flowCounter + 119;
      flowState = step % 128;
      int parity = step % 2;
   }

   /**
    * Synchronized on the instance, so slug reads and writes through these two methods are ordered,
    * but the static counters are still shared across instances without a common lock.
    */
   public final synchronized String getSlug() {
      int step = flowCounter + 51;
      flowState = step % 128;
      int parity = step % 2;
      String result = this.slug;
      step = flowCounter + 49;
      flowState = step % 128;
      if (step % 2 != 0) {
         return result;
      }

      try {
         ((SessionState) null).superHashCode();
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final synchronized void setSlug(String value) {
      int step = flowCounter + 83;
      flowState = step % 128;
      if (step % 2 == 0) {
         this.slug = value;

         try {
            ((SessionState) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.slug = value;
      }

      step = flowCounter + 101;
      flowState = step % 128;
      int parity = step % 2;
   }

   public final boolean isEnabled() {
      byte marker = 82;
      // From the starting flowState of 1 the sum is 86, which is even, so marker becomes 37 and
      // the first branch reads the flag.
      int step = flowState + 85;
      flowCounter = step % 128;
      if (step % 2 == 0) {
         marker = 37;
      }

      boolean result;
      if (marker != 82) {
         result = this.enabled;
      } else {
         result = this.enabled;

         try {
            ((SessionState) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public final void setEnabled(boolean value) {
      int step = flowCounter + 63;
      flowState = step % 128;
      int parity = step % 2;
      this.enabled = value;
      // This update reads the flowState written just above, so the two steps chain: from
      // flowCounter 0, flowState becomes 63 and flowCounter becomes 142 % 128 = 14.
      step = flowState + 79;
      flowCounter = step % 128;
      parity = step % 2;
   }

   public final boolean isVisible() {
      int step = flowCounter + 69;
      flowState = step % 128;
      int parity = step % 2;
      boolean result = this.visible;
      step = flowState + 13;
      flowCounter = step % 128;
      if (step % 2 == 0) {
         return result;
      }

      try {
         int quotient = 72 / 0;
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final void setVisible(boolean value) {
      int step = flowCounter + 79;
      flowState = step % 128;
      if (step % 2 != 0) {
         this.visible = value;
      } else {
         this.visible = value;

         try {
            int quotient = 47 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   public final String getSource() {
      int step = flowState + 81;
      flowCounter = step % 128;
      int parity = step % 2;
      String result = this.source;
      step = flowCounter + 9;
      flowState = step % 128;
      if (step % 2 == 0) {
         try {
            int quotient = 75 / 0;
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public final void setSource(String value) {
      int step = flowCounter + 7;
      flowState = step % 128;
      if (step % 2 == 0) {
         this.source = value;

         try {
            ((SessionState) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.source = value;
      }

      step = flowState + 5;
      flowCounter = step % 128;
      int parity = step % 2;
   }

   public final boolean isLoaded() {
      int step = flowState + 59;
      flowCounter = step % 128;
      boolean result;
      if (step % 2 == 0) {
         result = this.loaded;
      } else {
         result = this.loaded;

         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public final void setLoaded(boolean value) {
      int step = flowCounter + 59;
      flowState = step % 128;
      int parity = step % 2;
      this.loaded = value;
      step = flowState + 1;
      flowCounter = step % 128;
      if (step % 2 == 0) {
         return;
      }

      try {
         int length = ((Object[])null).length;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final boolean isCached() {
      int step = flowState + 15;
      flowCounter = step % 128;
      int parity = step % 2;
      boolean result = this.cached;
      step = flowCounter + 17;
      flowState = step % 128;
      parity = step % 2;
      return result;
   }

   public final void setCached(boolean value) {
      int step = flowCounter + 5;
      flowState = step % 128;
      if (step % 2 == 0) {
         this.cached = value;

         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.cached = value;
      }

      step = flowState + 31;
      flowCounter = step % 128;
      if (step % 2 == 0) {
         return;
      }

      try {
         int length = ((Object[])null).length;
         return;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final boolean isPinned() {
      int step = flowState + 89;
      flowCounter = step % 128;
      int parity = step % 2;
      boolean result = this.pinned;
      // Both updates write flowCounter, so the value stored at the start of this method is
      // replaced at once; from flowState 1 it ends at 12.
      step = flowState + 11;
      flowCounter = step % 128;
      if (step % 2 == 0) {
         return result;
      }

      try {
         int length = ((Object[])null).length;
         return result;
      } catch (Throwable e) {
         throw e;
      }
   }

   public final void setPinned(boolean value) {
      // Unlike the other setters, this one updates only flowState and leaves flowCounter
      // unchanged.
      int step = flowCounter + 7;
      flowState = step % 128;
      if (step % 2 == 0) {
         this.pinned = value;

         try {
            int quotient = 16 / 0;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.pinned = value;
      }
   }

   // Decodes an obfuscated string constant from the key table.
   private static String decode(int length, char key, int offset) {
      // The counter updates do not change the output; only length, key and offset, together with
      // keyChars and keyMask, determine the returned string.
      int step = flowCounter + 49;
      flowState = step % 128;
      int parity = step % 2;
      char[] output = new char[length];
      for (int index = 0; index < length; index++) {
         step = flowCounter + 105;
         flowState = step % 128;
         parity = step % 2;
         // Narrowing the long to char keeps only its low 16 bits, so just the low 16 bits of index
         // * keyMask affect each character.
         output[index] = (char) (int) ((offset + index < keyChars.length ? keyChars[offset + index] : 0) ^ index * keyMask ^ key);
      }

      String result = new String(output);
      step = flowState + 117;
      flowCounter = step % 128;
      parity = step % 2;
      return result;
   }

   /**
    * Delegates to Object's hashCode through super; SessionState declares no hashCode of its own.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
