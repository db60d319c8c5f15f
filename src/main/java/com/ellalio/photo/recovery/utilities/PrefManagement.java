/*
 * Wraps the private preferences file "myPrefs" to store one flag and one path; each setter commits
 * synchronously, so the value is on disk before it returns.
 */
package com.ellalio.photo.recovery.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManagement {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public PrefManagement(Context context){
        preferences = context.getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isChecked(){
        return preferences.getBoolean("isChecked",false);
    }
    public void setChecked(boolean isChecked){
        editor.putBoolean("isChecked",isChecked);
        editor.commit();
    }

    public String getPath(){
        // Returns the literal "d_path" rather than null when no path has been saved yet.
        return preferences.getString("d_path","d_path");
    }
    public void setPath(String path){
        editor.putString("d_path",path);
        editor.commit();
    }
}
