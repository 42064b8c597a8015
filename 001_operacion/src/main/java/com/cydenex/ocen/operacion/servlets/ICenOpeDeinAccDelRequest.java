package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccDelRequest</u> structure
 */
public interface  ICenOpeDeinAccDelRequest extends Request, IValidable {

	/**
	 * Returns the contents of the <b>principal</b> (&lprincipal&gt) structure.
	 * @throws InvalidRequest when bean has no data for that element
	*/
	public abstract Principal getPrincipal() throws InvalidRequest;

	/**
	 * Root of the delete request, whose only child, principal, is at fixed position 0.
	 */
	static class __CenOpeDeinAccDel__ extends ExchangeStructure
	{

		public __CenOpeDeinAccDel__()
		{
			super("CenOpeDeinAccDel",false, false);

			ExchangeStructure[] complexDefinitions =
				{				  
					new Principal()
				};
			this.complexDefinitions=complexDefinitions;
		}
		
		public Principal getPrincipal() throws InvalidRequest
		{
			return (Principal)readFinalStructureForRead(0).readInstance(0);
		}
		
	}
	
	/**
	 * Holds id_accion and optimist_lock, which the getters read at positions 0 and 1 of the
	 * directly assigned array.
	 */
	static class Principal extends ExchangeStructure
	{

		public Principal()
		{
			super("principal", false, false);

			ExchangeVariable[] simpleDefinitions =
				{
					 new ExchangeVariable_Long("id_accion", "", true)
					,new ExchangeVariable_Long("optimist_lock", "", true)
				};
			this.simpleDefinitions=simpleDefinitions;	
		}
	
		/**
		 * Returns the contents of the <b>id_accion</b> (&lid_accion&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public long getIdAccion() throws InvalidRequest
		{
			// Unboxing throws a NullPointerException if no Long value is returned.
			return ((Long)readFieldValue(simpleDefinitions[0],true)).longValue();
		}	

		public long getOptimistLock() throws InvalidRequest
		{
			return ((Long)readFieldValue(simpleDefinitions[1],true)).longValue();
		}	

	}

}
