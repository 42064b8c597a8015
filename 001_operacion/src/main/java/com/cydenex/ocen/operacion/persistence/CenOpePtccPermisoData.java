/*
 * Holds one work-permit row in memory and builds it from one of four sources. Most columns are a
 * value field paired with a Null flag and a Modified flag. The no-argument constructor leaves
 * every field at its declared default. The other constructors do one of three things: load a
 * stored permit through CenopePtccPermTrabajo.read; translate an insert request or a modify
 * request; or build an auxiliary permit, copying most columns from a stored principal permit and
 * the rest from the auxiliary request. Constructors mostly go through the setters, so a filled
 * flagged column ends with Modified true and Null false. Many String getters turn a null field, or
 * the exact text "null", into an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePtAuxiliarRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtAuxiliarRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpePtccPermisoData
{
	/**
	 * Pattern for the flagged columns below: a value, a Null flag for an explicit null, and a
	 * Modified flag. Setters and setNull methods set Modified to true. Plain getters return the
	 * value without looking at the Null flag, so a nulled long column reads as 0.
	 */
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = false;
	private boolean idPermTrabajoModified = false;

	private String codPermTrabajo;
	private boolean codPermTrabajoNull = false;
	private boolean codPermTrabajoModified = false;

	private long codNodoAsociado;
	private boolean codNodoAsociadoNull = false;
	private boolean codNodoAsociadoModified = false;

	private long numDiasDevolucion;
	private boolean numDiasDevolucionNull = false;
	private boolean numDiasDevolucionModified = false;

	private long codElemento;
	private boolean codElementoNull = false;
	private boolean codElementoModified = false;

	private String itemElemento;
	private boolean itemElementoNull = false;
	private boolean itemElementoModified = false;

	/**
	 * Held as java.sql.Date; getFecHorSolicitudTs turns it into a Timestamp on demand.
	 */
	private Date fecHorSolicitud;
	private boolean fecHorSolicitudNull = false;
	private boolean fecHorSolicitudModified = false;

	private long idEstado;
	private boolean idEstadoNull = false;
	private boolean idEstadoModified = false;

	private String codSolicitante;
	private boolean codSolicitanteNull = false;
	private boolean codSolicitanteModified = false;

	private String codArea;
	private boolean codAreaNull = false;
	private boolean codAreaModified = false;

	private String desEjecutor;
	private boolean desEjecutorNull = false;
	private boolean desEjecutorModified = false;

	private String codEjecutor;
	private boolean codEjecutorNull = false;
	private boolean codEjecutorModified = false;

	private String codSupervisor;
	private boolean codSupervisorNull = false;
	private boolean codSupervisorModified = false;

	private long generico;
	private boolean genericoNull = false;
	private boolean genericoModified = false;

	private String elementDesc;
	private boolean elementDescNull = false;
	private boolean elementDescModified = false;

   private String codAreaEjec;
   private boolean codAreaEjecNull = false;
   private boolean codAreaEjecModified = false;

	private String desAreaEjec;
	private boolean desAreaEjecNull = false;
	private boolean desAreaEjecModified = false;

	private Timestamp fecHorIni;
	private boolean fecHorIniNull = false;
	private boolean fecHorIniModified = false;

	/**
	 * Boxed Long so that a missing duration can be stored as null; getDuracion hands back that
	 * null as is.
	 */
	private Long lDuracion = null;
	private boolean duracionNull = false;
	private boolean duracionModified = false;

	private long indDescargo;
	private boolean indDescargoNull = false;
	private boolean indDescargoModified = false;

	private long indPruebas;
	private boolean indPruebasNull = false;
	private boolean indPruebasModified = false;

	private long indRiesgoEsp;
	private boolean indRiesgoEspNull= false;
	private boolean indRiesgoEspModified = false;
	private String codRiesgoEsp;
	private boolean codRiesgoEspNull = false;
	private boolean codRiesgoEspModified = false;

	private String alcance;
	private boolean alcanceNull = false;
	private boolean alcanceModified = false;

	private String codUsuAct;
	private boolean codUsuActNull = false;
	private boolean codUsuActModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = false;
	private boolean fecHorActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = false;
	private boolean optimistLockModified = false;

	private String otros;
	private boolean otrosNull = false;
	private boolean otrosModified = false;

	private String sOtInterface;
	private boolean sOtInterfaceNull = false;
	private boolean sOtInterfaceModified = false;

	private long copiaSolicitante;
	/**
	 * Starts with Null set, unlike most columns above. A permit whose request never supplies this
	 * value therefore reports isNullCopiaSolicitante() as true and getCopiaSolicitante() as 0.
	 */
	private boolean copiaSolicitanteNull = true;
	private boolean copiaSolicitanteModified = false;

	/**
	 * No Null or Modified flags; setIdOt and setNumOt only assign, and no constructor here fills
	 * them.
	 */
	private long idOt;
	private long numOt;

	private long indDescargado;
	/**
	 * Also starts null; the auxiliary-permit constructor sets it null again explicitly through
	 * setNullIndDescargado.
	 */
	private boolean indDescargadoNull = true;
	private boolean indDescargadoModified = false;

	private long indTierra;
	private boolean indTierraNull = true;
	private boolean indTierraModified = false;

	/**
	 * Boxed like lDuracion, so getTomasTierra returns null until setTomasTierra is called.
	 */
	private Long tomasTierra = null;
	private boolean tomasTierraNull = false;
	private boolean tomasTierraModified = false;

	/**
	 * These fields have no Modified flag, and their setters only assign: ejecutorExterno through
	 * codAreaSupervisor, plus prefijo and isPTMaximo. elemAdicAutorizante is the one with a Null
	 * flag, and that flag starts true.
	 */
	private long ejecutorExterno;
	private String elem_adicionales;
	private String otras_condiciones;
	private long descargoAutorizante;
	private long pruebasAutorizante;
	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull = true;
	private String codAreaSupervisor;
	/**
	 * The value -1 means no permit type. isNullIdPtccTipo tests for exactly -1, so an insert or
	 * modify request that does not supply a type leaves this reported as null.
	 */
	private long idPtccTipo = -1;
   /**
    * A boolean, although it is set from a long: setIndCodIndepend maps only the value 1 to true.
    */
   private boolean indCodIndepend;
	private String prefijo;
	private long isPTMaximo = 0;
	private String strMediciones = null;
	private boolean strMedicionesNull = false;
	private boolean strMedicionesModified = false;

	private String strObservaciones = null;
	private boolean strObservacionesNull = false;
	private boolean strObservacionesModified = false;

	private long ordEjecucion;
	private boolean ordEjecucionNull = false;
	private boolean ordEjecucionModified = false;

	private long ordLevantamiento;
	private boolean ordLevantamientoNull = false;
	private boolean ordLevantamientoModified = false;

	private long ordPruebas;
	private boolean ordPruebasNull = false;
	private boolean ordPruebasModified = false;

	private long ordVueltaDesc;
	private boolean ordVueltaDescNull = false;
	private boolean ordVueltaDescModified = false;

	private Date fecHorAutorizacion;
	private boolean fecHorAutorizacionNull = false;
	private boolean fecHorAutorizacionModified = false;

   	private long flagImpreso;
	private boolean flagImpresoNull = false;
	private boolean flagImpresoModified = false;

   	private long flagPruebasLaa;
   	private boolean flagPruebasLaaNull = false;
   	private boolean flagPruebasLaaModified = false;

	private long auxiliar;
	/**
	 * Starts null. Among the constructors, only the auxiliary-permit one calls setAuxiliar, so
	 * only it clears this flag.
	 */
	private boolean auxiliarNull = true;
	private boolean auxiliarModified = false;

	private long idPTprincipal;
	private boolean idPTprincipalNull = false;
	private boolean idPTprincipalModified = false;

	private long otExterna;
	private Timestamp fecFinAcordTs;
	private boolean fecFinAcordTsNull = false;
	private boolean fecFinAcordTsModified = false;

	private long devDiaria;
	private boolean devDiariaNull = false;
	private boolean devDiariaModified = false;

	private long devFinde;
	private boolean devFindeNull = false;
	private boolean devFindeModified = false;

	private long sistControl;
	private boolean sistControlNull = false;
	private boolean sistControlModified = false;

	private long remControl;
	private boolean remControlNull = false;
	private boolean remControlModified = false;

	private long comunicaciones;
	private boolean comunicacionesNull = false;
	private boolean comunicacionesModified = false;

	private long descDelegado;
	private boolean descDelegadoNull = false;
	private boolean descDelegadoModified = false;

	/**
	 * These five text columns start null. Their getters return the raw field, so callers can get
	 * null here instead of the empty string that most text getters above return.
	 */
	private String comprobCCPH = null;
	private boolean comprobCCPHModified = false;
	private boolean comprobCCPHNull = true;

	private long numZonasTrab;
	private boolean numZonasTrabModified = false;
	private boolean numZonasTrabNull = true;

	private String motivoAplaz = null;
	private boolean motivoAplazModified = false;
	private boolean motivoAplazNull = true;

	private String tramitacion = null;
	private boolean tramitacionModified = false;
	private boolean tramitacionNull = true;

	private String observacion = null;
	private boolean observacionModified = false;
	private boolean observacionNull = true;

    private String observProgram = null;
    private boolean observProgramModified = false;
    private boolean observProgramNull = true;

	/**
	 * Date-only text for the same 1900 no-date marker that DATETIME_NULA holds with a time part.
	 */
	private static final String FECHA_NULA = "1900-01-01";
	/**
	 * Parsed by Timestamp.valueOf to serve as the no-date marker. The insert constructor stores it
	 * as the start time when none is given. The modify constructor treats a start time equal to it
	 * as no start time at all.
	 */
	private static final String DATETIME_NULA = "1900-01-01 00:00:00";
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	/**
	 * Columns for the mobile flow. They all start null, and their getters return the raw field.
	 */
	private String tabletOrigen;
	private boolean tabletOrigenModified = false;
	private boolean tabletOrigenNull = true;
	
	private String tabletDestino;
	private boolean tabletDestinoModified = false;
	private boolean tabletDestinoNull = true;
	
	private long userDestino;
	private boolean userDestinoModified = false;
	private boolean userDestinoNull = true;
	
	private long indMobile;
	private boolean indMobileModified = false;
	private boolean indMobileNull = true;
	
	private long userOrigen;
	private boolean userOrigenModified = false;
	private boolean userOrigenNull = true;
	
	private String agenteDesc;
	private boolean agenteDescModified = false;
	private boolean agenteDescNull = true;
	
	private long modMobile;
	private boolean modMobileModified = false;
	private boolean modMobileNull = true;

	public CenOpePtccPermisoData()
	{
	}

	/**
	 * Reads the stored permit with id lIdPermTrabajo through the header's connection and copies a
	 * subset of its columns. Any SQLException from the read propagates to the caller.
	 */
	public CenOpePtccPermisoData ( CenOpeRqHeaderData header, long lIdPermTrabajo )
	throws SQLException
	{
		CenopePtccPermTrabajo permDb 	= new  CenopePtccPermTrabajo();
    	permDb 							= CenopePtccPermTrabajo.read (header.getConn(), lIdPermTrabajo);

		// Only an id above zero lets the copy proceed. Otherwise every field keeps its declared
		// default, and getIdPermTrabajo() returns 0.
		if(permDb.getIdPermTrabajo() > 0)
		{
			setIdPermTrabajo(permDb.getIdPermTrabajo());
    		setCodPermTrabajo(permDb.getCodPermTrabajo());
    		setCodNodoAsociado(permDb.getCodNodoAsociado());
			setCodElemento(permDb.getCodElemento());
    		setItemElemento(permDb.getItemElemento());

    		// Copied into a new java.sql.Date from its milliseconds, so this object does not share
    		// the instance returned by permDb. Because the field is assigned directly,
    		// fecHorSolicitudModified stays false.
    		if (permDb.getFecHorSolicitud() != null)
    		{
    			fecHorSolicitud = new Date(permDb.getFecHorSolicitud().getTime());
    		}
    		else
    		{
    			fecHorSolicitud = null;
    		}

	    	setIdEstado(permDb.getIdEstado());
	    	setCodSolicitante(permDb.getCodSolicitante());
	    	setCodArea(permDb.getCodArea());
	    	setDesEjecutor(permDb.getDesEjecutor());
	    	setCodEjecutor(permDb.getCodEjecutor());


    		// Same copy for the start time, as a new Timestamp. new Timestamp(getTime()) keeps
    		// only whole milliseconds, so any finer nanosecond part is dropped.
    		if (permDb.getFecHorIni() != null)
    		{
    			fecHorIni = new Timestamp(permDb.getFecHorIni().getTime());
    		}
    		else
    		{
    			fecHorIni = null;
    		}

	    	setDuracion(permDb.getDuracion());

			// The stored column comes back as a boolean; this object keeps it as 1 for true and 0
			// for false.
			if(permDb.getIndRiesgosEsp() == true)
	    	{
	    		setIndRiesgoEsp(1);
	    	}
	    	else
	    	{
	    		setIndRiesgoEsp(0);
	    	}

	    	setCodUsuAct(permDb.getCodUsuAct());
	    	setOtInterface(permDb.getOtInterface());

    		// Assigned directly like the other two dates, so fecHorActModified is not raised by
    		// this copy.
    		if ( permDb.getFecHorAct() != null )
    		{
    			fecHorAct = new Date(permDb.getFecHorAct().getTime());
    		}
    		else
    		{
    			fecHorAct = null;
    		}

			setOptimistLock(permDb.getOptimistLock());

		}
	}

	/********************************************************************************************************************/
	/**constructor a partir de la petición de insert* */
	/********************************************************************************************************************/

	public CenOpePtccPermisoData(ICenOpePtccInsertRequest.PtccInsertReg _permInsertReg, CenOpeRqHeaderData header)
		throws InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		// tsNula is the no-date marker, used as the start time when the request has none.
		Timestamp tsNula  = Timestamp.valueOf(DATETIME_NULA);
		Timestamp aux     = Timestamp.valueOf (DATETIME_NULA);
		java.util.Date dFecAux = null;
		Date dFecActual   = null;
		Timestamp dFecHorIniTs 	= null;

      // Duration arrives as text and is parsed further down.
      String sDuracion 	= _permInsertReg.getDuracion();
		dFecAux 			= _permInsertReg.getFecHorIniTs();

      // A missing start time falls back to the 1900 marker, not to null. After this constructor
      // fecHorIni is therefore never null, and its Null flag is false.
      if (dFecAux != null)
      {
      	dFecHorIniTs = new Timestamp(dFecAux.getTime());
      }
		else dFecHorIniTs = tsNula;


		// Columns always taken from the insert request. idPermTrabajo, idEstado and optimistLock
		// are not set in this constructor, so they keep their zero defaults.
		setCodNodoAsociado(_permInsertReg.getCodNodoAsociado());
		setCodElemento(_permInsertReg.getCodElemento());
		setItemElemento(_permInsertReg.getItemElemento());
		setCodSolicitante(_permInsertReg.getCodSolicitante());
		setCodSupervisor(_permInsertReg.getCodSupervisor());
		setGenerico(_permInsertReg.getGenerico());
		setElementDesc(_permInsertReg.getElementDesc());
		setCodAreaEjec(_permInsertReg.getCodAreaEjec());
		setDesAreaEjec(_permInsertReg.getDesAreaEjec());
		setCodArea(_permInsertReg.getCodArea());
		setAlcance(_permInsertReg.getAlcance());
		setDesEjecutor(_permInsertReg.getDesEjecutor());
		setCodEjecutor(_permInsertReg.getCodEjecutor());
		setFecHorIni(dFecHorIniTs);
   	setOtInterface(_permInsertReg.getOtInterface());

		// An empty string makes the duration an explicit null. Any other text goes through
		// Long.parseLong: "90" stores 90, and text that is not a number throws
		// NumberFormatException out of the constructor.
		if (!sDuracion.equals(""))
		{
			setDuracion(Long.parseLong(sDuracion));
		}
		else
		{
			setNullDuracion();
		}

		// The request's risk flag is stored as given. In the modify constructor this flag also
		// decides whether codRiesgoEsp is read.
		setIndRiesgoEsp(_permInsertReg.getIndRiesgoEsp());

         setCodRiesgoEsp(_permInsertReg.getCodRiesgoEsp());

		setOtros(_permInsertReg.getOtros());
		setIndDescargo(_permInsertReg.getIndDescargo());
		setIndPruebas(_permInsertReg.getIndPruebas());
		// A fixed label for the update user, distinct from "modifyPtcc" and "insertPtAuxiliar"
		// used by the other constructors.
		setCodUsuAct("insertPtcc");

		/*sistema*/
		dFecActual = new Date( CenOpeComunHelper.getSystemDate(header).getTime());

		// The update stamp comes from CenOpeComunHelper.getSystemDate(header), not from the JVM
		// clock. It is converted to java.sql.Date through its milliseconds.
		setFecHorAct(dFecActual);

		// A missing value becomes an explicit null with the Modified flag raised. Most optional
		// columns below are just left at their defaults instead.
		if (_permInsertReg.existsNumDiasDev()==true)
		{
			setNumDiasDevolucion(_permInsertReg.getNumDiasDev());
		}
		else
		{
			setNullNumDiasDevolucion();
		}

		// From here on, optional columns are set only when the request says they exist. Otherwise
		// they keep their declared defaults: null for copiaSolicitante, indDescargado and
		// indTierra, and 0 or null for the rest.
		if (_permInsertReg.existsCopiaSolicitante())
		{
			setCopiaSolicitante(_permInsertReg.getCopiaSolicitante());
		}

		if (_permInsertReg.existsIndDescargado())
		{
			setIndDescargado(_permInsertReg.getIndDescargado());
		}

		if (_permInsertReg.existsIndTierra())
		{
			setIndTierra(_permInsertReg.getIndTierra());
		}

		if (_permInsertReg.existsTomasTierra())
		{
			setTomasTierra(_permInsertReg.getTomasTierra());
		}

		if (_permInsertReg.existsElemAdic())
		{
			setElemAdicionales(_permInsertReg.getElemAdic());
		}

		if (_permInsertReg.existsOtrasCond())
		{
			setOtrasCondic(_permInsertReg.getOtrasCond());
		}

		if (_permInsertReg.existsEjecutorExterno())
		{
			setEjecutorExterno(_permInsertReg.getEjecutorExterno());
		}

		if (_permInsertReg.existsCodAreaSupervisor())
		{
			setCodAreaSupervisor(_permInsertReg.getCodAreaSupervisor());
		}

		// A missing prefix becomes "" rather than null, so getPrefijo on an insert-built object
		// never returns null.
		if (_permInsertReg.existsPrefijo())
		{
			setPrefijo(_permInsertReg.getPrefijo());
		}
		else
		{
			setPrefijo("");
		}

		// A missing value maps to 0 and so to false. A present value maps to true only when it is
		// exactly 1.
		if (_permInsertReg.existsIndCodIndepend())
		{
			setIndCodIndepend(_permInsertReg.getIndCodIndepend());
		}
		else{
			setIndCodIndepend(0);
		}

		// Without a type in the request, idPtccTipo stays at -1, and isNullIdPtccTipo() reports it
		// as null.
		if (_permInsertReg.existsIdPtccTipo())
		{
			setIdPtccTipo(_permInsertReg.getIdPtccTipo());
		}
		if (_permInsertReg.existsOtExterna())
		{
			setOTExterna(_permInsertReg.getOtExterna());
		}

		if (_permInsertReg.existsFecFinAcordTs())
		{
			// Converted to a Timestamp through its milliseconds, the same way the start time is
			// handled above.
			setFecFinAcordTs(new Timestamp(_permInsertReg.getFecFinAcordTs().getTime()));
		}

		if (_permInsertReg.existsDevDiaria())
		{
			setDevDiaria(_permInsertReg.getDevDiaria());
			// setDevDiaria already clears the Null flag. The else branch marks the column null but
			// leaves devDiaria at 0 and devDiariaModified false, unlike setNullDevDiaria.
			devDiariaNull = false;
		}
		else
		{
			devDiariaNull = true;
		}

		if (_permInsertReg.existsDevFinde())
		{
			setDevFinde(_permInsertReg.getDevFinde());
			// Same handling as devDiaria: the else branch sets only the flag, without raising
			// devFindeModified.
			devFindeNull = false;
		}
		else
		{
			devFindeNull = true;
		}

		if (_permInsertReg.existsSistControl())
		{
			setSistControl(_permInsertReg.getSistControl());
		}

		if (_permInsertReg.existsRemControl())
		{
			setRemControl(_permInsertReg.getRemControl());
		}

		if (_permInsertReg.existsComunicaciones())
		{
			setComunicaciones(_permInsertReg.getComunicaciones());
		}

		if (_permInsertReg.existsDescDelegado())
		{
			setDescDelegado(_permInsertReg.getDescDelegado());
		}

		if (_permInsertReg.existsComprobCcph())
		{
			setComprobCCPH(_permInsertReg.getComprobCcph());
		}

		if (_permInsertReg.existsNumZonasTrab())
		{
			setNumZonasTrab(_permInsertReg.getNumZonasTrab());
		}

		if (_permInsertReg.existsMotivoAplaz())
		{
			setMotivoAplaz(_permInsertReg.getMotivoAplaz());
		}

		if (_permInsertReg.existsTramitacion())
		{
			setTramitacion(_permInsertReg.getTramitacion());
		}

        if (_permInsertReg.existsObservacion())
        {
            setObservacion(_permInsertReg.getObservacion());
        }

		if (_permInsertReg.existsObservProgram())
		{
            setObservProgram(_permInsertReg.getObservProgram());
        }
        
		if (_permInsertReg.existsTabletOrigen())
		{
            setTabletOrigen(_permInsertReg.getTabletOrigen());
        }
		
		if (_permInsertReg.existsUserOrigen())
		{
			// The request value is turned into a primitive long through Long.valueOf before it is
			// stored.
			long lUserOrigen = Long.valueOf(_permInsertReg.getUserOrigen()).longValue();
            setUserOrigen(lUserOrigen);
        }
		
        if (_permInsertReg.existsModMobile())
        {
        	// The request carries a boolean; it is stored as 1 or 0. Without the element,
        	// modMobile keeps its initial null state.
        	if (_permInsertReg.getModMobile())
        	{
        		setModMobile(1);
        	} else
        	{
        		setModMobile(0);
        	}
        }
	}

	/**
	 * Builds the column set used to update an existing permit. The id and the optimistic-lock
	 * value come from the request, together with start time, executor, duration, scope and
	 * indicator fields. Optional columns are applied only when present. The update user is
	 * "modifyPtcc", and the update date comes from the helper's system date.
	 */
	public CenOpePtccPermisoData(ICenOpePtccModRequest.PtccModReg _permModReg, CenOpeRqHeaderData header)
		throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		// Kept in a local because it decides below whether the specific-risk code is read.
		long iIndRiesgoEsp = 0;
		Timestamp tsNula  = Timestamp.valueOf(DATETIME_NULA);
		java.util.Date dFecAux = null;
		Date dFecActual   = null;
		Timestamp dFecHorIniTs 	= null;


		setIdPermTrabajo( _permModReg.getIdPermTrabajo());

		// The request's optimistic-lock value is carried unchanged into this object.
		setOptimistLock( _permModReg.getOptimistLock() );

		dFecAux = _permModReg.getFecHorIniTs();
		// Both null and the 1900 marker count as no start time. For example, a request value of
		// 1900-01-01 00:00:00 compares equal to tsNula, leaves dFecHorIniTs null and leads to
		// setNullFecHorIni. The insert constructor would have stored the marker itself.
		if (dFecAux !=null
          && dFecAux.compareTo(tsNula) != 0)
		{
			dFecHorIniTs = new Timestamp(dFecAux.getTime());
		}
		if (dFecHorIniTs != null)
		{
			setFecHorIni(dFecHorIniTs);
		}
		else
		{
			setNullFecHorIni();
		}

		setCodEjecutor( _permModReg.getCodEjecutor() );

		/*DES_EJECUTOR*/
		setDesEjecutor( _permModReg.getDesEjecutor() );

		setCodAreaEjec( _permModReg.getCodAreaEjec() );

		setDesAreaEjec(_permModReg.getDesAreaEjec());

		/*DURACION*/
		String sDuracion= _permModReg.getDuracion();

		// Same duration rule as on insert: "" gives an explicit null, and "45" gives 45.
		// Non-numeric text throws NumberFormatException.
		if (!sDuracion.equals("") )
		{
			setDuracion(Long.parseLong(sDuracion));
		}
		else
		{
			setNullDuracion();
		}

		/*ALCANCE*/
		setAlcance(_permModReg.getAlcance());

		/*OTROS*/
		setOtros(_permModReg.getOtros());

		/*IND_PRUEBAS*/
		setIndPruebas(_permModReg.getIndPruebas());

		/*IND_DESCARGO*/
		setIndDescargo(_permModReg.getIndDescargo());

		/*IND_GENERICO*/
		setGenerico(_permModReg.getGenerico());

		/*IND_ANTECEDENTES_RIESGOS*/
		iIndRiesgoEsp =  _permModReg.getIndRiesgoEsp();
		setIndRiesgoEsp(iIndRiesgoEsp);

		/*COD_RIESGOS_ESPECIFICOS*/
		if  (iIndRiesgoEsp == 1)
		{
			// Reached only when the flag is exactly 1. With 0, or any other value such as 2,
			// codRiesgoEsp is left untouched: it stays null and getCodRiesgoEsp returns "".
			String lsCodRiesgoEsp = _permModReg.getCodRiesgoEsp();
			setCodRiesgoEsp(lsCodRiesgoEsp);
		}

		/*COD_SUPERVISOR*/
		setCodSupervisor(_permModReg.getCodSupervisor());

		/*USUARIO ACTUALIZACION*/
		setCodUsuAct("modifyPtcc");

		/*sistema*/
		dFecActual = new Date( CenOpeComunHelper.getSystemDate(header).getTime());
		// Update stamp from the same helper the insert constructor uses, so both paths take the
		// time from the header rather than the JVM.
		setFecHorAct(dFecActual);

		/*indicadores*/
		if( _permModReg.existsIndDescargado() == true)
		{
			// Optional indicators follow. Each is set only when the request contains it, so absent
			// ones keep their declared defaults in this new object.
			setIndDescargado(_permModReg.getIndDescargado());
		}

		if( _permModReg.existsIndTierra() == true)
		{
			setIndTierra(_permModReg.getIndTierra());
		}

		if( _permModReg.existsTomasTierra() == true)
		{
			setTomasTierra(_permModReg.getTomasTierra());
		}

		if( _permModReg.existsEjecutorExt() == true)
		{
			setEjecutorExterno(_permModReg.getEjecutorExt());
		}

		if( _permModReg.existsElemAdicionales() == true)
		{
			setElemAdicionales(_permModReg.getElemAdicionales());
		}

		if ( _permModReg.existsOtrasCondic() == true )
		{
			setOtrasCondic(_permModReg.getOtrasCondic());
		}

		if( _permModReg.existsDescargoAuto() == true)
		{
			// descargoAutorizante and pruebasAutorizante have no flags. When the request omits
			// them they read as 0, which cannot be told apart from a supplied 0.
			setDescAutorizante(_permModReg.getDescargoAuto());

		}

		if( _permModReg.existsPruebasAuto() == true)
		{
			setPruebasAutorizante(_permModReg.getPruebasAuto());
		}

		if( _permModReg.existsElemAdicAuto() == true)
		{
			setElemAdicAutorizante(_permModReg.getElemAdicAuto());
			// setElemAdicAutorizante has already cleared this flag; the result is the same either
			// way.
			elemAdicAutorizanteNull = false;
		}

		if( _permModReg.existsOtInterface() == true)
		{
			setOtInterface(_permModReg.getOtInterface());
		}

		if( _permModReg.existsCodAreaSupervisor() == true)
		{
			setCodAreaSupervisor(_permModReg.getCodAreaSupervisor());
		}

		if( _permModReg.existsCodAreaSolicitante() == true)
		{
			// The requester's area from the modify request goes into codArea, the same column the
			// insert constructor fills from getCodArea.
			setCodArea(_permModReg.getCodAreaSolicitante());
		}

		if( _permModReg.existsNumDiasDev() == true)
		{
			setNumDiasDevolucion(_permModReg.getNumDiasDev());
		}
		else
		{
			// Unlike most optional columns in this constructor, a missing number of return days
			// becomes an explicit null with the Modified flag raised.
			setNullNumDiasDevolucion();
		}

	    	if(_permModReg.existsIdPtccTipo() == true)
	    	{
			setIdPtccTipo(_permModReg.getIdPtccTipo());
		}

	    	if(_permModReg.existsIsTypeMaximo() == true)
	    	{
			// Among the constructors, only this one sets isPTMaximo. Elsewhere it stays 0.
			setIsPTMaximo(_permModReg.getIsTypeMaximo());
		}

		if (_permModReg.existsOtExterna() == true)
		{
			setOTExterna(_permModReg.getOtExterna());
		}

		if (_permModReg.existsFecFinAcordTs() == true)
		{
			setFecFinAcordTs(new Timestamp(_permModReg.getFecFinAcordTs().getTime()));
		}

		if (_permModReg.existsTramitacion() == true){
			setTramitacion(_permModReg.getTramitacion());
		}

		if (_permModReg.existsDevDiaria()) {
			// Same handling as on insert: present values clear the flag, and absent ones set only
			// devDiariaNull, leaving the value at 0.
			setDevDiaria(_permModReg.getDevDiaria());
			devDiariaNull = false;
		} else {
			devDiariaNull = true;
		}

		if (_permModReg.existsDevFinde()) {
			setDevFinde(_permModReg.getDevFinde());
			devFindeNull = false;
		} else {
			devFindeNull = true;
		}

		if (_permModReg.existsSistControl()) {
			setSistControl(_permModReg.getSistControl());
		}

		if (_permModReg.existsRemControl()) {
			setRemControl(_permModReg.getRemControl());
		}

		if (_permModReg.existsComunicaciones()) {
			setComunicaciones(_permModReg.getComunicaciones());
		}

		if (_permModReg.existsDescDelegado()) {
			setDescDelegado(_permModReg.getDescDelegado());
		}

		if (_permModReg.existsComprobCcph()) {
			setComprobCCPH(_permModReg.getComprobCcph());
		}

		if (_permModReg.existsNumZonasTrab()) {
			setNumZonasTrab(_permModReg.getNumZonasTrab());
		}

		if (_permModReg.existsMotivoAplaz()) {
			setMotivoAplaz(_permModReg.getMotivoAplaz());
		}

		if (_permModReg.existsCodSolicitante()) {
			// The requester code changes only when the request carries one.
			setCodSolicitante(_permModReg.getCodSolicitante());
		}

		if (_permModReg.existsObservacion()) {
        	setObservacion(_permModReg.getObservacion());
        }

		if (_permModReg.existsObservProgram()) {
        	setObservProgram(_permModReg.getObservProgram());
        }
        
		if (_permModReg.existsAgenteDesc()) {
			setAgenteDescargo(_permModReg.getAgenteDesc());
		}
	        
		if (_permModReg.existsModMobile())
	    {
	    	// Boolean in the request, stored as 1 or 0.
	    	if (_permModReg.getModMobile())
	    	{
	    		setModMobile(1);
	    	} else
	    	{
	    		setModMobile(0);
	    	}
	    }
	    	
	    if (_permModReg.existsAgenteDesc()) {
			setAgenteDescargo(_permModReg.getAgenteDesc());
		}
			        
        if (_permModReg.existsTabletOrigen()) {
        	setTabletOrigen(_permModReg.getTabletOrigen());
        }
			        
        if (_permModReg.existsUserOrigen()) {
            // The request value is boxed and then unboxed to a primitive long.
            setUserOrigen(new Long(_permModReg.getUserOrigen()).longValue());
        }
		
	}

	/**
	 * Builds an auxiliary permit from an auxiliary request. Node, item, state, requester, area,
	 * executors, risk flags, order flags and several descriptions are copied from the stored
	 * principal permit. Start time, duration, indicators, scope and the authoriser's notes come
	 * from the request's Solicitante and Autorizante parts.
	 */
	public CenOpePtccPermisoData(CenOpePtAuxiliarRequestDOMImpl _permAux, CenOpeRqHeaderData header)
		throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		// The request is split into the insert record and its requester and authoriser parts,
		// which feed different columns below.
		ICenOpePtAuxiliarRequest.PtccInsertReg			reg	        	= _permAux.getPtccInsertReg();
		ICenOpePtAuxiliarRequest.PtccInsertReg.Solicitante 	regSolicitante	= reg.getSolicitante();
		ICenOpePtAuxiliarRequest.PtccInsertReg.Autorizante 	regAutorizante	= reg.getAutorizante();

		// Reads the principal permit using the id given in the request. Read failures surface as
		// SQLException.
		CenopePtccPermTrabajo pPTprincipal  = CenopePtccPermTrabajo.read( header.getConn(), reg.getIdPtPrincipal());

		setCodNodoAsociado( pPTprincipal.getCodNodoAsociado() );
		setCodElemento( reg.getCodElemento() );
		setItemElemento( pPTprincipal.getItemElemento() );
		setIdEstado( pPTprincipal.getIdEstado() );
		setCodSolicitante( pPTprincipal.getCodSolicitante() );
		setCodArea(pPTprincipal.getCodArea());
		// The update date and the request date each come from a separate call to the helper's
		// system date.
		setFecHorAct( new Date( CenOpeComunHelper.getSystemDate(header).getTime()) );
		setFecHorSolicitud( new Date( CenOpeComunHelper.getSystemDate(header).getTime()) );
		// The requester part must carry a start time, because its getTime() is called without a
		// null check.
		setFecHorIni(new Timestamp(regSolicitante.getFecHorIniTs().getTime()));
		// Duration is boxed with new Long and unboxed again before being passed to setDuration.
		setDuracion(new Long(regSolicitante.getDuracion()).longValue());
		setIndDescargo(regSolicitante.getIndDescargo());
		setIndPruebas(regSolicitante.getIndPruebas());

		// The principal's boolean risk flag becomes 1 or 0. The risk code just below is copied as
		// is.
		if (pPTprincipal.getIndRiesgosEsp())
		{
			setIndRiesgoEsp(1);
		}
		else
		{
			setIndRiesgoEsp(0);
		}

    	setCodRiesgoEsp( pPTprincipal.getCodRiesgoEsp() );
    	setAlcance(reg.getAlcance());
		setCodUsuAct("insertPtAuxiliar");
		// A new auxiliary row starts with an optimistic-lock value of 1.
		setOptimistLock(1);
		setOtros(regAutorizante.getOtros());
		setDesEjecutor(pPTprincipal.getDesEjecutor());
		setCodEjecutor(pPTprincipal.getCodEjecutor());
		setOtInterface(pPTprincipal.getOtInterface());
		setCodSupervisor(pPTprincipal.getCodSupervisor());
		// Set to 0 here instead of being copied from the principal.
		setGenerico(0);
		setElementDesc(pPTprincipal.getElementDesc());
		setCodAreaEjec(pPTprincipal.getCodAreaEjec());
		setDesAreaEjec(pPTprincipal.getDesAreaEjec());
		setCopiaSolicitante(reg.getCopiaSolicitante());

		// The principal's four boolean order flags are stored as 1 or 0, in the same way as the
		// risk flag above.
		if (pPTprincipal.getOrdEjecucion())
		{
			setOrdEjecucion(1);
		}
		else
		{
			setOrdEjecucion(0);
		}

		if (pPTprincipal.getOrdLevantamiento())
		{
			setOrdLevantamiento(1);
		}
		else
		{
			setOrdLevantamiento(0);
		}

		if (pPTprincipal.getOrdPruebas())
		{
			setOrdPruebas(1);
		}
		else
		{
			setOrdPruebas(0);
		}

		if (pPTprincipal.getOrdVueltaDesc())
		{
			setOrdVueltaDesc(1);
		}
		else
		{
			setOrdVueltaDesc(0);
		}

		// indDescargado and indTierra are set explicitly null, not copied from the principal, and
		// their Modified flags are raised.
		setNullIndDescargado();
		setNullIndTierra();

		// Copied from the principal. If that value is null, getFecHorAutorizacionTs on this object
		// would fail later, because it dereferences the field.
		setFecHorAutorizacion(pPTprincipal.getFecAutorizacion());

		setMediciones(regAutorizante.getMediciones());
		setObservaciones(regAutorizante.getObservaciones());
		setEjecutorExterno(pPTprincipal.getEjecutorExterno());
		setDescAutorizante(regAutorizante.getIndDescargo());
		setPruebasAutorizante(regAutorizante.getIndPruebas());
		setElemAdicionales(pPTprincipal.getElementosAdicionales());
		setOtrasCondic(regSolicitante.getOtrasCond());
		setCodAreaSupervisor(pPTprincipal.getCodAreaSupervisor());

		// Copied only when the principal has a value. Otherwise the Null flag stays at its initial
		// true.
		if (pPTprincipal.getElemAdicAutorizante()!= null)
		{
			setElemAdicAutorizante(pPTprincipal.getElemAdicAutorizante());
			elemAdicAutorizanteNull = false;
		}

		// numDiasDevolucion is taken from the request with no presence check, unlike the insert
		// and modify constructors.
		setNumDiasDevolucion(reg.getNumDiasDev());

		// These three fixed values are set only by this constructor. setAuxiliar(1) is also what
		// clears auxiliarNull.
		setFlagImpreso(0);
		setFlagPruebasLaa(0);
		setAuxiliar(1);

		// The principal's boolean external-order flag becomes 1 or 0.
		if (pPTprincipal.getOtExterna())
		{
			setOTExterna(1);
		}
		else
		{
			setOTExterna(0);
		}

		// Mirrors the principal's null state. A null agent stays null, with its Modified flag
		// raised, instead of being left untouched.
		if (!pPTprincipal.isNullAgenteDesc()){
			setAgenteDescargo(pPTprincipal.getAgenteDesc());
		} else {
			setNullagenteDesc();
		}
			        
	}

	/********************************************************************************************************************/
	/**geters y seters* */
	/********************************************************************************************************************/

	public long getIdPermTrabajo()
	{
		return idPermTrabajo;
	}

	/**
	 * Flagged setter pattern used throughout: store the value, mark it modified, and clear its
	 * null flag.
	 */
	public void setIdPermTrabajo( long _idPermTrabajo )
	{
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	/**
	 * Null setters for long columns store 0, so getIdPermTrabajo() then returns 0. Only the Null
	 * flag tells that apart from a real 0.
	 */
	public void setNullIdPermTrabajo()
	{
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	/**
	 * Null-safe text getter used by many columns. A null field returns "", the exact text "null"
	 * returns "", and anything else is returned as is. The comparison is case-sensitive, so "NULL"
	 * is returned unchanged.
	 */
	public String getCodPermTrabajo()
	{
		if (codPermTrabajo == null)
		{
			return "";
		}
		else if (codPermTrabajo.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codPermTrabajo;
		}
	}

	public void setCodPermTrabajo( String _codPermTrabajo )
	{
		codPermTrabajo = _codPermTrabajo;
		codPermTrabajoModified = true;
		codPermTrabajoNull = false;
	}

	public void setNullCodPermTrabajo()
	{
		codPermTrabajo = null;
		codPermTrabajoModified = true;
		codPermTrabajoNull = true;
	}

	public long getCodNodoAsociado()
	{
		return codNodoAsociado;
	}

	public void setCodNodoAsociado( long _codNodoAsociado )
	{
		codNodoAsociado = _codNodoAsociado;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = false;
	}

	public void setNullCodNodoAsociado()
	{
		codNodoAsociado = 0;
		codNodoAsociadoModified = true;
		codNodoAsociadoNull = true;
	}

	public long getNumDiasDevolucion()
	{
		return numDiasDevolucion;
	}

	public void setNumDiasDevolucion( long _numDias )
	{
		numDiasDevolucion = _numDias;
		numDiasDevolucionModified = true;
		numDiasDevolucionNull = false;
	}

	public void setNullNumDiasDevolucion()
	{
		numDiasDevolucion = 0;
		numDiasDevolucionModified = true;
		numDiasDevolucionNull = true;
	}

	/**
	 * True after setNullNumDiasDevolucion, and false after setNumDiasDevolucion or at
	 * construction.
	 */
	public boolean isNullNumDiasDevolucion( )
	{
		return numDiasDevolucionNull;
	}

	public long getCodElemento()
	{
		return codElemento;
	}

	public void setCodElemento( long _codElemento )
	{
		codElemento = _codElemento;
		codElementoModified = true;
		codElementoNull = false;
	}

	public void setNullCodElemento()
	{
		codElemento = 0;
		codElementoModified = true;
		codElementoNull = true;
	}

	public String getItemElemento()
	{
		if (itemElemento == null)
		{
			return "";
		}
		else if (itemElemento.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return itemElemento;
		}
	}

	public void setItemElemento( String _itemElemento )
	{
		itemElemento = _itemElemento;
		itemElementoModified = true;
		itemElementoNull = false;
	}

	public void setNullItemElemento()
	{
		itemElemento = null;
		itemElementoModified = true;
		itemElementoNull = true;
	}

	
	/**
	 * Needs fecHorSolicitud to be set. With a null field, the getTime() call throws
	 * NullPointerException. The Timestamp is a new object made from the Date's milliseconds.
	 */
	public Timestamp getFecHorSolicitudTs()
	{
		Timestamp	fecHorSolicitudTs = null;

		fecHorSolicitudTs = new Timestamp(fecHorSolicitud.getTime());
		return fecHorSolicitudTs;
	}

	public void setFecHorSolicitud( Date _fecHorSolicitud )
	{
		fecHorSolicitud = _fecHorSolicitud;
		fecHorSolicitudModified = true;
		fecHorSolicitudNull = false;
	}

	public void setNullFecHorSolicitud()
	{
		fecHorSolicitud = null;
		fecHorSolicitudModified = true;
		fecHorSolicitudNull = true;
	}

	/**
	 * May return null, for example when the stored permit had no request date.
	 */
	public Date getFecHorSolicitud()
	{
		return fecHorSolicitud;
	}

	public long getIdEstado()
	{
		return idEstado;
	}

	public void setIdEstado( long _idEstado )
	{
		idEstado = _idEstado;
		idEstadoModified = true;
		idEstadoNull = false;
	}

	/**
	 * Same "" mapping as getCodPermTrabajo.
	 */
	public String getCodSolicitante()
	{
		if (codSolicitante == null)
		{
			return "";
		}
		else if (codSolicitante.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codSolicitante;
		}
	}

	public void setCodSolicitante( String _codSolicitante )
	{
		codSolicitante = _codSolicitante;
		codSolicitanteModified = true;
		codSolicitanteNull = false;
	}

	public String getCodArea()
	{
		if (codArea == null)
		{
			return "";
		}
		else if (codArea.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codArea;
		}
	}

	public void setCodArea( String _codArea )
	{
		codArea = _codArea;
		codAreaModified = true;
		codAreaNull = false;
	}

	public String getDesEjecutor()
	{
		if (desEjecutor == null)
		{
			return "";
		}
		else if (desEjecutor.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return desEjecutor;
		}
	}

	public void setDesEjecutor( String _desEjecutor )
	{
		desEjecutor = _desEjecutor;
		desEjecutorModified = true;
		desEjecutorNull = false;
	}

// seter & geters para getCodEjecutor
	public String getCodEjecutor()
	{
		if (codEjecutor == null)
		{
			return "";
		}
		else if (codEjecutor.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codEjecutor;
		}
	}

	public void setCodEjecutor( String _codEjecutor )
	{
		codEjecutor = _codEjecutor;
		codEjecutorModified = true;
		codEjecutorNull = false;
	}

	// seter & geters para getCodSupervisor
	public String getCodSupervisor()
	{
		if (codSupervisor == null)
		{
			return "";
		}
		else if (codSupervisor.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codSupervisor;
		}
	}

	public void setCodSupervisor( String _codSupervisor )
	{
		codSupervisor = _codSupervisor;
		codSupervisorModified = true;
		codSupervisorNull = false;
	}

	public long getGenerico()
	{
		return generico;
	}

	public void setGenerico( long _codGenerico )
	{
		generico = _codGenerico;
		genericoModified = true;
		genericoNull = false;
	}

	public String getElementDesc()
	{
		if (elementDesc == null)
		{
			return "";
		}
		else if (elementDesc.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return elementDesc;
		}
	}

	public void setElementDesc( String _elementDesc )
	{
		elementDesc = _elementDesc;
		elementDescModified = true;
		elementDescNull = false;
	}

// /////// seter & geters para DesAreaEjec
	public String getDesAreaEjec()
	{

		if (desAreaEjec == null)
		{
			return "";
		}
		else if (desAreaEjec.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return desAreaEjec;
		}
	}

	public void setDesAreaEjec( String _desAreaEjec )
	{
		desAreaEjec = _desAreaEjec;
		desAreaEjecModified = true;
		desAreaEjecNull = false;
	}

// /////// seter & geters para CodAreaEjec
	public String getCodAreaEjec()
	{

		if (codAreaEjec == null)
		{
			return "";
		}
		else if (codAreaEjec.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codAreaEjec;
		}
	}

	public void setCodAreaEjec( String _codAreaEjec )
	{
		codAreaEjec = _codAreaEjec;
		codAreaEjecModified = true;
		codAreaEjecNull = false;
	}

	
	

	/**
	 * May be null after the modify constructor, which nulls a missing or 1900 start time. After
	 * the insert constructor it is the 1900 marker instead.
	 */
	public Timestamp getFecHorIni()
	{
		return fecHorIni;
	}

	public void setFecHorIni( Timestamp _fecHorIni )
	{
		fecHorIni = _fecHorIni;
		fecHorIniModified = true;
		fecHorIniNull = false;
	}

	public void setNullFecHorIni()
	{
		fecHorIni = null;
		fecHorIniModified = true;
		fecHorIniNull = true;
	}


	/**
	 * Returns null when the duration was left empty, so callers must check before unboxing.
	 */
	public Long getDuracion()
	{
		return lDuracion;
	}

	/**
	 * Boxes the value so that the same field can also hold null.
	 */
	public void setDuracion( long _duracion )
	{
		lDuracion = new Long(_duracion);
		duracionModified = true;
		duracionNull = false;
	}

	public void setNullDuracion()
	{
		lDuracion = null;
		duracionModified = true;
		duracionNull = true;
	}


	public long getIndPruebas()
	{
		return indPruebas;
	}
	public void setIndPruebas( long _IndPruebas )
	{
		indPruebas = _IndPruebas;
		indPruebasModified = true;
		indPruebasNull = false;
	}

	public long getIndDescargo()
	{
		return indDescargo;
	}
	public void setIndDescargo( long _IndDescargo )
	{
		indDescargo = _IndDescargo;
		indDescargoModified = true;
		indDescargoNull = false;
	}

	public long getIndRiesgoEsp()
	{
		return indRiesgoEsp;
	}

	/**
	 * Stores any value; the constructors only pass 1 or 0, or the request's own flag.
	 */
	public void setIndRiesgoEsp( long _IndRiesgoEsp )
	{
			indRiesgoEsp = _IndRiesgoEsp;
			indRiesgoEspModified = true;
			indRiesgoEspNull = false;
	}

	public void setNullIndRiesgoEsp()
	{
			indRiesgoEsp = 0;
			indRiesgoEspModified = true;
			indRiesgoEspNull = true;
	}

	/**
	 * Returns "" when the modify constructor skipped the code because the risk flag was not 1.
	 */
	public String getCodRiesgoEsp()
	{
		if (codRiesgoEsp == null)
		{
			return "";
		}
		else
			if (codRiesgoEsp.compareTo("null") == 0)
			{
				return "";
			}
			else
			{
				return codRiesgoEsp;
			}
	}

	public void setCodRiesgoEsp( String _codRiesgoEsp )
	{
			codRiesgoEsp = _codRiesgoEsp;
			codRiesgoEspModified = true;
			codRiesgoEspNull = false;
	}

	public void setNullCodRiesgoEsp()
	{
			codRiesgoEsp = null;
			codRiesgoEspModified = true;
			codRiesgoEspNull = true;
	}



	public String getAlcance()
	{
		if (alcance == null)
		{
			return "";
		}
		else if (alcance.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return alcance;
		}
	}

	public void setAlcance( String _alcance )
	{
		alcance = _alcance;
		alcanceModified = true;
		alcanceNull = false;
	}


	public void setNullAlcance()
	{
		alcance = null;
		alcanceModified = true;
		alcanceNull = true;
	}

	/**
	 * The same null and "null" rule as the other text getters, written as nested blocks.
	 */
	public String getOtInterface()
	{
    	if (sOtInterface == null)
    	{
    		return "";
    	}
    	else
    	{
    		if (sOtInterface.compareTo("null") == 0)
    		{
    			return "";
    		}
    		else
    		{
    			return sOtInterface;
	    	}
		 }
	}

	public void setOtInterface( String otInterface )
	{
		sOtInterface = otInterface;
		sOtInterfaceModified = true;
		sOtInterfaceNull = false;
	}

	public void setNullOtInterface()
	{
		sOtInterface = null;
		sOtInterfaceModified = true;
		sOtInterfaceNull = true;
	}

	public long getCopiaSolicitante()
	{
		return copiaSolicitante;
	}

	public void setCopiaSolicitante( long _copiaSolicitante )
	{
		copiaSolicitante = _copiaSolicitante;
		copiaSolicitanteModified = true;
		copiaSolicitanteNull = false;
	}

	/**
	 * True until setCopiaSolicitante is called, because the flag starts true.
	 */
	public boolean isNullCopiaSolicitante()
	{
		return copiaSolicitanteNull;
	}

	public long getIdOt()
	{
		return idOt;
	}

	/**
	 * No flags are kept for this column.
	 */
	public void setIdOt( long _idOt )
	{
		idOt = _idOt;
	}

	public long getNumOt()
	{
		return numOt;
	}

	public void setNumOt( long _numOt )
	{
		numOt = _numOt;
	}

	public String getCodUsuAct()
	{
		if (codUsuAct == null)
		{
			return "";
		}
		else if (codUsuAct.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return codUsuAct;
		}
	}

	public void setCodUsuAct( String _codUsuAct )
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = false;
	}

	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct( Date _fecHorAct )
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock( long _optimistLock )
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public String getOtros()
	{
		if (otros == null)
		{
			return "";
		}
		else
			if (otros.compareTo("null") == 0)
			{
				return "";
			}
			else
			{
				return otros;
			}
	}

	public void setOtros( String _otros )
	{
		otros = _otros;
		otrosModified = true;
		otrosNull = false;
	}

	public void setNullOtros()
	{
		otros = null;
		otrosModified = true;
		otrosNull = true;
	}

	public long getIndDescargado()
	{
		return indDescargado;
	}

	public void setIndDescargado( long _indDescargado )
	{
		indDescargado = _indDescargado;
		indDescargadoModified = true;
		indDescargadoNull = false;
	}

	public void setNullIndDescargado()
	{
		indDescargado = 0;
		indDescargadoModified = true;
		indDescargadoNull = true;
	}
	/**
	 * Starts true, and the auxiliary constructor sets it true again explicitly.
	 */
	public boolean isNullIndDescargado()
	{
		return indDescargadoNull;
	}

	public long getIndTierra()
	{
		return indTierra;
	}

	public void setIndTierra( long _indTierra )
	{
		indTierra = _indTierra;
		indTierraModified = true;
		indTierraNull = false;
	}

	public void setNullIndTierra()
	{
		indTierra = 0;
		indTierraModified = true;
		indTierraNull = true;
	}

	public boolean isNullIndTierra()
	{
		return indTierraNull;
	}

	/**
	 * Returns null until setTomasTierra is called.
	 */
	public Long getTomasTierra()
	{
		return tomasTierra;
	}

	public void setTomasTierra( long _tomasTierra )
	{
		tomasTierra = new Long(_tomasTierra);
		tomasTierraModified = true;
		tomasTierraNull = false;
	}

	public long getEjecutorExterno()
	{
		return ejecutorExterno;
	}

	/**
	 * Plain assignment with no flags, so a 0 here cannot be told from a value that was never set.
	 */
	public void setEjecutorExterno(long _ejecutorExt)
	{
		ejecutorExterno = _ejecutorExt;
	}

	/**
	 * Returns the raw field, which may be null when the request omitted it.
	 */
	public String getElemAdicionales()
	{
		return elem_adicionales;
	}

	public void setElemAdicionales(String _elemAdicionales)
	{
		elem_adicionales = _elemAdicionales;
	}

	public String getOtrasCondic()
	{
		return otras_condiciones;
	}

	public void setOtrasCondic(String _otrasCondiciones)
	{
		otras_condiciones = _otrasCondiciones;
	}

	public long getDescAutorizante()
	{
		return descargoAutorizante;
	}

	public void setDescAutorizante(long _descAutorizante)
	{
		descargoAutorizante = _descAutorizante;
	}


	public long getPruebasAutorizante()
	{
		return pruebasAutorizante;
	}

	public void setPruebasAutorizante(long _pruebasAutorizante)
	{
		pruebasAutorizante = _pruebasAutorizante;
	}

	public String getElemAdicAutorizante()
	{
		return elemAdicAutorizante;
	}

	/**
	 * Clears the Null flag as well, so the constructors' own flag assignments after calling it
	 * change nothing.
	 */
	public void setElemAdicAutorizante(String _elemAdicAuto)
	{
		elemAdicAutorizante = _elemAdicAuto;
		elemAdicAutorizanteNull = false;
	}

	/**
	 * True until setElemAdicAutorizante has been called.
	 */
	public boolean isNullElemAdicAutorizante()
	{
		return elemAdicAutorizanteNull;
	}

	public void setCodAreaSupervisor(String _codAreaSupervisor)
	{
		codAreaSupervisor = _codAreaSupervisor;
	}

	public String getCodAreaSupervisor()
	{
		return codAreaSupervisor;
	}

	public void setPrefijo(String _prefijo)
	{
		prefijo = _prefijo;
	}

	/**
	 * Returns "" for objects built from an insert request without a prefix. Otherwise it returns
	 * null unless setPrefijo was called.
	 */
	public String getPrefijo()
	{
		return prefijo;
	}

	public void setIsPTMaximo(long _isPTMaximo)
	{
		isPTMaximo = _isPTMaximo;
	}

	public long getIsPTMaximo()
	{
		return isPTMaximo;
	}

	public void setIdPtccTipo(long _idPtccTipo)
	{
		idPtccTipo = _idPtccTipo;
	}

	public long getIdPtccTipo()
	{
		return idPtccTipo;
	}
	/**
	 * Tests the -1 marker, not a separate flag, so calling setIdPtccTipo(-1) also makes this
	 * return true.
	 */
	public boolean isNullIdPtccTipo()
	{
		return (idPtccTipo == -1);
	}

	/**
	 * Only exactly 1 maps to true: 1 gives true, while 0, 2 or -1 give false.
	 */
	public void setIndCodIndepend(long _indCodIndepend)
	{
		if (_indCodIndepend==1)
		{
			indCodIndepend = true;
		}
		else{
			indCodIndepend = false;
		}
	}

	public boolean getIndCodIndepend()
	{
		return indCodIndepend;
	}

	/**
	 * Same "" mapping as the other text getters; the auxiliary constructor fills this from the
	 * authoriser part.
	 */
	public String getMediciones() 
	{
		if (strMediciones == null)
		{
			return "";
		}
		else if (strMediciones.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return strMediciones;
		}
	}

	public void setMediciones( String _mediciones ) 
	{
		strMediciones = _mediciones;
		strMedicionesModified = true;
		strMedicionesNull = false;
	}

	public void setNullMediciones() 
	{
		strMediciones = null;
		strMedicionesModified = true;
		strMedicionesNull = true;
	}

	public String getObservaciones() 
	{
		if (strObservaciones == null)
		{
			return "";
		}
		else if (strObservaciones.compareTo("null") == 0)
		{
			return "";
		}
		else
		{
			return strObservaciones;
		}
	}

	public void setObservaciones( String _observaciones ) 
	{
		strObservaciones = _observaciones;
		strObservacionesModified = true;
		strObservacionesNull = false;
	}

	public void setNullObservaciones() 
	{
		strObservaciones = null;
		strObservacionesModified = true;
		strObservacionesNull = true;
	}

	public long getOrdEjecucion() 
	{
		return ordEjecucion;
	}

	public void setOrdEjecucion( long _ordEjecucion ) 
	{
		ordEjecucion = _ordEjecucion;
		ordEjecucionModified = true;
		ordEjecucionNull = false;
	}

	public long getOrdLevantamiento() 
	{
		return ordLevantamiento;
	}

	public void setOrdLevantamiento( long _ordLevantamiento ) 
	{
		ordLevantamiento = _ordLevantamiento;
		ordLevantamientoModified = true;
		ordLevantamientoNull = false;
	}

	public long getOrdPruebas() 
	{
		return ordPruebas;
	}

	public void setOrdPruebas( long _ordPruebas ) 
	{
		ordPruebas = _ordPruebas;
		ordPruebasModified = true;
		ordPruebasNull = false;
	}

	public long getOrdVueltaDesc() 
	{
		return ordVueltaDesc;
	}

	public void setOrdVueltaDesc( long _ordVueltaDesc )
	{
		ordVueltaDesc = _ordVueltaDesc;
		ordVueltaDescModified = true;
		ordVueltaDescNull = false;
	}
	
	
	/**
	 * Like getFecHorSolicitudTs, this needs a non-null fecHorAutorizacion. Otherwise getTime()
	 * throws NullPointerException.
	 */
	public Timestamp getFecHorAutorizacionTs()
	{
		Timestamp	fecHorAutorizacionTs = null;
		
		fecHorAutorizacionTs = new Timestamp(fecHorAutorizacion.getTime());
		return fecHorAutorizacionTs;
	}

	public void setFecHorAutorizacion( Date _fecHorAutorizacion )
	{
		fecHorAutorizacion = _fecHorAutorizacion;
		fecHorAutorizacionModified = true;
		fecHorAutorizacionNull = false;
	}

	public void setNullFecHorAutorizacion()
	{
		fecHorAutorizacion = null;
		fecHorAutorizacionModified = true;
		fecHorAutorizacionNull = true;
	}

	public Date getFecHorAutorizacion()
	{
		return fecHorAutorizacion;
	}

	public long getFlagImpreso() 
	{
		return flagImpreso;
	}

	public void setFlagImpreso( long _flagImpreso ) 
	{
		flagImpreso = _flagImpreso;
		flagImpresoModified = true;
		flagImpresoNull = false;
	}

	public long getFlagPruebasLaa () {
      return flagPruebasLaa;
   }

   public void setFlagPruebasLaa (long _flagPruebasLaa) {
      flagPruebasLaa = _flagPruebasLaa;
      flagPruebasLaaModified = true;
      flagPruebasLaaNull = false;
   }
	
	public long getAuxiliar() 
	{
		return auxiliar;
	}

	public void setAuxiliar( long _auxiliar )
	{
		auxiliar = _auxiliar;
		auxiliarModified = true;
		auxiliarNull = false;
	}

	/**
	 * True unless setAuxiliar has been called.
	 */
	public boolean isNullAuxiliar()
	{
		return auxiliarNull;
	}

	public long getIdPTprincipal() 
	{
		return idPTprincipal;
	}

	public void setIdPTprincipal( long _idPTprincipal ) 
	{
		idPTprincipal = _idPTprincipal;
		idPTprincipalModified = true;
		idPTprincipalNull = false;
	}

	public long getOTExterna() 
	{
		return otExterna;
	}

	/**
	 * No flags. The auxiliary constructor stores 1 or 0; the other constructors store whatever the
	 * request gives, or leave 0.
	 */
	public void setOTExterna( long _otExterna )
	{
		otExterna = _otExterna;
	}
	
	/**
	 * May be null when no agreed end time was supplied.
	 */
	public Timestamp getFecFinAcordTs()
	{
		return fecFinAcordTs;
	}

	public void setFecFinAcordTs( Timestamp _fecFinAcordTs )
	{
		fecFinAcordTs = _fecFinAcordTs;
		fecFinAcordTsModified = true;
		fecFinAcordTsNull = false;
	}

	public void setNullFecFinAcordTs()
	{
		fecFinAcordTs = null;
		fecFinAcordTsModified = true;
		fecFinAcordTsNull = true;
	}

	/**
	 * Returns the null flag for devDiaria, despite the get prefix. The request constructors set it
	 * to true whenever the element is absent.
	 */
	public boolean getNullDevDiaria() {
		return devDiariaNull;
	}

	public long getDevDiaria()
	{
		return devDiaria;
	}

	public void setDevDiaria( long _devDiaria )
	{
		devDiaria = _devDiaria;
		devDiariaModified = true;
		devDiariaNull = false;
	}

	public void setNullDevDiaria()
	{
		devDiaria = 0;
		devDiariaModified = true;
		devDiariaNull = true;
	}

	/**
	 * Flag reader for devFinde, following the same rule as getNullDevDiaria.
	 */
	public boolean getNullDevFinde() {
		return devFindeNull;
	}

	public long getDevFinde()
	{
		return devFinde;
	}

	public void setDevFinde( long _devFinde )
	{
		devFinde = _devFinde;
		devFindeModified = true;
		devFindeNull = false;
	}

	public void setNullDevFinde()
	{
		devFinde = 0;
		devFindeModified = true;
		devFindeNull = true;
	}

	public long getSistControl()
	{
		return sistControl;
	}

	public void setSistControl( long _sistControl )
	{
		sistControl = _sistControl;
		sistControlModified = true;
		sistControlNull = false;
	}

	public void setNullSistControl()
	{
		sistControl = 0;
		sistControlModified = true;
		sistControlNull = true;
	}

	public long getRemControl()
	{
		return remControl;
	}

	public void setRemControl( long _remControl )
	{
		remControl = _remControl;
		remControlModified = true;
		remControlNull = false;
	}

	public void setNullRemControl()
	{
		remControl = 0;
		remControlModified = true;
		remControlNull = true;
	}

	public long getComunicaciones()
	{
		return comunicaciones;
	}

	public void setComunicaciones( long _comunicaciones )
	{
		comunicaciones = _comunicaciones;
		comunicacionesModified = true;
		comunicacionesNull = false;
	}

	public void setNullComunicaciones()
	{
		comunicaciones = 0;
		comunicacionesModified = true;
		comunicacionesNull = true;
	}

	public long getDescDelegado()
	{
		return descDelegado;
	}

	public void setDescDelegado( long _descDelegado )
	{
		descDelegado = _descDelegado;
		descDelegadoModified = true;
		descDelegadoNull = false;
	}

	public void setNullDescDelegado()
	{
		descDelegado = 0;
		descDelegadoModified = true;
		descDelegadoNull = true;
	}

	/**
	 * Returns the raw field: null until set, with no "" mapping.
	 */
	public String getComprobCCPH() {
		return comprobCCPH;
	}

	public void setComprobCCPH( String _comprobCCPH )
	{
		comprobCCPH = _comprobCCPH;
		comprobCCPHModified = true;
		comprobCCPHNull = false;
	}

	public void setNullComprobCCPH()
	{
		comprobCCPH = null;
		comprobCCPHModified = true;
		comprobCCPHNull = true;
	}

	/**
	 * Reads 0 when never set; numZonasTrabNull starts true to mark that case.
	 */
	public long getNumZonasTrab()
	{
		return numZonasTrab;
	}

	public void setNumZonasTrab( long _numZonasTrab )
	{
		numZonasTrab = _numZonasTrab;
		numZonasTrabModified = true;
		numZonasTrabNull = false;
	}

	public void setNullNumZonasTrab()
	{
		numZonasTrab = 0;
		numZonasTrabModified = true;
		numZonasTrabNull = true;
	}

	/**
	 * Raw field, which may be null.
	 */
	public String getMotivoAplaz() {
		return motivoAplaz;
	}

	public void setMotivoAplaz( String _motivoAplaz )
	{
		motivoAplaz = _motivoAplaz;
		motivoAplazModified = true;
		motivoAplazNull = false;
	}

	public void setNullMotivoAplaz()
	{
		motivoAplaz = null;
		motivoAplazModified = true;
		motivoAplazNull = true;
	}

	public String getTramitacion() {
		return tramitacion;
	}

	public void setTramitacion( String _tramitacion)
	{
		tramitacion = _tramitacion;
		tramitacionModified = true;
		tramitacionNull = false;
	}

	public void setNullTramitacion()
	{
		tramitacion = null;
		tramitacionModified = true;
		tramitacionNull = true;
	}

	public String getObservacion() {
        return observacion;
    }

    public void setObservacion( String _observacion )
    {
        observacion = _observacion;
        observacionModified = true;
        observacionNull = false;
    }

    public void setNullObservacion()
    {
        observacion = null;
        observacionModified = true;
        observacionNull = true;
    }
    
    public String getObservProgram() {
        return observProgram;
    }

    public void setObservProgram( String _observProgram )
    {
        observProgram = _observProgram;
        observProgramModified = true;
        observProgramNull = false;
    }

    public void setNullObservProgram()
    {
        observProgram = null;
        observProgramModified = true;
        observProgramNull = true;
    }
    
    /**
     * None of the constructors here sets indMobile, so it reads 0 unless setIndMobile is called.
     */
    public long getIndMobile()
    {
	    return indMobile;
    }
    
    public void setIndMobile(long _indMobile)
    {
    	indMobile = _indMobile;
    	indMobileModified = true;
    	indMobileNull = false;
    }
    
    public void setNullIndMobile()
	{
    	indMobile = 0;
    	indMobileModified = true;
    	indMobileNull = true;
	}
    
	public String getTabletOrigen()
	{
	    return tabletOrigen;
	}
	
	public void setTabletOrigen(String _tabletOrigen)
	{
		tabletOrigen = _tabletOrigen;
		tabletOrigenModified = true;
		tabletOrigenNull = false;
	}
	
	public void setNullTabletOrigen()
	{
		tabletOrigen = null;
		tabletOrigenModified = true;
		tabletOrigenNull = true;
	}
	
	
	/**
	 * Raw field. No constructor here fills it, so it is null unless setTabletDestino is called.
	 */
	public String getTabletDestino()
	{
	    return tabletDestino;
	}
	
	public void setTabletDestino(String _tabletDestino)
	{
		tabletDestino = _tabletDestino;
		tabletDestinoModified = true;
		tabletDestinoNull = false;
	}
	
	public void setNullTabletDestino()
	{
		tabletDestino = null;
		tabletDestinoModified = true;
		tabletDestinoNull = true;
	}
	
	   public long getUserDestino() {
		      return userDestino;
		   }

	   /**
	    * The parameter has the same name as the field, hence the this. qualifier.
	    */
	   public void setUserDestino ( long userDestino) {
		      this.userDestino = userDestino;
		      userDestinoModified = true;
		      userDestinoNull = false;
		   }
	   
	   /**
	    * Clears userDestino to 0 and marks it modified and null; the method name uses a lower-case
	    * u.
	    */
	   public void setNulluserDestino()
	  	 {
	  		userDestino = 0;
	  		userDestinoModified = true;
	  		userDestinoNull = true;
	  	 }
	   
	   public long getUserOrigen() {
		      return userOrigen;
		   }
	   
	   /**
	    * Called by the insert and modify constructors when the request carries an origin user.
	    */
	   public void setUserOrigen (long userOrigen) {
		      this.userOrigen = userOrigen;
		      userOrigenModified = true;
		      userOrigenNull = false;
		   }
	   
	   public void setNulluserOrigen()
	   {
	  	 userOrigen = 0;
	  	 userOrigenModified = true;
	  	 userOrigenNull = true;
	  	}
	   
	    /**
	     * Returns the raw agent text, which is null when the principal or the request had none.
	     */
	    public String getAgenteDescargo() {
		      return agenteDesc;
		   }
	   
	    public void setAgenteDescargo (String agenteDesc) {
		      this.agenteDesc = agenteDesc;
		      agenteDescModified = true;
		      agenteDescNull = false;
		   }
	   
	    /**
	     * Used by the auxiliary constructor when the principal permit has no agent.
	     */
	    public void setNullagenteDesc()
		   {
		   	agenteDesc = null;
		   	agenteDescModified = true;
		   	agenteDescNull = true;
		   }
	    
	    /**
	     * Returns 0 both when the request sent false and when nothing was sent. modMobileNull
	     * tells the two apart.
	     */
	    public long getModMobile() {
		    return modMobile;
		}
		    
	    public void setModMobile(long _modMobile) {
	    	modMobile = _modMobile;
	    	modMobileModified = true;
	    	modMobileNull = false;
	    }
		    
	    /**
	     * Stores 0 and marks the column null and modified, matching the other long null setters.
	     */
	    public void setNullModMobile()
		{
	    	modMobile = 0;
	    	modMobileModified = true;
	    	modMobileNull = true;
		}

}
