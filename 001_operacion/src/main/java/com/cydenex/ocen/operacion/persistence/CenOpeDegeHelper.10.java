package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Helper functions for CENOPE module.
 */
public class CenOpeDegeHelper {

	public static boolean insertAlternativeTramo(Connection conn,
			CenOpeDegeData._TramoData descAltaReg, CenOpeDegeData descAlta,
			long lIdDegeDetalle, int iNumOrden, Timestamp tsFechaActual)
			throws SQLException, InvalidResult, BusinessRuleException {

		boolean bOk = false;
		int iOrden = 0;
		// generando el nuevo número de orden para poder grabar el alternativo
		iOrden = iNumOrden + 1;

		//DESGE-Tramo-NUEVO
		// insert CenopeDegeTramosCambios
		CenopeDegeTramosCambios refTramos = new CenopeDegeTramosCambios();

		// Atributos obligatorios
		refTramos.setIdDegeDescargo(descAlta.getIdDegeDescargo());
		refTramos.setCodUsuAct(descAlta.getCodUsuarioAct());
		// The stored date is built from the timestamp's milliseconds.
		refTramos.setFecHorActExtended(new java.sql.Date(tsFechaActual.getTime()));
		refTramos.setIdDegeDetalle(lIdDegeDetalle);
		refTramos.setFecHorIniTs(descAltaReg.getFecHorIniTramo());
		refTramos.setFecHorFinTs(descAltaReg.getFecHorFinTramo());
		refTramos.setPotDisponible(descAltaReg.getPotDisponible());
		refTramos.setEneIndisponible(descAltaReg.getEneIndisponible());
		refTramos.setNumOrden(iOrden);
	    refTramos.setPotNominal(descAltaReg.getPotNominal());
        refTramos.setPotIndisponible(descAltaReg.getPotIndisponible());
        
        // The inspection type is stored only while this setting is active.
        if(CenOpeShared.getActivoIngeDegeMotivoInspeccion()){
            refTramos.setTipoInspeccion(descAltaReg.getTipoInspeccion());
        }

		refTramos.newId(conn);

		// Atributos Opcionales dependiendo del id
		if (descAltaReg.getIdDegeTramo() != null) {
			refTramos.setIdDegeTramos(descAltaReg.getIdDegeTramo());
		}

		if (descAltaReg.getIdTerna() != null) {
			refTramos.setIdTerna(descAltaReg.getIdTerna());
		}

        if (descAltaReg.getTipoIndGis() != null) {
            refTramos.setTipoIndGis(descAltaReg.getTipoIndGis());
        }
        
        if (descAltaReg.getStatusIndGis() != null) {
            refTramos.setStatusIndGis(descAltaReg.getStatusIndGis());
        }
      
        if (descAltaReg.getTipoFermataTempo() != null){
        	refTramos.setTipoFermataTempo(descAltaReg.getTipoFermataTempo());
        }
		
		// The restoration tramo link is set only while this setting is active and a value is
		// present.
		if(CenOpeShared.getActivarGestionIndispTiempoReposicion()) {
			if(descAltaReg.getIdDegeTramosRepos() != null) {
				refTramos.setIdDegeTramosRepos(descAltaReg.getIdDegeTramosRepos());
			}
		}
		if(CenOpeShared.getOpeDegeIngeActivaPotIndisp()){
		    refTramos.setVapor(descAltaReg.getVapor());
		    // Only an accumulated value of exactly 1 is stored as true; 0 or any other number is
		    // stored as false.
		    refTramos.setAcum(descAltaReg.getAcum() == 1);
		}

		// The result of the insert is returned as-is.
		bOk = refTramos.insert(conn);
		return bOk;
	}

