/*
 * Fills its region as a pie slice: setPercentage builds a triangle fan from the centre through the
 * rectangle's rim up to the end angle, and draw renders it with a separate PolygonSpriteBatch.
 * Vertices are in region pixel space, with the centre first, then the top midpoint, any corners
 * passed, and the end point. draw pauses the stage batch, copies its matrices and colour, draws
 * the polygon at the actor's transform and restarts the stage batch. polygon is the shared state:
 * null draws nothing.
 */
package com.valtavik.object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.ShortArray;

/**
 * Draws its region as a pie of setPercentage (0 to 100), clockwise from twelve o'clock, with
 * the given polygon batch. At 0 nothing is drawn.
 */
public class ProgressCircle extends Image {
	private TextureRegion region;
	private PolygonSpriteBatch polyBatch;
	/**
	 * Rebuilt on every setPercentage; null means nothing is drawn.
	 */
	private PolygonRegion polygon;

	public ProgressCircle(TextureRegion region, PolygonSpriteBatch polyBatch) {
		super(region);
		this.region = region;
		this.polyBatch = polyBatch;
	}

	public void setPercentage(float percent) {
		// Cleared first so that percent at or below 0 leaves nothing to draw.
		polygon = null;
		if (percent <= 0) {
			return;
		}
		float w = region.getRegionWidth();
		float h = region.getRegionHeight();
		// 25 gives π/2, a quarter turn; values above 100 are clamped to a full turn.
		double end = 2 * Math.PI * Math.min(percent, 100) / 100;
		// Angle of the top-right corner, measured clockwise from up; for a square it is π/4.
		double corner = Math.atan2(w, h);
		FloatArray v = new FloatArray();
		// Vertex 0 is the centre, the hub every triangle shares.
		v.add(w / 2, h / 2);
		// Angle 0 gives the top midpoint, where the slice starts.
		addEdgePoint(v, 0, w, h);
		// the corners passed on the way, in clockwise order
		double[] corners = { corner, Math.PI - corner, Math.PI + corner, 2 * Math.PI - corner };
		for (double c : corners) {
			// Strictly less, so a corner exactly at the end angle is added only once, by the end
			// point.
			if (c < end) {
				addEdgePoint(v, c, w, h);
			}
		}
		addEdgePoint(v, end, w, h);
		ShortArray triangles = new ShortArray();
		// A fan with n vertices gives n−2 triangles; at 25% on a square the vertices are centre,
		// top, top-right corner and right midpoint, giving (0,1,2) and (0,2,3).
		for (int i = 1; i < v.size / 2 - 1; i++) {
			triangles.add((short) 0, (short) i, (short) (i + 1));
		}
		polygon = new PolygonRegion(region, v.toArray(), triangles.toArray());
	}

	/**
	 * Adds where the ray from the centre at angle a (clockwise from up) leaves the rectangle.
	 */
	private void addEdgePoint(FloatArray v, double a, float w, float h) {
		// Sine for x and cosine for y make angle 0 point up and grow clockwise toward +x.
		double dx = Math.sin(a);
		double dy = Math.cos(a);
		// The ray stops at the nearer edge; an axis component near zero never limits it. For w
		// 100, h 50 and a = π/2, t is 50, giving (100, 25).
		double t = Math.min(Math.abs(dx) < 1e-6 ? Double.MAX_VALUE : w / 2 / Math.abs(dx),
				Math.abs(dy) < 1e-6 ? Double.MAX_VALUE : h / 2 / Math.abs(dy));
		v.add((float) (w / 2 + dx * t), (float) (h / 2 + dy * t));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (polygon == null) {
			return;
		}
		// The stage batch is paused while the polygon batch draws with the same matrices.
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());
		Color color = getColor();
		polyBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		polyBatch.begin();
		polyBatch.draw(polygon, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
				getScaleY(), getRotation());
		polyBatch.end();
		// Restarted so that later actors draw on the stage batch as before.
		batch.begin();
	}
}
