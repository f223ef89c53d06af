package com.dalvano.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;

import java.io.InputStream;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallpaper extends CordovaPlugin {
    
    /**
     * Class Constants:
     */
    public static final String SET_WALLPAPER = "setWP";
    
    /**
     * Executes the requested action.
     *
     * @param   action          The action to execute.
     * @param   args            The exec() arguments.
     * @param   callbackContext The callback context used when calling back into JavaScript.
     * @throws  JSONException   Thrown if input data are malformated.
     * @return                  True if the action was handled.
     */
    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        boolean asyncExecution = false;
        try {
            final JSONObject param = args.getJSONObject(0);
            final String imageFileName = param.getString("imagePath");
            
            final Activity activity = this.cordova.getActivity();
            final Context context = activity.getApplicationContext();
            final WallpaperManager wpManager = WallpaperManager.getInstance(context);
            
            // The action is checked only after imagePath is read, so an unknown action with bad
            // arguments reports the parse error instead.
            if (SET_WALLPAPER.equals(action)) {
                // Set before opening the asset, so execute returns true even if opening or setting
                // fails.
                asyncExecution = true;
                // imagePath is looked up inside the app's bundled assets, not the file system.
                try (InputStream ins = context.getAssets().open(imageFileName)) {
                    wpManager.setStream(ins);
                }
                callbackContext.success();
            } else {
                callbackContext.error("Invalid action");
            }
        }
        catch(Exception e) {
            System.err.println("Exception: " + e.getMessage());
            callbackContext.error(e.getMessage());
        }
        // Returns false for unknown actions and argument errors.
        return asyncExecution;
    }
}
