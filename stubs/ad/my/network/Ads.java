// Stand-in for the publisher's ad network exit-ad screen (ad.my.network.Ads): finishes at once.
package ad.my.network;

import android.app.Activity;
import android.os.Bundle;

public class Ads extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
