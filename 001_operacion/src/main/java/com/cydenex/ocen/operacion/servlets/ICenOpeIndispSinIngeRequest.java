package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Request side: one optional path string and one IndispList holding the indispReg entries.
 */
public interface ICenOpeIndispSinIngeRequest extends Request, IValidable
{
	//  Methods used to access the complex component IndispList
		public IndispList getIndispList() 
			throws InvalidRequest;
	public boolean existsIndispList();

		//  Methods used to access the field path
	public String getPath() 
		throws InvalidRequest;
	public boolean existsPath();


	class __CenOpeIndispSinInge__ extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		//  Define our session
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
				protected Session initialValue() {
				return new Session();
			}
		};	

		/**
		 * path is the only simple definition (+0) and IndispList the only complex one (+0); the
		 * getters below depend on that.
		 */
		protected __CenOpeIndispSinInge__( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );

			//  Create new simple struct defs
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] { new ExchangeVariable_String( "path", "", true ) };
			//  Add the new definitions
			nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
			//  Create new complex struct defs
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { 
				new IndispList( ) };
			//  Add the new definitions
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public __CenOpeIndispSinInge__()
		{
			this( "CenOpeIndispSinInge", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to set the Session
		void writeSession( Session NewSession )
		{
			SESSION.set(NewSession);
		}

		//  Methods used to get the Session
		Session readSession()
		{
			return SESSION.get();
		}

		//  Methods used to access the complex component IndispList
		public IndispList getIndispList() 
		throws InvalidRequest
		{
			// Only instance 0 is read; IndispList is created non-repeatable.
			return (IndispList)readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstance( 0 );
		}

		public boolean existsIndispList()
		{
			try {
				// Any InvalidRequest is turned into false, so an absent value and a failed read
				// look the same to the caller.
				return getIndispList() != null;
			} catch( InvalidRequest ex ) {
				return false;
			}
		}

		//  Methods used to access the field path
		public String getPath() 
		throws InvalidRequest
		{
			return (String)readFieldValue( simpleDefinitions[nInitialSimpleDefinition+0], false );
		}
	 
		public boolean existsPath()
		{
			try {
				return getPath() != null;
			} catch( InvalidRequest ex ) {
				return false;
			}
		}
	}

	/** 
	*	The structure IndispList
	*/
	public class IndispList extends ExchangeStructure3
	{
		//  Inner class index
		private int nInitialComplexDefinition;

		protected IndispList( String strName, boolean bRepeatable, boolean bMandatory )
		{
			super( strName, bRepeatable, bMandatory );
			//  Create new complex struct defs
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[] { 
				new IndispReg(  ) };
			//  Add the new definitions
			nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

		public IndispList()
		{
			this( "indispList", false, false );
			writeArranger( new StructureArrangerNudeImpl2( this ) );
		}

		//  Methods used to access the complex component IndispReg
		public int getIndispRegCount() 
		throws InvalidRequest
		{
			// Valid indexes for getIndispReg run from 0 to this count minus one.
			return readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstanceCount();
		}

		//  Methods used to access the complex component IndispReg
		public IndispReg getIndispReg( int nIndex ) 
			throws InvalidRequest
		{
			return (IndispReg)readFinalStructureForRead( nInitialComplexDefinition+0 ).readInstance( nIndex );
		}

		public boolean existsIndispReg()
		{
			try {
				// False both when there are no entries and when the count cannot be read.
				return getIndispRegCount() > 0;
			} catch( InvalidRequest ex ) {
				return false;
			}
		}


		/** 
		*	The structure IndispReg
		*/
		public static class IndispReg extends ExchangeStructure3
		{
			//  Inner class index
			private int nInitialField;

			/**
			 * The order of this array fixes the getter offsets: cod_indisp +0 through
			 * pot_disponible +13. fec_hor_fin_ts (+4) comes before fec_hor_ini_ts (+5).
			 * cod_indisp, cod_motivo_indisp, des_comentario and ind_etiqvalor are built without
			 * the third argument.
			 */
			protected IndispReg( String strName, boolean bRepeatable, boolean bMandatory )
			{
				super( strName, bRepeatable, bMandatory );

				//  Create new simple struct defs
				ExchangeVariable[] fields = new ExchangeVariable[] { 
					new ExchangeVariable_String( "cod_indisp", "" ),
					new ExchangeVariable_String( "cod_inge_estado_ind", "", true ),
					new ExchangeVariable_String( "cod_motivo_indisp", "" ),
					new ExchangeVariable_String( "des_comentario", "" ),
					new ExchangeVariable_DateTime( "fec_hor_fin_ts", "", true ),
					new ExchangeVariable_DateTime( "fec_hor_ini_ts", "", true ),
					new ExchangeVariable_Long( "ind_ajeno", "", true ),
					new ExchangeVariable_Long( "ind_aviso", "", true ),
					new ExchangeVariable_Long( "ind_etiqvalor", "" ),
					new ExchangeVariable_Long( "ind_val_fec", "", true ),
					new ExchangeVariable_Long( "nodo_asociado", "", true ),
					new ExchangeVariable_Long( "periodo_fin", "", true ),
					new ExchangeVariable_Long( "periodo_ini", "", true ),
					new ExchangeVariable_Double( "pot_disponible", "", true ) };
				//  Add the new definitions
				nInitialField = appendFields( fields );
			}

			public IndispReg()
			{
				// "indispReg" is repeatable, and each entry is reached by index through
				// IndispList.
				this( "indispReg", true, false );
				writeArranger( new StructureArrangerNudeImpl2( this ) );
			}

			//  Methods used to access the field cod_indisp
			public String getCodIndisp() 
			throws InvalidRequest
			{
				return (String)readFieldValue( fields[nInitialField+0], false );
			}
		 
			public boolean existsCodIndisp()
			{
				try {
					return getCodIndisp() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field cod_inge_estado_ind
			public String getCodIngeEstadoInd() 
			throws InvalidRequest
			{
				return (String)readFieldValue( fields[nInitialField+1], false );
			}
		 
			public boolean existsCodIngeEstadoInd()
			{
				try {
					return getCodIngeEstadoInd() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field cod_motivo_indisp
			public String getCodMotivoIndisp() 
			throws InvalidRequest
			{
				return (String)readFieldValue( fields[nInitialField+2], false );
			}
		 
			public boolean existsCodMotivoIndisp()
			{
				try {
					return getCodMotivoIndisp() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field des_comentario
			public String getDesComentario() 
			throws InvalidRequest
			{
				return (String)readFieldValue( fields[nInitialField+3], false );
			}
		 
			public boolean existsDesComentario()
			{
				try {
					return getDesComentario() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field fec_hor_fin_ts
			public Date getFecHorFinTs() 
			throws InvalidRequest
			{
				// The stored date is converted to server time for the user held in the per-thread
				// SESSION, so a session user must be set before this is called. The same applies
				// to getFecHorIniTs.
				return 	CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue( fields[nInitialField+4], false ),
					ICenOpeIndispSinIngeRequest.__CenOpeIndispSinInge__.SESSION.get().getUser().getId());
			}
		 
			public boolean existsFecHorFinTs()
			{
				try {
					// The result depends on the converted date, not only on the raw field.
					return getFecHorFinTs() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field fec_hor_ini_ts
			public Date getFecHorIniTs() 
			throws InvalidRequest
			{
				return 	CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue( fields[nInitialField+5], false ),
					ICenOpeIndispSinIngeRequest.__CenOpeIndispSinInge__.SESSION.get().getUser().getId());
			}
		 
			public boolean existsFecHorIniTs()
			{
				try {
					return getFecHorIniTs() != null;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field ind_ajeno
			public long getIndAjeno() 
			throws InvalidRequest
			{
				// The primitive getters read with true and unbox the result to long.
				return ((Long)readFieldValue( fields[nInitialField+6], true )).longValue();
			}
		 
			/**
			 * Unlike the object getters, this reports true whenever the read raises no
			 * InvalidRequest; the value itself is not checked.
			 */
			public boolean existsIndAjeno()
			{
				try {
					getIndAjeno();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field ind_aviso
			public long getIndAviso() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+7], true )).longValue();
			}
		 
			public boolean existsIndAviso()
			{
				try {
					getIndAviso();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field ind_etiqvalor
			public long getIndEtiqvalor() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+8], true )).longValue();
			}
		 
			public boolean existsIndEtiqvalor()
			{
				try {
					getIndEtiqvalor();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field ind_val_fec
			public long getIndValFec() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+9], true )).longValue();
			}
		 
			public boolean existsIndValFec()
			{
				try {
					getIndValFec();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field nodo_asociado
			public long getNodoAsociado() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+10], true )).longValue();
			}
		 
			public boolean existsNodoAsociado()
			{
				try {
					getNodoAsociado();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field periodo_fin
			public long getPeriodoFin() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+11], true )).longValue();
			}
		 
			public boolean existsPeriodoFin()
			{
				try {
					getPeriodoFin();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field periodo_ini
			public long getPeriodoIni() 
			throws InvalidRequest
			{
				return ((Long)readFieldValue( fields[nInitialField+12], true )).longValue();
			}
		 
			public boolean existsPeriodoIni()
			{
				try {
					getPeriodoIni();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

			//  Methods used to access the field pot_disponible
			public double getPotDisponible() 
			throws InvalidRequest
			{
				// pot_disponible is the only Double field; it is read the same way as the long
				// fields.
				return ((Double)readFieldValue( fields[nInitialField+13], true )).doubleValue();
			}
		 
			public boolean existsPotDisponible()
			{
				try {
					getPotDisponible();
					return true;
				} catch( InvalidRequest ex ) {
					return false;
				}
			}

		}

	}

}
