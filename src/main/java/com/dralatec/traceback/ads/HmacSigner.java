/*
 * Produces a Base64 HMAC-SHA1 signature of a text. It builds the key from a derived string, strips
 * two derived patterns from the text, signs the remaining bytes and returns null after logging if
 * any step throws. The key, charset name, patterns and log text all come from decodeString, which
 * rebuilds strings from a shared char table.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;
import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            
            byte[] apiKey = decodeString(false, new int[]{}, "").intern().getBytes(decodeString(true, new int[]{}, "")
                    .intern());
            
            mac.init(new SecretKeySpec(apiKey, mac.getAlgorithm()));
            
            // replaceAll treats its first argument as a regular expression, so these patterns
            // match as regexes; because stripping happens before signing, any side that checks the
            // signature must strip the same way to get an equal result.
            text = text.replaceAll(decodeString(false, new int[]{}, "").intern(), "");
            text = text.replaceAll(decodeString(true, new int[]{}, "").intern(), "");
            final byte[] hmac = mac.doFinal(text.getBytes(decodeString(true, new int[]{}, "").intern()));
            return Base64.encode(hmac);
        } catch (Exception e) {
            LogUtils.LogError(decodeString(false, new int[]{},"").intern(), decodeString(true, new int[]{}, "")
                    .intern() + e.getLocalizedMessage());
        }
        return null;
    }
    
    private static char[] encodeString = {};
    
    /**
     * flags holds offset, length, subtraction amount and rotation count at positions 0 to 3. The
     * chars at the offset are copied out. If object bytes exist, each char becomes (v<<1), plus 1
     * where that byte equals 1, minus the previous output char. The result is then rotated left by
     * flags[3], reversed when flag is true, and reduced by flags[2] per char.
     */
    private static String decodeString( final boolean flag, final int[] flags,  final String object ) {
byte[] isOn; try { isOn = object != null ? object.getBytes("") : null; } catch (UnsupportedEncodingException e) { throw sneakyThrow(e); }
char[] v = new char[flags[1]]; System.arraycopy(encodeString, flags[0], v, 0, flags[1]); if(isOn != null) {char[] b = new char[flags[1]]; char h=0;for(int i=0; i<flags[1]; i++){if(isOn[i] == 1){b[i] = (char)((v[i] << 1) + 1 - h);}else{b[i] = (char) ((v[i] << 1) - h);} h = b[i];} v = b;} if(flags[3] > 0){char[] n = new char[flags[1]]; System.arraycopy(v,0, n,0,  flags[1]); System.arraycopy(n,0                   , v,flags[1] - flags[3],  flags[3]); System.arraycopy(n,flags[3], v,0,flags[1] - flags[3]);}  if (flag) {char[] t = new char[flags[1]];for(int i=0; i<flags[1]; i++)t[i] = v[flags[1]-i-1];v = t;}if(flags[2] > 0){for(int i=0;i<flags[1];i++)v[i] = (char)(v[i] - flags[2]);}return new String(v); 
}

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees that branch end, although the method always throws.
        throw (T) thrown;
    }
}
