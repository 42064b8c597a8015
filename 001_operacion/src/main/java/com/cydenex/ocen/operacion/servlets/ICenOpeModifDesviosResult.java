/*
 * Declares the result side of CenOpeModifDesvios. The root __CenOpeModifDesvios__ holds one
 * Global, and this Global carries only a Long named result, unlike the request's Global of the
 * same name, which holds Desvio records. A Global is filled through setResult and attached through
 * setGlobal. Both levels install a StructureArrangerNudeImpl2 arranger in their public
 * constructors after registering their definitions.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifDesviosResult extends isf.servlets.Result, isf.servlets.IValidable {
	public abstract void setGlobal(Global value) throws isf.servlets.InvalidResult;

	public static class __CenOpeModifDesvios__ extends isf.servlets.ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected __CenOpeModifDesvios__(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeStructure[] complexDefinitions = { new Global() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeModifDesvios__(/* 2NSWRI */) {
			this("CenOpeModifDesvios", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}

		public void setGlobal(Global value) throws isf.servlets.InvalidResult { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL
			// writeOnlyInstance replaces the single Global instead of appending. The
			// complexDefinitions read next is the inherited array, not the constructor's local.
			readFinalStructureForWrite(nInitialComplexDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL */).writeOnlyInstance(value);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL */]);
		}
	}

	public static class Global extends isf.servlets.ExchangeStructure3 {
		private int nInitialSimpleDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) { // bMandatory
			super(strName, bRepeatable, bMandatory);

			isf.servlets.ExchangeVariable[] simpleDefinitions = { new isf.servlets.ExchangeVariable_Long("result", "", true) // 1
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

		public Global(/* 2NSWRI */) {
			this("Global", false, false); // rootStructure
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this)); // 2NSWRI
		}

		public void setResult(long value) throws isf.servlets.InvalidResult { // T_CEN_OPE_MODIF_DESVIOS_GLOBAL_RESULT
			// The long is boxed to Long to match the ExchangeVariable_Long definition at base+0.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_RESULT */], new java.lang.Long(value));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0/* T_CEN_OPE_MODIF_DESVIOS_GLOBAL_RESULT */]);
		}
	}
}
