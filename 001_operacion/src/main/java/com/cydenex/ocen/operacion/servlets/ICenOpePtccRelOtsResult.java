/*
 * Builds the CenOpePtccRelOts reply as a tree: a root holding one global node, which holds
 * repeatable data rows of fifteen typed columns. Each class registers its children in its
 * constructor through appendComplexDefinitions or appendSimpleDefinitions and keeps the returned
 * offset. Every setter then reaches its child as that offset plus a fixed position. Callers fill
 * Data rows with the setters, attach them to a Global with addData and hand the Global to the root
 * with setGlobal. The root also carries a Session that package code can read or replace.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpePtccRelOtsResult
	extends Result, IValidable
{
	public void setGlobal( Global myGlobal ) throws InvalidResult;

	static class __CenOpePtccRelOts__
		extends ExchangeStructure3
	{
		/**
		 * Offset returned by appendComplexDefinitions and used as the base index into the
		 * inherited complexDefinitions array; the Global child sits at this offset plus 0.
		 */
		private int nInitialComplexDefinition;

		/**
		 * This field is held per instance, so each request keeps its own Session. writeSession
		 * replaces it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue() { return new Session(); }
		};

		/**
		 * The protected form lets a caller choose the name and flags, but unlike the public
		 * constructor it installs no arranger.
		 */
		protected __CenOpePtccRelOts__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			// The order of this array fixes the indexes the methods use: Global is entry 0 of this
			// block.
			ExchangeStructure[] complexDefinitions = {
							new Global(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/**
		 * The arranger is installed only after the delegated constructor has registered the Global
		 * child.
		 */
		public __CenOpePtccRelOts__()
		{
			this( "CenOpePtccRelOts", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		/**
		 * Package-private; after this call readSession returns the given Session for this
		 * instance.
		 */
		void writeSession( Session session )
		{
			SESSION = session;
		}

		Session readSession()
		{
			return SESSION;
		}

		/**
		 * Stores myGlobal with writeOnlyInstance rather than appending it as addData does, then
		 * runs updateComplexStructure on the same definition; the index here must stay in step
		 * with the constructor array.
		 */
		public void setGlobal( Global myGlobal ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( myGlobal );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}
	}

	static class Global
		extends ExchangeStructure3
	{
		/**
		 * Base offset of the Data block; addData and removeData both address it as this offset
		 * plus 0.
		 */
		private int nInitialComplexDefinition;

		protected Global( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			ExchangeStructure[] complexDefinitions = {
							new Data(),
 };
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public Global()
		{
			this( "global", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		/**
		 * Appends a row with addInstance, so repeated calls build a list of Data rows; each write
		 * is followed by updateComplexStructure on the same definition.
		 */
		public void addData( Data myData ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( myData );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}

		/**
		 * Removes the row at position n; n is passed to removeInstance without any check here.
		 */
		public void removeData( int n ) throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( n );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
		}

		/**
		 * One repeatable row of the reply; each column pairs a lower-case name with an upper-case
		 * one, and three columns (id_ot, cod_elemento, id_documento) are Long while the rest are
		 * String.
		 */
		public static class Data
			extends ExchangeStructure3
		{
			/**
			 * Base index into the inherited simpleDefinitions array where this row's columns
			 * begin.
			 */
			private int nInitialSimpleDefinition;

			protected Data( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );
				// Array order is the contract with the setters: position k here is addressed as
				// nInitialSimpleDefinition + k, so inserting or reordering an entry moves every
				// later setter onto the wrong column.
				ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_Long( "id_ot", "ID_OT" ),
								new ExchangeVariable_String( "num_ot", "NUM_OT" ),
								new ExchangeVariable_String( "des_trabajo", "DES_TRABAJO" ),
								new ExchangeVariable_String( "cod_estado", "COD_ESTADO" ),
								new ExchangeVariable_String( "des_estado", "DES_ESTADO" ),
								new ExchangeVariable_Long( "cod_elemento", "COD_ELEMENTO" ),
								new ExchangeVariable_String( "des_elemento", "DES_ELEMENTO" ),
								new ExchangeVariable_Long( "id_documento", "ID_DOCUMENTO" ),
								new ExchangeVariable_String( "cod_documento", "COD_DOCUMENTO" ),
								new ExchangeVariable_String( "tipo_documento", "TIPO_DOCUMENTO" ),
								new ExchangeVariable_String( "elemento_ope", "ELEMENTO_OPE" ),
								new ExchangeVariable_String( "nom_funcional", "NOM_FUNCIONAL" ),
								new ExchangeVariable_String( "cod_serv_ejec", "COD_SERV_EJEC" ),
								new ExchangeVariable_String( "motivo", "MOTIVO" ),
								new ExchangeVariable_String( "usuario_ingen_mobile", "USUARIO_INGEN_MOBILE" ),
};
				nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			}

			public Data()
			{
				this( "data", true, false );
				writeArranger( new StructureArrangerNudeImpl2( this ) );
			}

			/**
			 * Boxes the primitive with new Long before storing it, because writeFieldValueObj
			 * takes an object; setCodElemento and setIdDocumento do the same.
			 */
			public void setIdOt( long myIdOt ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long( myIdOt ) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
			}

			public void setNumOt( String myNumOt ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myNumOt );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
			}

			public void setDesTrabajo( String myDesTrabajo ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], myDesTrabajo );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
			}

			public void setCodEstado( String myCodEstado ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], myCodEstado );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
			}

			public void setDesEstado( String myDesEstado ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], myDesEstado );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
			}

			public void setCodElemento( long myCodElemento ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], new Long( myCodElemento ) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
			}

			public void setDesElemento( String myDesElemento ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], myDesElemento );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
			}

			public void setIdDocumento( long myIdDocumento ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], new Long( myIdDocumento ) );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
			}

			public void setCodDocumento( String myCodDocumento ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], myCodDocumento );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
			}

			public void setTipoDocumento( String myTipoDocumento ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], myTipoDocumento );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
			}

			public void setElementoOpe( String myElementoOpe ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], myElementoOpe );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 10] );
			}

			public void setNomFuncional( String myNomFuncional ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], myNomFuncional );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 11] );
			}

			public void setCodServEjec( String myCodServEjec ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], myCodServEjec );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 12] );
			}

			/**
			 * Example of the offset rule: motivo is entry 13 in the constructor array, so with a
			 * base offset of 0 this writes simpleDefinitions[13], and with a base of 5 it writes
			 * simpleDefinitions[18].
			 */
			public void setMotivo( String myMotivo ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], myMotivo );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 13] );
			}

			/**
			 * Last column, entry 14; like the other String setters it passes the argument as
			 * given, so a null reaches writeFieldValueObj unchanged.
			 */
			public void setUsuarioIngenMobile( String myUsuarioIngenMobile ) throws InvalidResult
			{
				writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 14], myUsuarioIngenMobile );
				updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 14] );
			}
		}
	}
}
