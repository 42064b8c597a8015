package com.cydenex.ocen.util.evaluator.type;

/**
 * Complex number re + im*i, as far as Logarithm needs it.
 */
public class Complex {

	private final double re;
	private final double im;

	public Complex(double re) {
		this(re, 0);
	}

	public Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	public double re() {
		return re;
	}

	/**
	 * Principal natural logarithm: ln|z| + i*arg(z).
	 */
	public Complex log() {
		return new Complex(Math.log(Math.hypot(re, im)), Math.atan2(im, re));
	}

	public Complex div(Complex b) {
		double den = b.re * b.re + b.im * b.im;
		return new Complex((re * b.re + im * b.im) / den, (im * b.re - re * b.im) / den);
	}
}
