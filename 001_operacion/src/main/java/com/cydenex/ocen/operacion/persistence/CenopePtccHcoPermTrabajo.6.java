package com.cydenex.ocen.operacion.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Row object for CENOPE_PTCC_HCO_PERM_TRABAJO. Each column value is paired with a boolean flag
 * that records whether the column is SQL NULL. Primitive long and boolean fields cannot hold null
 * themselves, so the flag, not the value, decides what gets written.
 */
public class CenopePtccHcoPermTrabajo {
    private long idHcoPermTrabajo;
    /**
     * Every ...Null flag starts as true, so any column never assigned is inserted as NULL rather
     * than as 0, false or an empty value.
     */
    private boolean idHcoPermTrabajoNull = true;
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private String codPermTrabajo;
    private boolean codPermTrabajoNull = true;
    private long codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private long codElemento;
    private boolean codElementoNull = true;
    private String itemElemento;
    private boolean itemElementoNull = true;
    private Date fecHorSolicitud;
    private boolean fecHorSolicitudNull = true;
    private long idEstado;
    private boolean idEstadoNull = true;
    private String codSolicitante;
    private boolean codSolicitanteNull = true;
    private String codArea;
    private boolean codAreaNull = true;
    private Date fecHorIni;
    private boolean fecHorIniNull = true;
    private long duracion;
    private boolean duracionNull = true;
    private boolean indDescargo;
    private boolean indDescargoNull = true;
    private long idDeinTiposDesc;
    private boolean idDeinTiposDescNull = true;
    private boolean indPruebas;
    private boolean indPruebasNull = true;
    private boolean indRiesgosEsp;
    private boolean indRiesgosEspNull = true;
    private String codRiesgoEsp;
    private boolean codRiesgoEspNull = true;
    private String alcance;
    private boolean alcanceNull = true;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private String otros;
    private boolean otrosNull = true;
    private String codEjecutor;
    private boolean codEjecutorNull = true;
    private String desEjecutor;
    private boolean desEjecutorNull = true;
    private String otInterface;
    private boolean otInterfaceNull = true;
    private String codSupervisor;
    private boolean codSupervisorNull = true;
    private boolean generico;
    private boolean genericoNull = true;
    private String elementDesc;
    private boolean elementDescNull = true;
    private String codAreaEjec;
    private boolean codAreaEjecNull = true;
    private String desAreaEjec;
    private boolean desAreaEjecNull = true;
    private boolean copiaSolicitante;
    private boolean copiaSolicitanteNull = true;
    private boolean indDescargado;
    private boolean indDescargadoNull = true;
    private boolean indTierra;
    private boolean indTierraNull = true;
    private long tomasTierra;
    private boolean tomasTierraNull = true;
    private long pruebasAut;
    private boolean pruebasAutNull = true;
    private long descargoAut;
    private boolean descargoAutNull = true;
    private String elementosAdicionales;
    private boolean elementosAdicionalesNull = true;
    private long ejecutorExterno;
    private boolean ejecutorExternoNull = true;
    private String otrasCondiciones;
    private boolean otrasCondicionesNull = true;
    private String codAreaSupervisor;
    private boolean codAreaSupervisorNull = true;
    private String elemAdicAutorizante;
    private boolean elemAdicAutorizanteNull = true;
    private long numDiasDev;
    private boolean numDiasDevNull = true;
    private long idPtccTipo;
    private boolean idPtccTipoNull = true;
    private boolean auxiliar;
    private boolean auxiliarNull = true;
    private boolean otExterna;
    private boolean otExternaNull = true;
    private Date fechaFinAcordada;
    private boolean fechaFinAcordadaNull = true;
    private long devDiaria;
    private boolean devDiariaNull = true;
    private long devFinde;
    private boolean devFindeNull = true;
    private boolean sistemasControl;
    private boolean sistemasControlNull = true;
    private boolean remotasTelec;
    private boolean remotasTelecNull = true;
    private boolean comunicaciones;
    private boolean comunicacionesNull = true;
    private boolean descDelegado;
    private boolean descDelegadoNull = true;
    private String comprobCcph;
    private boolean comprobCcphNull = true;
    private long numZonasTrab;
    private boolean numZonasTrabNull = true;
    private String motivoAplaz;
    private boolean motivoAplazNull = true;
    private String tramitacion;
    private boolean tramitacionNull = true;
    private String observacion;
    private boolean observacionNull = true;
    private String observProgram;
    private boolean observProgramNull = true;
    private boolean indMobile;
    private boolean indMobileNull = true;
    private String accion;
    private boolean accionNull = true;
    private String tabletOrigen;
    private boolean tabletOrigenNull = true;
    private String tabletDestino;
    private boolean tabletDestinoNull = true;
    private String observaciones;
    private boolean observacionesNull = true;
    private long userDestino;
    private boolean userDestinoNull = true;
    private long userOrigen;
    private boolean userOrigenNull = true;
    private String agenteDesc;
    private boolean agenteDescNull = true;
    private Date fechaDescarga;
    private boolean fechaDescargaNull = true;
    private boolean autorizadoElectr;
    private boolean autorizadoElectrNull = true;
    private boolean modMobile;
    private boolean modMobileNull = true;
    private String codHro;
    private boolean codHroNull = true;

