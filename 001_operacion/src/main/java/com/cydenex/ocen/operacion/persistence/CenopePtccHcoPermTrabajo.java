/*
 * Maps one row of CENOPE_PTCC_HCO_PERM_TRABAJO onto an object that keeps three things per column:
 * a value, a null flag and a modified flag. Setters raise the modified flag. insert and update
 * build their SQL from those flags, so they write only touched columns, while insertAll writes
 * every column. OPTIMIST_LOCK holds a row version: both inserts store 1, update matches on the old
 * version and writes the next one, and delete matches on it too. Rows come in through
 * loadResultSet, which clears the modified flags. Static helpers count, sum, take MAX or MIN with
 * caller WHERE text, and SQLIterator yields rows one at a time from an open result set.
 */
package com.cydenex.ocen.operacion.persistence;
import isf.persistence.SQLLanguageHelper;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.sql.Types;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.ISQLIterator;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

// Maps the CENOPE_PTCC_HCO_PERM_TRABAJO table: SQL constants, the column fields with their
// null and modified flags, their accessors and per-column sum helpers.
public class CenopePtccHcoPermTrabajo {

	/**
	 * Full-row INSERT text with the same column list, in the same order, as the literal inside
	 * insertAll. OPTIMIST_LOCK sits last rather than at its field position, so any binding against
	 * this text puts the version in the final slot.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,PRUEBAS_AUT,DESCARGO_AUT,ELEMENTOS_ADICIONALES,EJECUTOR_EXTERNO,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,AUXILIAR,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,ACCION,TABLET_ORIGEN,TABLET_DESTINO,OBSERVACIONES,USER_DESTINO,USER_ORIGEN,AGENTE_DESC,FECHA_DESCARGA,AUTORIZADO_ELECTR,MOD_MOBILE,COD_HRO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches a row only when both the key and the stored version equal the values given, which is
	 * the same condition the literal in delete uses.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?";
	/**
	 * Selects every column of the row with a given key. loadResultSet reads columns by name, so
	 * the column order that SELECT * returns does not matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=?";    
    
    /**
     * Primary key value. update and delete put it in their WHERE clause, newId fills it from a
     * sequence, and read looks rows up by it.
     */
    private long idHcoPermTrabajo;
    /**
     * Every column has this trio: a value, a null flag and a modified flag. The null flag starts
     * true, so a fresh object holds all columns as NULL until a setter runs.
     */
    private boolean idHcoPermTrabajoNull = true;
    /**
     * Raised by every setter and setNull method, and cleared by resetModifiedFlags. insert and
     * update emit this column and its placeholder only while the flag is true, so a fresh object's
     * insert writes only OPTIMIST_LOCK.
     */
    private boolean idHcoPermTrabajoModified = false;
    /**
     * Numeric column ID_PERM_TRABAJO. It is bound with setLong, or with setNull typed NUMERIC
     * while its null flag is true.
     */
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;
    /**
     * String column COD_PERM_TRABAJO. Its getter hides both null and the text "null" behind an
     * empty string, so only isNullCodPermTrabajo tells a real NULL apart.
     */
    private String codPermTrabajo;
    private boolean codPermTrabajoNull = true;
    private boolean codPermTrabajoModified = false;
    /**
     * Numeric column COD_NODO_ASOCIADO. While the column is NULL the field holds 0.
     */
    private long codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;
    /**
     * Numeric column COD_ELEMENTO, with the same long, NUMERIC null and 0-when-null rules as the
     * other long fields.
     */
    private long codElemento;
    private boolean codElementoNull = true;
    private boolean codElementoModified = false;
    /**
     * String column ITEM_ELEMENTO. Writes send the field itself; reads through the getter return
     * "" for null or "null".
     */
    private String itemElemento;
    private boolean itemElementoNull = true;
    private boolean itemElementoModified = false;
    /**
     * Date column FEC_HOR_SOLICITUD. Writes send it as a Timestamp built from getTime, so whatever
     * time part the Date carries reaches the database.
     */
    private Date fecHorSolicitud;
    private boolean fecHorSolicitudNull = true;
    private boolean fecHorSolicitudModified = false;
    /**
     * Numeric column ID_ESTADO. sumIdEstado adds it up over the rows that match.
     */
    private long idEstado;
    private boolean idEstadoNull = true;
    private boolean idEstadoModified = false;
    /**
     * String column COD_SOLICITANTE, using the same null and "null" rules as the other string
     * fields.
     */
    private String codSolicitante;
    private boolean codSolicitanteNull = true;
    private boolean codSolicitanteModified = false;
    /**
     * String column COD_AREA.
     */
    private String codArea;
    private boolean codAreaNull = true;
    private boolean codAreaModified = false;
    /**
     * Date column FEC_HOR_INI. It has a plain setter, an Extended setter and a setNull method,
     * like the other dates.
     */
    private Date fecHorIni;
    private boolean fecHorIniNull = true;
    private boolean fecHorIniModified = false;
    /**
     * Numeric column DURACION. It holds 0 while NULL, so sums over it count NULL rows as nothing.
     */
    private long duracion;
    private boolean duracionNull = true;
    private boolean duracionModified = false;
    /**
     * Boolean column IND_DESCARGO, written as 1 or 0 and read back with getBoolean. When it is
     * NULL the field is forced to false, so only the null flag separates NULL from 0.
     */
    private boolean indDescargo;
    private boolean indDescargoNull = true;
    private boolean indDescargoModified = false;
    /**
     * Numeric column ID_DEIN_TIPOS_DESC.
     */
    private long idDeinTiposDesc;
    private boolean idDeinTiposDescNull = true;
    private boolean idDeinTiposDescModified = false;
    /**
     * Boolean column IND_PRUEBAS, stored as 1 or 0.
     */
    private boolean indPruebas;
    private boolean indPruebasNull = true;
    private boolean indPruebasModified = false;
    /**
     * Boolean column IND_RIESGOS_ESP, stored as 1 or 0 with NULL typed NUMERIC.
     */
    private boolean indRiesgosEsp;
    private boolean indRiesgosEspNull = true;
    private boolean indRiesgosEspModified = false;
    /**
     * String column COD_RIESGO_ESP.
     */
    private String codRiesgoEsp;
    private boolean codRiesgoEspNull = true;
    private boolean codRiesgoEspModified = false;
    /**
     * String column ALCANCE.
     */
    private String alcance;
    private boolean alcanceNull = true;
    private boolean alcanceModified = false;
    /**
     * String column COD_USU_ACT.
     */
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    /**
     * Date column FEC_HOR_ACT, sent as a Timestamp and read back with getDate.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Row version. insert and insertAll always write 1, update matches on this value and then
     * stores the next one, and delete matches on it. Unlike the other columns, it is never written
     * through the modified-flag path.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /**
     * String column OTROS.
     */
    private String otros;
    private boolean otrosNull = true;
    private boolean otrosModified = false;
    /**
     * String column COD_EJECUTOR.
     */
    private String codEjecutor;
    private boolean codEjecutorNull = true;
    private boolean codEjecutorModified = false;
    /**
     * String column DES_EJECUTOR.
     */
    private String desEjecutor;
    private boolean desEjecutorNull = true;
    private boolean desEjecutorModified = false;
    /**
     * String column OT_INTERFACE.
     */
    private String otInterface;
    private boolean otInterfaceNull = true;
    private boolean otInterfaceModified = false;
    /**
     * String column COD_SUPERVISOR.
     */
    private String codSupervisor;
    private boolean codSupervisorNull = true;
    private boolean codSupervisorModified = false;
    /**
     * Boolean column GENERICO. Because rows store 1 or 0, sumGenerico counts the rows that hold 1.
     */
    private boolean generico;
    private boolean genericoNull = true;
    private boolean genericoModified = false;
    /**
     * String column ELEMENT_DESC.
     */
    private String elementDesc;
    private boolean elementDescNull = true;
    private boolean elementDescModified = false;
    /**
     * String column COD_AREA_EJEC.
     */
    private String codAreaEjec;
    private boolean codAreaEjecNull = true;
    private boolean codAreaEjecModified = false;
    /**
     * String column DES_AREA_EJEC.
     */
    private String desAreaEjec;
    private boolean desAreaEjecNull = true;
    private boolean desAreaEjecModified = false;
    /**
     * Boolean column COPIA_SOLICITANTE.
     */
    private boolean copiaSolicitante;
    private boolean copiaSolicitanteNull = true;
    private boolean copiaSolicitanteModified = false;
    /**
     * Boolean column IND_DESCARGADO.
     */
    private boolean indDescargado;
    private boolean indDescargadoNull = true;
    private boolean indDescargadoModified = false;
    /**
     * Boolean column IND_TIERRA.
     */
    private boolean indTierra;
    private boolean indTierraNull = true;
    private boolean indTierraModified = false;
    /**
     * Numeric column TOMAS_TIERRA, held as a long.
     */
    private long tomasTierra;
    private boolean tomasTierraNull = true;
    private boolean tomasTierraModified = false;
    /**
     * Numeric column PRUEBAS_AUT, held as a long rather than a boolean even though its getter
     * returns a number.
     */
    private long pruebasAut;
    private boolean pruebasAutNull = true;
    private boolean pruebasAutModified = false;
    /**
     * Numeric column DESCARGO_AUT, held as a long.
     */
    private long descargoAut;
    private boolean descargoAutNull = true;
    private boolean descargoAutModified = false;
    /**
     * String column ELEMENTOS_ADICIONALES.
     */
    private String elementosAdicionales;
    private boolean elementosAdicionalesNull = true;
    private boolean elementosAdicionalesModified = false;
    /**
     * Numeric column EJECUTOR_EXTERNO, held as a long.
     */
    private long ejecutorExterno;
    private boolean ejecutorExternoNull = true;
    private boolean ejecutorExternoModified = false;
    /**
     * String column OTRAS_CONDICIONES.
     */
    private String otrasCondiciones;
    private boolean otrasCondicionesNull = true;
    private boolean otrasCondicionesModified = false;
    /**
     * String column COD_AREA_SUPERVISOR.
     */
    private String codAreaSupervisor;
    private boolean codAreaSupervisorNull = true;
    private boolean codAreaSupervisorModified = false;
    /**
     * String column ELEM_ADIC_AUTORIZANTE.
     */
    private String elemAdicAutorizante;
    private boolean elemAdicAutorizanteNull = true;
    private boolean elemAdicAutorizanteModified = false;
    /**
     * Numeric column NUM_DIAS_DEV.
     */
    private long numDiasDev;
    private boolean numDiasDevNull = true;
    private boolean numDiasDevModified = false;
    /**
     * Numeric column ID_PTCC_TIPO.
     */
    private long idPtccTipo;
    private boolean idPtccTipoNull = true;
    private boolean idPtccTipoModified = false;
    /**
     * Boolean column AUXILIAR.
     */
    private boolean auxiliar;
    private boolean auxiliarNull = true;
    private boolean auxiliarModified = false;
    /**
     * Boolean column OT_EXTERNA.
     */
    private boolean otExterna;
    private boolean otExternaNull = true;
    private boolean otExternaModified = false;
    /**
     * Date column FECHA_FIN_ACORDADA.
     */
    private Date fechaFinAcordada;
    private boolean fechaFinAcordadaNull = true;
    private boolean fechaFinAcordadaModified = false;
    /**
     * Numeric column DEV_DIARIA. Its sum method sits near the end of the accessors rather than
     * next to the getter.
     */
    private long devDiaria;
    private boolean devDiariaNull = true;
    private boolean devDiariaModified = false;
    /**
     * Numeric column DEV_FINDE.
     */
    private long devFinde;
    private boolean devFindeNull = true;
    private boolean devFindeModified = false;
    /**
     * Boolean column SISTEMAS_CONTROL.
     */
    private boolean sistemasControl;
    private boolean sistemasControlNull = true;
    private boolean sistemasControlModified = false;
    /**
     * Boolean column REMOTAS_TELEC.
     */
    private boolean remotasTelec;
    private boolean remotasTelecNull = true;
    private boolean remotasTelecModified = false;
    /**
     * Boolean column COMUNICACIONES.
     */
    private boolean comunicaciones;
    private boolean comunicacionesNull = true;
    private boolean comunicacionesModified = false;
    /**
     * Boolean column DESC_DELEGADO.
     */
    private boolean descDelegado;
    private boolean descDelegadoNull = true;
    private boolean descDelegadoModified = false;
    /**
     * String column COMPROB_CCPH.
     */
    private String comprobCcph;
    private boolean comprobCcphNull = true;
    private boolean comprobCcphModified = false;
    /**
     * Numeric column NUM_ZONAS_TRAB.
     */
    private long numZonasTrab;
    private boolean numZonasTrabNull = true;
    private boolean numZonasTrabModified = false;
    /**
     * String column MOTIVO_APLAZ.
     */
    private String motivoAplaz;
    private boolean motivoAplazNull = true;
    private boolean motivoAplazModified = false;
    /**
     * String column TRAMITACION.
     */
    private String tramitacion;
    private boolean tramitacionNull = true;
    private boolean tramitacionModified = false;
    /**
     * String column OBSERVACION. It is distinct from OBSERVACIONES further down, which maps to its
     * own column.
     */
    private String observacion;
    private boolean observacionNull = true;
    private boolean observacionModified = false;
    /**
     * String column OBSERV_PROGRAM.
     */
    private String observProgram;
    private boolean observProgramNull = true;
    private boolean observProgramModified = false;
    /**
     * Boolean column IND_MOBILE.
     */
    private boolean indMobile;
    private boolean indMobileNull = true;
    private boolean indMobileModified = false;
    /**
     * String column ACCION.
     */
    private String accion;
    private boolean accionNull = true;
    private boolean accionModified = false;
    /**
     * String column TABLET_ORIGEN.
     */
    private String tabletOrigen;
    private boolean tabletOrigenNull = true;
    private boolean tabletOrigenModified = false;
    /**
     * String column TABLET_DESTINO.
     */
    private String tabletDestino;
    private boolean tabletDestinoNull = true;
    private boolean tabletDestinoModified = false;
    /**
     * String column OBSERVACIONES.
     */
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    /**
     * Numeric column USER_DESTINO, held as a long.
     */
    private long userDestino;
    private boolean userDestinoNull = true;
    private boolean userDestinoModified = false;
    /**
     * Numeric column USER_ORIGEN, held as a long.
     */
    private long userOrigen;
    private boolean userOrigenNull = true;
    private boolean userOrigenModified = false;
    /**
     * String column AGENTE_DESC.
     */
    private String agenteDesc;
    private boolean agenteDescNull = true;
    private boolean agenteDescModified = false;
    /**
     * Date column FECHA_DESCARGA.
     */
    private Date fechaDescarga;
    private boolean fechaDescargaNull = true;
    private boolean fechaDescargaModified = false;
    /**
     * Boolean column AUTORIZADO_ELECTR.
     */
    private boolean autorizadoElectr;
    private boolean autorizadoElectrNull = true;
    private boolean autorizadoElectrModified = false;
    /**
     * Boolean column MOD_MOBILE.
     */
    private boolean modMobile;
    private boolean modMobileNull = true;
    private boolean modMobileModified = false;
    /**
     * String column COD_HRO. It is the last field, and every per-column block in copy, insert,
     * insertAll, update and loadResultSet ends with it.
     */
    private String codHro;
    private boolean codHroNull = true;
    private boolean codHroModified = false;

