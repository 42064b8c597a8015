/*
 * Builds the result of cen_ope_in_in_send_accion_correctora: a root with one Sent child whose
 * value field is a boolean. setSent writes the given Sent as the only instance of complex
 * definition 0 and then has the root's arranger refresh that structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInSendAccionCorrectoraResult extends isf.servlets.Result, isf.servlets.IValidable 
{
	public void setSent(Sent sent) throws isf.servlets.InvalidResult;

	static class 
	__CenOpeInInSendAccionCorrectora__ 
		extends isf.servlets.ExchangeStructure 
	{
		
		public __CenOpeInInSendAccionCorrectora__()
		{
			super("cen_ope_in_in_send_accion_correctora", false, false);
			
			// The array is assigned directly, so Sent is always at index 0, the index that setSent
			// writes to.
			complexDefinitions = new isf.servlets.ExchangeStructure[]{
				new Sent ()
				};
		}

				
		public void setSent(Sent sent) throws isf.servlets.InvalidResult {
			complexDefinitions[0].writeOnlyInstance(sent);
			// Follows writeOnlyInstance so that the arranger refreshes the structure with the new
			// instance in place.
			readArranger().updateComplexStructure(complexDefinitions[0]);
		}
		

	}
	
	static class 
	Sent
		extends isf.servlets.ExchangeStructure 
	{
		
		public Sent()
		{
			super("sent", false, false);
			
			fields = new isf.servlets.ExchangeVariable[]{
				new isf.servlets.ExchangeVariable_Boolean("value", "", true)
				};
		}

				
		public void setValue(boolean value) throws isf.servlets.InvalidResult {
			// Wraps the flag in a Boolean, as writeFieldValueObj takes an object value.
			writeFieldValueObj(fields[0], new Boolean(value));
		}
		
	}
}
