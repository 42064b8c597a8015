/*
 * Defines the result payload of a send-report operation as one non-repeatable structure with a
 * single string field named result, filled through setResult. The base index saved from
 * appendSimpleDefinitions, plus offset 0, locates that field for both the write and the update
 * that follows. Unlike the other structures in this package shown here, it keeps no session field.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePDRSendReportResult extends Result,IValidable
{
	public void setResult( String result ) throws InvalidResult;

	class __CenOpePDRSendReport__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
	
		protected __CenOpePDRSendReport__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			ExchangeVariable[] simpleDefinitions ={ new ExchangeVariable_String( "result", "", true ) };
			this.nInitialSimpleDefinition=this.appendSimpleDefinitions( simpleDefinitions );
		}
		public __CenOpePDRSendReport__()
		{
			this( "CenOpePDRSendReport" , false, false);
			this.writeArranger( new StructureArrangerNudeImpl2(this));
		}

		public void setResult( String result ) throws InvalidResult
		{
			// Base+0 is the only slot this structure defines, so any new field appended to the
			// constructor's array would take offset 1.
			this.writeFieldValueObj( this.simpleDefinitions[this.nInitialSimpleDefinition+0], result );
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition+0]);
		}
	}

}
