/*
 * Static helpers that read and write single typed values in one private SharedPreferences file
 * named by prefrenceName. Every method gets the file through CGlobal.mainActivity, so that field
 * must be set before the first call, as MainActivity.onCreate does. Writes go through an editor
 * and apply(), which updates the in-memory values at once and saves to disk in the background, so
 * a read right after a write sees the new value. Reading a key as a type other than the one it was
 * written with throws ClassCastException from SharedPreferences.
 */
package com.allanix.ColorfulCalc;

import android.content.Context;
import android.content.SharedPreferences;

//--------------------------------------------------------------------------------------------------
//ユーザーデータクラス
//--------------------------------------------------------------------------------------------------
public class CUserAppData {
	/**
	 * Public and mutable: changing it points every later call at another preferences file, and
	 * values in the old file are no longer read.
	 */
	public static String prefrenceName = "N225ZeroPreference";

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * intデータの読み出し
	 *
	 * @param	key_name			キー名前
	 * @param	default_data		デフォルトの値
	 * @return	データ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static int readInt(String key_name, int default_data){
		// Returns default_data when the key is absent.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		return settings.getInt(key_name, default_data);
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * intデータの書き込み
	 *
	 * @param	key_name			キー名前
	 * @param	data				書き込みデータ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void writeInt(String key_name, int data){
		// The remove and the put share one editor, so after apply the key holds data.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.remove(key_name);
		editor.putInt(key_name, data);
		// apply() reports no failure, and the disk write may still be pending when this returns.
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * longデータの読み出し
	 *
	 * @param	key_name			キー名前
	 * @param	default_data		デフォルトの値
	 * @return	データ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static long readLong(String key_name, long default_data){
		// Returns default_data when the key is absent.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		return settings.getLong(key_name, default_data);
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * longデータの書き込み
	 *
	 * @param	key_name			キー名前
	 * @param	data				書き込みデータ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void writeLong(String key_name, long data){
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.remove(key_name);
		editor.putLong(key_name, data);
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Booleanデータの読み出し
	 *
	 * @param	key_name			キー名前
	 * @param	default_data		デフォルトの値
	 * @return	データ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static Boolean readBool(String key_name, Boolean default_data){
		// getBoolean takes a primitive, so a null default_data throws NullPointerException when
		// unboxed.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		return settings.getBoolean(key_name, default_data);
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Booleanデータの書き込み
	 *
	 * @param	key_name			キー名前
	 * @param	data				書き込みデータ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void writeBool(String key_name, Boolean data){
		// putBoolean unboxes too, so data must not be null.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.remove(key_name);
		editor.putBoolean(key_name, data);
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Floatデータの読み出し
	 *
	 * @param	key_name			キー名前
	 * @param	default_data		デフォルトの値
	 * @return	データ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static float readFloat(String key_name, float default_data){
		// Returns default_data when the key is absent.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		return settings.getFloat(key_name, default_data);
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Floatデータの書き込み
	 *
	 * @param	key_name			キー名前
	 * @param	data				書き込みデータ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void writeFloat(String key_name, float data){
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.remove(key_name);
		editor.putFloat(key_name, data);
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Stringデータの読み出し
	 *
	 * @param	key_name			キー名前
	 * @param	default_data		デフォルトの値
	 * @return	データ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static String readString(String key_name, String default_data){
		// The default is returned as is when the key is absent, so passing null as default_data
		// yields null.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		return settings.getString(key_name, default_data);
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Stringデータの書き込み
	 *
	 * @param	key_name			キー名前
	 * @param	data				書き込みデータ
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void writeString(String key_name, String data){
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.remove(key_name);
		// SharedPreferences treats putting a null string the same as removing the key.
		editor.putString(key_name, data);
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * データの削除
	 *
	 * @param	key_name			キー名前
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void delete(String key_name){
		// Removes only key_name; a later read returns the caller's default.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key_name);
		editor.apply();
	}

	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * データの全削除
	 */
	/////////////////////////////////////////////////////////////////////////////////
	public static void deleteAll(){

		// clear() removes every key in this file, including the play counter read by CStarReview,
		// so counting restarts from zero and the rating prompt can appear again at start 16.
		SharedPreferences settings = CGlobal.mainActivity.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.apply();
	}

}
