// Stand-in for expo-updates' UpdatesController: no update is ever downloaded, so the bundled asset is used.
package expo.modules.updates;

import android.content.Context;

public class UpdatesController {
    private static UpdatesController instance;

    public static void initialize(Context context) {
        instance = new UpdatesController();
    }

    public static UpdatesController getInstance() {
        return instance;
    }

    public String getLaunchAssetFile() {
        return null;
    }

    public String getBundleAssetName() {
        return "index.android.bundle";
    }
}
