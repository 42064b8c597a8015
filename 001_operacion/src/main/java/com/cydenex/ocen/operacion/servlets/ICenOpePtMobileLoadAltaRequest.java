/*
 * Defines a request whose payload is an outer CenOpePtMobileLoadAlta structure holding one nested
 * PtMobile structure with two long fields. Each structure's protected constructor registers its
 * definitions and keeps the start index that the getters offset from. The public constructors then
 * attach a nude arranger, and each exists method reports false when its getter throws
 * InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtMobileLoadAltaRequest extends Request,IValidable
{


	class PtMobile extends ExchangeStructure3
	{
		protected PtMobile(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// getIdNodo reads offset 0 and getIndAlta reads offset 1, so reordering this array
			// swaps what they return.
			ExchangeVariable[] fields={
				new ExchangeVariable_Long("id_nodo","",true),
				new ExchangeVariable_Long("ind_alta","")
			};nInitialField=appendFields(fields);
		}
		public PtMobile()
		{this("PtMobile",false,false);
			// Only the no-argument constructor writes an arranger, so callers of the protected
			// constructor get none.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		private int nInitialField;

		public long getIdNodo() throws InvalidRequest
		{return (Long)readFieldValue(fields[nInitialField+0],true);}
		public boolean existsIdNodo()
		{try
			{getIdNodo();return true;}
			catch(InvalidRequest ex){return false;}
		}
		public long getIndAlta()throws InvalidRequest
		{return (Long)readFieldValue(fields[nInitialField+1],true);}
		public boolean existsIndAlta()
		{try
			{getIndAlta();return true;}
			catch(InvalidRequest ex){return false;}
		}
    }

	class __CenOpePtMobileLoadAlta__ extends ExchangeStructure3{
		protected __CenOpePtMobileLoadAlta__(String strName,boolean bRepeatable,boolean bMandatory)
		{super(strName,bRepeatable,bMandatory);
			ExchangeStructure[] complexDefinitions=
				{new PtMobile()
				};
			// The nested PtMobile becomes the complex definition at this start index, which
			// getPtMobile reads at offset 0.
			nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpePtMobileLoadAlta__()
		{this("CenOpePtMobileLoadAlta",false,false);
		writeArranger(new StructureArrangerNudeImpl2(this));
		}
		private int nInitialComplexDefinition;
		/**
		 * Held per instance, so writeSession replaces the session seen by this instance only.
		 */
		Session SESSION=new Session(){
			protected Session initialValue()
			{return new Session();}
		};
		void writeSession(Session session)
		{SESSION=session;}
		Session readSession()
		{return SESSION;}
		public PtMobile getPtMobile()throws InvalidRequest
		{return (PtMobile)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);}
		public boolean existsPtMobile()
		{try
			{return getPtMobile()!=null;}
			catch(InvalidRequest ex){return false;}
		}
	}

	PtMobile getPtMobile() throws InvalidRequest;
	boolean existsPtMobile();
}
