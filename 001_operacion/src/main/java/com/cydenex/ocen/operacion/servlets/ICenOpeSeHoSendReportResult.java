/*
 * Builds the send report result, a single Long named resultado. The constructor registers it, and
 * setResultado writes it at offset 0 from the recorded start index, then refreshes that
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeSeHoSendReportResult extends isf.servlets.Result, isf.servlets.IValidable {
	public void setResultado( Long resultado ) throws isf.servlets.InvalidResult;

	/**
	 * Shares its name with the request root in the send report request interface, but it only
	 * carries the outgoing resultado.
	 */
	public static class __CenOpeSeHoSendReport__ extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;

		protected __CenOpeSeHoSendReport__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("resultado", "", true)

			};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public __CenOpeSeHoSendReport__()
		{
			this("CenOpeSeHoSendReport", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public void setResultado( Long resultado ) throws isf.servlets.InvalidResult
		{
			// As in the other result structures, the update call follows the write for the same
			// definition.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], resultado );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}


	}//end __CenOpeSeHoSendReport__ struct
}//end ICenOpeSeHoSendReportResult
