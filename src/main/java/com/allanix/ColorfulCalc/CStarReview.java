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
	 * The prompt appears when the count equals one of these values. Counting stops once the count
	 * passes the last one.
	 */
	int[] reviewInterval = {16, 26, 36};		//プレイ回数
	private String mMarketAdr;

	public void start(final Activity activity){
		String Language = Locale.getDefault().getLanguage();
		String outMsg;

		int playCount = CUserAppData.readInt("playcount", 0);

		playCount++;
		// Past 36 the stored count no longer changes, so no further prompt can match.
		if( playCount <= reviewInterval[2] ) {
			CUserAppData.writeInt("playcount", playCount);
		}

		for( int i = 0; i < 3; i++ ){
			if( playCount == reviewInterval[i] ){
				final String br_za = System.getProperty("line.separator");

				AlertDialog.Builder Dlg = new AlertDialog.Builder(activity);
				Dlg.setTitle(activity.getString(R.string.app_name));
				if (Language.equals("ja")) {
					outMsg = "利用して頂きありがとうございます。" + br_za +
							"気に入って頂けたなら評価をお願いします。" + br_za + " " + br_za
							+ " ";
				} else {
					outMsg = "Thank you for always available" + br_za
							+ "Please Star Ratings" + br_za + " " + br_za + " ";
				}
				Dlg.setMessage(outMsg);
				Dlg.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//評価しました
						CUserAppData.writeInt("playcount",40);
						Uri uri = Uri.parse(mMarketAdr);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						activity.startActivity(intent);
					}
				});
				Dlg.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						// 評価しない
					}
				});
				Dlg.create().show();
			}
		}
	}

	CStarReview( String marketAdr ) {
		mMarketAdr = marketAdr;
	}
}
