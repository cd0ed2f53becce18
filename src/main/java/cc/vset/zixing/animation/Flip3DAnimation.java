package cc.vset.zixing.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D翻转动画
 */
public class Flip3DAnimation extends Animation {
	/**
	 * Start and end angle of the rotation about the Y axis; the frame angle is interpolated
	 * between them.
	 */
	private float fromDegrees;
	private float toDegrees;
	private float centerX;
	private float centerY;
	/**
	 * Camera Z offset at the start (reverse false) or at the end (reverse true); it shrinks to or
	 * grows from zero.
	 */
	private float depthZ;
	private boolean reverse;
	private Camera camera;

	public Flip3DAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depthZ = depthZ;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The camera is made here, so applyTransformation must not run before initialize.
		this.camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float fromDegrees = this.fromDegrees;
		// Linear interpolation: from 0, to 90 and time 0.5 give 45 degrees.
		float degrees = fromDegrees + ((toDegrees - fromDegrees)* interpolatedTime);
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;
		// save/restore keeps this frame's translate and rotate from adding up across frames.
		camera.save();
		
		if (this.reverse) {
			camera.translate(0,0, depthZ * interpolatedTime);
		} else {
			camera.translate(0, 0, depthZ * (1.0f-interpolatedTime));
		}
		
		camera.rotateY(degrees);
		final Matrix matrix = t.getMatrix();
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting to the origin before and back after makes the rotation turn about centerX,
		// centerY rather than the top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