	public static boolean disagroupDescargosGeneracion(Connection conn,
			CenopeDegeDescargos descDb, CenOpeDegeData descDis,
			CenOpeRqHeaderData header, Vector listaIds)
			throws GcgcCorruptedRegisterException, SQLException,
			GcqsQuerySystemException, BusinessRuleException {

		boolean bflag = false;
		int ipos = 0;
		int intDescCount = 0;
		long lNumero_de_detalles = 0;
		String where = new String("ID_DEGE_DESCARGO = ");
		String where_mas = new String(" AND ID_DEGE_DETALLE = ");
		String where_fin = null;
		java.util.Vector descDisList = descDis.getDetalle();
		int intNumDesc = descDisList.size();
		java.util.Vector codMotivacionList = descDis.getCodMotivacionReg();
		long lIdDegeDescargo = 0;

		where = where + descDb.getIdDegeDescargo();

		lNumero_de_detalles = CenopeDegeDetalle.countByCriteria(conn, where);

		CenopeDegeDescargos eldescargo = null;
		CenopeDegeDetalle descDet = null;
		CenopeDegeTramos descTramos = null;
		CenopeDegeTramosCambios descTramosCamb = null;
		CenopeDegeCambiosDesc descCambio = null;
		CenopeDegeCambiosDesc descCambiotmp = null;
		CenopeDegeCambiosDet descCambioDet = null;
		CenopeDegeComentarios descComentario = null;
		CenopeDegeComentarios descComentariotmp = null;
		CenopeDegeRelEstDesc descRelEstDesc = null;
		CenopeDegeRelEstDesc descRelEstDesctmp = null;

		// Relations, comments and changes are read once for the original descargo and copied again
		// for each new descargo.
		java.util.Vector descRelEst = CenopeDegeRelEstDesc.search(conn, where,
				"");
		int itamRelEst = 0;
		if (descRelEst != null) {
			itamRelEst = descRelEst.size();
		}

		java.util.Vector descComen = CenopeDegeComentarios.search(conn, where,
				"");
		int itamComen = 0;
		if (descComen != null) {
			itamComen = descComen.size();
		}

		java.util.Vector descCam = CenopeDegeCambiosDesc.search(conn, where,
				"");
		int itamCam = 0;
		if (descCam != null) {
			itamCam = descCam.size();
		}

		java.util.Vector descCamDet = null;
		int itamCamDet = 0;

		java.util.Vector descTram = null;
		int itamTramos = 0;

		java.util.Vector descTramCamb = null;
		int itamTramosCamb = 0;

		descDis.setCodNodoAsociado(descDb.getCodNodoAsociado());
		descDis.setIndAgrupacion(false);
		descDis.setOptimistLock(1);
		descDis.setIdDegeEstado(descDb.getIdDegeEstado());
		// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f..."; the first 19 characters keep it to
		// whole seconds.
		descDis.setSFecHorSolicitudTs(CenOpeComunHelper.getSystemDateTs(header)
				.toString().substring(0, 19));

		// A missing or shorter value becomes an empty string rather than failing in substring.
		if (descDb.getFecHorIniTs() != null
				&& descDb.getFecHorIniTs().toString().length() >= 19) {
			descDis.setSFecHorIniTs(descDb.getFecHorIniTs().toString()
					.substring(0, 19));
		} else {
			descDis.setSFecHorIniTs("");
		}

		if (descDb.getFecHorFinTs() != null
				&& descDb.getFecHorFinTs().toString().length() >= 19) {
			descDis.setSFecHorFinTs(descDb.getFecHorFinTs().toString()
					.substring(0, 19));
		} else {
			descDis.setSFecHorFinTs("");
		}

		// The original descargo's motivation follows the request, or is cleared when the request
		// has none. It is written only by the final update.
		if (descDis.getCodMotivacion() != null) {
			descDb.setCodMotivacion(descDis.getCodMotivacion());

		} else {
			descDb.setNullCodMotivacion();
		}

		// Si el descargo tiene mas de un detalle (recursos del descargo)
		for (intDescCount = 0; intDescCount < intNumDesc; intDescCount++) {

			CenOpeDegeData._DescargoData descAlta = (CenOpeDegeData._DescargoData) descDisList
					.elementAt(intDescCount);
			// Every listed detail except the one at position (stored count - 1) is split off into
			// a new descargo. The detail at that position stays with the original descargo, and
			// the loop stops there. For example, with 3 stored details, positions 0 and 1 each get
			// a new descargo and position 2 stays.
			if (intDescCount != lNumero_de_detalles - 1) {

				eldescargo = new CenopeDegeDescargos();
				eldescargo.newId(conn);
				lIdDegeDescargo = eldescargo.getIdDegeDescargo();
				// The caller's vector receives the id of every descargo created here, in creation
				// order.
				listaIds.addElement(new Long(lIdDegeDescargo));
				actualizarCamposDescargo(descDb, eldescargo, header);

				if (codMotivacionList.elementAt(intDescCount) != null) {
					eldescargo.setCodMotivacion(codMotivacionList.elementAt(
							intDescCount).toString());
				} else {
					eldescargo.setNullCodMotivacion();
				}

				if (!descDb.isNullCodClaseTrab()) {
					eldescargo.setCodClaseTrab(descDb.getCodClaseTrab());
				}
				if (!descDb.isNullCodTipoTrab()) {
					eldescargo.setCodTipoTrab(descDb.getCodTipoTrab());
				}
				if (!descDb.isNullRecursoExt()) {
					eldescargo.setRecursoExt(descDb.getRecursoExt());
				}
				if (!descDb.isNullDiferido()) {
					eldescargo.setDiferido(descDb.getDiferido());;
				}
				if (!descDb.isNullRelevante()) {
					eldescargo.setRelevante(descDb.getRelevante());
				}

				descDet = existDetalle(conn,descAlta.getIdDegeDetalle() );
				eldescargo.setEquipoPrincipal(new Long(descDet
						.getCodNodoAsociado()));

				eldescargo.insert(conn);
				// copia de las funciones de grupo al nuevo descargo
				java.util.Date dFechaActual = null;
				dFechaActual = CenOpeComunHelper.getSystemDate(header);

				if(CenOpeShared.getOpeActivateManagementFunctionGroup()){
					copyFuncionesGrupo(conn, descDis, lIdDegeDescargo, dFechaActual);
				}
				
				//detalle actualizado con nuevo idDegeDescargo
				descDis.setIdDegeDescargo(descDb.getIdDegeDescargo());
				descDet.setIndAgrupacion(false);
				descDet.setIdDegeDescargo(lIdDegeDescargo);
				// The detail moves to the new descargo and leaves its group.
				descDet.update(conn);

				descAlta.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				descAlta.setCodNodoAsociado(descDet.getCodNodoAsociado());
				descAlta.setPotDisponible(descDet.getPotDisponible());
				// One event is written for each detail whose grouping changes, including the
				// detail that stays.
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, descAlta);

				// Copia de los comentarios
				for (int y = 0; y < itamComen; y++) {
					descComentario = (CenopeDegeComentarios) descComen
							.elementAt(y);
					bflag = false;

					// The loop stops at the first relation whose comment id matches, so
					// descRelEstDesc still holds that matching relation when it is copied below.
					for (ipos = 0; (ipos < itamRelEst) && !bflag; ipos++) {
						descRelEstDesc = (CenopeDegeRelEstDesc) descRelEst
								.elementAt(ipos);

						if (descRelEstDesc.getIdDegeComentario() == descComentario
								.getIdDegeComentario()) {
							bflag = true;
						}
					}

					descComentariotmp = new CenopeDegeComentarios();
					descComentariotmp.newId(conn);
					descComentariotmp.setIdDegeDescargo(lIdDegeDescargo);
					actualizarCamposComentario(descComentario, descComentariotmp);
					descComentariotmp.insert(conn);

					if (bflag && ipos > 0) {
						descRelEstDesctmp = new CenopeDegeRelEstDesc();

						descRelEstDesctmp.newId(conn);
						descRelEstDesctmp
								.setIdDegeComentario(descComentariotmp
										.getIdDegeComentario());
						descRelEstDesctmp.setIdDegeDescargo(lIdDegeDescargo);

						actualizarCamposRelEstDesc(descRelEstDesc,
								descRelEstDesctmp);
						descRelEstDesctmp.insert(conn);

					}
				}

				// insert los nuevos Cambios-descargos
				for (int g = 0; g < itamCam; g++) {
					descCambio = (CenopeDegeCambiosDesc) descCam.elementAt(g);

					descCambiotmp = new CenopeDegeCambiosDesc();

					descCambiotmp.newId(conn);
					descCambiotmp.setIdDegeDescargo(lIdDegeDescargo);
					// Every copied change points at the comment copy inserted last by the loop
					// above.
					descCambiotmp.setIdDegeComentario(descComentariotmp
							.getIdDegeComentario());
					descCambiotmp.setCodUsuCambio(descDis.getCodUsuarioAct());
					actualizarCamposCambio(descCambio, descCambiotmp);
					descCambiotmp.insert(conn);
				}

				// update de los Cambios-detalles
				where_fin = where + where_mas + descDet.getIdDegeDetalle();
				descCamDet = CenopeDegeCambiosDet.search(conn, where_fin, "");
				itamCamDet = 0;

				if (descCamDet != null) {
					itamCamDet = descCamDet.size();
				}

				for (int f = 0; f < itamCamDet; f++) {
					descCambioDet = (CenopeDegeCambiosDet) descCamDet
							.elementAt(f);
					descCambioDet.setIdDegeDescargo(lIdDegeDescargo);
					descCambioDet.update(conn);
				}

				// update de los Tramos
				descTram = CenopeDegeTramos.search(conn, where_fin, "");
				itamTramos = 0;

				if (descTram != null) {
					itamTramos = descTram.size();
				}

				for (int t = 0; t < itamTramos; t++) {
					descTramos = (CenopeDegeTramos) descTram.elementAt(t);
					descTramos.setIdDegeDescargo(lIdDegeDescargo);
					descTramos.update(conn);
				}

				// update de los Tramos-Cambios
				descTramCamb = CenopeDegeTramosCambios.search(conn, where_fin,
						"");
				itamTramosCamb = 0;

				if (descTramCamb != null) {
					itamTramosCamb = descTramCamb.size();
				}

				for (int u = 0; u < itamTramosCamb; u++) {
					descTramosCamb = (CenopeDegeTramosCambios) descTramCamb
							.elementAt(u);
					descTramosCamb.setIdDegeDescargo(lIdDegeDescargo);
					descTramosCamb.update(conn);
				}

                // datos de indisponibilidad comercial
                if(CenOpeShared.getDegeDatosOns()) {
                    // descTram holds the tramos just re-pointed to the new descargo.
                    actualizarCamposIndispComercial(eldescargo, descTram, header);
                }

			} else {
				descDet = existDetalle(conn,descAlta.getIdDegeDetalle() );
				descDet.setIndAgrupacion(false);
				descDet.update(conn);
				
				descAlta.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				descAlta.setCodNodoAsociado(descDet.getCodNodoAsociado());
				descAlta.setPotDisponible(descDet.getPotDisponible());
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, descAlta);
				// The remaining entries are never processed.
				break;
			}
		}

		// This branch runs when the request lists exactly one detail fewer than are stored. The
		// loop then never reaches the kept position, so the first detail still found under the
		// original descargo is ungrouped here and central loading is switched off.
		if (intNumDesc == lNumero_de_detalles - 1) {
			java.util.Vector descListaDet = CenopeDegeDetalle.search(conn,
					where, "");

			if (descListaDet != null) {
				descDet = (CenopeDegeDetalle) descListaDet.elementAt(0);
				
				CenOpeDegeData._DescargoData dato = new CenOpeDegeData._DescargoData();
				dato.setIdDegeDetalle(descDet.getIdDegeDetalle());
				dato.setCodDegeDescargosUsu(descDet.getCodDegeDescargosUsu());
				dato.setCodNodoAsociado(descDet.getCodNodoAsociado());
				dato.setPotDisponible(descDet.getPotDisponible());
				insertEvent(conn, 7, new String("DESGE"), new String("U"), descDis, dato);
				
				descDet.setIndAgrupacion(false);
				descDet.update(conn);
				descDb.setCargarCentral(false);
			}
		}

		// The original descargo is saved last, after the motivation and central-loading changes
		// above.
		descDb.update(conn);
		
		return true;
	}

	private static void copyFuncionesGrupo(Connection con, CenOpeDegeData descDis, long newIdDescargo, java.util.Date dFechaActual) throws SQLException {

			Vector v = CenopeDegeFuncionGrupodesc.search(con, "ID_DEGE_DESCARGO=" + descDis.getIdDegeDescargo(), "");
			// Each function group of the original descargo is stored again with a new id, the new
			// descargo id, the requesting user and the current date.
			for (int i = 0; i < v.size(); i++) {
				CenopeDegeFuncionGrupodesc funcionGrupo = ((CenopeDegeFuncionGrupodesc) v.elementAt(i)).copy();
				funcionGrupo.newId(con);
				funcionGrupo.setIdDegeDescargo(newIdDescargo);
				funcionGrupo.setCodUsuarioAct(descDis.getCodUsuarioAct());
				funcionGrupo.setFecHorActExtended(new java.sql.Date(dFechaActual.getTime()));

				funcionGrupo.insert(con);
			}
		}

	public static boolean chargeDescargoGeneracion(CenOpeDegeData descRq,
			long lCodDescargo, Connection conn) throws GcqsQuerySystemException, SQLException {

		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		String name = null;

		String sMethodName = "CENOPE_MET_DEGE_DET_DETALLE";
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		
		Vector vecAux = new Vector();
		Long LCodDescargo = new Long(descRq.getIdDegeDescargo());

		vecArgs.addElement(LCodDescargo.toString());
		vecArgsList.addElement(vecArgs);

		try {
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, descRq
					.getUser().getId(), descRq.getUser().getName(), descRq
					.getProfile().getId(), descRq.getLanguage()
					.getLanguageCode(), descRq.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();
			vecResults = querySystem.getResults();

			int itam = vecResults.size();

			Timestamp fec_hor = null;
			Vector listadesc = descRq.getDetalle();
			// Any details already in the request are discarded before the query results are
			// loaded.
			listadesc.clear();

			for (int i = 0; i < itam; i++) {
				vecAux = (Vector) vecResults.elementAt(i);
				name = (String) vecAux.elementAt(0);

				// Only result sets with this name are read; any other results are skipped.
				if (name.compareTo("CENOPE_QRY_DEGE_DET_DETALLE") == 0) {
					rset = (ResultSet) vecAux.elementAt(1);
					int g = 0;

					while (rset.next()) {

						CenOpeDegeData._DescargoData descCambio = new CenOpeDegeData._DescargoData();
						// Header fields are taken from the first row only. Every row, including
						// the first, adds one detail.
						if (g == 0) {

							g++;

							// datos de cabecera, tomados de la primera fila
							descRq.setCodRepos(rset.getString("COD_REPOS"));
							descRq.setNumMinRepEmerg(rset.getLong("NUM_MIN_REP_EMERG"));
							fec_hor = rset.getTimestamp("FEC_HOR_INI_REPOS");

							if (fec_hor == null) {
								descRq.setNullFecHorIniReposTs();
							} else {
								// The copy keeps only millisecond precision; any finer nanoseconds
								// are dropped.
								descRq.setFecHorIniReposTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_REPOS");

							if (fec_hor == null) {
								descRq.setNullFecHorFinReposTs();
							} else {
								descRq.setFecHorFinReposTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI");

							if (fec_hor == null) {
								descRq.setNullFecHorIniTs();
							} else {
								descRq.setFecHorIniTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN");

							if (fec_hor == null) {
								descRq.setNullFecHorFinTs();
							} else {
								descRq.setFecHorFinTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI_INT");

							if (fec_hor == null) {
								descRq.setNullFecHorIniIntTs();
							} else {
								descRq.setFecHorIniIntTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_INT");

							if (fec_hor == null) {
								descRq.setNullFecHorFinIntTs();
							} else {
								descRq.setFecHorFinIntTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_INI_REV");

							if (fec_hor == null) {
								descRq.setNullFecHorIniRevTs();
							} else {
								descRq.setFecHorIniRevTs(new Timestamp(fec_hor.getTime()));
							}

							fec_hor = rset.getTimestamp("FEC_HOR_FIN_REV");

							if (fec_hor == null) {
								descRq.setNullFecHorFinRevTs();
							} else {
								descRq.setFecHorFinRevTs(new Timestamp(fec_hor.getTime()));
							}
							
							descRq.setIdIngeRelMotivoTipogr(rset.getLong("COD_MOTIVO")); //Codigo aki ya es el id de ingerelmotivo
							
							// A null column leaves the request's existing value unchanged.
							if(!(rset.getString("NEOMANTE") == null)) {
								descRq.setNeomante(rset.getString("NEOMANTE"));
							}
							
							if(!(rset.getString("COD_INTERNO") == null)) {
								descRq.setCodInterno(rset.getString("COD_INTERNO"));
							}
							
							if(!(rset.getString("COD_CLASIFICACION_XM") == null)){
								descRq.setCodClasificacionXm(rset.getString("COD_CLASIFICACION_XM"));
							}
						}

						descCambio.setPotDisponible(rset.getDouble("POT_DISPONIBLE"));
						descCambio.setIdDegeDetalle(rset.getLong("ID_DEGE_DETALLE"));
						descCambio.setCodNodoAsociado(rset.getString("COD_GRUPO"));
						descCambio.setCodDegeDescargosUsu(rset.getString("COD_DEGE_DESCARGOS_USU"));

						listadesc.addElement(descCambio);
					}
				}
			}
		} finally {

			if (querySystem != null)
				querySystem.closeStatements();

			if (rset != null)
				rset.close();
		}

		// Failures surface as exceptions; a normal return is always true.
		return true;
	}
}
