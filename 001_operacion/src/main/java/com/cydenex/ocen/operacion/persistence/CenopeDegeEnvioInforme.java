/*
 * Maps rows of table CENOPE_DEGE_ENVIO_INFORME to objects and back through JDBC. Each of the six
 * columns is held as a value plus a null flag and a modified flag. Setters raise the modified
 * flag, and insert and update then build SQL that names only the modified columns, binding values
 * in that same order. OPTIMIST_LOCK works as a version counter: it is written on insert, matched
 * and advanced on update, and matched on delete. read, search and searchIterator build instances
 * through loadResultSet, which clears the modified flags, while the static count, sum, max and min
 * helpers run aggregates over a caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

public class CenopeDegeEnvioInforme {

    /**
     * Same statement text that insertAll prepares inline; the next two constants match the text
     * used by delete and read.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DEGE_ENVIO_INFORME(ID_DEGE_ENVIO_INFORME,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_EMAIL_REMITENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_ENVIO_INFORME WHERE ID_DEGE_ENVIO_INFORME=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_ENVIO_INFORME WHERE ID_DEGE_ENVIO_INFORME=?";
  
    /**
     * Each column uses the same three fields: the value, a Null flag that starts true so a new
     * object reports every column as null, and a Modified flag that starts false so nothing is
     * written until a setter runs.
     */
    private long idDegeEnvioInforme;
    private boolean idDegeEnvioInformeNull = true;
    private boolean idDegeEnvioInformeModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Version counter: update and delete only touch the row whose OPTIMIST_LOCK still equals this
     * value.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idDegeDescargo;
    private boolean idDegeDescargoNull = true;
    private boolean idDegeDescargoModified = false;
    private long idEmailRemitente;
    private boolean idEmailRemitenteNull = true;
    private boolean idEmailRemitenteModified = false;

    
    public long getIdDegeEnvioInforme() {
        return idDegeEnvioInforme;
    }

    
    /**
     * Marks the key as modified and non-null, so insert lists it as a column and update puts it in
     * the SET list.
     */
    public void setIdDegeEnvioInforme(long _idDegeEnvioInforme) {
        idDegeEnvioInforme = _idDegeEnvioInforme;
        idDegeEnvioInformeModified = true;
        idDegeEnvioInformeNull = false;
    }


    
    /**
     * The 0 is only a placeholder; insert and update check the null flag and bind SQL NULL, so the
     * 0 never reaches the database.
     */
    public void setNullIdDegeEnvioInforme() {
        idDegeEnvioInforme = 0L;
        idDegeEnvioInformeModified = true;
        idDegeEnvioInformeNull = true;
    }

    /**
     * Returns the total of ID_DEGE_ENVIO_INFORME over rows matching _where, computed by
     * sumByCriteria.
     */
    public static double sumIdDegeEnvioInforme(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_ENVIO_INFORME");
    }


    
    public boolean isNullIdDegeEnvioInforme() {
        return idDegeEnvioInformeNull;
    }

    
    /**
     * Returns "" both for a missing value and for the literal text "null", but the field keeps its
     * raw value, so insert and update still bind the stored string.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) { 
           return "";
        } else {
            if (codUsuarioAct.equals("null")) { 
               return "";
            } else {
                return codUsuarioAct;
            }
        }
    }

    
    /**
     * The null flag follows the argument, so passing null has the same effect as
     * setNullCodUsuarioAct.
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }


    
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }


    
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    
    /**
     * Returns the Date object held in the field, so changing it through this reference also
     * changes what the next insert or update writes.
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    
    /**
     * A null argument marks the column null, which insert and update then bind as SQL NULL of type
     * DATE.
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Same effect as setFecHorAct: stores the value, marks it modified and derives the null flag
     * from the argument.
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }


    
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }


    /**
     * Holds 1 after insert or insertAll and the advanced value after a successful update; delete
     * sends it unchanged in its WHERE clause.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }


    
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Returns the total of OPTIMIST_LOCK over rows matching _where, computed by sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }


    
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    
    public long getIdDegeDescargo() {
        return idDegeDescargo;
    }

    
    public void setIdDegeDescargo(long _idDegeDescargo) {
        idDegeDescargo = _idDegeDescargo;
        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }


    
    public void setNullIdDegeDescargo() {
        idDegeDescargo = 0L;
        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }

    /**
     * Returns the total of ID_DEGE_DESCARGO over rows matching _where, computed by sumByCriteria.
     */
    public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }


    
    public boolean isNullIdDegeDescargo() {
        return idDegeDescargoNull;
    }

    
    public long getIdEmailRemitente() {
        return idEmailRemitente;
    }

    
    public void setIdEmailRemitente(long _idEmailRemitente) {
        idEmailRemitente = _idEmailRemitente;
        idEmailRemitenteModified = true;
        idEmailRemitenteNull = false;
    }


    
    public void setNullIdEmailRemitente() {
        idEmailRemitente = 0L;
        idEmailRemitenteModified = true;
        idEmailRemitenteNull = true;
    }

    /**
     * Returns the total of ID_EMAIL_REMITENTE over rows matching _where, computed by
     * sumByCriteria.
     */
    public static double sumIdEmailRemitente(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_EMAIL_REMITENTE");
    }


    
    public boolean isNullIdEmailRemitente() {
        return idEmailRemitenteNull;
    }


    /**
     * Copies through the public setters, so every column of the copy ends up marked modified
     * whatever the source flags were, and an insert of the copy lists all columns. The text column
     * goes through getCodUsuarioAct, so a stored "null" becomes "" in the copy, and the Date
     * object is shared with the source.
     */
    public CenopeDegeEnvioInforme copy() {
        CenopeDegeEnvioInforme newObj = new CenopeDegeEnvioInforme();
        if (idDegeEnvioInformeNull) {
            newObj.setNullIdDegeEnvioInforme();
        } else {
            newObj.setIdDegeEnvioInforme(getIdDegeEnvioInforme());
        }
        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idDegeDescargoNull) {
            newObj.setNullIdDegeDescargo();
        } else {
            newObj.setIdDegeDescargo(getIdDegeDescargo());
        }
        if (idEmailRemitenteNull) {
            newObj.setNullIdEmailRemitente();
        } else {
            newObj.setIdEmailRemitente(getIdEmailRemitente());
        }
        return newObj;        
    }


    /**
     * Called after a successful insert, update or load, so the next update writes only the columns
     * changed after that point.
     */
    protected void resetModifiedFlags() {
        idDegeEnvioInformeModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idDegeDescargoModified = false;
        idEmailRemitenteModified = false;
    }


    /**
     * Called after delete, so a later insert of the same object lists every column again.
     */
    protected void setModifiedFlags() {
        idDegeEnvioInformeModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idDegeDescargoModified = true;
        idEmailRemitenteModified = true;
    }


    /**
     * Builds the column list and the placeholder list from the modified flags and always adds
     * OPTIMIST_LOCK at the end. For example, after setIdDegeEnvioInforme and setCodUsuarioAct
     * only, the statement lists ID_DEGE_ENVIO_INFORME, COD_USUARIO_ACT, FEC_HOR_ACT and
     * OPTIMIST_LOCK with four placeholders. Unmodified columns are left out of the statement
     * entirely.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(112);
        StringBuffer strValues = new StringBuffer(18);
        // Separator written before each item: a space before the first one and a comma after that,
        // so the lists never start with a comma.
        char cFirstTime = ' ';
        // Stamps the current time when the caller has not set FEC_HOR_ACT; this also marks it
        // modified, so the column is included below.
        if (!(fecHorActModified)) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idDegeEnvioInformeModified) {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers, so they must match the
            // table's column names exactly, including case.
            strColumns.append('"');
            strColumns.append("ID_DEGE_ENVIO_INFORME");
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
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_DEGE_DESCARGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idEmailRemitenteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_EMAIL_REMITENTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is added unconditionally, so the statement always has at least one column
        // and one placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The number is only an initial capacity; StringBuffer grows as needed if the text is
        // longer.
        StringBuffer strSentence = new StringBuffer(49 
                                    + strColumns.length() 
                                    + strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_ENVIO_INFORME")
                    .append("(")
                    .append(strColumns)
                    .append(") VALUES (")
                    .append(strValues)
                    .append(")");        
        PreparedStatement ps = null;
        // Parameter indexes must follow the same sequence of checks used to build the column list,
        // otherwise values would be bound to the wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idDegeEnvioInformeModified) {
                if (idDegeEnvioInformeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idDegeEnvioInforme);
                }
                iIndex ++;
            }
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex ++;
            }
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The date is bound as a Timestamp built from its milliseconds, so the time of
                    // day is sent along with the date.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex ++;
            }
            if (idDegeDescargoModified) {
                if (idDegeDescargoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idDegeDescargo);
                }
                iIndex ++;
            }
            if (idEmailRemitenteModified) {
                if (idEmailRemitenteNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idEmailRemitente);
                }
                iIndex ++;
            }
            // A new row always starts at version 1; the field is set to match, so a following
            // update compares against 1.
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Reached only when executeUpdate did not throw; failures surface as SQLException, so the
        // method never returns false.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all six columns in fixed order using only the null flags and ignoring the modified
     * flags. Unlike insert, it does not stamp FEC_HOR_ACT, so a timestamp that was never set is
     * written as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_DEGE_ENVIO_INFORME(ID_DEGE_ENVIO_INFORME,COD_USUARIO_ACT,FEC_HOR_ACT,ID_DEGE_DESCARGO,ID_EMAIL_REMITENTE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)");
            if (idDegeEnvioInformeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeEnvioInforme);
            }
            iIndex ++;
            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex ++;
            if (fecHorActNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex ++;
            if (idDegeDescargoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeDescargo);
            }
            iIndex ++;
            if (idEmailRemitenteNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEmailRemitente);
            }
            iIndex ++;
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Builds a SET list from the modified columns plus OPTIMIST_LOCK and limits the statement to
     * the row with this key and the version held in memory. For example, with optimistLock 5 and
     * only COD_USUARIO_ACT changed it runs SET COD_USUARIO_ACT=?, FEC_HOR_ACT=?, OPTIMIST_LOCK=6
     * WHERE ID_DEGE_ENVIO_INFORME=key AND OPTIMIST_LOCK=5.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException  {
        StringBuffer strSet = new StringBuffer(124);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        // Stamps the current time unless the caller set FEC_HOR_ACT, so the column is rewritten on
        // each update even when nothing else changed.
        if (!(fecHorActModified)) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idDegeEnvioInformeModified) {
            strSet.append(cFirstTime)
                  .append("ID_DEGE_ENVIO_INFORME")
                  .append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime)
                  .append("COD_USUARIO_ACT")
                  .append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime)
                  .append("FEC_HOR_ACT")
                  .append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDescargoModified) {
            strSet.append(cFirstTime)
                  .append("ID_DEGE_DESCARGO")
                  .append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEmailRemitenteModified) {
            strSet.append(cFirstTime)
                  .append("ID_EMAIL_REMITENTE")
                  .append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime)
              .append("OPTIMIST_LOCK")
              .append("=?");

        if (hasColumnToUpdate) {
            // The number is only an initial capacity for the buffer; the statement text may be
            // longer without harm.
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_ENVIO_INFORME")
                        .append(" SET ")
                        .append(strSet)
                        .append(" WHERE ID_DEGE_ENVIO_INFORME=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binding goes in the same order as the SET list, then the new lock, the key and
                // the old lock fill the last three placeholders.
                if (idDegeEnvioInformeModified) {
                    if (idDegeEnvioInformeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDegeEnvioInforme);
                    }
                    iIndex ++;
                }
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex ++;
                }
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex ++;
                }
                if (idDegeDescargoModified) {
                    if (idDegeDescargoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDegeDescargo);
                    }
                    iIndex ++;
                }
                if (idEmailRemitenteModified) {
                    if (idEmailRemitenteNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEmailRemitente);
                    }
                    iIndex ++;
                }
                // The optimistic lock counter wraps back to 1 after 99
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }
                // For example, a row read with OPTIMIST_LOCK 99 is written with 1 and matched on
                // 99.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex ++;
                psUpdate.setLong(iIndex, idDegeEnvioInforme);
                iIndex ++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this version, either because it was
                // deleted or because another writer advanced the lock since it was read. The
                // exception skips the lines below, so the lock and the flags in memory stay as
                // they were.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows" 
                            + " updated in table CENOPE_DEGE_ENVIO_INFORME");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The lock in memory is advanced only after the row was changed, so the next update or
            // delete matches the new value in the database.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Removes the row only when both the key and the version match; zero affected rows raises
     * GcgcCorruptedRegisterException, as in update.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_DEGE_ENVIO_INFORME WHERE ID_DEGE_ENVIO_INFORME=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, idDegeEnvioInforme);
            iIndex ++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows" 
                        + " updated in table CENOPE_DEGE_ENVIO_INFORME");
            }
        } finally {
            if (ps != null) ps.close();
        }
        // Runs only after a successful delete and leaves the field values in place.
        setModifiedFlags();
        return true;
    }

    /**
     * Loads the row with the given key, or returns null when no row matches; for example, reading
     * a key that was just deleted returns null.
     */
    public static CenopeDegeEnvioInforme read(Connection _connection, long _idDegeEnvioInforme) throws SQLException  {
        CenopeDegeEnvioInforme refCenopeDegeEnvioInforme = new CenopeDegeEnvioInforme();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_DEGE_ENVIO_INFORME WHERE ID_DEGE_ENVIO_INFORME=?");
        ps.setLong(iIndex, _idDegeEnvioInforme);
        iIndex ++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDegeEnvioInforme.loadResultSet(rs);
        } else {
            refCenopeDegeEnvioInforme = null;
        }
        // Closing the statement also closes its ResultSet, as JDBC requires.
        ps.close();
        return refCenopeDegeEnvioInforme;
    }

    /**
     * Reads the current row by column name. Each wasNull call must come right after the getter for
     * its own column, because wasNull reports only on the most recent read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idDegeEnvioInforme = _rs.getLong("ID_DEGE_ENVIO_INFORME"); 
        idDegeEnvioInformeNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT"); 
        codUsuarioActNull = _rs.wasNull();
        // getDate is called a second time to build a new Date copy; in both branches the last read
        // is of FEC_HOR_ACT, so the wasNull below refers to that column.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); 
        } else {
            fecHorAct = null;
        } 
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK"); 
        optimistLockNull = _rs.wasNull();
        idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO"); 
        idDegeDescargoNull = _rs.wasNull();
        idEmailRemitente = _rs.getLong("ID_EMAIL_REMITENTE"); 
        idEmailRemitenteNull = _rs.wasNull();
        // A freshly loaded object has no pending changes, so an update right after read writes
        // only FEC_HOR_ACT and the lock.
        resetModifiedFlags();
    }


    /**
     * Appends _where and _sort verbatim as SQL text after WHERE and ORDER BY and skips each one
     * when it is null or blank. For example, _where "ID_DEGE_DESCARGO = 7" with _sort
     * "FEC_HOR_ACT" gives SELECT * ... WHERE ID_DEGE_DESCARGO = 7 ORDER BY FEC_HOR_ACT. All rows
     * are loaded into the Vector at once, which is empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_ENVIO_INFORME ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery ( query );
        Vector myCenopeDegeEnvioInformees = new Vector();
        while ( ls_rs.next() ) {
            CenopeDegeEnvioInforme myCenopeDegeEnvioInforme = new CenopeDegeEnvioInforme();
            myCenopeDegeEnvioInforme.loadResultSet(ls_rs);
            myCenopeDegeEnvioInformees.addElement(myCenopeDegeEnvioInforme);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeEnvioInformees;
    }

    /**
     * Builds the same query as search but returns an iterator over the still-open result set
     * instead of loading every row. The caller must call close on the iterator, which is what
     * closes the result set and the statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_ENVIO_INFORME ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery ( query );
        ISQLIterator itCenopeDegeEnvioInformees = new SQLIterator(ls_rs);
        return itCenopeDegeEnvioInformees;
    }
        
    /**
     * Keeps one row of lookahead: ne records whether the cursor is on a row that has not yet been
     * returned.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        /**
         * Moves to the first row immediately, so an empty result makes hasNext false from the
         * start.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row, then moves the cursor ahead. After the last row ne is false, and
         * any further call throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDegeEnvioInforme myCenopeDegeEnvioInforme = new CenopeDegeEnvioInforme();
                myCenopeDegeEnvioInforme.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDegeEnvioInforme;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * The owning statement is fetched before the result set is closed and is closed
         * afterwards.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

    /**
     * COUNT(*) always returns exactly one row, even when nothing matches, so next is called
     * without checking its result; a filter that matches nothing gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_ENVIO_INFORME ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery ( query );
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over zero rows, or over only NULL values, yields SQL NULL, and getDouble turns that into
     * 0.0, so callers cannot tell an empty match from a true zero total.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_ENVIO_INFORME ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery ( query );
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * _function and _columnName are inserted as SQL text. A BigDecimal result becomes a Double and
     * a Timestamp becomes a java.sql.Date; other types are returned as the driver gives them, and
     * null is returned when the aggregate is NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_ENVIO_INFORME ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery ( query );
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }


    /**
     * For example, _columnName "ID_DEGE_DESCARGO" with a numeric column returns a Double, or null
     * when no rows match.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }


    /**
     * Same as maxByCriteria but with MIN, so the same type conversions and the null result for no
     * match apply.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


    
    /**
     * Takes the next value of sequence CENOPE_SEQ_DEGE_ENVIO_INFORME from the default generator on
     * the given connection, passing this class's name. The value goes through
     * setIdDegeEnvioInforme, so a later insert includes the key.
     */
    public void newId(Connection _connection) throws SQLException{
        setIdDegeEnvioInforme(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DEGE_ENVIO_INFORME", getClass().getName(), _connection));
    }


    
    /**
     * Borrows a connection from the pool only for the sequence call, and the finally block returns
     * it even when getting the sequence throws.
     */
    public void newId() throws SQLException{
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) refPool.freeConnection(conn);
        }
    }


}
