package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static persistence routines. All writes use the connection taken from the header, and this
 * method performs no commit.
 */
public class CenOpeInGeHelper {

	/**
	 * Insert of values from indisponibilidad.
	 * 
	 * @param data
	 *            CenOpeInGeIncidenciaData
	 * @param sTexto
	 *            String
	 * @param header
	 *            CenOpeRqHeaderData
	 * @param bundle
	 *            ResourceBundle
	 * @return lista con los nombres, identificadores y nodos asociados de los
	 *         detalles insertados
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws InvalidResult
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static Vector insertInGeOutage(CenOpeInGeIncidenciaData data,
			String sTexto, CenOpeRqHeaderData header,
			ResourceBundle bundle) throws SQLException,
			BusinessRuleException, InvalidResult, GcqsQuerySystemException,
			GcgcCorruptedRegisterException {

		CenopeIngeIncidencias cenopeIngeIncidencias = new CenopeIngeIncidencias();
		CenopeIngeRelEstInc cenopeIngeRelEstInc = new CenopeIngeRelEstInc();
		CenopeIngeComentarios cenopeIngeComentario = new CenopeIngeComentarios();
		CenopeIngeTramos cenopeIngeTramo = null;
		CenopeIngeDetalle cenopeIngeDetalle = null;
		CenopeDegeDescargos pDege = null;
		Vector listadetalles = null;
		Vector listanom = null;
		Vector listacod = null;
		Vector listagru = null;
		String codDetalleUsu = null;
		String comentarios = new String("");
		String where = null;
		boolean bCambiosCampos = false;
		long lCambioTrabajo = 0L;
		long lCambioDatosEjec = 0L;
		long lCambioDatosOns = 0L;
		long lCambioCausa = 0L;

		// A null or empty comment falls back to sTexto.
		if (data.getComentario() != null
				&& data.getComentario().compareTo("") != 0) {
			comentarios = data.getComentario();
		} else {
			comentarios += sTexto;
		}

		// A single timestamp is used for every row written below, so the incidence, comment,
		// state, details, sections and history share the same time.
		Date dFechaActual = new Date(CenOpeComunHelper.getSystemDate(header)
				.getTime());
		cenopeIngeIncidencias.newId(header.getConn());
		// The initial state 1 here must match the state written to the state-relation row.
		cenopeIngeIncidencias.setIdIngeEstado(1);
		// No es obligatorio informarlo
		if (data.getNeomante() != null) {
			cenopeIngeIncidencias.setNeomante(data.getNeomante());
		} else {
			cenopeIngeIncidencias.setNullNeomante();
		}
		cenopeIngeIncidencias.setNumIndisp(0);

		if (data.getUsuarioSolicitud() != null) {
			cenopeIngeIncidencias.setCodUsuSolicitud(data
					.getUsuarioSolicitud());
		} else {
			cenopeIngeIncidencias.setNullCodUsuSolicitud();
		}
		cenopeIngeIncidencias.setFecHorSolicitudTs(new Timestamp(dFechaActual
				.getTime()));

		// When the flag is off or the origin is 0 or negative, no origin is set, and no explicit
		// null is set either.
		if (CenOpeShared.getOpeActivateOrigenIngeDege() && data.getOrigen() > 0){
			cenopeIngeIncidencias.setOrigen(new Long(data.getOrigen()).toString());
		}

		if (data.getCodNodoAsociado() != null) {
			cenopeIngeIncidencias.setCodNodoAsociado(data
					.getCodNodoAsociado());
		} else {
			cenopeIngeIncidencias.setNullCodNodoAsociado();
		}

		if (data.getFechaInicioEjecucion() != null){
			cenopeIngeIncidencias.setFecHorIniTs(
					new Timestamp(data.getFechaInicioEjecucion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniTs();
		}
		if (data.getFechaFinEjecucion() != null){
			cenopeIngeIncidencias.setFecHorFinTs(
					new Timestamp(data.getFechaFinEjecucion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinTs();
		}

		if (data.getCodigoReposicion() != null) {
			cenopeIngeIncidencias.setCodRepos(data
					.getCodigoReposicion());
		} else {
			cenopeIngeIncidencias.setNullCodRepos();
		}

		if (data.getFechaInicioReposicion() != null) {
			cenopeIngeIncidencias.setFecHorIniReposTs(new Timestamp(data
					.getFechaInicioReposicion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniReposTs();
		}
		if (data.getFechaFinReposicion() != null) {
			cenopeIngeIncidencias.setFecHorFinReposTs(new Timestamp(data
					.getFechaFinReposicion().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinReposTs();
		}
		if (data.getTiempoReposicion() != null) {
			cenopeIngeIncidencias.setNumMinRepEmerg(data
					.getTiempoReposicion());
		} else {
			cenopeIngeIncidencias.setNullNumMinRepEmerg();
		}
		if (data.getCodigoVMDiaria() != null) {
			cenopeIngeIncidencias.setIndVmDiaria(data.getCodigoVMDiaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmDiaria();
		}
		if (data.getCodigoVMIntradiaria() != null) {
			cenopeIngeIncidencias.setIndVmIntradiaria(data
					.getCodigoVMIntradiaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmIntradiaria();
		}
		if (data.getCodigoVMSecundaria() != null) {
			cenopeIngeIncidencias.setIndVmSecundaria(data
					.getCodigoVMSecundaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmSecundaria();
		}
		if (data.getCodigoVMDesvios() != null) {
			cenopeIngeIncidencias.setIndVmDesvios(data.getCodigoVMDesvios());
		} else {
			cenopeIngeIncidencias.setNullIndVmDesvios();
		}
		if (data.getCodigoVMTerciaria() != null) {
			cenopeIngeIncidencias.setIndVmTerciaria(data
					.getCodigoVMTerciaria());
		} else {
			cenopeIngeIncidencias.setNullIndVmTerciaria();
		}
		if (data.getCodigoMargenSustitucion() != null) {
			cenopeIngeIncidencias.setCodMargenSust(data
					.getCodigoMargenSustitucion());
		} else {
			cenopeIngeIncidencias.setNullCodMargenSust();
		}
		if (data.getCodigoNota() != null) {
			cenopeIngeIncidencias.setCodNota(data.getCodigoNota());
		} else {
			cenopeIngeIncidencias.setNullCodNota();
		}
		if (data.getCodigoLimitacion() != null) {
			cenopeIngeIncidencias.setCodLimitacion(data.getCodigoLimitacion());
		} else {
			cenopeIngeIncidencias.setNullCodLimitacion();
		}

		// Exactly one of cause or motive is stored, chosen by the flag, and the other column is
		// set to null. A missing value throws BusinessRuleException before any row is inserted, so
		// nothing is written in that case.
		if (CenOpeShared.getOpeActivateReqManagementCauses()) {
			if (data.getIdCausa() == null) {
				throw new BusinessRuleException();
			} else {
				cenopeIngeIncidencias.setIdCausa(data.getIdCausa()
						.longValue());
				cenopeIngeIncidencias.setNullIdIngeRelMotivoTipogr();
			}
		} else {
			if (data.getMotivo() == null) {
				throw new BusinessRuleException();
			} else {
				cenopeIngeIncidencias.setIdIngeRelMotivoTipogr(data.getMotivo()
						.longValue());
				cenopeIngeIncidencias.setNullIdCausa();
			}
		}

		if (data.getCodMotivacion() != null) {
			cenopeIngeIncidencias.setCodMotivacion(data.getCodMotivacion());
		} else {
			cenopeIngeIncidencias.setNullCodMotivacion();
		}
		if (data.getFechaInicioRevision() != null) {
			cenopeIngeIncidencias.setFecHorIniRevTs(new Timestamp(data
					.getFechaInicioRevision().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorIniRevTs();
		}
		if (data.getFechaFinRevision() != null){
			cenopeIngeIncidencias.setFecHorFinRevTs(
					new Timestamp(data.getFechaFinRevision().getTime()));
		} else {
			cenopeIngeIncidencias.setNullFecHorFinRevTs();
		}
		if (data.getTrabajoRealizar() != null) {
			cenopeIngeIncidencias.setDesTrabajoARealizar(data
					.getTrabajoRealizar());
		} else {
			cenopeIngeIncidencias.setNullDesTrabajoARealizar();
		}
		
		if(CenOpeShared.getOpeActivaNotaEjercicio()){

			if (data.getFecNota()!= null){
				cenopeIngeIncidencias.setFecNotaTs(new Timestamp(data.getFecNota().getTime()));
			}else{
				cenopeIngeIncidencias.setNullFecNotaTs();
			}
			if(data.getNotaEjercicio() != null){
				cenopeIngeIncidencias.setNotaEjercicio(data.getNotaEjercicio());
			}else{
				cenopeIngeIncidencias.setNullNotaEjercicio();
			}
			if(data.getFecFinNota() != null){
				cenopeIngeIncidencias.setFecFinNotaTs(new Timestamp(data.getFecFinNota().getTime()));
			}else{
				cenopeIngeIncidencias.setNullFecFinNotaTs();
			}
		}
		
		// Unlike the fields above, null values here are left unset rather than set to null.
		if (CenOpeShared.getOpeIngeDatosOns()) {
			if (data.getCodNaturaleza() != null) {
				cenopeIngeIncidencias.setCodNaturaleza(data.getCodNaturaleza());
			}
    		if (data.getCodTipoIntervencion() != null) {
    			cenopeIngeIncidencias.setCodTipoIntervencion(data.getCodTipoIntervencion());
    		}
    		if (data.getCodCaracterizacion() != null) {
    			cenopeIngeIncidencias.setCodCaracterizacion(data.getCodCaracterizacion());
    		}
		}

		if (CenOpeShared.getOpeDegeIngeActivaEqPrincipal()){
			// An equipment value of 0 is treated as absent and left unset.
			if (data.getEquipoPrincipal() != 0){
				cenopeIngeIncidencias.setEquipoPrincipal(data.getEquipoPrincipal());
			}
		}
		
		// The ONS indicator is written only when it is true. A false value is left unset.
		if (CenOpeShared.getOpeIngeDatosOns()) {
			if (data.getOns()){
				cenopeIngeIncidencias.setOns(data.getOns());
			}
		}
		
		cenopeIngeIncidencias.setCargarCentral(data.getCargarCentral());
		// Relevance is true only when the value is exactly 1. Any other number gives false.
		cenopeIngeIncidencias.setRelevante(data.getRelevante() == 1);
		
		if (data.getIndInterrupcion() != null) {
			cenopeIngeIncidencias.setIndInterrupcion(data.getIndInterrupcion());				
		}
		
		cenopeIngeIncidencias.setCodTipoInterrupcion(data.getCodTipoInterrupcion());
		
		cenopeIngeIncidencias.setNeomante(data.getNeomante());

		cenopeIngeIncidencias.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeIncidencias.setFecHorActExtended(
				new java.sql.Date(dFechaActual.getTime()));
		// Insert order matters. The comment row needs the incidence id, the state row needs the
		// comment id, details need the incidence id, and sections need the detail id.
		cenopeIngeIncidencias.insert(header.getConn());

		// Damos el ID de la incidencia a la clase que usamos para pasar los datos
		data.setId(cenopeIngeIncidencias.getIdIngeIncidencia());

		cenopeIngeComentario.newId(header.getConn());
		cenopeIngeComentario.setCodUsuarioComentario(data
				.getUsuarioSolicitud());
		cenopeIngeComentario.setIdIngeIncidencia(cenopeIngeIncidencias
				.getIdIngeIncidencia());
		cenopeIngeComentario.setFecHorComentarioTs(new Timestamp(
				dFechaActual.getTime()));
		cenopeIngeComentario.setDesComentario(comentarios);
		cenopeIngeComentario.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeComentario.setFecHorActExtended(new java.sql.Date(
				dFechaActual.getTime()));
		cenopeIngeComentario.insert(header.getConn());

		cenopeIngeRelEstInc.newId(header.getConn());
		cenopeIngeRelEstInc.setIdIngeIncidencia(cenopeIngeIncidencias
				.getIdIngeIncidencia());
		// Same initial state as the incidence row.
		cenopeIngeRelEstInc.setIdIngeEstado(1);
		cenopeIngeRelEstInc.setFecHorEstadoTs(new Timestamp(dFechaActual
				.getTime()));
		cenopeIngeRelEstInc.setCodUsuario(data.getUsuarioSolicitud());
		cenopeIngeRelEstInc.setIdIngeComentario(cenopeIngeComentario
				.getIdIngeComentario());
		cenopeIngeRelEstInc.setCodUsuarioAct(data.getCodigoUsuarioAct());
		cenopeIngeRelEstInc.setFecHorActExtended(new java.sql.Date(
				dFechaActual.getTime()));
		cenopeIngeRelEstInc.insert(header.getConn());

		listadetalles = new Vector();
		listanom = new Vector();
		listacod = new Vector();
		listagru = new Vector();

		boolean indAgrupacion = false;
		
		// The grouping flag is true only when there is more than one group, and every detail row
		// gets the same value.
		if (data.getListaGruposCount() > 1) {
			indAgrupacion = true;
		} else {
			indAgrupacion = false;
		}

		String sCodNodoAsociado;
		// Each group produces one detail row, followed by its sections. The three result vectors
		// get one entry per detail, added after the insert so the detail id is already assigned.
		for(int i = 0; i < data.getListaGruposCount();i++){
			cenopeIngeDetalle = new CenopeIngeDetalle();
			cenopeIngeDetalle.newId(header.getConn());
			// Nodo asociado del grupo
			sCodNodoAsociado = data.getGrupo(i).getCodNodoAsociado();
			cenopeIngeDetalle.setCodNodoAsociado(sCodNodoAsociado);
			cenopeIngeDetalle.setIndAgrupacion(indAgrupacion);
			cenopeIngeDetalle.setIdIngeIncidencia(cenopeIngeIncidencias
					.getIdIngeIncidencia());
			cenopeIngeDetalle.setPotNominal((data.getGrupo(i).getPotenciaMaxima()));
			cenopeIngeDetalle.setCodUsuarioAct(data.getCodigoUsuarioAct());
			cenopeIngeDetalle.setFecHorActExtended(new java.sql.Date(
					dFechaActual.getTime()));

			/*
			 * El código de usuario del detalle se toma del detalle del DEGE
			 * con el mismo nodo asociado, buscado por [ID_DEGE_DESCARGO]
			 */
			where = new String("ID_DEGE_DESCARGO = ")
					+ data.getDegeData().getIdDegeDescargo() + 
					" AND COD_NODO_ASOCIADO = '"
					+ (sCodNodoAsociado == null ? null : sCodNodoAsociado.replace("'", "''"))
					+ "'";
			Vector vDetalleDege = CenopeDegeDetalle.search(
					header.getConn(), where, "");

