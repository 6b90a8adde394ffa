/*
 * Reports the pointer state from three two-element arrays in Pub, with x at index 0 and y at index
 * 1; -1 in both means no event. The rectangle tests pass the stored point to
 * Tools.Math_PointInRect and do not check for -1 themselves.
 */
package com.valnorio.util;

public class Point {
	public static boolean isCurFramePointed(){
		// The non-short-circuit & evaluates both coordinates, and the result is the same as with
		// &&.
		return Pub.pointer_curpointerPressed[0] != -1 
		& Pub.pointer_curpointerPressed[1] != -1;
	}
	
	public static boolean isCurFrameReleased(){
		return Pub.pointer_curpointerReleased[0] != -1 
		& Pub.pointer_curpointerReleased[1] != -1;
	}
	
	public static boolean isCurFrameDragged(){
		return Pub.pointer_curpointer[0] != -1 
		& Pub.pointer_curpointer[1] != -1;
	}	
	
	public static boolean isCurPointedInRect(int x,int y,int width,int height){
		return Tools.Math_PointInRect(Pub.pointer_curpointerPressed[0],
										Pub.pointer_curpointerPressed[1], 
										x, 
										y, 
										width, 
										height);
	}
	
	public static boolean isCurFrameReleasedInRect(int x,int y,int width,int height){
		return Tools.Math_PointInRect(Pub.pointer_curpointerReleased[0],
										Pub.pointer_curpointerReleased[1], 
										x, 
										y, 
										width, 
										height);
	}
	
	public static boolean isCurFrameDraggedInRect(int x,int y,int width,int height){
		return Tools.Math_PointInRect(Pub.pointer_curpointer[0],
										Pub.pointer_curpointer[1], 
										x, 
										y, 
										width, 
										height);
	}
}
