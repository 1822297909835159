package com.dralatec.traceback.ads;

public final class TextKeys {
   // Counters driving the opaque branch predicates.
   private static int flowCounter;
   private static char gridSize;
   private static char[] keyChars;
   private static int flowState;
   private String prefix;
   private String suffix;
   private String separator;

   static {
      flowState = 1;
      initKeys();
      decode((byte) 22, "", 15).intern();
      int step = flowCounter + 75;
      flowState = step % 128;
      int parity = step % 2;
   }

   public TextKeys() {
      super();
      this.prefix = decode((byte) 114, "", 24).intern();
      this.suffix = decode((byte) 41, "", 22).intern();
      this.separator = decode((byte) 23, "", 15).intern();
   }

   public final String getPrefix() {
      int step = flowCounter + 115;
      flowState = step % 128;
      String result;
      if (step % 2 != 0) {
         result = this.prefix;
      } else {
         result = this.prefix;

         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      }

      step = flowState + 7;
      flowCounter = step % 128;
      int parity = step % 2;
      return result;
   }

   public final String getSuffix() {
      int step = flowState + 113;
      flowCounter = step % 128;
      String result;
      if (step % 2 == 0) {
         result = this.suffix;
      } else {
         result = this.suffix;

         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      }

      step = flowState + 23;
      flowCounter = step % 128;
      int parity = step % 2;
      return result;
   }

   public final String getSeparator() {
      int step = flowState + 45;
      flowCounter = step % 128;
      String result;
      if (step % 2 == 0) {
         result = this.separator;
      } else {
         result = this.separator;

         try {
            int quotient = 65 / 0;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public final void setPrefix(String value) {
      int step = flowCounter + 75;
      flowState = step % 128;
      if (step % 2 == 0) {
         this.prefix = value;

         try {
            int length = ((Object[])null).length;
         } catch (Throwable e) {
            throw e;
         }
      } else {
         this.prefix = value;
      }
   }

   public final void setSuffix(String value) {
      int step = flowState + 91;
      flowCounter = step % 128;
      int parity = step % 2;
      this.suffix = value;
      step = flowCounter + 109;
      flowState = step % 128;
      if (step % 2 == 0) {
         try {
            ((TextKeys) null).superHashCode();
            return;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   public final String buildKey(String item) {
      StringBuilder builder = new StringBuilder().append(this.prefix == null ? "" : this.prefix)
            .append(decode((byte) 10, "", 1).intern());
      if (item == null) {
         item = "";
      } else {
         int step = flowCounter + 67;
         flowState = step % 128;
         int parity = step % 2;
      }

      String result = builder.append(item).toString();
      int step = flowState + 113;
      flowCounter = step % 128;
      int parity = step % 2;
      return result;
   }

   // Decodes an obfuscated string constant with a digraph substitution over the key table.
   private static String decode(byte shift, String source, int length) {
      int step = flowState + 9;
      flowCounter = step % 128;
      int parity = step % 2;
      char[] input = null;
      if (source != null) {
         step = flowCounter + 71;
         flowState = step % 128;
         parity = step % 2;
         input = source.toCharArray();
      }

      char[] table = keyChars;
      char size = gridSize;
      input = java.util.Arrays.copyOf(input, Math.max(input.length, length)); // a missing table reads as zeros
      char[] output = new char[length];
      if (length % 2 != 0) {
         length--;
         output[length] = (char) (input[length] - shift);
      }

      if (length > 1) {
         step = flowState + 43;
         flowCounter = step % 128;
         parity = step % 2;
         for (int index = 0; index < length; index += 2) {
            char first = input[index];
            int next = index + 1;
            char second = input[next];
            if (first == second) {
               output[index] = (char) (first - shift);
               output[next] = (char) (second - shift);
            } else {
               int firstQuotient = ModularMath.divide(first, size);
               int firstRemainder = ModularMath.remainder(first, size);
               int secondQuotient = ModularMath.divide(second, size);
               int secondRemainder = ModularMath.remainder(second, size);
               if (firstRemainder == secondRemainder) {
                  int firstShifted = ModularMath.previousIndex(firstQuotient, size);
                  int secondShifted = ModularMath.previousIndex(secondQuotient, size);
                  int firstIndex = ModularMath.linearCombine(firstShifted, firstRemainder, size);
                  int secondIndex = ModularMath.linearCombine(secondShifted, secondRemainder, size);
                  output[index] = table[firstIndex];
                  output[next] = table[secondIndex];
               } else if (firstQuotient != secondQuotient) {
                  int firstIndex = ModularMath.linearCombine(firstQuotient, secondRemainder, size);
                  int secondIndex = ModularMath.linearCombine(secondQuotient, firstRemainder, size);
                  output[index] = table[firstIndex];
                  output[next] = table[secondIndex];
               } else {
                  int firstShifted = ModularMath.previousIndex(firstRemainder, size);
                  int secondShifted = ModularMath.previousIndex(secondRemainder, size);
                  int firstIndex = ModularMath.linearCombine(firstQuotient, firstShifted, size);
                  int secondIndex = ModularMath.linearCombine(secondQuotient, secondShifted, size);
                  output[index] = table[firstIndex];
                  output[next] = table[secondIndex];
               }
            }
         }
      }

      return new String(output);
   }

   static void initKeys() {
      gridSize = '\u0006';
      keyChars = new char[]{};
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
