/*
 * Checked exception whose message is shown as a long toast when the elevator calculation fails;
 * each constructor only passes its arguments on to Exception.
 */
package ru.com.fendania.zulucalc;

/**
 * Checked exception. The elevator screen catches it around ElevatorCalc.calculate.
 */
public class CalcException extends Exception {

	public static final long serialVersionUID = -6741790089766082442L;

	public CalcException() {
		super();
	}

	public CalcException(String message, Throwable cause) {
		super(message, cause);
	}

	public CalcException(String detailMessage) {
		super(detailMessage);
	}

	public CalcException(Throwable throwable) {
		super(throwable);
	}

}
