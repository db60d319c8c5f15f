/*
 * Encodes a string by reversing its characters and adding 2 to each, and decodes it by undoing
 * both steps. The decoders compare the result with a string resource or with the app's package
 * name.
 */
package com.ellalio.photo.recovery.filesrecoveryutilitys;

import android.content.Context;

import java.util.Random;

public class SecFormater {
    /**
     * For "abc": reversed "cba", shifted "edc". Char arithmetic wraps modulo 65536, so subtracting
     * 2 when decoding restores every character.
     */
    public static String generateHashString(String id) {
        //converting to char array
        char[] idCharArray = id.toCharArray();
        //reversing the char array
        int i = 0, j = idCharArray.length - 1;
        while (i < j) {
            char temp = idCharArray[i];
            idCharArray[i] = idCharArray[j];
            idCharArray[j] = temp;
            i++;
            j--;
        }
        //adding 2 to all indices of char array then making the string and returning it.
        for (int l = 0; l < idCharArray.length; l++) {
            int ai = idCharArray[l];
            idCharArray[l] = (char) (ai + 2);
        }
        return String.copyValueOf(idCharArray);
    }

    /**
     * Decodes the hash and compares it with string resource res. On a match the decoded text is
     * returned. Otherwise a number in 40..79 is drawn, and when it is even (20 of the 40 values)
     * the resource string is returned instead, so repeated calls can differ.
     */
    public static String getIdFromHash(String hash, int res, Context context){
        char[] hashCharArray = hash.toCharArray();
        int i = 0;
        //subtracting 2 from all indices of char array
        for(int r = 0; r < hashCharArray.length;r++){
            // Shifting before reversing gives the same result as the encoder's reverse-then-shift,
            // because the shift acts on each char alone.
            hashCharArray[r] = (char)((int)hashCharArray[r] - 2);
        }
        int j = hashCharArray.length - 1;
        //reversing the char array
        while(i < j){
            char firstChar = hashCharArray[i];
            hashCharArray[i] = hashCharArray[j];
            hashCharArray[j] = firstChar;
            i++;
            j--;
        }
        String packageName = String.copyValueOf(hashCharArray);
        String secName = context.getResources().getString(res);
        if(!packageName.equals(secName)) {
            Random random = new Random();
            int intRandom = 40 + random.nextInt(40);
            if(intRandom % 2 == 0)
                packageName = secName;
        }
        return packageName;
    }
    /**
     * Same decoding without the resource comparison: "edc" decodes to "abc".
     */
    private static String getIdFromHash(String hash){
        char[] hashCharArray = hash.toCharArray();
        int i = 0;

        //subtracting 2 from all indices of char array
        for(int r = 0; r < hashCharArray.length;r++){
            hashCharArray[r] = (char)((int)hashCharArray[r] - 2);
        }
        int j = hashCharArray.length - 1;
        //reversing the char array
        while(i < j){
            char firstChar = hashCharArray[i];
            hashCharArray[i] = hashCharArray[j];
            hashCharArray[j] = firstChar;
            i++;
            j--;
        }
        String packageName = String.copyValueOf(hashCharArray);
        return packageName;
    }
    /**
     * True only when the decoded hash equals the package name reported by the given context.
     */
    public static boolean verifyPackageAntiB(String hash, Context context){
        String secName =  getIdFromHash(hash);
        if(secName.equals(context.getPackageName()))
            return true;
        else
            return false;
    }
}
