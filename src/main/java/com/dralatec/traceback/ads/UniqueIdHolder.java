package com.dralatec.traceback.ads;

import java.util.UUID;

public final class UniqueIdHolder extends JsonHolder {
   // Counters driving the opaque branch predicates.
   private static int flowState = 1;
   private static int flowCounter;
   private static char[] keyChars = {};
   private static long keyMask = -9123567037115364217L;
   private final String id;

   public UniqueIdHolder(RemoteConfig dataModel) {
      super();
      this.id = decode(1, '\ubc00', 0).intern() + UUID.randomUUID().toString().replace(decode(1, '\u0000', 1).intern(), "");
      this.setDataModel(dataModel);
   }

   public final String getId() {
      int step = flowState + 21;
      flowCounter = step % 128;
      int parity = step % 2;
      String result = this.getJson().optString(decode(3, '\u0000', 2).intern(), this.id);
      step = flowCounter + 65;
      flowState = step % 128;
      if (step % 2 == 0) {
         try {
            ((UniqueIdHolder) null).superHashCode();
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   // Decodes an obfuscated string constant from the key table.
   private static String decode(int length, char key, int offset) {
      int step = flowState + 63;
      flowCounter = step % 128;
      char[] output;
      int index;
      if (step % 2 != 0) {
         output = new char[length];
         index = 1;
      } else {
         output = new char[length];
         index = 0;
      }

      while (index < length) {
         output[index] = (char) (int) ((offset + index < keyChars.length ? keyChars[offset + index] : 0) ^ index * keyMask ^ key);
         index++;
         step = flowState + 5;
         flowCounter = step % 128;
         int parity = step % 2;
      }

      return new String(output);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
