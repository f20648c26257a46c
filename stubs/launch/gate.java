/*
 * Stand-in for the outside licence gate that the demo MIDlet unnamed.MainMidlet asks at its
 * start (a licence service, not rebuilt). It always refuses: 1 tells the MIDlet to close.
 */
package launch;

import javax.microedition.midlet.MIDlet;

public class gate {
    public static byte check(MIDlet midlet) {
        return 1;
    }
}
