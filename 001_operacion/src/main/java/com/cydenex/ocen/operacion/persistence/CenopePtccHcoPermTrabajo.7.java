package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Holds one row of CENOPE_PTCC_HCO_PERM_TRABAJO. Most columns are kept as a value plus two flags:
 * Null says the column is SQL NULL, and Modified says the column belongs in the next UPDATE.
 */
public class CenopePtccHcoPermTrabajo {
	
	/**
	 * A column starts as NULL and unmodified. Its value field is ignored whenever its Null flag is
	 * true.
	 */
	private long idHcoPermTrabajo;
	private boolean idHcoPermTrabajoNull = true;
	private boolean idHcoPermTrabajoModified = false;
	private long idPermTrabajo;
	private boolean idPermTrabajoNull = true;
	private boolean idPermTrabajoModified = false;
	private String codPermTrabajo;
	private boolean codPermTrabajoNull = true;
	private boolean codPermTrabajoModified = false;
	private long codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;
	private long codElemento;
	private boolean codElementoNull = true;
	private boolean codElementoModified = false;
	private String itemElemento;
	private boolean itemElementoNull = true;
	private boolean itemElementoModified = false;
	private Date fecHorSolicitud;
	private boolean fecHorSolicitudNull = true;
	private boolean fecHorSolicitudModified = false;
	private long idEstado;
	private boolean idEstadoNull = true;
	private boolean idEstadoModified = false;
	private String codSolicitante;
	private boolean codSolicitanteNull = true;
	private boolean codSolicitanteModified = false;
	private String codArea;
	private boolean codAreaNull = true;
	private boolean codAreaModified = false;
	private Date fecHorIni;
	private boolean fecHorIniNull = true;
	private boolean fecHorIniModified = false;
	private long duracion;
	private boolean duracionNull = true;
	private boolean duracionModified = false;
	private boolean indDescargo;
	private boolean indDescargoNull = true;
	private boolean indDescargoModified = false;
	private long idDeinTiposDesc;
	private boolean idDeinTiposDescNull = true;
	private boolean idDeinTiposDescModified = false;
	private boolean indPruebas;
	private boolean indPruebasNull = true;
	private boolean indPruebasModified = false;
	private boolean indRiesgosEsp;
	private boolean indRiesgosEspNull = true;
	private boolean indRiesgosEspModified = false;
	private String codRiesgoEsp;
	private boolean codRiesgoEspNull = true;
	private boolean codRiesgoEspModified = false;
	private String alcance;
	private boolean alcanceNull = true;
	private boolean alcanceModified = false;
	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * The lock has no Null or Modified flag, because update always writes it and always checks it.
	 */
	private long optimistLock;
	private String otros;
	private boolean otrosNull = true;
	private boolean otrosModified = false;
	private String codEjecutor;
	private boolean codEjecutorNull = true;
	private boolean codEjecutorModified = false;
	private String desEjecutor;
	private boolean desEjecutorNull = true;
	private boolean desEjecutorModified = false;
	private String otInterface;
	private boolean otInterfaceNull = true;
	private boolean otInterfaceModified = false;
	private String codSupervisor;
	private boolean codSupervisorNull = true;
	private boolean codSupervisorModified = false;
	private boolean generico;
	private boolean genericoNull = true;
	private boolean genericoModified = false;
	private String elementDesc;
	private boolean elementDescNull = true;
	private boolean elementDescModified = false;
	private String codAreaEjec;
	private boolean codAreaEjecNull = true;
	private boolean codAreaEjecModified = false;
	private String desAreaEjec;
	private boolean desAreaEjecNull = true;
	private boolean desAreaEjecModified = false;
	private boolean copiaSolicitante;
	private boolean copiaSolicitanteNull = true;
	private boolean copiaSolicitanteModified = false;
	private boolean indDescargado;
	private boolean indDescargadoNull = true;
	private boolean indDescargadoModified = false;
	private boolean indTierra;
	private boolean indTierraNull = true;
	private boolean indTierraModified = false;
	private long tomasTierra;
	private boolean tomasTierraNull = true;
	private boolean tomasTierraModified = false;
	private long pruebasAut;
	private boolean pruebasAutNull = true;
	private boolean pruebasAutModified = false;
	private long descargoAut;
	private boolean descargoAutNull = true;
	private boolean descargoAutModified = false;
	private String elementosAdicionales;
	private boolean elementosAdicionalesNull = true;
	private boolean elementosAdicionalesModified = false;
	private long ejecutorExterno;
	private boolean ejecutorExternoNull = true;
	private boolean ejecutorExternoModified = false;
	private String otrasCondiciones;
	private boolean otrasCondicionesNull = true;
	private boolean otrasCondicionesModified = false;
	private String codAreaSupervisor;
	private boolean codAreaSupervisorNull = true;
	private boolean codAreaSupervisorModified = false;
	private String elemAdicAutorizante;
	private boolean elemAdicAutorizanteNull = true;
	private boolean elemAdicAutorizanteModified = false;
	private long numDiasDev;
	private boolean numDiasDevNull = true;
	private boolean numDiasDevModified = false;
	private long idPtccTipo;
	private boolean idPtccTipoNull = true;
	private boolean idPtccTipoModified = false;
	private boolean auxiliar;
	private boolean otExterna;
	
