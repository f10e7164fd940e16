package com.cybetra.activity;

import android.widget.SeekBar;

/**
 * Stores the alert volume percent (volume_percent_new) and shows it as the bar moves.
 */
class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final CommonPreferenceFragment fragment;

	VolumeSeekBarListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		fragment.volumePercentView.setText(progress + "%");
		fragment.editor.putInt("volume_percent_new", progress);
		fragment.editor.commit();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
