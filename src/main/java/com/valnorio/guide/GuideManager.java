/*
 * Lazily creates one shared SimpleGuide on the first request.
 */
package com.valnorio.guide;

public class GuideManager {
	
	private static Guide guide;
	
	public static Guide getGuide(){
		if(guide == null){
			guide = new SimpleGuide();
		}
		
		return guide;
	}

}
