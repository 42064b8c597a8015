/*
 * Maps rows of the CENOPE_RELA_APUNTES table to a mutable Java object and runs the JDBC statements
 * that create, read, change and remove those rows. Every column is held as a value, a Null flag
 * and a Modified flag. Setters raise Modified, and insert and update build their SQL from only the
 * Modified columns, binding parameters in the same fixed column order used to build the text.
 * Reads go through loadResultSet, which fills every field and clears the Modified flags, so a
 * loaded object starts with nothing pending. OPTIMIST_LOCK works as a version counter: inserts
 * write 1, update must find the stored value and writes the next one, and delete also matches on
 * it. Static helpers run free-form WHERE queries for lists, iterators, counts, sums, maxima and
 * minima, and newId draws the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row. All values and flags live in plain instance fields with no
 * synchronization, so sharing one object between threads needs coordination outside this class.
 */
public class CenopeRelaApuntes {

    /**
     * SQL staments definition
     */
    private static final String SQL_INSERT_ALL =
          "INSERT INTO CENOPE_RELA_APUNTES("
        + "ID_RELA_APUNTES,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_APUNTE,COD_INSTALACION,"
        + "IND_RELEVANTE,COD_USUARIO,DES_APUNTE,ID_RELA_EV_ACT,FEC_HOR_INI,"
        + "FEC_HOR_FIN,ID_RELA_ESTADOS,COD_TIPO_APUNTE,IND_INCIDENCIA,COD_EQUIPO_AFECTADO,"
        + "ID_APUNTE_AUX,IND_CORREGIDO,IND_ALARMA,DES_DESCRIPCION,PEND_CONF_USUA,"
        + "ENVIO_LIBRO_DG,FEC_HOR_FIN_PREVISTA,IND_SMS,ESTADO,ID_RELA_DG,"
        + "IND_EST_GRUP_MOD,USER_ID_VALIDA,FEC_HOR_VALIDA_TS,ID_OT,NUM_OT,"
        + "ESTADO_OT,CAMBIO_ELEMENTO,CAMBIO_DESCRIPCION,ID_APUNTE_ESTADO,IND_CONFIRMADO,"
        + "CREATE_USER,BORRADO,COD_RELA_TIPO_ORIGEN,UG,FLAG_SMS,"
        + "FLAG_CORREO,ERROR_ENVIO_SMS,ERROR_ENVIO_CORREO,IND_EMAIL,IND_REPERIBILITA,"
        + "IND_VISIBLE,CHECK_BATCH_MAIL,ENVIO_EM,ID_RELA_EM,OPTIMIST_LOCK) "
        + "VALUES("
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?,"
        + "?,?,?,?,?)";
           

    /**
     * Deletes only when both the key and the version counter equal the values held in the object.
     * If OPTIMIST_LOCK in the row has moved on since the object last saw it, the row is left
     * untouched and delete sees zero affected rows.
     */
    private static final String SQL_DELETE = 
          "DELETE FROM CENOPE_RELA_APUNTES "
        + "WHERE ID_RELA_APUNTES=? AND OPTIMIST_LOCK=?";
    
    /**
     * Selects every column. loadResultSet reads values by column name, so the physical column
     * order does not matter, but every name it asks for must be present in the result.
     */
    private static final String SQL_READ =
          "SELECT * "
        + "FROM CENOPE_RELA_APUNTES "
        + "WHERE ID_RELA_APUNTES=?";
        

    /**
     * Each column is kept as three fields: the value, a Null flag and a Modified flag. A primitive
     * value cannot hold SQL NULL, so for those columns the Null flag is the only record of it and
     * the value is parked at 0 or false. The Modified flag decides whether insert and update
     * include the column at all.
     */
    private long idRelaApuntes;
    /**
     * Starts true, so a freshly constructed object reports every column as null until a setter or
     * loadResultSet changes it.
     */
    private boolean idRelaApuntesNull = true;
    /**
     * Starts false. Setters, setNull methods, copy and setModifiedFlags raise it.
     * resetModifiedFlags clears it after a successful insert, insertAll or update, and after a
     * load.
     */
    private boolean idRelaApuntesModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    /**
     * Version counter for optimistic locking. insert and insertAll store 1. update moves it
     * forward by one up to 99 and then back to 1. update and delete match on it in their WHERE
     * clause. Its Modified flag is never consulted when SQL is built.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private Date fecHorApunte;
    private boolean fecHorApunteNull = true;
    private boolean fecHorApunteModified = false;

    private String codInstalacion;
    private boolean codInstalacionNull = true;
    private boolean codInstalacionModified = false;

    /**
     * Boolean columns are written as 1 or 0 and read back with getBoolean. SQL NULL is kept in the
     * Null flag, with the value set to false.
     */
    private boolean indRelevante;
    private boolean indRelevanteNull = true;
    private boolean indRelevanteModified = false;

    private String codUsuario;
    private boolean codUsuarioNull = true;
    private boolean codUsuarioModified = false;

    private String desApunte;
    private boolean desApunteNull = true;
    private boolean desApunteModified = false;

    private long idRelaEvAct;
    private boolean idRelaEvActNull = true;
    private boolean idRelaEvActModified = false;

    private Date fecHorIni;
    private boolean fecHorIniNull = true;
    private boolean fecHorIniModified = false;

    private Date fecHorFin;
    private boolean fecHorFinNull = true;
    private boolean fecHorFinModified = false;

    private long idRelaEstados;
    private boolean idRelaEstadosNull = true;
    private boolean idRelaEstadosModified = false;

    private String codTipoApunte;
    private boolean codTipoApunteNull = true;
    private boolean codTipoApunteModified = false;

    private boolean indIncidencia;
    private boolean indIncidenciaNull = true;
    private boolean indIncidenciaModified = false;

    private String codEquipoAfectado;
    private boolean codEquipoAfectadoNull = true;
    private boolean codEquipoAfectadoModified = false;

    private long idApunteAux;
    private boolean idApunteAuxNull = true;
    private boolean idApunteAuxModified = false;

    private boolean indCorregido;
    private boolean indCorregidoNull = true;
    private boolean indCorregidoModified = false;

    private boolean indAlarma;
    private boolean indAlarmaNull = true;
    private boolean indAlarmaModified = false;

    private String desDescripcion;
    private boolean desDescripcionNull = true;
    private boolean desDescripcionModified = false;

    private boolean pendConfUsua;
    private boolean pendConfUsuaNull = true;
    private boolean pendConfUsuaModified = false;

    private boolean envioLibroDg;
    private boolean envioLibroDgNull = true;
    private boolean envioLibroDgModified = false;

    private Date fecHorFinPrevista;
    private boolean fecHorFinPrevistaNull = true;
    private boolean fecHorFinPrevistaModified = false;

    private boolean indSms;
    private boolean indSmsNull = true;
    private boolean indSmsModified = false;

    private boolean estado;
    private boolean estadoNull = true;
    private boolean estadoModified = false;

    private long idRelaDg;
    private boolean idRelaDgNull = true;
    private boolean idRelaDgModified = false;

    private boolean indEstGrupMod;
    private boolean indEstGrupModNull = true;
    private boolean indEstGrupModModified = false;

    private long userIdValida;
    private boolean userIdValidaNull = true;
    private boolean userIdValidaModified = false;

    /**
     * The only column kept as a Timestamp rather than a java.sql.Date. Its setter stores the
     * argument unchanged, and it is bound and read with the timestamp calls.
     */
    private Timestamp fecHorValidaTs;
    private boolean fecHorValidaTsNull = true;
    private boolean fecHorValidaTsModified = false;

    private long idOt;
    private boolean idOtNull = true;
    private boolean idOtModified = false;

    private long numOt;
    private boolean numOtNull = true;
    private boolean numOtModified = false;

    private String estadoOt;
    private boolean estadoOtNull = true;
    private boolean estadoOtModified = false;

    private boolean cambioElemento;
    private boolean cambioElementoNull = true;
    private boolean cambioElementoModified = false;

    private boolean cambioDescripcion;
    private boolean cambioDescripcionNull = true;
    private boolean cambioDescripcionModified = false;

    private long idApunteEstado;
    private boolean idApunteEstadoNull = true;
    private boolean idApunteEstadoModified = false;

    private boolean indConfirmado;
    private boolean indConfirmadoNull = true;
    private boolean indConfirmadoModified = false;

    private long createUser;
    private boolean createUserNull = true;
    private boolean createUserModified = false;

    private boolean borrado;
    private boolean borradoNull = true;
    private boolean borradoModified = false;

    private String codRelaTipoOrigen;
    private boolean codRelaTipoOrigenNull = true;
    private boolean codRelaTipoOrigenModified = false;

    private String ug;
    private boolean ugNull = true;
    private boolean ugModified = false;

    private boolean flagSms;
    private boolean flagSmsNull = true;
    private boolean flagSmsModified = false;

    private boolean flagCorreo;
    private boolean flagCorreoNull = true;
    private boolean flagCorreoModified = false;

    private String errorEnvioSms;
    private boolean errorEnvioSmsNull = true;
    private boolean errorEnvioSmsModified = false;

    private String errorEnvioCorreo;
    private boolean errorEnvioCorreoNull = true;
    private boolean errorEnvioCorreoModified = false;

    private boolean indEmail;
    private boolean indEmailNull = true;
    private boolean indEmailModified = false;

    private boolean indReperibilita;
    private boolean indReperibilitaNull = true;
    private boolean indReperibilitaModified = false;

    private boolean indVisible;
    private boolean indVisibleNull = true;
    private boolean indVisibleModified = false;

    private boolean checkBatchMail;
    private boolean checkBatchMailNull = true;
    private boolean checkBatchMailModified = false;

    private boolean envioEm;
    private boolean envioEmNull = true;
    private boolean envioEmModified = false;

    private long idRelaEm;
    private boolean idRelaEmNull = true;
    private boolean idRelaEmModified = false;




    /**
     * Leaves every column null and unmodified. Calling insert on an object in this state writes a
     * row with only OPTIMIST_LOCK set, at 1, since no other column is Modified.
     */
    public CenopeRelaApuntes() { }





    /**
     * Returns 0 when the column is null; isNullIdRelaApuntes tells that case apart from a real key
     * of 0. update and delete bind this field in their WHERE clause whatever its Null flag says.
     */
    public long getIdRelaApuntes() { return this.idRelaApuntes; }

    /**
     * Marks the key as set and modified. update and delete locate the row by the value held here
     * at the time they run, and update also writes it into the SET list while its Modified flag is
     * raised.
     */
    public void setIdRelaApuntes(long _idRelaApuntes) {
        this.idRelaApuntes = _idRelaApuntes;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = false;
    }

    /**
     * Sets SQL NULL for the key. The value drops to 0, and 0 is what update and delete would then
     * bind in their WHERE clause.
     */
    public void setNullIdRelaApuntes() {
        this.idRelaApuntes = 0L;
        this.idRelaApuntesModified = true;
        this.idRelaApuntesNull = true;
    }

