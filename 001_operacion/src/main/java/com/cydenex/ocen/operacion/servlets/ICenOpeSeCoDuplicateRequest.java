/*
 * Builds the exchange structure tree for a root named CenOpeSeCoDuplicate, with one nodoDatos
 * child holding a string des_nombre and a long id_seco_config_sec. Each getter reads its value at
 * a fixed offset from the base index that was returned when its definitions were appended.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeCoDuplicateRequest 
	extends Request, IValidable 
{

	public NodoDatos getNodoDatos() throws InvalidRequest;
	
	public static class __CenOpeSeCoDuplicate__
		extends ExchangeStructure
	{
		/**
		 * The superclass takes the mandatory flag before the repeatable flag, so the two are
		 * swapped here. Callers of this constructor pass repeatable first.
		 */
		protected __CenOpeSeCoDuplicate__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] myChilds=new ExchangeStructure[1];
			myChilds[0]=new NodoDatos();
			nInitialComplexDefinition=appendComplexDefinitions(myChilds);
		}
		public __CenOpeSeCoDuplicate__(){
			this("CenOpeSeCoDuplicate",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public NodoDatos getNodoDatos() throws InvalidRequest{
			// This reads instance 0 because the child's public constructor passes repeatable as
			// false, so it is used as a single node and not as a list.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		private int nInitialComplexDefinition;
	}
	
	public static class NodoDatos
		extends ExchangeStructure
	{
		protected NodoDatos(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] myFields=new ExchangeVariable[2];
			myFields[0]=new ExchangeVariable_String("des_nombre","",true);
			myFields[1]=new ExchangeVariable_Long("id_seco_config_sec","",true);
			nInitialSimpleDefinition=appendSimpleDefinitions(myFields);
		}
		public NodoDatos(){
			this("nodoDatos",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public String getDesNombre() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
		}
		public long getIdSecoConfigSec() throws InvalidRequest{
			// The value is unboxed with longValue(), so if the read returned null this getter
			// would throw NullPointerException instead of returning.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true)).longValue();
		}
		private int nInitialSimpleDefinition;
	}
	
}
