/*
 * Defines the result of the CenOpePtccInsertHcoImpresion exchange as a root structure with a
 * single long field, error, written through setError.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtccInsertHcoImpresionResult extends isf.servlets.Result, isf.servlets.IValidable
{

	public void setError( long myError ) throws isf.servlets.InvalidResult;

	static public class __CenOpePtccInsertHcoImpresion__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Start index returned by appendSimpleDefinitions; error sits at offset 0.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Each instance keeps its own session. writeSession swaps it for that instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpePtccInsertHcoImpresion__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] simpleDefinitions = { 
				new isf.servlets.ExchangeVariable_Long( "error", "", true )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		/**
		 * Only this constructor installs the StructureArrangerNudeImpl2 arranger; the protected
		 * one leaves that to its caller.
		 */
		public __CenOpePtccInsertHcoImpresion__( )
		{
			this( "CenOpePtccInsertHcoImpresion", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}
		void writeSession( isf.servlets.Session session )
		{ SESSION = session; }
		isf.servlets.Session readSession()
		{ return SESSION; }

		public void setError( long myError ) throws isf.servlets.InvalidResult
		{
			// The long is boxed for writeFieldValueObj, and updateSimpleStructure is then called
			// on the same entry, so both steps target error.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(myError) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}
	}
}
