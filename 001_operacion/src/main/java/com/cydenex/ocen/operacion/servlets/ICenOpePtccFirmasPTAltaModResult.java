/*
 * Builds a response payload as a tree of ExchangeStructure3 nodes. The root, named
 * CenOpePtccFirmasPTAltaMod, has a long field, a string field and one list_firmas child, and that
 * child holds repeatable firma entries of three long fields each. Callers fill the tree from the
 * top down. Every setter, add and remove method writes at a fixed offset into the structure's
 * definition array and then calls the matching update method on that same entry.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtccFirmasPTAltaModResult extends isf.servlets.Result, isf.servlets.IValidable
{

	public void setListFirmas( ListFirmas myListFirmas ) throws isf.servlets.InvalidResult;
	public void setIdEstadoActualPT( long myIdEstadoActualPT ) throws isf.servlets.InvalidResult;
	public void setErrorChangeState( java.lang.String myErrorChangeState ) throws isf.servlets.InvalidResult;

	static public class __CenOpePtccFirmasPTAltaMod__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Start index returned by appendSimpleDefinitions. The setters add 0 for
		 * id_estado_actual_PT and 1 for error_change_state, following the order of the
		 * constructor's array, so reordering that array means renumbering the setters.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * The same scheme applies to complex children. Only ListFirmas is registered, so
		 * setListFirmas uses offset 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Each instance of this class keeps its own session object.
		 * writeSession replaces it for the caller only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		/**
		 * Registers the field and child definitions but installs no arranger; only the public
		 * constructor calls writeArranger.
		 */
		protected __CenOpePtccFirmasPTAltaMod__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] simpleDefinitions = { 
				new isf.servlets.ExchangeVariable_Long( "id_estado_actual_PT", "" ),
				new isf.servlets.ExchangeVariable_String( "error_change_state", "" )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			isf.servlets.ExchangeStructure [ ] complexDefinitions = { new ListFirmas( ) };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpePtccFirmasPTAltaMod__( )
		{
			this( "CenOpePtccFirmasPTAltaMod", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}
		void writeSession( isf.servlets.Session session )
		{ SESSION = session; }
		isf.servlets.Session readSession()
		{ return SESSION; }

		public void setListFirmas( ListFirmas myListFirmas ) throws isf.servlets.InvalidResult
		{
			// ListFirmas is built non-repeatable, so its single slot is filled with
			// writeOnlyInstance rather than addInstance. The update call that follows must use the
			// same offset as this write.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( myListFirmas );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		public void setIdEstadoActualPT( long myIdEstadoActualPT ) throws isf.servlets.InvalidResult
		{
			// The primitive is boxed because writeFieldValueObj takes an object, and a Long
			// matches the ExchangeVariable_Long declared at position 0.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(myIdEstadoActualPT) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}
		public void setErrorChangeState( java.lang.String myErrorChangeState ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myErrorChangeState );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
		}
	}
	public static class ListFirmas extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;

		protected ListFirmas( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			// list_firmas has no simple fields, only the Firma prototype as its one complex
			// definition at offset 0.
			isf.servlets.ExchangeStructure [ ] complexDefinitions = { new Firma( ) };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}
		public ListFirmas( )
		{
			this( "list_firmas", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}

		public  void addFirma( Firma myFirma ) throws isf.servlets.InvalidResult
		{
			// Firma is built repeatable, so each addFirma call appends one more instance, and
			// removeFirma drops the instance at the given position. Handling of an out-of-range
			// index is left to the inherited structure.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( myFirma );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		public  void removeFirma( int index ) throws isf.servlets.InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( index );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		static public class Firma extends isf.servlets.ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			protected Firma( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );

				// Positions 0, 1 and 2 map to optimist_lock, id_firmas and id_firmas_config, which
				// are the offsets the three setters below use.
				isf.servlets.ExchangeVariable[] simpleDefinitions = { 
					new isf.servlets.ExchangeVariable_Long( "optimist_lock", "", true ),
					new isf.servlets.ExchangeVariable_Long( "id_firmas", "", true ),
					new isf.servlets.ExchangeVariable_Long( "id_firmas_config", "", true )
					};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}
			public Firma( )
			{
				// Passed as repeatable, which is why ListFirmas adds and removes Firma instances
				// instead of writing a single one.
				this( "firma", true, false );
				writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
			}
			public void setOptimistLock( long myOptimistLock ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(myOptimistLock) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
			}
			public void setIdFirmas( long myIdFirmas ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], new java.lang.Long(myIdFirmas) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
			}
			public void setIdFirmasConfig( long myIdFirmasConfig ) throws isf.servlets.InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new java.lang.Long(myIdFirmasConfig) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
			}
		}
	}
}
