/*
 * Maps one row of table CENOPE_SEHO_CONFIG_MEDIDAS onto an object that holds one value per column,
 * each paired with a null flag and a modified flag. Setters raise the modified flag, and insert
 * and update build their SQL from just the flagged columns, binding parameters in the same fixed
 * order and clearing the flags after success. OPTIMIST_LOCK works as a row version: both insert
 * paths write 1, update requires the current value in its WHERE clause and advances it, and delete
 * requires the same match, with zero affected rows raised as GcgcCorruptedRegisterException.
 * Static methods run reads, searches, counts and aggregates, filling instances through
 * loadResultSet, and newId draws the key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Value Object ({@link com.cydenex.ocen.operacion.persistence.CenopeSehoConfigMedidas}) 
 * for table CENOPE_SEHO_CONFIG_MEDIDAS.
 */
public class CenopeSehoConfigMedidas {

    /**
     * Lists all seventeen columns in a fixed order with one placeholder each; insertAll binds its
     * parameters in exactly this order with OPTIMIST_LOCK last, so adding, removing or reordering
     * a column here requires the same change in insertAll or values land in the wrong columns.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SEHO_CONFIG_MEDIDAS(ID_SEHO_CONFIG_MEDIDAS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,COD_ENERGIA_INCID,COD_ENERGIA_INDISP,COD_ENERGIA_PROGRAMADA,COD_ENERGIA_PRODUCIDA,COD_PRECIO,COD_ENERGIA_NO_POSIBLE,COD_ENERGIA_POSIBLE,COD_ORIGEN_PROGRAMADA,COD_ORIGEN_PRODUCIDA,TIPO_ORIGEN_PRODUCIDA,COD_ENERGIA_MIN_POSIBLE,COD_ENERGIA_MIN_POS_REGU,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Matching both the key and the lock means the row is deleted only if its OPTIMIST_LOCK still
     * equals the value this object holds; if another update advanced the lock, no row matches and
     * delete reports it by throwing.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_SEHO_CONFIG_MEDIDAS " +
            "WHERE ID_SEHO_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?";

    /**
     * Selects every column by name; loadResultSet reads them by column label, so the physical
     * column order of the table does not matter to the mapping.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_SEHO_CONFIG_MEDIDAS " +
            "WHERE ID_SEHO_CONFIG_MEDIDAS=?";

    /**
     * CodNum: ID_SEHO_CONFIG_MEDIDAS
     */
    private long idSehoConfigMedidas;
    /**
     * Every null flag starts true and the long field starts at 0, so a freshly constructed object
     * reports every column as null until a setter or loadResultSet changes it.
     */
    private boolean idSehoConfigMedidasNull = true;
    /**
     * Every modified flag starts false; insert and update consult these flags to decide which
     * columns appear in the generated SQL, so an unset column is left out entirely rather than
     * written as NULL.
     */
    private boolean idSehoConfigMedidasModified = false;

    /**
     * CodStr: COD_USUARIO_ACT
     */
    private String codUsuarioAct;
    /**
     * For string columns the null flag is kept alongside the reference, because the getter turns
     * null into an empty string and cannot be used to tell a NULL column apart.
     */
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    /**
     * CodTime: FEC_HOR_ACT, Type: DATE
     */
    private Date fecHorAct;
    /**
     * Holds a java.sql.Date; insert and update send it to the database as a Timestamp built from
     * its millisecond value.
     */
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * CodNum: OPTIMIST_LOCK
     */
    private long optimistLock;
    /**
     * The lock's own modified flag is not consulted by insert or update: insert writes 1 and
     * update writes the advanced value regardless of this flag.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * CodNum: COD_NODO_ASOCIADO
     */
    private long codNodoAsociado;
    private boolean codNodoAsociadoNull = true;
    private boolean codNodoAsociadoModified = false;

    /**
     * CodNum: COD_ENERGIA_INCID
     */
    private long codEnergiaIncid;
    private boolean codEnergiaIncidNull = true;
    private boolean codEnergiaIncidModified = false;

    /**
     * CodNum: COD_ENERGIA_INDISP
     */
    private long codEnergiaIndisp;
    private boolean codEnergiaIndispNull = true;
    private boolean codEnergiaIndispModified = false;

    /**
     * CodNum: COD_ENERGIA_PROGRAMADA
     */
    private long codEnergiaProgramada;
    private boolean codEnergiaProgramadaNull = true;
    private boolean codEnergiaProgramadaModified = false;

    /**
     * CodNum: COD_ENERGIA_PRODUCIDA
     */
    private long codEnergiaProducida;
    private boolean codEnergiaProducidaNull = true;
    private boolean codEnergiaProducidaModified = false;

    /**
     * CodNum: COD_PRECIO
     */
    private long codPrecio;
    private boolean codPrecioNull = true;
    private boolean codPrecioModified = false;

    /**
     * CodNum: COD_ENERGIA_NO_POSIBLE
     */
    private long codEnergiaNoPosible;
    private boolean codEnergiaNoPosibleNull = true;
    private boolean codEnergiaNoPosibleModified = false;

    /**
     * CodNum: COD_ENERGIA_POSIBLE
     */
    private long codEnergiaPosible;
    private boolean codEnergiaPosibleNull = true;
    private boolean codEnergiaPosibleModified = false;

    /**
     * CodStr: COD_ORIGEN_PROGRAMADA
     */
    private String codOrigenProgramada;
    private boolean codOrigenProgramadaNull = true;
    private boolean codOrigenProgramadaModified = false;

    /**
     * CodStr: COD_ORIGEN_PRODUCIDA
     */
    private String codOrigenProducida;
    private boolean codOrigenProducidaNull = true;
    private boolean codOrigenProducidaModified = false;

    /**
     * CodStr: TIPO_ORIGEN_PRODUCIDA
     */
    private String tipoOrigenProducida;
    private boolean tipoOrigenProducidaNull = true;
    private boolean tipoOrigenProducidaModified = false;

    /**
     * CodNum: COD_ENERGIA_MIN_POSIBLE
     */
    private long codEnergiaMinPosible;
    private boolean codEnergiaMinPosibleNull = true;
    private boolean codEnergiaMinPosibleModified = false;

    /**
     * CodNum: COD_ENERGIA_MIN_POS_REGU
     */
    private long codEnergiaMinPosRegu;
    private boolean codEnergiaMinPosReguNull = true;
    private boolean codEnergiaMinPosReguModified = false;

  /**
   * Creates new <code>CenopeSehoConfigMedidas</code> and initialize all values to null.
   */
  public CenopeSehoConfigMedidas() {
  }

