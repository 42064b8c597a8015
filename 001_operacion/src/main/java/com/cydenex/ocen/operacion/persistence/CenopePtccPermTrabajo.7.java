package com.cydenex.ocen.operacion.persistence;
import isf.persistence.GcgcCorruptedRegisterException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row object for table CENOPE_PTCC_PERM_TRABAJO. Each column is held as a value, a Null flag and a
 * Modified flag. update() writes only the columns whose Modified flag is set, and guards the write
 * with OPTIMIST_LOCK.
 */
public class CenopePtccPermTrabajo {
    /**
     * The trio pattern used for every column: the Null flag starts true, so a fresh object
     * represents all-NULL columns, and the Modified flag starts false, so nothing is written until
     * a column is marked. When the Null flag is true, the value field is ignored on write.
     */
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
    private long idVersionLaa;
    private boolean idVersionLaaNull = true;
    private boolean idVersionLaaModified = false;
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
     * This is the only column without Null or Modified flags. update() always writes it and always
     * matches on it, so it must hold the lock value last read for this row.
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
    private boolean ordEjecucion;
    private boolean ordEjecucionNull = true;
    private boolean ordEjecucionModified = false;
    private boolean ordLevantamiento;
    private boolean ordLevantamientoNull = true;
    private boolean ordLevantamientoModified = false;
    private boolean ordPruebas;
    private boolean ordPruebasNull = true;
    private boolean ordPruebasModified = false;
    private boolean ordVueltaDesc;
    private boolean ordVueltaDescNull = true;
    private boolean ordVueltaDescModified = false;
    private boolean indDescargado;
    private boolean indDescargadoNull = true;
    private boolean indDescargadoModified = false;
    private boolean indTierra;
    private boolean indTierraNull = true;
    private boolean indTierraModified = false;
    private long tomasTierra;
    private boolean tomasTierraNull = true;
    private boolean tomasTierraModified = false;
    private Date fecAutorizacion;
    private boolean fecAutorizacionNull = true;
    private boolean fecAutorizacionModified = false;
    private String desMediciones;
    private boolean desMedicionesNull = true;
    private boolean desMedicionesModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    private long ejecutorExterno;
    private boolean ejecutorExternoNull = true;
    private boolean ejecutorExternoModified = false;
    private long descargoAut;
    private boolean descargoAutNull = true;
    private boolean descargoAutModified = false;
    private long pruebasAut;
    private boolean pruebasAutNull = true;
    private boolean pruebasAutModified = false;
    private String observacion;

