/*
 * Decides whether a fling from GestureDetector counts as a horizontal swipe and, if it does, sends
 * it to onSwipeRight or onSwipeLeft by the sign of the horizontal travel. onFling measures
 * horizontal and vertical travel between the two events and passes them, with velocityX, to
 * isSwipe. isSwipe needs isOffPath to fail and both isAcceptableVelocity and isAcceptableDistance
 * to pass. Every method first builds a JoinPoint from a shared static part and reports it to
 * MeldelioAspect before its own logic runs. The static parts are set once by the static
 * initializer, so they exist before any instance method can use them.
 */
package com.nortetec.android.cabela.helpers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meldelio.aspects.MeldelioAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Turns a fling into a left or right swipe. onSwipeRight and onSwipeLeft do nothing here beyond
 * reporting to MeldelioAspect.
 */
public class SwipeTouchListener extends GestureDetector.SimpleOnGestureListener {

	/**
	 * Minimum absolute horizontal travel, in the units MotionEvent.getX returns; the check is
	 * strict, so a travel of exactly 75 fails.
	 */
	private static final int SWIPE_THRESHOLD = 75;
	/**
	 * Minimum absolute horizontal velocity as GestureDetector reports it; compared strictly, so 75
	 * itself is rejected.
	 */
	private static final int SWIPE_VELOCITY_THRESHOLD = 75;
	/**
	 * Largest vertical drift allowed: a vertical travel of 100 still passes, while 101 makes the
	 * gesture off path.
	 */
	private static final int SWIPE_MAX_OFF_PATH = 100;
	
	/**
	 * One static signature description per reported method, filled once by initJoinPoints and
	 * reused on every call, so each call only builds its per-call JoinPoint.
	 */
	private static JoinPoint.StaticPart onFlingJp = null;
	private static JoinPoint.StaticPart onSwipeRightJp = null;
	private static JoinPoint.StaticPart onSwipeLeftJp = null;
	private static JoinPoint.StaticPart applyAppropriateHorizontalDirectionJp = null;
	private static JoinPoint.StaticPart isSwipeJp = null;
	private static JoinPoint.StaticPart isOffPathJp = null;
	private static JoinPoint.StaticPart isAcceptableVelocityJp = null;
	private static JoinPoint.StaticPart isAcceptableDistanceJp = null;
	
	static {
		initJoinPoints();
	}
	
