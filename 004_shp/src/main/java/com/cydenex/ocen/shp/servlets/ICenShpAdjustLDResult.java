/*
 * Describes the result written back by the adjust call: a root holding one Control node with a
 * single id_adjust string. Values flow in through setters: setIdAdjust writes the field on a
 * Control, and setControl places that Control into the root. Each write is followed by an update
 * call on the same definition.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenShpAdjustLDResult extends Result, IValidable
{
	public void setControl(Control control) throws InvalidResult;
	
	public static class __CenShpAdjustLD__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;
		
		protected __CenShpAdjustLD__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Complex Definitions */
			ExchangeStructure[] complexDefinitions = {
				new Control()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public __CenShpAdjustLD__()
		{
			this("CenShpAdjustLD", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		
		
		
		public void setControl(Control control) throws InvalidResult
		{
			// Writes the given Control as the only instance at offset 0, then calls
			// updateComplexStructure on the definition at that same offset; both calls must use
			// the same index.
			readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(control);
		updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
		
	}
	public static class Control extends ExchangeStructure
	{
		private int nInitialField;
		
		protected Control(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			/* Fields */
			ExchangeVariable[] fields = {
				new ExchangeVariable_String("id_adjust", "Identificador del ajuste")
			};
			nInitialField = appendFields(fields);
		}
		public Control()
		{
			this("Control", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public void setIdAdjust(String id_adjust) throws InvalidResult
		{
		// Writes the value into the field at offset 0, then calls updateField on that same field,
		// following the same write-then-update order as setControl.
		writeFieldValueObj(fields[nInitialField+0], id_adjust);
		updateField(fields[nInitialField+0]);
		}
		
		
		
	}
	
	
}
