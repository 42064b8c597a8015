package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result side of the OT query: callers can only append or drop Lista_OTs entries; no getters are
 * declared here.
 */
public interface ICenOpeIndispObtenerOTsOUTResult extends Result, IValidable
{
	//  Methods used to add the complex component ListaOTs
	public void addListaOTs( ListaOTs ListaOTs ) 
		throws InvalidResult;

	//  Methods used to remove the complex component ListaOTs
	public void removeListaOTs( int nIndex ) 
		throws InvalidResult;


	class __CenOpeIndispObtenerOTsOUT__ extends ExchangeStructure3
	{
		//  Inner class index
		private int nInitialComplexDefinition;

		/**
		 * ListaOTs is the only complex definition, so add and remove always address it as
		 * nInitialComplexDefinition+0, the offset appendComplexDefinitions returns.
		 */
		protected __CenOpeIndispObtenerOTsOUT__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			//  Create new complex struct defs
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { 
				new ListaOTs( ) };
			//  Add the new definitions
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		/**
		 * Root element "CenOpeIndispObtenerOTsOUT" is neither repeatable nor mandatory; the
		 * arranger is written only after the delegated constructor has appended the definitions.
		 */
		public __CenOpeIndispObtenerOTsOUT__()
		{
			this( "CenOpeIndispObtenerOTsOUT", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to add the complex component ListaOTs
		public void addListaOTs( ListaOTs Lista_OTs ) 
			throws InvalidResult
		{
			// Changing the instances and then calling updateComplexStructure must use the same
			// offset; change both lines together.
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).addInstance( Lista_OTs );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}
			//  Methods used to remove the complex component ListaOTs
		public void removeListaOTs( int nIndex ) 
			throws InvalidResult
		{
			readFinalStructureForWrite( nInitialComplexDefinition+0 ).removeInstance( nIndex );
			updateComplexStructure( complexDefinitions[nInitialComplexDefinition+0] );
		}
	}

	/** 
	*	The structure Lista_OTs
	*/
	public class ListaOTs extends ExchangeStructure3
	{
		//  Inner class index
		private int nInitialSimpleDefinition;

		/**
		 * The order of this array fixes the setter offsets: id_OT is +0, cod_OT +1, through
		 * cod_tipo_tbjo_OT at +13. Inserting or moving a field shifts every later setter.
		 * cod_tipo_tbjo_OT is the only one built without the third argument.
		 */
		protected ListaOTs( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			//  Create new simple struct defs
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { 
				new ExchangeVariable_Long( "id_OT", "code of each register associated to an OT for each stop", true ),
				new ExchangeVariable_String( "cod_OT", "code of each register associated to an OT for each stop", true ),
				new ExchangeVariable_String( "desc_OT", "complete description of OT", true ),
				new ExchangeVariable_String( "instal", "name of the plant", true ),
				new ExchangeVariable_String( "estado", "state of OT", true ),
				new ExchangeVariable_String( "Tipo_trab_OT", "work type of OT", true ),
				new ExchangeVariable_String( "motiv", "cause of OT", true ),
				new ExchangeVariable_DateTime( "fech_hor_ini", "init of stop", true ),
				new ExchangeVariable_DateTime( "fech_hor_end", "end of stop", true ),
				new ExchangeVariable_Long( "opt_lock", "", true ),
				new ExchangeVariable_Long( "id_parada", "", true ),
				new ExchangeVariable_Long( "id_parada_principal", "", true ),
				new ExchangeVariable_Long( "id_indisp_ot", "", true ),
				new ExchangeVariable_String( "cod_tipo_tbjo_OT", "") };
			//  Add the new definitions
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
		}

		public ListaOTs()
		{
			// "Lista_OTs" is created repeatable, so one result can carry any number of entries
			// added through addListaOTs.
			this( "Lista_OTs", true, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to set the field id_OT
		public void setIdOT( Long id_OT ) 
			throws InvalidResult
		{
			// Every setter writes the value and then calls updateSimpleStructure on the same
			// definition; keep the pair in this order and on the same offset.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+0], id_OT );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+0] );
		}
	 
		//  Methods used to set the field cod_OT
		public void setCodOT( String cod_OT ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+1], cod_OT );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+1] );
		}
	 
		//  Methods used to set the field desc_OT
		public void setDescOT( String desc_OT ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+2], desc_OT );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+2] );
		}
	 
		//  Methods used to set the field instal
		public void setInstal( String instal ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+3], instal );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+3] );
		}
	 
		//  Methods used to set the field estado
		public void setEstado( String estado ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+4], estado );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+4] );
		}
	 
		//  Methods used to set the field Tipo_trab_OT
		public void setTipoTrabOT( String Tipo_trab_OT ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+5], Tipo_trab_OT );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+5] );
		}
	 
		//  Methods used to set the field motiv
		public void setMotiv( String motiv ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+6], motiv );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+6] );
		}
	 
		//  Methods used to set the field fech_hor_ini
		public void setFechHorIni( Date fech_hor_ini ) 
			throws InvalidResult
		{
			// The date is stored exactly as given; no time-zone conversion happens here, unlike
			// the request getters that go through CenBdiTimeZoneHelper.
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+7], fech_hor_ini );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+7] );
		}
	 
		//  Methods used to set the field fech_hor_end
		public void setFechHorEnd( Date fech_hor_end ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+8], fech_hor_end );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+8] );
		}
	 
		//  Methods used to set the field opt_lock
		public void setOptLock( Long opt_lock ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+9], opt_lock );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+9] );
		}
	 
		//  Methods used to set the field id_parada
		public void setIdParada( Long id_parada ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+10], id_parada );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+10] );
		}
	 
		//  Methods used to set the field id_parada_principal
		public void setIdParadaPrincipal( Long id_parada_principal ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+11], id_parada_principal );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+11] );
		}
	 
		//  Methods used to set the field id_indisp_ot
		public void setIdIndispOt( Long id_indisp_ot ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+12], id_indisp_ot );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+12] );
		}
	 
		//  Methods used to set the field cod_tipo_tbjo_OT
		public void setCodTipoTbjoOT( String cod_tipo_tbjo_OT ) 
			throws InvalidResult
		{
			writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition+13], cod_tipo_tbjo_OT );
			updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition+13] );
		}
	}
}
