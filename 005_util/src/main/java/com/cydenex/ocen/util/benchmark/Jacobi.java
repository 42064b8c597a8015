package com.cydenex.ocen.util.benchmark;

public class Jacobi
{
	/*
	 * The number of floating-point operations for n Jacobi SOR iterations.
	 */
	public static final double numFlops(int paramM, int paramN, int numIterations)
	{
		double mD = paramM;
		double nD = paramN;
		double numIterD = numIterations;
		// Six operations per interior point: four adds, two multiplies. With m = n = 100 and 10
		// iterations: 99 * 99 * 10 * 6 = 588060.
		return ((mD - 1) * (nD - 1) * numIterD * 6.0);
	}

	/*
	 * Performs numIterations iterations of successive over-relaxation on grid G[][].
	 * A call with numIterations = 2 will do two Jacobi SOR iterations.
	 */
	public static final void sor(double omega, double[][] paramG, int numIterations)
	{
		int m = paramG.length;
		// Needs at least one row and treats the grid as rectangular, using the first row's length.
		int n = paramG[0].length;
		double omegaOverFour = omega * 0.25;
		double oneMinusOmega = 1.0 - omega;

		// update interior points
		int mM1 = m - 1;
		int nM1 = n - 1;
		for (int p = 0; p < numIterations; p++)
		{
			for (int i = 1; i < mM1; i++)
			{
				double[] gi = paramG[i];
				double[] gim1 = paramG[i - 1];
				double[] gip1 = paramG[i + 1];
				for (int j = 1; j < nM1; j++)
				{
					// Updated in place, so rows above and cells to the left already hold this
					// sweep's values. Border rows and columns never change.
					gi[j] = (omegaOverFour * (gim1[j] + gip1[j] + gi[j - 1] + gi[j + 1])) + (oneMinusOmega * gi[j]);
				}
			}
		}

	}
}
