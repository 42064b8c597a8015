/*
 * Reads a request made of one list of repeatable two-field registers. Each constructor assigns its
 * definition array straight to the inherited complexDefinitions or fields member, so no base index
 * is kept and the getters use the absolute positions 0 and 1. No arranger is installed, and the
 * flags go straight to the superclass.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpeDeinInsertTarjPrecRequest extends Request, IValidable {
	public TarjPrecInsertList getTarjPrecInsertList() throws InvalidRequest;

	static class __CenOpeDeinInsertTarjPrec__ extends ExchangeStructure {
		public __CenOpeDeinInsertTarjPrec__() {
			super("CenOpeDeinInsertTarjPrec", false, false);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new TarjPrecInsertList() };

			// Replaces the whole inherited array rather than appending to it, which is why
			// readFinalStructureForRead(0) finds the list at index 0.
			this.complexDefinitions = complexDefinitions;
		}

		public TarjPrecInsertList getTarjPrecInsertList() throws InvalidRequest {
			return (TarjPrecInsertList) readFinalStructureForRead(0).readInstance(0);
		}
	}

	static class TarjPrecInsertList extends ExchangeStructure {
		public TarjPrecInsertList() {
			super("TarjPrecInsertList", false, false);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { new TarjPrecInsertReg() };

			this.complexDefinitions = complexDefinitions;
		}

		public int getTarjPrecInsertRegCount() throws InvalidRequest {
			return readFinalStructureForRead(0).readInstanceCount();
		}

		public TarjPrecInsertReg getTarjPrecInsertReg(int n) throws InvalidRequest {
			return (TarjPrecInsertReg) readFinalStructureForRead(0).readInstance(n);
		}

		public static class TarjPrecInsertReg extends ExchangeStructure {
			public TarjPrecInsertReg() {
				// Both flags are true, so argument order does not affect their values.
				super("TarjPrecInsertReg", true, true);
				ExchangeVariable[] fields = new ExchangeVariable[] {
						new ExchangeVariable_String("des_etiqueta", "", true),
						new ExchangeVariable_Long("id_dein_descargo", "", true)
				};

				// After this assignment des_etiqueta is fields[0] and id_dein_descargo is
				// fields[1]; reordering the array changes what each getter returns.
				this.fields = fields;
			}

			public String getDesEtiqueta() throws InvalidRequest {
				return (String) readFieldValue(fields[0], false);
			}

			public long getIdDeinDescargo() throws InvalidRequest {
				return (Long) readFieldValue(fields[1], true);
			}
		}
	}
}