    /**
     * Returns 0 both for a stored zero and for NULL; isNullIdHcoPermTrabajo tells the two apart.
     */
    public long getIdHcoPermTrabajo() {
        return idHcoPermTrabajo;
    }

    /**
     * Marks the key as set and touched, so insert includes ID_HCO_PERM_TRABAJO and update writes
     * it in SET. update also matches the row by the key held now, so after this call update looks
     * for the row under the new value.
     */
    public void setIdHcoPermTrabajo(long _idHcoPermTrabajo) {
        idHcoPermTrabajo = _idHcoPermTrabajo;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = false;
    }

    /**
     * Zeroes the value and raises the modified flag, so the next insert or update sends SQL NULL
     * for the key column.
     */
    public void setNullIdHcoPermTrabajo() {
        idHcoPermTrabajo = 0l;
        idHcoPermTrabajoModified = true;
        idHcoPermTrabajoNull = true;
    }

    /**
     * Sums ID_HCO_PERM_TRABAJO over the rows that match the optional WHERE text, through the
     * shared sumByCriteria query.
     */
    public static double sumIdHcoPermTrabajo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_HCO_PERM_TRABAJO");
    }

    /**
     * True after construction, after setNullIdHcoPermTrabajo, or when loadResultSet read SQL NULL
     * for this column.
     */
    public boolean isNullIdHcoPermTrabajo() {
        return idHcoPermTrabajoNull;
    }

    /**
     * Returns 0 when ID_PERM_TRABAJO is NULL, just as for a stored 0.
     */
    public long getIdPermTrabajo() {
        return idPermTrabajo;
    }

    /**
     * Always clears the null flag; a long cannot express NULL, so only setNullIdPermTrabajo can
     * restore it.
     */
    public void setIdPermTrabajo(long _idPermTrabajo) {
        idPermTrabajo = _idPermTrabajo;
        idPermTrabajoModified = true;
        idPermTrabajoNull = false;
    }

    /**
     * Raises the modified flag as well as the null flag, so NULL is actually written on the next
     * insert or update.
     */
    public void setNullIdPermTrabajo() {
        idPermTrabajo = 0l;
        idPermTrabajoModified = true;
        idPermTrabajoNull = true;
    }

    /**
     * Sums ID_PERM_TRABAJO over the matching rows.
     */
    public static double sumIdPermTrabajo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_PERM_TRABAJO");
    }

    public boolean isNullIdPermTrabajo() {
        return idPermTrabajoNull;
    }

    /**
     * Never returns null: a Java null and the literal text "null" both come back as an empty
     * string.
     */
    public String getCodPermTrabajo() {
        if (codPermTrabajo == null) {
            return "";
        }
        // The comparison is case-sensitive, so "NULL" or "Null" are returned as they are; only the
        // exact lowercase word is hidden.
        if (codPermTrabajo.equals("null")) {
            return "";
        }
        return codPermTrabajo;
    }

    /**
     * Accepts null, and the null flag follows the argument, so setCodPermTrabajo(null) has the
     * same effect as setNullCodPermTrabajo. The text "null" counts as a real value and is stored
     * as such.
     */
    public void setCodPermTrabajo(String _codPermTrabajo) {
        codPermTrabajo = _codPermTrabajo;
        codPermTrabajoModified = true;
        codPermTrabajoNull = codPermTrabajo == null;
    }

    /**
     * Clears the value and flags it for writing as VARCHAR NULL.
     */
    public void setNullCodPermTrabajo() {
        codPermTrabajo = null;
        codPermTrabajoModified = true;
        codPermTrabajoNull = true;
    }

    /**
     * This is the only reliable NULL test for the column, since the getter turns NULL into "".
     */
    public boolean isNullCodPermTrabajo() {
        return codPermTrabajoNull;
    }

    /**
     * Returns 0 while COD_NODO_ASOCIADO is NULL.
     */
    public long getCodNodoAsociado() {
        return codNodoAsociado;
    }

    /**
     * Always clears the null flag and raises the modified flag.
     */
    public void setCodNodoAsociado(long _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = false;
    }

    public void setNullCodNodoAsociado() {
        codNodoAsociado = 0l;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    /**
     * Sums COD_NODO_ASOCIADO over the matching rows.
     */
    public static double sumCodNodoAsociado(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"COD_NODO_ASOCIADO");
    }

    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }

    /**
     * Returns 0 while COD_ELEMENTO is NULL.
     */
    public long getCodElemento() {
        return codElemento;
    }

    public void setCodElemento(long _codElemento) {
        codElemento = _codElemento;
        codElementoModified = true;
        codElementoNull = false;
    }

    /**
     * Zero plus a raised null flag means the next write sends NULL rather than 0.
     */
    public void setNullCodElemento() {
        codElemento = 0l;
        codElementoModified = true;
        codElementoNull = true;
    }

    /**
     * Sums COD_ELEMENTO over the matching rows.
     */
    public static double sumCodElemento(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"COD_ELEMENTO");
    }

    public boolean isNullCodElemento() {
        return codElementoNull;
    }

    /**
     * Returns "" for null and for the exact text "null"; any other content, including blanks, is
     * returned unchanged.
     */
    public String getItemElemento() {
        if (itemElemento == null) {
            return "";
        }
        if (itemElemento.equals("null")) {
            return "";
        }
        return itemElemento;
    }

    /**
     * The null flag mirrors the argument, so passing null is the same as calling
     * setNullItemElemento.
     */
    public void setItemElemento(String _itemElemento) {
        itemElemento = _itemElemento;
        itemElementoModified = true;
        itemElementoNull = itemElemento == null;
    }

    public void setNullItemElemento() {
        itemElemento = null;
        itemElementoModified = true;
        itemElementoNull = true;
    }

    public boolean isNullItemElemento() {
        return itemElementoNull;
    }

    /**
     * Returns the held Date, or null while the column is NULL. Unlike the string getters, it has
     * no substitute value.
     */
    public Date getFecHorSolicitud() {
        return fecHorSolicitud;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime, and takes the null flag from
     * that result rather than from the argument.
     */
    public void setFecHorSolicitud(Date _fecHorSolicitud) {
        fecHorSolicitud = SQLLanguageHelper.simpleDateWithoutTime(_fecHorSolicitud);
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = fecHorSolicitud == null;
    }

    /**
     * Stores the argument as given, bypassing the helper that setFecHorSolicitud uses. copy calls
     * this form, so the copy carries the source value without passing it through the helper again.
     */
    public void setFecHorSolicitudExtended(Date _fecHorSolicitud) {
        fecHorSolicitud = _fecHorSolicitud;
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = fecHorSolicitud == null;
    }

    /**
     * Clears the date and flags it to be written as NULL typed DATE.
     */
    public void setNullFecHorSolicitud() {
        fecHorSolicitud = null;
        fecHorSolicitudModified = true;
        fecHorSolicitudNull = true;
    }

    public boolean isNullFecHorSolicitud() {
        return fecHorSolicitudNull;
    }

    /**
     * Returns 0 while ID_ESTADO is NULL.
     */
    public long getIdEstado() {
        return idEstado;
    }

    /**
     * Always clears the null flag and raises the modified flag for ID_ESTADO.
     */
    public void setIdEstado(long _idEstado) {
        idEstado = _idEstado;
        idEstadoModified = true;
        idEstadoNull = false;
    }

    public void setNullIdEstado() {
        idEstado = 0l;
        idEstadoModified = true;
        idEstadoNull = true;
    }

    /**
     * Sums ID_ESTADO over the matching rows. The result is a numeric total of the stored values,
     * not a count of rows.
     */
    public static double sumIdEstado(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_ESTADO");
    }

    public boolean isNullIdEstado() {
        return idEstadoNull;
    }

    /**
     * Same null and "null" masking as the other string getters.
     */
    public String getCodSolicitante() {
        if (codSolicitante == null) {
            return "";
        }
        if (codSolicitante.equals("null")) {
            return "";
        }
        return codSolicitante;
    }

    /**
     * The null flag follows the argument.
     */
    public void setCodSolicitante(String _codSolicitante) {
        codSolicitante = _codSolicitante;
        codSolicitanteModified = true;
        codSolicitanteNull = codSolicitante == null;
    }

    public void setNullCodSolicitante() {
        codSolicitante = null;
        codSolicitanteModified = true;
        codSolicitanteNull = true;
    }

    public boolean isNullCodSolicitante() {
        return codSolicitanteNull;
    }

    /**
     * Returns "" for null or "null" in COD_AREA.
     */
    public String getCodArea() {
        if (codArea == null) {
            return "";
        }
        if (codArea.equals("null")) {
            return "";
        }
        return codArea;
    }

    /**
     * Passing null here marks COD_AREA for writing as NULL.
     */
    public void setCodArea(String _codArea) {
        codArea = _codArea;
        codAreaModified = true;
        codAreaNull = codArea == null;
    }

    public void setNullCodArea() {
        codArea = null;
        codAreaModified = true;
        codAreaNull = true;
    }

    public boolean isNullCodArea() {
        return codAreaNull;
    }

    /**
     * Returns null while FEC_HOR_INI is NULL.
     */
    public Date getFecHorIni() {
        return fecHorIni;
    }

    /**
     * Routes the value through SQLLanguageHelper.simpleDateWithoutTime, and takes the null flag
     * from the helper's result.
     */
    public void setFecHorIni(Date _fecHorIni) {
        fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
        fecHorIniModified = true;
        fecHorIniNull = fecHorIni == null;
    }

    /**
     * Keeps the argument untouched. copy uses this setter to carry FEC_HOR_INI across.
     */
    public void setFecHorIniExtended(Date _fecHorIni) {
        fecHorIni = _fecHorIni;
        fecHorIniModified = true;
        fecHorIniNull = fecHorIni == null;
    }

    public void setNullFecHorIni() {
        fecHorIni = null;
        fecHorIniModified = true;
        fecHorIniNull = true;
    }

    public boolean isNullFecHorIni() {
        return fecHorIniNull;
    }

    /**
     * Returns 0 while DURACION is NULL.
     */
    public long getDuracion() {
        return duracion;
    }

    public void setDuracion(long _duracion) {
        duracion = _duracion;
        duracionModified = true;
        duracionNull = false;
    }

    public void setNullDuracion() {
        duracion = 0l;
        duracionModified = true;
        duracionNull = true;
    }

    /**
     * Sums DURACION over the matching rows. NULL rows add nothing to the database SUM.
     */
    public static double sumDuracion(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"DURACION");
    }

    public boolean isNullDuracion() {
        return duracionNull;
    }

    /**
     * Returns false for both a stored 0 and NULL; isNullIndDescargo separates the two.
     */
    public boolean getIndDescargo() {
        return indDescargo;
    }

    /**
     * Always clears the null flag, so false from here is written as 0, not NULL.
     */
    public void setIndDescargo(boolean _indDescargo) {
        indDescargo = _indDescargo;
        indDescargoModified = true;
        indDescargoNull = false;
    }

    /**
     * Forces the value to false and raises the null flag, so the next write sends NULL typed
     * NUMERIC.
     */
    public void setNullIndDescargo() {
        indDescargo = false;
        indDescargoModified = true;
        indDescargoNull = true;
    }

    /**
     * Rows store 1 or 0, so this sum counts the rows flagged true. For example, rows holding 1, 0
     * and 1 give 2.0.
     */
    public static double sumIndDescargo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_DESCARGO");
    }

    public boolean isNullIndDescargo() {
        return indDescargoNull;
    }

    /**
     * Returns 0 while ID_DEIN_TIPOS_DESC is NULL.
     */
    public long getIdDeinTiposDesc() {
        return idDeinTiposDesc;
    }

    public void setIdDeinTiposDesc(long _idDeinTiposDesc) {
        idDeinTiposDesc = _idDeinTiposDesc;
        idDeinTiposDescModified = true;
        idDeinTiposDescNull = false;
    }

    public void setNullIdDeinTiposDesc() {
        idDeinTiposDesc = 0l;
        idDeinTiposDescModified = true;
        idDeinTiposDescNull = true;
    }

    /**
     * Sums ID_DEIN_TIPOS_DESC over the matching rows.
     */
    public static double sumIdDeinTiposDesc(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"ID_DEIN_TIPOS_DESC");
    }

    public boolean isNullIdDeinTiposDesc() {
        return idDeinTiposDescNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getIndPruebas() {
        return indPruebas;
    }

    public void setIndPruebas(boolean _indPruebas) {
        indPruebas = _indPruebas;
        indPruebasModified = true;
        indPruebasNull = false;
    }

    public void setNullIndPruebas() {
        indPruebas = false;
        indPruebasModified = true;
        indPruebasNull = true;
    }

    /**
     * Counts the rows whose IND_PRUEBAS is 1, as a double.
     */
    public static double sumIndPruebas(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_PRUEBAS");
    }

    public boolean isNullIndPruebas() {
        return indPruebasNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getIndRiesgosEsp() {
        return indRiesgosEsp;
    }

    public void setIndRiesgosEsp(boolean _indRiesgosEsp) {
        indRiesgosEsp = _indRiesgosEsp;
        indRiesgosEspModified = true;
        indRiesgosEspNull = false;
    }

    public void setNullIndRiesgosEsp() {
        indRiesgosEsp = false;
        indRiesgosEspModified = true;
        indRiesgosEspNull = true;
    }

    /**
     * Counts the rows whose IND_RIESGOS_ESP is 1.
     */
    public static double sumIndRiesgosEsp(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection,_where,"IND_RIESGOS_ESP");
    }

    public boolean isNullIndRiesgosEsp() {
        return indRiesgosEspNull;
    }

    /**
     * Returns "" for null and for the exact text "null".
     */
    public String getCodRiesgoEsp() {
        if (codRiesgoEsp == null) {
            return "";
        }
        if (codRiesgoEsp.equals("null")) {
            return "";
        }
        return codRiesgoEsp;
    }

    /**
     * The null flag follows the argument.
     */
    public void setCodRiesgoEsp(String _codRiesgoEsp) {
        codRiesgoEsp = _codRiesgoEsp;
        codRiesgoEspModified = true;
        codRiesgoEspNull = codRiesgoEsp == null;
    }

    //Set null
    public void setNullCodRiesgoEsp(){
        // Clears COD_RIESGO_ESP and flags it so the next write sends NULL.
        codRiesgoEsp = null;
        codRiesgoEspModified = true;
        codRiesgoEspNull = true;
    }

    //Getters
    public boolean isNullCodRiesgoEsp(){
        return codRiesgoEspNull;
    }

    public String getAlcance(){
        // A single-line form of the same masking rule: null and "null" both become "".
        if(alcance == null) return "";
        if(alcance.equals("null")) return "";
        return alcance;
    }

    //Setters
    public void setAlcance(String _alcance) {
        alcance = _alcance;
        alcanceModified = true;
        // The flag is true exactly when the argument was null.
        alcanceNull = (alcance==null)?true:false;
    }

    //Set null
    public void setNullAlcance(){
        alcance = null;
        alcanceModified = true;
        alcanceNull = true;
    }

    //Getters
    public boolean isNullAlcance(){
        return alcanceNull;
    }

    public String getCodUsuAct(){
        // Returns "" for null or "null" in COD_USU_ACT.
        if(codUsuAct == null) return "";
        if(codUsuAct.equals("null")) return "";
        return codUsuAct;
    }

    //Setters
    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        // Passing null here makes the next write send VARCHAR NULL.
        codUsuActNull = (codUsuAct==null)?true:false;
    }

    //Set null
    public void setNullCodUsuAct(){
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    //Getters
    public boolean isNullCodUsuAct(){
        return codUsuActNull;
    }

    /**
     * Returns null while FEC_HOR_ACT is NULL.
     */
    public Date getFecHorAct(){
        return fecHorAct;
    }

    //Setters
    public void setFecHorAct(Date _fecHorAct) {
        // Stores the helper's result for FEC_HOR_ACT, and bases the null flag on that result.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct==null)?true:false;
    }

    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the argument unchanged; copy uses this form.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct==null)?true:false;
    }

    //Set null
    public void setNullFecHorAct(){
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    //Getters
    public boolean isNullFecHorAct(){
        return fecHorActNull;
    }

    /**
     * Holds 1 after either insert, the newly written version after update, and the database value
     * after loadResultSet.
     */
    public long getOptimistLock(){
        return optimistLock;
    }

    //Setters
    public void setOptimistLock(long _optimistLock) {
        // Changing this by hand changes which version update and delete look for in their WHERE
        // clause. insert and update overwrite it after they run.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    //Set null
    public void setNullOptimistLock(){
        // A null version is still bound as 0 by update and delete, because both pass the field
        // straight to setLong.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        // Sums OPTIMIST_LOCK over the matching rows.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    //Getters
    public boolean isNullOptimistLock(){
        return optimistLockNull;
    }

    /**
     * Returns "" for null or "null" in OTROS.
     */
    public String getOtros(){
        if(otros == null) return "";
        if(otros.equals("null")) return "";
        return otros;
    }

    //Setters
    public void setOtros(String _otros) {
        // The null flag follows the argument.
        otros = _otros;
        otrosModified = true;
        otrosNull = (otros==null)?true:false;
    }

    //Set null
    public void setNullOtros(){
        otros = null;
        otrosModified = true;
        otrosNull = true;
    }

    //Getters
    public boolean isNullOtros(){
        return otrosNull;
    }

    /**
     * Returns "" for null or "null" in COD_EJECUTOR.
     */
    public String getCodEjecutor(){
        if(codEjecutor == null) return "";
        if(codEjecutor.equals("null")) return "";
        return codEjecutor;
    }

    //Setters
    public void setCodEjecutor(String _codEjecutor) {
        codEjecutor = _codEjecutor;
        codEjecutorModified = true;
        codEjecutorNull = (codEjecutor==null)?true:false;
    }

    //Set null
    public void setNullCodEjecutor(){
        codEjecutor = null;
        codEjecutorModified = true;
        codEjecutorNull = true;
    }

    //Getters
    public boolean isNullCodEjecutor(){
        return codEjecutorNull;
    }

    /**
     * Returns "" for null or "null" in DES_EJECUTOR.
     */
    public String getDesEjecutor(){
        if(desEjecutor == null) return "";
        if(desEjecutor.equals("null")) return "";
        return desEjecutor;
    }

    //Setters
    public void setDesEjecutor(String _desEjecutor) {
        desEjecutor = _desEjecutor;
        desEjecutorModified = true;
        desEjecutorNull = (desEjecutor==null)?true:false;
    }

    //Set null
    public void setNullDesEjecutor(){
        desEjecutor = null;
        desEjecutorModified = true;
        desEjecutorNull = true;
    }

    //Getters
    public boolean isNullDesEjecutor(){
        return desEjecutorNull;
    }

    /**
     * Returns "" for null or "null" in OT_INTERFACE.
     */
    public String getOtInterface(){
        if(otInterface == null) return "";
        if(otInterface.equals("null")) return "";
        return otInterface;
    }

    //Setters
    public void setOtInterface(String _otInterface) {
        otInterface = _otInterface;
        otInterfaceModified = true;
        otInterfaceNull = (otInterface==null)?true:false;
    }

    //Set null
    public void setNullOtInterface(){
        otInterface = null;
        otInterfaceModified = true;
        otInterfaceNull = true;
    }

    //Getters
    public boolean isNullOtInterface(){
        return otInterfaceNull;
    }

    /**
     * Returns "" for null or "null" in COD_SUPERVISOR.
     */
    public String getCodSupervisor(){
        if(codSupervisor == null) return "";
        if(codSupervisor.equals("null")) return "";
        return codSupervisor;
    }

    //Setters
    public void setCodSupervisor(String _codSupervisor) {
        codSupervisor = _codSupervisor;
        codSupervisorModified = true;
        codSupervisorNull = (codSupervisor==null)?true:false;
    }

    //Set null
    public void setNullCodSupervisor(){
        codSupervisor = null;
        codSupervisorModified = true;
        codSupervisorNull = true;
    }

    //Getters
    public boolean isNullCodSupervisor(){
        return codSupervisorNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getGenerico(){
        return generico;
    }

    //Setters
    public void setGenerico(boolean _generico) {
        // Always clears the null flag, so false is written as 0.
        generico = _generico;
        genericoModified = true;
        genericoNull = false;
    }

    //Set null
    public void setNullGenerico(){
        generico = false;
        genericoModified = true;
        genericoNull = true;
    }

    /**
     * Counts the rows whose GENERICO is 1.
     */
    public static double sumGenerico(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "GENERICO");
    }

    //Getters
    public boolean isNullGenerico(){
        return genericoNull;
    }

    /**
     * Returns "" for null or "null" in ELEMENT_DESC.
     */
    public String getElementDesc(){
        if(elementDesc == null) return "";
        if(elementDesc.equals("null")) return "";
        return elementDesc;
    }

    //Setters
    public void setElementDesc(String _elementDesc) {
        elementDesc = _elementDesc;
        elementDescModified = true;
        elementDescNull = (elementDesc==null)?true:false;
    }

    //Set null
    public void setNullElementDesc(){
        elementDesc = null;
        elementDescModified = true;
        elementDescNull = true;
    }

    //Getters
    public boolean isNullElementDesc(){
        return elementDescNull;
    }

    /**
     * Returns "" for null or "null" in COD_AREA_EJEC.
     */
    public String getCodAreaEjec(){
        if(codAreaEjec == null) return "";
        if(codAreaEjec.equals("null")) return "";
        return codAreaEjec;
    }

    //Setters
    public void setCodAreaEjec(String _codAreaEjec) {
        codAreaEjec = _codAreaEjec;
        codAreaEjecModified = true;
        codAreaEjecNull = (codAreaEjec==null)?true:false;
    }

    //Set null
    public void setNullCodAreaEjec(){
        codAreaEjec = null;
        codAreaEjecModified = true;
        codAreaEjecNull = true;
    }

    //Getters
    public boolean isNullCodAreaEjec(){
        return codAreaEjecNull;
    }

    /**
     * Returns "" for null or "null" in DES_AREA_EJEC.
     */
    public String getDesAreaEjec(){
        if(desAreaEjec == null) return "";
        if(desAreaEjec.equals("null")) return "";
        return desAreaEjec;
    }

    //Setters
    public void setDesAreaEjec(String _desAreaEjec) {
        desAreaEjec = _desAreaEjec;
        desAreaEjecModified = true;
        desAreaEjecNull = (desAreaEjec==null)?true:false;
    }

    //Set null
    public void setNullDesAreaEjec(){
        desAreaEjec = null;
        desAreaEjecModified = true;
        desAreaEjecNull = true;
    }

    //Getters
    public boolean isNullDesAreaEjec(){
        return desAreaEjecNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getCopiaSolicitante(){
        return copiaSolicitante;
    }

    //Setters
    public void setCopiaSolicitante(boolean _copiaSolicitante) {
        copiaSolicitante = _copiaSolicitante;
        copiaSolicitanteModified = true;
        copiaSolicitanteNull = false;
    }

    //Set null
    public void setNullCopiaSolicitante(){
        copiaSolicitante = false;
        copiaSolicitanteModified = true;
        copiaSolicitanteNull = true;
    }

    /**
     * Counts the rows whose COPIA_SOLICITANTE is 1.
     */
    public static double sumCopiaSolicitante(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COPIA_SOLICITANTE");
    }

    //Getters
    public boolean isNullCopiaSolicitante(){
        return copiaSolicitanteNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getIndDescargado(){
        return indDescargado;
    }

    //Setters
    public void setIndDescargado(boolean _indDescargado) {
        indDescargado = _indDescargado;
        indDescargadoModified = true;
        indDescargadoNull = false;
    }

    //Set null
    public void setNullIndDescargado(){
        indDescargado = false;
        indDescargadoModified = true;
        indDescargadoNull = true;
    }

    /**
     * Counts the rows whose IND_DESCARGADO is 1.
     */
    public static double sumIndDescargado(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "IND_DESCARGADO");
    }

    //Getters
    public boolean isNullIndDescargado(){
        return indDescargadoNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getIndTierra(){
        return indTierra;
    }

    //Setters
    public void setIndTierra(boolean _indTierra) {
        indTierra = _indTierra;
        indTierraModified = true;
        indTierraNull = false;
    }

    //Set null
    public void setNullIndTierra(){
        indTierra = false;
        indTierraModified = true;
        indTierraNull = true;
    }

    /**
     * Counts the rows whose IND_TIERRA is 1.
     */
    public static double sumIndTierra(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "IND_TIERRA");
    }

    //Getters
    public boolean isNullIndTierra(){
        return indTierraNull;
    }

    /**
     * Returns 0 while TOMAS_TIERRA is NULL.
     */
    public long getTomasTierra(){
        return tomasTierra;
    }

    //Setters
    public void setTomasTierra(long _tomasTierra) {
        tomasTierra = _tomasTierra;
        tomasTierraModified = true;
        tomasTierraNull = false;
    }

    //Set null
    public void setNullTomasTierra(){
        tomasTierra = 0;
        tomasTierraModified = true;
        tomasTierraNull = true;
    }

    /**
     * Sums TOMAS_TIERRA over the matching rows.
     */
    public static double sumTomasTierra(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "TOMAS_TIERRA");
    }

    //Getters
    public boolean isNullTomasTierra(){
        return tomasTierraNull;
    }

    /**
     * Returns 0 while PRUEBAS_AUT is NULL.
     */
    public long getPruebasAut(){
        return pruebasAut;
    }

    //Setters
    public void setPruebasAut(long _pruebasAut) {
        pruebasAut = _pruebasAut;
        pruebasAutModified = true;
        pruebasAutNull = false;
    }

    //Set null
    public void setNullPruebasAut(){
        pruebasAut = 0;
        pruebasAutModified = true;
        pruebasAutNull = true;
    }

    /**
     * Sums PRUEBAS_AUT over the matching rows.
     */
    public static double sumPruebasAut(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "PRUEBAS_AUT");
    }

    //Getters
    public boolean isNullPruebasAut(){
        return pruebasAutNull;
    }

    /**
     * Returns 0 while DESCARGO_AUT is NULL.
     */
    public long getDescargoAut(){
        return descargoAut;
    }

    //Setters
    public void setDescargoAut(long _descargoAut) {
        descargoAut = _descargoAut;
        descargoAutModified = true;
        descargoAutNull = false;
    }

    //Set null
    public void setNullDescargoAut(){
        descargoAut = 0;
        descargoAutModified = true;
        descargoAutNull = true;
    }

    /**
     * Sums DESCARGO_AUT over the matching rows.
     */
    public static double sumDescargoAut(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "DESCARGO_AUT");
    }

    //Getters
    public boolean isNullDescargoAut(){
        return descargoAutNull;
    }

    /**
     * Returns "" for null or "null" in ELEMENTOS_ADICIONALES.
     */
    public String getElementosAdicionales(){
        if(elementosAdicionales == null) return "";
        if(elementosAdicionales.equals("null")) return "";
        return elementosAdicionales;
    }

    //Setters
    public void setElementosAdicionales(String _elementosAdicionales) {
        elementosAdicionales = _elementosAdicionales;
        elementosAdicionalesModified = true;
        elementosAdicionalesNull = (elementosAdicionales==null)?true:false;
    }

    //Set null
    public void setNullElementosAdicionales(){
        elementosAdicionales = null;
        elementosAdicionalesModified = true;
        elementosAdicionalesNull = true;
    }

    //Getters
    public boolean isNullElementosAdicionales(){
        return elementosAdicionalesNull;
    }

    /**
     * Returns 0 while EJECUTOR_EXTERNO is NULL.
     */
    public long getEjecutorExterno(){
        return ejecutorExterno;
    }

    //Setters
    public void setEjecutorExterno(long _ejecutorExterno) {
        ejecutorExterno = _ejecutorExterno;
        ejecutorExternoModified = true;
        ejecutorExternoNull = false;
    }

    //Set null
    public void setNullEjecutorExterno(){
        ejecutorExterno = 0;
        ejecutorExternoModified = true;
        ejecutorExternoNull = true;
    }

    /**
     * Sums EJECUTOR_EXTERNO over the matching rows.
     */
    public static double sumEjecutorExterno(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "EJECUTOR_EXTERNO");
    }

    //Getters
    public boolean isNullEjecutorExterno(){
        return ejecutorExternoNull;
    }

    /**
     * Returns "" for null or "null" in OTRAS_CONDICIONES.
     */
    public String getOtrasCondiciones(){
        if(otrasCondiciones == null) return "";
        if(otrasCondiciones.equals("null")) return "";
        return otrasCondiciones;
    }

    //Setters
    public void setOtrasCondiciones(String _otrasCondiciones) {
        otrasCondiciones = _otrasCondiciones;
        otrasCondicionesModified = true;
        otrasCondicionesNull = (otrasCondiciones==null)?true:false;
    }

    //Set null
    public void setNullOtrasCondiciones(){
        otrasCondiciones = null;
        otrasCondicionesModified = true;
        otrasCondicionesNull = true;
    }

    //Getters
    public boolean isNullOtrasCondiciones(){
        return otrasCondicionesNull;
    }

    /**
     * Returns "" for null or "null" in COD_AREA_SUPERVISOR.
     */
    public String getCodAreaSupervisor(){
        if(codAreaSupervisor == null) return "";
        if(codAreaSupervisor.equals("null")) return "";
        return codAreaSupervisor;
    }

    //Setters
    public void setCodAreaSupervisor(String _codAreaSupervisor) {
        codAreaSupervisor = _codAreaSupervisor;
        codAreaSupervisorModified = true;
        codAreaSupervisorNull = (codAreaSupervisor==null)?true:false;
    }

    //Set null
    public void setNullCodAreaSupervisor(){
        codAreaSupervisor = null;
        codAreaSupervisorModified = true;
        codAreaSupervisorNull = true;
    }

    //Getters
    public boolean isNullCodAreaSupervisor(){
        return codAreaSupervisorNull;
    }

    /**
     * Returns "" for null or "null" in ELEM_ADIC_AUTORIZANTE.
     */
    public String getElemAdicAutorizante(){
        if(elemAdicAutorizante == null) return "";
        if(elemAdicAutorizante.equals("null")) return "";
        return elemAdicAutorizante;
    }

    //Setters
    public void setElemAdicAutorizante(String _elemAdicAutorizante) {
        elemAdicAutorizante = _elemAdicAutorizante;
        elemAdicAutorizanteModified = true;
        elemAdicAutorizanteNull = (elemAdicAutorizante==null)?true:false;
    }

    //Set null
    public void setNullElemAdicAutorizante(){
        elemAdicAutorizante = null;
        elemAdicAutorizanteModified = true;
        elemAdicAutorizanteNull = true;
    }

    //Getters
    public boolean isNullElemAdicAutorizante(){
        return elemAdicAutorizanteNull;
    }

    /**
     * Returns 0 while NUM_DIAS_DEV is NULL.
     */
    public long getNumDiasDev(){
        return numDiasDev;
    }

    //Setters
    public void setNumDiasDev(long _numDiasDev) {
        numDiasDev = _numDiasDev;
        numDiasDevModified = true;
        numDiasDevNull = false;
    }

    //Set null
    public void setNullNumDiasDev(){
        numDiasDev = 0;
        numDiasDevModified = true;
        numDiasDevNull = true;
    }

    /**
     * Sums NUM_DIAS_DEV over the matching rows.
     */
    public static double sumNumDiasDev(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "NUM_DIAS_DEV");
    }

    //Getters
    public boolean isNullNumDiasDev(){
        return numDiasDevNull;
    }

    /**
     * Returns 0 while ID_PTCC_TIPO is NULL.
     */
    public long getIdPtccTipo(){
        return idPtccTipo;
    }

    //Setters
    public void setIdPtccTipo(long _idPtccTipo) {
        idPtccTipo = _idPtccTipo;
        idPtccTipoModified = true;
        idPtccTipoNull = false;
    }

    //Set null
    public void setNullIdPtccTipo(){
        idPtccTipo = 0;
        idPtccTipoModified = true;
        idPtccTipoNull = true;
    }

    /**
     * Sums ID_PTCC_TIPO over the matching rows.
     */
    public static double sumIdPtccTipo(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
    }

    //Getters
    public boolean isNullIdPtccTipo(){
        return idPtccTipoNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getAuxiliar(){
        return auxiliar;
    }

    //Setters
    public void setAuxiliar(boolean _auxiliar) {
        auxiliar = _auxiliar;
        auxiliarModified = true;
        auxiliarNull = false;
    }

    //Set null
    public void setNullAuxiliar(){
        auxiliar = false;
        auxiliarModified = true;
        auxiliarNull = true;
    }

    /**
     * Counts the rows whose AUXILIAR is 1.
     */
    public static double sumAuxiliar(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "AUXILIAR");
    }

    //Getters
    public boolean isNullAuxiliar(){
        return auxiliarNull;
    }

    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getOtExterna(){
        return otExterna;
    }

    //Setters
    public void setOtExterna(boolean _otExterna) {
        otExterna = _otExterna;
        otExternaModified = true;
        otExternaNull = false;
    }

    //Set null
    public void setNullOtExterna(){
        otExterna = false;
        otExternaModified = true;
        otExternaNull = true;
    }

    /**
     * Counts the rows whose OT_EXTERNA is 1.
     */
    public static double sumOtExterna(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OT_EXTERNA");
    }

    //Getters
    public boolean isNullOtExterna(){
        return otExternaNull;
    }

    /**
     * Returns null while FECHA_FIN_ACORDADA is NULL.
     */
    public Date getFechaFinAcordada(){
        return fechaFinAcordada;
    }

    //Setters
    public void setFechaFinAcordada(Date _fechaFinAcordada) {
        // Stores the helper's result, and bases the null flag on that result.
        fechaFinAcordada = SQLLanguageHelper.simpleDateWithoutTime(_fechaFinAcordada);
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = (fechaFinAcordada==null)?true:false;
    }

    public void setFechaFinAcordadaExtended(Date _fechaFinAcordada) {
        // Stores the argument unchanged; copy uses this form for FECHA_FIN_ACORDADA.
        fechaFinAcordada = _fechaFinAcordada;
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = (fechaFinAcordada==null)?true:false;
    }

    //Set null
    public void setNullFechaFinAcordada(){
        fechaFinAcordada = null;
        fechaFinAcordadaModified = true;
        fechaFinAcordadaNull = true;
    }

    //Getters
    public boolean isNullFechaFinAcordada(){
        return fechaFinAcordadaNull;
    }

    /**
     * Returns 0 while DEV_DIARIA is NULL. Its sum method is sumDevDiaria, near the end of the
     * accessors.
     */
    public long getDevDiaria(){
        return devDiaria;
    }
        
    
    /**
     * Same pattern as the older setters, with a generic parameter name: it stores the value,
     * raises modified and clears null.
     */
    public void setDevDiaria(long _value) {
        devDiaria = _value;
    	devDiariaModified = true;
    	devDiariaNull = false;
    }
    /**
     * Zeroes DEV_DIARIA and flags it for a NULL write.
     */
    public void setNullDevDiaria() {
    	devDiaria = 0;
    	devDiariaModified = true;
    	devDiariaNull = true;
    }
    public boolean isNullDevDiaria() {
    	return devDiariaNull;
    }
        
    
    /**
     * Returns 0 while DEV_FINDE is NULL.
     */
    public long getDevFinde() {
    	return devFinde;
    }
    /**
     * Stores the value, raises modified and clears null for DEV_FINDE.
     */
    public void setDevFinde(long _value) {
        devFinde = _value;
    	devFindeModified = true;
    	devFindeNull = false;
    }
    public void setNullDevFinde() {
    	devFinde = 0;
    	devFindeModified = true;
    	devFindeNull = true;
    }
    public boolean isNullDevFinde() {
    	return devFindeNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getSistemasControl() {
    	return sistemasControl;
    }
    /**
     * Always clears the null flag, so false is written as 0.
     */
    public void setSistemasControl(boolean _value) {
        sistemasControl = _value;
    	sistemasControlModified = true;
    	sistemasControlNull = false;
    }
    public void setNullSistemasControl() {
    	sistemasControl = false;
    	sistemasControlModified = true;
    	sistemasControlNull = true;
    }
    public boolean isNullSistemasControl() {
    	return sistemasControlNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getRemotasTelec() {
    	return remotasTelec;
    }
    public void setRemotasTelec(boolean _value) {
        remotasTelec = _value;
    	remotasTelecModified = true;
    	remotasTelecNull = false;
    }
    public void setNullRemotasTelec() {
    	remotasTelec = false;
    	remotasTelecModified = true;
    	remotasTelecNull = true;
    }
    public boolean isNullRemotasTelec() {
    	return remotasTelecNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getComunicaciones() {
    	return comunicaciones;
    }
    public void setComunicaciones(boolean _value) {
        comunicaciones = _value;
    	comunicacionesModified = true;
    	comunicacionesNull = false;
    }
    public void setNullComunicaciones() {
    	comunicaciones = false;
    	comunicacionesModified = true;
    	comunicacionesNull = true;
    }
    public boolean isNullComunicaciones() {
    	return comunicacionesNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getDescDelegado() {
    	return descDelegado;
    }
    public void setDescDelegado(boolean _value) {
        descDelegado = _value;
    	descDelegadoModified = true;
    	descDelegadoNull = false;
    }
    public void setNullDescDelegado() {
    	descDelegado = false;
    	descDelegadoModified = true;
    	descDelegadoNull = true;
    }
    public boolean isNullDescDelegado() {
    	return descDelegadoNull;
    }
        
    
    /**
     * Uses an if/else chain with the same rule as the other string getters: null and "null" both
     * give "".
     */
    public String getComprobCcph() {
    	if (comprobCcph == null) {
    		return "";
    	} else if (comprobCcph.equals("null")) {
    		return "";
    	} else {
    		return comprobCcph;
    	}
    }
    /**
     * The null flag follows the argument.
     */
    public void setComprobCcph(String _value) {
        comprobCcph = _value;
    	comprobCcphModified = true;
    	comprobCcphNull = (comprobCcph == null);
    }
    public void setNullComprobCcph() {
    	comprobCcph = null;
    	comprobCcphModified = true;
    	comprobCcphNull = true;
    }
    public boolean isNullComprobCcph() {
    	return comprobCcphNull;
    }
        
    
    /**
     * Returns 0 while NUM_ZONAS_TRAB is NULL.
     */
    public long getNumZonasTrab() {
    	return numZonasTrab;
    }
    public void setNumZonasTrab(long _value) {
        numZonasTrab = _value;
    	numZonasTrabModified = true;
    	numZonasTrabNull = false;
    }
    public void setNullNumZonasTrab() {
    	numZonasTrab = 0;
    	numZonasTrabModified = true;
    	numZonasTrabNull = true;
    }
    public boolean isNullNumZonasTrab() {
    	return numZonasTrabNull;
    }
        
    
    /**
     * Returns "" for null or "null" in MOTIVO_APLAZ.
     */
    public String getMotivoAplaz() {
    	if (motivoAplaz == null) {
    		return "";
    	} else if (motivoAplaz.equals("null")) {
    		return "";
    	} else {
    		return motivoAplaz;
    	}
    }
    public void setMotivoAplaz(String _value) {
        motivoAplaz = _value;
    	motivoAplazModified = true;
    	motivoAplazNull = (motivoAplaz == null);
    }
    public void setNullMotivoAplaz() {
    	motivoAplaz = null;
    	motivoAplazModified = true;
    	motivoAplazNull = true;
    }
    public boolean isNullMotivoAplaz() {
    	return motivoAplazNull;
    }
        
    
    /**
     * Returns "" for null or "null" in TRAMITACION.
     */
    public String getTramitacion() {
    	if (tramitacion == null) {
    		return "";
    	} else if (tramitacion.equals("null")) {
    		return "";
    	} else {
    		return tramitacion;
    	}
    }
    public void setTramitacion(String _value) {
        tramitacion = _value;
    	tramitacionModified = true;
    	tramitacionNull = (tramitacion == null);
    }
    public void setNullTramitacion() {
    	tramitacion = null;
    	tramitacionModified = true;
    	tramitacionNull = true;
    }
    public boolean isNullTramitacion() {
    	return tramitacionNull;
    }
        
    
    /**
     * Returns "" for null or "null" in OBSERVACION.
     */
    public String getObservacion() {
    	if (observacion == null) {
    		return "";
    	} else if (observacion.equals("null")) {
    		return "";
    	} else {
    		return observacion;
    	}
    }
    public void setObservacion(String _value) {
        observacion = _value;
    	observacionModified = true;
    	observacionNull = (observacion == null);
    }
    public void setNullObservacion() {
    	observacion = null;
    	observacionModified = true;
    	observacionNull = true;
    }
    public boolean isNullObservacion() {
    	return observacionNull;
    }
        
    
    /**
     * Returns "" for null or "null" in OBSERV_PROGRAM.
     */
    public String getObservProgram() {
    	if (observProgram == null) {
    		return "";
    	} else if (observProgram.equals("null")) {
    		return "";
    	} else {
    		return observProgram;
    	}
    }
    public void setObservProgram(String _value) {
        observProgram = _value;
    	observProgramModified = true;
    	observProgramNull = (observProgram == null);
    }
    public void setNullObservProgram() {
    	observProgram = null;
    	observProgramModified = true;
    	observProgramNull = true;
    }
    public boolean isNullObservProgram() {
    	return observProgramNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getIndMobile() {
    	return indMobile;
    }
    public void setIndMobile(boolean _value) {
        indMobile = _value;
    	indMobileModified = true;
    	indMobileNull = false;
    }
    public void setNullIndMobile() {
    	indMobile = false;
    	indMobileModified = true;
    	indMobileNull = true;
    }
    public boolean isNullIndMobile() {
    	return indMobileNull;
    }
        
    
    /**
     * Returns "" for null or "null" in ACCION.
     */
    public String getAccion() {
    	if (accion == null) {
    		return "";
    	} else if (accion.equals("null")) {
    		return "";
    	} else {
    		return accion;
    	}
    }
    public void setAccion(String _value) {
        accion = _value;
    	accionModified = true;
    	accionNull = (accion == null);
    }
    public void setNullAccion() {
    	accion = null;
    	accionModified = true;
    	accionNull = true;
    }
    public boolean isNullAccion() {
    	return accionNull;
    }
        
    
    /**
     * Returns "" for null or "null" in TABLET_ORIGEN.
     */
    public String getTabletOrigen() {
    	if (tabletOrigen == null) {
    		return "";
    	} else if (tabletOrigen.equals("null")) {
    		return "";
    	} else {
    		return tabletOrigen;
    	}
    }
    public void setTabletOrigen(String _value) {
        tabletOrigen = _value;
    	tabletOrigenModified = true;
    	tabletOrigenNull = (tabletOrigen == null);
    }
    public void setNullTabletOrigen() {
    	tabletOrigen = null;
    	tabletOrigenModified = true;
    	tabletOrigenNull = true;
    }
    public boolean isNullTabletOrigen() {
    	return tabletOrigenNull;
    }
        
    
    /**
     * Returns "" for null or "null" in TABLET_DESTINO.
     */
    public String getTabletDestino() {
    	if (tabletDestino == null) {
    		return "";
    	} else if (tabletDestino.equals("null")) {
    		return "";
    	} else {
    		return tabletDestino;
    	}
    }
    public void setTabletDestino(String _value) {
        tabletDestino = _value;
    	tabletDestinoModified = true;
    	tabletDestinoNull = (tabletDestino == null);
    }
    public void setNullTabletDestino() {
    	tabletDestino = null;
    	tabletDestinoModified = true;
    	tabletDestinoNull = true;
    }
    public boolean isNullTabletDestino() {
    	return tabletDestinoNull;
    }
        
    
    /**
     * Returns "" for null or "null" in OBSERVACIONES.
     */
    public String getObservaciones() {
    	if (observaciones == null) {
    		return "";
    	} else if (observaciones.equals("null")) {
    		return "";
    	} else {
    		return observaciones;
    	}
    }
    public void setObservaciones(String _value) {
        observaciones = _value;
    	observacionesModified = true;
    	observacionesNull = (observaciones == null);
    }
    public void setNullObservaciones() {
    	observaciones = null;
    	observacionesModified = true;
    	observacionesNull = true;
    }
    public boolean isNullObservaciones() {
    	return observacionesNull;
    }
        
    
    /**
     * Returns 0 while USER_DESTINO is NULL.
     */
    public long getUserDestino() {
    	return userDestino;
    }
    public void setUserDestino(long _value) {
        userDestino = _value;
    	userDestinoModified = true;
    	userDestinoNull = false;
    }
    public void setNullUserDestino() {
    	userDestino = 0;
    	userDestinoModified = true;
    	userDestinoNull = true;
    }
    public boolean isNullUserDestino() {
    	return userDestinoNull;
    }
        
    
    /**
     * Returns 0 while USER_ORIGEN is NULL.
     */
    public long getUserOrigen() {
    	return userOrigen;
    }
    public void setUserOrigen(long _value) {
        userOrigen = _value;
    	userOrigenModified = true;
    	userOrigenNull = false;
    }
    public void setNullUserOrigen() {
    	userOrigen = 0;
    	userOrigenModified = true;
    	userOrigenNull = true;
    }
    public boolean isNullUserOrigen() {
    	return userOrigenNull;
    }
        
    
    /**
     * Returns "" for null or "null" in AGENTE_DESC.
     */
    public String getAgenteDesc() {
    	if (agenteDesc == null) {
    		return "";
    	} else if (agenteDesc.equals("null")) {
    		return "";
    	} else {
    		return agenteDesc;
    	}
    }
    public void setAgenteDesc(String _value) {
        agenteDesc = _value;
    	agenteDescModified = true;
    	agenteDescNull = (agenteDesc == null);
    }
    public void setNullAgenteDesc() {
    	agenteDesc = null;
    	agenteDescModified = true;
    	agenteDescNull = true;
    }
    public boolean isNullAgenteDesc() {
    	return agenteDescNull;
    }
        
    
    /**
     * Spelled java.sql.Date in full, but it is the same type as the imported Date the other date
     * fields use.
     */
    public java.sql.Date getFechaDescarga() {
    	return fechaDescarga;
    }
    public void setFechaDescarga(java.sql.Date _value) {
        // Stores the helper's result for FECHA_DESCARGA, and takes the null flag from that result.
        fechaDescarga = SQLLanguageHelper.simpleDateWithoutTime(_value);
    	fechaDescargaModified = true;
    	fechaDescargaNull = (fechaDescarga == null);
    }
    public void setFechaDescargaExtended(java.sql.Date _value) {
        // Keeps the argument unchanged; copy uses this form.
        fechaDescarga = _value;
    	fechaDescargaModified = true;
    	fechaDescargaNull = (fechaDescarga == null);
    }
    public void setNullFechaDescarga() {
    	fechaDescarga = null;
    	fechaDescargaModified = true;
    	fechaDescargaNull = true;
    }
    public boolean isNullFechaDescarga() {
    	return fechaDescargaNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getAutorizadoElectr() {
    	return autorizadoElectr;
    }
    public void setAutorizadoElectr(boolean _value) {
        autorizadoElectr = _value;
    	autorizadoElectrModified = true;
    	autorizadoElectrNull = false;
    }
    public void setNullAutorizadoElectr() {
    	autorizadoElectr = false;
    	autorizadoElectrModified = true;
    	autorizadoElectrNull = true;
    }
    public boolean isNullAutorizadoElectr() {
    	return autorizadoElectrNull;
    }
        
    
    /**
     * Returns false for NULL as well as for 0.
     */
    public boolean getModMobile() {
    	return modMobile;
    }
    public void setModMobile(boolean _value) {
        modMobile = _value;
    	modMobileModified = true;
    	modMobileNull = false;
    }
    public void setNullModMobile() {
    	modMobile = false;
    	modMobileModified = true;
    	modMobileNull = true;
    }
    public boolean isNullModMobile() {
    	return modMobileNull;
    }
        
    
    /**
     * Returns "" for null or "null" in COD_HRO.
     */
    public String getCodHro() {
    	if (codHro == null) {
    		return "";
    	} else if (codHro.equals("null")) {
    		return "";
    	} else {
    		return codHro;
    	}
    }
    /**
     * The null flag follows the argument.
     */
    public void setCodHro(String _value) {
        codHro = _value;
    	codHroModified = true;
    	codHroNull = (codHro == null);
    }
    public void setNullCodHro() {
    	codHro = null;
    	codHroModified = true;
    	codHroNull = true;
    }
    public boolean isNullCodHro() {
    	return codHroNull;
    }
    
    /**
     * This group of sum methods covers the later columns. Each one passes a fixed column name to
     * sumByCriteria.
     */
    public static double sumDevDiaria(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DEV_DIARIA");
    }
    
    public static double sumDevFinde(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DEV_FINDE");
    }
    
    /**
     * Counts the rows whose SISTEMAS_CONTROL is 1, since booleans are stored as 1 or 0.
     */
    public static double sumSistemasControl(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "SISTEMAS_CONTROL");
    }
    
    public static double sumRemotasTelec(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "REMOTAS_TELEC");
    }
    
    public static double sumComunicaciones(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COMUNICACIONES");
    }
    
    public static double sumDescDelegado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "DESC_DELEGADO");
    }
    
    /**
     * Sums NUM_ZONAS_TRAB over the matching rows.
     */
    public static double sumNumZonasTrab(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_ZONAS_TRAB");
    }
    
    /**
     * Counts the rows whose IND_MOBILE is 1.
     */
    public static double sumIndMobile(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_MOBILE");
    }
    
    /**
     * Sums USER_DESTINO over the matching rows. It is a numeric total of the stored values.
     */
    public static double sumUserDestino(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "USER_DESTINO");
    }
    
    public static double sumUserOrigen(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "USER_ORIGEN");
    }
    
    /**
     * Counts the rows whose AUTORIZADO_ELECTR is 1.
     */
    public static double sumAutorizadoElectr(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "AUTORIZADO_ELECTR");
    }
    
    /**
     * Counts the rows whose MOD_MOBILE is 1.
     */
    public static double sumModMobile(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "MOD_MOBILE");
    }

    // Copies every field into a new instance, keeping each field's null state.
    public CenopePtccHcoPermTrabajo copy() {
        // Each branch below calls either a setter or a setNull method, and both raise the modified
        // flag. The copy therefore has every column marked modified, so insert on it writes all
        // columns.
        CenopePtccHcoPermTrabajo newObj = new CenopePtccHcoPermTrabajo();
        // Testing the null flag first keeps NULL as NULL; calling the getter instead would turn a
        // NULL long into a stored 0.
        if (this.idHcoPermTrabajoNull) {
            newObj.setNullIdHcoPermTrabajo();
        } else {
            newObj.setIdHcoPermTrabajo(this.getIdHcoPermTrabajo());
        }

        if (this.idPermTrabajoNull) {
            newObj.setNullIdPermTrabajo();
        } else {
            newObj.setIdPermTrabajo(this.getIdPermTrabajo());
        }

        if (this.codPermTrabajoNull) {
            newObj.setNullCodPermTrabajo();
        } else {
            // The value goes through the getter, so a non-null string equal to "null" arrives in
            // the copy as "" with its null flag false.
            newObj.setCodPermTrabajo(this.getCodPermTrabajo());
        }

        if (this.codNodoAsociadoNull) {
            newObj.setNullCodNodoAsociado();
        } else {
            newObj.setCodNodoAsociado(this.getCodNodoAsociado());
        }

        if (this.codElementoNull) {
            newObj.setNullCodElemento();
        } else {
            newObj.setCodElemento(this.getCodElemento());
        }

        if (this.itemElementoNull) {
            newObj.setNullItemElemento();
        } else {
            newObj.setItemElemento(this.getItemElemento());
        }

        if (this.fecHorSolicitudNull) {
            newObj.setNullFecHorSolicitud();
        } else {
            // Uses the Extended setter so the date is carried over without passing through the
            // helper a second time.
            newObj.setFecHorSolicitudExtended(this.getFecHorSolicitud());
        }

        if (this.idEstadoNull) {
            newObj.setNullIdEstado();
        } else {
            newObj.setIdEstado(this.getIdEstado());
        }

        if (this.codSolicitanteNull) {
            newObj.setNullCodSolicitante();
        } else {
            newObj.setCodSolicitante(this.getCodSolicitante());
        }

        if (this.codAreaNull) {
            newObj.setNullCodArea();
        } else {
            newObj.setCodArea(this.getCodArea());
        }

        if (this.fecHorIniNull) {
            newObj.setNullFecHorIni();
        } else {
            // FEC_HOR_INI is carried over as held, through the Extended setter.
            newObj.setFecHorIniExtended(this.getFecHorIni());
        }

        if (this.duracionNull) {
            newObj.setNullDuracion();
        } else {
            newObj.setDuracion(this.getDuracion());
        }

        if (this.indDescargoNull) {
            newObj.setNullIndDescargo();
        } else {
            // A boolean with its null flag false is copied as true or false and stays non-null.
            newObj.setIndDescargo(this.getIndDescargo());
        }

        if (this.idDeinTiposDescNull) {
            newObj.setNullIdDeinTiposDesc();
        } else {
            newObj.setIdDeinTiposDesc(this.getIdDeinTiposDesc());
        }

        if (this.indPruebasNull) {
            newObj.setNullIndPruebas();
        } else {
            newObj.setIndPruebas(this.getIndPruebas());
        }

        if (this.indRiesgosEspNull) {
            newObj.setNullIndRiesgosEsp();
        } else {
            newObj.setIndRiesgosEsp(this.getIndRiesgosEsp());
        }

        if (this.codRiesgoEspNull) {
            newObj.setNullCodRiesgoEsp();
        } else {
            newObj.setCodRiesgoEsp(this.getCodRiesgoEsp());
        }

        if (this.alcanceNull) {
            newObj.setNullAlcance();
        } else {
            newObj.setAlcance(this.getAlcance());
        }

        if (this.codUsuActNull) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }

        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            // FEC_HOR_ACT is copied through the Extended setter.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The version is copied too, but insert on the copy stores 1 regardless of this value.
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.otrosNull) {
            newObj.setNullOtros();
        } else {
            newObj.setOtros(this.getOtros());
        }

        if (this.codEjecutorNull) {
            newObj.setNullCodEjecutor();
        } else {
            newObj.setCodEjecutor(this.getCodEjecutor());
        }

        if (this.desEjecutorNull) {
            newObj.setNullDesEjecutor();
        } else {
            newObj.setDesEjecutor(this.getDesEjecutor());
        }

        if (this.otInterfaceNull) {
            newObj.setNullOtInterface();
        } else {
            newObj.setOtInterface(this.getOtInterface());
        }

        if (this.codSupervisorNull) {
            newObj.setNullCodSupervisor();
        } else {
            newObj.setCodSupervisor(this.getCodSupervisor());
        }

        if (this.genericoNull) {
            newObj.setNullGenerico();
        } else {
            newObj.setGenerico(this.getGenerico());
        }

        if (this.elementDescNull) {
            newObj.setNullElementDesc();
        } else {
            newObj.setElementDesc(this.getElementDesc());
        }

        if (this.codAreaEjecNull) {
            newObj.setNullCodAreaEjec();
        } else {
            newObj.setCodAreaEjec(this.getCodAreaEjec());
        }

        if (this.desAreaEjecNull) {
            newObj.setNullDesAreaEjec();
        } else {
            newObj.setDesAreaEjec(this.getDesAreaEjec());
        }

        if (this.copiaSolicitanteNull) {
            newObj.setNullCopiaSolicitante();
        } else {
            newObj.setCopiaSolicitante(this.getCopiaSolicitante());
        }

        if (this.indDescargadoNull) {
            newObj.setNullIndDescargado();
        } else {
            newObj.setIndDescargado(this.getIndDescargado());
        }

        if (this.indTierraNull) {
            newObj.setNullIndTierra();
        } else {
            newObj.setIndTierra(this.getIndTierra());
        }

        if (this.tomasTierraNull) {
            newObj.setNullTomasTierra();
        } else {
            newObj.setTomasTierra(this.getTomasTierra());
        }

        if (this.pruebasAutNull) {
            newObj.setNullPruebasAut();
        } else {
            newObj.setPruebasAut(this.getPruebasAut());
        }

        if (this.descargoAutNull) {
            newObj.setNullDescargoAut();
        } else {
            newObj.setDescargoAut(this.getDescargoAut());
        }

        if (this.elementosAdicionalesNull) {
            newObj.setNullElementosAdicionales();
        } else {
            newObj.setElementosAdicionales(this.getElementosAdicionales());
        }

        if (this.ejecutorExternoNull) {
            newObj.setNullEjecutorExterno();
        } else {
            newObj.setEjecutorExterno(this.getEjecutorExterno());
        }

        if (this.otrasCondicionesNull) {
            newObj.setNullOtrasCondiciones();
        } else {
            newObj.setOtrasCondiciones(this.getOtrasCondiciones());
        }

        if (this.codAreaSupervisorNull) {
            newObj.setNullCodAreaSupervisor();
        } else {
            newObj.setCodAreaSupervisor(this.getCodAreaSupervisor());
        }

        if (this.elemAdicAutorizanteNull) {
            newObj.setNullElemAdicAutorizante();
        } else {
            newObj.setElemAdicAutorizante(this.getElemAdicAutorizante());
        }

        if (this.numDiasDevNull) {
            newObj.setNullNumDiasDev();
        } else {
            newObj.setNumDiasDev(this.getNumDiasDev());
        }

        if (this.idPtccTipoNull) {
            newObj.setNullIdPtccTipo();
        } else {
            newObj.setIdPtccTipo(this.getIdPtccTipo());
        }

        if (this.auxiliarNull) {
            newObj.setNullAuxiliar();
        } else {
            newObj.setAuxiliar(this.getAuxiliar());
        }

        if (this.otExternaNull) {
            newObj.setNullOtExterna();
        } else {
            newObj.setOtExterna(this.getOtExterna());
        }

        if (this.fechaFinAcordadaNull) {
            newObj.setNullFechaFinAcordada();
        } else {
            // FECHA_FIN_ACORDADA is copied through the Extended setter.
            newObj.setFechaFinAcordadaExtended(this.getFechaFinAcordada());
        }

        if (this.devDiariaNull) {
            newObj.setNullDevDiaria();
        } else {
            newObj.setDevDiaria(this.getDevDiaria());
        }

        if (this.devFindeNull) {
            newObj.setNullDevFinde();
        } else {
            newObj.setDevFinde(this.getDevFinde());
        }

        if (this.sistemasControlNull) {
            newObj.setNullSistemasControl();
        } else {
            newObj.setSistemasControl(this.getSistemasControl());
        }

        if (this.remotasTelecNull) {
            newObj.setNullRemotasTelec();
        } else {
            newObj.setRemotasTelec(this.getRemotasTelec());
        }

        if (this.comunicacionesNull) {
            newObj.setNullComunicaciones();
        } else {
            newObj.setComunicaciones(this.getComunicaciones());
        }

        if (this.descDelegadoNull) {
            newObj.setNullDescDelegado();
        } else {
            newObj.setDescDelegado(this.getDescDelegado());
        }

        if (this.comprobCcphNull) {
            newObj.setNullComprobCcph();
        } else {
            newObj.setComprobCcph(this.getComprobCcph());
        }

        if (this.numZonasTrabNull) {
            newObj.setNullNumZonasTrab();
        } else {
            newObj.setNumZonasTrab(this.getNumZonasTrab());
        }

        if (this.motivoAplazNull) {
            newObj.setNullMotivoAplaz();
        } else {
            newObj.setMotivoAplaz(this.getMotivoAplaz());
        }

        if (this.tramitacionNull) {
            newObj.setNullTramitacion();
        } else {
            newObj.setTramitacion(this.getTramitacion());
        }

        if (this.observacionNull) {
            newObj.setNullObservacion();
        } else {
            newObj.setObservacion(this.getObservacion());
        }

        if (this.observProgramNull) {
            newObj.setNullObservProgram();
        } else {
            newObj.setObservProgram(this.getObservProgram());
        }

        if (this.indMobileNull) {
            newObj.setNullIndMobile();
        } else {
            newObj.setIndMobile(this.getIndMobile());
        }

        if (this.accionNull) {
            newObj.setNullAccion();
        } else {
            newObj.setAccion(this.getAccion());
        }

        if (this.tabletOrigenNull) {
            newObj.setNullTabletOrigen();
        } else {
            newObj.setTabletOrigen(this.getTabletOrigen());
        }

        if (this.tabletDestinoNull) {
            newObj.setNullTabletDestino();
        } else {
            newObj.setTabletDestino(this.getTabletDestino());
        }

        if (this.observacionesNull) {
            newObj.setNullObservaciones();
        } else {
            newObj.setObservaciones(this.getObservaciones());
        }

        if (this.userDestinoNull) {
            newObj.setNullUserDestino();
        } else {
            newObj.setUserDestino(this.getUserDestino());
        }

        if (this.userOrigenNull) {
            newObj.setNullUserOrigen();
        } else {
            newObj.setUserOrigen(this.getUserOrigen());
        }

        if (this.agenteDescNull) {
            newObj.setNullAgenteDesc();
        } else {
            newObj.setAgenteDesc(this.getAgenteDesc());
        }

        if (this.fechaDescargaNull) {
            newObj.setNullFechaDescarga();
        } else {
            // FECHA_DESCARGA is copied through the Extended setter.
            newObj.setFechaDescargaExtended(this.getFechaDescarga());
        }

        if (this.autorizadoElectrNull) {
            newObj.setNullAutorizadoElectr();
        } else {
            newObj.setAutorizadoElectr(this.getAutorizadoElectr());
        }

        if (this.modMobileNull) {
            newObj.setNullModMobile();
        } else {
            newObj.setModMobile(this.getModMobile());
        }

        if (this.codHroNull) {
            newObj.setNullCodHro();
        } else {
            newObj.setCodHro(this.getCodHro());
        }

        // The source object's flags are left as they were; only the new object has every column
        // marked modified.
        return newObj;
    }

    /**
     * Runs after a successful insert, insertAll or update, and at the end of loadResultSet. The
     * object then counts as in step with its row, and the next update writes only later changes.
     */
    protected void resetModifiedFlags() {
        this.idHcoPermTrabajoModified = false;
        this.idPermTrabajoModified = false;
        this.codPermTrabajoModified = false;
        this.codNodoAsociadoModified = false;
        this.codElementoModified = false;
        this.itemElementoModified = false;
        this.fecHorSolicitudModified = false;
        this.idEstadoModified = false;
        this.codSolicitanteModified = false;
        this.codAreaModified = false;
        this.fecHorIniModified = false;
        this.duracionModified = false;
        this.indDescargoModified = false;
        this.idDeinTiposDescModified = false;
        this.indPruebasModified = false;
        this.indRiesgosEspModified = false;
        this.codRiesgoEspModified = false;
        this.alcanceModified = false;
        this.codUsuActModified = false;
        this.fecHorActModified = false;
        this.optimistLockModified = false;
        this.otrosModified = false;
        this.codEjecutorModified = false;
        this.desEjecutorModified = false;
        this.otInterfaceModified = false;
        this.codSupervisorModified = false;
        this.genericoModified = false;
        this.elementDescModified = false;
        this.codAreaEjecModified = false;
        this.desAreaEjecModified = false;
        this.copiaSolicitanteModified = false;
        this.indDescargadoModified = false;
        this.indTierraModified = false;
        this.tomasTierraModified = false;
        this.pruebasAutModified = false;
        this.descargoAutModified = false;
        this.elementosAdicionalesModified = false;
        this.ejecutorExternoModified = false;
        this.otrasCondicionesModified = false;
        this.codAreaSupervisorModified = false;
        this.elemAdicAutorizanteModified = false;
        this.numDiasDevModified = false;
        this.idPtccTipoModified = false;
        this.auxiliarModified = false;
        this.otExternaModified = false;
        this.fechaFinAcordadaModified = false;
        this.devDiariaModified = false;
        this.devFindeModified = false;
        this.sistemasControlModified = false;
        this.remotasTelecModified = false;
        this.comunicacionesModified = false;
        this.descDelegadoModified = false;
        this.comprobCcphModified = false;
        this.numZonasTrabModified = false;
        this.motivoAplazModified = false;
        this.tramitacionModified = false;
        this.observacionModified = false;
        this.observProgramModified = false;
        this.indMobileModified = false;
        this.accionModified = false;
        this.tabletOrigenModified = false;
        this.tabletDestinoModified = false;
        this.observacionesModified = false;
        this.userDestinoModified = false;
        this.userOrigenModified = false;
        this.agenteDescModified = false;
        this.fechaDescargaModified = false;
        this.autorizadoElectrModified = false;
        this.modMobileModified = false;
        this.codHroModified = false;
    }

    /**
     * Runs after delete. With every flag raised, a following insert would write all columns from
     * the values still held.
     */
    protected void setModifiedFlags() {
        this.idHcoPermTrabajoModified = true;
        this.idPermTrabajoModified = true;
        this.codPermTrabajoModified = true;
        this.codNodoAsociadoModified = true;
        this.codElementoModified = true;
        this.itemElementoModified = true;
        this.fecHorSolicitudModified = true;
        this.idEstadoModified = true;
        this.codSolicitanteModified = true;
        this.codAreaModified = true;
        this.fecHorIniModified = true;
        this.duracionModified = true;
        this.indDescargoModified = true;
        this.idDeinTiposDescModified = true;
        this.indPruebasModified = true;
        this.indRiesgosEspModified = true;
        this.codRiesgoEspModified = true;
        this.alcanceModified = true;
        this.codUsuActModified = true;
        this.fecHorActModified = true;
        this.optimistLockModified = true;
        this.otrosModified = true;
        this.codEjecutorModified = true;
        this.desEjecutorModified = true;
        this.otInterfaceModified = true;
        this.codSupervisorModified = true;
        this.genericoModified = true;
        this.elementDescModified = true;
        this.codAreaEjecModified = true;
        this.desAreaEjecModified = true;
        this.copiaSolicitanteModified = true;
        this.indDescargadoModified = true;
        this.indTierraModified = true;
        this.tomasTierraModified = true;
        this.pruebasAutModified = true;
        this.descargoAutModified = true;
        this.elementosAdicionalesModified = true;
        this.ejecutorExternoModified = true;
        this.otrasCondicionesModified = true;
        this.codAreaSupervisorModified = true;
        this.elemAdicAutorizanteModified = true;
        this.numDiasDevModified = true;
        this.idPtccTipoModified = true;
        this.auxiliarModified = true;
        this.otExternaModified = true;
        this.fechaFinAcordadaModified = true;
        this.devDiariaModified = true;
        this.devFindeModified = true;
        this.sistemasControlModified = true;
        this.remotasTelecModified = true;
        this.comunicacionesModified = true;
        this.descDelegadoModified = true;
        this.comprobCcphModified = true;
        this.numZonasTrabModified = true;
        this.motivoAplazModified = true;
        this.tramitacionModified = true;
        this.observacionModified = true;
        this.observProgramModified = true;
        this.indMobileModified = true;
        this.accionModified = true;
        this.tabletOrigenModified = true;
        this.tabletDestinoModified = true;
        this.observacionesModified = true;
        this.userDestinoModified = true;
        this.userOrigenModified = true;
        this.agenteDescModified = true;
        this.fechaDescargaModified = true;
        this.autorizadoElectrModified = true;
        this.modMobileModified = true;
        this.codHroModified = true;
    }

  // Inserta una fila con las columnas modificadas (o NULL) y el bloqueo optimista inicial,
  // y despues limpia los indicadores de modificacion.
  public boolean insert(Connection _connection) throws SQLException
  {
    // Obtener la SQL
    StringBuffer strColumns = new StringBuffer(1100);
    // The column list and the placeholder list grow in step: each modified column adds one quoted
    // name to strColumns and one question mark here.
    StringBuffer strValues = new StringBuffer(210);
    // This separator goes before each entry: a space before the first and a comma afterwards, so
    // neither list starts with a comma.
    char cFirstTime = ' ';
    // The value here is overwritten with 1 just before binding starts.
    int iIndex = 1;

    // Column names are wrapped in double quotes, which by standard SQL makes the database match
    // them case-sensitively as written.
    if( idHcoPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_HCO_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // Every block follows the same pattern: test the modified flag, append the separator and the
    // name, then switch the separator to a comma.
    if( idPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codNodoAsociadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_NODO_ASOCIADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codElementoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_ELEMENTO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( itemElementoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ITEM_ELEMENTO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // A date column joins the list on the modified flag alone, whether its value is a date or
    // NULL.
    if( fecHorSolicitudModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_SOLICITUD" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idEstadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_ESTADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codSolicitanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_SOLICITANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // Worked case: if only the key and COD_AREA were set, strColumns is now `
    // "ID_HCO_PERM_TRABAJO","COD_AREA"` and strValues is ` ?,?`.
    if( codAreaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fecHorIniModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_INI" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( duracionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DURACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indDescargoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_DESCARGO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idDeinTiposDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_DEIN_TIPOS_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indPruebasModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_PRUEBAS" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indRiesgosEspModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_RIESGOS_ESP" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codRiesgoEspModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_RIESGO_ESP" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( alcanceModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ALCANCE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codUsuActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_USU_ACT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fecHorActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_ACT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otrosModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OTROS" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codEjecutorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_EJECUTOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( desEjecutorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DES_EJECUTOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otInterfaceModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OT_INTERFACE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codSupervisorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_SUPERVISOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( genericoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "GENERICO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elementDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEMENT_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codAreaEjecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA_EJEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( desAreaEjecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DES_AREA_EJEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( copiaSolicitanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COPIA_SOLICITANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indDescargadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_DESCARGADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indTierraModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_TIERRA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tomasTierraModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TOMAS_TIERRA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( pruebasAutModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "PRUEBAS_AUT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( descargoAutModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DESCARGO_AUT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elementosAdicionalesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEMENTOS_ADICIONALES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( ejecutorExternoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "EJECUTOR_EXTERNO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otrasCondicionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OTRAS_CONDICIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codAreaSupervisorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA_SUPERVISOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elemAdicAutorizanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEM_ADIC_AUTORIZANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( numDiasDevModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "NUM_DIAS_DEV" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // ID_PTCC_TIPO follows the same pattern; the different indentation has no effect.
    if( idPtccTipoModified )
    {
   	  strColumns.append( cFirstTime );
   	  strColumns.append( '"' );
   	  strColumns.append( "ID_PTCC_TIPO" );
   	  strColumns.append( '"' );
   	  strValues.append( cFirstTime );
   	  strValues.append( '?' );
      cFirstTime = ',';
    }
    if( auxiliarModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AUXILIAR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otExternaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OT_EXTERNA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fechaFinAcordadaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FECHA_FIN_ACORDADA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( devDiariaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DEV_DIARIA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( devFindeModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DEV_FINDE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( sistemasControlModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "SISTEMAS_CONTROL" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( remotasTelecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "REMOTAS_TELEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( comunicacionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COMUNICACIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( descDelegadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DESC_DELEGADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( comprobCcphModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COMPROB_CCPH" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( numZonasTrabModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "NUM_ZONAS_TRAB" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( motivoAplazModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "MOTIVO_APLAZ" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tramitacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TRAMITACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERVACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observProgramModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERV_PROGRAM" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indMobileModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_MOBILE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( accionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ACCION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tabletOrigenModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TABLET_ORIGEN" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tabletDestinoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TABLET_DESTINO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observacionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERVACIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( userDestinoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "USER_DESTINO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( userOrigenModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "USER_ORIGEN" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( agenteDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AGENTE_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fechaDescargaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FECHA_DESCARGA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( autorizadoElectrModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AUTORIZADO_ELECTR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( modMobileModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "MOD_MOBILE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // The last per-column block. Its order must match the binding order further down.
    if( codHroModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_HRO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK
    strColumns.append( cFirstTime );
    // OPTIMIST_LOCK is appended unconditionally and last, so it always takes the final
    // placeholder. If no column was modified, the statement inserts only this column.
    strColumns.append( '"' );
    strColumns.append( "OPTIMIST_LOCK" );
    strColumns.append( '"' );
    strValues.append( cFirstTime );
    strValues.append( '?' );
    cFirstTime = ',';

    // 52 is the length of the fixed text: 41 for "INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(", 10
    // for ") VALUES (" and 1 for ")". It is only an initial capacity.
    StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
    strSentence.append( "INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(" );
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" );
    strSentence.append( strValues );
    strSentence.append( ")" );
    // Fin del SQL

    PreparedStatement ps = null;
    // Binding must follow the same column order as above. iIndex moves only inside blocks whose
    // modified flag is true, so parameter numbers line up with placeholders.
    iIndex = 1;
    try
	{
      // Prepared inside try so that finally closes the statement even if binding or execution
      // throws.
      ps = _connection.prepareStatement( strSentence.toString() );
      if( idHcoPermTrabajoModified )
      {
        // A modified column whose null flag is set is sent as SQL NULL typed NUMERIC; this is how
        // setNullIdHcoPermTrabajo reaches the row.
        if( idHcoPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idHcoPermTrabajo);
        iIndex++;
      }

      if( idPermTrabajoModified )
      {
        if( idPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPermTrabajo);
        iIndex++;
      }

      // The raw field is sent, not the getter's masked value, so a stored "null" text is written
      // as those four characters.
      if( codPermTrabajoModified )
      {
        if( codPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codPermTrabajo);
        iIndex++;
      }

      if( codNodoAsociadoModified )
      {
        if( codNodoAsociadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, codNodoAsociado);
        iIndex++;
      }

      if( codElementoModified )
      {
        if( codElementoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, codElemento);
        iIndex++;
      }

      if( itemElementoModified )
      {
        if( itemElementoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, itemElemento);
        iIndex++;
      }

      // Dates are sent as a Timestamp built from the millisecond value, and NULL is typed DATE.
      if( fecHorSolicitudModified )
      {
        if( fecHorSolicitudNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorSolicitud.getTime() )); 
        iIndex++;
      }

      if( idEstadoModified )
      {
        if( idEstadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idEstado);
        iIndex++;
      }

      if( codSolicitanteModified )
      {
        if( codSolicitanteNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codSolicitante);
        iIndex++;
      }

      if( codAreaModified )
      {
        if( codAreaNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codArea);
        // Worked case: with only the key 5 and COD_AREA "A1" set, parameter 1 is 5, parameter 2 is
        // "A1", and parameter 3 is the version 1.
        iIndex++;
      }

      if( fecHorIniModified )
      {
        if( fecHorIniNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorIni.getTime() )); 
        iIndex++;
      }

      if( duracionModified )
      {
        if( duracionNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, duracion);
        iIndex++;
      }

      // true binds 1 and false binds 0; a null flag binds NUMERIC NULL.
      if( indDescargoModified )
      {
        if( indDescargoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indDescargo )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( idDeinTiposDescModified )
      {
        if( idDeinTiposDescNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idDeinTiposDesc);
        iIndex++;
      }

      if( indPruebasModified )
      {
        if( indPruebasNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indPruebas )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indRiesgosEspModified )
      {
        if( indRiesgosEspNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indRiesgosEsp )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( codRiesgoEspModified )
      {
        if( codRiesgoEspNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codRiesgoEsp);
        iIndex++;
      }

      if( alcanceModified )
      {
        if( alcanceNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, alcance);
        iIndex++;
      }

      if( codUsuActModified )
      {
        if( codUsuActNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuAct);
        iIndex++;
      }

      if( fecHorActModified )
      {
        if( fecHorActNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorAct.getTime() )); 
        iIndex++;
      }

      if( otrosModified )
      {
        if( otrosNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otros);
        iIndex++;
      }

      if( codEjecutorModified )
      {
        if( codEjecutorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codEjecutor);
        iIndex++;
      }

      if( desEjecutorModified )
      {
        if( desEjecutorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desEjecutor);
        iIndex++;
      }

      if( otInterfaceModified )
      {
        if( otInterfaceNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otInterface);
        iIndex++;
      }

      if( codSupervisorModified )
      {
        if( codSupervisorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codSupervisor);
        iIndex++;
      }

      if( genericoModified )
      {
        if( genericoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( generico )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( elementDescModified )
      {
        if( elementDescNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elementDesc);
        iIndex++;
      }

      if( codAreaEjecModified )
      {
        if( codAreaEjecNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codAreaEjec);
        iIndex++;
      }

      if( desAreaEjecModified )
      {
        if( desAreaEjecNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desAreaEjec);
        iIndex++;
      }

      if( copiaSolicitanteModified )
      {
        if( copiaSolicitanteNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( copiaSolicitante )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indDescargadoModified )
      {
        if( indDescargadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indDescargado )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indTierraModified )
      {
        if( indTierraNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indTierra )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( tomasTierraModified )
      {
        if( tomasTierraNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, tomasTierra);
        iIndex++;
      }

      if( pruebasAutModified )
      {
        if( pruebasAutNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, pruebasAut);
        iIndex++;
      }

      if( descargoAutModified )
      {
        if( descargoAutNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, descargoAut);
        iIndex++;
      }

      if( elementosAdicionalesModified )
      {
        if( elementosAdicionalesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elementosAdicionales);
        iIndex++;
      }

      if( ejecutorExternoModified )
      {
        if( ejecutorExternoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, ejecutorExterno);
        iIndex++;
      }

      if( otrasCondicionesModified )
      {
        if( otrasCondicionesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otrasCondiciones);
        iIndex++;
      }

      if( codAreaSupervisorModified )
      {
        if( codAreaSupervisorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codAreaSupervisor);
        iIndex++;
      }

      if( elemAdicAutorizanteModified )
      {
        if( elemAdicAutorizanteNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elemAdicAutorizante);
        iIndex++;
      }

      if( numDiasDevModified )
      {
        if( numDiasDevNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numDiasDev);
        iIndex++;
      }

   	  // Same binding pattern; the odd indentation does not change the nesting.
   	  if( idPtccTipoModified )
      {
   	    if( idPtccTipoNull )
   	      ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
   	      ps.setLong(iIndex, idPtccTipo);
        iIndex++;
      }
      
      // Boolean again: NUMERIC NULL, or 1 or 0 as an int.
      if( auxiliarModified )
      {
        if( auxiliarNull )
      	  ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
      	if( auxiliar )
      	  ps.setInt(iIndex, 1);
        else
      	  ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( otExternaModified )
      {
        if( otExternaNull )
      	  ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
      	if( otExterna )
      	  ps.setInt(iIndex, 1);
        else
      	  ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( fechaFinAcordadaModified )
      {
        if( fechaFinAcordadaNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fechaFinAcordada.getTime() )); 
        iIndex++;
      }

      if( devDiariaModified )
      {
        if( devDiariaNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, devDiaria);
        iIndex++;
      }

      if( devFindeModified )
      {
        if( devFindeNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, devFinde);
        iIndex++;
      }

      if( sistemasControlModified )
      {
        if( sistemasControlNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( sistemasControl )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( remotasTelecModified )
      {
        if( remotasTelecNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( remotasTelec )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( comunicacionesModified )
      {
        if( comunicacionesNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( comunicaciones )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( descDelegadoModified )
      {
        if( descDelegadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( descDelegado )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( comprobCcphModified )
      {
        if( comprobCcphNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, comprobCcph);
        iIndex++;
      }

      if( numZonasTrabModified )
      {
        if( numZonasTrabNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numZonasTrab);
        iIndex++;
      }

      if( motivoAplazModified )
      {
        if( motivoAplazNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, motivoAplaz);
        iIndex++;
      }

      if( tramitacionModified )
      {
        if( tramitacionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tramitacion);
        iIndex++;
      }

      if( observacionModified )
      {
        if( observacionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observacion);
        iIndex++;
      }

      if( observProgramModified )
      {
        if( observProgramNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observProgram);
        iIndex++;
      }

      if( indMobileModified )
      {
        if( indMobileNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indMobile )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( accionModified )
      {
        if( accionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, accion);
        iIndex++;
      }

      if( tabletOrigenModified )
      {
        if( tabletOrigenNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tabletOrigen);
        iIndex++;
      }

      if( tabletDestinoModified )
      {
        if( tabletDestinoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tabletDestino);
        iIndex++;
      }

      if( observacionesModified )
      {
        if( observacionesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observaciones);
        iIndex++;
      }

      if( userDestinoModified )
      {
        if( userDestinoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, userDestino);
        iIndex++;
      }

      if( userOrigenModified )
      {
        if( userOrigenNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, userOrigen);
        iIndex++;
      }

      if( agenteDescModified )
      {
        if( agenteDescNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, agenteDesc);
        iIndex++;
      }

      if( fechaDescargaModified )
      {
        if( fechaDescargaNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fechaDescarga.getTime() )); 
        iIndex++;
      }

      if( autorizadoElectrModified )
      {
        if( autorizadoElectrNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( autorizadoElectr )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( modMobileModified )
      {
        if( modMobileNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( modMobile )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      // The last conditional binding. After it, iIndex points at the OPTIMIST_LOCK placeholder.
      if( codHroModified )
      {
        if( codHroNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codHro);
        iIndex++;
      }

      // OPTIMIST_LOCK
      ps.setLong(iIndex, 1L);
      // The held version becomes 1 before executeUpdate runs, so if the statement throws, the
      // object already shows version 1 even though no row was written.
      setOptimistLock( 1L );
      // A constraint or SQL failure throws SQLException, which skips the flag reset below.
      ps.executeUpdate();
    }
    finally
	{
      // The statement is closed whether execution succeeded or threw.
      if( ps != null )
 	    ps.close();
    }

    // Reached only when executeUpdate returned normally. On an exception the modified flags stay
    // raised, so a retry writes the same columns.
    resetModifiedFlags();
    // Always true; failures surface only as SQLException.
    return true;
  }

    /**
     * Writes every column in one fixed statement, whatever the modified flags say. It binds 69
     * field values in class order, skipping the version, and then the version at position 70.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        // Incremented after every column, so each field always takes the same parameter number.
        int iIndex = 1;
        try {
            // Column names here are unquoted, unlike the quoted names that insert builds.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(ID_HCO_PERM_TRABAJO,ID_PERM_TRABAJO,COD_PERM_TRABAJO,COD_NODO_ASOCIADO,COD_ELEMENTO,ITEM_ELEMENTO,FEC_HOR_SOLICITUD,ID_ESTADO,COD_SOLICITANTE,COD_AREA,FEC_HOR_INI,DURACION,IND_DESCARGO,ID_DEIN_TIPOS_DESC,IND_PRUEBAS,IND_RIESGOS_ESP,COD_RIESGO_ESP,ALCANCE,COD_USU_ACT,FEC_HOR_ACT,OTROS,COD_EJECUTOR,DES_EJECUTOR,OT_INTERFACE,COD_SUPERVISOR,GENERICO,ELEMENT_DESC,COD_AREA_EJEC,DES_AREA_EJEC,COPIA_SOLICITANTE,IND_DESCARGADO,IND_TIERRA,TOMAS_TIERRA,PRUEBAS_AUT,DESCARGO_AUT,ELEMENTOS_ADICIONALES,EJECUTOR_EXTERNO,OTRAS_CONDICIONES,COD_AREA_SUPERVISOR,ELEM_ADIC_AUTORIZANTE,NUM_DIAS_DEV,ID_PTCC_TIPO,AUXILIAR,OT_EXTERNA,FECHA_FIN_ACORDADA,DEV_DIARIA,DEV_FINDE,SISTEMAS_CONTROL,REMOTAS_TELEC,COMUNICACIONES,DESC_DELEGADO,COMPROB_CCPH,NUM_ZONAS_TRAB,MOTIVO_APLAZ,TRAMITACION,OBSERVACION,OBSERV_PROGRAM,IND_MOBILE,ACCION,TABLET_ORIGEN,TABLET_DESTINO,OBSERVACIONES,USER_DESTINO,USER_ORIGEN,AGENTE_DESC,FECHA_DESCARGA,AUTORIZADO_ELECTR,MOD_MOBILE,COD_HRO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            // A null flag sends NUMERIC NULL; otherwise the long is bound. Each column is
            // unconditional here.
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
            if (fecHorSolicitudNull) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                // Dates are sent as a Timestamp from getTime, the same as insert.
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
            if (indDescargoNull) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                // Booleans are bound as 1 or 0 through the ternary.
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
            // ID_PTCC_TIPO holds position 42 in the column list, and its binding has the same
            // position.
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
            // After COD_HRO, iIndex is 70, the last placeholder.
            iIndex++;
            // a new row always starts with optimistic lock version 1
            ps.setLong(iIndex, 1L);
            // The held version is updated before execution, so it reads 1 even if executeUpdate
            // then throws.
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only on success, leaving the object marked unchanged.
        resetModifiedFlags();
        return true;
    }
	
	/*
	 * Builds and runs the UPDATE statement for this row, writing only the
	 * modified columns and checking the optimistic lock.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
		// Collects "COLUMN=?" pairs for the modified columns, in the same field order that the
		// binding below follows.
		StringBuffer strSet = new StringBuffer(1240);
		// A space before the first pair and a comma before each later one.
		char cFirstTime = ' ';
		// Stays false when no column is modified. In that case no SQL runs, the version is
		// unchanged, and true is still returned.
		boolean hasColumnToUpdate = false;
		// The next version, computed just before binding. It is declared outside try so it can be
		// stored after a successful run.
		long lNextOptimistLock = 1;
		
		// Changing the key puts ID_HCO_PERM_TRABAJO in SET, and the WHERE clause then uses the
		// same new value.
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
		// A date column is added on its modified flag alone, whether it holds a date or NULL.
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
		// OPTIMIST_LOCK=? always closes the SET list. With at least one pair before it, the
		// separator is a comma, for example " COD_AREA=?,OPTIMIST_LOCK=?".
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		// The version is not checked or advanced when nothing changed; the method returns true
		// without contacting the database.
		if (hasColumnToUpdate) {
			// 88 is 40 characters for "UPDATE CENOPE_PTCC_HCO_PERM_TRABAJO SET " plus 48 for the
			// WHERE suffix. It is only an initial capacity.
			StringBuffer strSentence = new StringBuffer(88 + strSet.length());
			
			strSentence.append("UPDATE CENOPE_PTCC_HCO_PERM_TRABAJO SET ");
			strSentence.append(strSet);
			// The row must still hold the version this object read or last wrote, otherwise no row
			// matches.
			strSentence.append(" WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null;
			// Parameters run from 1 in SET order, then the new version, the key and the old
			// version.
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				// Each block binds only if the same flag added the column above, keeping the
				// parameter numbers aligned with the SET list.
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
				// Dates are sent as a Timestamp, and NULL is typed DATE.
				if (fecHorSolicitudModified) {
					if (fecHorSolicitudNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					} else {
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
						// Comparing with != false is the same as testing the flag directly: true
						// binds 1 and false binds 0.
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
				// Strings bind the raw field, so the text "null" is written literally.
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
				// The version rolls over at 99: 98 becomes 99, while 99, or any held value above
				// it, becomes 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				// The new version goes into the OPTIMIST_LOCK=? slot that ends SET.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				// The key for the WHERE clause comes from the field as held now, not from any
				// earlier value.
				psUpdate.setLong(iIndex, idHcoPermTrabajo);
				iIndex++;
				// The old version for the WHERE clause. A null version is bound as 0.
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means no row had this key with this version, for example because
				// another writer advanced the version first.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_PERM_TRABAJO");
				}
				
			} finally {
				// The statement is closed on every path, including when the exception above is
				// thrown.
				if (psUpdate != null) { psUpdate.close (); }
			}
			
			// The held version moves forward only after a successful update. On an exception it
			// keeps the old value and the flags stay raised, so the same update can be retried
			// against the same version.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		
		// Also true when nothing was written because no column was modified.
		return true;
	}

	/**
	 * Delete the current CenopePtccHcoPermTrabajo from database.
	 * 
	 * @param _connection - The database connection.
	 * @return true if successful.
	 * @throws SQLException - An SQL error.
	 * @throws GcgcCorruptedRegisterException - Updated row count = 0 (the record was deleted or modified by someone else).
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Opened inside try, so finally closes it on every path.
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;
		try
		{
			// Matches the row by key and by the held version together.
			ps = _connection.prepareStatement("DELETE FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=? AND OPTIMIST_LOCK=?");
			// The key is bound from the field even if its null flag is set, in which case it is 0.
			ps.setLong(iIndex, idHcoPermTrabajo);
			iIndex++;
			// A null version is bound as 0 here.
			ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_HCO_PERM_TRABAJO");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// Runs only after a row was deleted. Every flag is raised, so insert can write the object
		// back as a full row.
		setModifiedFlags();

		// Always true; a missing match throws instead.
		return true;
	}

	/**
	 * Read a CenopePtccHcoPermTrabajo from database.
	 * 
	 * @param _connection - The database connection.
	 * @param _idHcoPermTrabajo
	 * @return a new CenopePtccHcoPermTrabajo if found or null in other case.
	 * @throws SQLException - An SQL error.
	 */
	public static CenopePtccHcoPermTrabajo read(Connection _connection, long _idHcoPermTrabajo) throws SQLException
	{
		// A new object is filled only when a row is found.
		CenopePtccHcoPermTrabajo refCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;
		// Prepared outside any try block; the statement is closed after the row is handled.
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO WHERE ID_HCO_PERM_TRABAJO=?");
		ps.setLong(iIndex, _idHcoPermTrabajo);
		iIndex++;
		// The result set is tied to ps, and JDBC closes it when ps is closed.
		ResultSet rs = ps.executeQuery();
		// Only the first row is loaded; the key is expected to pick out at most one.
		if (rs.next())
			refCenopePtccHcoPermTrabajo.loadResultSet(rs);
		else
			refCenopePtccHcoPermTrabajo = null;
		// Closing the statement also closes rs, as JDBC specifies.
		ps.close();

		return refCenopePtccHcoPermTrabajo;
	}

	/**
	 * Load the object with a resulset fetched.
	 * 
	 * @param _rs - A result set pointing to the record to get..
	 * @throws SQLException - Any exception from getXXX methods.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each column is read by name and followed at once by wasNull, which refers to the most
		// recent getter call, so these pairs must stay adjacent.
		idHcoPermTrabajo = _rs.getLong("ID_HCO_PERM_TRABAJO");
		idHcoPermTrabajoNull = _rs.wasNull();
		idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		codPermTrabajo = _rs.getString("COD_PERM_TRABAJO");
		codPermTrabajoNull = _rs.wasNull();
		codNodoAsociado = _rs.getLong("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = _rs.wasNull();
		codElemento = _rs.getLong("COD_ELEMENTO");
		codElementoNull = _rs.wasNull();
		itemElemento = _rs.getString("ITEM_ELEMENTO");
		itemElementoNull = _rs.wasNull();
		// getDate is called twice when the value is present. The second call is still the last
		// read before wasNull below, so the flag reflects FEC_HOR_SOLICITUD. When it is NULL, only
		// the first call runs.
		if (_rs.getDate("FEC_HOR_SOLICITUD")!=null)
			fecHorSolicitud = new Date(_rs.getDate("FEC_HOR_SOLICITUD").getTime());
		else
			fecHorSolicitud = null;
		fecHorSolicitudNull = _rs.wasNull();
		idEstado = _rs.getLong("ID_ESTADO");
		idEstadoNull = _rs.wasNull();
		codSolicitante = _rs.getString("COD_SOLICITANTE");
		codSolicitanteNull = _rs.wasNull();
		codArea = _rs.getString("COD_AREA");
		codAreaNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_INI")!=null)
			fecHorIni = new Date(_rs.getDate("FEC_HOR_INI").getTime());
		else
			fecHorIni = null;
		fecHorIniNull = _rs.wasNull();
		duracion = _rs.getLong("DURACION");
		duracionNull = _rs.wasNull();
		// For numeric columns, getBoolean reads 0 as false and 1 as true, matching what insert and
		// update write. SQL NULL reads as false with wasNull true.
		indDescargo = _rs.getBoolean("IND_DESCARGO");
		indDescargoNull = _rs.wasNull();
		idDeinTiposDesc = _rs.getLong("ID_DEIN_TIPOS_DESC");
		idDeinTiposDescNull = _rs.wasNull();
		indPruebas = _rs.getBoolean("IND_PRUEBAS");
		indPruebasNull = _rs.wasNull();
		indRiesgosEsp = _rs.getBoolean("IND_RIESGOS_ESP");
		indRiesgosEspNull = _rs.wasNull();
		codRiesgoEsp = _rs.getString("COD_RIESGO_ESP");
		codRiesgoEspNull = _rs.wasNull();
		alcance = _rs.getString("ALCANCE");
		alcanceNull = _rs.wasNull();
		codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		// The version read here is what a later update or delete puts in its WHERE clause.
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		otros = _rs.getString("OTROS");
		otrosNull = _rs.wasNull();
		codEjecutor = _rs.getString("COD_EJECUTOR");
		codEjecutorNull = _rs.wasNull();
		desEjecutor = _rs.getString("DES_EJECUTOR");
		desEjecutorNull = _rs.wasNull();
		otInterface = _rs.getString("OT_INTERFACE");
		otInterfaceNull = _rs.wasNull();
		codSupervisor = _rs.getString("COD_SUPERVISOR");
		codSupervisorNull = _rs.wasNull();
		generico = _rs.getBoolean("GENERICO");
		genericoNull = _rs.wasNull();
		elementDesc = _rs.getString("ELEMENT_DESC");
		elementDescNull = _rs.wasNull();
		codAreaEjec = _rs.getString("COD_AREA_EJEC");
		codAreaEjecNull = _rs.wasNull();
		desAreaEjec = _rs.getString("DES_AREA_EJEC");
		desAreaEjecNull = _rs.wasNull();
		copiaSolicitante = _rs.getBoolean("COPIA_SOLICITANTE");
		copiaSolicitanteNull = _rs.wasNull();
		indDescargado = _rs.getBoolean("IND_DESCARGADO");
		indDescargadoNull = _rs.wasNull();
		indTierra = _rs.getBoolean("IND_TIERRA");
		indTierraNull = _rs.wasNull();
		tomasTierra = _rs.getLong("TOMAS_TIERRA");
		tomasTierraNull = _rs.wasNull();
		pruebasAut = _rs.getLong("PRUEBAS_AUT");
		pruebasAutNull = _rs.wasNull();
		descargoAut = _rs.getLong("DESCARGO_AUT");
		descargoAutNull = _rs.wasNull();
		elementosAdicionales = _rs.getString("ELEMENTOS_ADICIONALES");
		elementosAdicionalesNull = _rs.wasNull();
		ejecutorExterno = _rs.getLong("EJECUTOR_EXTERNO");
		ejecutorExternoNull = _rs.wasNull();
		otrasCondiciones = _rs.getString("OTRAS_CONDICIONES");
		otrasCondicionesNull = _rs.wasNull();
		codAreaSupervisor = _rs.getString("COD_AREA_SUPERVISOR");
		codAreaSupervisorNull = _rs.wasNull();
		elemAdicAutorizante = _rs.getString("ELEM_ADIC_AUTORIZANTE");
		elemAdicAutorizanteNull = _rs.wasNull();
		numDiasDev = _rs.getLong("NUM_DIAS_DEV");
		numDiasDevNull = _rs.wasNull();
		idPtccTipo = _rs.getLong("ID_PTCC_TIPO");
		idPtccTipoNull = _rs.wasNull();
		auxiliar = _rs.getBoolean("AUXILIAR");
		auxiliarNull = _rs.wasNull();
		otExterna = _rs.getBoolean("OT_EXTERNA");
		otExternaNull = _rs.wasNull();
		// Same double getDate pattern as the other dates; the wasNull below still refers to
		// FECHA_FIN_ACORDADA.
		if (_rs.getDate("FECHA_FIN_ACORDADA")!=null)
			fechaFinAcordada = new Date(_rs.getDate("FECHA_FIN_ACORDADA").getTime());
		else
			fechaFinAcordada = null;
		fechaFinAcordadaNull = _rs.wasNull();
		devDiaria = _rs.getLong("DEV_DIARIA");
		devDiariaNull = _rs.wasNull();
		devFinde = _rs.getLong("DEV_FINDE");
		devFindeNull = _rs.wasNull();
		sistemasControl = _rs.getBoolean("SISTEMAS_CONTROL");
		sistemasControlNull = _rs.wasNull();
		remotasTelec = _rs.getBoolean("REMOTAS_TELEC");
		remotasTelecNull = _rs.wasNull();
		comunicaciones = _rs.getBoolean("COMUNICACIONES");
		comunicacionesNull = _rs.wasNull();
		descDelegado = _rs.getBoolean("DESC_DELEGADO");
		descDelegadoNull = _rs.wasNull();
		comprobCcph = _rs.getString("COMPROB_CCPH");
		comprobCcphNull = _rs.wasNull();
		numZonasTrab = _rs.getLong("NUM_ZONAS_TRAB");
		numZonasTrabNull = _rs.wasNull();
		motivoAplaz = _rs.getString("MOTIVO_APLAZ");
		motivoAplazNull = _rs.wasNull();
		tramitacion = _rs.getString("TRAMITACION");
		tramitacionNull = _rs.wasNull();
		observacion = _rs.getString("OBSERVACION");
		observacionNull = _rs.wasNull();
		observProgram = _rs.getString("OBSERV_PROGRAM");
		observProgramNull = _rs.wasNull();
		indMobile = _rs.getBoolean("IND_MOBILE");
		indMobileNull = _rs.wasNull();
		accion = _rs.getString("ACCION");
		accionNull = _rs.wasNull();
		tabletOrigen = _rs.getString("TABLET_ORIGEN");
		tabletOrigenNull = _rs.wasNull();
		tabletDestino = _rs.getString("TABLET_DESTINO");
		tabletDestinoNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		userDestino = _rs.getLong("USER_DESTINO");
		userDestinoNull = _rs.wasNull();
		userOrigen = _rs.getLong("USER_ORIGEN");
		userOrigenNull = _rs.wasNull();
		agenteDesc = _rs.getString("AGENTE_DESC");
		agenteDescNull = _rs.wasNull();
		// Same pattern for FECHA_DESCARGA.
		if (_rs.getDate("FECHA_DESCARGA")!=null)
			fechaDescarga = new Date(_rs.getDate("FECHA_DESCARGA").getTime());
		else
			fechaDescarga = null;
		fechaDescargaNull = _rs.wasNull();
		autorizadoElectr = _rs.getBoolean("AUTORIZADO_ELECTR");
		autorizadoElectrNull = _rs.wasNull();
		modMobile = _rs.getBoolean("MOD_MOBILE");
		modMobileNull = _rs.wasNull();
		codHro = _rs.getString("COD_HRO");
		codHroNull = _rs.wasNull();

		// Clearing the flags last makes the loaded object count as unchanged, so update on it runs
		// no SQL until a setter is called.
		resetModifiedFlags();
	}

	/**
	 * Returns the list of all records matching the search condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _sort - An SQL sort clause.
	 * @return a vector of CenopePtccHcoPermTrabajo found.
	 * @throws SQLException - An SQL error.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;
		// The trailing space lets WHERE or ORDER BY be appended directly.
		query = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		// A null or blank WHERE text is dropped; otherwise it is appended as written. Example:
		// "ID_ESTADO=3" with sort "FEC_HOR_INI" gives "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO
		// WHERE ID_ESTADO=3  ORDER BY FEC_HOR_INI ".
		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		// The sort text is appended as written, so it must be valid ORDER BY content for this
		// table.
		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		// A plain Statement, since the query has no parameters to bind.
		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopePtccHcoPermTrabajoes = new Vector();
		// One new object per row, each loaded and marked unchanged by loadResultSet.
		while (ls_rs.next())
		{
			CenopePtccHcoPermTrabajo myCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
			myCenopePtccHcoPermTrabajo.loadResultSet(ls_rs);
			myCenopePtccHcoPermTrabajoes.addElement(myCenopePtccHcoPermTrabajo);
		}

		// All rows are read into memory before the result set and statement close.
		ls_rs.close();
		myStatement.close();

		// An empty Vector, not null, when no row matches.
		return myCenopePtccHcoPermTrabajoes;
	}

	/**
	 * Returns all records matching the search condition in an iterator.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _sort - An SQL sort clause.
	 * @return an iterator of CenopePtccHcoPermTrabajo found.  Don't forget to close it after use.
	 * @throws SQLException - An SQL error.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query;
		// The query is built the same way as in search.
		query = "SELECT * FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		if (_sort!=null && _sort.trim().length()>0)
			query += " ORDER BY " + _sort + " ";

		// The statement stays open after this method returns. SQLIterator.close reaches it through
		// the result set and closes both.
		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// The iterator's constructor already moves to the first row.
		ISQLIterator itCenopePtccHcoPermTrabajoes = new SQLIterator(ls_rs);

		return itCenopePtccHcoPermTrabajoes;
	}

	/**
	 * Return the number of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @return the number of records matching.
	 * @throws SQLException - An SQL error.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query;
		// COUNT(*) is aliased so it can be read by name below.
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// COUNT(*) without GROUP BY always yields exactly one row, so the result of next() is not
		// checked.
		ls_rs.next();
		// Zero when no row matches the WHERE text.
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	}

	/**
	 * Return the result of the sumatory on a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName
	 * @return the result of the calculation; 0 if the sum is null.
	 * @throws SQLException - An SQL error.
	 */
	@SuppressWarnings("unused")
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query;
		// The column name is placed into the SQL text as given; the public sum methods pass fixed
		// names.
		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// SUM without GROUP BY returns one row even when no row matches.
		ls_rs.next();
		// When no row matches, or every value is NULL, SUM gives SQL NULL and JDBC getDouble turns
		// it into 0.0, so that case and a real total of zero look the same.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}

	/**
	 * Return the result of apply a function on a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @param _function - The SQL function to be applied.
	 * @return the result of the function; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query;
		// Both the function and the column are placed into the text as written; maxByCriteria and
		// minByCriteria pass MAX and MIN.
		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_HCO_PERM_TRABAJO ";

		if (_where!=null && _where.trim().length()>0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement(); 
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Stays null when no row comes back or the aggregate itself is NULL.
		Object obj_result = null;
		if (ls_rs.next())
		{
			// A BigDecimal result becomes a Double and a Timestamp becomes java.sql.Date; any
			// other type, such as a String, is returned as the driver gave it. For example, MAX
			// over DURACION returned as BigDecimal 5 comes back as 5.0.
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date (((Timestamp)obj_result).getTime());
		}

		// Both are closed before returning, so the converted object does not depend on the result
		// set.
		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Return the maximum of a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @return the result of the maximum; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Returns MAX of the column with the conversions that functionByCriteria applies.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Return the minimum of a column of records matching a condition.
	 * 
	 * @param _connection - The database connection.
	 * @param _where - An SQL where clause.
	 * @param _columnName - The column to apply the function to.
	 * @return the result of the minimum; null if no object can be returned.
	 * @throws SQLException - An SQL error.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Returns MIN of the column with the conversions that functionByCriteria applies.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Set a new id to the object. The ID will be created with the default sequence.
	 * 
	 * @param _connection - The database connection.
	 * @throws SQLException - An SQL error.
	 */
	public void newId(Connection _connection)throws SQLException
	{
		// Asks the default generator for the next value of sequence CENOPE_SEQ_PTCC_HCO_PT,
		// passing this class's name, and stores it through the setter. The key is then non-null
		// and modified, so the next insert includes it.
		setIdHcoPermTrabajo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_HCO_PT", getClass().getName(), _connection));
	}

	/**
	 * Set a new id to the object. The ID will be created with the default sequence.
	 * 
	 * @throws SQLException - An SQL error.
	 */
	public void newId()throws SQLException  
	{
		// The no-argument form borrows a connection from the shared Pool.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			// If getting a connection throws, conn stays null and finally frees nothing.
			conn = refPool.getConnection();
			// Delegates to the connection-taking form, which performs the sequence lookup.
			newId(conn);
		}
		finally
		{
			// The connection goes back to the pool whether or not the lookup succeeded.
			if (conn!=null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Iterator over the rows of a result set; as data comes from an SQL operation,
	 * its methods throw SQLException.
	 * 
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		/**
		 * The open result set. Its statement is closed by close below.
		 */
		ResultSet rs;
		/**
		 * Holds the outcome of the last rs.next() call: true while a row is waiting to be turned
		 * into an object.
		 */
		boolean ne;

		/**
		 * Construtor.
		 * 
		 * @param _rs
		 * @throws SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			// The iterator takes over the result set, and close releases it together with its
			// statement.
			rs = _rs;
			// Reads ahead one row, so hasNext is only a field read and an empty result reports
			// false at once.
			ne = rs.next();
		}

		/**
		 * Returns if there are more elements.
		 * 
		 * @return true if there are more elements.
		 * @throws SQLException - An SQL error.
		 */
		@Override
		public boolean hasNext() throws SQLException
		{
			// No database call happens here; the answer was fetched by the previous rs.next().
			return ne;
		}

		/**
		 * Gets the next element.
		 * 
		 * @return the next element.
		 * @throws SQLException - An SQL error.
		 */
		public Object next() throws SQLException
		{
			// Calling past the end throws NoSuchElementException instead of reading a finished
			// result set.
			if (hasNext())
			{
				CenopePtccHcoPermTrabajo myCenopePtccHcoPermTrabajo = new CenopePtccHcoPermTrabajo();
				// Loads the current row before advancing, so each row is returned exactly once.
				myCenopePtccHcoPermTrabajo.loadResultSet(rs);
				// Advances now so that the next hasNext call reflects whether another row exists.
				ne = rs.next();
				return myCenopePtccHcoPermTrabajo;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Close the iterator. Also closes the statement of the result set.
		 * 
		 * @throws SQLException - An SQL error.
		 */
		@Override
		public void close() throws SQLException
		{
			// The statement is taken before rs is closed, because it cannot be reached through the
			// result set afterwards.
			Statement st = rs.getStatement();
			// Closing the result set first, then its statement, releases both cursors that
			// searchIterator opened.
			rs.close();
			// After this, hasNext may still return its last cached value, but next would read from
			// a closed result set.
			st.close();
		}
	}

}
