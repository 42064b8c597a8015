/*
 * Builds the result of cen_ope_in_in_rel_inge: a root structure whose only content is a double
 * field named energia_indisponible. The constructor appends that field and records its start
 * index. setEnergiaIndisponible then writes the boxed value at that index and updates the simple
 * structure, so the field is refreshed after each write.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInRelIngeResult extends isf.servlets.Result, isf.servlets.IValidable 
{

	public void setEnergiaIndisponible (double energia_indisponible) throws isf.servlets.InvalidResult;

	static class 
	__CenOpeInInRelInge__ 
		extends isf.servlets.ExchangeStructure 
	{
		/**
		 * Start index of energia_indisponible among the simple definitions, used with offset 0.
		 */
		private int nInitialSimpleDefinition;

 		protected __CenOpeInInRelInge__(String strName, boolean bRepeatable, boolean bMandatory)
 		{
			super(strName, bMandatory, bRepeatable);
			
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Double("energia_indisponible", "", true)
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
 		public __CenOpeInInRelInge__()
 		{
			this("cen_ope_in_in_rel_inge", false, false);
			
	 		writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}		
	
		public void setEnergiaIndisponible (double energia_indisponible) throws isf.servlets.InvalidResult
		{
			// Boxes the double because the write takes an object value.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Double(energia_indisponible));
			// Runs after the write so that the structure is updated with the value just stored.
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		
	}
	

}
