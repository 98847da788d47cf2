package com.renvenia.jcontroller;

/**
 * Thrown by JController for a controller type it does not support.
 */
public class InvalidControllerType extends Exception {

	/**
	 * A checked exception, so callers must catch or declare it.
	 */
	public InvalidControllerType(String message) {
		super(message);
	}
}
