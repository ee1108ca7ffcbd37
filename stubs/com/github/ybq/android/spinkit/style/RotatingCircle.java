// Stand-in for Android-SpinKit, which no registry here serves: a plain Drawable, not its animation.

package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingCircle extends Sprite {
}
