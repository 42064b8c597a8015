package com.cydenex.ocen.operacion.persistence;
import isf.persistence.GcgcCorruptedRegisterException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class maps a row of CENOPE_PTCC_COND_MEDIOS. update() writes only the columns flagged as
 * modified. Each write is guarded by the wrapping counter in OPTIMIST_LOCK.
 */
public class CenopePtccCondMedios 
{
    /**
     * Each column is held as three fields. The first is the value. The second is a Null flag that
     * starts true and makes update() write SQL NULL whatever the value. The third is a Modified
     * flag that starts false and decides whether update() writes the column at all.
     */
    private long idCondMedios;
    private boolean idCondMediosNull = true;
    private boolean idCondMediosModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * This is held as java.sql.Date, but update() binds it as a Timestamp carrying the full
     * millisecond value.
     */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    /**
     * Unlike every other column, the lock has no Null or Modified flag. update() always writes a
     * new value and always checks the old one. After a successful update() it is never above 99.
     */
    private long optimistLock;
    private long idOt;
    private boolean idOtNull = true;
    private boolean idOtModified = false;
    private String textoRiesgos;
    private boolean textoRiesgosNull = true;
    private boolean textoRiesgosModified = false;
    private String textoMedios;
    private boolean textoMediosNull = true;
    private boolean textoMediosModified = false;
    private boolean flgEvalRiesgos;
    private boolean flgEvalRiesgosNull = true;
    private boolean flgEvalRiesgosModified = false;
    private boolean flgPreventivo;
    private boolean flgPreventivoNull = true;
    private boolean flgPreventivoModified = false;
    private boolean flgPrevSuperv;
    private boolean flgPrevSupervNull = true;
    private boolean flgPrevSupervModified = false;
    private boolean flgTecPrev;
    private boolean flgTecPrevNull = true;
    private boolean flgTecPrevModified = false;
    private boolean flgRiesgoEsp;
    private boolean flgRiesgoEspNull = true;
    private boolean flgRiesgoEspModified = false;
    private String nombrePreventivo;
    private boolean nombrePreventivoNull = true;
    private boolean nombrePreventivoModified = false;
    private java.sql.Timestamp fecPreventivoTs;
    private boolean fecPreventivoTsNull = true;
    private boolean fecPreventivoTsModified = false;
    private String nombrePrevSuperv;
    private boolean nombrePrevSupervNull = true;
    private boolean nombrePrevSupervModified = false;
    private java.sql.Timestamp fecPrevSupervTs;
    private boolean fecPrevSupervTsNull = true;
    private boolean fecPrevSupervTsModified = false;
    private String nombreTecSuperv;
    private boolean nombreTecSupervNull = true;
    private boolean nombreTecSupervModified = false;
    private java.sql.Timestamp fecTecSupervTs;
    private boolean fecTecSupervTsNull = true;
    private boolean fecTecSupervTsModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    private long idSupervisor;
    private boolean idSupervisorNull = true;
    private boolean idSupervisorModified = false;
    private long idSolicitante;
    private boolean idSolicitanteNull = true;
    private boolean idSolicitanteModified = false;
    private boolean flgDeleted;
    private boolean flgDeletedNull = true;
    private boolean flgDeletedModified = false;
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;
    private long idEjecutor;
    private boolean idEjecutorNull = true;
    private boolean idEjecutorModified = false;
    private String codServEjecutor;
    private boolean codServEjecutorNull = true;
    private boolean codServEjecutorModified = false;
    private String empresa;
    private boolean empresaNull = true;
    private boolean empresaModified = false;
    private String alcanceTrabajo;
    private boolean alcanceTrabajoNull = true;
    private boolean alcanceTrabajoModified = false;
    private String nomEjecutor;
    private boolean nomEjecutorNull = true;
    private boolean nomEjecutorModified = false;
    private boolean flgExterno;
    private boolean flgExternoNull = true;
    private boolean flgExternoModified = false;
    private String textoInstrucciones;
    private boolean textoInstruccionesNull = true;
    private boolean textoInstruccionesModified = false;
    private boolean flgPeligrosidad;
    private boolean flgPeligrosidadNull = true;
    private boolean flgPeligrosidadModified = false;
    private String textoPeligrosidad;
    private boolean textoPeligrosidadNull = true;
    private boolean textoPeligrosidadModified = false;
    private String concurrencia;
    private boolean concurrenciaNull = true;
    private boolean concurrenciaModified = false;
    private boolean ausenciaTension;
    private boolean ausenciaTensionNull = true;
    private boolean ausenciaTensionModified = false;
    private boolean informeIds;
    private boolean informeIdsNull = true;
    private boolean informeIdsModified = false;
    private boolean indMobile;
    private boolean indMobileNull = true;
    private boolean indMobileModified = false;
    private boolean indFirmaPreventivo;
    private boolean indFirmaPreventivoNull = true;
    private boolean indFirmaPreventivoModified = false;
    private boolean indFirmaPrevSuperv;
    private boolean indFirmaPrevSupervNull = true;
    private boolean indFirmaPrevSupervModified = false;
    private boolean indFirmaTecSuperv;
    private boolean indFirmaTecSupervNull = true;
    private boolean indFirmaTecSupervModified = false;
    private boolean indFirmaPeligrSolic;

