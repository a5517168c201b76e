/*
 * Bridges the libGDX game and the Android UI: bindCallBack installs a callback object on the game,
 * and the game's touches call into it. Store links and the back key travel as empty messages
 * through handle, whose what code picks the action. The terms, privacy and feedback requests each
 * start a thread that prepares its own Looper, builds an AlertDialog and then loops to serve it.
 * Both terms dialogs share quitLooper so that closing them ends that loop. Every dialog and the
 * store Intent use the AndroidLauncher passed to the constructor as their context.
 */
package com.xiao.xiadan.game.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xiao.xiadan.game.android.common.AbstractBaseGame;
import com.xiao.xiadan.game.android.common.GdxToAndroidHanderCallback;

public class GdxToAndroidHandle {

	AndroidLauncher context;
	public GdxToAndroidHandle(AndroidLauncher context) {
		this.context = context;
	}

	/**
	 * Each playClickMedia call builds a new player from the box_click raw resource and starts it
	 * at once.
	 */
	MediaPlayer clickPlayer = null;
	private void playClickMedia() {
		if (clickPlayer != null) {
			clickPlayer.reset();
			if (clickPlayer.isPlaying()) { // 播放中则停止播放
				clickPlayer.stop();
				clickPlayer.release();
				clickPlayer = null;
			}
		}
		clickPlayer = MediaPlayer.create(context, R.raw.box_click);
		clickPlayer.start();
	}

	protected Animation animation_btn;

	// Ends the Looper of the thread that built a terms dialog once the dialog closes.
	DialogInterface.OnDismissListener quitLooper = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			Looper.myLooper().quitSafely();
		}
	};


	// 与GDX交互，不同类型的操作通过what区分
	Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 1 comes from sendBackPressHander and only logs. Any what of 2 or more comes
			// from sendMoreGameHander(index) as 2 + index, so index 3 gives what 5 and opens
			// package_names[3]; index must stay within 0 to 8 or the array lookup throws.
			if (msg.what == 1) {
				System.out.println("M  builddialog");
			} else if (msg.what >= 2) {
				System.out.println("display more");
				// 跳转到应用市场中对应应用的详情页
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market: scheme asks an installed app store to open its details page for that
				// package id; this runs on the Looper of the thread that constructed this object,
				// since the Handler was built with no arguments.
				intent.setData(Uri
						.parse("market://details?id=" + package_names[msg.what - 2]));
				context.startActivity(intent);

			}
		}
	};
	/**
	 * Nine store package ids, in the same order as the moreapp1 to moreapp9 grid images, which
	 * send indexes 0 to 8.
	 */
	String[] package_names = { "com.moon.baby.study.chinese.character",
			"com.moon.baby.study.fruits", "com.moon.baby.kown.english",
			"com.student.oclass", "com.moon.baby.kown.pinyin", "com.moon.matc",
			"com.moon.babykowns.englishalphabet",
			"com.example.babykownchinesecharacter", "com.moon.logical" };

	/**
	 * Replaces the game's backCallback, so every request the game sends through that field lands
	 * in this object's handler or dialog methods.
	 */
	public void bindCallBack(AbstractBaseGame game) {
		game.backCallback = new GdxToAndroidHanderCallback() {

			@Override
			public void sendMoreGameHander(int index) {
				// Offsetting by 2 keeps store indexes apart from the back-press code 1.
				handle.sendEmptyMessage(2 + index);
			}

			@Override
			public void sendBackPressHander() {
				handle.sendEmptyMessage(1);
			}

			@Override
			// 展示使用条款
			public void useragreement() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						// A thread needs its own Looper before it can build a dialog. loop() then
						// keeps this thread serving the dialog's events until it closes.
						Looper.prepare();
						showUseragreementDialog();
						Looper.loop();
					}
				}).start();
			}

			@Override
			// 展示隐私条款
			public void privacy() {
				// Same thread-and-Looper pattern as useragreement; quitLooper ends this thread's
				// loop when the privacy dialog closes.
				new Thread(new Runnable() {
					@Override
					public void run() {
						Looper.prepare();
						showPrivacyDialog();
						Looper.loop();
					}
				}).start();
			}

			@Override
			public void feedback() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The thread prepares a Looper, shows the feedback dialog, then loops to
						// serve it.
						Looper.prepare();
						showfeedback();
						Looper.loop();
					}
				}).start();
			}
		};
	}

	private void showUseragreementDialog() {
		// Both policy dialogs reuse this layout; only the title and body strings differ from
		// showPrivacyDialog.
		View userDialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_xieyi_yinsi_style, null);
		TextView tv_contentText = userDialogView.findViewById(R.id.tv_content);
		TextView tv_titleText = userDialogView.findViewById(R.id.tv_title);
		tv_titleText.setText(context.getString(R.string.title_useragreement));
		tv_contentText.setText(context.getString(R.string.useragreement_content));
		// The window is sized after show() to a fixed 900 by 1200 pixels, with a transparent
		// background so the layout's own drawn shape is what the user sees.
		final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
				.setView(userDialogView).show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = 900;
		params.height = 1200;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false); // 点击外部不能取消
		// Any dismissal, including OK's cancel(), quits the Looper of the thread that built this
		// dialog, letting that thread's run() return.
		dialog.setOnDismissListener(quitLooper);
		// Only the OK button stays: the cancel button and the bottom_tx row are hidden.
		Button btn_cancle = userDialogView.findViewById(R.id.tv_cancle);
		btn_cancle.setVisibility(View.GONE);
		Button bt_ok = userDialogView.findViewById(R.id.tv_ok);
		bt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel() also dismisses the dialog, which fires quitLooper.
				dialog.cancel();
			}
		});
		LinearLayout bt_tx = userDialogView.findViewById(R.id.bottom_tx);
		bt_tx.setVisibility(View.GONE);
	}

	private void showPrivacyDialog() {

		View userDialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_xieyi_yinsi_style, null);
		TextView tv_contentText = userDialogView.findViewById(R.id.tv_content);
		TextView tv_titleText = userDialogView.findViewById(R.id.tv_title);
		tv_titleText.setText(context.getString(R.string.title_privacy));
		tv_contentText.setText(context.getString(R.string.privacy_content));
		final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
				.setView(userDialogView).show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = 900;
		params.height = 1200;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.setCanceledOnTouchOutside(false); // 点击外部不能取消
		// As in the user agreement dialog, closing it ends the loop of the thread that built it.
		dialog.setOnDismissListener(quitLooper);
		Button btn_cancle = userDialogView.findViewById(R.id.tv_cancle);
		btn_cancle.setVisibility(View.GONE);
		Button bt_ok = userDialogView.findViewById(R.id.tv_ok);
		bt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		LinearLayout bt_tx = userDialogView.findViewById(R.id.bottom_tx);
		bt_tx.setVisibility(View.GONE);
	}

	private void showfeedback (){
		// Unlike the policy dialogs, this sets neither touch-outside behaviour nor a dismiss
		// listener.
		View view =  LayoutInflater.from(context).inflate(R.layout.feedbackdialog, null);
		final Dialog dialog = new AlertDialog.Builder(context, R.style.AlertDialog)
				.setView(view).show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = 900;
		params.height = 1200;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		Button btn = view.findViewById(R.id.but_feedback);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the dialog first, then confirms with a short toast of the feedback_str
				// string.
				dialog.cancel();
				Toast.makeText(context,context.getString(R.string.feedback_str),Toast.LENGTH_SHORT).show();
			}
		});
	}

}
