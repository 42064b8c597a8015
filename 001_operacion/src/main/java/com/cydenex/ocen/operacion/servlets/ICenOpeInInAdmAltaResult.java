/*
 * Builds the cen_ope_in_in_adm_alta result: a root whose one complex slot holds an incidencia with
 * a Long id and a String codigo. A caller fills the incidencia through setId and setCodigo, then
 * hands it to the root's setIncidencia. Each setter writes into the slot at the stored starting
 * index plus an offset, then calls the matching update method for that slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInInAdmAltaResult 
	extends Result, IValidable
{
	void setIncidencia(Incidencia p0) throws InvalidResult;

	class __CenOpeInInAdmAlta__ 
		extends ExchangeStructure
	{	
		private int nInitialComplexDefinition;

		protected __CenOpeInInAdmAlta__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeStructure[] comp_definitions = new ExchangeStructure[1];
			comp_definitions[0] = new Incidencia();
			nInitialComplexDefinition = appendComplexDefinitions(comp_definitions);
		}

		public __CenOpeInInAdmAlta__()
		{
			this("cen_ope_in_in_adm_alta",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setIncidencia(Incidencia incidencia) throws InvalidResult
		{
			// writeOnlyInstance stores this incidencia as the slot's single instance, and the
			// update call then runs on the same definition.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(incidencia);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}

	}

	class Incidencia 
		extends ExchangeStructure
	{	
		private int nInitialField;

		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bMandatory,bRepeatable);
			ExchangeVariable[] var_definitions = new ExchangeVariable[2];
			var_definitions[0] = new ExchangeVariable_Long("id","");
			// Of the two fields, only codigo is declared with the extra true argument; id is
			// declared without it.
			var_definitions[1] = new ExchangeVariable_String("codigo","",true);
			nInitialField = appendFields(var_definitions);
		}

		public Incidencia()
		{
			this("incidencia",false,false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public void setId(Long id) throws InvalidResult
		{
			// The Long is boxed, so null can be passed; offset 0 matches id, the first field
			// declared.
			writeFieldValueObj(fields[nInitialField+0],id);
			updateField(fields[nInitialField+0]);
		}

		public void setCodigo(String codigo) throws InvalidResult
		{
			writeFieldValueObj(fields[nInitialField+1],codigo);
			updateField(fields[nInitialField+1]);
		}

	}

}
