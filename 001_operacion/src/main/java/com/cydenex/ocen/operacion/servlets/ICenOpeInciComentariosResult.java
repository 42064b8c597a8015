/*
 * Writes the result of storing a comment, a structure with one long variable, idInciComentario.
 * The constructor appends that variable and keeps the returned start index. setIdInciComentario
 * writes the boxed id at that index and then calls updateSimpleStructure for the same definition,
 * so the value is in place before the update.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeInciComentariosResult extends Result,IValidable
{

	//Metodos de escritura de variables
	public void setIdInciComentario(long myidInciComentario) throws InvalidResult;
	 
	 
	 
	public class __CenOpeInciComentarios__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		/**
		 * Holds the session that readSession returns until writeSession replaces it; the anonymous
		 * subclass only adds initialValue, which returns a fresh Session.
		 */
		Session SESSION = new Session()
				{
					protected Session initialValue()
					{
						return new Session();
					}
				};
		
		protected __CenOpeInciComentarios__(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
					new ExchangeVariable_Long("idInciComentario",""),
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public __CenOpeInciComentarios__(){
			this("CenOpeInciComentarios",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		void writeSession(Session s) {
			SESSION = s;
		}
		
		Session readSession() {
			return SESSION;
		}
		
				
		public void setIdInciComentario(long myIdInciComentario) throws InvalidResult{
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdInciComentario));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		
	}

}
