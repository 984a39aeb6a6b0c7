/*
 * Two lifecycle hooks; each implementing presenter decides what start and stop do.
 */
package com.zalterix.cloud.presenter;

public interface Presenter {
	
	void start();
	
	void stop();
}
