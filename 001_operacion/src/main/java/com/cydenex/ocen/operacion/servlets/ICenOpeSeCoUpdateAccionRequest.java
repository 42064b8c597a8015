/*
 * Builds the request tree for CenOpeSeCoUpdateAccion: a root with one non-repeating nodoDatos
 * child that holds a long id_seco_accion, two strings cod_accion and des_accion, and a long
 * optimist_lock. The getters for the two longs unbox the value they read, and the string getters
 * return their value as read.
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

public interface ICenOpeSeCoUpdateAccionRequest 
	extends Request, IValidable 
{

	public NodoDatos getNodoDatos() throws InvalidRequest;
	
	public static class __CenOpeSeCoUpdateAccion__
		extends ExchangeStructure
	{
		protected __CenOpeSeCoUpdateAccion__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] myChilds=new ExchangeStructure[1];
			myChilds[0]=new NodoDatos();
			nInitialComplexDefinition=appendComplexDefinitions(myChilds);
		}
		public __CenOpeSeCoUpdateAccion__(){
			this("CenOpeSeCoUpdateAccion",false,false);
			// The arranger is attached only in the public constructor, after the protected
			// constructor has already appended the child definition.
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public NodoDatos getNodoDatos() throws InvalidRequest{
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		private int nInitialComplexDefinition;
	}
	
	public static class NodoDatos
		extends ExchangeStructure
	{
		protected NodoDatos(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] myFields=new ExchangeVariable[4];
			myFields[0]=new ExchangeVariable_Long("id_seco_accion","",true);
			myFields[1]=new ExchangeVariable_String("cod_accion","",true);
			myFields[2]=new ExchangeVariable_String("des_accion","",true);
			myFields[3]=new ExchangeVariable_Long("optimist_lock","",true);
			// All four getters share the base returned here. Offsets 0 to 3 follow this array
			// order, with id_seco_accion first and optimist_lock last.
			nInitialSimpleDefinition=appendSimpleDefinitions(myFields);
		}
		public NodoDatos(){
			this("nodoDatos",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public long getIdSecoAccion() throws InvalidRequest{
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true)).longValue();
		}
		public String getCodAccion() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false));
		}
		public String getDesAccion() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false));
		}
		public long getOptimistLock() throws InvalidRequest{
			// As in getIdSecoAccion, the value is read with true and unboxed, so a null value
			// would make longValue() throw NullPointerException.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true)).longValue();
		}
		private int nInitialSimpleDefinition;
	}
	
}
