/*
 * Reads a delete request that carries one long variable, idInciIncidencia. The constructor appends
 * it and keeps the start index, and getIdInciIncidencia reads that index and unboxes the Long.
 * existsIdInciIncidencia reports whether that read succeeds, returning false instead of
 * propagating InvalidRequest. The session field is only stored and returned by writeSession and
 * readSession; no reader here uses it.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInciIncidenciasDeleteRequest extends Request,IValidable{
	
	//Metodo publico e imprescindible de lectura de variables.
	
	public long getIdInciIncidencia() throws InvalidRequest;
	public boolean existsIdInciIncidencia();
	
	public class __CenOpeInciIncidenciasDelete__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		Session SESSION = new Session()
				{
					protected Session initialValue()
					{
						return new Session();
					}
				};
		
		protected __CenOpeInciIncidenciasDelete__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
					
					new ExchangeVariable_Long("idInciIncidencia",""),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeInciIncidenciasDelete__(){
			this("CenOpeInciIncidenciasDelete",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session s) {
			SESSION = s;
		}
		
		Session readSession() {
			return SESSION;
		}


		public long getIdInciIncidencia() throws InvalidRequest{
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}

		/**
		 * Only success is checked, not the value: an id of 0 still yields true, while any
		 * InvalidRequest from the read yields false.
		 */
		public boolean existsIdInciIncidencia(){
			try{
				getIdInciIncidencia();
				return true;
			}catch(InvalidRequest ir){
				return false;
			}
		}

	}
}
