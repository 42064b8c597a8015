package com.cydenex.ocen.operacion.helper;

/**
 * Numeric helpers of the efficiency calculation (CEI).
 */
public class CenOpeCeiMathHelper {

	/**
	 * Least-squares polynomial fit of the points (x[i], y[i]). The grade asked for is lowered to
	 * one less than the number of distinct x values when there are not enough points for it, so
	 * that with as many grades as points the polynomial goes through every point (the nearest
	 * lines of an exact match come twice: the fit is then the constant value of that line).
	 */
	public static class MinimosCuadrados {

		private double[] x = null;
		private double[] y = null;
		private int grado = 0;

		public MinimosCuadrados(double[] x, double[] y, int grado) {
			this.x = x;
			this.y = y;
			int distintos = 0;
			for (int i = 0; i < x.length; i++) {
				int j = 0;
				while (j < i && x[j] != x[i])
					j++;
				if (j == i)
					distintos++;
			}
			this.grado = Math.max(0, Math.min(grado, distintos - 1));
		}

		/**
		 * Solves the normal equations of the fit.
		 *
		 * @return the coefficients in ascending power: a[i] multiplies x^i.
		 */
		public double[] calculaPolinomio() {
			int n = grado + 1;
			double[][] m = new double[n][n + 1];
			for (int k = 0; k < x.length; k++) {
				for (int i = 0; i < n; i++) {
					for (int j = 0; j < n; j++)
						m[i][j] += Math.pow(x[k], i + j);
					m[i][n] += y[k] * Math.pow(x[k], i);
				}
			}
			// Gauss elimination with partial pivoting
			for (int c = 0; c < n; c++) {
				int p = c;
				for (int r = c + 1; r < n; r++)
					if (Math.abs(m[r][c]) > Math.abs(m[p][c]))
						p = r;
				double[] t = m[c];
				m[c] = m[p];
				m[p] = t;
				for (int r = c + 1; r < n; r++) {
					double f = m[r][c] / m[c][c];
					for (int j = c; j <= n; j++)
						m[r][j] -= f * m[c][j];
				}
			}
			double[] a = new double[n];
			for (int i = n - 1; i >= 0; i--) {
				double s = m[i][n];
				for (int j = i + 1; j < n; j++)
					s -= m[i][j] * a[j];
				a[i] = s / m[i][i];
			}
			return a;
		}
	}
}
