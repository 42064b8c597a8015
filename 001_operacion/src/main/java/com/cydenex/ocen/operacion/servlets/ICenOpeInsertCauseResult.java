/*
 * Builds the result of inserting a cause. An outer structure holds one complex slot for a Cause,
 * and each Cause carries three simple fields: a cause id, an error id and an error message. Each
 * class appends its definitions in its constructor and keeps the offset that the append returns.
 * Every setter then indexes simpleDefinitions or complexDefinitions by that offset plus the
 * field's position in the construction array. A caller fills a Cause through its setters and hands
 * it to setCause on the outer structure.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeInsertCauseResult
extends
	isf.servlets.Result,
	isf.servlets.IValidable
{
	void setCause( Cause myCause ) throws isf.servlets.InvalidResult;


	public static class __CenOpeInsertCause__
	extends
		isf.servlets.ExchangeStructure
	{
		/**
		 * Offset of this structure's first complex definition, as returned by
		 * appendComplexDefinitions; the single Cause slot sits at offset + 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeInsertCause__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );

			isf.servlets.ExchangeStructure cplxs[] = new isf.servlets.ExchangeStructure[]
			{
				new Cause()
			};

			nInitialComplexDefinition = appendComplexDefinitions( cplxs );
		}

		public __CenOpeInsertCause__()
		{
			this( "CenOpeInsertCause", false, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
		}


		public void setCause( Cause myCause ) throws isf.servlets.InvalidResult
		{
			// Writes myCause as the instance of the Cause slot through writeOnlyInstance, then
			// calls updateComplexStructure on that same slot.
			isf.servlets.ExchangeStructure cplxDef = readFinalStructureForWrite( nInitialComplexDefinition + 0 );
			cplxDef.writeOnlyInstance( myCause );
			updateComplexStructure( complexDefinitions[ nInitialComplexDefinition + 0 ] );
		}
	}


	public static class Cause
	extends
		isf.servlets.ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected Cause( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bMandatory, bRepeatable );

			// The array order fixes the indexes the setters add: id_cause is at +0, iderror at +1
			// and errormessage at +2, so reordering entries here means changing each setter's
			// index.
			isf.servlets.ExchangeVariable sxvs[] = new isf.servlets.ExchangeVariable[]
			{
				new isf.servlets.ExchangeVariable_Long( "id_cause", "Identificador de la causa insertada", true )
				, new isf.servlets.ExchangeVariable_Long( "iderror", "Identificador del error detectado en la parte servidor", true )
				, new isf.servlets.ExchangeVariable_String( "errormessage", "Descripcion del error detectado en la parte servidor", true )
			};

			nInitialSimpleDefinition = appendSimpleDefinitions( sxvs );
		}

		public Cause()
		{
			// Registers the structure under the name Cause with bRepeatable true and bMandatory
			// false; only after that does the constructor install its arranger.
			this( "Cause", true, false );

			writeArranger( new isf.servlets.StructureArrangerNudeImpl( this ) );
		}


		public void setIdCause( long myIdCause ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 0 ], new Long( myIdCause ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 0 ] );
		}


		public void setIderror( long myIderror ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 1 ], new Long( myIderror ) );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 1 ] );
		}


		public void setErrormessage( java.lang.String myErrormessage ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[ nInitialSimpleDefinition + 2 ], myErrormessage );
			updateSimpleStructure( simpleDefinitions[ nInitialSimpleDefinition + 2 ] );
		}
	}

}
