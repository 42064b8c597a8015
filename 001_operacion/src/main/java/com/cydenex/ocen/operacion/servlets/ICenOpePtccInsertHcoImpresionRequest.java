/*
 * Defines the request side of an exchange whose root, CenOpePtccInsertHcoImpresion, holds two long
 * fields, id_perm_trabajo and optimist_lock. Each value is read through a getter that may throw
 * InvalidRequest, paired with an exists method that turns that exception into a boolean.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtccInsertHcoImpresionRequest extends isf.servlets.Request, isf.servlets.IValidable
{

	public long getIdPermTrabajo( ) throws isf.servlets.InvalidRequest;
	public boolean existsIdPermTrabajo();
	public long getOptimistLock( ) throws isf.servlets.InvalidRequest;
	public boolean existsOptimistLock();

	static public class __CenOpePtccInsertHcoImpresion__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Start index of the two long fields; the getters add 0 and 1 in the order of the
		 * constructor's array.
		 */
		private int nInitialSimpleDefinition;

		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpePtccInsertHcoImpresion__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] simpleDefinitions = { 
				new isf.servlets.ExchangeVariable_Long( "id_perm_trabajo", "", true ),
				new isf.servlets.ExchangeVariable_Long( "optimist_lock", "", true )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public __CenOpePtccInsertHcoImpresion__( )
		{
			this( "CenOpePtccInsertHcoImpresion", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}
		void writeSession( isf.servlets.Session session )
		{ SESSION = session; }
		isf.servlets.Session readSession()
		{ return SESSION; }

		/**
		 * Reads the entry at offset 0 with readFieldValue's second argument set to true, casts the
		 * result to Long and unboxes it.
		 */
		public long getIdPermTrabajo( ) throws isf.servlets.InvalidRequest
		{ return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true ) ).longValue(); }
		/**
		 * Returns true only if getIdPermTrabajo completes without InvalidRequest. The value read
		 * is discarded, so each check costs a full read.
		 */
		public boolean existsIdPermTrabajo()
		{
			try
			{
				getIdPermTrabajo();
				return true;
			}
			catch ( isf.servlets.InvalidRequest ex ){}
			return false;
		}
		public long getOptimistLock( ) throws isf.servlets.InvalidRequest
		{ return ((java.lang.Long)readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], true ) ).longValue(); }
		public boolean existsOptimistLock()
		{
			try
			{
				getOptimistLock();
				return true;
			}
			catch ( isf.servlets.InvalidRequest ex ){}
			return false;
		}
	}
}
