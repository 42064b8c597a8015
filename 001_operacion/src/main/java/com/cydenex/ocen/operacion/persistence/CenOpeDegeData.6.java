package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeAlterRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDegeCamEstadoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeAlterRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDegeCamEstadoRequest;
import com.cydenex.ocen.util.TimeConverse;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.User;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

// Fills the entity's fields from incoming outage requests: the descargo header, its dates and groups,
// and the tramos of each group.
public class CenOpeDegeData 
{
	
// CAMPOS
	private Timestamp fecHorIniRevTs;
	private Timestamp fecHorFinRevTs;
	private String sFecHorIniRevTs;
	private String sFecHorFinRevTs;
	private long idDegeDescargo;
	private long idDegeEstado;
	private String codUsuSolicitud;
	private String codRepos;
	private Timestamp fecHorIniReposTs;
	private Timestamp fecHorFinReposTs;
	private String sFecHorIniReposTs;
	private String sFecHorFinReposTs;
	private Timestamp fecHorIniTs;
	private Timestamp fecHorFinTs;
	private Timestamp fecHorIniIntTs;
	private Timestamp fecHorFinIntTs;
	private String sFecHorIniTs;
	private String sFecHorFinTs;
	private String sFecHorIniIntTs;
	private String sFecHorFinIntTs;
	private String desComentario;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private Timestamp fecHorCambioTs;
	private boolean indAgrupacion;
	private String codUsuarioComentario;
	private String codUsuCambio;
	private String desTrabajoARealizar;
	private Vector _detalle;
	private User _user;
	private String _usuario;
	private boolean _comunicataTerna = false;
	private boolean _acuerdoPlanificacion = false;
	private boolean _acuerdoPlanificacionNull = true;
	private String codAlternativa;
//============================================================================================================================================================
	/** Metodos para requests CAMBIOESTADO */
	private void cargarCDescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		//		Request adapter
		ICenOpeDegeCamEstadoRequest.CenOpeDegeCambio descCambio = null;
		ICenOpeDegeCamEstadoRequest.CenOpeDegeCambio.CenOpeDegeReg descReg = null;
		//Cast de datos
		CenOpeDegeCamEstadoRequestDOMImpl descargoRq = (CenOpeDegeCamEstadoRequestDOMImpl)rq;
		descCambio = descargoRq.getCenOpeDegeCambio();
		// Only the first reg of the cambio is read; any further regs in the request are ignored.
		descReg = descCambio.getCenOpeDegeReg(0);
		
		idDegeDescargo = descReg.getIdDegeDescargo();
		idDegeEstado = descReg.getIdDegeEstado();
		//No existe || no se indico
		if (descReg.getDesComentario()!=null && descReg.getDesComentario().compareTo("")!=0)
			desComentario = new String(descReg.getDesComentario());
		
		optimistLock = descReg.getOptimistLock();
		// Must run before the fecHorCambioTs line, which reads fecHorAct; both then hold the same
		// system time.
		setFecHorActExtended(CenOpeComunHelper.getSystemDate( header));
		// The update user is the session user's id, while the comment and change users come from
		// the request's CodUsuarioAct. _user must already be set.
		codUsuarioAct = new String((new Long(_user.getId())).toString());
		codUsuarioComentario = new String ((descReg.getCodUsuarioAct()));
		codUsuCambio = new String ((descReg.getCodUsuarioAct()));
		fecHorCambioTs = new Timestamp(fecHorAct.getTime());
		
		// A flag that is not sent means false, the same as an explicit 0.
		if (descReg.existsComunicataTerna())
		{
			if(descReg.getComunicataTerna()==0) // 0:No, !=0:Si
				_comunicataTerna = false;
			else
				_comunicataTerna = true;
		}
		else
			_comunicataTerna = false;

		{
			// If this flag is not sent, both fields keep their values (initially false and true),
			// so "not sent" stays distinct from an explicit "No".
			if(descReg.existsAcuerdoPlanificacion())
			{
				if(descReg.getAcuerdoPlanificacion()==0) // 0:No, !=0:Si
				{
					_acuerdoPlanificacion = false;
					_acuerdoPlanificacionNull = false;
				}
				else
				{
					_acuerdoPlanificacion = true;
					_acuerdoPlanificacionNull = false;
				}
			}
		}