    // Writes the modified columns to CENOPE_PTCC_COND_MEDIOS, checking and advancing the optimistic lock.
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        // This is an initial capacity only; the buffer grows if more room is needed.
        StringBuffer strSet = new StringBuffer(1627);
        // This is the separator written before each column: a space for the first one, a comma for
        // every later one. The list therefore never starts or ends with a comma. The resulting
        // double space after SET does not affect the SQL.
        char cFirstTime = ' ';
        // Only real data columns set this. The lock column appended unconditionally below does not
        // count toward it.
        boolean hasColumnToUpdate = false;
        // This starting value is never used. It is always overwritten inside the try block before
        // it is bound or stored.
        long lNextOptimistLock = 1L;
        // The order of these blocks fixes the placeholder positions. The binding pass further down
        // must follow it one for one.
        if (idCondMediosModified) {
            // Column names are fixed literals. Only "?" placeholders go into the SQL text, never a
            // field value.
            strSet.append(cFirstTime).append("ID_COND_MEDIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idOtModified) {
            strSet.append(cFirstTime).append("ID_OT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoRiesgosModified) {
            strSet.append(cFirstTime).append("TEXTO_RIESGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoMediosModified) {
            strSet.append(cFirstTime).append("TEXTO_MEDIOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgEvalRiesgosModified) {
            strSet.append(cFirstTime).append("FLG_EVAL_RIESGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPreventivoModified) {
            strSet.append(cFirstTime).append("FLG_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPrevSupervModified) {
            strSet.append(cFirstTime).append("FLG_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgTecPrevModified) {
            strSet.append(cFirstTime).append("FLG_TEC_PREV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgRiesgoEspModified) {
            strSet.append(cFirstTime).append("FLG_RIESGO_ESP").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombrePreventivoModified) {
            strSet.append(cFirstTime).append("NOMBRE_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecPreventivoTsModified) {
            strSet.append(cFirstTime).append("FEC_PREVENTIVO_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombrePrevSupervModified) {
            strSet.append(cFirstTime).append("NOMBRE_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecPrevSupervTsModified) {
            strSet.append(cFirstTime).append("FEC_PREV_SUPERV_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nombreTecSupervModified) {
            strSet.append(cFirstTime).append("NOMBRE_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecTecSupervTsModified) {
            strSet.append(cFirstTime).append("FEC_TEC_SUPERV_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (observacionesModified) {
            strSet.append(cFirstTime).append("OBSERVACIONES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSupervisorModified) {
            strSet.append(cFirstTime).append("ID_SUPERVISOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSolicitanteModified) {
            strSet.append(cFirstTime).append("ID_SOLICITANTE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgDeletedModified) {
            strSet.append(cFirstTime).append("FLG_DELETED").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idPermTrabajoModified) {
            strSet.append(cFirstTime).append("ID_PERM_TRABAJO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEjecutorModified) {
            strSet.append(cFirstTime).append("ID_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codServEjecutorModified) {
            strSet.append(cFirstTime).append("COD_SERV_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (empresaModified) {
            strSet.append(cFirstTime).append("EMPRESA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (alcanceTrabajoModified) {
            strSet.append(cFirstTime).append("ALCANCE_TRABAJO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (nomEjecutorModified) {
            strSet.append(cFirstTime).append("NOM_EJECUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgExternoModified) {
            strSet.append(cFirstTime).append("FLG_EXTERNO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoInstruccionesModified) {
            strSet.append(cFirstTime).append("TEXTO_INSTRUCCIONES").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgPeligrosidadModified) {
            strSet.append(cFirstTime).append("FLG_PELIGROSIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (textoPeligrosidadModified) {
            strSet.append(cFirstTime).append("TEXTO_PELIGROSIDAD").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (concurrenciaModified) {
            strSet.append(cFirstTime).append("CONCURRENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (ausenciaTensionModified) {
            strSet.append(cFirstTime).append("AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (informeIdsModified) {
            strSet.append(cFirstTime).append("INFORME_IDS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileModified) {
            strSet.append(cFirstTime).append("IND_MOBILE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPreventivoModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPrevSupervModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaTecSupervModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaPeligrSolicModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indFirmaAusenciaTensionModified) {
            strSet.append(cFirstTime).append("IND_FIRMA_AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPreventivoModified) {
            strSet.append(cFirstTime).append("ID_USER_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPrevSupervModified) {
            strSet.append(cFirstTime).append("ID_USER_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserTecSupervModified) {
            strSet.append(cFirstTime).append("ID_USER_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserPeligrSolicModified) {
            strSet.append(cFirstTime).append("ID_USER_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("ID_USER_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (flgEjecVerificaAusenciaModified) {
            strSet.append(cFirstTime).append("FLG_EJEC_VERIFICA_AUSENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idUserEjecVerificaAusenciaModified) {
            strSet.append(cFirstTime).append("ID_USER_EJEC_VERIFICA_AUSENCIA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecEjecVerificaAusenciaTsModified) {
            strSet.append(cFirstTime).append("FEC_EJEC_VERIFICA_AUSENCIA_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDeviceDataModified) {
            strSet.append(cFirstTime).append("ID_DEVICE_DATA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaPeligrSolicTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_PELIGR_SOLIC_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeAutorTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_AUTOR_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeSolicTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_SOLIC_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaRiesgJefeOmTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_RIESG_JEFE_OM_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecFirmaAusenciaTensionTsModified) {
            strSet.append(cFirstTime).append("FEC_FIRMA_AUSENCIA_TENSION_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePreventivoModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PREVENTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePrevSupervModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PREV_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileTecSupervModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_TEC_SUPERV").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobilePeligrSolicModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_PELIGR_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeAutorModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_AUTOR").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeSolicModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_SOLIC").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileRiesgJefeOmModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_RIESG_JEFE_OM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (indMobileAusenciaTensionModified) {
            strSet.append(cFirstTime).append("IND_MOBILE_AUSENCIA_TENSION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK is always the last SET column, whether or not anything else was appended,
        // so every statement also advances the lock. When no other column was modified, the text
        // built here is never used.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // With no modified column the method issues no statement and leaves the lock unchanged,
        // yet still returns true. The caller cannot tell a skipped write from a performed one by
        // the return value.
        if (hasColumnToUpdate) {
            // 78 is exactly the length of the fixed text around the SET list. That is 7 for
            // "UPDATE ", 23 for the table name, 5 for " SET ", 7 for " WHERE ", 14 for
            // ID_COND_MEDIOS, 7 for "=? AND ", 13 for OPTIMIST_LOCK and 2 for "=?". Renaming the
            // table or key changes this sum, but the buffer grows anyway if the estimate is short.
            StringBuffer strSentence = new StringBuffer(78 + strSet.length());
            // The WHERE clause matches on the current idCondMedios value. This is also the value
            // SET assigns to ID_COND_MEDIOS when that field is flagged modified. With only
            // updateUser modified the text reads "UPDATE CENOPE_PTCC_COND_MEDIOS SET
            // UPDATE_USER=?,OPTIMIST_LOCK=? WHERE ID_COND_MEDIOS=? AND OPTIMIST_LOCK=?".
            strSentence.append("UPDATE ").append("CENOPE_PTCC_COND_MEDIOS").append(" SET ").append(strSet).append(" WHERE ").append("ID_COND_MEDIOS").append("=? AND ").append("OPTIMIST_LOCK").append("=?");
            PreparedStatement psUpdate = null;
            // JDBC parameter indexes start at 1. iIndex advances only inside a Modified branch, so
            // it always points at the next unfilled placeholder.
            int iIndex = 1;
            try {
                // The statement is prepared inside the try so the finally block closes it on any
                // later failure. If prepareStatement itself throws, psUpdate is still null and the
                // guard below skips the close.
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // This second pass must test the same Modified flags in exactly the same order as
                // the SET builder above. Each placeholder is filled by position. A column added,
                // moved or removed in only one of the two passes shifts every later value into the
                // wrong column.
                if (idCondMediosModified) {
                    if (idCondMediosNull) {
                        // The setNull type codes follow java.sql.Types: 2 is NUMERIC, 12 is
                        // VARCHAR, 91 is DATE and 93 is TIMESTAMP. NUMERIC is used both for ids
                        // and for the 0/1 flags. The Null flag decides between SQL NULL and a
                        // value, whatever the primitive field holds.
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idCondMedios);
                    } 
                    iIndex++;
                } 
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    } 
                    iIndex++;
                } 
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, 91);
                    } else {
                        // createDate is a java.sql.Date, but it is bound as a Timestamp built from
                        // its millisecond value. Any time of day it carries is passed on, even
                        // though a null in this column is declared as DATE.
                        psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                    } 
                    iIndex++;
                } 
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, 91);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                    } 
                    iIndex++;
                } 
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    } 
                    iIndex++;
                } 
                if (idOtModified) {
                    if (idOtNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idOt);
                    } 
                    iIndex++;
                } 
                if (textoRiesgosModified) {
                    if (textoRiesgosNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, textoRiesgos);
                    } 
                    iIndex++;
                } 
                if (textoMediosModified) {
                    if (textoMediosNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, textoMedios);
                    } 
                    iIndex++;
                } 
                if (flgEvalRiesgosModified) {
                    if (flgEvalRiesgosNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgEvalRiesgos) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgPreventivoModified) {
                    if (flgPreventivoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgPreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgPrevSupervModified) {
                    if (flgPrevSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgPrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgTecPrevModified) {
                    if (flgTecPrevNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgTecPrev) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (flgRiesgoEspModified) {
                    if (flgRiesgoEspNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgRiesgoEsp) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (nombrePreventivoModified) {
                    if (nombrePreventivoNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, nombrePreventivo);
                    } 
                    iIndex++;
                } 
                if (fecPreventivoTsModified) {
                    if (fecPreventivoTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        // Timestamp fields are bound directly, unlike the two Date columns above,
                        // which are converted first.
                        psUpdate.setTimestamp(iIndex, fecPreventivoTs);
                    } 
                    iIndex++;
                } 
                if (nombrePrevSupervModified) {
                    if (nombrePrevSupervNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, nombrePrevSuperv);
                    } 
                    iIndex++;
                } 
                if (fecPrevSupervTsModified) {
                    if (fecPrevSupervTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecPrevSupervTs);
                    } 
                    iIndex++;
                } 
                if (nombreTecSupervModified) {
                    if (nombreTecSupervNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, nombreTecSuperv);
                    } 
                    iIndex++;
                } 
                if (fecTecSupervTsModified) {
                    if (fecTecSupervTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecTecSupervTs);
                    } 
                    iIndex++;
                } 
                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, observaciones);
                    } 
                    iIndex++;
                } 
                if (idSupervisorModified) {
                    if (idSupervisorNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idSupervisor);
                    } 
                    iIndex++;
                } 
                if (idSolicitanteModified) {
                    if (idSolicitanteNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idSolicitante);
                    } 
                    iIndex++;
                } 
                if (flgDeletedModified) {
                    if (flgDeletedNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgDeleted) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idPermTrabajoModified) {
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    } 
                    iIndex++;
                } 
                if (idEjecutorModified) {
                    if (idEjecutorNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idEjecutor);
                    } 
                    iIndex++;
                } 
                if (codServEjecutorModified) {
                    if (codServEjecutorNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, codServEjecutor);
                    } 
                    iIndex++;
                } 
                if (empresaModified) {
                    if (empresaNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, empresa);
                    } 
                    iIndex++;
                } 
                if (alcanceTrabajoModified) {
                    if (alcanceTrabajoNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, alcanceTrabajo);
                    } 
                    iIndex++;
                } 
                if (nomEjecutorModified) {
                    if (nomEjecutorNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, nomEjecutor);
                    } 
                    iIndex++;
                } 
                if (flgExternoModified) {
                    if (flgExternoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgExterno) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (textoInstruccionesModified) {
                    if (textoInstruccionesNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, textoInstrucciones);
                    } 
                    iIndex++;
                } 
                if (flgPeligrosidadModified) {
                    if (flgPeligrosidadNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgPeligrosidad) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (textoPeligrosidadModified) {
                    if (textoPeligrosidadNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, textoPeligrosidad);
                    } 
                    iIndex++;
                } 
                if (concurrenciaModified) {
                    if (concurrenciaNull) {
                        psUpdate.setNull(iIndex, 12);
                    } else {
                        psUpdate.setString(iIndex, concurrencia);
                    } 
                    iIndex++;
                } 
                if (ausenciaTensionModified) {
                    if (ausenciaTensionNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (ausenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (informeIdsModified) {
                    if (informeIdsNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (informeIds) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileModified) {
                    if (indMobileNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobile) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPreventivoModified) {
                    if (indFirmaPreventivoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaPreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPrevSupervModified) {
                    if (indFirmaPrevSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaPrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaTecSupervModified) {
                    if (indFirmaTecSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaTecSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaPeligrSolicModified) {
                    if (indFirmaPeligrSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaPeligrSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeAutorModified) {
                    if (indFirmaRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaRiesgJefeAutor) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeSolicModified) {
                    if (indFirmaRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaRiesgJefeSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaRiesgJefeOmModified) {
                    if (indFirmaRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaRiesgJefeOm) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indFirmaAusenciaTensionModified) {
                    if (indFirmaAusenciaTensionNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indFirmaAusenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idUserPreventivoModified) {
                    if (idUserPreventivoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserPreventivo);
                    } 
                    iIndex++;
                } 
                if (idUserPrevSupervModified) {
                    if (idUserPrevSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserPrevSuperv);
                    } 
                    iIndex++;
                } 
                if (idUserTecSupervModified) {
                    if (idUserTecSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserTecSuperv);
                    } 
                    iIndex++;
                } 
                if (idUserPeligrSolicModified) {
                    if (idUserPeligrSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserPeligrSolic);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeAutorModified) {
                    if (idUserRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeAutor);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeSolicModified) {
                    if (idUserRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeSolic);
                    } 
                    iIndex++;
                } 
                if (idUserRiesgJefeOmModified) {
                    if (idUserRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserRiesgJefeOm);
                    } 
                    iIndex++;
                } 
                if (flgEjecVerificaAusenciaModified) {
                    if (flgEjecVerificaAusenciaNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (flgEjecVerificaAusencia) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (idUserEjecVerificaAusenciaModified) {
                    if (idUserEjecVerificaAusenciaNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idUserEjecVerificaAusencia);
                    } 
                    iIndex++;
                } 
                if (fecEjecVerificaAusenciaTsModified) {
                    if (fecEjecVerificaAusenciaTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecEjecVerificaAusenciaTs);
                    } 
                    iIndex++;
                } 
                if (idDeviceDataModified) {
                    if (idDeviceDataNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else {
                        psUpdate.setLong(iIndex, idDeviceData);
                    } 
                    iIndex++;
                } 
                if (fecFirmaPeligrSolicTsModified) {
                    if (fecFirmaPeligrSolicTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaPeligrSolicTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeAutorTsModified) {
                    if (fecFirmaRiesgJefeAutorTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeAutorTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeSolicTsModified) {
                    if (fecFirmaRiesgJefeSolicTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeSolicTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaRiesgJefeOmTsModified) {
                    if (fecFirmaRiesgJefeOmTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaRiesgJefeOmTs);
                    } 
                    iIndex++;
                } 
                if (fecFirmaAusenciaTensionTsModified) {
                    if (fecFirmaAusenciaTensionTsNull) {
                        psUpdate.setNull(iIndex, 93);
                    } else {
                        psUpdate.setTimestamp(iIndex, fecFirmaAusenciaTensionTs);
                    } 
                    iIndex++;
                } 
                if (indMobilePreventivoModified) {
                    if (indMobilePreventivoNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobilePreventivo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobilePrevSupervModified) {
                    if (indMobilePrevSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobilePrevSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileTecSupervModified) {
                    if (indMobileTecSupervNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobileTecSuperv) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobilePeligrSolicModified) {
                    if (indMobilePeligrSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobilePeligrSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeAutorModified) {
                    if (indMobileRiesgJefeAutorNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobileRiesgJefeAutor) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeSolicModified) {
                    if (indMobileRiesgJefeSolicNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobileRiesgJefeSolic) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileRiesgJefeOmModified) {
                    if (indMobileRiesgJefeOmNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobileRiesgJefeOm) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                if (indMobileAusenciaTensionModified) {
                    if (indMobileAusenciaTensionNull) {
                        psUpdate.setNull(iIndex, 2);
                    } else if (indMobileAusenciaTension) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    } 
                    iIndex++;
                } 
                // The lock cycles through 1..99 instead of growing without bound. 5 becomes 6, 98
                // becomes 99, and 99 (or anything larger) wraps back to 1. Any value below 99 is
                // simply incremented, including zero or a negative one, so 0 becomes 1.
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                } 
                // The new lock fills the OPTIMIST_LOCK placeholder that closes the SET list, just
                // before the two WHERE parameters.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE parameters come after every SET parameter, in the order the SQL text
                // names them: first the key, then the lock value held before this call. Suppose
                // only UPDATE_USER and OBSERVACIONES are modified. Indexes 1 and 2 take those
                // columns, 3 takes the new lock, 4 takes ID_COND_MEDIOS and 5 takes the old lock.
                psUpdate.setLong(iIndex, idCondMedios);
                iIndex++;
                // Binding the old lock in the WHERE clause is what makes the write conditional. If
                // another writer has already moved OPTIMIST_LOCK on, no row matches.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero affected rows has two possible causes: no row has this ID_COND_MEDIOS, or
                // its OPTIMIST_LOCK no longer equals the value held here. Both raise the same
                // exception with the same message. The finally block still closes the statement
                // before the exception leaves the method.
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_COND_MEDIOS"); 
            } finally {
                // The statement is closed on both success and exception. The connection is not
                // closed, committed or rolled back here; that is left to whoever passed it in.
                if (psUpdate != null)
                    psUpdate.close(); 
            } 
            // These two calls sit outside the try block and after the row-count check. If the
            // statement or the check throws, the held lock value and the modified flags stay as
            // they were. A later call would then send the same columns against the same old lock.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        } 
        // The result is true on every normal exit. A missing row or a lock conflict is reported
        // only through an exception.
        return true;
    }
}
