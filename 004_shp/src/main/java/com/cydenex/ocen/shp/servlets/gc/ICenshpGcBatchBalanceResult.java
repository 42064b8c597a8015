/*
 * Defines the result contract for the balance batch, with three outputs written into a structure
 * through setters: sesion, estado and des_estado. The structure registers the three fields in that
 * order and keeps the base offset. Each setter writes its value at the base plus its position (0,
 * 1, 2) and then calls updateSimpleStructure on the same field. estado is a Long field and the
 * other two are strings. As on the request side, the structure also carries a replaceable Session.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenshpGcBatchBalanceResult extends Result,IValidable {
	public void setSesion(String mySesion)throws InvalidResult;
	public void setEstado(Long myEstado)throws InvalidResult;
	public void setDesEstado(String myDesEstado)throws InvalidResult;

	class __CenshpGcBatchBalance__ extends ExchangeStructure3{
		private int nInitialSimpleDefinition;

		protected __CenshpGcBatchBalance__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bRepeatable,bMandatory);
			ExchangeVariable[] simpleDefinitions={
				new ExchangeVariable_String("sesion", ""),
				new ExchangeVariable_Long("estado", ""),
				new ExchangeVariable_String("des_estado", "")
			};
			// Positions are sesion +0, estado +1 and des_estado +2, and the setters below hardcode
			// these.
			nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		}

		/**
		 * The field is held per instance, so writeSession replaces it for that instance only.
		 */
		Session SESSION = new Session(){
			protected Session initialValue(){
				return new Session();
			}
		};
		void writeSession(Session session){
			SESSION = session;
		}
		Session readSession(){
			return SESSION;
		}
		public __CenshpGcBatchBalance__(){
			this("CenshpGcBatchBalance",false,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		public void setSesion(String mySesion)throws InvalidResult{   
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],mySesion);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}

		public void setEstado(Long myEstado)throws InvalidResult{   
		// The Long goes in as an object, so a null estado reaches writeFieldValueObj unchanged,
		// and that method decides how it is handled.
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myEstado);
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}

		public void setDesEstado(String myDesEstado)throws InvalidResult{   
		writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myDesEstado);
		// Each setter pairs a write with an update on the same entry. Changing one index without
		// the other would update a different field from the one written.
		updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
		}
	}
}
