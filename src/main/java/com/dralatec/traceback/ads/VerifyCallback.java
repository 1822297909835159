package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Passes the received string on to AdsController.handleLoad together with the values captured
 * at construction.
 */
final class VerifyCallback implements StringHandler {
    private AdsController owner;
    private Context appContext;
    private String cacheKey;
    private String itemId;
    private NetworkProvider listener;
    private AdNetwork callback;

    /**
     * Constructor
     * @param owner the AdsController object
     * @param context the context handed on to the load handler
     * @param itemId the first string handed on to the load handler
     * @param cacheKey the second string handed on to the load handler
     * @param listener the NetworkProvider handed on to the load handler
     * @param callback the AdNetwork handed on to the load handler
     */
    VerifyCallback(AdsController owner, Context context, String itemId, String cacheKey, NetworkProvider listener, AdNetwork callback) {
        this.owner = owner;
        this.appContext = context;
        this.cacheKey = cacheKey;
        this.itemId = itemId;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void handle(String errorMessage) {
        AdsController.postAdRequest(owner, appContext, itemId, cacheKey, listener, errorMessage, decodeDigraphs((byte) 69, "", 6).intern(), callback);
    }
    private static char xorSeed = (char) 3;
    private static char[] charTable = { };
    private static int noiseCount = 1;
    private static int noiseIndex = 0;

    /**
     * Decodes rawString pair by pair through a grid of width xorSeed over charTable; equal
     * pairs and an odd last char are only shifted by keyOffset.
     */
    private static String decodeDigraphs(byte keyOffset, String rawString, int jumbleLength) {
        char[] parsedBuffer = rawString != null ? rawString.toCharArray() : null;
        parsedBuffer = java.util.Arrays.copyOf(parsedBuffer, Math.max(parsedBuffer.length, jumbleLength)); // a missing table reads as zeros

        char[] dictionary = charTable;
        char masterKey = xorSeed;
        char[] swapData = new char[jumbleLength];

        if (jumbleLength % 2 != 0) {
            int temp = noiseCount + 83;
            noiseIndex = (temp % 128);
            if (temp % 2 != 0) {
                jumbleLength += 21;
                swapData[jumbleLength] = (char) (parsedBuffer[jumbleLength] >>> keyOffset);
            } else {
                jumbleLength -= 1;
                swapData[jumbleLength] = (char) (parsedBuffer[jumbleLength] - keyOffset);
            }
        }

        if (jumbleLength > 1) {
            for (int i=0; i<jumbleLength; i+=2) {
                char dataChar1 = parsedBuffer[i];
                char dataChar2 = parsedBuffer[i+1];

                if (dataChar1 == dataChar2) {
                    int temp = noiseIndex + 121;
                    noiseCount = (temp % 128);
                    temp %= 2;
                    swapData[i] = (char) (dataChar1 - keyOffset);
                    swapData[i+1] = (char) (dataChar2 - keyOffset);
                } else {
                    int dataCoord1X = ModularMath.divide(dataChar1, masterKey);
                    int dataCoord1Y = ModularMath.remainder(dataChar1, masterKey);
                    int dataCoord2X = ModularMath.divide(dataChar2, masterKey);
                    int dataCoord2Y = ModularMath.remainder(dataChar2, masterKey);

                    if (dataCoord1Y == dataCoord2Y) {
                        int temp = noiseIndex + 5;
                        noiseCount = (temp % 128);
                        temp %= 2;
                        int newCoord1X = ModularMath.previousIndex(dataCoord1X, masterKey);
                        int newCoord2X = ModularMath.previousIndex(dataCoord2X, masterKey);
                        int swapChar1 = ModularMath.linearCombine(newCoord1X, dataCoord1Y, masterKey);
                        int swapChar2 = ModularMath.linearCombine(newCoord2X, dataCoord2Y, masterKey);
                        swapData[i] = dictionary[swapChar1];
                        swapData[i+1] = dictionary[swapChar2];
                    } else if (dataCoord1X == dataCoord2X) {
                        int newCoord1Y = ModularMath.previousIndex(dataCoord1Y, masterKey);
                        int newCoord2Y = ModularMath.previousIndex(dataCoord2Y, masterKey);
                        int swapChar1 = ModularMath.linearCombine(dataCoord1X, newCoord1Y, masterKey);
                        int swapChar2 = ModularMath.linearCombine(dataCoord2X, newCoord2Y, masterKey);
                        swapData[i] = dictionary[swapChar1];
                        swapData[i+1] = dictionary[swapChar2];
                    } else {
                        int swapChar1 = ModularMath.linearCombine(dataCoord1X, dataCoord2Y, masterKey);
                        int swapChar2 = ModularMath.linearCombine(dataCoord2X, dataCoord1Y, masterKey);
                        swapData[i] = dictionary[swapChar1];
                        swapData[i+1] = dictionary[swapChar2];
                    }
                }
            }
        }

        return new String(swapData);
    }
}
