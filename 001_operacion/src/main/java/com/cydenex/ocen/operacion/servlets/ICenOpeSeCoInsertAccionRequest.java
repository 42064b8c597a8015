/*
 * Builds the request tree for CenOpeSeCoInsertAccion: a root with one non-repeating nodoDatos
 * child that holds three strings, cod_nodo_asociado, cod_accion and des_accion. Callers reach the
 * fields through getNodoDatos() and then the typed getters, each of which reads its stored
 * definition at the base index plus a fixed offset.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeCoInsertAccionRequest 
	extends Request, IValidable 
{

	public NodoDatos getNodoDatos() throws InvalidRequest;
	
	public static class __CenOpeSeCoInsertAccion__
		extends ExchangeStructure
	{
		protected __CenOpeSeCoInsertAccion__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] myChilds=new ExchangeStructure[1];
			myChilds[0]=new NodoDatos();
			// appendComplexDefinitions returns the index where this child was placed. getNodoDatos
			// adds offset 0 to that index, so the base has to be stored before any read happens.
			nInitialComplexDefinition=appendComplexDefinitions(myChilds);
		}
		public __CenOpeSeCoInsertAccion__(){
			this("CenOpeSeCoInsertAccion",false,false);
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
			ExchangeVariable[] myFields=new ExchangeVariable[3];
			myFields[0]=new ExchangeVariable_String("cod_nodo_asociado","",true);
			myFields[1]=new ExchangeVariable_String("cod_accion","",true);
			myFields[2]=new ExchangeVariable_String("des_accion","",true);
			// The getters use offsets 0 to 2 in the order of this array. If the fields were
			// reordered without changing those offsets, each getter would return a different
			// field.
			nInitialSimpleDefinition=appendSimpleDefinitions(myFields);
		}
		public NodoDatos(){
			this("nodoDatos",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public String getCodNodoAsociado() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false));
		}
		public String getCodAccion() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false));
		}
		public String getDesAccion() throws InvalidRequest{
			return ((String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false));
		}
		private int nInitialSimpleDefinition;
	}
	
}
