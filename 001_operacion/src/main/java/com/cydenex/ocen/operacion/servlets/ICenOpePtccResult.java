/*
 * Builds the flat CenOpePtcc result, with two Long fields, ret and optimist_lock, written through
 * setRet and setOptimistLock. Like the other results it keeps a per-instance Session that package
 * code can swap. Fields are registered in the constructor and reached by the stored base offset
 * plus their position.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccResult
	extends Result, IValidable
{
	public void setRet( long myRet ) throws InvalidResult;

	public void setOptimistLock( long myOptimistLock ) throws InvalidResult;

	static class __CenOpePtcc__
		extends ExchangeStructure3
	{
		/**
		 * Base index of the two fields in the inherited simpleDefinitions array: ret is at offset
		 * plus 0 and optimist_lock at offset plus 1.
		 */
		private int nInitialSimpleDefinition;

		/**
		 * Each instance keeps its own Session, and writeSession swaps it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue() { return new Session(); }
		};

		protected __CenOpePtcc__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// ret is built with an extra true argument that optimist_lock lacks; the two entries
			// must keep this order to match the setters.
			ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_Long( "ret", "", true ),
							new ExchangeVariable_Long( "optimist_lock", "" ),
 };
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public __CenOpePtcc__()
		{
			this( "CenOpePtcc", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		void writeSession( Session session )
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		public void setRet( long myRet ) throws InvalidResult
		{
			// Boxes myRet with new Long, writes it, then updates the same definition.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long( myRet ) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}

		public void setOptimistLock( long myOptimistLock ) throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], new Long( myOptimistLock ) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
		}
	}
}
