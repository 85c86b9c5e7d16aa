/*
 * Shows the start button that opens the notification listener settings and, on every resume, a
 * one-step showcase over it. Resuming also saves the showcase-shown flag as true, which lets the
 * apps and contacts pages start their own tours.
 */
package com.message.tracker.tutorial;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.e.a.a.c_2;
import com.message.tracker.R;
import com.message.tracker.helpers.AppHelper;

public class HomeFragment extends Fragment {

	/**
	 * 1 while the showcase is up; advanceShowcase acts only then and resets the step to 0.
	 */
	private int showcaseStep = 0;
	private c_2 showcase;
	private Activity activity;

	private Button startButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.home_fragment, container, false);
		activity = getActivity();

		startButton = (Button) rootView.findViewById(R.id.button1);
		startButton.setOnClickListener(new NotificationAccessListener(this));

		return rootView;
	}

	/**
	 * Shows the showcase over the given view and sets the step to 1.
	 */
	private void showShowcase(View v) {
		final com.e.a.a.c.b target = new com.e.a.a.c.b(v);

		showcase = c_2.a(target, activity);
		showcase.setButtonText(getString(R.string.Next));
		showcase.a(getString(R.string.txtShowcaseStart), getString(R.string.txtShowcaseStartrContent));
		showcase.setOnTouchListener(touchListener);
		showcase.a();
		showcase.a(clickListener);
		// The step is set rather than incremented, so repeated resumes always leave it at 1.
		showcaseStep = 1;
	}
	View.OnTouchListener touchListener = new HomeTouchListener(this);

	protected void advanceShowcase() {
		switch (showcaseStep) {

		case 1:
			showcase.c();
			showcaseStep=0;
			break;

		default:
			break;
		}
	}
	View.OnClickListener clickListener = new HomeClickListener(this);
	

	@Override
	public void onResume() {
		super.onResume();
		showShowcase(startButton);
		AppHelper.saveShowcaseShown(getActivity(), true);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Guards against a pause before showShowcase has ever run.
		if (showcase != null) {
			showcase.c();
		}
	}
}
