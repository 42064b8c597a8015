/*
 * Defines the result of the CenOpePtccInsert exchange as a root structure with one boolean field
 * and two child structures. The first child, CenOpePtccId, is repeatable and carries a string and
 * a long per entry. The second, CenOpePtccModifInterlocutor, is single and carries two string
 * fields, one of which accepts several values. Callers populate the tree through setters and
 * add/remove methods, each of which writes at a fixed offset into the structure's definition array
 * and then calls the matching update method.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePtccInsertResult extends isf.servlets.Result, isf.servlets.IValidable
{

	public void addCenOpePtccId( CenOpePtccId myCenOpePtccId ) throws isf.servlets.InvalidResult;
	public void removeCenOpePtccId( int index ) throws isf.servlets.InvalidResult;
	public void setCenOpePtccModifInterlocutor( CenOpePtccModifInterlocutor myCenOpePtccModifInterlocutor ) throws isf.servlets.InvalidResult;
	public void setCenOpePtccErrorResUni( boolean myCenOpePtccErrorResUni ) throws isf.servlets.InvalidResult;

	static public class __CenOpePtccInsert__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * The only simple field is the boolean CenOpePtccErrorResUni, at offset 0.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Complex offset 0 is CenOpePtccId and offset 1 is CenOpePtccModifInterlocutor, in the
		 * order of the array built in the constructor.
		 */
		private int nInitialComplexDefinition;

		/**
		 * writeSession replaces this field and readSession returns it. Until it is replaced, it
		 * holds an anonymous Session subclass whose initialValue returns a new Session.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpePtccInsert__( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] simpleDefinitions = { 
				new isf.servlets.ExchangeVariable_Boolean( "CenOpePtccErrorResUni", "" )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			isf.servlets.ExchangeStructure [ ] complexDefinitions = { new CenOpePtccId( ), new CenOpePtccModifInterlocutor( ) };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpePtccInsert__( )
		{
			this( "CenOpePtccInsert", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}
		void writeSession( isf.servlets.Session session )
		{ SESSION = session; }
		isf.servlets.Session readSession()
		{ return SESSION; }

		public void addCenOpePtccId( CenOpePtccId myCenOpePtccId ) throws isf.servlets.InvalidResult
		{
			// CenOpePtccId is built repeatable, so each call appends an instance, and
			// removeCenOpePtccId removes one by position.
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( myCenOpePtccId );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		public void removeCenOpePtccId( int index ) throws isf.servlets.InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( index );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
		public void setCenOpePtccModifInterlocutor( CenOpePtccModifInterlocutor myCenOpePtccModifInterlocutor ) throws isf.servlets.InvalidResult
		{
			// This child is single, so writeOnlyInstance fills its one slot instead of appending.
			readFinalStructureForWrite( nInitialComplexDefinition + 1 ).writeOnlyInstance( myCenOpePtccModifInterlocutor );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 1] );
		}
		public void setCenOpePtccErrorResUni( boolean myCenOpePtccErrorResUni ) throws isf.servlets.InvalidResult
		{
			// The boolean is boxed to match the ExchangeVariable_Boolean at simple offset 0.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Boolean(myCenOpePtccErrorResUni) );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}
	}
	public static class CenOpePtccId extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Uses the fields, appendFields and updateField API instead of simpleDefinitions. Offset 0
		 * is codPermTrabajo and offset 1 is idPermTrabajo.
		 */
		private int nInitialField;

		protected CenOpePtccId( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] fields = { 
				new isf.servlets.ExchangeVariable_String( "codPermTrabajo", "" , true ),
				new isf.servlets.ExchangeVariable_Long( "idPermTrabajo", "" , true )
				};
			nInitialField = appendFields( fields );
		}
		public CenOpePtccId( )
		{
			// Passed as repeatable, matching the add and remove methods on the root.
			this( "CenOpePtccId", true, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}

		public void setCodPermTrabajo( java.lang.String myCodPermTrabajo ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( fields[nInitialField + 0], myCodPermTrabajo );
			updateField( fields[nInitialField + 0] );
		}
		public void setIdPermTrabajo( long myIdPermTrabajo ) throws isf.servlets.InvalidResult
		{
			writeFieldValueObj( fields[nInitialField + 1], new java.lang.Long(myIdPermTrabajo) );
			updateField( fields[nInitialField + 1] );
		}
	}
	public static class CenOpePtccModifInterlocutor extends isf.servlets.ExchangeStructure3
	{
		private int nInitialSimpleDefinition;

		protected CenOpePtccModifInterlocutor( java.lang.String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			isf.servlets.ExchangeVariable[] simpleDefinitions = { 
				new isf.servlets.ExchangeVariable_String( "error_modif_ot", "" ),
				new isf.servlets.ExchangeVariable_String( "error_modif_inter", "" )
				};
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public CenOpePtccModifInterlocutor( )
		{
			this( "CenOpePtccModifInterlocutor", false, false );
			writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
		}

		/**
		 * appendFieldValueObj adds another value to error_modif_ot rather than replacing it, so
		 * this field can hold a list that removeErrorModifOt trims by index.
		 */
		public void addErrorModifOt( java.lang.String myErrorModifOt ) throws isf.servlets.InvalidResult
		{
			appendFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], myErrorModifOt );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}
		public void removeErrorModifOt( int index ) throws isf.servlets.InvalidResult
		{
			removeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], index );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
		}
		public void setErrorModifInter( java.lang.String myErrorModifInter ) throws isf.servlets.InvalidResult
		{
			// error_modif_inter, by contrast, is overwritten through writeFieldValueObj and holds
			// a single value.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myErrorModifInter );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
		}
	}
}
