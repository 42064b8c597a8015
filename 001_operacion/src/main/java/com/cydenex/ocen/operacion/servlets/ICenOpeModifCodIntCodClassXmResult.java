/*
 * Declares the result side of CenOpeModifCodIntCodClassXm, a single Long field named return, set
 * through setReturn. The nested structure registers that one definition and installs a
 * StructureArrangerNudeImpl2 arranger in its public constructor. It carries the same replaceable
 * Session holder as the matching request structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifCodIntCodClassXmResult extends isf.servlets.Result, isf.servlets.IValidable {
	public abstract void setReturn(long value) throws isf.servlets.InvalidResult;

	public static class __CenOpeModifCodIntCodClassXm__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected __CenOpeModifCodIntCodClassXm__(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeVariable[] simpleDefinitions = { new isf.servlets.ExchangeVariable_Long("return", "", true) // 1
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public __CenOpeModifCodIntCodClassXm__(/* 2NSWRI */) {
			this("CenOpeModifCodIntCodClassXm", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}


		/** SESSION */
		isf.servlets.Session SESSION = new isf.servlets.Session() {
			protected isf.servlets.Session initialValue() {
				return new isf.servlets.Session();
			}
		};

		void writeSession(isf.servlets.Session value) {
			SESSION = value;
		}

		isf.servlets.Session readSession() {
			return SESSION;
		}

		public void setReturn(long value) throws isf.servlets.InvalidResult { // T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_RETURN
			// The primitive is boxed into a Long to match the ExchangeVariable_Long definition at
			// base+0, and the definition is then refreshed with updateSimpleStructure.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_RETURN */], new java.lang.Long(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_COD_INT_COD_CLASS_XM_RETURN */]);
		}
	}
}
