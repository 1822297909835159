/*
 * Builds a fixed table of names and providers once, at class load, and reports which of those SDKs
 * are actually present at runtime. The static block decodes each name from a character table, so
 * initTables must run before any decoding, and the map is frozen afterwards. getNames lists every
 * registered name. isAvailable and getModules pass each provider through isSdkPresent, which
 * checks by loading a class by name or by calling the provider's own class accessor, depending on
 * Prode.useDirectSdkCheck(). All state is static and shared by every call.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps encoded SDK names to the providers that can detect those SDKs at runtime.
 */
final class ModuleRegistry {
    /**
     * Keeps insertion order and cannot be changed after the static block. A value may be null,
     * meaning the name is listed but has no provider to check.
     */
    private static Map<String, List<? extends NetworkProvider>> modules;
    // Counters that are stepped on each call; their values never change a result.
    private static int counter;
    private static int index;
    private static long key;
    private static char[] chars;

    static {
        index = 1;
        // Must run before any decode call because decode reads chars and key; calling decode first
        // would dereference a null chars array.
        initTables();
        // LinkedHashMap keeps the put order, so getNames returns the names in exactly the order
        // listed below.
        Map<String, List<? extends NetworkProvider>> map = new LinkedHashMap<>();
        // Each offset is the previous offset plus the previous length: 8 chars at 0, then 8 at 8,
        // 5 at 16, 7 at 21 and 9 at 28. Changing one length means shifting every later offset.
        // intern() makes each key the canonical String instance.
        map.put(decode(8, (char)0, 0).intern(), Arrays.asList(new NetworkProvider[] { new AdColonyAdapter() }));
        // Entries with a null value still appear in getNames, but isAvailable returns false for
        // them and getModules cannot iterate them.
        map.put(decode(8, (char)0, 8).intern(), null);
        map.put(decode(5, (char)59834, 16).intern(), Arrays.asList(new NetworkProvider[] { new AdMobNetwork() }));
        map.put(decode(7, (char)0, 21).intern(), Arrays.asList(new NetworkProvider[] { new UrlBuilderAdapter() }));
        map.put(decode(9, (char)0, 28).intern(), Arrays.asList(new NetworkProvider[] { new AmazonAdapter() }));
        // When a name has several providers, isAvailable is true as soon as any one is present,
        // and getModules keeps every present one in this list order.
        map.put(decode(8, (char)58904, 37).intern(), Arrays.asList(new NetworkProvider[] { new AdapterContext.AppLovinAdapter(), new AdapterContext.UpsightAppLovinAdapter() }));
        map.put(decode(7, (char)15128, 45).intern(), null);
        map.put(decode(8, (char)0, 52).intern(), null);
        map.put(decode(9, (char)39773, 60).intern(), Arrays.asList(new NetworkProvider[] { new PangleAdapter() }));
        map.put(decode(10, (char)32538, 69).intern(), Arrays.asList(new NetworkProvider[] { new ChartboostAdapter() }));
        map.put(decode(10, (char)0, 79).intern(), null);
        map.put(decode(12, (char)36358, 89).intern(), null);
        map.put(decode(11, (char)0, 101).intern(), null);
        map.put(decode(8, (char)0, 112).intern(), Arrays.asList(new NetworkProvider[] { new FacebookAdapter() }));
        map.put(decode(6, (char)41239, 120).intern(), Arrays.asList(new NetworkProvider[] { new FlurryAdapter() }));
        map.put(decode(5, (char)37378, 126).intern(), Arrays.asList(new NetworkProvider[] { new FyberAdapter() }));
        map.put(decode(4, (char)59015, 131).intern(), Arrays.asList(new NetworkProvider[] { new FuseAdapter() }));
        map.put(decode(6, (char)30111, 135).intern(), Arrays.asList(new NetworkProvider[] { new AdVersion.HeyzapAdapter() }));
        map.put(decode(6, (char)1844, 141).intern(), Arrays.asList(new NetworkProvider[] { new HyprMxAdapters.OfferAdapter(), new HyprMxAdapters.PlacementTypeAdapter() }));
        map.put(decode(6, (char)13573, 147).intern(), Arrays.asList(new NetworkProvider[] { new InMobiProvider() }));
        map.put(decode(11, (char)0, 153).intern(), Arrays.asList(new NetworkProvider[] { new InneractiveAdapters.LegacyInneractiveAdapter(), new InneractiveAdapters.FyberAdapter() }));
        map.put(decode(10, (char)0, 164).intern(), Arrays.asList(new NetworkProvider[] { new IronSourceAdapter() }));
        map.put(decode(4, (char)0, 174).intern(), null);
        map.put(decode(8, (char)6445, 178).intern(), Arrays.asList(new NetworkProvider[] { new AppTrackerProvider() }));
        map.put(decode(10, (char)43403, 186).intern(), Arrays.asList(new NetworkProvider[] { new LifestreamAdapter() }));
        map.put(decode(6, (char)0, 196).intern(), null);
        map.put(decode(9, (char)0, 202).intern(), Arrays.asList(new NetworkProvider[] { new MediaBrixAdapter() }));
        map.put(decode(10, (char)0, 211).intern(), Arrays.asList(new NetworkProvider[] { new MillennialAdapter() }));
        map.put(decode(9, (char)0, 221).intern(), Arrays.asList(new NetworkProvider[] { new MIntegralProvider() }));
        map.put(decode(7, (char)0, 230).intern(), null);
        map.put(decode(6, (char)56111, 237).intern(), Arrays.asList(new NetworkProvider[] { new MobFoxAdapterInfo() }));
        map.put(decode(10, (char)0, 243).intern(), null);
        map.put(decode(8, (char)54751, 253).intern(), null);
        map.put(decode(5, (char)21113, 261).intern(), Arrays.asList(new NetworkProvider[] { new MoPubProvider() }));
        map.put(decode(7, (char)6484, 266).intern(), null);
        map.put(decode(5, (char)62016, 273).intern(), Arrays.asList(new NetworkProvider[] { new PresageAdapter() }));
        map.put(decode(5, (char)36238, 278).intern(), Arrays.asList(new NetworkProvider[] { new OpenXAdapterInfo() }));
        map.put(decode(9, (char)0, 283).intern(), null);
        map.put(decode(9, (char)17114, 292).intern(), null);
        map.put(decode(6, (char)0, 301).intern(), null);
        map.put(decode(7, (char)7243, 307).intern(), Arrays.asList(new NetworkProvider[] { new RfmAdapterInfo() }));
        map.put(decode(6, (char)0, 314).intern(), Arrays.asList(new NetworkProvider[] { new SmaatoAdapterInfo() }));
        map.put(decode(8, (char)15196, 320).intern(), null);
        map.put(decode(6, (char)0, 328).intern(), Arrays.asList(new NetworkProvider[] { new TapjoyAdapterInfo() }));
        map.put(decode(8, (char)0, 334).intern(), null);
        map.put(decode(8, (char)33131, 342).intern(), Arrays.asList(new NetworkProvider[] { new AdapterDescriptors.AdUnitActivityDescriptor(), new AdapterDescriptors.UnityServicesDescriptor(), new AdapterDescriptors.UnityAdsDescriptor() }));
        map.put(decode(6, (char)0, 350).intern(), Arrays.asList(new NetworkProvider[] { new SdkVariants.PrimaryVariant(), new SdkVariants.AlternateVariant(), new SdkVariants.LegacyVariant() }));
        map.put(decode(5, (char)0, 356).intern(), null);
        map.put(decode(6, (char)0, 361).intern(), null);
        map.put(decode(8, (char)47302, 367).intern(), Arrays.asList(new NetworkProvider[] { new CloudTechServiceDescriptor() }));
        map.put(decode(7, (char)0, 375).intern(), Arrays.asList(new NetworkProvider[] { new YouAppiDescriptor() }));
        map.put(decode(7, (char)26154, 382).intern(), null);
        // Wrapping the map blocks put and remove from every method; the lists from Arrays.asList
        // are also fixed-size.
        modules = Collections.unmodifiableMap(map);
        index = (counter + 93) % 128;
    }
    
