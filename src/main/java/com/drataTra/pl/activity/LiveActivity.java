/*
 * Plays a scenic spot's video full screen, with no on-screen controls, and shows a loading dialog
 * until playback starts. startIntent puts the ScenicSpotVO in the intent under "path". initView
 * then runs initData, which takes the URL and title from it, before initVideo, which builds the
 * player from that URL. The pause, resume and destroy callbacks keep the shared player field in
 * step with the activity lifecycle.
 */
package com.drataTra.pl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cshwzh.wxqjdt.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.drataTra.pl.BaseActivity;
import com.mapapp.pl.databinding.ActivityLiveBinding;
import com.drataTra.pl.net.common.vo.ScenicSpotVO;

public class LiveActivity extends BaseActivity<ActivityLiveBinding> implements View.OnTouchListener {

    private ExoPlayer player;
    /**
     * initData overwrites this with the spot's URL before initVideo reads it, so this initial
     * value only lasts until initView runs.
     */
    private String mVideoPath = "/storage/emulated/0/duoduo/cache/333.mp4";


    private void goBack(View view) {
        onBackPressed();
    }

    private void initData() {
        // This relies on the activity being opened through startIntent; without the "path" extra
        // the cast yields null and the getUrl call throws.
        ScenicSpotVO scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("path");
        mVideoPath = scenicSpotVO.getUrl();
        viewBinding.titleText.setText(scenicSpotVO.getTitle());
    }

    private void initVideo() {
        player = new ExoPlayer.Builder(this).build();
        viewBinding.playerView.setPlayer(player);
        viewBinding.playerView.setUseController(false);

        MediaItem mediaItem = MediaItem.fromUri(mVideoPath);

        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();

        // The dialog is shown after play() is called and is hidden only by the listener below.
        showProgress("", "加载中...", true);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
                // Only a change to playing hides the dialog, and later buffering pauses do not
                // show it again.
                if (isPlaying){
                    hideProgress();
                }
            }
        });

    }

    public static void startIntent(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("path", scenicSpotVO);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        super.initView();

        viewBinding.backButton.setOnClickListener(this::goBack);

        initData();
        initVideo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.release();
        }

        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The null checks cover lifecycle calls that arrive before initView has built the player.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", mVideoPath);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed, so views still get their normal
        // handling.
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live;
    }
}
