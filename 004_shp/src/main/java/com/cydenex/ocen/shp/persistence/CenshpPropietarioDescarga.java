/*
 * Maps rows of table CENSHP_PROPIETARIO_DESCARGA to an object and back through JDBC. Each column
 * is kept as a value field plus a null flag and a modified flag. Setters raise both flags, and
 * insert and update put only modified columns into the SQL they build, binding parameters in the
 * same column order used to build the text. OPTIMIST_LOCK works as a version number: insert writes
 * 1, update writes the next value while matching the old one in its WHERE, and delete also matches
 * it, throwing GcgcCorruptedRegisterException when no row matches. Static helpers read, search,
 * count, sum and take MAX or MIN over the table, and newId takes ID_PROP from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * A new instance has every null flag true and every modified flag false. Inserting it unchanged
 * therefore writes only the two timestamps that insert fills in, plus OPTIMIST_LOCK.
 */
public class CenshpPropietarioDescarga {
    /**
     * Nine columns in a fixed order; insertAll binds positions 1 to 9 in exactly this order, with
     * OPTIMIST_LOCK last, so this list and that method must change together.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_PROPIETARIO_DESCARGA(ID_PROP,ID_DESCARGA,ID_CLIENTE,FEC_HOR_ACT,COD_USUARIO_ACT,PORCENTAJE,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matching the version as well as the key means a row whose OPTIMIST_LOCK was advanced since
     * this object read it is left untouched.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSHP_PROPIETARIO_DESCARGA WHERE ID_PROP=? AND OPTIMIST_LOCK=?";
    /**
     * loadResultSet reads columns by name, so the order of columns returned by SELECT * does not
     * matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENSHP_PROPIETARIO_DESCARGA WHERE ID_PROP=?";
    
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.ID_PROP 
    private long idProp;
    /**
     * While this flag is true the value field holds 0 and carries no meaning; callers should check
     * isNullIdProp before trusting getIdProp.
     */
    private boolean idPropNull = true;
    /**
     * Decides whether insert and update include ID_PROP. No method resets any modified flag to
     * false, so once set, a column stays in every later insert or update built from this object.
     */
    private boolean idPropModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.ID_DESCARGA 
    private long idDescarga;
    private boolean idDescargaNull = true;
    private boolean idDescargaModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.ID_CLIENTE 
    private long idCliente;
    private boolean idClienteNull = true;
    private boolean idClienteModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.FEC_HOR_ACT 
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.COD_USUARIO_ACT 
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.OPTIMIST_LOCK 
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.PORCENTAJE 
    private double porcentaje;
    private boolean porcentajeNull = true;
    private boolean porcentajeModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.FEC_HOR_CREACION 
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    // Member Variables for CENSHP_PROPIETARIO_DESCARGA.PROGRAMA_ACT 
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    public long getIdProp() {
        return this.idProp;
    }

    /**
     * Marking the column both modified and non-null is what makes insert and update bind this
     * value instead of SQL NULL.
     */
    public void setIdProp(long _idProp) {
        this.idProp = _idProp;
        this.idPropModified = true;
        this.idPropNull = false;
    }

    /**
     * The modified flag is raised on purpose, so the next insert or update writes SQL NULL into
     * ID_PROP rather than leaving the column out.
     */
    public void setNullIdProp() {
        this.idProp = 0;
        this.idPropModified = true;
        this.idPropNull = true;
    }

    /**
     * Returns the SQL SUM of ID_PROP over the rows matching _where. See sumByCriteria for how
     * empty results are handled.
     */
    public static double sumIdProp(Connection _connection, String _where) throws SQLException {
        return CenshpPropietarioDescarga.sumByCriteria(_connection, _where, "ID_PROP");
    }
    public boolean isNullIdProp() {
        return this.idPropNull;
    }

    public long getIdDescarga() {
        return this.idDescarga;
    }

    public void setIdDescarga(long _idDescarga) {
        this.idDescarga = _idDescarga;
        this.idDescargaModified = true;
        this.idDescargaNull = false;
    }

    public void setNullIdDescarga() {
        this.idDescarga = 0;
        this.idDescargaModified = true;
        this.idDescargaNull = true;
    }

    public static double sumIdDescarga(Connection _connection, String _where) throws SQLException {
        return CenshpPropietarioDescarga.sumByCriteria(_connection, _where, "ID_DESCARGA");
    }
    public boolean isNullIdDescarga() {
        return this.idDescargaNull;
    }

    public long getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(long _idCliente) {
        this.idCliente = _idCliente;
        this.idClienteModified = true;
        this.idClienteNull = false;
    }

    public void setNullIdCliente() {
        this.idCliente = 0;
        this.idClienteModified = true;
        this.idClienteNull = true;
    }