			// Only the first matching DEGE detail supplies the user code. With no match, the
			// detail gets an empty code, and its auxiliary code is then empty too.
			if (vDetalleDege != null && vDetalleDege.size() > 0) {
				codDetalleUsu = new String(
						((CenopeDegeDetalle)vDetalleDege.elementAt(0))
						.getCodDegeDescargosUsu());
			} else {
				codDetalleUsu = new String("");
			}

			// For example, a 12-character code keeps characters from index 2 onward, which is its
			// last 10.
			cenopeIngeDetalle.setCodIngeDetalleUsu(codDetalleUsu);
			// Últimos 10 caracteres del código (o el código entero si es más corto)
			cenopeIngeDetalle.setCodIngeDetalleUsuAux(
					codDetalleUsu.substring(Math.max(0, codDetalleUsu.length() - 10)));

			try {
				cenopeIngeDetalle.insert(header.getConn());
			} catch (SQLException ex) {
				// Error code 1 is turned into a BusinessRuleException with the
				// ErrorRestrictUniqueInge message and code -100. The bundle is cast to
				// CenOpeResourceBundle only on this path, so the caller must pass that type.
				if (ex.getErrorCode() == 1) {
					throw new BusinessRuleException
					(((CenOpeResourceBundle) bundle)
							.getString("ErrorRestrictUniqueInge"),
							-100);
				}
			}
			listanom.addElement(cenopeIngeDetalle.getCodIngeDetalleUsu());
			listacod.addElement(new Long(cenopeIngeDetalle.getIdIngeDetalle()
					+ ""));
			listagru.addElement(cenopeIngeDetalle.getCodNodoAsociado());

