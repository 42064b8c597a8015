/*
 * Gives typed read access to a send report request. The root holds one Global, Global holds an
 * initial date, an end date and one RefNode, and RefNode holds a list of Long ids named
 * id_secuencial_elementos. A caller goes through getGlobal, then getInitialDate, getEndDate or
 * getRefNode, and iterates the ids with getIdSecuencialElementosCount and
 * getIdSecuencialElementos. Each level keeps the index where its definitions start and reads at
 * fixed offsets from it.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeSeHoSendReportRequest extends isf.servlets.Request, isf.servlets.IValidable {
	public Global getGlobal() throws isf.servlets.InvalidRequest;

	/**
	 * Root of the request. Its only complex slot holds the Global.
	 */
	public static class __CenOpeSeHoSendReport__ extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		protected __CenOpeSeHoSendReport__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Global()
					
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpeSeHoSendReport__()
		{
			this("CenOpeSeHoSendReport", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public Global getGlobal() throws isf.servlets.InvalidRequest
		{
			// readInstance(0) takes the first instance of the Global slot; no other index is read.
			return (Global)(
				readFinalStructureForRead( nInitialComplexDefinition + 0) ).readInstance(0); 
		}
	}//end __CenOpeSeHoSendReport__ struct
	/**
	 * Keeps separate start indexes for its simple and complex definitions, so offset 0 means
	 * initialDate in one table and RefNode in the other.
	 */
	public class Global extends isf.servlets.ExchangeStructure {
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected Global( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super(strName, bMandatory, bRepeatable);
			// Both dates are Date variables, unlike the DateTime used by the detach request. They
			// are returned exactly as read, with no time zone conversion.
			isf.servlets.ExchangeVariable[] simpleDefinitions = {
                 new isf.servlets.ExchangeVariable_Date("initialDate", "Initial Date", true), 
                 new isf.servlets.ExchangeVariable_Date("endDate", "Final Date", true) 
			};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new RefNode()
					
			};
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public Global()
		{
			this("Global", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		public RefNode getRefNode() throws isf.servlets.InvalidRequest
		{
			// Reads instance 0 of the only complex slot, in the same way that getGlobal reads the
			// root's slot.
			return (RefNode)(
				readFinalStructureForRead( nInitialComplexDefinition + 0) ).readInstance(0); 
		}
		
		 public java.util.Date getInitialDate() throws isf.servlets.InvalidRequest
        {
			return (java.util.Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false); 
		}		

		 public java.util.Date getEndDate() throws isf.servlets.InvalidRequest
        {
			return (java.util.Date)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false); 
		}

		public static class RefNode extends isf.servlets.ExchangeStructure {
			private int nInitialSimpleDefinition;
	
			protected RefNode( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super(strName, bMandatory, bRepeatable);
				isf.servlets.ExchangeVariable[] simpleDefinitions = {
					new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true)
	
				};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}

			public RefNode()
			{
				this("refNode", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}

			/**
			 * Reads the count directly from the definition rather than through readFieldValue. Use
			 * it as the bound for getIdSecuencialElementos, with n running from 0 to the count
			 * minus one.
			 */
			public int getIdSecuencialElementosCount() throws isf.servlets.InvalidRequest
			{
				return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount(); 
			}
			/**
			 * n selects one of the values held by the single id_secuencial_elementos definition at
			 * offset 0, not a different field.
			 */
			public Long getIdSecuencialElementos( int n ) throws isf.servlets.InvalidRequest
			{
				return (Long)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(n); 
			}
			
		}//end refNode struct
	}//end Global struct
}//end ICenOpeSeHoSendReportRequest
