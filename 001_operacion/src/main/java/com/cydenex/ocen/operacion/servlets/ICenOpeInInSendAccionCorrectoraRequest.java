/*
 * Reads the request for cen_ope_in_in_send_accion_correctora: a root with one send_data child,
 * which in turn holds one accion_correctora carrying a long id. Each constructor assigns its
 * definitions array directly rather than appending it. For that reason the getters address
 * children at the fixed index 0 instead of a recorded offset, and each level reads instance 0
 * only.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInInSendAccionCorrectoraRequest extends isf.servlets.Request, isf.servlets.IValidable 
{

		public SendData getSendData() throws isf.servlets.InvalidRequest;

		static class 
		__CenOpeInInSendAccionCorrectora__ 
			extends isf.servlets.ExchangeStructure 
		{
			
			public __CenOpeInInSendAccionCorrectora__()
			{
				super("cen_ope_in_in_send_accion_correctora", false, false);

				this.complexDefinitions = new isf.servlets.ExchangeStructure[]{
					new SendData ()
					};
			}
			public SendData getSendData() throws isf.servlets.InvalidRequest
			{
				// Index 0 is the only child, send_data, and instance 0 is its first occurrence.
				return (SendData) readFinalStructureForRead(0).readInstance(0);
			}
		}
		
		public static class 
		SendData
			extends isf.servlets.ExchangeStructure 
		{
			public SendData()
			{
			super("send_data", false, false);

				this.complexDefinitions = new isf.servlets.ExchangeStructure[]{
					new AccionCorrectora ()
					};
			}
			public AccionCorrectora getAccionCorrectora() throws isf.servlets.InvalidRequest
			{
				// Reads the single accion_correctora placed at index 0 by the constructor.
				return (AccionCorrectora) readFinalStructureForRead(0).readInstance(0);
			}
			
		    	public static class 
				AccionCorrectora
					extends isf.servlets.ExchangeStructure 
				{
					
        	 		public AccionCorrectora()
        	 		{
						super("accion_correctora", false, false);
						
						fields = new isf.servlets.ExchangeVariable[]{
							new isf.servlets.ExchangeVariable_Long("id","", true)
							};
        		   	}

				
        			public long getId() throws isf.servlets.InvalidRequest {
	        			// Unboxes the id, so the caller gets a primitive long and never null.
	        			return ((Long) readFieldValue(fields[0], true)).longValue();
        			}
			}
		}
}
