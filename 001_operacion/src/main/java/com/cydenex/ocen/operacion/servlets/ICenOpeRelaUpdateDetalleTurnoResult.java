/*
 * Defines the single-field result of the shift update: a boolean ok, written through setOk. The
 * interface declares setOk with the same signature the nested structure provides. The public
 * constructor names the structure CenOpeRelaUpdateDetalleTurno and installs a
 * StructureArrangerNudeImpl2.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaUpdateDetalleTurnoResult extends Result,IValidable
{
	public static class __CenOpeRelaUpdateDetalleTurno__ extends ExchangeStructure3
	{
		protected __CenOpeRelaUpdateDetalleTurno__(String str,boolean bRepeatable,boolean bMandatory)
		{
			super(str,bRepeatable,bMandatory);
			ExchangeVariable simpleImports[] = 
			{
				new ExchangeVariable_Boolean("ok","",true)};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleImports);
		}
		public __CenOpeRelaUpdateDetalleTurno__()
		{
			this("CenOpeRelaUpdateDetalleTurno",false,false);
			writeArranger( new StructureArrangerNudeImpl2(this) );
		}
		private int nInitialSimpleDefinition;
		/**
		 * Boxes the flag and writes it at offset 0, then calls updateSimpleStructure on that same
		 * definition.
		 */
		public void setOk(boolean ok) throws InvalidResult { writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Boolean(ok));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);}
	}
	public void setOk(boolean ok) throws InvalidResult;
}