		// Here _usuario comes from the request; in cargarRDescargo it copies the session user id
		// instead.
		_usuario = new String ((descReg.getCodUsuarioAct()));

		if (CenOpeShared.getOpeActResponsableDeges())
		{
			setResponsable(descReg.getResponsable());
			setTelefono(descReg.getTelefono());
		}
		// codAlternativa is read from the request root, not from the reg.
		if (descargoRq.existsCodAlternativa())
			codAlternativa = descargoRq.getCodAlternativa();
	}
//============================================================================================================================================================
	/** Metodos para requests ALTER */
	private void cargarRDescargo (Request rq, CenOpeRqHeaderData header) throws InvalidRequest, IllegalArgumentException, GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		//		Request adapter
		ICenOpeDegeAlterRequest.Descargo refDescargo = null;
		ICenOpeDegeAlterRequest.ListaGrupos refListaGrupos = null;
		ICenOpeDegeAlterRequest.ListaGrupos.Grupo refGrupo = null;
		ICenOpeDegeAlterRequest.ListaGrupos.Grupo.Tramo refTramo = null;
		//Cast de datos
		CenOpeDegeAlterRequestDOMImpl descAlterRq = (CenOpeDegeAlterRequestDOMImpl)rq;
		//Banderas/Auxiliares para la conversion de fechas.
		String sTimeAux = null;
		String sTimeAux2 = null;
		Timestamp tsFecAux = null;
		java.util.Date dFecAux = null;
		// A date equal to this 1900-01-01 00:00:00 value counts as "not sent": the field and its
		// string copy keep whatever they held before.
		Timestamp tsNula = Timestamp.valueOf("1900-01-01 00:00:00");
		SimpleDateFormat sdDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Day-only format. The reposicion dates take their day from here and their time of day
		// from the separate FIRepos and FFRepos strings.
		SimpleDateFormat sdDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		//Parsing
		refDescargo = descAlterRq.getDescargo();

		idDegeDescargo = refDescargo.getIdDegeDescargo();
		desTrabajoARealizar = refDescargo.getDesTrabajoARealizar();

		// Each optional block is gated by a CenOpeShared switch. When the switch is off, the field
		// is neither set nor nulled.
		if (CenOpeShared.getOpeActivateOrigenIngeDege() && refDescargo.getOrigen()!=null)
			setOrigen(refDescargo.getOrigen());

		if(refDescargo.getCodMotivacion()!=null)
			setCodMotivacion(refDescargo.getCodMotivacion());
		else
			setNullCodMotivacion();

		// A missing motivo tipogr id is stored as 0, not as null.
		if (refDescargo.getIdIngeRelMotivoTipogr()==null)
			setIdIngeRelMotivoTipogr(0);
		else
			setIdIngeRelMotivoTipogr(refDescargo.getIdIngeRelMotivoTipogr());

		if (refDescargo.getNumMinRepEmerg()!=null)
			setNumMinRepEmerg(refDescargo.getNumMinRepEmerg());
		else
			setNullNumMinRepEmerg();

		//Conversion fechas
		dFecAux = refDescargo.getFecHorFinTs();
		// Only a non-null, non-sentinel date overwrites the timestamp and its "yyyy-MM-dd
		// HH:mm:ss" string.
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinTs = tsFecAux;
			sFecHorFinTs = new String(sdDateFormat.format(tsFecAux));
		}
		
		dFecAux = refDescargo.getFecHorIniTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniTs = tsFecAux;
			sFecHorIniTs =  new String(sdDateFormat.format(tsFecAux));
		}	
		
		dFecAux = refDescargo.getFecHorFinIntTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinIntTs = tsFecAux;
			sFecHorFinIntTs = new String(sdDateFormat.format(tsFecAux));
		}
		
		dFecAux = refDescargo.getFecHorIniIntTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniIntTs = tsFecAux;
			sFecHorIniIntTs = new String(sdDateFormat.format(tsFecAux));
		}	
				
		//Datos de reposicion
		if (refDescargo.getCodRepos()!=null)
		{
			codRepos = new String(refDescargo.getCodRepos());
		}
		
		// bolsear codigo de Reposicion para evitar saltar null pointer
		if (codRepos!=null && codRepos.compareTo("")!=0)
		{
			TimeConverse tci = null;
			TimeConverse tcf = null;
			
			sTimeAux = refDescargo.getFIRepos();
			// tci is built only for a non-blank time. Below, it serves as the check that the start
			// time was sent.
			if (sTimeAux!=null && sTimeAux.compareTo("")!=0)
			{
				tci = new TimeConverse(refDescargo.getFIRepos());
			}
			
			sTimeAux2 = refDescargo.getFFRepos();
			if (sTimeAux2!=null && sTimeAux2.compareTo("")!=0)
			{
				tcf = new TimeConverse(refDescargo.getFFRepos());
			}
			
			try
			{
				//Campos Fecha y Hora de Inicio y Fin de Reposicion
				if (tcf != null && refDescargo.getFecHorFinRepos()!=null)
				{
					// Joins the day of getFecHorFinRepos, a space and the raw FFRepos text, then
					// parses the result back with DateConverse.
					sFecHorFinReposTs = new String(sdDateFormat1.format( refDescargo.getFecHorFinRepos())) + " " + sTimeAux2;
					fecHorFinReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorFinReposTs).getTime());
				}
					
				if (tci != null && refDescargo.getFecHorIniRepos()!=null)
				{
					sFecHorIniReposTs = new String(sdDateFormat1.format( refDescargo.getFecHorIniRepos())) + " " + sTimeAux;
					fecHorIniReposTs = new Timestamp(DateConverse.stringLargerToDate(sFecHorIniReposTs).getTime());
				}
			}
			catch (Exception e)
			{
				throw new IllegalArgumentException(e.toString());
			}
		}

		//Conversion fechas
		//Fecha y hora de Revision Inicio y Fin Descargo
		dFecAux = refDescargo.getFecHorIniRevTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorIniRevTs = tsFecAux;
			sFecHorIniRevTs = new String(sdDateFormat.format(tsFecAux));				
		}
		dFecAux = refDescargo.getFecHorFinRevTs();
		if (dFecAux!=null  && dFecAux.compareTo(tsNula)!=0)
		{
			tsFecAux = new Timestamp(dFecAux.getTime());
			fecHorFinRevTs = tsFecAux;
			sFecHorFinRevTs = new String(sdDateFormat.format(tsFecAux));				
		}
		
		// Must precede the next line, which copies fecHorAct, so the change time always equals the
		// update time.
		setFecHorActExtended(CenOpeComunHelper.getSystemDate( header));
		fecHorCambioTs = new Timestamp(fecHorAct.getTime());
		
		idDegeEstado = refDescargo.getIdDegeEstado();
		
		if(refDescargo.getDesComentario()!=null && refDescargo.getDesComentario().compareTo("")!=0) // Existe && no es blanco
			desComentario = new String(refDescargo.getDesComentario());
		
		codUsuarioComentario = new String (refDescargo.getCodUsuarioAct());
		codUsuarioAct = new String((new Long(_user.getId())).toString());
		codUsuCambio = new String (refDescargo.getCodUsuarioAct());
		codUsuSolicitud = new String (refDescargo.getCodUsuarioAct());
		optimistLock = refDescargo.getOptimistLock();
		// _usuario is the session user id here, not the request user.
		_usuario = new String (codUsuarioAct);

		//---------------------------
		// Campos extra
		//---------------------------
		if (CenOpeShared.getOpeActivaFlagCamposExtra())
		{
			if (refDescargo.getConsecuencia()!=null)
				setConsecuencia(refDescargo.getConsecuencia());
			if (refDescargo.getDuracion()!=null)
				setDuracion(refDescargo.getDuracion());
			if (refDescargo.getPreaviso()!=null)
				setPreaviso(refDescargo.getPreaviso());
			if (refDescargo.getCondicionEsp()!=null)
				setCondicionEsp(refDescargo.getCondicionEsp());
			if (refDescargo.getCondicionPrev()!=null)
				setCondicionPrev(refDescargo.getCondicionPrev());
			if (refDescargo.getCondicionFin()!=null)
				setCondicionFin(refDescargo.getCondicionFin());
			if (refDescargo.getAfectaComent()!=null)
				setAfectaComent(refDescargo.getAfectaComent());
			if (refDescargo.getAfectaGrupos()!=null)
				setAfectaGrupos(refDescargo.getAfectaGrupos());
			if (refDescargo.getNecGestionable()!=null)
				setNecGestionable(refDescargo.getNecGestionable());
				if (refDescargo.getNecDiurnos()!=null)
					setNecDiurnos(refDescargo.getNecDiurnos());				
				if (refDescargo.getNecLaborable()!=null)
					setNecLaborable(refDescargo.getNecLaborable());
		}
		
		if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal() && refDescargo.getEquipoPrincipal()!=null)
			setEquipamientoPrincipal(refDescargo.getEquipoPrincipal());
			
		// Ons, naturaleza and caracterizacion are nulled when absent, but an absent tipo
		// intervencion keeps its previous value.
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getOns()!=null)
				setOns(refDescargo.getOns());
			else
				setNullOns();
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodNaturaleza()!=null)
				setCodNaturaleza(refDescargo.getCodNaturaleza());
			else 
				setNullCodNaturaleza();
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodTipoIntervencion()!=null)
				setCodTipoIntervencion(refDescargo.getCodTipoIntervencion());
		}
		
		if(true==CenOpeShared.getDegeDatosOns())
		{
			if (refDescargo.getCodCaracterizacion()!=null)
				setCodCaracterizacion(refDescargo.getCodCaracterizacion());
			else 
				setNullCodCaracterizacion();
		}
		
		if(refDescargo.getCargarCentral()!=null)
			setCargarCentral(refDescargo.getCargarCentral());
		else 
			setNullCargarCentral();
				
		if (CenOpeShared.getOpeHistoricoAlteraciones() && refDescargo.getCambios()!=null)
			setCambios(refDescargo.getCambios());
		
		if (CenOpeShared.getOpePeriodicidade())
		{
			if(refDescargo.getReposEmerg()!=null)
				setCodReposEmerg(refDescargo.getReposEmerg());
			else
				setNullCodReposEmerg();
		}
		
		if (CenOpeShared.getOpeInformeIntervenciones()) 
		{
			if(refDescargo.getCambioTrabajo()!=null)
				setCambioTrabajo(refDescargo.getCambioTrabajo());
			if(refDescargo.getCambioDatosEjec()!=null)
				setCambioDatosEjec(refDescargo.getCambioDatosEjec());
			if(refDescargo.getCambioDatosOns()!=null)
				setCambioDatosOns(refDescargo.getCambioDatosOns());
			if(refDescargo.getCambioCausa()!=null)
				setCambioCausa(refDescargo.getCambioCausa());
		}
		
		if (CenOpeShared.getOpeActivateReqManagementCauses()) 
		{
			// A missing cause id is stored as 0, not as null.
			if (refDescargo.getIdCausa()==null)
				setIdCausa(0);
			else
				setIdCausa(refDescargo.getIdCausa());
		}
		
		if (CenOpeShared.getOpeActResponsableDeges()) 
		{
			if(refDescargo.getResponsable()==null)
				setNullResponsable();
			else
				setResponsable(refDescargo.getResponsable());
			if(refDescargo.getTelefono()==null)
				setNullTelefono();
			else
				setTelefono(refDescargo.getTelefono());
		}
		
		//Ahora hay que ir parseando los grupos que haya en el descargo
		refListaGrupos = descAlterRq.getListaGrupos();
		//cuantos grupos hay?
		int intNumDesc = refListaGrupos.getGrupoCount();
		// indAgrupacion is only ever set true here. A single group leaves it at its previous
		// value.
		if (intNumDesc > 1) 
			indAgrupacion = true;
		//Ahora hay que ir cargando los datos de descargos
		_DescargoData descargo = null;
		for (int intDescCount = 0; intDescCount<intNumDesc; intDescCount++)
		{
			refGrupo = refListaGrupos.getGrupo(intDescCount);
			descargo = new _DescargoData();
			descargo.setPotDisponible(refGrupo.getPotDisponible());
			descargo.setIdDegeDetalle(refGrupo.getIdDegeDetalle());
			descargo.setCodNodoAsociado(refGrupo.getCodNodoAsociado());
			//ahora hay que cargar los tramos si existen - 0 o mas
			int iNumTramos = 0;
			Vector vTramos = null;
			iNumTramos = refGrupo.getTramoCount();
			// With zero tramos, vTramos stays null, so the group receives a null tramo list rather
			// than an empty one.
			if(iNumTramos > 0)
				vTramos = new Vector();
			for (int i=0; i<iNumTramos; i++)
			{
				refTramo = refGrupo.getTramo(i);
				_TramoData tramo = new _TramoData();
				// Both tramo dates must be present: unlike the header dates, there is no null or
				// sentinel check here.
				dFecAux = refTramo.getFechaIniTramo();
				tsFecAux = new Timestamp(dFecAux.getTime());
				tramo.setFecHorIniTramo(tsFecAux);
				dFecAux = refTramo.getFechaFinTramo();
				tsFecAux = new Timestamp(dFecAux.getTime());
				tramo.setFecHorFinTramo(tsFecAux);
				tramo.setPotDisponible(refTramo.getPotDisponible());
				tramo.setPotIndisponible(refTramo.getPotIndisponible());
				tramo.setEneIndisponible(refTramo.getEneIndisponible());
				tramo.setPotNominal(refTramo.getPotNominal());
				
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp() && refTramo.existsVapor())
					tramo.setVapor((refTramo.getVapor()));
				
				if (CenOpeShared.getOpeDegeIngeActivaPotIndisp() && refTramo.existsAcum())
					tramo.setAcum(refTramo.getAcum());

				boolean bExistIdDegeTramos = false;
				// An InvalidRequest from this getter is handled the same as an absent id.
				try
				{
					bExistIdDegeTramos = (refTramo.getIdDegeTramos()!=null);
				}
				catch (InvalidRequest ex)
				{
					bExistIdDegeTramos = false;
				}
		
				if (bExistIdDegeTramos)
				{
					
					tramo.setIdDegeTramo(refTramo.getIdDegeTramos());
					CenopeDegeTramos pCenopeDegeTramos = null;
					//lee los datos
					pCenopeDegeTramos = CenopeDegeTramos.read( header.getConn(),refTramo.getIdDegeTramos());
					if(pCenopeDegeTramos!=null)
					{
						if (!pCenopeDegeTramos.isNullIdTerna())
							tramo.setIdTerna(pCenopeDegeTramos.getIdTerna());
						if (!pCenopeDegeTramos.isNullTipoIndGis())
							tramo.setTipoIndGis(pCenopeDegeTramos.getTipoIndGis());
						if (!pCenopeDegeTramos.isNullStatusIndGis())
							tramo.setStatusIndGis(pCenopeDegeTramos.getStatusIndGis());
						if (!pCenopeDegeTramos.isNullTipoFermataTempo())
							tramo.setTipoFermataTempo(pCenopeDegeTramos.getTipoFermataTempo());
					}
				}
				
				// The repos tramo id is kept only when this feature is on and the code is the
				// daily or weekend reposicion code. In every other case it is explicitly cleared.
				if (CenOpeShared.getActivarGestionIndispTiempoReposicion() &&
					codRepos!=null &&
					(codRepos.equals(CenOpeShared.getCodTipReposicDiaria()) || codRepos.equals(CenOpeShared.getCodTipReposicFinSemana())
					)
				)
				{
					tramo.setIdDegeTramosRepos(refTramo.getIdDegeTramosRepos());
				}
				else
					tramo.setIdDegeTramosRepos(null);

				
				vTramos.addElement(tramo);
			}
			descargo.setTramos(vTramos);
			// Groups are appended in request order, so _detalle must already exist before this
			// method runs.
			_detalle.addElement(descargo);
		}
	}

}
