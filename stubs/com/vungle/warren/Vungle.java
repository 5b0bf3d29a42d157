// Stand-in for the Vungle SDK: no ad network here; it logs the consent it is given.
package com.vungle.warren;

import android.util.Log;

public class Vungle {

    public enum Consent { OPTED_IN }

    public static void updateCCPAStatus(Consent consent) {
        Log.i("Vungle", "updateCCPAStatus " + consent);
    }
}
