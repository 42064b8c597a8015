/*
 * Builds the result tree for CenOpeSeCoInsert: a root with one long, id_seco_config_sec, and a
 * setter that fills it. Data goes into this structure through the setter, and it has no getters.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSeCoInsertResult 
	extends Result, IValidable 
{

	public void setIdSecoConfigSec(long id_seco_config_sec) throws InvalidResult;
	
	public static class __CenOpeSeCoInsert__
		extends ExchangeStructure
	{
		protected __CenOpeSeCoInsert__(String strName,boolean bRepeatable,boolean bMandatory){
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] myFields=new ExchangeVariable[1];
			myFields[0]=new ExchangeVariable_Long("id_seco_config_sec","",true);
			nInitialSimpleDefinition=appendSimpleDefinitions(myFields);
		}
		public __CenOpeSeCoInsert__(){
			this("CenOpeSeCoInsert",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		public void setIdSecoConfigSec(long id_seco_config_sec) throws InvalidResult{
			// The primitive value is boxed before it is written. updateSimpleStructure is then
			// called with the same definition, so both steps use offset 0 from the same base.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(id_seco_config_sec));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		private int nInitialSimpleDefinition;
	}
	
}