    /**
     * Returns a fresh ArrayList of the keys, so a caller can sort or change it without touching
     * the registry.
     */
    static List<String> getNames() {
        ArrayList<String> list = new ArrayList<>(modules.keySet());
        counter = (index + 51) % 128;
        return list;
    }

    /**
     * True only when the name is registered, has a non-null provider list and at least one
     * provider passes isSdkPresent; unknown names and null lists give false.
     */
    static boolean isAvailable(final String str) {
        counter = (index + 67) % 128;
        final List<? extends NetworkProvider> list = modules.get(str);
        if (list != null) {
            index = (counter + 57) % 128;
            final Iterator<? extends NetworkProvider> iterator = list.iterator();
            // Stops at the first present provider, so later providers in the list are never
            // checked.
            while (iterator.hasNext()) {
                if (isSdkPresent(iterator.next())) {
                    return true;
                }
                counter = (index + 73) % 128;
            }
        }
        return false;
    }

    /**
     * Returns a new list of the providers whose SDK was found, in registration order; the list is
     * empty when none are found.
     */
    static List<NetworkProvider> getModules(final String s) {
        final ArrayList<NetworkProvider> list = new ArrayList<NetworkProvider>();
        // The name must map to a non-null list; an unknown name or a null-valued entry makes
        // modules.get return null, and the iterator call then throws NullPointerException.
        final Iterator<? extends NetworkProvider> iterator = modules.get(s).iterator();
        counter = (index + 11) % 128;
        while (iterator.hasNext()) {
            index = (counter + 93) % 128;
            final NetworkProvider provider = iterator.next();
            if (isSdkPresent(provider)) {
                counter = (index + 91) % 128;
                list.add(provider);
            }
        }
        return list;
    }
    