    /**
     * Get value of CodNum ID_SEHO_CONFIG_MEDIDAS
     */
    public long getIdSehoConfigMedidas() {
        // Returns 0 when the column is null, so a caller has to check isNullIdSehoConfigMedidas to
        // tell a real 0 from a missing key.
        return idSehoConfigMedidas;
    }

    /**
     * Set value of CodNum ID_SEHO_CONFIG_MEDIDAS
     */
    public void setIdSehoConfigMedidas(long _idSehoConfigMedidas) {
        // The WHERE clauses of update and delete bind this same field, so after assigning a new id
        // those statements target the row whose key equals the new value, and update also writes
        // the new value into the SET list.
        idSehoConfigMedidas = _idSehoConfigMedidas;
        idSehoConfigMedidasModified = true;
        idSehoConfigMedidasNull = false;
    }

    /**
     * Set null value of CodNum ID_SEHO_CONFIG_MEDIDAS
     */
    public void setNullIdSehoConfigMedidas() {
        // The numeric field is zeroed so the getter returns 0; the null flag makes insert and
        // update bind SQL NULL for this column instead of 0.
        idSehoConfigMedidas = 0;
        idSehoConfigMedidasModified = true;
        idSehoConfigMedidasNull = true;
    }

    /**
     * Delegates to sumByCriteria with a fixed column name; _where is appended as raw SQL text
     * after WHERE, and a null or blank filter sums over the whole table.
     */
    public static double sumIdSehoConfigMedidas(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_SEHO_CONFIG_MEDIDAS");
    }

    /**
     * Return if value of CodNum ID_SEHO_CONFIG_MEDIDAS is null
     */
    public boolean isNullIdSehoConfigMedidas() {
        // Reflects the last setter call or, after loading, whether the driver reported SQL NULL
        // for ID_SEHO_CONFIG_MEDIDAS.
        return idSehoConfigMedidasNull;
    }

    /**
     * Get value of CodStr COD_USUARIO_ACT
     */
    public String getCodUsuarioAct() {
        // Both a null reference and the literal four-letter text "null" come back as an empty
        // string, so the returned value cannot distinguish NULL, "null" and "";
        // isNullCodUsuarioAct reports only the real null case.
        if (codUsuarioAct==null) return "";
        if (codUsuarioAct.equals("null")) return "";
        return codUsuarioAct;
    }

    /**
     * Set value of CodStr COD_USUARIO_ACT
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // The null flag follows the argument, so passing null here has the same effect as
        // setNullCodUsuarioAct, while an empty string counts as a non-null value and is bound as
        // such.
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Set null value of CodStr COD_USUARIO_ACT
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Return if value of CodStr COD_USUARIO_ACT is null
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }



    /**
     * Get value of CodTime FEC_HOR_ACT
     */
    public Date getFecHorAct() {
        // Returns the stored Date reference itself, which can be null; callers that change the
        // returned object change this instance's value too.
        return fecHorAct;
    }

    /**
     * Set value of CodTime FEC_HOR_ACT
     */
    public void setFecHorAct(Date _fecHorAct) {
        // The argument goes through SQLLanguageHelper.simpleDateWithoutTime before being stored,
        // and the null flag follows what that helper returns rather than the raw argument; use
        // setFecHorActExtended to store a Date exactly as passed.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct== null);
    }


    /**
     * Set value of CodTime FEC_HOR_ACT
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Stores the reference as passed with no helper applied; copy uses this variant so the
        // copied value is not run through SQLLanguageHelper a second time, and the copy ends up
        // sharing the same Date object.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }



    /**
     * Set null value of CodTime FEC_HOR_ACT
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }


    /**
     * Return if value of CodTime FEC_HOR_ACT is null
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }


    /**
     * Get value of CodNum OPTIMIST_LOCK
     */
    public long getOptimistLock() {
        // Holds the version last read from or written to the row; update and delete bind it in
        // their WHERE clause, so it must match the database for those calls to succeed.
        return optimistLock;
    }

    /**
     * Set value of CodNum OPTIMIST_LOCK
     */
    public void setOptimistLock(long _optimistLock) {
        // Besides setting the value, this raises the modified flag; insert and update call it
        // themselves with the new version, and resetModifiedFlags afterwards clears the flag again
        // on success.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Set null value of CodNum OPTIMIST_LOCK
     */
    public void setNullOptimistLock() {
        // Zeroes the version; a later update or delete then binds 0 in its WHERE clause, because
        // the lock is bound with setLong and the null flag is not consulted there.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sums OPTIMIST_LOCK over the rows selected by the raw _where text; with no matching rows the
     * result is 0.0.
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Return if value of CodNum OPTIMIST_LOCK is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }



    /**
     * Get value of CodNum COD_NODO_ASOCIADO
     */
    public long getCodNodoAsociado() {
        // Returns 0 for a null column; the companion isNull method gives the real state.
        return codNodoAsociado;
    }

    /**
     * Set value of CodNum COD_NODO_ASOCIADO
     */
    public void setCodNodoAsociado(long _codNodoAsociado) {
        codNodoAsociado = _codNodoAsociado;
        codNodoAsociadoModified = true;
        // Clearing the null flag here means the stored value, including 0, is bound as a number by
        // insert and update.
        codNodoAsociadoNull = false;
    }

    /**
     * Set null value of CodNum COD_NODO_ASOCIADO
     */
    public void setNullCodNodoAsociado() {
        codNodoAsociado = 0;
        codNodoAsociadoModified = true;
        codNodoAsociadoNull = true;
    }

    public static double sumCodNodoAsociado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Uses the shared aggregate helper, so the result is a double even though the column is
        // held as a long in this class.
        return sumByCriteria(_connection, _where, "COD_NODO_ASOCIADO");
    }