			// Each section points to both its detail and the incidence.
			for(int j = 0; j < data.getGrupo(i).getListaTramosCount(); j++){
					cenopeIngeTramo =  new CenopeIngeTramos();
					cenopeIngeTramo.newId(header.getConn());
					
					cenopeIngeTramo.setIdIngeDetalle(cenopeIngeDetalle.getIdIngeDetalle());
					cenopeIngeTramo.setIdIngeIncidencia(cenopeIngeIncidencias.getIdIngeIncidencia());
					
					if (data.getGrupo(i).getTramo(j).getFechaInicio() != null) {
						cenopeIngeTramo.setFecHorIniTs(new Timestamp(
								data.getGrupo(i).getTramo(j).getFechaInicio().getTime()));
					} else {
						cenopeIngeTramo.setNullFecHorIniTs();
					}
					if (data.getGrupo(i).getTramo(j).getFechaFin() != null) {
						cenopeIngeTramo.setFecHorFinTs(new Timestamp(
								data.getGrupo(i).getTramo(j).getFechaFin().getTime()));
					} else {
						cenopeIngeTramo.setNullFecHorFinTs();
					}
					if (data.getGrupo(i).getTramo(j).getPotenciaDisponible() != null) {
						cenopeIngeTramo.setPotDisponible(data.getGrupo(i).getTramo(j)
								.getPotenciaDisponible().floatValue());
					} else {
						cenopeIngeTramo.setNullPotDisponible();
					}
					cenopeIngeTramo.setNumOrden(data.getGrupo(i).getTramo(j).getOrden());
					cenopeIngeTramo.setEneIndisponible(data.getGrupo(i).getTramo(j)
							.getEneIndisponible());
					
					if (CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
						cenopeIngeTramo.setTipoInspeccion(
								data.getGrupo(i).getTramo(j).getTipoInspeccion());
					}
					
					// The reposition section id is copied only when the flag is on and the id is
					// non-null.
					if (CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
						// Obtenemos id tramo reposición y lo guardamos
						if (data.getGrupo(i).getTramo(j).getIdIngeTramosRepos() != null) {
							cenopeIngeTramo.setIdIngeTramosRepos(
									data.getGrupo(i).getTramo(j).getIdIngeTramosRepos());
						}
					}
					
					// Indisponibilidad técnica
					if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()) {
						if (data.getGrupo(i).getTramo(j).getAcuerdoEjecucion() != null) {
							// The execution agreement is true only when the value equals 1. A null
							// value leaves it unset.
							cenopeIngeTramo.setAcuerdoEjecucion(data.getGrupo(i).getTramo(j)
									.getAcuerdoEjecucion().equals(new Long(1)));
						}
					}
					