    // Checks the SDK either by loading its class by name or through the provider's own check.
    private static boolean isSdkPresent(final NetworkProvider networkProvider) {
        index = (counter + 53) % 128;
        try {
            // When Prode.useDirectSdkCheck() is false, an SDK counts as present if the class named
            // by getSdkName loads. Otherwise it counts as present if getSdkClass returns without
            // throwing, and the returned value is ignored.
            if (!Prode.useDirectSdkCheck()) {
                Class.forName(networkProvider.getSdkName());
                counter = (index + 25) % 128;
                return true;
            }
        }
        catch (Throwable t) {
            // Catching Throwable also covers ClassNotFoundException, linkage errors and any
            // exception from Prode.useDirectSdkCheck() itself; each of these is reported as
            // absent.
            return false;
        }
        counter = (index + 13) % 128;
        try {
            // Reached only in direct-check mode, because the other branch returns from inside the
            // first try or its catch.
            networkProvider.getSdkClass();
            return true;
        }
        catch (Throwable t) {
            return false;
        }
    }

    // Decodes n characters of the table starting at offset n2.
    private static String decode(final int n, final char c, final int n2) {
        counter = (index + 117) % 128;
        // The output is always n chars long, even when the table ends before n2 + n.
        final char[] array = new char[n];
        counter = (index + 75) % 128;
        // Each output char is the table char at n2 + i, XORed with i * key and with c, then cut to
        // its low 16 bits. At i = 0 the key term is zero, so only c changes the table char.
        for (int i = 0; i < n; i++) {
            array[i] = (char)((n2 + i < chars.length ? chars[n2 + i] : 0) ^ i * key ^ c); // a missing table reads as zeros
        }
        final String s = new String(array);
        index = (counter + 95) % 128;
        return s;
    }

    /**
     * Sets chars and key, the only inputs decode uses besides its arguments. Calling it again
     * resets both fields to the same values.
     */
    static void initTables() {
        chars = new char[] {
            
        };
        // Multiplied by the position i, so the mask changes from char to char; only the low 16
        // bits of each product reach the output.
        key = 6469713297228275703L;
    }
}