	/*
	 * Builds and runs the UPDATE statement for this row, writing only the
	 * modified columns and checking the optimistic lock.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		// This is only a starting capacity; the buffer grows if the modified columns need more
		// room.
		StringBuffer strSet = new StringBuffer(1240);
		// The separator starts as a space and becomes a comma after the first column. With only
		// ID_ESTADO and ALCANCE modified, strSet ends up as "
		// ID_ESTADO=?,ALCANCE=?,OPTIMIST_LOCK=?".
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// This placeholder is always replaced before it is bound or stored.
		long lNextOptimistLock = 1;
		
		if (idHcoPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_HCO_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codNodoAsociadoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codElementoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (itemElementoModified) {
			strSet.append(cFirstTime);
			strSet.append("ITEM_ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorSolicitudModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_SOLICITUD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idEstadoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_ESTADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codSolicitanteModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_SOLICITANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codAreaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_AREA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorIniModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (duracionModified) {
			strSet.append(cFirstTime);
			strSet.append("DURACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDescargoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESCARGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idDeinTiposDescModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_DEIN_TIPOS_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indPruebasModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_PRUEBAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indRiesgosEspModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_RIESGOS_ESP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codRiesgoEspModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_RIESGO_ESP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (alcanceModified) {
			strSet.append(cFirstTime);
			strSet.append("ALCANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otrosModified) {
			strSet.append(cFirstTime);
			strSet.append("OTROS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codEjecutorModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_EJECUTOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desEjecutorModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_EJECUTOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otInterfaceModified) {
			strSet.append(cFirstTime);
			strSet.append("OT_INTERFACE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codSupervisorModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_SUPERVISOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (genericoModified) {
			strSet.append(cFirstTime);
			strSet.append("GENERICO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (elementDescModified) {
			strSet.append(cFirstTime);
			strSet.append("ELEMENT_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codAreaEjecModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_AREA_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desAreaEjecModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_AREA_EJEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (copiaSolicitanteModified) {
			strSet.append(cFirstTime);
			strSet.append("COPIA_SOLICITANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDescargadoModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_DESCARGADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indTierraModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_TIERRA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tomasTierraModified) {
			strSet.append(cFirstTime);
			strSet.append("TOMAS_TIERRA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (pruebasAutModified) {
			strSet.append(cFirstTime);
			strSet.append("PRUEBAS_AUT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descargoAutModified) {
			strSet.append(cFirstTime);
			strSet.append("DESCARGO_AUT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (elementosAdicionalesModified) {
			strSet.append(cFirstTime);
			strSet.append("ELEMENTOS_ADICIONALES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (ejecutorExternoModified) {
			strSet.append(cFirstTime);
			strSet.append("EJECUTOR_EXTERNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otrasCondicionesModified) {
			strSet.append(cFirstTime);
			strSet.append("OTRAS_CONDICIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codAreaSupervisorModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_AREA_SUPERVISOR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (elemAdicAutorizanteModified) {
			strSet.append(cFirstTime);
			strSet.append("ELEM_ADIC_AUTORIZANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numDiasDevModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_DIAS_DEV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPtccTipoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (auxiliarModified) {
			strSet.append(cFirstTime);
			strSet.append("AUXILIAR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (otExternaModified) {
			strSet.append(cFirstTime);
			strSet.append("OT_EXTERNA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaFinAcordadaModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN_ACORDADA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (devDiariaModified) {
			strSet.append(cFirstTime);
			strSet.append("DEV_DIARIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (devFindeModified) {
			strSet.append(cFirstTime);
			strSet.append("DEV_FINDE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (sistemasControlModified) {
			strSet.append(cFirstTime);
			strSet.append("SISTEMAS_CONTROL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (remotasTelecModified) {
			strSet.append(cFirstTime);
			strSet.append("REMOTAS_TELEC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comunicacionesModified) {
			strSet.append(cFirstTime);
			strSet.append("COMUNICACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (descDelegadoModified) {
			strSet.append(cFirstTime);
			strSet.append("DESC_DELEGADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (comprobCcphModified) {
			strSet.append(cFirstTime);
			strSet.append("COMPROB_CCPH");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numZonasTrabModified) {
			strSet.append(cFirstTime);
			strSet.append("NUM_ZONAS_TRAB");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (motivoAplazModified) {
			strSet.append(cFirstTime);
			strSet.append("MOTIVO_APLAZ");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tramitacionModified) {
			strSet.append(cFirstTime);
			strSet.append("TRAMITACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observacionModified) {
			strSet.append(cFirstTime);
			strSet.append("OBSERVACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("OBSERV_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indMobileModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_MOBILE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (accionModified) {
			strSet.append(cFirstTime);
			strSet.append("ACCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tabletOrigenModified) {
			strSet.append(cFirstTime);
			strSet.append("TABLET_ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (tabletDestinoModified) {
			strSet.append(cFirstTime);
			strSet.append("TABLET_DESTINO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observacionesModified) {
			strSet.append(cFirstTime);
			strSet.append("OBSERVACIONES");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (userDestinoModified) {
			strSet.append(cFirstTime);
			strSet.append("USER_DESTINO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (userOrigenModified) {
			strSet.append(cFirstTime);
			strSet.append("USER_ORIGEN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (agenteDescModified) {
			strSet.append(cFirstTime);
			strSet.append("AGENTE_DESC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaDescargaModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_DESCARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (autorizadoElectrModified) {
			strSet.append(cFirstTime);
			strSet.append("AUTORIZADO_ELECTR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (modMobileModified) {
			strSet.append(cFirstTime);
			strSet.append("MOD_MOBILE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codHroModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_HRO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is appended unconditionally and is not guarded by a Modified flag. This
		// means every real update also advances the lock, and cFirstTime supplies the comma when
		// any column came before it.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		// With no Modified flag set, no statement is prepared or run, the lock is not advanced,
		// and the method still returns true.
		if (hasColumnToUpdate) {
			// 88 is the fixed text around strSet: 40 characters for "UPDATE
			// CENOPE_PTCC_HCO_PERM_TRABAJO SET " plus 48 for the WHERE clause. Adding the SET
			// length makes the buffer exact, so it never has to grow.
			StringBuffer strSentence = new StringBuffer(88 + strSet.length());
			
			strSentence.append("UPDATE CENOPE_PTCC_HCO_PERM_TRABAJO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Parameters must be bound in exactly the order the SET list was built above, and
				// each bound block advances iIndex once. A column added to one chain and not the
				// other, or in a different position, shifts every later value into the wrong
				// column.
				if (idHcoPermTrabajoModified) {
					if (idHcoPermTrabajoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idHcoPermTrabajo);
					}
					iIndex++;
				}
				if (idPermTrabajoModified) {
					if (idPermTrabajoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPermTrabajo);
					}
					iIndex++;
				}
				if (codPermTrabajoModified) {
					if (codPermTrabajoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codPermTrabajo);
					}
					iIndex++;
				}
				if (codNodoAsociadoModified) {
					if (codNodoAsociadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, codNodoAsociado);
					}
					iIndex++;
				}
				if (codElementoModified) {
					if (codElementoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, codElemento);
					}
					iIndex++;
				}
				if (itemElementoModified) {
					if (itemElementoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, itemElemento);
					}
					iIndex++;
				}
				if (fecHorSolicitudModified) {
					if (fecHorSolicitudNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						// The java.sql.Date is rebound as a Timestamp built from its millisecond
						// value, so the time of day it carries reaches the column. A null value is
						// still declared with type DATE.
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorSolicitud.getTime()));
					}
					iIndex++;
				}
				if (idEstadoModified) {
					if (idEstadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idEstado);
					}
					iIndex++;
				}
				if (codSolicitanteModified) {
					if (codSolicitanteNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codSolicitante);
					}
					iIndex++;
				}
				if (codAreaModified) {
					if (codAreaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codArea);
					}
					iIndex++;
				}
				if (fecHorIniModified) {
					if (fecHorIniNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorIni.getTime()));
					}
					iIndex++;
				}
				if (duracionModified) {
					if (duracionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, duracion);
					}
					iIndex++;
				}
				if (indDescargoModified) {
					if (indDescargoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						// Boolean indicators are written as NUMERIC 1 or 0, and as SQL NULL when
						// their Null flag is set.
						if (indDescargo != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (idDeinTiposDescModified) {
					if (idDeinTiposDescNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idDeinTiposDesc);
					}
					iIndex++;
				}
				if (indPruebasModified) {
					if (indPruebasNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						// Same 1/0 encoding as the other indicators.
						if (indPruebas != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (indRiesgosEspModified) {
					if (indRiesgosEspNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (indRiesgosEsp != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (codRiesgoEspModified) {
					if (codRiesgoEspNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codRiesgoEsp);
					}
					iIndex++;
				}
				if (alcanceModified) {
					if (alcanceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, alcance);
					}
					iIndex++;
				}
				if (codUsuActModified) {
					if (codUsuActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (otrosModified) {
					if (otrosNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, otros);
					}
					iIndex++;
				}
				if (codEjecutorModified) {
					if (codEjecutorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codEjecutor);
					}
					iIndex++;
				}
				if (desEjecutorModified) {
					if (desEjecutorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desEjecutor);
					}
					iIndex++;
				}
				if (otInterfaceModified) {
					if (otInterfaceNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, otInterface);
					}
					iIndex++;
				}
				if (codSupervisorModified) {
					if (codSupervisorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codSupervisor);
					}
					iIndex++;
				}
				if (genericoModified) {
					if (genericoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (generico != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (elementDescModified) {
					if (elementDescNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, elementDesc);
					}
					iIndex++;
				}
				if (codAreaEjecModified) {
					if (codAreaEjecNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codAreaEjec);
					}
					iIndex++;
				}
				if (desAreaEjecModified) {
					if (desAreaEjecNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, desAreaEjec);
					}
					iIndex++;
				}
				if (copiaSolicitanteModified) {
					if (copiaSolicitanteNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (copiaSolicitante != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (indDescargadoModified) {
					if (indDescargadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (indDescargado != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (indTierraModified) {
					if (indTierraNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (indTierra != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (tomasTierraModified) {
					if (tomasTierraNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, tomasTierra);
					}
					iIndex++;
				}
				if (pruebasAutModified) {
					if (pruebasAutNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, pruebasAut);
					}
					iIndex++;
				}
				if (descargoAutModified) {
					if (descargoAutNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, descargoAut);
					}
					iIndex++;
				}
				if (elementosAdicionalesModified) {
					if (elementosAdicionalesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, elementosAdicionales);
					}
					iIndex++;
				}
				if (ejecutorExternoModified) {
					if (ejecutorExternoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, ejecutorExterno);
					}
					iIndex++;
				}
				if (otrasCondicionesModified) {
					if (otrasCondicionesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, otrasCondiciones);
					}
					iIndex++;
				}
				if (codAreaSupervisorModified) {
					if (codAreaSupervisorNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codAreaSupervisor);
					}
					iIndex++;
				}
				if (elemAdicAutorizanteModified) {
					if (elemAdicAutorizanteNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, elemAdicAutorizante);
					}
					iIndex++;
				}
				if (numDiasDevModified) {
					if (numDiasDevNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numDiasDev);
					}
					iIndex++;
				}
				if (idPtccTipoModified) {
					if (idPtccTipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPtccTipo);
					}
					iIndex++;
				}
				if (auxiliarModified) {
					if (auxiliarNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (auxiliar != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (otExternaModified) {
					if (otExternaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (otExterna != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (fechaFinAcordadaModified) {
					if (fechaFinAcordadaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaFinAcordada.getTime()));
					}
					iIndex++;
				}
				if (devDiariaModified) {
					if (devDiariaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, devDiaria);
					}
					iIndex++;
				}
				if (devFindeModified) {
					if (devFindeNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, devFinde);
					}
					iIndex++;
				}
				if (sistemasControlModified) {
					if (sistemasControlNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (sistemasControl != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (remotasTelecModified) {
					if (remotasTelecNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (remotasTelec != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (comunicacionesModified) {
					if (comunicacionesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (comunicaciones != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (descDelegadoModified) {
					if (descDelegadoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (descDelegado != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (comprobCcphModified) {
					if (comprobCcphNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, comprobCcph);
					}
					iIndex++;
				}
				if (numZonasTrabModified) {
					if (numZonasTrabNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numZonasTrab);
					}
					iIndex++;
				}
				if (motivoAplazModified) {
					if (motivoAplazNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, motivoAplaz);
					}
					iIndex++;
				}
				if (tramitacionModified) {
					if (tramitacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tramitacion);
					}
					iIndex++;
				}
				if (observacionModified) {
					if (observacionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, observacion);
					}
					iIndex++;
				}
				if (observProgramModified) {
					if (observProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, observProgram);
					}
					iIndex++;
				}
				if (indMobileModified) {
					if (indMobileNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (indMobile != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (accionModified) {
					if (accionNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, accion);
					}
					iIndex++;
				}
				if (tabletOrigenModified) {
					if (tabletOrigenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tabletOrigen);
					}
					iIndex++;
				}
				if (tabletDestinoModified) {
					if (tabletDestinoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, tabletDestino);
					}
					iIndex++;
				}
				if (observacionesModified) {
					if (observacionesNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, observaciones);
					}
					iIndex++;
				}
				if (userDestinoModified) {
					if (userDestinoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, userDestino);
					}
					iIndex++;
				}
				if (userOrigenModified) {
					if (userOrigenNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, userOrigen);
					}
					iIndex++;
				}
				if (agenteDescModified) {
					if (agenteDescNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, agenteDesc);
					}
					iIndex++;
				}
				if (fechaDescargaModified) {
					if (fechaDescargaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fechaDescarga.getTime()));
					}
					iIndex++;
				}
				if (autorizadoElectrModified) {
					if (autorizadoElectrNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (autorizadoElectr != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (modMobileModified) {
					if (modMobileNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else {
						if (modMobile != false) {
							psUpdate.setInt(iIndex, 1);
						}
						else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (codHroModified) {
					if (codHroNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codHro);
					}
					iIndex++;
				}
				// The lock cycles through 1..99: 5 becomes 6, 98 becomes 99, and 99 (or anything
				// above it) wraps to 1. A stored 0 or a negative value still just adds one, so 0
				// becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// OPTIMIST_LOCK is always the last SET column, so its value takes the first index
				// after the modified columns. With three modified columns it is parameter 4, the
				// key is 5 and the old lock is 6.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// The key and the old lock are the last two parameters because the WHERE clause
				// follows the SET list.
				psUpdate.setLong(iIndex, idHcoPermTrabajo);
				iIndex++;
				// The lock read with this row goes into the WHERE clause, not the new one. If
				// another writer has changed OPTIMIST_LOCK since the row was read, no row matches.
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means either the key no longer exists or the lock no longer matches.
				// Both are reported as the same exception, and the statement is still closed by
				// the finally block.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_PERM_TRABAJO");
				}
				
			} finally {
				// The statement is closed on every path, including when the zero-row exception is
				// thrown.
				if (psUpdate != null) { psUpdate.close (); }
			}
			
			// These run only after executeUpdate reports at least one row. On any exception the
			// in-memory lock and every Modified flag keep their previous values, so the object
			// still describes the unsaved changes.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		// Reaching here means either nothing needed writing or exactly the modified columns were
		// stored. A failure always leaves by exception rather than by a false return.
		return true;
	}
}