					// Potencia indisponible
					if (CenOpeShared.getOpeDegeIngeActivaPotIndisp()) {
						if (data.getGrupo(i).getTramo(j).getPotIndisponible() != null) {
							cenopeIngeTramo.setPotIndisponible(data.getGrupo(i).getTramo(j)
									.getPotIndisponible());
						}
						if (data.getGrupo(i).getTramo(j).getAcum() != null) {
							cenopeIngeTramo.setAcum(data.getGrupo(i).getTramo(j)
									.getAcum());
						}
						if (data.getGrupo(i).getTramo(j).getVapor() != null) {
							cenopeIngeTramo.setVapor(data.getGrupo(i).getTramo(j)
									.getVapor());
						}
					}	
					
					
					cenopeIngeTramo.setCodUsuarioAct(data.getCodigoUsuarioAct());
					cenopeIngeTramo.setFecHorActExtended(
							new java.sql.Date(dFechaActual.getTime()));
					cenopeIngeTramo.insert(header.getConn());
			}
		}

		// The result holds three index-aligned vectors in this order: detail user codes, detail
		// ids as Long, and node codes. Callers read them by position.
		listadetalles.addElement(listanom);
		listadetalles.addElement(listacod);
		listadetalles.addElement(listagru);
		
		// Guardar datos en histórico
		guardarEnHistorico(header.getConn(), data.getId(), data.getCodigoUsuarioAct(),
				cenopeIngeComentario.getIdIngeComentario(), dFechaActual, bCambiosCampos, 
				lCambioTrabajo, lCambioDatosEjec, lCambioDatosOns, lCambioCausa);
		
		return listadetalles;
	}
}
