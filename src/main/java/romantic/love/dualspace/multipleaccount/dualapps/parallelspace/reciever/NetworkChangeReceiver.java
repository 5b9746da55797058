/*
 * Forwards every broadcast it receives, whatever its action, to the ExitActivity given at
 * construction by calling setNetworkdetail.
 */
package romantic.love.dualspace.multipleaccount.dualapps.parallelspace.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import romantic.love.dualspace.multipleaccount.dualapps.parallelspace.activity.ExitActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private ExitActivity exitActivity;

    public NetworkChangeReceiver(ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        exitActivity.setNetworkdetail();
    }
}
