/*
 * Describes a delete result that wraps one CenSap_Configuration block carrying a single Long field
 * named result. The caller fills a CenSapConfiguration with setResult and passes it to
 * setCenSapConfiguration, which places it as the only instance of the root's nested slot. Both
 * classes extend ExchangeStructure3, use StructureArrangerNudeImpl2, and pass their flags to super
 * in their own parameter order.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapConfigurationDeleteResult extends Result, IValidable {

	void setCenSapConfiguration(CenSapConfiguration Configurations) throws InvalidResult;

	public static class __CenSapConfigurationDelete__ extends ExchangeStructure3 {

		/**
		 * Index of the single CenSapConfiguration slot among the complex definitions.
		 */
		private int nInitialComplexDefinition;

		protected __CenSapConfigurationDelete__(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
					new CenSapConfiguration() };
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

		}

		public __CenSapConfigurationDelete__() {
			this("CenSapConfigurationDelete", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setCenSapConfiguration(CenSapConfiguration CenSap_Configuration) throws InvalidResult {
			// writeOnlyInstance puts the given block in the slot. updateComplexStructure then runs
			// on the inherited complexDefinitions entry at the same offset, so the two calls must
			// keep matching indexes.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(CenSap_Configuration);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
	};
	
	public static class CenSapConfiguration extends ExchangeStructure3 {

		private int nInitialSimpleDefinition;

		protected CenSapConfiguration(String strName, boolean bRepeatable, boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);

			ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
					new ExchangeVariable_Long("result", "result", true)};

			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

		}

		public CenSapConfiguration() {
			this("CenSap_Configuration", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void setResult(final long nresult) throws InvalidResult {
			// The primitive argument is boxed before writing, so this setter never writes null.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(nresult));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	};

}
