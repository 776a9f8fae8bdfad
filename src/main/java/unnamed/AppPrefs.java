/*
 * Keeps recorder settings in the private "basic_preference" SharedPreferences file, one key per
 * setting. Every setter writes with commit, which saves synchronously before returning, and each
 * getter supplies its own default for a key that was never written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
	
	public static void setQuality(Context context, int flag){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		sp.edit().putInt("Quality_Selected", flag).commit();
	}
	
	public static int getQuality(Context context){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		// Returns 2 when no quality has been stored yet.
		return sp.getInt("Quality_Selected", 2);
	}
	
	public static void setPromptRate(Context context, boolean flag){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		sp.edit().putBoolean("Prompt_Rate", flag).commit();
	}
	
	public static void setRecordVolume(Context context, int flag){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		sp.edit().putInt("Record_Volume", flag).commit();
	}
	
	public static int getRecordVolume(Context context){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		// Returns 0 when no volume has been stored yet.
		return sp.getInt("Record_Volume", 0);
	}
	
	public static void setRecordPath(Context context, String path){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		sp.edit().putString("Record_Full_Path", path).commit();
	}
	
	public static String getRecordPath(Context context){
		SharedPreferences sp = context.getSharedPreferences("basic_preference", Context.MODE_PRIVATE);
		// Returns an empty string when no path has been saved, so callers must handle "" rather
		// than null.
		return sp.getString("Record_Full_Path", "");
	}
}
