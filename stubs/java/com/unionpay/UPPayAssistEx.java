// Stand-in for UnionPay's payment control UPPayAssistEx (com.unionpay, vendor jar): billing; the control is not here, so nothing is ever paid.
package com.unionpay;

import android.content.Context;
import android.content.pm.PackageManager;

public class UPPayAssistEx {

    /** The transaction number of the last payment asked for (what a test reads to see the channel started). */
    public static String lastTn;

    /** Whether the UnionPay wallet app (package com.unionpay) is installed. */
    public static boolean checkWalletInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.unionpay", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Payment by transaction number tn: without the control no payment starts and the order stays unpaid. */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        lastTn = tn;
        return -1;
    }
}