    /**
     * Writes the modified columns of this row as a single UPDATE keyed by ID_PERM_TRABAJO and the
     * current OPTIMIST_LOCK. If no column is marked as modified, nothing is sent to the database
     * and the lock and flags stay as they are. It returns true in both cases; a failed write shows
     * up only as an exception.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(1366);
        // Separator placed before each "COLUMN=?" fragment. It starts as a space so that the first
        // fragment follows "SET " without a leading comma, and becomes ',' once any fragment is
        // written.
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // This is only a starting value. It is always recomputed from optimistLock before it is
        // bound.
        long lNextOptimistLock = 1;
        // The order of these blocks fixes the order of the '?' placeholders. The binding blocks
        // below must test the same flags in the same order, or values end up in the wrong columns.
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
        if (idVersionLaaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_VERSION_LAA");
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
        if (ordEjecucionModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_EJECUCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordLevantamientoModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_LEVANTAMIENTO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordPruebasModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_PRUEBAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ordVueltaDescModified) {
            strSet.append(cFirstTime);
            strSet.append("ORD_VUELTA_DESC");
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
        if (fecAutorizacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_AUTORIZACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desMedicionesModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_MEDICIONES");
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
        if (ejecutorExternoModified) {
            strSet.append(cFirstTime);
            strSet.append("EJECUTOR_EXTERNO");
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
        if (pruebasAutModified) {
            strSet.append(cFirstTime);
            strSet.append("PRUEBAS_AUT");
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
        if (impresoModified) {
            strSet.append(cFirstTime);
            strSet.append("IMPRESO");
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
        if (permTrAuxModified) {
            strSet.append(cFirstTime);
            strSet.append("PERM_TR_AUX");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (pruebasLaaModified) {
            strSet.append(cFirstTime);
            strSet.append("PRUEBAS_LAA");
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
        if (fechaDescargaModified) {
            strSet.append(cFirstTime);
            strSet.append("FECHA_DESCARGA");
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
        if (codHroModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_HRO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (sistemaOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("SISTEMA_ORIGEN");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is appended whether or not another column was added. It is therefore
        // always the last SET placeholder, which is why the next lock value is bound just after
        // the last column value.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // If only the lock fragment is present, no statement is built. Bumping the lock alone
        // would change the version without changing any data.
        if (hasColumnToUpdate) {
            // 80 is exactly the length of the fixed text around strSet: 36 characters for "UPDATE
            // ... SET " plus 44 for the WHERE clause. This means the buffer never has to grow.
            StringBuffer strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_PERM_TRABAJO SET ");
            strSentence.append(strSet);
            // The row only matches if its OPTIMIST_LOCK still equals the value this object holds.
            // A row changed by another writer since it was read, or a deleted row, updates zero
            // rows.
            strSentence.append(" WHERE ID_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // JDBC parameter indexes start at 1. iIndex advances once per placeholder, so after
            // the column values it points at the new lock value, then the id, then the old lock
            // value.
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Example: with only codArea and duracion modified, the SET clause is "
                // COD_AREA=?,DURACION=?,OPTIMIST_LOCK=?". The parameters are then 1 codArea, 2
                // duracion, 3 next lock, 4 idPermTrabajo, 5 current lock.
                if (idPermTrabajoModified) {
                    // The Null flag takes priority over the value field. setNull must name a SQL
                    // type, and numeric and boolean columns use NUMERIC here.
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    }
                    iIndex++;
                }
                if (codPermTrabajoModified) {
                    if (codPermTrabajoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codPermTrabajo);
                    }
                    iIndex++;
                }
                if (codNodoAsociadoModified) {
                    if (codNodoAsociadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, codNodoAsociado);
                    }
                    iIndex++;
                }
                if (codElementoModified) {
                    if (codElementoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, codElemento);
                    }
                    iIndex++;
                }
                if (itemElementoModified) {
                    if (itemElementoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, itemElemento);
                    }
                    iIndex++;
                }
                if (fecHorSolicitudModified) {
                    if (fecHorSolicitudNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        // The value is bound as a Timestamp built from the millisecond value, so
                        // the time of day held in the field travels with the date. NULL is still
                        // sent with type DATE.
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorSolicitud.getTime()));
                    }
                    iIndex++;
                }
                if (idEstadoModified) {
                    if (idEstadoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idEstado);
                    }
                    iIndex++;
                }
                if (codSolicitanteModified) {
                    if (codSolicitanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codSolicitante);
                    }
                    iIndex++;
                }
                if (codAreaModified) {
                    if (codAreaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codArea);
                    }
                    iIndex++;
                }
                if (fecHorIniModified) {
                    if (fecHorIniNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorIni.getTime()));
                    }
                    iIndex++;
                }
                if (duracionModified) {
                    if (duracionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, duracion);
                    }
                    iIndex++;
                }
                if (indDescargoModified) {
                    if (indDescargoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        // Boolean columns are stored as the numbers 1 for true and 0 for false.
                        // This holds for every boolean field below.
                        if (indDescargo) {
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
                    }
                    else {
                        psUpdate.setLong(iIndex, idDeinTiposDesc);
                    }
                    iIndex++;
                }
                if (idVersionLaaModified) {
                    if (idVersionLaaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idVersionLaa);
                    }
                    iIndex++;
                }
                if (indPruebasModified) {
                    if (indPruebasNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indPruebas) {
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
                        if (indRiesgosEsp) {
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
                    }
                    else {
                        psUpdate.setString(iIndex, codRiesgoEsp);
                    }
                    iIndex++;
                }
                if (alcanceModified) {
                    if (alcanceNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, alcance);
                    }
                    iIndex++;
                }
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (otrosModified) {
                    if (otrosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otros);
                    }
                    iIndex++;
                }
                if (codEjecutorModified) {
                    if (codEjecutorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codEjecutor);
                    }
                    iIndex++;
                }
                if (desEjecutorModified) {
                    if (desEjecutorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desEjecutor);
                    }
                    iIndex++;
                }
                if (otInterfaceModified) {
                    if (otInterfaceNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otInterface);
                    }
                    iIndex++;
                }
                if (codSupervisorModified) {
                    if (codSupervisorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codSupervisor);
                    }
                    iIndex++;
                }
                if (genericoModified) {
                    if (genericoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (generico) {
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
                    }
                    else {
                        psUpdate.setString(iIndex, elementDesc);
                    }
                    iIndex++;
                }
                if (codAreaEjecModified) {
                    if (codAreaEjecNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codAreaEjec);
                    }
                    iIndex++;
                }
                if (desAreaEjecModified) {
                    if (desAreaEjecNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desAreaEjec);
                    }
                    iIndex++;
                }
                if (copiaSolicitanteModified) {
                    if (copiaSolicitanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (copiaSolicitante) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordEjecucionModified) {
                    if (ordEjecucionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordEjecucion) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordLevantamientoModified) {
                    if (ordLevantamientoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordLevantamiento) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordPruebasModified) {
                    if (ordPruebasNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordPruebas) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (ordVueltaDescModified) {
                    if (ordVueltaDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (ordVueltaDesc) {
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
                        if (indDescargado) {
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
                        if (indTierra) {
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
                    }
                    else {
                        psUpdate.setLong(iIndex, tomasTierra);
                    }
                    iIndex++;
                }
                if (fecAutorizacionModified) {
                    if (fecAutorizacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecAutorizacion.getTime()));
                    }
                    iIndex++;
                }
                if (desMedicionesModified) {
                    if (desMedicionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, desMediciones);
                    }
                    iIndex++;
                }
                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observaciones);
                    }
                    iIndex++;
                }
                if (ejecutorExternoModified) {
                    if (ejecutorExternoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, ejecutorExterno);
                    }
                    iIndex++;
                }
                if (descargoAutModified) {
                    if (descargoAutNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, descargoAut);
                    }
                    iIndex++;
                }
                if (pruebasAutModified) {
                    if (pruebasAutNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, pruebasAut);
                    }
                    iIndex++;
                }
                if (elementosAdicionalesModified) {
                    if (elementosAdicionalesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, elementosAdicionales);
                    }
                    iIndex++;
                }
                if (otrasCondicionesModified) {
                    if (otrasCondicionesNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, otrasCondiciones);
                    }
                    iIndex++;
                }
                if (codAreaSupervisorModified) {
                    if (codAreaSupervisorNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codAreaSupervisor);
                    }
                    iIndex++;
                }
                if (elemAdicAutorizanteModified) {
                    if (elemAdicAutorizanteNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, elemAdicAutorizante);
                    }
                    iIndex++;
                }
                if (numDiasDevModified) {
                    if (numDiasDevNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, numDiasDev);
                    }
                    iIndex++;
                }
                if (idPtccTipoModified) {
                    if (idPtccTipoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idPtccTipo);
                    }
                    iIndex++;
                }
                if (impresoModified) {
                    if (impresoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (impreso) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (auxiliarModified) {
                    if (auxiliarNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (auxiliar) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (permTrAuxModified) {
                    if (permTrAuxNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, permTrAux);
                    }
                    iIndex++;
                }
                if (pruebasLaaModified) {
                    if (pruebasLaaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (pruebasLaa) {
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
                        if (otExterna) {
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
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaFinAcordada.getTime()));
                    }
                    iIndex++;
                }
                if (devDiariaModified) {
                    if (devDiariaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, devDiaria);
                    }
                    iIndex++;
                }
                if (devFindeModified) {
                    if (devFindeNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, devFinde);
                    }
                    iIndex++;
                }
                if (sistemasControlModified) {
                    if (sistemasControlNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (sistemasControl) {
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
                        if (remotasTelec) {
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
                        if (comunicaciones) {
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
                        if (descDelegado) {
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
                    }
                    else {
                        psUpdate.setString(iIndex, comprobCcph);
                    }
                    iIndex++;
                }
                if (numZonasTrabModified) {
                    if (numZonasTrabNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, numZonasTrab);
                    }
                    iIndex++;
                }
                if (motivoAplazModified) {
                    if (motivoAplazNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, motivoAplaz);
                    }
                    iIndex++;
                }
                if (tramitacionModified) {
                    if (tramitacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tramitacion);
                    }
                    iIndex++;
                }
                if (observacionModified) {
                    if (observacionNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observacion);
                    }
                    iIndex++;
                }
                if (observProgramModified) {
                    if (observProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, observProgram);
                    }
                    iIndex++;
                }
                if (indMobileModified) {
                    if (indMobileNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (indMobile) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (tabletOrigenModified) {
                    if (tabletOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tabletOrigen);
                    }
                    iIndex++;
                }
                if (tabletDestinoModified) {
                    if (tabletDestinoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, tabletDestino);
                    }
                    iIndex++;
                }
                if (userDestinoModified) {
                    if (userDestinoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, userDestino);
                    }
                    iIndex++;
                }
                if (userOrigenModified) {
                    if (userOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, userOrigen);
                    }
                    iIndex++;
                }
                if (fechaDescargaModified) {
                    if (fechaDescargaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fechaDescarga.getTime()));
                    }
                    iIndex++;
                }
                if (agenteDescModified) {
                    if (agenteDescNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, agenteDesc);
                    }
                    iIndex++;
                }
                if (codHroModified) {
                    if (codHroNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, codHro);
                    }
                    iIndex++;
                }
                if (sistemaOrigenModified) {
                    if (sistemaOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, sistemaOrigen);
                    }
                    iIndex++;
                }
                // The lock value cycles from 1 to 99
                if (optimistLock < 99) {
                    // Examples: a lock of 5 becomes 6, and 98 becomes 99. Any value below 99,
                    // including 0, just increments.
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    // 99 or anything above it wraps to 1. This keeps the stored value within 1..99
                    // however many times the row is written.
                    lNextOptimistLock = 1;
                }
                // The new lock value goes into the SET clause's OPTIMIST_LOCK placeholder. This is
                // always the last SET parameter.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The row is located by the idPermTrabajo field as it is now held in this object.
                psUpdate.setLong(iIndex, idPermTrabajo);
                iIndex++;
                // The old lock value goes into the WHERE clause. The write therefore succeeds only
                // against the version that was read.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row had both this id and this lock value. The throw happens
                // before the lock and Modified flags are touched, so the object still holds the
                // old lock and the pending changes.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                            "No rows updated in table CENOPE_PTCC_PERM_TRABAJO");
                }
            }
            finally {
                // The statement is closed on both paths, including when binding, execution or the
                // zero-row check throws.
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // This runs only after a successful write. The object takes on the lock value now
            // stored in the row, so the next update() matches it.
            setOptimistLock(lNextOptimistLock);
            // Clearing the flags here means a later update() sends only columns changed after this
            // write. If this step were skipped, the same columns would be re-sent every time.
            resetModifiedFlags();
        }
        return true;
    }
}