    /**
     * Return if value of CodNum COD_NODO_ASOCIADO is null
     */
    public boolean isNullCodNodoAsociado() {
        return codNodoAsociadoNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_INCID
     */
    public long getCodEnergiaIncid() {
        // Numeric getters perform no null mapping beyond the zero left by setNull or by JDBC
        // getLong on a NULL column.
        return codEnergiaIncid;
    }

    /**
     * Set value of CodNum COD_ENERGIA_INCID
     */
    public void setCodEnergiaIncid(long _codEnergiaIncid) {
        codEnergiaIncid = _codEnergiaIncid;
        codEnergiaIncidModified = true;
        codEnergiaIncidNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_INCID
     */
    public void setNullCodEnergiaIncid() {
        codEnergiaIncid = 0;
        codEnergiaIncidModified = true;
        codEnergiaIncidNull = true;
    }

    public static double sumCodEnergiaIncid(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // The filter is raw SQL; for example "COD_NODO_ASOCIADO=5" sums COD_ENERGIA_INCID over
        // rows of that node.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_INCID");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_INCID is null
     */
    public boolean isNullCodEnergiaIncid() {
        return codEnergiaIncidNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_INDISP
     */
    public long getCodEnergiaIndisp() {
        return codEnergiaIndisp;
    }

    /**
     * Set value of CodNum COD_ENERGIA_INDISP
     */
    public void setCodEnergiaIndisp(long _codEnergiaIndisp) {
        codEnergiaIndisp = _codEnergiaIndisp;
        codEnergiaIndispModified = true;
        codEnergiaIndispNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_INDISP
     */
    public void setNullCodEnergiaIndisp() {
        codEnergiaIndisp = 0;
        codEnergiaIndispModified = true;
        codEnergiaIndispNull = true;
    }

    public static double sumCodEnergiaIndisp(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Same delegation as the other sum methods; an SQLException from the query propagates
        // unchanged.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_INDISP");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_INDISP is null
     */
    public boolean isNullCodEnergiaIndisp() {
        return codEnergiaIndispNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_PROGRAMADA
     */
    public long getCodEnergiaProgramada() {
        return codEnergiaProgramada;
    }

    /**
     * Set value of CodNum COD_ENERGIA_PROGRAMADA
     */
    public void setCodEnergiaProgramada(long _codEnergiaProgramada) {
        codEnergiaProgramada = _codEnergiaProgramada;
        codEnergiaProgramadaModified = true;
        codEnergiaProgramadaNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_PROGRAMADA
     */
    public void setNullCodEnergiaProgramada() {
        codEnergiaProgramada = 0;
        codEnergiaProgramadaModified = true;
        codEnergiaProgramadaNull = true;
    }

    public static double sumCodEnergiaProgramada(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_PROGRAMADA across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_PROGRAMADA");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_PROGRAMADA is null
     */
    public boolean isNullCodEnergiaProgramada() {
        return codEnergiaProgramadaNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_PRODUCIDA
     */
    public long getCodEnergiaProducida() {
        return codEnergiaProducida;
    }

    /**
     * Set value of CodNum COD_ENERGIA_PRODUCIDA
     */
    public void setCodEnergiaProducida(long _codEnergiaProducida) {
        codEnergiaProducida = _codEnergiaProducida;
        codEnergiaProducidaModified = true;
        codEnergiaProducidaNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_PRODUCIDA
     */
    public void setNullCodEnergiaProducida() {
        codEnergiaProducida = 0;
        codEnergiaProducidaModified = true;
        codEnergiaProducidaNull = true;
    }

    public static double sumCodEnergiaProducida(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_PRODUCIDA across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_PRODUCIDA");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_PRODUCIDA is null
     */
    public boolean isNullCodEnergiaProducida() {
        return codEnergiaProducidaNull;
    }



    /**
     * Get value of CodNum COD_PRECIO
     */
    public long getCodPrecio() {
        return codPrecio;
    }

    /**
     * Set value of CodNum COD_PRECIO
     */
    public void setCodPrecio(long _codPrecio) {
        codPrecio = _codPrecio;
        codPrecioModified = true;
        codPrecioNull = false;
    }

    /**
     * Set null value of CodNum COD_PRECIO
     */
    public void setNullCodPrecio() {
        codPrecio = 0;
        codPrecioModified = true;
        codPrecioNull = true;
    }

    public static double sumCodPrecio(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_PRECIO across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_PRECIO");
    }

    /**
     * Return if value of CodNum COD_PRECIO is null
     */
    public boolean isNullCodPrecio() {
        return codPrecioNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_NO_POSIBLE
     */
    public long getCodEnergiaNoPosible() {
        return codEnergiaNoPosible;
    }

    /**
     * Set value of CodNum COD_ENERGIA_NO_POSIBLE
     */
    public void setCodEnergiaNoPosible(long _codEnergiaNoPosible) {
        codEnergiaNoPosible = _codEnergiaNoPosible;
        codEnergiaNoPosibleModified = true;
        codEnergiaNoPosibleNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_NO_POSIBLE
     */
    public void setNullCodEnergiaNoPosible() {
        codEnergiaNoPosible = 0;
        codEnergiaNoPosibleModified = true;
        codEnergiaNoPosibleNull = true;
    }

    public static double sumCodEnergiaNoPosible(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_NO_POSIBLE across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_NO_POSIBLE");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_NO_POSIBLE is null
     */
    public boolean isNullCodEnergiaNoPosible() {
        return codEnergiaNoPosibleNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_POSIBLE
     */
    public long getCodEnergiaPosible() {
        return codEnergiaPosible;
    }

    /**
     * Set value of CodNum COD_ENERGIA_POSIBLE
     */
    public void setCodEnergiaPosible(long _codEnergiaPosible) {
        codEnergiaPosible = _codEnergiaPosible;
        codEnergiaPosibleModified = true;
        codEnergiaPosibleNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_POSIBLE
     */
    public void setNullCodEnergiaPosible() {
        codEnergiaPosible = 0;
        codEnergiaPosibleModified = true;
        codEnergiaPosibleNull = true;
    }

    public static double sumCodEnergiaPosible(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_POSIBLE across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_POSIBLE");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_POSIBLE is null
     */
    public boolean isNullCodEnergiaPosible() {
        return codEnergiaPosibleNull;
    }



    /**
     * Get value of CodStr COD_ORIGEN_PROGRAMADA
     */
    public String getCodOrigenProgramada() {
        // As with the other string getters, null and the literal text "null" both return an empty
        // string, so isNullCodOrigenProgramada is the only reliable null test.
        if (codOrigenProgramada==null) return "";
        if (codOrigenProgramada.equals("null")) return "";
        return codOrigenProgramada;
    }

    /**
     * Set value of CodStr COD_ORIGEN_PROGRAMADA
     */
    public void setCodOrigenProgramada(String _codOrigenProgramada) {
        codOrigenProgramada = _codOrigenProgramada;
        codOrigenProgramadaModified = true;
        // Null flag derived from the argument; the stored string is bound unchanged, so a value of
        // "null" is written to the database as that text even though the getter hides it.
        codOrigenProgramadaNull = (codOrigenProgramada == null);
    }

    /**
     * Set null value of CodStr COD_ORIGEN_PROGRAMADA
     */
    public void setNullCodOrigenProgramada() {
        codOrigenProgramada = null;
        codOrigenProgramadaModified = true;
        codOrigenProgramadaNull = true;
    }

    /**
     * Return if value of CodStr COD_ORIGEN_PROGRAMADA is null
     */
    public boolean isNullCodOrigenProgramada() {
        return codOrigenProgramadaNull;
    }



    /**
     * Get value of CodStr COD_ORIGEN_PRODUCIDA
     */
    public String getCodOrigenProducida() {
        // Same empty-string mapping for null and "null"; copy relies on this getter, so a stored
        // "null" text is copied as an empty, non-null string.
        if (codOrigenProducida==null) return "";
        if (codOrigenProducida.equals("null")) return "";
        return codOrigenProducida;
    }

    /**
     * Set value of CodStr COD_ORIGEN_PRODUCIDA
     */
    public void setCodOrigenProducida(String _codOrigenProducida) {
        codOrigenProducida = _codOrigenProducida;
        codOrigenProducidaModified = true;
        // Passing null marks the column null; any other value, empty text included, is later bound
        // with setString.
        codOrigenProducidaNull = (codOrigenProducida == null);
    }

    /**
     * Set null value of CodStr COD_ORIGEN_PRODUCIDA
     */
    public void setNullCodOrigenProducida() {
        codOrigenProducida = null;
        codOrigenProducidaModified = true;
        codOrigenProducidaNull = true;
    }

    /**
     * Return if value of CodStr COD_ORIGEN_PRODUCIDA is null
     */
    public boolean isNullCodOrigenProducida() {
        return codOrigenProducidaNull;
    }



    /**
     * Get value of CodStr TIPO_ORIGEN_PRODUCIDA
     */
    public String getTipoOrigenProducida() {
        // Same mapping: null or the text "null" yields an empty string.
        if (tipoOrigenProducida==null) return "";
        if (tipoOrigenProducida.equals("null")) return "";
        return tipoOrigenProducida;
    }

    /**
     * Set value of CodStr TIPO_ORIGEN_PRODUCIDA
     */
    public void setTipoOrigenProducida(String _tipoOrigenProducida) {
        tipoOrigenProducida = _tipoOrigenProducida;
        tipoOrigenProducidaModified = true;
        // Null flag follows the argument, matching the other string setters.
        tipoOrigenProducidaNull = (tipoOrigenProducida == null);
    }

    /**
     * Set null value of CodStr TIPO_ORIGEN_PRODUCIDA
     */
    public void setNullTipoOrigenProducida() {
        tipoOrigenProducida = null;
        tipoOrigenProducidaModified = true;
        tipoOrigenProducidaNull = true;
    }

    /**
     * Return if value of CodStr TIPO_ORIGEN_PRODUCIDA is null
     */
    public boolean isNullTipoOrigenProducida() {
        return tipoOrigenProducidaNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_MIN_POSIBLE
     */
    public long getCodEnergiaMinPosible() {
        return codEnergiaMinPosible;
    }

    /**
     * Set value of CodNum COD_ENERGIA_MIN_POSIBLE
     */
    public void setCodEnergiaMinPosible(long _codEnergiaMinPosible) {
        codEnergiaMinPosible = _codEnergiaMinPosible;
        codEnergiaMinPosibleModified = true;
        codEnergiaMinPosibleNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_MIN_POSIBLE
     */
    public void setNullCodEnergiaMinPosible() {
        codEnergiaMinPosible = 0;
        codEnergiaMinPosibleModified = true;
        codEnergiaMinPosibleNull = true;
    }

    public static double sumCodEnergiaMinPosible(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_MIN_POSIBLE across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_MIN_POSIBLE");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_MIN_POSIBLE is null
     */
    public boolean isNullCodEnergiaMinPosible() {
        return codEnergiaMinPosibleNull;
    }



    /**
     * Get value of CodNum COD_ENERGIA_MIN_POS_REGU
     */
    public long getCodEnergiaMinPosRegu() {
        return codEnergiaMinPosRegu;
    }

    /**
     * Set value of CodNum COD_ENERGIA_MIN_POS_REGU
     */
    public void setCodEnergiaMinPosRegu(long _codEnergiaMinPosRegu) {
        codEnergiaMinPosRegu = _codEnergiaMinPosRegu;
        codEnergiaMinPosReguModified = true;
        codEnergiaMinPosReguNull = false;
    }

    /**
     * Set null value of CodNum COD_ENERGIA_MIN_POS_REGU
     */
    public void setNullCodEnergiaMinPosRegu() {
        codEnergiaMinPosRegu = 0;
        codEnergiaMinPosReguModified = true;
        codEnergiaMinPosReguNull = true;
    }

    public static double sumCodEnergiaMinPosRegu(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        // Sums COD_ENERGIA_MIN_POS_REGU across the filtered rows via sumByCriteria.
        return sumByCriteria(_connection, _where, "COD_ENERGIA_MIN_POS_REGU");
    }

    /**
     * Return if value of CodNum COD_ENERGIA_MIN_POS_REGU is null
     */
    public boolean isNullCodEnergiaMinPosRegu() {
        return codEnergiaMinPosReguNull;
    }


  /**
   * Builds the copy through the public setters, and each of them, including every setNull variant,
   * raises the modified flag, so all seventeen columns of the copy are flagged modified whatever
   * the source's flags were; inserting a copy therefore writes every column. Strings pass through
   * their getters, so a null-flagged field becomes null but a stored "null" text becomes an empty
   * string.
   */
  public CenopeSehoConfigMedidas copy() {
      CenopeSehoConfigMedidas newObj = new CenopeSehoConfigMedidas();
      if (idSehoConfigMedidasNull) {
          newObj.setNullIdSehoConfigMedidas();
        } else {
          newObj.setIdSehoConfigMedidas(getIdSehoConfigMedidas());
      }
      if (codUsuarioActNull) {
          newObj.setNullCodUsuarioAct();
        } else {
          newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if (fecHorActNull) {
          newObj.setNullFecHorAct();
        } else {
          // Uses the Extended setter so the date is taken as stored instead of going through
          // SQLLanguageHelper again; the Date object is shared with the source rather than
          // duplicated.
          newObj.setFecHorActExtended(getFecHorAct());
      }
      if (optimistLockNull) {
          newObj.setNullOptimistLock();
        } else {
          // The copy carries the source's version, so an update or delete on the copy matches the
          // same row state as the original would.
          newObj.setOptimistLock(getOptimistLock());
      }
      if (codNodoAsociadoNull) {
          newObj.setNullCodNodoAsociado();
        } else {
          newObj.setCodNodoAsociado(getCodNodoAsociado());
      }
      if (codEnergiaIncidNull) {
          newObj.setNullCodEnergiaIncid();
        } else {
          newObj.setCodEnergiaIncid(getCodEnergiaIncid());
      }
      if (codEnergiaIndispNull) {
          newObj.setNullCodEnergiaIndisp();
        } else {
          newObj.setCodEnergiaIndisp(getCodEnergiaIndisp());
      }
      if (codEnergiaProgramadaNull) {
          newObj.setNullCodEnergiaProgramada();
        } else {
          newObj.setCodEnergiaProgramada(getCodEnergiaProgramada());
      }
      if (codEnergiaProducidaNull) {
          newObj.setNullCodEnergiaProducida();
        } else {
          newObj.setCodEnergiaProducida(getCodEnergiaProducida());
      }
      if (codPrecioNull) {
          newObj.setNullCodPrecio();
        } else {
          newObj.setCodPrecio(getCodPrecio());
      }
      if (codEnergiaNoPosibleNull) {
          newObj.setNullCodEnergiaNoPosible();
        } else {
          newObj.setCodEnergiaNoPosible(getCodEnergiaNoPosible());
      }
      if (codEnergiaPosibleNull) {
          newObj.setNullCodEnergiaPosible();
        } else {
          newObj.setCodEnergiaPosible(getCodEnergiaPosible());
      }
      if (codOrigenProgramadaNull) {
          newObj.setNullCodOrigenProgramada();
        } else {
          newObj.setCodOrigenProgramada(getCodOrigenProgramada());
      }
      if (codOrigenProducidaNull) {
          newObj.setNullCodOrigenProducida();
        } else {
          newObj.setCodOrigenProducida(getCodOrigenProducida());
      }
      if (tipoOrigenProducidaNull) {
          newObj.setNullTipoOrigenProducida();
        } else {
          newObj.setTipoOrigenProducida(getTipoOrigenProducida());
      }
      if (codEnergiaMinPosibleNull) {
          newObj.setNullCodEnergiaMinPosible();
        } else {
          newObj.setCodEnergiaMinPosible(getCodEnergiaMinPosible());
      }
      if (codEnergiaMinPosReguNull) {
          newObj.setNullCodEnergiaMinPosRegu();
        } else {
          newObj.setCodEnergiaMinPosRegu(getCodEnergiaMinPosRegu());
      }
      // The copy is independent for primitives and strings, but shares the FEC_HOR_ACT Date object
      // with this instance.
      return newObj;
  }



  /**
   * Called after a successful insert, insertAll or update and at the end of loadResultSet, so an
   * object just written or loaded produces no SET columns until a setter runs again.
   */
  protected void resetModifiedFlags() {
      idSehoConfigMedidasModified = false;
      codUsuarioActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      codNodoAsociadoModified = false;
      codEnergiaIncidModified = false;
      codEnergiaIndispModified = false;
      codEnergiaProgramadaModified = false;
      codEnergiaProducidaModified = false;
      codPrecioModified = false;
      codEnergiaNoPosibleModified = false;
      codEnergiaPosibleModified = false;
      codOrigenProgramadaModified = false;
      codOrigenProducidaModified = false;
      tipoOrigenProducidaModified = false;
      codEnergiaMinPosibleModified = false;
      codEnergiaMinPosReguModified = false;
  }

  /**
   * Called after a successful delete; with every flag raised, a following insert lists all columns
   * and recreates the row from the values still held here.
   */
  protected void setModifiedFlags() {
      idSehoConfigMedidasModified = true;
      codUsuarioActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      codNodoAsociadoModified = true;
      codEnergiaIncidModified = true;
      codEnergiaIndispModified = true;
      codEnergiaProgramadaModified = true;
      codEnergiaProducidaModified = true;
      codPrecioModified = true;
      codEnergiaNoPosibleModified = true;
      codEnergiaPosibleModified = true;
      codOrigenProgramadaModified = true;
      codOrigenProducidaModified = true;
      tipoOrigenProducidaModified = true;
      codEnergiaMinPosibleModified = true;
      codEnergiaMinPosReguModified = true;
  }

  /**
   * Builds an INSERT naming only flagged columns plus OPTIMIST_LOCK. For example, with just the id
   * and COD_PRECIO flagged, the column list becomes '
   * "ID_SEHO_CONFIG_MEDIDAS","COD_PRECIO","OPTIMIST_LOCK"' and the values ' ?,?,?', with the lock
   * bound to 1; columns left out receive whatever the table defines.
   */
  public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {



    StringBuffer strColumns = new StringBuffer(367);
    StringBuffer strValues = new StringBuffer(51);
    // Starts as a space and switches to a comma after the first column is appended, so separators
    // appear only between entries and the lists never begin with a comma.
    char cFirstTime = ' ';

    // These column blocks must stay in the same order as the binding blocks further down, because
    // parameters are bound positionally by a shared counter.
    if (idSehoConfigMedidasModified) {
      strColumns.append(cFirstTime);
      // Column names are written as double-quoted identifiers, which standard SQL treats as
      // case-sensitive, so the names must match the table's stored uppercase spelling.
      strColumns.append('"');
      strColumns.append("ID_SEHO_CONFIG_MEDIDAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codUsuarioActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_USUARIO_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (fecHorActModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("FEC_HOR_ACT");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codNodoAsociadoModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_NODO_ASOCIADO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaIncidModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_INCID");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaIndispModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_INDISP");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaProgramadaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_PROGRAMADA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaProducidaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_PRODUCIDA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codPrecioModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_PRECIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaNoPosibleModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_NO_POSIBLE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaPosibleModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_POSIBLE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codOrigenProgramadaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ORIGEN_PROGRAMADA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codOrigenProducidaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ORIGEN_PRODUCIDA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (tipoOrigenProducidaModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TIPO_ORIGEN_PRODUCIDA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaMinPosibleModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_MIN_POSIBLE");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    if (codEnergiaMinPosReguModified) {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_ENERGIA_MIN_POS_REGU");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK is appended unconditionally and last; if no other column was flagged, the
    // separator is still the initial space and the statement inserts only the lock.
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');
    strValues.append(cFirstTime);
    strValues.append('?');
    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer(50
        + strColumns.length()
        + strValues.length());
    // The resulting text has the form INSERT INTO CENOPE_SEHO_CONFIG_MEDIDAS( cols) VALUES (
    // ?,...), with one placeholder per listed column.
    strSentence.append("INSERT INTO CENOPE_SEHO_CONFIG_MEDIDAS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    // JDBC parameter indexes start at 1; the counter advances only inside flagged blocks, which
    // keeps it aligned with the placeholders generated above.
    int iIndex = 1;
    try {
          ps = _connection.prepareStatement(strSentence.toString());

          // Each block binds either SQL NULL with the column's SQL type or the stored value,
          // chosen by the null flag, and only when the column was listed.
          if (idSehoConfigMedidasModified) {
              if (idSehoConfigMedidasNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, idSehoConfigMedidas);
              }
              iIndex++;
          }

          if (codUsuarioActModified) {
              if (codUsuarioActNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                  ps.setString (iIndex, codUsuarioAct);
              }
              iIndex++;
          }
          if (fecHorActModified) {
              if (fecHorActNull) {
                  ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                  // The date is sent as a Timestamp built from its milliseconds, while the null
                  // branch declares the parameter as DATE.
                  ps.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
              }
              iIndex++;
          }
          if (codNodoAsociadoModified) {
              if (codNodoAsociadoNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codNodoAsociado);
              }
              iIndex++;
          }
          if (codEnergiaIncidModified) {
              if (codEnergiaIncidNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaIncid);
              }
              iIndex++;
          }
          if (codEnergiaIndispModified) {
              if (codEnergiaIndispNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaIndisp);
              }
              iIndex++;
          }
          if (codEnergiaProgramadaModified) {
              if (codEnergiaProgramadaNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaProgramada);
              }
              iIndex++;
          }
          if (codEnergiaProducidaModified) {
              if (codEnergiaProducidaNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaProducida);
              }
              iIndex++;
          }
          if (codPrecioModified) {
              if (codPrecioNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codPrecio);
              }
              iIndex++;
          }
          if (codEnergiaNoPosibleModified) {
              if (codEnergiaNoPosibleNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaNoPosible);
              }
              iIndex++;
          }
          if (codEnergiaPosibleModified) {
              if (codEnergiaPosibleNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaPosible);
              }
              iIndex++;
          }
          if (codOrigenProgramadaModified) {
              if (codOrigenProgramadaNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                  ps.setString (iIndex, codOrigenProgramada);
              }
              iIndex++;
          }
          if (codOrigenProducidaModified) {
              if (codOrigenProducidaNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                  ps.setString (iIndex, codOrigenProducida);
              }
              iIndex++;
          }
          if (tipoOrigenProducidaModified) {
              if (tipoOrigenProducidaNull) {
                  ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                  ps.setString (iIndex, tipoOrigenProducida);
              }
              iIndex++;
          }
          if (codEnergiaMinPosibleModified) {
              if (codEnergiaMinPosibleNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaMinPosible);
              }
              iIndex++;
          }
          if (codEnergiaMinPosReguModified) {
              if (codEnergiaMinPosReguNull) {
                  ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                  ps.setLong (iIndex, codEnergiaMinPosRegu);
              }
              iIndex++;
          }
        // After the loop the counter points at the final placeholder, which is OPTIMIST_LOCK; the
        // field is set to 1 before the statement runs, so it already holds 1 even if executeUpdate
        // throws.
        ps.setLong (iIndex, 1);
        this.setOptimistLock(1);
          ps.executeUpdate();
    } finally {
      // The statement is closed on both success and failure; flags are reset only after this block
      // completes normally, so a failed insert keeps its flags for a retry.
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    // The method returns true whenever it finishes; every failure surfaces as an SQLException
    // instead of a false result.
    return true;
  }

  /**
   * Ignores the modified flags and writes every column through SQL_INSERT_ALL, choosing NULL or
   * the value from each null flag; an unset column is therefore written as NULL instead of being
   * omitted.
   */
  public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

          // Binding order here must follow the column order of SQL_INSERT_ALL exactly, from
          // ID_SEHO_CONFIG_MEDIDAS through COD_ENERGIA_MIN_POS_REGU.
          if (idSehoConfigMedidasNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, idSehoConfigMedidas);
          }
          iIndex++;
          if (codUsuarioActNull) {
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              ps.setString (iIndex, codUsuarioAct);
          }
          iIndex++;
          if (fecHorActNull) {
              ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
              ps.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
          }
          iIndex++;
          if (codNodoAsociadoNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codNodoAsociado);
          }
          iIndex++;
          if (codEnergiaIncidNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaIncid);
          }
          iIndex++;
          if (codEnergiaIndispNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaIndisp);
          }
          iIndex++;
          if (codEnergiaProgramadaNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaProgramada);
          }
          iIndex++;
          if (codEnergiaProducidaNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaProducida);
          }
          iIndex++;
          if (codPrecioNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codPrecio);
          }
          iIndex++;
          if (codEnergiaNoPosibleNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaNoPosible);
          }
          iIndex++;
          if (codEnergiaPosibleNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaPosible);
          }
          iIndex++;
          if (codOrigenProgramadaNull) {
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              ps.setString (iIndex, codOrigenProgramada);
          }
          iIndex++;
          if (codOrigenProducidaNull) {
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              ps.setString (iIndex, codOrigenProducida);
          }
          iIndex++;
          if (tipoOrigenProducidaNull) {
              ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
              ps.setString (iIndex, tipoOrigenProducida);
          }
          iIndex++;
          if (codEnergiaMinPosibleNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaMinPosible);
          }
          iIndex++;
          if (codEnergiaMinPosReguNull) {
              ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
              ps.setLong (iIndex, codEnergiaMinPosRegu);
          }
          iIndex++;
      // The seventeenth parameter is OPTIMIST_LOCK, written as 1 for every new row, and the field
      // mirrors it.
      ps.setLong (iIndex, 1);
      this.setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      if (ps != null) ps.close();
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * Updates flagged columns and advances the lock, guarded by key and current lock. For example,
   * with only COD_PRECIO flagged and optimistLock 7, it runs SET COD_PRECIO=?,OPTIMIST_LOCK=?
   * WHERE ID_SEHO_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=? binding the price, 8, the id and 7. With
   * nothing flagged no statement runs and true is returned with state unchanged.
   */
  public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

    StringBuffer strSet = new StringBuffer(401);
    char cFirstTime = ' ';
    // Only data columns set this; the lock column appended later does not, so an object whose sole
    // change is setOptimistLock executes no update.
    boolean hasColumnToUpdate = false;
    // Default next version; replaced below by the advanced value once the statement is being
    // bound.
    long lNextOptimistLock = 1;

        if (idSehoConfigMedidasModified) {
          strSet.append(cFirstTime);
            strSet.append("ID_SEHO_CONFIG_MEDIDAS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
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

        if (codNodoAsociadoModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_NODO_ASOCIADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaIncidModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_INCID");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaIndispModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaProgramadaModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_PROGRAMADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaProducidaModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_PRODUCIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codPrecioModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_PRECIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaNoPosibleModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_NO_POSIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaPosibleModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_POSIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codOrigenProgramadaModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ORIGEN_PROGRAMADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codOrigenProducidaModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ORIGEN_PRODUCIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoOrigenProducidaModified) {
          strSet.append(cFirstTime);
            strSet.append("TIPO_ORIGEN_PRODUCIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaMinPosibleModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_MIN_POSIBLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codEnergiaMinPosReguModified) {
          strSet.append(cFirstTime);
            strSet.append("COD_ENERGIA_MIN_POS_REGU");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

    // When any column was flagged the separator is a comma here; when none was, the text is built
    // but never executed.
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate) {
      StringBuffer strSentence = new StringBuffer(89 + strSet.length());
      strSentence.append("UPDATE CENOPE_SEHO_CONFIG_MEDIDAS SET ");
      strSentence.append(strSet);
      // The WHERE placeholders come after all SET placeholders, so the key and old lock are bound
      // last.
      strSentence.append(" WHERE ID_SEHO_CONFIG_MEDIDAS=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

          // Same positional binding as insert: each flagged column consumes one parameter in the
          // order the SET list was built.
          if (idSehoConfigMedidasModified) {
            if (idSehoConfigMedidasNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, idSehoConfigMedidas);
            }
            iIndex++;
          }

          if (codUsuarioActModified) {
            if (codUsuarioActNull) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
              psUpdate.setString (iIndex, codUsuarioAct);
            }
            iIndex++;
          }

          if (fecHorActModified) {
            if (fecHorActNull) {
              psUpdate.setNull(iIndex, java.sql.Types.DATE);
              } else {
              psUpdate.setTimestamp (iIndex, new java.sql.Timestamp (fecHorAct.getTime()));
            }
            iIndex++;
          }

          if (codNodoAsociadoModified) {
            if (codNodoAsociadoNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codNodoAsociado);
            }
            iIndex++;
          }

          if (codEnergiaIncidModified) {
            if (codEnergiaIncidNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaIncid);
            }
            iIndex++;
          }

          if (codEnergiaIndispModified) {
            if (codEnergiaIndispNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaIndisp);
            }
            iIndex++;
          }

          if (codEnergiaProgramadaModified) {
            if (codEnergiaProgramadaNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaProgramada);
            }
            iIndex++;
          }

          if (codEnergiaProducidaModified) {
            if (codEnergiaProducidaNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaProducida);
            }
            iIndex++;
          }

          if (codPrecioModified) {
            if (codPrecioNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codPrecio);
            }
            iIndex++;
          }

          if (codEnergiaNoPosibleModified) {
            if (codEnergiaNoPosibleNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaNoPosible);
            }
            iIndex++;
          }

          if (codEnergiaPosibleModified) {
            if (codEnergiaPosibleNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaPosible);
            }
            iIndex++;
          }

