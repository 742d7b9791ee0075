package com.tordarel.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A point in stage units. Placed things are centred on the point they are given. add and sub
 * return new points and leave their arguments alone.
 */
public class Gpoint {
	public float x, y;

	public static Gpoint make(float x, float y) {
		Gpoint p = new Gpoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static Gpoint add(Gpoint a, Gpoint b) {
		return make(a.x + b.x, a.y + b.y);
	}

	public static Gpoint sub(Gpoint a, Gpoint b) {
		return make(a.x - b.x, a.y - b.y);
	}

	public static float distance(Gpoint a, Gpoint b) {
		return Vector2.dst(a.x, a.y, b.x, b.y);
	}

	/** Converts p from the actor's own coordinates into its parent's. */
	public static Gpoint localToParent(Actor a, Gpoint p) {
		Vector2 v = a.localToParentCoordinates(new Vector2(p.x, p.y));
		return make(v.x, v.y);
	}

	@Override
	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