    /**
     * Returns SUM(ID_RELA_APUNTES) over the rows matching _where, computed by sumByCriteria. The
     * result is 0.0 when nothing matches.
     */
    public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_APUNTES" );
    }

    /**
     * True after construction, after setNullIdRelaApuntes, or when the loaded row held SQL NULL in
     * ID_RELA_APUNTES.
     */
    public boolean isNullIdRelaApuntes() { return this.idRelaApuntesNull; }





    /**
     * Returns an empty string for both Java null and the four-letter text "null", so callers
     * cannot tell those from "" here; isNullCodUsuarioAct reports only the Java null case. insert
     * and update bind the raw field, not this result, so a stored text "null" still reaches the
     * database as written.
     */
    public String getCodUsuarioAct() {
        if(this.codUsuarioAct == null) { return ""; }
        if(this.codUsuarioAct.equals("null")) { return ""; }
        return this.codUsuarioAct;
    }

    /**
     * Passing null has the same effect as setNullCodUsuarioAct. An empty string counts as a value
     * and is written as such.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (_codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() { return this.codUsuarioActNull; }





    /**
     * Returns the stored object itself. Changing it through setTime therefore changes what this
     * entity writes on the next insert or update, without raising the Modified flag.
     */
    public Date getFecHorAct() { return this.fecHorAct; }

    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument. The Null
     * flag is taken from that result, not from the argument. copy uses setFecHorActExtended
     * instead, to keep the value exactly as held.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Stores the argument as given, with no helper call. copy passes the getter's result here, so
     * the duplicate holds the very same Date object, and changing it in one object changes the
     * other.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (_fecHorAct == null);
    }

    /**
     * Clears the date. insert and update then bind SQL NULL typed as DATE.
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() { return this.fecHorActNull; }





    /**
     * Holds the version last read, inserted or written by update. update and delete compare the
     * stored row against this value.
     */
    public long getOptimistLock() { return this.optimistLock; }

    /**
     * Changes the value used in the WHERE clause of the next update or delete. The Modified flag
     * raised here has no effect on SQL building: update counts only the other columns when
     * deciding whether to run, so calling this alone produces no statement.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums the version counters of the matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "OPTIMIST_LOCK" );
    }

    public boolean isNullOptimistLock() { return this.optimistLockNull; }





    public Date getFecHorApunte() { return this.fecHorApunte; }

    public void setFecHorApunte(Date _fecHorApunte) {
        this.fecHorApunte = SQLLanguageHelper.simpleDateWithoutTime(_fecHorApunte);
        this.fecHorApunteModified = true;
        this.fecHorApunteNull = (this.fecHorApunte == null);
    }

    public void setFecHorApunteExtended(Date _fecHorApunte) {
        this.fecHorApunte = _fecHorApunte;
        this.fecHorApunteModified = true;
        this.fecHorApunteNull = (_fecHorApunte == null);
    }

    public void setNullFecHorApunte() {
        this.fecHorApunte = null;
        this.fecHorApunteModified = true;
        this.fecHorApunteNull = true;
    }

    public boolean isNullFecHorApunte() { return this.fecHorApunteNull; }





    public String getCodInstalacion() {
        if(this.codInstalacion == null) { return ""; }
        if(this.codInstalacion.equals("null")) { return ""; }
        return this.codInstalacion;
    }

    public void setCodInstalacion(String _codInstalacion) {
        this.codInstalacion = _codInstalacion;
        this.codInstalacionModified = true;
        this.codInstalacionNull = (_codInstalacion == null);
    }

    public void setNullCodInstalacion() {
        this.codInstalacion = null;
        this.codInstalacionModified = true;
        this.codInstalacionNull = true;
    }

    public boolean isNullCodInstalacion() { return this.codInstalacionNull; }





    /**
     * Returns false both for a stored false and for SQL NULL; isNullIndRelevante tells them apart.
     */
    public boolean getIndRelevante() { return this.indRelevante; }

    public void setIndRelevante(boolean _indRelevante) {
        this.indRelevante = _indRelevante;
        this.indRelevanteModified = true;
        this.indRelevanteNull = false;
    }

    /**
     * Marks the flag as SQL NULL. insert and update then bind NULL typed NUMERIC instead of 0.
     */
    public void setNullIndRelevante() {
        this.indRelevante = false;
        this.indRelevanteModified = true;
        this.indRelevanteNull = true;
    }

    /**
     * Because the flag is stored as 1 or 0, the sum counts flagged rows. For example, three
     * matching rows holding 1, 0 and 1 give 2.0. Rows holding NULL add nothing.
     */
    public static double sumIndRelevante(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_RELEVANTE" );
    }

    public boolean isNullIndRelevante() { return this.indRelevanteNull; }





    public String getCodUsuario() {
        if(this.codUsuario == null) { return ""; }
        if(this.codUsuario.equals("null")) { return ""; }
        return this.codUsuario;
    }

    public void setCodUsuario(String _codUsuario) {
        this.codUsuario = _codUsuario;
        this.codUsuarioModified = true;
        this.codUsuarioNull = (_codUsuario == null);
    }

    public void setNullCodUsuario() {
        this.codUsuario = null;
        this.codUsuarioModified = true;
        this.codUsuarioNull = true;
    }

    public boolean isNullCodUsuario() { return this.codUsuarioNull; }





    /**
     * Same substitution rule as the other text getters: Java null and the text "null" both come
     * back as "".
     */
    public String getDesApunte() {
        if(this.desApunte == null) { return ""; }
        if(this.desApunte.equals("null")) { return ""; }
        return this.desApunte;
    }

    public void setDesApunte(String _desApunte) {
        this.desApunte = _desApunte;
        this.desApunteModified = true;
        this.desApunteNull = (_desApunte == null);
    }

    public void setNullDesApunte() {
        this.desApunte = null;
        this.desApunteModified = true;
        this.desApunteNull = true;
    }

    public boolean isNullDesApunte() { return this.desApunteNull; }





    public long getIdRelaEvAct() { return this.idRelaEvAct; }

    public void setIdRelaEvAct(long _idRelaEvAct) {
        this.idRelaEvAct = _idRelaEvAct;
        this.idRelaEvActModified = true;
        this.idRelaEvActNull = false;
    }

    public void setNullIdRelaEvAct() {
        this.idRelaEvAct = 0L;
        this.idRelaEvActModified = true;
        this.idRelaEvActNull = true;
    }

    /**
     * Adds up ID_RELA_EV_ACT over the rows matching _where. _where is passed through as SQL text.
     */
    public static double sumIdRelaEvAct(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_EV_ACT" );
    }

    public boolean isNullIdRelaEvAct() { return this.idRelaEvActNull; }





    public Date getFecHorIni() { return this.fecHorIni; }

    public void setFecHorIni(Date _fecHorIni) {
        this.fecHorIni = SQLLanguageHelper.simpleDateWithoutTime(_fecHorIni);
        this.fecHorIniModified = true;
        this.fecHorIniNull = (this.fecHorIni == null);
    }

    public void setFecHorIniExtended(Date _fecHorIni) {
        this.fecHorIni = _fecHorIni;
        this.fecHorIniModified = true;
        this.fecHorIniNull = (_fecHorIni == null);
    }

    public void setNullFecHorIni() {
        this.fecHorIni = null;
        this.fecHorIniModified = true;
        this.fecHorIniNull = true;
    }

    public boolean isNullFecHorIni() { return this.fecHorIniNull; }





    public Date getFecHorFin() { return this.fecHorFin; }

    /**
     * Stores the helper's result for FEC_HOR_FIN. loadResultSet later fills this field from
     * getDate, not through the helper.
     */
    public void setFecHorFin(Date _fecHorFin) {
        this.fecHorFin = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFin);
        this.fecHorFinModified = true;
        this.fecHorFinNull = (this.fecHorFin == null);
    }

    public void setFecHorFinExtended(Date _fecHorFin) {
        this.fecHorFin = _fecHorFin;
        this.fecHorFinModified = true;
        this.fecHorFinNull = (_fecHorFin == null);
    }

    public void setNullFecHorFin() {
        this.fecHorFin = null;
        this.fecHorFinModified = true;
        this.fecHorFinNull = true;
    }

    public boolean isNullFecHorFin() { return this.fecHorFinNull; }





    public long getIdRelaEstados() { return this.idRelaEstados; }

    public void setIdRelaEstados(long _idRelaEstados) {
        this.idRelaEstados = _idRelaEstados;
        this.idRelaEstadosModified = true;
        this.idRelaEstadosNull = false;
    }

    public void setNullIdRelaEstados() {
        this.idRelaEstados = 0L;
        this.idRelaEstadosModified = true;
        this.idRelaEstadosNull = true;
    }

    public static double sumIdRelaEstados(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_ESTADOS" );
    }

    public boolean isNullIdRelaEstados() { return this.idRelaEstadosNull; }





    public String getCodTipoApunte() {
        if(this.codTipoApunte == null) { return ""; }
        if(this.codTipoApunte.equals("null")) { return ""; }
        return this.codTipoApunte;
    }

    /**
     * A null argument sets the Null flag, just as setNullCodTipoApunte does. Any other text,
     * including "", is stored and written unchanged.
     */
    public void setCodTipoApunte(String _codTipoApunte) {
        this.codTipoApunte = _codTipoApunte;
        this.codTipoApunteModified = true;
        this.codTipoApunteNull = (_codTipoApunte == null);
    }

    public void setNullCodTipoApunte() {
        this.codTipoApunte = null;
        this.codTipoApunteModified = true;
        this.codTipoApunteNull = true;
    }

    public boolean isNullCodTipoApunte() { return this.codTipoApunteNull; }





    public boolean getIndIncidencia() { return this.indIncidencia; }

    public void setIndIncidencia(boolean _indIncidencia) {
        this.indIncidencia = _indIncidencia;
        this.indIncidenciaModified = true;
        this.indIncidenciaNull = false;
    }

    public void setNullIndIncidencia() {
        this.indIncidencia = false;
        this.indIncidenciaModified = true;
        this.indIncidenciaNull = true;
    }

    /**
     * Like the other boolean sums, this gives the number of matching rows whose IND_INCIDENCIA
     * holds 1.
     */
    public static double sumIndIncidencia(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_INCIDENCIA" );
    }

    public boolean isNullIndIncidencia() { return this.indIncidenciaNull; }





    public String getCodEquipoAfectado() {
        if(this.codEquipoAfectado == null) { return ""; }
        if(this.codEquipoAfectado.equals("null")) { return ""; }
        return this.codEquipoAfectado;
    }

    public void setCodEquipoAfectado(String _codEquipoAfectado) {
        this.codEquipoAfectado = _codEquipoAfectado;
        this.codEquipoAfectadoModified = true;
        this.codEquipoAfectadoNull = (_codEquipoAfectado == null);
    }

    public void setNullCodEquipoAfectado() {
        this.codEquipoAfectado = null;
        this.codEquipoAfectadoModified = true;
        this.codEquipoAfectadoNull = true;
    }

    public boolean isNullCodEquipoAfectado() { return this.codEquipoAfectadoNull; }





    /**
     * Reads 0 when ID_APUNTE_AUX is null; isNullIdApunteAux tells that apart from a stored 0.
     */
    public long getIdApunteAux() { return this.idApunteAux; }

    public void setIdApunteAux(long _idApunteAux) {
        this.idApunteAux = _idApunteAux;
        this.idApunteAuxModified = true;
        this.idApunteAuxNull = false;
    }

    public void setNullIdApunteAux() {
        this.idApunteAux = 0L;
        this.idApunteAuxModified = true;
        this.idApunteAuxNull = true;
    }

    public static double sumIdApunteAux(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_APUNTE_AUX" );
    }

    public boolean isNullIdApunteAux() { return this.idApunteAuxNull; }





    public boolean getIndCorregido() { return this.indCorregido; }

    public void setIndCorregido(boolean _indCorregido) {
        this.indCorregido = _indCorregido;
        this.indCorregidoModified = true;
        this.indCorregidoNull = false;
    }

    public void setNullIndCorregido() {
        this.indCorregido = false;
        this.indCorregidoModified = true;
        this.indCorregidoNull = true;
    }

    public static double sumIndCorregido(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_CORREGIDO" );
    }

    public boolean isNullIndCorregido() { return this.indCorregidoNull; }





    public boolean getIndAlarma() { return this.indAlarma; }

    public void setIndAlarma(boolean _indAlarma) {
        this.indAlarma = _indAlarma;
        this.indAlarmaModified = true;
        this.indAlarmaNull = false;
    }

    public void setNullIndAlarma() {
        this.indAlarma = false;
        this.indAlarmaModified = true;
        this.indAlarmaNull = true;
    }

    public static double sumIndAlarma(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_ALARMA" );
    }

    public boolean isNullIndAlarma() { return this.indAlarmaNull; }





    public String getDesDescripcion() {
        if(this.desDescripcion == null) { return ""; }
        if(this.desDescripcion.equals("null")) { return ""; }
        return this.desDescripcion;
    }

    public void setDesDescripcion(String _desDescripcion) {
        this.desDescripcion = _desDescripcion;
        this.desDescripcionModified = true;
        this.desDescripcionNull = (_desDescripcion == null);
    }

    public void setNullDesDescripcion() {
        this.desDescripcion = null;
        this.desDescripcionModified = true;
        this.desDescripcionNull = true;
    }

    public boolean isNullDesDescripcion() { return this.desDescripcionNull; }





    public boolean getPendConfUsua() { return this.pendConfUsua; }

    public void setPendConfUsua(boolean _pendConfUsua) {
        this.pendConfUsua = _pendConfUsua;
        this.pendConfUsuaModified = true;
        this.pendConfUsuaNull = false;
    }

    public void setNullPendConfUsua() {
        this.pendConfUsua = false;
        this.pendConfUsuaModified = true;
        this.pendConfUsuaNull = true;
    }

    public static double sumPendConfUsua(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "PEND_CONF_USUA" );
    }

    public boolean isNullPendConfUsua() { return this.pendConfUsuaNull; }





    public boolean getEnvioLibroDg() { return this.envioLibroDg; }

    public void setEnvioLibroDg(boolean _envioLibroDg) {
        this.envioLibroDg = _envioLibroDg;
        this.envioLibroDgModified = true;
        this.envioLibroDgNull = false;
    }

    public void setNullEnvioLibroDg() {
        this.envioLibroDg = false;
        this.envioLibroDgModified = true;
        this.envioLibroDgNull = true;
    }

    public static double sumEnvioLibroDg(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ENVIO_LIBRO_DG" );
    }

    public boolean isNullEnvioLibroDg() { return this.envioLibroDgNull; }





    public Date getFecHorFinPrevista() { return this.fecHorFinPrevista; }

    /**
     * The normal setter goes through the helper. The Extended variant stores the argument
     * untouched and is the one copy uses.
     */
    public void setFecHorFinPrevista(Date _fecHorFinPrevista) {
        this.fecHorFinPrevista = SQLLanguageHelper.simpleDateWithoutTime(_fecHorFinPrevista);
        this.fecHorFinPrevistaModified = true;
        this.fecHorFinPrevistaNull = (this.fecHorFinPrevista == null);
    }

    public void setFecHorFinPrevistaExtended(Date _fecHorFinPrevista) {
        this.fecHorFinPrevista = _fecHorFinPrevista;
        this.fecHorFinPrevistaModified = true;
        this.fecHorFinPrevistaNull = (_fecHorFinPrevista == null);
    }

    public void setNullFecHorFinPrevista() {
        this.fecHorFinPrevista = null;
        this.fecHorFinPrevistaModified = true;
        this.fecHorFinPrevistaNull = true;
    }

    public boolean isNullFecHorFinPrevista() { return this.fecHorFinPrevistaNull; }





    public boolean getIndSms() { return this.indSms; }

    public void setIndSms(boolean _indSms) {
        this.indSms = _indSms;
        this.indSmsModified = true;
        this.indSmsNull = false;
    }

    public void setNullIndSms() {
        this.indSms = false;
        this.indSmsModified = true;
        this.indSmsNull = true;
    }

    public static double sumIndSms(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_SMS" );
    }

    public boolean isNullIndSms() { return this.indSmsNull; }





    public boolean getEstado() { return this.estado; }

    public void setEstado(boolean _estado) {
        this.estado = _estado;
        this.estadoModified = true;
        this.estadoNull = false;
    }

    public void setNullEstado() {
        this.estado = false;
        this.estadoModified = true;
        this.estadoNull = true;
    }

    /**
     * Sums ESTADO, held as 1 or 0, so the result is how many matching rows have it set.
     */
    public static double sumEstado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ESTADO" );
    }

    public boolean isNullEstado() { return this.estadoNull; }





    public long getIdRelaDg() { return this.idRelaDg; }

    public void setIdRelaDg(long _idRelaDg) {
        this.idRelaDg = _idRelaDg;
        this.idRelaDgModified = true;
        this.idRelaDgNull = false;
    }

    public void setNullIdRelaDg() {
        this.idRelaDg = 0L;
        this.idRelaDgModified = true;
        this.idRelaDgNull = true;
    }

    public static double sumIdRelaDg(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_DG" );
    }

    public boolean isNullIdRelaDg() { return this.idRelaDgNull; }





    public boolean getIndEstGrupMod() { return this.indEstGrupMod; }

    public void setIndEstGrupMod(boolean _indEstGrupMod) {
        this.indEstGrupMod = _indEstGrupMod;
        this.indEstGrupModModified = true;
        this.indEstGrupModNull = false;
    }

    public void setNullIndEstGrupMod() {
        this.indEstGrupMod = false;
        this.indEstGrupModModified = true;
        this.indEstGrupModNull = true;
    }

    public static double sumIndEstGrupMod(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_EST_GRUP_MOD" );
    }

    public boolean isNullIndEstGrupMod() { return this.indEstGrupModNull; }





    /**
     * A numeric column kept as long. It reads 0 when null, like the other number columns.
     */
    public long getUserIdValida() { return this.userIdValida; }

    public void setUserIdValida(long _userIdValida) {
        this.userIdValida = _userIdValida;
        this.userIdValidaModified = true;
        this.userIdValidaNull = false;
    }

    public void setNullUserIdValida() {
        this.userIdValida = 0L;
        this.userIdValidaModified = true;
        this.userIdValidaNull = true;
    }

    public static double sumUserIdValida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "USER_ID_VALIDA" );
    }

    public boolean isNullUserIdValida() { return this.userIdValidaNull; }





    /**
     * Returns the stored Timestamp itself. No empty-value substitution is done for this type.
     */
    public Timestamp getFecHorValidaTs() { return this.fecHorValidaTs; }

    /**
     * Stores the Timestamp as given, with no helper call, and there is no Extended variant. copy
     * calls this setter directly.
     */
    public void setFecHorValidaTs(Timestamp _fecHorValidaTs) {
        this.fecHorValidaTs = _fecHorValidaTs;
        this.fecHorValidaTsModified = true;
        this.fecHorValidaTsNull = (_fecHorValidaTs == null);
    }

    public void setNullFecHorValidaTs() {
        this.fecHorValidaTs = null;
        this.fecHorValidaTsModified = true;
        this.fecHorValidaTsNull = true;
    }

    public boolean isNullFecHorValidaTs() { return this.fecHorValidaTsNull; }





    public long getIdOt() { return this.idOt; }

    public void setIdOt(long _idOt) {
        this.idOt = _idOt;
        this.idOtModified = true;
        this.idOtNull = false;
    }

    public void setNullIdOt() {
        this.idOt = 0L;
        this.idOtModified = true;
        this.idOtNull = true;
    }

    public static double sumIdOt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_OT" );
    }

    public boolean isNullIdOt() { return this.idOtNull; }





    /**
     * NUM_OT reads 0 when null; check isNullNumOt before treating 0 as a real number.
     */
    public long getNumOt() { return this.numOt; }

    public void setNumOt(long _numOt) {
        this.numOt = _numOt;
        this.numOtModified = true;
        this.numOtNull = false;
    }

    public void setNullNumOt() {
        this.numOt = 0L;
        this.numOtModified = true;
        this.numOtNull = true;
    }

    public static double sumNumOt(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "NUM_OT" );
    }

    public boolean isNullNumOt() { return this.numOtNull; }





    /**
     * Like the other text getters, null and the text "null" both come back as an empty string.
     */
    public String getEstadoOt() {
        if(this.estadoOt == null) { return ""; }
        if(this.estadoOt.equals("null")) { return ""; }
        return this.estadoOt;
    }

    public void setEstadoOt(String _estadoOt) {
        this.estadoOt = _estadoOt;
        this.estadoOtModified = true;
        this.estadoOtNull = (_estadoOt == null);
    }

    public void setNullEstadoOt() {
        this.estadoOt = null;
        this.estadoOtModified = true;
        this.estadoOtNull = true;
    }

    public boolean isNullEstadoOt() { return this.estadoOtNull; }





    public boolean getCambioElemento() { return this.cambioElemento; }

    public void setCambioElemento(boolean _cambioElemento) {
        this.cambioElemento = _cambioElemento;
        this.cambioElementoModified = true;
        this.cambioElementoNull = false;
    }

    public void setNullCambioElemento() {
        this.cambioElemento = false;
        this.cambioElementoModified = true;
        this.cambioElementoNull = true;
    }

    public static double sumCambioElemento(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "CAMBIO_ELEMENTO" );
    }

    public boolean isNullCambioElemento() { return this.cambioElementoNull; }





    public boolean getCambioDescripcion() { return this.cambioDescripcion; }

    public void setCambioDescripcion(boolean _cambioDescripcion) {
        this.cambioDescripcion = _cambioDescripcion;
        this.cambioDescripcionModified = true;
        this.cambioDescripcionNull = false;
    }

    public void setNullCambioDescripcion() {
        this.cambioDescripcion = false;
        this.cambioDescripcionModified = true;
        this.cambioDescripcionNull = true;
    }

    public static double sumCambioDescripcion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "CAMBIO_DESCRIPCION" );
    }

    public boolean isNullCambioDescripcion() { return this.cambioDescripcionNull; }





    public long getIdApunteEstado() { return this.idApunteEstado; }

    public void setIdApunteEstado(long _idApunteEstado) {
        this.idApunteEstado = _idApunteEstado;
        this.idApunteEstadoModified = true;
        this.idApunteEstadoNull = false;
    }

    public void setNullIdApunteEstado() {
        this.idApunteEstado = 0L;
        this.idApunteEstadoModified = true;
        this.idApunteEstadoNull = true;
    }

    public static double sumIdApunteEstado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_APUNTE_ESTADO" );
    }

    public boolean isNullIdApunteEstado() { return this.idApunteEstadoNull; }





    public boolean getIndConfirmado() { return this.indConfirmado; }

    public void setIndConfirmado(boolean _indConfirmado) {
        this.indConfirmado = _indConfirmado;
        this.indConfirmadoModified = true;
        this.indConfirmadoNull = false;
    }

    public void setNullIndConfirmado() {
        this.indConfirmado = false;
        this.indConfirmadoModified = true;
        this.indConfirmadoNull = true;
    }

    public static double sumIndConfirmado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_CONFIRMADO" );
    }

    public boolean isNullIndConfirmado() { return this.indConfirmadoNull; }





    /**
     * CREATE_USER is numeric here and reads 0 when null.
     */
    public long getCreateUser() { return this.createUser; }

    public void setCreateUser(long _createUser) {
        this.createUser = _createUser;
        this.createUserModified = true;
        this.createUserNull = false;
    }

    public void setNullCreateUser() {
        this.createUser = 0L;
        this.createUserModified = true;
        this.createUserNull = true;
    }

    public static double sumCreateUser(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "CREATE_USER" );
    }

    public boolean isNullCreateUser() { return this.createUserNull; }





    /**
     * Returns false both for BORRADO stored as 0 and for SQL NULL.
     */
    public boolean getBorrado() { return this.borrado; }

    public void setBorrado(boolean _borrado) {
        this.borrado = _borrado;
        this.borradoModified = true;
        this.borradoNull = false;
    }

    public void setNullBorrado() {
        this.borrado = false;
        this.borradoModified = true;
        this.borradoNull = true;
    }

    /**
     * Counts the matching rows whose BORRADO holds 1.
     */
    public static double sumBorrado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "BORRADO" );
    }

    public boolean isNullBorrado() { return this.borradoNull; }





    public String getCodRelaTipoOrigen() {
        if(this.codRelaTipoOrigen == null) { return ""; }
        if(this.codRelaTipoOrigen.equals("null")) { return ""; }
        return this.codRelaTipoOrigen;
    }

    public void setCodRelaTipoOrigen(String _codRelaTipoOrigen) {
        this.codRelaTipoOrigen = _codRelaTipoOrigen;
        this.codRelaTipoOrigenModified = true;
        this.codRelaTipoOrigenNull = (_codRelaTipoOrigen == null);
    }

    public void setNullCodRelaTipoOrigen() {
        this.codRelaTipoOrigen = null;
        this.codRelaTipoOrigenModified = true;
        this.codRelaTipoOrigenNull = true;
    }

    public boolean isNullCodRelaTipoOrigen() { return this.codRelaTipoOrigenNull; }





    /**
     * Returns "" for null or the text "null"; otherwise returns the stored UG text.
     */
    public String getUg() {
        if(this.ug == null) { return ""; }
        if(this.ug.equals("null")) { return ""; }
        return this.ug;
    }

    public void setUg(String _ug) {
        this.ug = _ug;
        this.ugModified = true;
        this.ugNull = (_ug == null);
    }

    public void setNullUg() {
        this.ug = null;
        this.ugModified = true;
        this.ugNull = true;
    }

    public boolean isNullUg() { return this.ugNull; }





    /**
     * FLAG_SMS is read with getBoolean, so a stored 1 gives true and 0 gives false.
     */
    public boolean getFlagSms() { return this.flagSms; }

    public void setFlagSms(boolean _flagSms) {
        this.flagSms = _flagSms;
        this.flagSmsModified = true;
        this.flagSmsNull = false;
    }

    public void setNullFlagSms() {
        this.flagSms = false;
        this.flagSmsModified = true;
        this.flagSmsNull = true;
    }

    public static double sumFlagSms(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "FLAG_SMS" );
    }

    public boolean isNullFlagSms() { return this.flagSmsNull; }





    public boolean getFlagCorreo() { return this.flagCorreo; }

    public void setFlagCorreo(boolean _flagCorreo) {
        this.flagCorreo = _flagCorreo;
        this.flagCorreoModified = true;
        this.flagCorreoNull = false;
    }

    public void setNullFlagCorreo() {
        this.flagCorreo = false;
        this.flagCorreoModified = true;
        this.flagCorreoNull = true;
    }

    public static double sumFlagCorreo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "FLAG_CORREO" );
    }

    public boolean isNullFlagCorreo() { return this.flagCorreoNull; }





    /**
     * Null and the text "null" both read as "". The raw field is what insert and update write.
     */
    public String getErrorEnvioSms() {
        if(this.errorEnvioSms == null) { return ""; }
        if(this.errorEnvioSms.equals("null")) { return ""; }
        return this.errorEnvioSms;
    }

    public void setErrorEnvioSms(String _errorEnvioSms) {
        this.errorEnvioSms = _errorEnvioSms;
        this.errorEnvioSmsModified = true;
        this.errorEnvioSmsNull = (_errorEnvioSms == null);
    }

    public void setNullErrorEnvioSms() {
        this.errorEnvioSms = null;
        this.errorEnvioSmsModified = true;
        this.errorEnvioSmsNull = true;
    }

    public boolean isNullErrorEnvioSms() { return this.errorEnvioSmsNull; }





    public String getErrorEnvioCorreo() {
        if(this.errorEnvioCorreo == null) { return ""; }
        if(this.errorEnvioCorreo.equals("null")) { return ""; }
        return this.errorEnvioCorreo;
    }

    public void setErrorEnvioCorreo(String _errorEnvioCorreo) {
        this.errorEnvioCorreo = _errorEnvioCorreo;
        this.errorEnvioCorreoModified = true;
        this.errorEnvioCorreoNull = (_errorEnvioCorreo == null);
    }

    public void setNullErrorEnvioCorreo() {
        this.errorEnvioCorreo = null;
        this.errorEnvioCorreoModified = true;
        this.errorEnvioCorreoNull = true;
    }

    public boolean isNullErrorEnvioCorreo() { return this.errorEnvioCorreoNull; }





    public boolean getIndEmail() { return this.indEmail; }

    public void setIndEmail(boolean _indEmail) {
        this.indEmail = _indEmail;
        this.indEmailModified = true;
        this.indEmailNull = false;
    }

    public void setNullIndEmail() {
        this.indEmail = false;
        this.indEmailModified = true;
        this.indEmailNull = true;
    }

    public static double sumIndEmail(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_EMAIL" );
    }

    public boolean isNullIndEmail() { return this.indEmailNull; }





    public boolean getIndReperibilita() { return this.indReperibilita; }

    public void setIndReperibilita(boolean _indReperibilita) {
        this.indReperibilita = _indReperibilita;
        this.indReperibilitaModified = true;
        this.indReperibilitaNull = false;
    }

    public void setNullIndReperibilita() {
        this.indReperibilita = false;
        this.indReperibilitaModified = true;
        this.indReperibilitaNull = true;
    }

    public static double sumIndReperibilita(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_REPERIBILITA" );
    }

    public boolean isNullIndReperibilita() { return this.indReperibilitaNull; }





    public boolean getIndVisible() { return this.indVisible; }

    public void setIndVisible(boolean _indVisible) {
        this.indVisible = _indVisible;
        this.indVisibleModified = true;
        this.indVisibleNull = false;
    }

    public void setNullIndVisible() {
        this.indVisible = false;
        this.indVisibleModified = true;
        this.indVisibleNull = true;
    }

    /**
     * Counts the matching rows with IND_VISIBLE at 1.
     */
    public static double sumIndVisible(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "IND_VISIBLE" );
    }

    public boolean isNullIndVisible() { return this.indVisibleNull; }





    public boolean getCheckBatchMail() { return this.checkBatchMail; }

    public void setCheckBatchMail(boolean _checkBatchMail) {
        this.checkBatchMail = _checkBatchMail;
        this.checkBatchMailModified = true;
        this.checkBatchMailNull = false;
    }

    public void setNullCheckBatchMail() {
        this.checkBatchMail = false;
        this.checkBatchMailModified = true;
        this.checkBatchMailNull = true;
    }

    /**
     * Counts the matching rows with CHECK_BATCH_MAIL at 1.
     */
    public static double sumCheckBatchMail(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "CHECK_BATCH_MAIL" );
    }

    public boolean isNullCheckBatchMail() { return this.checkBatchMailNull; }





    public boolean getEnvioEm() { return this.envioEm; }

    public void setEnvioEm(boolean _envioEm) {
        this.envioEm = _envioEm;
        this.envioEmModified = true;
        this.envioEmNull = false;
    }

    public void setNullEnvioEm() {
        this.envioEm = false;
        this.envioEmModified = true;
        this.envioEmNull = true;
    }

    public static double sumEnvioEm(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ENVIO_EM" );
    }

    public boolean isNullEnvioEm() { return this.envioEmNull; }





    /**
     * The last column bound before OPTIMIST_LOCK in insert, insertAll and update.
     */
    public long getIdRelaEm() { return this.idRelaEm; }

    public void setIdRelaEm(long _idRelaEm) {
        this.idRelaEm = _idRelaEm;
        this.idRelaEmModified = true;
        this.idRelaEmNull = false;
    }

    public void setNullIdRelaEm() {
        this.idRelaEm = 0L;
        this.idRelaEmModified = true;
        this.idRelaEmNull = true;
    }

    public static double sumIdRelaEm(Connection _connection, String _where) throws SQLException {
        return sumByCriteria( _connection, _where, "ID_RELA_EM" );
    }

    public boolean isNullIdRelaEm() { return this.idRelaEmNull; }





    /**
     * Builds a new object with the same values. Every setter or setNull call on the copy raises
     * its Modified flag, so the copy has all columns pending and an insert of it writes every
     * column. OPTIMIST_LOCK is carried over, but insert replaces it with 1 anyway.
     */
    public CenopeRelaApuntes copy() {
        CenopeRelaApuntes newObj = new CenopeRelaApuntes();

        // The Null flag is checked first so that a null column stays null in the copy, instead of
        // turning into 0 through the primitive getter.
        if(this.idRelaApuntesNull) { newObj.setNullIdRelaApuntes(); }
        else { newObj.setIdRelaApuntes( getIdRelaApuntes() ); }

        // Text values pass through the getter, so a field holding the text "null" arrives in the
        // copy as "".
        if(this.codUsuarioActNull) { newObj.setNullCodUsuarioAct(); }
        else { newObj.setCodUsuarioAct( getCodUsuarioAct() ); }

        // Dates go through the Extended setters, so the helper is not applied a second time and
        // both objects share the same Date instance.
        if(this.fecHorActNull) { newObj.setNullFecHorAct(); }
        else { newObj.setFecHorActExtended( getFecHorAct() ); }

        if(this.optimistLockNull) { newObj.setNullOptimistLock(); }
        else { newObj.setOptimistLock( getOptimistLock() ); }

        if(this.fecHorApunteNull) { newObj.setNullFecHorApunte(); }
        else { newObj.setFecHorApunteExtended( getFecHorApunte() ); }

        if(this.codInstalacionNull) { newObj.setNullCodInstalacion(); }
        else { newObj.setCodInstalacion( getCodInstalacion() ); }

        if(this.indRelevanteNull) { newObj.setNullIndRelevante(); }
        else { newObj.setIndRelevante( getIndRelevante() ); }

        if(this.codUsuarioNull) { newObj.setNullCodUsuario(); }
        else { newObj.setCodUsuario( getCodUsuario() ); }

        if(this.desApunteNull) { newObj.setNullDesApunte(); }
        else { newObj.setDesApunte( getDesApunte() ); }

        if(this.idRelaEvActNull) { newObj.setNullIdRelaEvAct(); }
        else { newObj.setIdRelaEvAct( getIdRelaEvAct() ); }

        if(this.fecHorIniNull) { newObj.setNullFecHorIni(); }
        else { newObj.setFecHorIniExtended( getFecHorIni() ); }

        if(this.fecHorFinNull) { newObj.setNullFecHorFin(); }
        else { newObj.setFecHorFinExtended( getFecHorFin() ); }

        if(this.idRelaEstadosNull) { newObj.setNullIdRelaEstados(); }
        else { newObj.setIdRelaEstados( getIdRelaEstados() ); }

        if(this.codTipoApunteNull) { newObj.setNullCodTipoApunte(); }
        else { newObj.setCodTipoApunte( getCodTipoApunte() ); }

        if(this.indIncidenciaNull) { newObj.setNullIndIncidencia(); }
        else { newObj.setIndIncidencia( getIndIncidencia() ); }

        if(this.codEquipoAfectadoNull) { newObj.setNullCodEquipoAfectado(); }
        else { newObj.setCodEquipoAfectado( getCodEquipoAfectado() ); }

        if(this.idApunteAuxNull) { newObj.setNullIdApunteAux(); }
        else { newObj.setIdApunteAux( getIdApunteAux() ); }

        if(this.indCorregidoNull) { newObj.setNullIndCorregido(); }
        else { newObj.setIndCorregido( getIndCorregido() ); }

        if(this.indAlarmaNull) { newObj.setNullIndAlarma(); }
        else { newObj.setIndAlarma( getIndAlarma() ); }

        if(this.desDescripcionNull) { newObj.setNullDesDescripcion(); }
        else { newObj.setDesDescripcion( getDesDescripcion() ); }

        if(this.pendConfUsuaNull) { newObj.setNullPendConfUsua(); }
        else { newObj.setPendConfUsua( getPendConfUsua() ); }

        if(this.envioLibroDgNull) { newObj.setNullEnvioLibroDg(); }
        else { newObj.setEnvioLibroDg( getEnvioLibroDg() ); }

        if(this.fecHorFinPrevistaNull) { newObj.setNullFecHorFinPrevista(); }
        else { newObj.setFecHorFinPrevistaExtended( getFecHorFinPrevista() ); }

        if(this.indSmsNull) { newObj.setNullIndSms(); }
        else { newObj.setIndSms( getIndSms() ); }

        if(this.estadoNull) { newObj.setNullEstado(); }
        else { newObj.setEstado( getEstado() ); }

        if(this.idRelaDgNull) { newObj.setNullIdRelaDg(); }
        else { newObj.setIdRelaDg( getIdRelaDg() ); }

        if(this.indEstGrupModNull) { newObj.setNullIndEstGrupMod(); }
        else { newObj.setIndEstGrupMod( getIndEstGrupMod() ); }

        if(this.userIdValidaNull) { newObj.setNullUserIdValida(); }
        else { newObj.setUserIdValida( getUserIdValida() ); }

        // The Timestamp setter stores its argument directly, so the copy shares this Timestamp
        // object too.
        if(this.fecHorValidaTsNull) { newObj.setNullFecHorValidaTs(); }
        else { newObj.setFecHorValidaTs( getFecHorValidaTs() ); }

        if(this.idOtNull) { newObj.setNullIdOt(); }
        else { newObj.setIdOt( getIdOt() ); }

        if(this.numOtNull) { newObj.setNullNumOt(); }
        else { newObj.setNumOt( getNumOt() ); }

        if(this.estadoOtNull) { newObj.setNullEstadoOt(); }
        else { newObj.setEstadoOt( getEstadoOt() ); }

        if(this.cambioElementoNull) { newObj.setNullCambioElemento(); }
        else { newObj.setCambioElemento( getCambioElemento() ); }

        if(this.cambioDescripcionNull) { newObj.setNullCambioDescripcion(); }
        else { newObj.setCambioDescripcion( getCambioDescripcion() ); }

        if(this.idApunteEstadoNull) { newObj.setNullIdApunteEstado(); }
        else { newObj.setIdApunteEstado( getIdApunteEstado() ); }

        if(this.indConfirmadoNull) { newObj.setNullIndConfirmado(); }
        else { newObj.setIndConfirmado( getIndConfirmado() ); }

        if(this.createUserNull) { newObj.setNullCreateUser(); }
        else { newObj.setCreateUser( getCreateUser() ); }

        if(this.borradoNull) { newObj.setNullBorrado(); }
        else { newObj.setBorrado( getBorrado() ); }

        if(this.codRelaTipoOrigenNull) { newObj.setNullCodRelaTipoOrigen(); }
        else { newObj.setCodRelaTipoOrigen( getCodRelaTipoOrigen() ); }

        if(this.ugNull) { newObj.setNullUg(); }
        else { newObj.setUg( getUg() ); }

        if(this.flagSmsNull) { newObj.setNullFlagSms(); }
        else { newObj.setFlagSms( getFlagSms() ); }

        if(this.flagCorreoNull) { newObj.setNullFlagCorreo(); }
        else { newObj.setFlagCorreo( getFlagCorreo() ); }

        if(this.errorEnvioSmsNull) { newObj.setNullErrorEnvioSms(); }
        else { newObj.setErrorEnvioSms( getErrorEnvioSms() ); }

        if(this.errorEnvioCorreoNull) { newObj.setNullErrorEnvioCorreo(); }
        else { newObj.setErrorEnvioCorreo( getErrorEnvioCorreo() ); }

        if(this.indEmailNull) { newObj.setNullIndEmail(); }
        else { newObj.setIndEmail( getIndEmail() ); }

        if(this.indReperibilitaNull) { newObj.setNullIndReperibilita(); }
        else { newObj.setIndReperibilita( getIndReperibilita() ); }

        if(this.indVisibleNull) { newObj.setNullIndVisible(); }
        else { newObj.setIndVisible( getIndVisible() ); }

        if(this.checkBatchMailNull) { newObj.setNullCheckBatchMail(); }
        else { newObj.setCheckBatchMail( getCheckBatchMail() ); }

        if(this.envioEmNull) { newObj.setNullEnvioEm(); }
        else { newObj.setEnvioEm( getEnvioEm() ); }

        if(this.idRelaEmNull) { newObj.setNullIdRelaEm(); }
        else { newObj.setIdRelaEm( getIdRelaEm() ); }


        // At this point every Modified flag of the copy is true.
        return newObj;
    }


    // reset all modified flags
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update, and at the end of loadResultSet,
        // so later calls see only the changes made since then. optimistLockModified is cleared
        // too, though SQL building ignores it.
        idRelaApuntesModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        fecHorApunteModified = false;
        codInstalacionModified = false;
        indRelevanteModified = false;
        codUsuarioModified = false;
        desApunteModified = false;
        idRelaEvActModified = false;
        fecHorIniModified = false;
        fecHorFinModified = false;
        idRelaEstadosModified = false;
        codTipoApunteModified = false;
        indIncidenciaModified = false;
        codEquipoAfectadoModified = false;
        idApunteAuxModified = false;
        indCorregidoModified = false;
        indAlarmaModified = false;
        desDescripcionModified = false;
        pendConfUsuaModified = false;
        envioLibroDgModified = false;
        fecHorFinPrevistaModified = false;
        indSmsModified = false;
        estadoModified = false;
        idRelaDgModified = false;
        indEstGrupModModified = false;
        userIdValidaModified = false;
        fecHorValidaTsModified = false;
        idOtModified = false;
        numOtModified = false;
        estadoOtModified = false;
        cambioElementoModified = false;
        cambioDescripcionModified = false;
        idApunteEstadoModified = false;
        indConfirmadoModified = false;
        createUserModified = false;
        borradoModified = false;
        codRelaTipoOrigenModified = false;
        ugModified = false;
        flagSmsModified = false;
        flagCorreoModified = false;
        errorEnvioSmsModified = false;
        errorEnvioCorreoModified = false;
        indEmailModified = false;
        indReperibilitaModified = false;
        indVisibleModified = false;
        checkBatchMailModified = false;
        envioEmModified = false;
        idRelaEmModified = false;

    }

    // force all modified flags to be true
    protected void setModifiedFlags() {
        // Used by delete once the row is gone. With every column marked, a following insert writes
        // the whole object back rather than only the columns touched since the last save.
        idRelaApuntesModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        fecHorApunteModified = true;
        codInstalacionModified = true;
        indRelevanteModified = true;
        codUsuarioModified = true;
        desApunteModified = true;
        idRelaEvActModified = true;
        fecHorIniModified = true;
        fecHorFinModified = true;
        idRelaEstadosModified = true;
        codTipoApunteModified = true;
        indIncidenciaModified = true;
        codEquipoAfectadoModified = true;
        idApunteAuxModified = true;
        indCorregidoModified = true;
        indAlarmaModified = true;
        desDescripcionModified = true;
        pendConfUsuaModified = true;
        envioLibroDgModified = true;
        fecHorFinPrevistaModified = true;
        indSmsModified = true;
        estadoModified = true;
        idRelaDgModified = true;
        indEstGrupModModified = true;
        userIdValidaModified = true;
        fecHorValidaTsModified = true;
        idOtModified = true;
        numOtModified = true;
        estadoOtModified = true;
        cambioElementoModified = true;
        cambioDescripcionModified = true;
        idApunteEstadoModified = true;
        indConfirmadoModified = true;
        createUserModified = true;
        borradoModified = true;
        codRelaTipoOrigenModified = true;
        ugModified = true;
        flagSmsModified = true;
        flagCorreoModified = true;
        errorEnvioSmsModified = true;
        errorEnvioCorreoModified = true;
        indEmailModified = true;
        indReperibilitaModified = true;
        indVisibleModified = true;
        checkBatchMailModified = true;
        envioEmModified = true;
        idRelaEmModified = true;

    }



    /**
     * Inserts a new row built from the columns whose Modified flag is set, plus OPTIMIST_LOCK
     * fixed at 1. Unmodified columns are left out of the statement, so the database applies its
     * defaults to them. On success all Modified flags are cleared and the object's version is 1.
     * The method returns true or throws SQLException.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // These are starting sizes only; the buffers grow as needed.
        StringBuffer strColumns = new StringBuffer(780);
        StringBuffer strValues = new StringBuffer(150);
        // Holds the text written before the next column: a space before the first one, a comma
        // after that. Example: with only ID_RELA_APUNTES and COD_USUARIO modified, the columns
        // become ' "ID_RELA_APUNTES","COD_USUARIO","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        // Each block adds one quoted column name and one placeholder. The blocks run in the same
        // order as the bind blocks further down, which keeps each ? paired with its column.
        if(this.idRelaApuntesModified) {
            strColumns.append(cFirstTime);
            // Names are written as double-quoted identifiers, so they must match the table's
            // stored column names exactly, case included.
            strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorApunteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_APUNTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codInstalacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_INSTALACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indRelevanteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_RELEVANTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codUsuarioModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.desApunteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_APUNTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idRelaEvActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_EV_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorIniModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_INI");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorFinModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idRelaEstadosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_ESTADOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codTipoApunteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_APUNTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_INCIDENCIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codEquipoAfectadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_EQUIPO_AFECTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idApunteAuxModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_APUNTE_AUX");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indCorregidoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_CORREGIDO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indAlarmaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_ALARMA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.desDescripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.pendConfUsuaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PEND_CONF_USUA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.envioLibroDgModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENVIO_LIBRO_DG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorFinPrevistaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_FIN_PREVISTA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indSmsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_SMS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.estadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idRelaDgModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_DG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indEstGrupModModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_EST_GRUP_MOD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.userIdValidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("USER_ID_VALIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.fecHorValidaTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_VALIDA_TS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.numOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.estadoOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ESTADO_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.cambioElementoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAMBIO_ELEMENTO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.cambioDescripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAMBIO_DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idApunteEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_APUNTE_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indConfirmadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_CONFIRMADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.createUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.borradoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BORRADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.codRelaTipoOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_RELA_TIPO_ORIGEN");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.ugModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UG");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.flagSmsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_SMS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.flagCorreoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FLAG_CORREO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.errorEnvioSmsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ERROR_ENVIO_SMS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.errorEnvioCorreoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ERROR_ENVIO_CORREO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indEmailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_EMAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indReperibilitaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_REPERIBILITA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.indVisibleModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("IND_VISIBLE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.checkBatchMailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CHECK_BATCH_MAIL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.envioEmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENVIO_EM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if(this.idRelaEmModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_RELA_EM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }



        // OPTIMIST_LOCK is appended outside any condition, so the column list is never empty. With
        // nothing modified, cFirstTime is still a space and the statement inserts only this
        // column.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';









        // 43 is the length of the fixed text: 32 for the INSERT INTO prefix with its parenthesis,
        // 10 for ') VALUES (' and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_APUNTES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        // JDBC parameter positions start at 1, and each bound column moves iIndex on by one. After
        // k modified columns, OPTIMIST_LOCK therefore sits at position k+1.
        int iIndex = 1;
        try {
            // The statement text depends on which flags are set, so it is prepared anew on each
            // call.
            ps = _connection.prepareStatement(strSentence.toString());

            if(this.idRelaApuntesModified) {
                if(this.idRelaApuntesNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idRelaApuntes); }
                iIndex++;
            }

            if(this.codUsuarioActModified) {
                if(this.codUsuarioActNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codUsuarioAct); }
                iIndex++;
            }

            if(this.fecHorActModified) {
                // A null date column is bound as SQL NULL typed DATE. Non-null values are sent as
                // a Timestamp built from the Date's milliseconds, so any time of day held in the
                // field reaches the column.
                if(this.fecHorActNull) { ps.setNull(iIndex, Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime())); }
                iIndex++;
            }

            if(this.fecHorApunteModified) {
                if(this.fecHorApunteNull) { ps.setNull(iIndex, Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorApunte.getTime())); }
                iIndex++;
            }

            if(this.codInstalacionModified) {
                if(this.codInstalacionNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codInstalacion); }
                iIndex++;
            }

            if(this.indRelevanteModified) {
                // Booleans go out as integers: true as 1, false as 0, and null as SQL NULL typed
                // NUMERIC.
                if(this.indRelevanteNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indRelevante) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.codUsuarioModified) {
                if(this.codUsuarioNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codUsuario); }
                iIndex++;
            }

            if(this.desApunteModified) {
                if(this.desApunteNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.desApunte); }
                iIndex++;
            }

            if(this.idRelaEvActModified) {
                if(this.idRelaEvActNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idRelaEvAct); }
                iIndex++;
            }

            if(this.fecHorIniModified) {
                if(this.fecHorIniNull) { ps.setNull(iIndex, Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime())); }
                iIndex++;
            }

            if(this.fecHorFinModified) {
                if(this.fecHorFinNull) { ps.setNull(iIndex, Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime())); }
                iIndex++;
            }

            if(this.idRelaEstadosModified) {
                if(this.idRelaEstadosNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idRelaEstados); }
                iIndex++;
            }

            if(this.codTipoApunteModified) {
                if(this.codTipoApunteNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codTipoApunte); }
                iIndex++;
            }

            if(this.indIncidenciaModified) {
                if(this.indIncidenciaNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indIncidencia) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.codEquipoAfectadoModified) {
                if(this.codEquipoAfectadoNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codEquipoAfectado); }
                iIndex++;
            }

            if(this.idApunteAuxModified) {
                if(this.idApunteAuxNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idApunteAux); }
                iIndex++;
            }

            if(this.indCorregidoModified) {
                if(this.indCorregidoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indCorregido) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.indAlarmaModified) {
                if(this.indAlarmaNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indAlarma) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.desDescripcionModified) {
                if(this.desDescripcionNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.desDescripcion); }
                iIndex++;
            }

            if(this.pendConfUsuaModified) {
                if(this.pendConfUsuaNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.pendConfUsua) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.envioLibroDgModified) {
                if(this.envioLibroDgNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.envioLibroDg) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.fecHorFinPrevistaModified) {
                if(this.fecHorFinPrevistaNull) { ps.setNull(iIndex, Types.DATE); }
                else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinPrevista.getTime())); }
                iIndex++;
            }

            if(this.indSmsModified) {
                if(this.indSmsNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indSms) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.estadoModified) {
                if(this.estadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.estado) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.idRelaDgModified) {
                if(this.idRelaDgNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idRelaDg); }
                iIndex++;
            }

            if(this.indEstGrupModModified) {
                if(this.indEstGrupModNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indEstGrupMod) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.userIdValidaModified) {
                if(this.userIdValidaNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.userIdValida); }
                iIndex++;
            }

            if(this.fecHorValidaTsModified) {
                // FEC_HOR_VALIDA_TS is bound as the stored Timestamp itself, with TIMESTAMP as the
                // type for NULL.
                if(this.fecHorValidaTsNull) { ps.setNull(iIndex, Types.TIMESTAMP); }
                else { ps.setTimestamp(iIndex, this.fecHorValidaTs); }
                iIndex++;
            }

            if(this.idOtModified) {
                if(this.idOtNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idOt); }
                iIndex++;
            }

            if(this.numOtModified) {
                if(this.numOtNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.numOt); }
                iIndex++;
            }

            if(this.estadoOtModified) {
                if(this.estadoOtNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.estadoOt); }
                iIndex++;
            }

            if(this.cambioElementoModified) {
                if(this.cambioElementoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.cambioElemento) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.cambioDescripcionModified) {
                if(this.cambioDescripcionNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.cambioDescripcion) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.idApunteEstadoModified) {
                if(this.idApunteEstadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idApunteEstado); }
                iIndex++;
            }

            if(this.indConfirmadoModified) {
                if(this.indConfirmadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indConfirmado) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.createUserModified) {
                if(this.createUserNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.createUser); }
                iIndex++;
            }

            if(this.borradoModified) {
                if(this.borradoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.borrado) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.codRelaTipoOrigenModified) {
                if(this.codRelaTipoOrigenNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.codRelaTipoOrigen); }
                iIndex++;
            }

            if(this.ugModified) {
                if(this.ugNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.ug); }
                iIndex++;
            }

            if(this.flagSmsModified) {
                if(this.flagSmsNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.flagSms) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.flagCorreoModified) {
                if(this.flagCorreoNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.flagCorreo) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.errorEnvioSmsModified) {
                if(this.errorEnvioSmsNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.errorEnvioSms); }
                iIndex++;
            }

            if(this.errorEnvioCorreoModified) {
                if(this.errorEnvioCorreoNull) { ps.setNull(iIndex, Types.VARCHAR); }
                else { ps.setString(iIndex, this.errorEnvioCorreo); }
                iIndex++;
            }

            if(this.indEmailModified) {
                if(this.indEmailNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indEmail) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.indReperibilitaModified) {
                if(this.indReperibilitaNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indReperibilita) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.indVisibleModified) {
                if(this.indVisibleNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.indVisible) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.checkBatchMailModified) {
                if(this.checkBatchMailNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.checkBatchMail) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.envioEmModified) {
                if(this.envioEmNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else {
                    if(this.envioEm) { ps.setInt(iIndex, 1); }
                    else { ps.setInt(iIndex, 0); }
                }
                iIndex++;
            }

            if(this.idRelaEmModified) {
                if(this.idRelaEmNull) { ps.setNull(iIndex, Types.NUMERIC); }
                else { ps.setLong(iIndex, this.idRelaEm); }
                iIndex++;
            }

            // The last placeholder is OPTIMIST_LOCK, and a new row starts at version 1 whatever
            // the field held.
            ps.setLong(iIndex, 1);

            // The field is set before executeUpdate. If the insert then fails, the object already
            // reports version 1 while its Modified flags stay set.
            setOptimistLock(1L);

            // The affected-row count is not read; a failed insert surfaces as SQLException.
            ps.executeUpdate();
        } finally {
            // Runs even when binding or execution throws, so the statement is closed on every
            // path.
            if (ps != null) { ps.close(); }
        }

        // Skipped when an exception leaves the try block, so unsaved columns stay pending.
        resetModifiedFlags();

        return true;
    }



    /**
     * Inserts a row with all 50 columns, whatever the Modified flags say. Unmodified columns are
     * written from the current fields and null ones as SQL NULL, so database defaults never apply.
     * Like insert, it stores 1 in OPTIMIST_LOCK, sets the field to 1 and clears the Modified flags
     * on success.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Parameters are bound in the column order of SQL_INSERT_ALL, one per column, with no
            // Modified checks. Positions therefore run from 1 to 49 for the data and 50 for the
            // version.
            if(this.idRelaApuntesNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idRelaApuntes); }
            iIndex++;

            if(this.codUsuarioActNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codUsuarioAct); }
            iIndex++;

            if(this.fecHorActNull) { ps.setNull(iIndex, Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime())); }
            iIndex++;

            if(this.fecHorApunteNull) { ps.setNull(iIndex, Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorApunte.getTime())); }
            iIndex++;

            if(this.codInstalacionNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codInstalacion); }
            iIndex++;

            // Same 1/0 mapping as insert, written as a conditional expression.
            if(this.indRelevanteNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indRelevante) ? 1: 0); }
            iIndex++;

            if(this.codUsuarioNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codUsuario); }
            iIndex++;

            if(this.desApunteNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.desApunte); }
            iIndex++;

            if(this.idRelaEvActNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idRelaEvAct); }
            iIndex++;

            if(this.fecHorIniNull) { ps.setNull(iIndex, Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime())); }
            iIndex++;

            if(this.fecHorFinNull) { ps.setNull(iIndex, Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime())); }
            iIndex++;

            if(this.idRelaEstadosNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idRelaEstados); }
            iIndex++;

            if(this.codTipoApunteNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codTipoApunte); }
            iIndex++;

            if(this.indIncidenciaNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indIncidencia) ? 1: 0); }
            iIndex++;

            if(this.codEquipoAfectadoNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codEquipoAfectado); }
            iIndex++;

            if(this.idApunteAuxNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idApunteAux); }
            iIndex++;

            if(this.indCorregidoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indCorregido) ? 1: 0); }
            iIndex++;

            if(this.indAlarmaNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indAlarma) ? 1: 0); }
            iIndex++;

            if(this.desDescripcionNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.desDescripcion); }
            iIndex++;

            if(this.pendConfUsuaNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.pendConfUsua) ? 1: 0); }
            iIndex++;

            if(this.envioLibroDgNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.envioLibroDg) ? 1: 0); }
            iIndex++;

            if(this.fecHorFinPrevistaNull) { ps.setNull(iIndex, Types.DATE); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinPrevista.getTime())); }
            iIndex++;

            if(this.indSmsNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indSms) ? 1: 0); }
            iIndex++;

            if(this.estadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.estado) ? 1: 0); }
            iIndex++;

            if(this.idRelaDgNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idRelaDg); }
            iIndex++;

            if(this.indEstGrupModNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indEstGrupMod) ? 1: 0); }
            iIndex++;

            if(this.userIdValidaNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.userIdValida); }
            iIndex++;

            // Here the Timestamp is rebuilt from getTime(), which carries milliseconds. insert and
            // update pass the stored object itself.
            if(this.fecHorValidaTsNull) { ps.setNull(iIndex, Types.TIMESTAMP); }
            else { ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorValidaTs.getTime())); }
            iIndex++;

            if(this.idOtNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idOt); }
            iIndex++;

            if(this.numOtNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.numOt); }
            iIndex++;

            if(this.estadoOtNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.estadoOt); }
            iIndex++;

            if(this.cambioElementoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.cambioElemento) ? 1: 0); }
            iIndex++;

            if(this.cambioDescripcionNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.cambioDescripcion) ? 1: 0); }
            iIndex++;

            if(this.idApunteEstadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idApunteEstado); }
            iIndex++;

            if(this.indConfirmadoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indConfirmado) ? 1: 0); }
            iIndex++;

            if(this.createUserNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.createUser); }
            iIndex++;

            if(this.borradoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.borrado) ? 1: 0); }
            iIndex++;

            if(this.codRelaTipoOrigenNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.codRelaTipoOrigen); }
            iIndex++;

            if(this.ugNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.ug); }
            iIndex++;

            if(this.flagSmsNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.flagSms) ? 1: 0); }
            iIndex++;

            if(this.flagCorreoNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.flagCorreo) ? 1: 0); }
            iIndex++;

            if(this.errorEnvioSmsNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.errorEnvioSms); }
            iIndex++;

            if(this.errorEnvioCorreoNull) { ps.setNull(iIndex, Types.VARCHAR); }
            else { ps.setString(iIndex, this.errorEnvioCorreo); }
            iIndex++;

            if(this.indEmailNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indEmail) ? 1: 0); }
            iIndex++;

            if(this.indReperibilitaNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indReperibilita) ? 1: 0); }
            iIndex++;

            if(this.indVisibleNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.indVisible) ? 1: 0); }
            iIndex++;

            if(this.checkBatchMailNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.checkBatchMail) ? 1: 0); }
            iIndex++;

            if(this.envioEmNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setInt(iIndex, ( this.envioEm) ? 1: 0); }
            iIndex++;

            if(this.idRelaEmNull) { ps.setNull(iIndex, Types.NUMERIC); }
            else { ps.setLong(iIndex, this.idRelaEm); }
            iIndex++;

            // Parameter 50 is OPTIMIST_LOCK, set to 1 for every new row.
            ps.setLong(iIndex, 1);

            setOptimistLock(1L);

            ps.executeUpdate();
        } finally {
            if (ps != null) { ps.close(); }
        }

        resetModifiedFlags();

        return true;
    }



    /**
     * Writes the Modified columns back to the row whose key and version match the object's, and
     * moves the version forward. When no data column is modified it runs no SQL and still returns
     * true. If no row matches, it throws GcgcCorruptedRegisterException and the object's fields
     * and flags stay as they were. On success the object holds the new version and no pending
     * changes.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(880);
        char cFirstTime = ' ';
        // Tracks whether any data column was added. OPTIMIST_LOCK is added unconditionally below
        // but does not count.
        boolean hasColumnToUpdate = false;

        // This starting value is replaced before use whenever a statement is prepared.
        long lNextOptimistLock = 1;

        // The SET list and the bind blocks below walk the columns in the same order. A column
        // added to one must be added at the same place in the other.
        if(this.idRelaApuntesModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorApunteModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_APUNTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codInstalacionModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_INSTALACION");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indRelevanteModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_RELEVANTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codUsuarioModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.desApunteModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_APUNTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idRelaEvActModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_EV_ACT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorIniModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_INI");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorFinModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idRelaEstadosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_ESTADOS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codTipoApunteModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_APUNTE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indIncidenciaModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_INCIDENCIA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codEquipoAfectadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_EQUIPO_AFECTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idApunteAuxModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_APUNTE_AUX");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indCorregidoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_CORREGIDO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indAlarmaModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_ALARMA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.desDescripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_DESCRIPCION");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.pendConfUsuaModified) {
            strSet.append(cFirstTime);
            strSet.append("PEND_CONF_USUA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.envioLibroDgModified) {
            strSet.append(cFirstTime);
            strSet.append("ENVIO_LIBRO_DG");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorFinPrevistaModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_FIN_PREVISTA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indSmsModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_SMS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.estadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idRelaDgModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_DG");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indEstGrupModModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_EST_GRUP_MOD");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.userIdValidaModified) {
            strSet.append(cFirstTime);
            strSet.append("USER_ID_VALIDA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.fecHorValidaTsModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_VALIDA_TS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idOtModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_OT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.numOtModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_OT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.estadoOtModified) {
            strSet.append(cFirstTime);
            strSet.append("ESTADO_OT");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.cambioElementoModified) {
            strSet.append(cFirstTime);
            strSet.append("CAMBIO_ELEMENTO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.cambioDescripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("CAMBIO_DESCRIPCION");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idApunteEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_APUNTE_ESTADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indConfirmadoModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_CONFIRMADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.createUserModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_USER");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.borradoModified) {
            strSet.append(cFirstTime);
            strSet.append("BORRADO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.codRelaTipoOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_RELA_TIPO_ORIGEN");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.ugModified) {
            strSet.append(cFirstTime);
            strSet.append("UG");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.flagSmsModified) {
            strSet.append(cFirstTime);
            strSet.append("FLAG_SMS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.flagCorreoModified) {
            strSet.append(cFirstTime);
            strSet.append("FLAG_CORREO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.errorEnvioSmsModified) {
            strSet.append(cFirstTime);
            strSet.append("ERROR_ENVIO_SMS");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.errorEnvioCorreoModified) {
            strSet.append(cFirstTime);
            strSet.append("ERROR_ENVIO_CORREO");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indEmailModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_EMAIL");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indReperibilitaModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_REPERIBILITA");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.indVisibleModified) {
            strSet.append(cFirstTime);
            strSet.append("IND_VISIBLE");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.checkBatchMailModified) {
            strSet.append(cFirstTime);
            strSet.append("CHECK_BATCH_MAIL");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.envioEmModified) {
            strSet.append(cFirstTime);
            strSet.append("ENVIO_EM");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(this.idRelaEmModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_EM");
            strSet.append("=?");

            cFirstTime = ',';
            hasColumnToUpdate = true;
        }


        // Added whatever else changed, so every executed update writes a new version along with
        // the data columns.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");







        // Without a modified data column, the built text is discarded and no database call is
        // made.
        if (hasColumnToUpdate) {

            // 75 covers the fixed text: 31 characters for 'UPDATE CENOPE_RELA_APUNTES SET ' and 44
            // for the WHERE clause appended below.
            StringBuffer strSentence = new StringBuffer(25 + 50 + strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_APUNTES SET ");
            strSentence.append(strSet);

            // Matching on both key and version means the update affects no row if another writer
            // changed OPTIMIST_LOCK since this object last read or wrote it.
            strSentence.append(" WHERE ID_RELA_APUNTES=? AND OPTIMIST_LOCK=?");


            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // SET parameters come first, in column order, followed by the new version and then
                // the two WHERE values.
                if(this.idRelaApuntesModified) {
                    if(this.idRelaApuntesNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idRelaApuntes); }
                    iIndex++;
                }

                if(this.codUsuarioActModified) {
                    if(this.codUsuarioActNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codUsuarioAct); }
                    iIndex++;
                }

                if(this.fecHorActModified) {
                    if(this.fecHorActNull) { psUpdate.setNull(iIndex, Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime())); }
                    iIndex++;
                }

                if(this.fecHorApunteModified) {
                    if(this.fecHorApunteNull) { psUpdate.setNull(iIndex, Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorApunte.getTime())); }
                    iIndex++;
                }

                if(this.codInstalacionModified) {
                    if(this.codInstalacionNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codInstalacion); }
                    iIndex++;
                }

                if(this.indRelevanteModified) {
                    if(this.indRelevanteNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indRelevante) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.codUsuarioModified) {
                    if(this.codUsuarioNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codUsuario); }
                    iIndex++;
                }

                if(this.desApunteModified) {
                    if(this.desApunteNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.desApunte); }
                    iIndex++;
                }

                if(this.idRelaEvActModified) {
                    if(this.idRelaEvActNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idRelaEvAct); }
                    iIndex++;
                }

                if(this.fecHorIniModified) {
                    if(this.fecHorIniNull) { psUpdate.setNull(iIndex, Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorIni.getTime())); }
                    iIndex++;
                }

                if(this.fecHorFinModified) {
                    if(this.fecHorFinNull) { psUpdate.setNull(iIndex, Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFin.getTime())); }
                    iIndex++;
                }

                if(this.idRelaEstadosModified) {
                    if(this.idRelaEstadosNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idRelaEstados); }
                    iIndex++;
                }

                if(this.codTipoApunteModified) {
                    if(this.codTipoApunteNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codTipoApunte); }
                    iIndex++;
                }

                if(this.indIncidenciaModified) {
                    if(this.indIncidenciaNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indIncidencia) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.codEquipoAfectadoModified) {
                    if(this.codEquipoAfectadoNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codEquipoAfectado); }
                    iIndex++;
                }

                if(this.idApunteAuxModified) {
                    if(this.idApunteAuxNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idApunteAux); }
                    iIndex++;
                }

                if(this.indCorregidoModified) {
                    if(this.indCorregidoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indCorregido) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.indAlarmaModified) {
                    if(this.indAlarmaNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indAlarma) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.desDescripcionModified) {
                    if(this.desDescripcionNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.desDescripcion); }
                    iIndex++;
                }

                if(this.pendConfUsuaModified) {
                    if(this.pendConfUsuaNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.pendConfUsua) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.envioLibroDgModified) {
                    if(this.envioLibroDgNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.envioLibroDg) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.fecHorFinPrevistaModified) {
                    if(this.fecHorFinPrevistaNull) { psUpdate.setNull(iIndex, Types.DATE); }
                    else { psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorFinPrevista.getTime())); }
                    iIndex++;
                }

                if(this.indSmsModified) {
                    if(this.indSmsNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indSms) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.estadoModified) {
                    if(this.estadoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.estado) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.idRelaDgModified) {
                    if(this.idRelaDgNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idRelaDg); }
                    iIndex++;
                }

                if(this.indEstGrupModModified) {
                    if(this.indEstGrupModNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indEstGrupMod) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.userIdValidaModified) {
                    if(this.userIdValidaNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.userIdValida); }
                    iIndex++;
                }

                if(this.fecHorValidaTsModified) {
                    if(this.fecHorValidaTsNull) { psUpdate.setNull(iIndex, Types.TIMESTAMP); }
                    else { psUpdate.setTimestamp(iIndex, this.fecHorValidaTs); }
                    iIndex++;
                }

                if(this.idOtModified) {
                    if(this.idOtNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idOt); }
                    iIndex++;
                }

                if(this.numOtModified) {
                    if(this.numOtNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.numOt); }
                    iIndex++;
                }

                if(this.estadoOtModified) {
                    if(this.estadoOtNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.estadoOt); }
                    iIndex++;
                }

                if(this.cambioElementoModified) {
                    if(this.cambioElementoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.cambioElemento) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.cambioDescripcionModified) {
                    if(this.cambioDescripcionNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.cambioDescripcion) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.idApunteEstadoModified) {
                    if(this.idApunteEstadoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idApunteEstado); }
                    iIndex++;
                }

                if(this.indConfirmadoModified) {
                    if(this.indConfirmadoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indConfirmado) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.createUserModified) {
                    if(this.createUserNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.createUser); }
                    iIndex++;
                }

                if(this.borradoModified) {
                    if(this.borradoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.borrado) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.codRelaTipoOrigenModified) {
                    if(this.codRelaTipoOrigenNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.codRelaTipoOrigen); }
                    iIndex++;
                }

                if(this.ugModified) {
                    if(this.ugNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.ug); }
                    iIndex++;
                }

                if(this.flagSmsModified) {
                    if(this.flagSmsNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.flagSms) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.flagCorreoModified) {
                    if(this.flagCorreoNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.flagCorreo) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.errorEnvioSmsModified) {
                    if(this.errorEnvioSmsNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.errorEnvioSms); }
                    iIndex++;
                }

                if(this.errorEnvioCorreoModified) {
                    if(this.errorEnvioCorreoNull) { psUpdate.setNull(iIndex, Types.VARCHAR); }
                    else { psUpdate.setString(iIndex, this.errorEnvioCorreo); }
                    iIndex++;
                }

                if(this.indEmailModified) {
                    if(this.indEmailNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indEmail) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.indReperibilitaModified) {
                    if(this.indReperibilitaNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indReperibilita) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.indVisibleModified) {
                    if(this.indVisibleNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.indVisible) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.checkBatchMailModified) {
                    if(this.checkBatchMailNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.checkBatchMail) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.envioEmModified) {
                    if(this.envioEmNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else {
                        if(this.envioEm) { psUpdate.setInt(iIndex, 1); }
                        else { psUpdate.setInt(iIndex, 0); }
                    }
                    iIndex++;
                }

                if(this.idRelaEmModified) {
                    if(this.idRelaEmNull) { psUpdate.setNull(iIndex, Types.NUMERIC); }
                    else { psUpdate.setLong(iIndex, this.idRelaEm); }
                    iIndex++;
                }


                // The next version wraps within 1..99: a stored 42 becomes 43, while 99 becomes 1.
                // Any value of 99 or more, including one loaded from the database, also restarts
                // at 1.
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1L;
                }
                else {
                    lNextOptimistLock = 1L;
                }

                // Fills the OPTIMIST_LOCK=? placeholder that ends the SET list.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;





                // First WHERE value: the key as it is currently held in the field.
                psUpdate.setLong(iIndex, this.idRelaApuntes);
                iIndex++;

                // Second WHERE value: the version this object last saw, not the new one, so the
                // row must still carry it.
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero affected rows means no row had this key and version. The exception leaves
                // optimistLock and the Modified flags untouched, so the object keeps its last
                // known state.
                if ( psUpdate.executeUpdate() == 0 ) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES");
                }
            } finally {
                if (psUpdate != null) { psUpdate.close(); }
            }

            // Adopted only after the row was changed, so a following update or delete matches the
            // version now stored.
            this.setOptimistLock(lNextOptimistLock);

            // reset all modified flags
            resetModifiedFlags();
        }

        // Returns true whether or not a statement ran; failures arrive as exceptions.
        return true;
    }


    /**
     * Removes the row whose key and version equal this object's. GcgcCorruptedRegisterException
     * signals that no row matched, for instance when the stored version differs. Field values stay
     * in the object, and every Modified flag is raised so that a later insert would write the full
     * row again.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            // Bound in the order of SQL_DELETE: key first, then version.
            ps.setLong(iIndex, this.idRelaApuntes);
            iIndex++;





            ps.setLong(iIndex, this.optimistLock);

            // A zero count is turned into an exception, so a stale or missing row is reported
            // rather than ignored.
            if ( ps.executeUpdate() == 0 ) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES");
            }
        } finally {
            if (ps != null) { ps.close(); }
        }

        // force all modified flags
        setModifiedFlags();

        return true;
    }



    /**
     * Loads the row with the given key, or returns null when there is none. The returned object
     * has no pending changes, so calling update on it right away runs nothing.
     */
    public static CenopeRelaApuntes read(Connection _connection, long _idRelaApuntes) throws SQLException {
        CenopeRelaApuntes refCenopeRelaApuntes = new CenopeRelaApuntes();
        PreparedStatement ps = null;
        int iIndex = 1;

        // The connection stays open. Only the statement made here is closed before returning.
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idRelaApuntes);
        iIndex++;




        ResultSet rs = ps.executeQuery();

        // Only the first row is used; the key selects at most one row when ID_RELA_APUNTES is
        // unique.
        if ( rs.next() ) {
            refCenopeRelaApuntes.loadResultSet(rs);
        } else {
            refCenopeRelaApuntes = null;
        }

        // Closing the statement also closes the ResultSet it produced, as JDBC specifies.
        ps.close();

        return refCenopeRelaApuntes;
    }



    /**
     * Fills every field from the current row of _rs, which the caller must already have positioned
     * with next(). Each read is followed by wasNull(), so the Null flag records SQL NULL even for
     * primitives read as 0 or false. All Modified flags are cleared at the end.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        // wasNull refers to the last column read, so it must follow the getter for the same column
        // before any other read.
        this.idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        this.idRelaApuntesNull = _rs.wasNull();

        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();

        // The date is read through getDate and copied into a new java.sql.Date. The wasNull after
        // it refers to the last getDate on this column.
        if(_rs.getDate("FEC_HOR_ACT") != null) { this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime()); }
        else { this.fecHorAct = null; }
        this.fecHorActNull = _rs.wasNull();

        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        // Here the null test uses getDate, but the stored milliseconds come from getTimestamp,
        // which carries the time of day. FEC_HOR_INI is read the same way, while FEC_HOR_ACT,
        // FEC_HOR_FIN and FEC_HOR_FIN_PREVISTA take their milliseconds from getDate.
        if(_rs.getDate("FEC_HOR_APUNTE") != null) { this.fecHorApunte = new java.sql.Date(_rs.getTimestamp("FEC_HOR_APUNTE").getTime()); }
        else { this.fecHorApunte = null; }
        this.fecHorApunteNull = _rs.wasNull();

        this.codInstalacion = _rs.getString("COD_INSTALACION");
        this.codInstalacionNull = _rs.wasNull();

        // Stored 1 and 0 come back as true and false. NULL reads as false with the Null flag set.
        this.indRelevante = _rs.getBoolean("IND_RELEVANTE");
        this.indRelevanteNull = _rs.wasNull();

        this.codUsuario = _rs.getString("COD_USUARIO");
        this.codUsuarioNull = _rs.wasNull();

        this.desApunte = _rs.getString("DES_APUNTE");
        this.desApunteNull = _rs.wasNull();

        this.idRelaEvAct = _rs.getLong("ID_RELA_EV_ACT");
        this.idRelaEvActNull = _rs.wasNull();

        if(_rs.getDate("FEC_HOR_INI") != null) { this.fecHorIni = new java.sql.Date(_rs.getTimestamp("FEC_HOR_INI").getTime()); }
        else { this.fecHorIni = null; }
        this.fecHorIniNull = _rs.wasNull();

        if(_rs.getDate("FEC_HOR_FIN") != null) { this.fecHorFin = new java.sql.Date(_rs.getDate("FEC_HOR_FIN").getTime()); }
        else { this.fecHorFin = null; }
        this.fecHorFinNull = _rs.wasNull();

        this.idRelaEstados = _rs.getLong("ID_RELA_ESTADOS");
        this.idRelaEstadosNull = _rs.wasNull();

        this.codTipoApunte = _rs.getString("COD_TIPO_APUNTE");
        this.codTipoApunteNull = _rs.wasNull();

        this.indIncidencia = _rs.getBoolean("IND_INCIDENCIA");
        this.indIncidenciaNull = _rs.wasNull();

        this.codEquipoAfectado = _rs.getString("COD_EQUIPO_AFECTADO");
        this.codEquipoAfectadoNull = _rs.wasNull();

        this.idApunteAux = _rs.getLong("ID_APUNTE_AUX");
        this.idApunteAuxNull = _rs.wasNull();

        this.indCorregido = _rs.getBoolean("IND_CORREGIDO");
        this.indCorregidoNull = _rs.wasNull();

        this.indAlarma = _rs.getBoolean("IND_ALARMA");
        this.indAlarmaNull = _rs.wasNull();

        this.desDescripcion = _rs.getString("DES_DESCRIPCION");
        this.desDescripcionNull = _rs.wasNull();

        this.pendConfUsua = _rs.getBoolean("PEND_CONF_USUA");
        this.pendConfUsuaNull = _rs.wasNull();

        this.envioLibroDg = _rs.getBoolean("ENVIO_LIBRO_DG");
        this.envioLibroDgNull = _rs.wasNull();

        if(_rs.getDate("FEC_HOR_FIN_PREVISTA") != null) { this.fecHorFinPrevista = new java.sql.Date(_rs.getDate("FEC_HOR_FIN_PREVISTA").getTime()); }
        else { this.fecHorFinPrevista = null; }
        this.fecHorFinPrevistaNull = _rs.wasNull();

        this.indSms = _rs.getBoolean("IND_SMS");
        this.indSmsNull = _rs.wasNull();

        this.estado = _rs.getBoolean("ESTADO");
        this.estadoNull = _rs.wasNull();

        this.idRelaDg = _rs.getLong("ID_RELA_DG");
        this.idRelaDgNull = _rs.wasNull();

        this.indEstGrupMod = _rs.getBoolean("IND_EST_GRUP_MOD");
        this.indEstGrupModNull = _rs.wasNull();

        this.userIdValida = _rs.getLong("USER_ID_VALIDA");
        this.userIdValidaNull = _rs.wasNull();

        // The Timestamp is kept exactly as the driver returns it, with no conversion.
        if(_rs.getTimestamp("FEC_HOR_VALIDA_TS") != null) { this.fecHorValidaTs = _rs.getTimestamp("FEC_HOR_VALIDA_TS"); }
        else { this.fecHorValidaTs = null; }
        this.fecHorValidaTsNull = _rs.wasNull();

        this.idOt = _rs.getLong("ID_OT");
        this.idOtNull = _rs.wasNull();

        this.numOt = _rs.getLong("NUM_OT");
        this.numOtNull = _rs.wasNull();

        this.estadoOt = _rs.getString("ESTADO_OT");
        this.estadoOtNull = _rs.wasNull();

        this.cambioElemento = _rs.getBoolean("CAMBIO_ELEMENTO");
        this.cambioElementoNull = _rs.wasNull();

        this.cambioDescripcion = _rs.getBoolean("CAMBIO_DESCRIPCION");
        this.cambioDescripcionNull = _rs.wasNull();

        this.idApunteEstado = _rs.getLong("ID_APUNTE_ESTADO");
        this.idApunteEstadoNull = _rs.wasNull();

        this.indConfirmado = _rs.getBoolean("IND_CONFIRMADO");
        this.indConfirmadoNull = _rs.wasNull();

        this.createUser = _rs.getLong("CREATE_USER");
        this.createUserNull = _rs.wasNull();

        this.borrado = _rs.getBoolean("BORRADO");
        this.borradoNull = _rs.wasNull();

        this.codRelaTipoOrigen = _rs.getString("COD_RELA_TIPO_ORIGEN");
        this.codRelaTipoOrigenNull = _rs.wasNull();

        this.ug = _rs.getString("UG");
        this.ugNull = _rs.wasNull();

        this.flagSms = _rs.getBoolean("FLAG_SMS");
        this.flagSmsNull = _rs.wasNull();

        this.flagCorreo = _rs.getBoolean("FLAG_CORREO");
        this.flagCorreoNull = _rs.wasNull();

        this.errorEnvioSms = _rs.getString("ERROR_ENVIO_SMS");
        this.errorEnvioSmsNull = _rs.wasNull();

        this.errorEnvioCorreo = _rs.getString("ERROR_ENVIO_CORREO");
        this.errorEnvioCorreoNull = _rs.wasNull();

        this.indEmail = _rs.getBoolean("IND_EMAIL");
        this.indEmailNull = _rs.wasNull();

        this.indReperibilita = _rs.getBoolean("IND_REPERIBILITA");
        this.indReperibilitaNull = _rs.wasNull();

        this.indVisible = _rs.getBoolean("IND_VISIBLE");
        this.indVisibleNull = _rs.wasNull();

        this.checkBatchMail = _rs.getBoolean("CHECK_BATCH_MAIL");
        this.checkBatchMailNull = _rs.wasNull();

        this.envioEm = _rs.getBoolean("ENVIO_EM");
        this.envioEmNull = _rs.wasNull();

        this.idRelaEm = _rs.getLong("ID_RELA_EM");
        this.idRelaEmNull = _rs.wasNull();

        // After this, the object matches its row and has nothing to write.
        resetModifiedFlags();
    }



    /**
     * Returns a Vector of objects, one per row, in the order the database returns them or as _sort
     * sets. _where and _sort are pasted into the SQL as given, so they must be complete SQL
     * fragments with any quoting already applied. Null or blank values omit the clause. Example:
     * where COD_INSTALACION='A' and sort FEC_HOR_APUNTE DESC build SELECT * FROM
     * CENOPE_RELA_APUNTES WHERE COD_INSTALACION='A'  ORDER BY FEC_HOR_APUNTE DESC.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_RELA_APUNTES ";

        // trim() is used only for the test; the fragment itself is inserted untrimmed.
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // The leading space of ' ORDER BY ' leaves two spaces after a WHERE clause, which SQL
        // ignores.
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // A plain Statement is used because the SQL text is assembled at run time and has no
        // parameters.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        CenopeRelaApuntes myCenopeRelaApuntes ;
        Vector myCenopeRelaApunteses = new Vector();

        // Each row becomes a fresh object. loadResultSet reads the row in place without moving the
        // cursor.
        while ( ls_rs.next() ) {
            myCenopeRelaApuntes = new CenopeRelaApuntes();
            myCenopeRelaApuntes.loadResultSet(ls_rs);
            myCenopeRelaApunteses.addElement(myCenopeRelaApuntes);
        }

        // Rows are fully copied before the close, so the returned Vector no longer depends on the
        // connection.
        ls_rs.close();
        myStatement.close();

        return myCenopeRelaApunteses;
    }



    /**
     * Runs the same query as search, but rows become objects one at a time as the caller advances.
     * The ResultSet and its Statement stay open until the caller calls close() on the returned
     * iterator, so every use must end with close().
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {

        String query = "SELECT * FROM CENOPE_RELA_APUNTES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // The iterator's constructor already moves to the first row.
        SQLIterator itCenopeRelaApunteses = new SQLIterator(ls_rs);

        return itCenopeRelaApunteses;
    }



    /**
     * Counts the rows matching _where, or all rows when _where is null or blank. The result is 0
     * when nothing matches.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // COUNT(*) yields exactly one row even for an empty table, so the result of next() is not
        // checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }



    /**
     * Runs SELECT SUM(column) for the public sum methods, which are its only callers and pass
     * fixed column names. Example: sumIdRelaEvAct with where BORRADO=0 sends SELECT
     * SUM(ID_RELA_EV_ACT) AS SUMATORY FROM CENOPE_RELA_APUNTES WHERE BORRADO=0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_APUNTES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        // SUM over no rows, or over only NULLs, is SQL NULL, and getDouble turns that into 0.0. An
        // empty match and a real total of zero therefore look the same.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;

    }



    /**
     * Applies an SQL aggregate named by _function to any column given by name, for maxByCriteria
     * and minByCriteria. BigDecimal results become Double and Timestamp results become
     * java.sql.Date. Every other type is returned as the driver gives it. The result is null when
     * the aggregate is SQL NULL, as MAX or MIN over no rows are.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_APUNTES ";

        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // An aggregate without GROUP BY yields one row, but the check keeps the null result if
        // none comes back.
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal) {
                // Numeric results are handed back as Double, so digits beyond double precision are
                // lost.
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                // Timestamps become java.sql.Date with the same milliseconds, so the time of day
                // stays inside the returned object.
                obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
            }

        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }



    /**
     * Returns the largest value of _columnName among the matching rows, typed as described for
     * functionByCriteria. _columnName is inserted into the SQL unchanged.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }



    /**
     * Returns the smallest value, with the same typing and null rule as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }



    /**
     * Takes the next value of the sequence CENOPE_SEQ_RELA_APUNTES from the default generator,
     * passing this class's name and the caller's connection. It stores that value as the key with
     * its Modified flag raised, ready for insert.
     */
    public void newId(Connection _connection) throws SQLException {

setIdRelaApuntes( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_APUNTES", getClass().getName(), _connection) );



    }


    /**
     * Does the same as newId(Connection), but borrows a connection from the shared Pool for the
     * call.
     */
    public void newId() throws SQLException {

Pool refPool = Pool.getInstance();
Connection conn = null;
try {
    conn = refPool.getConnection();
    newId( conn );
} finally {
    // The connection goes back to the pool even when the sequence call throws.
    if (conn != null) { refPool.freeConnection(conn);}
}

    }


    /**
     * Lazy iterator over an open ResultSet, returned by searchIterator. It reads one row ahead, so
     * hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {

        /**
         * The cursor it walks. The iterator holds it and its Statement until close().
         */
        ResultSet rs;
        /**
         * True while rs is positioned on a row not yet handed out.
         */
        boolean ne;

        public SQLIterator (ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row at once, so an empty result gives hasNext() false from the
            // start.
            ne = rs.next();
        }


        /**
         * Answers from the read-ahead flag without touching the database.
         */
        public boolean hasNext() throws SQLException {
            return ne;
        }


        /**
         * Builds an object from the current row, then advances. After the last row it throws
         * NoSuchElementException.
         */
        public Object next() throws SQLException {

            if(hasNext()) {
                CenopeRelaApuntes myCenopeRelaApuntes = new CenopeRelaApuntes();
                myCenopeRelaApuntes.loadResultSet(rs);
                // Advancing after loading keeps ne ready for the next hasNext call.
                ne = rs.next();
                return myCenopeRelaApuntes;
            }
            throw new java.util.NoSuchElementException();
        }


    	/**
    	 * Releases both the ResultSet and the Statement that searchIterator created.
    	 */
    	public void close() throws SQLException {
    	    // The Statement is fetched before rs.close(), because JDBC methods called on a closed
    	    // ResultSet throw SQLException.
    	    Statement st = rs.getStatement();
    	    rs.close();
            st.close();
    	}

    }

}
