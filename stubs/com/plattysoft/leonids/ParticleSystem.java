// Stand-in for the Leonids particle renderer: keeps the values it is given, draws nothing.
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /** Would burst numParticles from the emitter's centre; the stand-in shows nothing. */
    public void oneShot(View emitter, int numParticles, Interpolator interpolator) {
    }
}
