/*
 * Defines the read side of a request carrying two long fields, nodo and num_solicitud, in a single
 * root structure. The constructor registers both in order and keeps the base index, so getNodo
 * reads base plus 0 and getNumSolicitud reads base plus 1. Each exists method returns false only
 * when its getter throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeGetSolicitudesServiceRequest extends isf.servlets.Request, isf.servlets.IValidable
{
	public long getNodo() throws isf.servlets.InvalidRequest;
	public boolean existsNodo();
	public long getNumSolicitud() throws isf.servlets.InvalidRequest;
	public boolean existsNumSolicitud();
	public static class __CenOpeGetSolicitudesService__ extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialSimpleDefinition;
		/**
		 * Per instance, so writeSession changes the session for this instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpeGetSolicitudesService__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// Array order fixes the getter offsets: nodo is 0 and num_solicitud is 1.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("nodo",""),new isf.servlets.ExchangeVariable_Long("num_solicitud","",true)};
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}
		public __CenOpeGetSolicitudesService__()
		{
			this("CenOpeGetSolicitudesService",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		void writeSession(isf.servlets.Session session)
		{
			SESSION = session;
		}
		isf.servlets.Session readSession()
		{
			return SESSION;
		}
		public long getNodo() throws isf.servlets.InvalidRequest
		{
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],true)).longValue();
		}
		public boolean existsNodo()
		{
			try 
			{
				this.getNodo();
				return true;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
		public long getNumSolicitud() throws isf.servlets.InvalidRequest
		{
			// Casts the stored value to Long and unboxes it.
			return ((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1],true)).longValue();
		}
		/**
		 * Returns true for any value that reads without InvalidRequest, zero included.
		 */
		public boolean existsNumSolicitud()
		{
			try 
			{
				this.getNumSolicitud();
				return true;
			}
			catch(isf.servlets.InvalidRequest ex)
			{
				return false;
			}
		}
	}
}