    /**
     * Inserts this object as one new row, binding all 69 value columns plus OPTIMIST_LOCK in a
     * single statement. It neither commits nor closes the connection, so transaction control stays
     * with the caller. It returns true whenever it returns at all; any database failure leaves as
     * an SQLException instead.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        // Running 1-based parameter position. Each bind block uses the current value and then
        // advances it by one, so position follows block order and not column name.
        int iIndex = 1;
        try {
            // The column list and the 70 placeholders must stay in the same order as the bind
            // blocks below. Adding, removing or reordering a column means changing all three
            // together, or values land in the wrong columns.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,PRUEBAS_AUT,DESCARGO_AUT,ELEMENTOS_ADICIONALES,EJECUTOR_EXTERNO,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,AUXILIAR,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,ACCION,TABLET_ORIGEN,TABLET_DESTINO,OBSERVACIONES,USER_DESTINO,USER_ORIGEN,AGENTE_DESC,FECHA_DESCARGA,AUTORIZADO_ELECTR,MOD_MOBILE,COD_HRO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // Each block follows the same pattern: bind NULL of the column's SQL type when the
            // flag is set, otherwise bind the held value. When the flag is set, the held value is
            // ignored.
            if (idHcoPermTrabajoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idHcoPermTrabajo);
            }
            iIndex++;
            if (idPermTrabajoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPermTrabajo);
            }
            iIndex++;
            if (codPermTrabajoNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codPermTrabajo);
            }
            iIndex++;
            if (codNodoAsociadoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codNodoAsociado);
            }
            iIndex++;
            if (codElementoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codElemento);
            }
            iIndex++;
            if (itemElementoNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, itemElemento);
            }
            iIndex++;
            // Date columns are bound as a Timestamp built from getTime(), so the full millisecond
            // value, including time of day, reaches the driver. A null is still declared as
            // Types.DATE.
            if (fecHorSolicitudNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorSolicitud.getTime()));
            }
            iIndex++;
            if (idEstadoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEstado);
            }
            iIndex++;
            if (codSolicitanteNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codSolicitante);
            }
            iIndex++;
            if (codAreaNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codArea);
            }
            iIndex++;
            if (fecHorIniNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorIni.getTime()));
            }
            iIndex++;
            if (duracionNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, duracion);
            }
            iIndex++;
            // Boolean columns are stored as NUMERIC 1 for true and 0 for false. A boolean whose
            // flag says NULL is written as NULL, which is a third state distinct from 0.
            if (indDescargoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indDescargo?1:0);
            }
            iIndex++;
            if (idDeinTiposDescNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDeinTiposDesc);
            }
            iIndex++;
            if (indPruebasNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indPruebas?1:0);
            }
            iIndex++;
            if (indRiesgosEspNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indRiesgosEsp?1:0);
            }
            iIndex++;
            if (codRiesgoEspNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codRiesgoEsp);
            }
            iIndex++;
            if (alcanceNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, alcance);
            }
            iIndex++;
            if (codUsuActNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuAct);
            }
            iIndex++;
            if (fecHorActNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if (otrosNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, otros);
            }
            iIndex++;
            if (codEjecutorNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codEjecutor);
            }
            iIndex++;
            if (desEjecutorNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, desEjecutor);
            }
            iIndex++;
            if (otInterfaceNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, otInterface);
            }
            iIndex++;
            if (codSupervisorNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codSupervisor);
            }
            iIndex++;
            if (genericoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, generico?1:0);
            }
            iIndex++;
            if (elementDescNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, elementDesc);
            }
            iIndex++;
            if (codAreaEjecNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codAreaEjec);
            }
            iIndex++;
            if (desAreaEjecNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, desAreaEjec);
            }
            iIndex++;
            if (copiaSolicitanteNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, copiaSolicitante?1:0);
            }
            iIndex++;
            if (indDescargadoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indDescargado?1:0);
            }
            iIndex++;
            if (indTierraNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indTierra?1:0);
            }
            iIndex++;
            if (tomasTierraNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, tomasTierra);
            }
            iIndex++;
            if (pruebasAutNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, pruebasAut);
            }
            iIndex++;
            if (descargoAutNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, descargoAut);
            }
            iIndex++;
            if (elementosAdicionalesNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, elementosAdicionales);
            }
            iIndex++;
            if (ejecutorExternoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, ejecutorExterno);
            }
            iIndex++;
            if (otrasCondicionesNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, otrasCondiciones);
            }
            iIndex++;
            if (codAreaSupervisorNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codAreaSupervisor);
            }
            iIndex++;
            if (elemAdicAutorizanteNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, elemAdicAutorizante);
            }
            iIndex++;
            if (numDiasDevNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numDiasDev);
            }
            iIndex++;
            if (idPtccTipoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPtccTipo);
            }
            iIndex++;
            if (auxiliarNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, auxiliar?1:0);
            }
            iIndex++;
            if (otExternaNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, otExterna?1:0);
            }
            iIndex++;
            if (fechaFinAcordadaNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaFinAcordada.getTime()));
            }
            iIndex++;
            if (devDiariaNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, devDiaria);
            }
            iIndex++;
            if (devFindeNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, devFinde);
            }
            iIndex++;
            if (sistemasControlNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, sistemasControl?1:0);
            }
            iIndex++;
            if (remotasTelecNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, remotasTelec?1:0);
            }
            iIndex++;
            if (comunicacionesNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, comunicaciones?1:0);
            }
            iIndex++;
            if (descDelegadoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, descDelegado?1:0);
            }
            iIndex++;
            if (comprobCcphNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, comprobCcph);
            }
            iIndex++;
            if (numZonasTrabNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numZonasTrab);
            }
            iIndex++;
            if (motivoAplazNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, motivoAplaz);
            }
            iIndex++;
            if (tramitacionNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, tramitacion);
            }
            iIndex++;
            if (observacionNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, observacion);
            }
            iIndex++;
            if (observProgramNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, observProgram);
            }
            iIndex++;
            if (indMobileNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, indMobile?1:0);
            }
            iIndex++;
            if (accionNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, accion);
            }
            iIndex++;
            if (tabletOrigenNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, tabletOrigen);
            }
            iIndex++;
            if (tabletDestinoNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, tabletDestino);
            }
            iIndex++;
            if (observacionesNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, observaciones);
            }
            iIndex++;
            if (userDestinoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userDestino);
            }
            iIndex++;
            if (userOrigenNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex, userOrigen);
            }
            iIndex++;
            if (agenteDescNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, agenteDesc);
            }
            iIndex++;
            if (fechaDescargaNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(fechaDescarga.getTime()));
            }
            iIndex++;
            if (autorizadoElectrNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, autorizadoElectr?1:0);
            }
            iIndex++;
            if (modMobileNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setInt(iIndex, modMobile?1:0);
            }
            iIndex++;
            if (codHroNull) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex, codHro);
            }
            // After the last value column, iIndex is 70, the final placeholder, which belongs to
            // OPTIMIST_LOCK.
            iIndex++;
            // a new row always starts with optimistic lock version 1
            ps.setLong(iIndex, 1L);
            // This is called before executeUpdate, so the object has been given version 1 even if
            // the insert then throws.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            // The null check is needed because prepareStatement can throw before ps is assigned.
            // The statement is closed on both success and failure.
            if (ps != null) {
                ps.close();
            }
        }
        // This is reached only after executeUpdate returned without throwing. On failure the
        // exception skips it, and the modified flags stay as they were.
        resetModifiedFlags();
        return true;
    }
}