          if (codOrigenProgramadaModified) {
            if (codOrigenProgramadaNull) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
              psUpdate.setString (iIndex, codOrigenProgramada);
            }
            iIndex++;
          }

          if (codOrigenProducidaModified) {
            if (codOrigenProducidaNull) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
              psUpdate.setString (iIndex, codOrigenProducida);
            }
            iIndex++;
          }

          if (tipoOrigenProducidaModified) {
            if (tipoOrigenProducidaNull) {
              psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
              } else {
              psUpdate.setString (iIndex, tipoOrigenProducida);
            }
            iIndex++;
          }

          if (codEnergiaMinPosibleModified) {
            if (codEnergiaMinPosibleNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaMinPosible);
            }
            iIndex++;
          }

          if (codEnergiaMinPosReguModified) {
            if (codEnergiaMinPosReguNull) {
              psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
              } else {
              psUpdate.setLong (iIndex, codEnergiaMinPosRegu);
            }
            iIndex++;
          }
          // The version cycles through 1 to 99: a lock of 98 becomes 99, and 99 becomes 1.
          if (optimistLock < 99) {
              lNextOptimistLock = optimistLock + 1 ;
        } else {
              lNextOptimistLock = 1 ;
        }
        // First the new version for the SET clause, then the key and the old version for the WHERE
        // clause; the field still holds the old version because it is replaced only after success.
        psUpdate.setLong (iIndex,lNextOptimistLock);
              iIndex++;
        psUpdate.setLong (iIndex, idSehoConfigMedidas);
        iIndex++;
              psUpdate.setLong (iIndex, optimistLock);

          // Zero affected rows means no row had both this key and this lock, either because the
          // row is gone or because its version moved since this object loaded it; the exception
          // leaves the lock and flags unchanged.
          if (psUpdate.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEHO_CONFIG_MEDIDAS");
          }
      } finally {
        if (psUpdate != null) psUpdate.close();
      }
      // The new version is stored only after the database accepted it, so the next update or
      // delete binds the value now in the row.
      this.setOptimistLock(lNextOptimistLock);
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * Deletes by key and current version; zero affected rows throws, and on success every modified
   * flag is raised while the field values stay, allowing a later insert to recreate the row.
   */
  public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
    PreparedStatement ps = null;
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement(SQL_DELETE);
        ps.setLong (iIndex, idSehoConfigMedidas);
        iIndex++;
      // Binds the lock held by this object, so a stale instance whose version no longer matches
      // the row fails instead of deleting it.
      ps.setLong (iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0) {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEHO_CONFIG_MEDIDAS");
      }
    } finally {
      if (ps != null) ps.close();
    }
    setModifiedFlags();
    return true;
  }

  /**
   * Returns a loaded instance with all modified flags cleared, or null when no row has the given
   * key; closing the statement also closes its result set under JDBC.
   */
  public static CenopeSehoConfigMedidas read(Connection _connection, long _idSehoConfigMedidas) throws java.sql.SQLException {
    CenopeSehoConfigMedidas refCenopeSehoConfigMedidas = new CenopeSehoConfigMedidas();
    ResultSet rs = null;
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong (iIndex, _idSehoConfigMedidas);
    iIndex++;

      rs = ps.executeQuery();
      if (rs.next()) {
        refCenopeSehoConfigMedidas.loadResultSet(rs);
      } else {
        // A missing row is signalled by a null return rather than an exception, so callers must
        // check before use.
        refCenopeSehoConfigMedidas = null;
      }
    ps.close();
    return refCenopeSehoConfigMedidas;
  }

  /**
   * Reads the current row of the given result set by column name and records SQL NULL through
   * wasNull after each get; numeric NULLs leave 0 in the field. The cursor must already be on a
   * row, it is not advanced or closed, and the flags are reset so the loaded object counts as
   * unmodified.
   */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
      idSehoConfigMedidas = _rs.getLong ("ID_SEHO_CONFIG_MEDIDAS");
      idSehoConfigMedidasNull = _rs.wasNull();
      codUsuarioAct = _rs.getString ("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();
      // The column is fetched twice; wasNull below reflects the most recent fetch of FEC_HOR_ACT,
      // and the value is rebuilt as a new Date from its milliseconds.
      if (_rs.getDate("FEC_HOR_ACT") != null) {
        fecHorAct = new Date ( _rs.getDate("FEC_HOR_ACT").getTime() );
      } else {
        fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong ("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      codNodoAsociado = _rs.getLong ("COD_NODO_ASOCIADO");
      codNodoAsociadoNull = _rs.wasNull();
      codEnergiaIncid = _rs.getLong ("COD_ENERGIA_INCID");
      codEnergiaIncidNull = _rs.wasNull();
      codEnergiaIndisp = _rs.getLong ("COD_ENERGIA_INDISP");
      codEnergiaIndispNull = _rs.wasNull();
      codEnergiaProgramada = _rs.getLong ("COD_ENERGIA_PROGRAMADA");
      codEnergiaProgramadaNull = _rs.wasNull();
      codEnergiaProducida = _rs.getLong ("COD_ENERGIA_PRODUCIDA");
      codEnergiaProducidaNull = _rs.wasNull();
      codPrecio = _rs.getLong ("COD_PRECIO");
      codPrecioNull = _rs.wasNull();
      codEnergiaNoPosible = _rs.getLong ("COD_ENERGIA_NO_POSIBLE");
      codEnergiaNoPosibleNull = _rs.wasNull();
      codEnergiaPosible = _rs.getLong ("COD_ENERGIA_POSIBLE");
      codEnergiaPosibleNull = _rs.wasNull();
      codOrigenProgramada = _rs.getString ("COD_ORIGEN_PROGRAMADA");
      codOrigenProgramadaNull = _rs.wasNull();
      codOrigenProducida = _rs.getString ("COD_ORIGEN_PRODUCIDA");
      codOrigenProducidaNull = _rs.wasNull();
      tipoOrigenProducida = _rs.getString ("TIPO_ORIGEN_PRODUCIDA");
      tipoOrigenProducidaNull = _rs.wasNull();
      codEnergiaMinPosible = _rs.getLong ("COD_ENERGIA_MIN_POSIBLE");
      codEnergiaMinPosibleNull = _rs.wasNull();
      codEnergiaMinPosRegu = _rs.getLong ("COD_ENERGIA_MIN_POS_REGU");
      codEnergiaMinPosReguNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * Appends _where and _sort as raw SQL after WHERE and ORDER BY, skipping either when null or
   * blank; for example ("COD_PRECIO=3", "ID_SEHO_CONFIG_MEDIDAS") selects matching rows ordered by
   * key. The result is a Vector of loaded instances, empty when nothing matches, and the caller
   * must pass valid SQL fragments.
   */
  public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_SEHO_CONFIG_MEDIDAS ";
    if ((_where != null) && (_where.trim().length() > 0)) {
        query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
        query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = null;
    Vector myCenopeSehoConfigMedidases = null;
    CenopeSehoConfigMedidas myCenopeSehoConfigMedidas = null;

    myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      myCenopeSehoConfigMedidases = new Vector();
      // Each row gets a fresh instance, since loadResultSet overwrites every field of the object
      // it is called on.
      while (ls_rs.next()) {
        myCenopeSehoConfigMedidas = new CenopeSehoConfigMedidas();
        myCenopeSehoConfigMedidas.loadResultSet(ls_rs);
        myCenopeSehoConfigMedidases.addElement(myCenopeSehoConfigMedidas);
      }
      ls_rs.close();
    myStatement.close();
    return myCenopeSehoConfigMedidases;
  }

  /**
   * Unlike search, returns with the statement and result set still open; the caller must call
   * close on the iterator, which closes both, and rows are materialized one at a time as next is
   * called.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
    String query = "SELECT * FROM CENOPE_SEHO_CONFIG_MEDIDAS ";
    if ((_where != null) && (_where.trim().length() > 0)) {
        query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0)) {
        query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = null;
    ISQLIterator itCenopeSehoConfigMedidases = null;

    myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      itCenopeSehoConfigMedidases = new SQLIterator(ls_rs);
    return itCenopeSehoConfigMedidases;
  }

  /**
   * COUNT(*) always yields exactly one row, which is why the cursor is advanced without checking
   * the result; the filter is raw SQL and a blank one counts the whole table.
   */
  public static long countByCriteria(Connection _connection, String _where) throws SQLException {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEHO_CONFIG_MEDIDAS ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = null;
    long ll_recordCount;

    myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
    myStatement.close();
    return ll_recordCount;
  }

  /**
   * Builds SELECT SUM(column) from the given name and optional raw filter; when no rows match, SUM
   * yields SQL NULL and getDouble returns 0.0, so an empty match and a true zero total look the
   * same.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEHO_CONFIG_MEDIDAS ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = null;
    double ld_sumatory = 0.0;

    myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
    myStatement.close();
    return ld_sumatory;
  }

  /**
   * Inserts the function name and column name into the query as text, so any SQL aggregate and
   * column expression can be passed; BigDecimal results become Double and Timestamp results become
   * java.sql.Date, other types are returned as the driver gives them, and null is returned when
   * there is no row or the result is SQL NULL.
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SEHO_CONFIG_MEDIDAS ";
    if ((_where != null) && (_where.trim().length() > 0)) {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = null;

    myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Object obj_result = null;

    if (ls_rs.next()) {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal) {
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * Accepts any column name as text, unlike the fixed-column sum methods; with no matching rows
   * the result is null.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * Same as maxByCriteria but with MIN; numeric results come back as Double when the driver
   * supplies BigDecimal.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

    /**
     * Asks the default sequence generator for the next value of CENOPE_SEQ_SEHO_CONFIG_MEDIDAS,
     * passing this class name and the given connection, and stores it through the setter, which
     * marks the key modified so the next insert includes it.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        setIdSehoConfigMedidas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SEHO_CONFIG_MEDIDAS", this.getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool just for the sequence call and returns it in
     * finally, so it goes back to the pool even when the generator throws.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }

    /**
     * A one-row look-ahead cursor over an open result set: ne records whether the cursor currently
     * sits on an unread row.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        /**
         * True while a row is available; set by the constructor and after each next call.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            // Moves onto the first row immediately, so hasNext is accurate before the first next
            // and an empty result yields false at once.
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new instance and only then advances the cursor, so hasNext
         * always describes the following row; calling it past the end throws
         * NoSuchElementException.
         */
        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopeSehoConfigMedidas myCenopeSehoConfigMedidas = new CenopeSehoConfigMedidas();
                myCenopeSehoConfigMedidas.loadResultSet(rs);
                ne = rs.next();
                return myCenopeSehoConfigMedidas;
            }
            throw new NoSuchElementException();
        }

        public void close() throws java.sql.SQLException {
            // The owning statement is fetched before the result set is closed, because JDBC
            // methods on a closed result set throw SQLException; both are closed so the statement
            // opened by searchIterator is released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
