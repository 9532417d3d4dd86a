/*
 * Keypad screen for entering a new passcode whose length comes from the "LENGTH_PASSCODE" extra
 * (default 6). Digits build up in passcodeBuilder, and enteredCount tracks its length. updateDots
 * redraws the indicator dots and switches between the back, cancel and next buttons. Each digit
 * press schedules a check 80 ms later; once the full length is reached, or when Next is tapped,
 * the digits and the "type_pass_code" value are sent to ActivityPasscodeConfirm and this screen
 * finishes. The type value also chooses the title and prompt text.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvetor.smartlockscreen.passcode.BaseActivity;
import com.dorvetor.smartlockscreen.passcode.R;

import unnamed.BannerHelper;

public class ActivityCreatePasscode extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Created in onCreate; appendDigit keeps its length at or below passcodeLength.
	 */
	public StringBuilder passcodeBuilder;
	/**
	 * Kept equal to passcodeBuilder's length by appendDigit and by the back button's click and
	 * long-press handlers.
	 */
	public int enteredCount;
	public TextView nextBtn;
	public TextView backBtn, cancelBtn;
	public int passcodeLength = 6;
	/**
	 * Stays empty when the intent has no type extra; then no switch case matches and the layout's
	 * own texts remain.
	 */
	public String passcodeType = "";
	public ImageView imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6;
	public TextView backText;
	@BindView(R.id.ivBack)
	public ImageView ivBack;
	@BindView(R.id.tvCreatePassword)
	public TextView tvCreatePassword;
	@BindView(R.id.tvTitle1)
	public TextView tvTitle;
	@BindView(R.id.adContainerView)
	public FrameLayout adContainerView;

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Reads passcodeBuilder when it runs, not when it was posted. A digit deleted within the 80 ms
	 * window therefore stops the hand-off for that press.
	 */
	public Runnable checkPasscodeTask = new Runnable() {
		@Override
		public void run() {
			Vibrator vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			int length = passcodeBuilder.length();
			// An exact match suffices, because appendDigit never lets the length exceed
			// passcodeLength. Once one check has opened the confirm screen, the checks still
			// pending from quick presses see this screen finishing.
			if (length == passcodeLength && !isFinishing()) {
				Intent intentConfirm = new Intent(ActivityCreatePasscode.this, ActivityPasscodeConfirm.class);
				// Hands over the digits as a String and the type unchanged, which may be empty.
				intentConfirm.putExtra("new_password", passcodeBuilder.toString());
				intentConfirm.putExtra("type_pass_code", passcodeType);
				startActivity(intentConfirm);
				finish();
			}
		}
	};

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("dev4721", "create keypad activity");
		setContentView(R.layout.activity_create_passcode);
		ButterKnife.bind(this);
		BannerHelper.loadBanner(this,adContainerView);
		passcodeBuilder = new StringBuilder();
		// Only 2 and 4 trim the dot row below; any other value leaves all six dots visible.
		passcodeLength = getIntent().getIntExtra("LENGTH_PASSCODE", 6);
		if (getIntent().hasExtra("type_pass_code")) {
			passcodeType = getIntent().getStringExtra("type_pass_code");
		}
		// Every matched type sets the same title; only the prompt differs, and the "day", "hour"
		// and "minute" types share one prompt.
		switch (passcodeType) {
			case "type_pin_day":
				tvTitle.setText(getString(R.string.tv_create_secondary_password));
				tvCreatePassword.setText(getString(R.string.tv_password_secondary_limit));
				break;
			case "type_pin_current_time":
				tvTitle.setText(getString(R.string.tv_create_secondary_password));
				tvCreatePassword.setText(getString(R.string.enter_passcode));
				break;
			case "type_pin_temporary":
				tvTitle.setText(getString(R.string.tv_create_secondary_password));
				tvCreatePassword.setText(getString(R.string.tv_password_master_limit));
				break;
			case "type_pin_hour":
				tvTitle.setText(getString(R.string.tv_create_secondary_password));
				tvCreatePassword.setText(getString(R.string.tv_password_secondary_limit));
				break;
			case "type_pin_minute":
				tvTitle.setText(getString(R.string.tv_create_secondary_password));
				tvCreatePassword.setText(getString(R.string.tv_password_secondary_limit));
				break;
		}
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		((RelativeLayout) findViewById(R.id.one_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("1");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.two_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("2");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.three_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("3");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.four_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("4");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.five_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("5");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.six_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("6");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.seven_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("7");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.eight_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("8");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.nine_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("9");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		((RelativeLayout) findViewById(R.id.zero_btn)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.appendDigit("0");
				ActivityCreatePasscode.this.scheduleCheck();
			}
		});
		backBtn = ((TextView) findViewById(R.id.back_btn));
		backBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Removes the last entered digit
				StringBuilder builder = ActivityCreatePasscode.this.passcodeBuilder;
				// On an empty entry, back does nothing.
				if (builder != null && builder.length() > 0) {
					builder.deleteCharAt(builder.length() - 1);
					// The count is recomputed from the buffer rather than decremented, so the two
					// values cannot drift apart.
					ActivityCreatePasscode.this.enteredCount = builder.length();
					ActivityCreatePasscode passcodeActivity = ActivityCreatePasscode.this;
					passcodeActivity.updateDots(Integer.valueOf(passcodeActivity.enteredCount));

				}
			}
		});
		backBtn.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// Returning false leaves the event unconsumed, so the ordinary click still fires
				// on release; on an empty entry that click does nothing.
				if (ActivityCreatePasscode.this.enteredCount == 0) {
					return false;
				}
				// Clears the whole entry
				ActivityCreatePasscode.this.enteredCount = 0;
				// Emptying the buffer and calling updateDots(0) takes the reset branch: all six
				// dots open, and cancel replaces back.
				passcodeBuilder.setLength(0);
				ActivityCreatePasscode.this.updateDots(Integer.valueOf(enteredCount));
				return true;
			}
		});
		cancelBtn = ((TextView) findViewById(R.id.cancel_btn));
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityCreatePasscode.this.finish();
			}
		});
		getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
		imgPass1 = (ImageView) findViewById(R.id.imgpass1);
		imgPass2 = (ImageView) findViewById(R.id.imgpass2);
		imgPass3 = (ImageView) findViewById(R.id.imgpass3);
		imgPass4 = (ImageView) findViewById(R.id.imgpass4);
		imgPass5 = (ImageView) findViewById(R.id.imgpass5);
		imgPass6 = (ImageView) findViewById(R.id.imgpass6);
		// Same view as backBtn (R.id.back_btn); updateDots shows and hides it through this field.
		backText = (TextView) findViewById(R.id.back_btn);
		nextBtn = (TextView) findViewById(R.id.tvNext);
		// With a length of 2, dots 3 to 6 are hidden; with 4, dots 5 and 6 are hidden. Hidden dots
		// may still get images set, but they are never seen.
		if (passcodeLength == 2) {
			imgPass3.setVisibility(View.GONE);
			imgPass4.setVisibility(View.GONE);
			imgPass5.setVisibility(View.GONE);
			imgPass6.setVisibility(View.GONE);
		} else if (passcodeLength == 4) {
			imgPass5.setVisibility(View.GONE);
			imgPass6.setVisibility(View.GONE);
		}
		// Sends whatever has been typed so far, which can be fewer digits than passcodeLength.
		// updateDots decides when this button is visible.
		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intentConfirm = new Intent(ActivityCreatePasscode.this, ActivityPasscodeConfirm.class);
				intentConfirm.putExtra("new_password", passcodeBuilder.toString());
				intentConfirm.putExtra("type_pass_code", passcodeType);
				startActivity(intentConfirm);
				finish();
			}
		});
	}

	/**
	 * The count goes up first and is rolled back if it passes the limit. For example, with length
	 * 4 and four digits entered, a fifth press makes the count 5, which is over 4, so it returns
	 * to 4 and the digit is dropped.
	 */
	public final void appendDigit(String digit) {
		enteredCount = enteredCount + 1;
		if (enteredCount <= passcodeLength) {
			updateDots(Integer.valueOf(enteredCount));
			passcodeBuilder.append(digit);
		} else {
			enteredCount = enteredCount - 1;
		}
	}

	/**
	 * The Handler is created on the main thread from a click, so the check runs there. Every press
	 * posts its own run and none is cancelled; the 80 ms delay lets the last filled dot be drawn
	 * before the confirm screen opens.
	 */
	public final void scheduleCheck() {
		new Handler().postDelayed(checkPasscodeTask, 80);
	}

	/**
	 * A count of n fills the first n dots. Counts only move one step at a time or reset to zero,
	 * so whenever the count is 1 to 3, dots 5 and 6 were already opened by an earlier redraw.
	 */
	public final void updateDots(Integer count) {
		if (count.intValue() == 1) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.openpass);
			imgPass3.setImageResource(R.drawable.openpass);
			imgPass4.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			// INVISIBLE hides Next but keeps its space in the layout, unlike GONE.
			nextBtn.setVisibility(View.INVISIBLE);
		} else if (count.intValue() == 2) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.feelpass);
			imgPass3.setImageResource(R.drawable.openpass);
			imgPass4.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			// For a 4-digit passcode Next appears from the second digit; for other lengths it
			// appears from the fourth.
			if (passcodeLength == 4) {
				nextBtn.setVisibility(View.VISIBLE);
			} else {
				nextBtn.setVisibility(View.INVISIBLE);
			}
		} else if (count.intValue() == 3) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.feelpass);
			imgPass3.setImageResource(R.drawable.feelpass);
			imgPass4.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			if (passcodeLength == 4) {
				nextBtn.setVisibility(View.VISIBLE);
			} else {
				nextBtn.setVisibility(View.INVISIBLE);
			}
		} else if (count.intValue() == 4) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.feelpass);
			imgPass3.setImageResource(R.drawable.feelpass);
			imgPass4.setImageResource(R.drawable.feelpass);
			imgPass5.setImageResource(R.drawable.openpass);
			imgPass6.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
		} else if (count.intValue() == 5) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.feelpass);
			imgPass3.setImageResource(R.drawable.feelpass);
			imgPass4.setImageResource(R.drawable.feelpass);
			imgPass5.setImageResource(R.drawable.feelpass);
			imgPass6.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
		} else if (count.intValue() == 6) {
			imgPass1.setImageResource(R.drawable.feelpass);
			imgPass2.setImageResource(R.drawable.feelpass);
			imgPass3.setImageResource(R.drawable.feelpass);
			imgPass4.setImageResource(R.drawable.feelpass);
			imgPass5.setImageResource(R.drawable.feelpass);
			imgPass6.setImageResource(R.drawable.feelpass);
			backText.setVisibility(View.VISIBLE);
			cancelBtn.setVisibility(View.GONE);
			nextBtn.setVisibility(View.VISIBLE);
		} else {
			imgPass1.setImageResource(R.drawable.openpass);
			imgPass2.setImageResource(R.drawable.openpass);
			imgPass3.setImageResource(R.drawable.openpass);
			imgPass4.setImageResource(R.drawable.openpass);
			imgPass5.setImageResource(R.drawable.openpass);
			imgPass6.setImageResource(R.drawable.openpass);
			backText.setVisibility(View.GONE);
			cancelBtn.setVisibility(View.VISIBLE);
			nextBtn.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	/**
	 * Returning false means no options menu is shown.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public final void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
}
