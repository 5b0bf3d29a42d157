/*
 * Starts the ad code when the game activity is created. AdsHelper.init receives the activity only
 * after super.onCreate has run.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.helper.AdsHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the ads helper.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsHelper.init(this);
    }
}
