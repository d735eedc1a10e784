/*
 * Counts app starts in preferences and, when the count reaches 16, 26 or 36, shows a dialog asking
 * for a store rating, in Japanese for a Japanese locale and in English otherwise. Ok stores 40 and
 * opens the market address given to the constructor; Cancel leaves the counter alone, so the
 * prompt returns at the next listed count.
 */
package com.allanix.ColorfulCalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

//--------------------------------------------------------------------------------------------------
//スター評価クラス
//--------------------------------------------------------------------------------------------------
public class CStarReview {
	/**
	 * Must stay ascending, since the last entry also caps the stored count.
	 */
	int[] reviewInterval = {16, 26, 36};		//プレイ回数
	private String mMarketAdr;

	public void start(final Activity activity){
		String language = Locale.getDefault().getLanguage();
		String outMsg;

		int playCount = CUserAppData.readInt("playcount", 0);

		playCount++;
		// The count is saved only up to 36, so once 36 is stored each later start computes 37 and
		// matches nothing; after Ok stores 40, each start computes 41 and nothing is shown or
		// saved.
		if( playCount <= reviewInterval[reviewInterval.length - 1] ) {
			CUserAppData.writeInt("playcount", playCount);
		}

		for( int i = 0; i < reviewInterval.length; i++ ){
			if( playCount == reviewInterval[i] ){
				final String lineSeparator = System.getProperty("line.separator");

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.app_name));
				if (language.equals("ja")) {
					outMsg = "利用して頂きありがとうございます。" + lineSeparator +
							"気に入って頂けたなら評価をお願いします。" + lineSeparator + " " + lineSeparator
							+ " ";
				} else {
					outMsg = "Thank you for always available" + lineSeparator
							+ "Please Star Ratings" + lineSeparator + " " + lineSeparator + " ";
				}
				builder.setMessage(outMsg);
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//評価しました
						CUserAppData.writeInt("playcount",40);
						Uri uri = Uri.parse(mMarketAdr);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						activity.startActivity(intent);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						// 評価しない
					}
				});
				builder.create().show();
			}
		}
	}

	CStarReview( String marketAdr ) {
		mMarketAdr = marketAdr;
	}
}