    public static double sumIdCliente(Connection _connection, String _where) throws SQLException {
        return CenshpPropietarioDescarga.sumByCriteria(_connection, _where, "ID_CLIENTE");
    }
    public boolean isNullIdCliente() {
        return this.idClienteNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * A null argument marks the column null rather than storing a null with the flag false, so
     * insert and update bind SQL NULL for it.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * The body is the same as setFecHorAct, so the two setters can be used interchangeably.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    /**
     * Both a real null and the literal text "null" come back as an empty string.
     * isNullCodUsuarioAct reports only the null flag, so it stays false for a stored "null"
     * string.
     */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null)
            return "";
        if (this.codUsuarioAct.equals("null"))
            return "";
        return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Resetting the lock to 0 means the next update computes version 1 and looks for
     * OPTIMIST_LOCK=0 in its WHERE.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenshpPropietarioDescarga.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public double getPorcentaje() {
        return this.porcentaje;
    }

    public void setPorcentaje(double _porcentaje) {
        this.porcentaje = _porcentaje;
        this.porcentajeModified = true;
        this.porcentajeNull = false;
    }

    public void setNullPorcentaje() {
        this.porcentaje = 0;
        this.porcentajeModified = true;
        this.porcentajeNull = true;
    }

    public static double sumPorcentaje(Connection _connection, String _where) throws SQLException {
        return CenshpPropietarioDescarga.sumByCriteria(_connection, _where, "PORCENTAJE");
    }
    public boolean isNullPorcentaje() {
        return this.porcentajeNull;
    }

    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }

    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = (this.fecHorCreacion == null);
    }

    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }
    public boolean isNullFecHorCreacion() {
        return this.fecHorCreacionNull;
    }

    /**
     * Same rule as getCodUsuarioAct: null or the literal text "null" is returned as an empty
     * string.
     */
    public String getProgramaAct() {
        if (this.programaAct == null)
            return "";
        if (this.programaAct.equals("null"))
            return "";
        return this.programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = (this.programaAct == null);
    }

    public void setNullProgramaAct() {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }
    public boolean isNullProgramaAct() {
        return this.programaActNull;
    }

    /**
     * The copy is built through the public setters, so every column in it is marked modified
     * whatever the source's flags were. Inserting the copy therefore lists all columns. Date
     * fields pass their reference, so both objects share the same Date instances. String columns
     * go through the getters, so a non-null "null" text becomes a non-null empty string in the
     * copy.
     */
    public CenshpPropietarioDescarga copy() {
        CenshpPropietarioDescarga newObj = new CenshpPropietarioDescarga();
        if (this.idPropNull)
            newObj.setNullIdProp();
        else
            newObj.setIdProp(this.getIdProp());
        if (this.idDescargaNull)
            newObj.setNullIdDescarga();
        else
            newObj.setIdDescarga(this.getIdDescarga());
        if (this.idClienteNull)
            newObj.setNullIdCliente();
        else
            newObj.setIdCliente(this.getIdCliente());
        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(this.getFecHorAct());
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if (this.porcentajeNull)
            newObj.setNullPorcentaje();
        else
            newObj.setPorcentaje(this.getPorcentaje());
        if (this.fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(this.getFecHorCreacion());
        if (this.programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(this.getProgramaAct());
        return newObj;
    }

    /**
     * Builds an INSERT that lists only modified columns, and then binds the values in the same
     * order. Example: after only setIdProp, the columns become
     * "ID_PROP","FEC_HOR_ACT","FEC_HOR_CREACION","OPTIMIST_LOCK", with four placeholders.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(132);
        StringBuffer strValues = new StringBuffer(27);
        // A space is written before the first entry and a comma before each later one, so the
        // lists never start or end with a stray comma.
        char cFirstTime = ' ';
        
        // Compruebo si hay valores definidos para las columnas fec_hor_act, fec_hor_creacion.
        if (!this.fecHorActModified) {
          // An untouched date gets the current time. Because the setter raises the modified flag,
          // the column then joins the list below. A date nulled through setNullFecHorAct is
          // already modified and stays NULL.
          this.setFecHorAct(new Date(System.currentTimeMillis())); 
          }
        if (!this.fecHorCreacionModified) {
          this.setFecHorCreacion(new Date(System.currentTimeMillis())); 
          }
        // The double quotes make these quoted identifiers, so the upper-case spelling must match
        // the table's column names exactly.
        if (this.idPropModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PROP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idDescargaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DESCARGA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idClienteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CLIENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.porcentajeModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PORCENTAJE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and placed last, matching the final setLong
        // before executeUpdate.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The 51 extra characters cover the fixed INSERT text around the two lists.
        StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENSHP_PROPIETARIO_DESCARGA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Bind positions advance only for modified columns, in the same order the column list was
        // built. Adding or reordering a column means editing both blocks identically.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idPropModified) {
                if (this.idPropNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idProp);
                iIndex++;
            }
            if (this.idDescargaModified) {
                if (this.idDescargaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idDescarga);
                iIndex++;
            }
            if (this.idClienteModified) {
                if (this.idClienteNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idCliente);
                iIndex++;
            }
            // Binding through Timestamp passes the full milliseconds of the Date, including the
            // time of day.
            if (this.fecHorActModified) {
                if (this.fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.porcentajeModified) {
                if (this.porcentajeNull)
                    ps.setNull(iIndex, java.sql.Types.DOUBLE);
                else
                    ps.setDouble(iIndex, this.porcentaje);
                iIndex++;
            }
            if (this.fecHorCreacionModified) {
                if (this.fecHorCreacionNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                iIndex++;
            }
            if (this.programaActModified) {
                if (this.programaActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.programaAct);
                iIndex++;
            }
            // New rows start at version 1, whatever the optimistLock field held. The field is set
            // to match before the statement runs, so it already reads 1 if executeUpdate throws.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        // Returns true whenever it finishes; failures arrive as SQLException instead.
        return true;
    }
    /**
     * Writes all nine columns with a fixed statement, ignoring modified flags. Unlike insert it
     * fills in no timestamps, so unset dates go in as SQL NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idPropNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idProp);
            iIndex++;
            if (this.idDescargaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idDescarga);
            iIndex++;
            if (this.idClienteNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idCliente);
            iIndex++;
            if (this.fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            iIndex++;
            if (this.codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            if (this.porcentajeNull)
                ps.setNull(iIndex, java.sql.Types.DOUBLE);
            else
                ps.setDouble(iIndex, this.porcentaje);
            iIndex++;
            if (this.fecHorCreacionNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;
            if (this.programaActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.programaAct);
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null)
                ps.close();
        }
        return true;
    }
    /**
     * Builds an UPDATE that sets only modified columns plus the next version, matching the row by
     * ID_PROP and the current version.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(150);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        
        // Compruebo si hay valores definidos para las columnas fec_hor_act, fec_hor_creacion.
        if (!this.fecHorActModified) {
          this.setFecHorAct(new Date(System.currentTimeMillis())); 
          }
        // The creation time is filled only when it was never set and is still null. A row loaded
        // with a creation date therefore keeps it.
        if (!this.fecHorCreacionModified && this.fecHorCreacionNull) {
          this.setFecHorCreacion(new Date(System.currentTimeMillis())); 
          }
        // The SET list follows the same column order as the binding block below, which must be
        // kept in step with it.
        if (this.idPropModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PROP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idDescargaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DESCARGA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idClienteModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CLIENTE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.porcentajeModified) {
            strSet.append(cFirstTime);
            strSet.append("PORCENTAJE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // The step above has already marked FEC_HOR_ACT modified, so this flag is true by the time
        // it is checked, and the statement runs even when the caller changed nothing else.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());

            strSentence.append("UPDATE CENSHP_PROPIETARIO_DESCARGA SET ");
            strSentence.append(strSet);
            // The 75 extra characters in the buffer size cover this fixed UPDATE and WHERE text.
            strSentence.append(" WHERE ID_PROP=? AND OPTIMIST_LOCK=?");
            PreparedStatement ps = null;
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                if (this.idPropModified) {
                    if (this.idPropNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, this.idProp);
                    iIndex++;
                }
                if (this.idDescargaModified) {
                    if (this.idDescargaNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, this.idDescarga);
                    iIndex++;
                }
                if (this.idClienteModified) {
                    if (this.idClienteNull)
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        ps.setLong(iIndex, this.idCliente);
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull)
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if (this.porcentajeModified) {
                    if (this.porcentajeNull)
                        ps.setNull(iIndex, java.sql.Types.DOUBLE);
                    else
                        ps.setDouble(iIndex, this.porcentaje);
                    iIndex++;
                }
                if (this.fecHorCreacionModified) {
                    if (this.fecHorCreacionNull)
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    else
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                    iIndex++;
                }
                if (this.programaActModified) {
                    if (this.programaActNull)
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        ps.setString(iIndex, this.programaAct);
                    iIndex++;
                }
                // Values below 99 increase by one and anything from 99 up wraps to 1. For example
                // 5 becomes 6 and 99 becomes 1; a null lock held as 0 becomes 1.
                if (this.optimistLock < 99)
                    lNextOptimistLock = this.optimistLock+1;
                else
                    lNextOptimistLock = 1;
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE key comes from the current idProp field. If setIdProp changed it, the
                // statement looks for a row with the new value.
                ps.setLong(iIndex, this.idProp);
                iIndex++;
                ps.setLong(iIndex, this.optimistLock);
                // Zero rows means no row has this key with this version, for example because
                // another writer advanced it or removed the row. The object keeps its old version
                // in that case.
                if (ps.executeUpdate()==0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROPIETARIO_DESCARGA");
            } finally {
                if (ps != null)
                    ps.close();
            }
            // The field advances only after the row was actually updated, so this object can go on
            // to update or delete the same row.
            this.setOptimistLock(lNextOptimistLock);
        }
        return true;
    }

    /**
     * Deletes the row matching idProp and the current version without changing any field of this
     * object. A mismatch on either value affects no rows and raises the exception.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idProp);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate()==0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_PROPIETARIO_DESCARGA");
        } finally {
            if (ps != null)
                ps.close();
        }
        return true;
    }
    /**
     * Returns null when no row has this key; otherwise it loads the first row returned.
     */
    public static CenshpPropietarioDescarga read(Connection _connection, long _idProp) throws SQLException {
        CenshpPropietarioDescarga refCenshpPropietarioDescarga = new CenshpPropietarioDescarga();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idProp);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenshpPropietarioDescarga.loadResultSet(rs);
        else
            refCenshpPropietarioDescarga = null;
        ps.close();
        return refCenshpPropietarioDescarga;
    }

    /**
     * Fills the fields from the current row of _rs and leaves every modified flag as it was. A
     * loaded object therefore writes nothing back until setters are called.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idProp = _rs.getLong("ID_PROP");
        // wasNull must be called right after the getter for the same column, because it reports
        // only on the most recent read.
        this.idPropNull = _rs.wasNull();
        this.idDescarga = _rs.getLong("ID_DESCARGA");
        this.idDescargaNull = _rs.wasNull();
        this.idCliente = _rs.getLong("ID_CLIENTE");
        this.idClienteNull = _rs.wasNull();
        // In either branch the last call before wasNull is a getTimestamp on this column, so the
        // null flag stays correct. The Timestamp is kept as a Date with the same milliseconds.
        if (_rs.getTimestamp("FEC_HOR_ACT")!=null)
            this.fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        else
            this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.porcentaje = _rs.getDouble("PORCENTAJE");
        this.porcentajeNull = _rs.wasNull();
        if (_rs.getTimestamp("FEC_HOR_CREACION")!=null)
            this.fecHorCreacion = new Date(_rs.getTimestamp("FEC_HOR_CREACION").getTime());
        else
            this.fecHorCreacion = null;
        this.fecHorCreacionNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
    }

    /**
     * _where and _sort are inserted verbatim into the statement text. A null or blank value drops
     * its clause, and the result is a Vector of loaded objects in row order, empty when nothing
     * matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENSHP_PROPIETARIO_DESCARGA ";

        if (_where != null && _where.trim().length( ) > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length( ) > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenshpPropietarioDescargaes = new Vector();

        while (ls_rs.next()) {
            CenshpPropietarioDescarga myCenshpPropietarioDescarga = new CenshpPropietarioDescarga();
            myCenshpPropietarioDescarga.loadResultSet(ls_rs);
            myCenshpPropietarioDescargaes.addElement(myCenshpPropietarioDescarga);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpPropietarioDescargaes;
    }

    /**
     * COUNT(*) returns one row even when nothing matches, so next() finds a row and the method
     * returns 0 for an empty match.
     */
    public static long countByCriteria(Connection _connection, String _where)  throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_PROPIETARIO_DESCARGA ";

        if (_where != null && _where.trim().length( ) > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over no rows, or over only NULLs, gives SQL NULL, which getDouble returns as 0. A caller
     * cannot tell that case from a real zero total.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName)  throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_PROPIETARIO_DESCARGA ";

        if (_where != null && _where.trim().length( ) > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies an aggregate such as MAX or MIN to one column. BigDecimal results become Double and
     * Timestamp results become Date, while other types come back as the driver returns them. An
     * aggregate over no rows gives SQL NULL, so the result is null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)  throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_PROPIETARIO_DESCARGA ";

        if (_where != null && _where.trim().length( ) > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

	/**
	 * Reads the next value of the sequence from DUAL on the given connection and stores it through
	 * setIdProp, which marks ID_PROP modified for the next insert. If no row comes back, idProp is
	 * left unchanged.
	 */
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
			try {
				st = _connection.createStatement();
				rs = st.executeQuery ("SELECT CENSHP_SEQ_PROPIETARIO_DESCARG.NEXTVAL FROM DUAL");
				if (rs.next ()) {
					this.setIdProp(rs.getLong(1));
				}			
				rs.close();
			} finally {
				if (st != null)
					st.close();
			}
	}

    /**
     * Borrows a connection from the pool and returns it in the finally block, so it goes back to
     * the pool even when the sequence query throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

}