	/**
	 * Each static part records the method's name, declaring class, parameter types and names, and
	 * return type; the aspect sees whatever is written here, even if it differs from the real
	 * method.
	 */
	private static void initJoinPoints() {
		Factory factory = new Factory("SwipeTouchListener.java", SwipeTouchListener.class);
		onFlingJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onFling", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "android.view.MotionEvent:android.view.MotionEvent:float:float", "firstEvent:secondEvent:velocityX:velocityY", "", "boolean"), 15);
		onSwipeRightJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSwipeRight", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "", "", "", "void"), 29);
		onSwipeLeftJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSwipeLeft", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "", "", "", "void"), 32);
		applyAppropriateHorizontalDirectionJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "applyAppropriateHorizontalDirection", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "float", "distance", "", "void"), 35);
		isSwipeJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isSwipe", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "float:float:float", "intendedDistance:accidentalDistance:velocity", "", "boolean"), 43);
		isOffPathJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isOffPath", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "float", "distance", "", "boolean"), 47);
		isAcceptableVelocityJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isAcceptableVelocity", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "float", "velocity", "", "boolean"), 51);
		isAcceptableDistanceJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "isAcceptableDistance", "com.nortetec.android.cabela.helpers.SwipeTouchListener", "float", "distance", "", "boolean"), 55);
	}
	
	@Override
	public boolean onFling(MotionEvent firstEvent, MotionEvent secondEvent, float velocityX, float velocityY) {
		// Both velocities are boxed and passed with the two events, so the aspect receives the
		// full argument list.
		JoinPoint joinPoint = Factory.makeJP(onFlingJp, this, this, new Object[]{firstEvent, secondEvent, Conversions.floatObject(velocityX), Conversions.floatObject(velocityY)});
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onFlingJp, joinPoint);
		boolean isSwipe = false;
		// GestureDetector passes a null first event when it missed the down event; that is no swipe.
		if (firstEvent == null) {
			return isSwipe;
		}
		
		// Positive means the finger moved right; for example, going from x=100 to x=220 gives 120.
		float horizontalDistance = secondEvent.getX() - firstEvent.getX();
		float verticalDistance = secondEvent.getY() - firstEvent.getY();
		// Only velocityX is tested, and velocityY is ignored. Example: from (100,200) to (220,260)
		// at velocityX 500 gives a vertical drift of 60 (within 100), a speed of 500 (above 75)
		// and a travel of 120 (above 75), so this is a right swipe.
		if (isSwipe(horizontalDistance, verticalDistance, velocityX)) {
			applyAppropriateHorizontalDirection(horizontalDistance);
			// Returning true tells GestureDetector the fling was consumed; false lets it fall
			// through to other handling.
			isSwipe = true;
		}
		
		return isSwipe;
	}
	
	public void onSwipeRight() {
		JoinPoint joinPoint = Factory.makeJP(onSwipeRightJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onSwipeRightJp, joinPoint);
	}
	
	public void onSwipeLeft() {
		JoinPoint joinPoint = Factory.makeJP(onSwipeLeftJp, this, this);
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(onSwipeLeftJp, joinPoint);
	}
	
	protected void applyAppropriateHorizontalDirection(float distance) {
		JoinPoint joinPoint = Factory.makeJP(applyAppropriateHorizontalDirectionJp, this, this, Conversions.floatObject(distance));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(applyAppropriateHorizontalDirectionJp, joinPoint);
		// A travel of 0 would go to onSwipeLeft, but when reached from onFling the travel is
		// always more than 75 in magnitude.
		if (distance > 0) {
			onSwipeRight();
		}
		else {
			onSwipeLeft();
		}
	}
	
	protected boolean isSwipe(float intendedDistance, float accidentalDistance, float velocity) {
		JoinPoint joinPoint = Factory.makeJP(isSwipeJp, this, this, new Object[]{Conversions.floatObject(intendedDistance), Conversions.floatObject(accidentalDistance), Conversions.floatObject(velocity)});
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(isSwipeJp, joinPoint);
		// The checks short-circuit in this order, so a gesture that drifts off path never reaches
		// the velocity or distance checks, and those methods send no aspect reports.
		return (!isOffPath(accidentalDistance) && isAcceptableVelocity(velocity) && isAcceptableDistance(intendedDistance));
	}
	
	protected boolean isOffPath(float distance) {
		JoinPoint joinPoint = Factory.makeJP(isOffPathJp, this, this, Conversions.floatObject(distance));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(isOffPathJp, joinPoint);
		return Math.abs(distance) > SWIPE_MAX_OFF_PATH;
	}
	
	protected boolean isAcceptableVelocity(float velocity) {
		JoinPoint joinPoint = Factory.makeJP(isAcceptableVelocityJp, this, this, Conversions.floatObject(velocity));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(isAcceptableVelocityJp, joinPoint);
		// The absolute value lets leftward flings, whose velocityX is negative, pass the same way
		// rightward ones do.
		return Math.abs(velocity) > SWIPE_VELOCITY_THRESHOLD;
	}
	
	protected boolean isAcceptableDistance(float distance) {
		JoinPoint joinPoint = Factory.makeJP(isAcceptableDistanceJp, this, this, Conversions.floatObject(distance));
		MeldelioAspect.aspectOf().ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(isAcceptableDistanceJp, joinPoint);
		// With the absolute value, a leftward travel of -120 passes just as +120 does.
		return Math.abs(distance) > SWIPE_THRESHOLD;
	}
}
