/*
 * Builds the result of cen_ope_in_in_modify_estado: a root with one Modified child whose value
 * field is a boolean. setModified places the given Modified as the only instance of complex
 * definition 0 and then asks the root's arranger to refresh that structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInModifyEstadoResult extends isf.servlets.Result, isf.servlets.IValidable 
{
	public void setModified(Modified modified) throws isf.servlets.InvalidResult;

	static class 
	__CenOpeInInModifyEstado__ 
		extends isf.servlets.ExchangeStructure 
	{
		
		public __CenOpeInInModifyEstado__()
		{
			super("cen_ope_in_in_modify_estado", false, false);
			
			// Assigns the definitions array directly, so Modified is always at index 0, which
			// setModified hard-codes.
			complexDefinitions = new isf.servlets.ExchangeStructure[]{
				new Modified ()
				};
		}

				
		public void setModified(Modified modified) throws isf.servlets.InvalidResult {
			complexDefinitions[0].writeOnlyInstance(modified);
			// Runs after the instance is written, so the arranger refreshes the structure with the
			// new instance in place.
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
		

	}
	
	static class 
	Modified
		extends isf.servlets.ExchangeStructure 
	{
		
		public Modified()
		{
			super("modified", false, false);
			
			fields = new isf.servlets.ExchangeVariable[]{
				new isf.servlets.ExchangeVariable_Boolean("value", "", true)
				};
		}

				
		public void setValue(boolean value) throws isf.servlets.InvalidResult {
			// Boxes the flag before writing, because writeFieldValueObj takes an object value.
			writeFieldValueObj(fields[0], new Boolean(value));
		}
		
	}
}
