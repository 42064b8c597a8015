/*
 * Defines the result of creating a descargo. A lista_sal block holds the new id_dege_descargo, its
 * optimist_lock and a repeatable list of CenOpeDegeId entries, each pairing cod_dege_descargos_usu
 * with id_dege_detalle. A handler fills ListaSal with its setters and addCenOpeDegeId, then
 * attaches it with setListaSal on the root. Each setter writes its value and then calls the
 * matching update method.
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

public interface ICenOpeDegeAltaResult extends Result, IValidable
{
	public void setListaSal(ListaSal lista_sal) throws InvalidResult;

	public static class __CenOpeDegeAlta__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeDegeAlta__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new ListaSal()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDegeAlta__()
		{
			this("CenOpeDegeAlta", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		/**
		 * writeOnlyInstance stores lista_sal as the single instance at base+0;
		 * updateComplexStructure is then called on that definition.
		 */
		public void setListaSal(ListaSal lista_sal) throws InvalidResult
		{	readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lista_sal);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	public static class ListaSal extends ExchangeStructure
	{
		/**
		 * Two base indexes are kept because simple fields and complex children are registered
		 * through separate calls and indexed independently.
		 */
		private int nInitialSimpleDefinition;

		private int nInitialComplexDefinition;

		protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			

			// Order sets the setter offsets: id_dege_descargo at nInitialSimpleDefinition + 0 and
			// optimist_lock at + 1.
			ExchangeVariable[] simpleDefinitions = {(ExchangeVariable) new ExchangeVariable_Long("id_dege_descargo", "Codigo de la agrupaci\u00f3n", true),(ExchangeVariable) new ExchangeVariable_Long("optimist_lock", "OL del descargo", true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

			ExchangeStructure[] complexDefinitions = {(ExchangeStructure) new CenOpeDegeId()};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaSal()
		{
			this("lista_sal", false, false);
			this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
		}

		/**
		 * Uses addInstance on the list definition, where setListaSal uses writeOnlyInstance;
		 * removeCenOpeDegeId takes a position in that list.
		 */
		public void addCenOpeDegeId(CenOpeDegeId CenOpeDegeId) throws InvalidResult
		{	readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(CenOpeDegeId);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeCenOpeDegeId(int i) throws InvalidResult
		{	readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(i);
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void setIdDegeDescargo(long id_dege_descargo) throws InvalidResult
		{	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_dege_descargo));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

		public void setOptimistLock(long optimist_lock) throws InvalidResult
		{	this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
			this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

		public static class CenOpeDegeId extends ExchangeStructure
		{
			private int nInitialField;

			protected CenOpeDegeId(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);
				

				ExchangeVariable[] fields = {(ExchangeVariable) new ExchangeVariable_String("cod_dege_descargos_usu", "", true),(ExchangeVariable) new ExchangeVariable_Long("id_dege_detalle", "", true)};
				nInitialField = appendFields(fields);
			}

			public CenOpeDegeId()
			{
				// Passes true for both bRepeatable and bMandatory, matching its use as a list
				// handled through add and remove.
				this("CenOpeDegeId", true, true);
				this.writeArranger(new StructureArrangerNudeImpl((ExchangeStructure)this));
			}

			public void setCodDegeDescargosUsu(String cod_dege_descargos_usu) throws InvalidResult
			{	this.writeFieldValueObj(fields[nInitialField + 0], cod_dege_descargos_usu);
				this.updateField(fields[nInitialField + 0]);
			}

			/**
			 * The long is boxed into a Long before writing, matching the ExchangeVariable_Long
			 * declaration at offset 1.
			 */
			public void setIdDegeDetalle(long id_dege_detalle) throws InvalidResult
			{	this.writeFieldValueObj(fields[nInitialField + 1], new Long(id_dege_detalle));
				this.updateField(fields[nInitialField + 1]);
			}

		}

	}

}
