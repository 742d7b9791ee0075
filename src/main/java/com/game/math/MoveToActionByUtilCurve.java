/*
 * A libGDX TemporalAction that, in begin(), records the target's current centre as the first
 * Bezier point, then on each update places the actor so its centre sits on the curve at the eased
 * percent. The given Gpoints are copied into Vector2 at construction, and slot 0 stays a zero
 * placeholder until begin() runs.
 */
package com.game.math;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.tordarel.utils.Gpoint;

/**
 * Moves the actor's centre along a Bezier curve from where it starts through the control points
 * to the end point.
 */
public class MoveToActionByUtilCurve extends TemporalAction {

	Vector2[] points;
	Bezier<Vector2> curve;
	Vector2 out = new Vector2();

	public MoveToActionByUtilCurve(float duration, Gpoint c1, Gpoint c2, Gpoint end) {
		super(duration);
		points = new Vector2[]{new Vector2(), v(c1), v(c2), v(end)};
	}

	public MoveToActionByUtilCurve(float duration, Gpoint ctrl, Gpoint end) {
		super(duration);
		points = new Vector2[]{new Vector2(), v(ctrl), v(end)};
	}

	static Vector2 v(Gpoint p) {
		return new Vector2(p.x, p.y);
	}

	@Override
	protected void begin() {
		// Taking the start point here rather than in the constructor makes the curve begin
		// wherever the actor stands when the action first acts.
		points[0].set(target.getX() + target.getWidth() / 2, target.getY() + target.getHeight() / 2);
		curve = new Bezier<Vector2>(points);
	}

	@Override
	protected void update(float percent) {
		curve.valueAt(out, percent);
		// Subtracting half the size turns the curve's centre point into the bottom-left corner
		// that setPosition expects.
		target.setPosition(out.x - target.getWidth() / 2, out.y - target.getHeight() / 2);
	}
}
