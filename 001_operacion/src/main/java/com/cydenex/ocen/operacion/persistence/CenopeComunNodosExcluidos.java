/*
 * Maps one row of CENOPE_COMUN_NODOS_EXCLUIDOS onto an object. Each column has a value, a null
 * flag and a modified flag. The setters raise the modified flag, and insert and update build their
 * column lists from those flags alone; the insertAll variant ignores them and writes every column.
 * The OPTIMIST_LOCK column serves as a row version: insert writes 1, update raises it, and update
 * and delete only touch the row while it still holds the version this object last saw. For that
 * check to work, the object should come from read, search or loadResultSet before update or delete
 * is called. Static helpers run SELECT, COUNT, SUM, MIN and MAX, with WHERE and ORDER BY text
 * supplied by the caller.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Raw-type warnings are suppressed because search returns an untyped Vector and the iterator hands
 * rows back as Object.
 */
@SuppressWarnings("rawtypes")
public class CenopeComunNodosExcluidos {
    /**
     * The eight placeholders follow this exact column order, and insertAll binds them in the same
     * order, so OPTIMIST_LOCK is the last parameter here even though its field is declared before
     * ID_COMUN_MODULOS.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_COMUN_NODOS_EXCLUIDOS"
            + "(ID_NODO_EXCLUIDO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_COMUN_MODULOS,"
            + "ID_SECUENCIAL_ELEMENTOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * Both the key and the version must match, so a row whose OPTIMIST_LOCK has moved on since
     * this object read it is not deleted, and delete then reports zero rows.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_COMUN_NODOS_EXCLUIDOS "
            + "WHERE ID_NODO_EXCLUIDO=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read. Only the first returned row is loaded into the object.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_COMUN_NODOS_EXCLUIDOS WHERE ID_NODO_EXCLUIDO=?";
    /** Field ID_NODO_EXCLUIDO */
    private long idNodoExcluido;
    /**
     * A new object reports every column as null until a setter or loadResultSet runs. The null
     * flag, not the primitive value, decides whether SQL NULL is bound.
     */
    private boolean idNodoExcluidoNull = true;
    /**
     * While this is false, insert and update leave the column out of their statements.
     */
    private boolean idNodoExcluidoModified = false;
    /** Field UPDATE_PROGRAM */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    /** Field UPDATE_USER */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /** Field CREATE_DATE_TS */
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    /** Field UPDATE_DATE_TS */
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    /** Field OPTIMIST_LOCK */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /** Field ID_COMUN_MODULOS */
    private long idComunModulos;
    private boolean idComunModulosNull = true;
    private boolean idComunModulosModified = false;
    /** Field ID_SECUENCIAL_ELEMENTOS */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;

    /**
     * Get the idNodoExcluido.
     */
    public long getIdNodoExcluido() {
        return idNodoExcluido;
    }

    /**
     * Set the idNodoExcluido.
     * @param _idNodoExcluido
     */
    public void setIdNodoExcluido(long _idNodoExcluido) {
        // Any value, 0 included, clears the null flag. Only setNullIdNodoExcluido makes the column
        // null again.
        idNodoExcluido = _idNodoExcluido;
        idNodoExcluidoModified = true;
        idNodoExcluidoNull = false;
    }

    /**
     * Set null the idNodoExcluido.
     */
    public void setNullIdNodoExcluido() {
        // A primitive cannot hold null, so 0 is stored. The column is still marked modified, so
        // insert and update bind SQL NULL for it.
        idNodoExcluido = 0;
        idNodoExcluidoModified = true;
        idNodoExcluidoNull = true;
    }

    /**
     * Sum of the idNodoExcluido in database.
     * @param _connection Connection to use
     * @param _where SQL where clause.
     */
    public static double sumIdNodoExcluido(Connection _connection, String _where) throws SQLException {
        // Delegates to sumByCriteria, which returns 0.0 when no rows match, because SUM then
        // yields SQL NULL and getDouble maps that to 0.
        return sumByCriteria(_connection, _where, "ID_NODO_EXCLUIDO");
    }

    /**
     * Check if the idNodoExcluido is null.
     * @return true if the idNodoExcluido is null
     */
    public boolean isNullIdNodoExcluido() {
        return idNodoExcluidoNull;
    }

    /**
     * Get the updateProgram.
     */
    public String getUpdateProgram() {
        // A Java null and the literal text "null" both come back as "", while isNullUpdateProgram
        // still tells the two cases apart. For a stored "null" the getter returns "" but the flag
        // stays false.
        if (this.updateProgram == null) { 
            return ""; 
        } else if (this.updateProgram.equals("null")) {
            return "";
        } else {
            return this.updateProgram;
        }
    }

    /**
     * Set the updateProgram.
     * @param _updateProgram
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullUpdateProgram.
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Set null the updateProgram.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Check if the updateProgram is null.
     * @return true if the updateProgram is null
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Get the updateUser.
     */
    public String getUpdateUser() {
        // Same mapping as getUpdateProgram: a null value or the text "null" comes back as "".
        if (this.updateUser == null) { 
            return ""; 
        } else if (this.updateUser.equals("null")) {
            return "";
        } else {
            return this.updateUser;
        }
    }

    /**
     * Set the updateUser.
     * @param _updateUser
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        // Passing null leaves the column null and modified, so it is written as SQL NULL.
        updateUserNull = (updateUser == null);
    }

    /**
     * Set null the updateUser.
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Check if the updateUser is null.
     * @return true if the updateUser is null
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Get the createDateTs.
     */
    public Timestamp getCreateDateTs() {
        // Returns the held Timestamp itself, so changing it through this reference changes what
        // the next insert or update writes.
        return createDateTs;
    }

    /**
     * Set the createDateTs.
     * @param _createDateTs
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        // The flag follows the argument, so setCreateDateTs(null) acts like setNullCreateDateTs.
        createDateTsNull = (createDateTs == null);
    }

    /**
     * Set null the createDateTs.
     */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * Check if the createDateTs is null.
     * @return true if the createDateTs is null
     */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /**
     * Get the updateDateTs.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Set the updateDateTs.
     * @param _updateDateTs
     */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        // The flag follows the argument, as for createDateTs.
        updateDateTsNull = (updateDateTs == null);
    }

    /**
     * Set null the updateDateTs.
     */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * Check if the updateDateTs is null.
     * @return true if the updateDateTs is null
     */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Get the optimistLock.
     */
    public long getOptimistLock() {
        // Holds the row version last written or read. update and delete put this value in their
        // WHERE clause.
        return optimistLock;
    }

    /**
     * Set the optimistLock.
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        // Changing this alters the version that update and delete will try to match. insert and
        // insertAll write 1 regardless of this value.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Set null the optimistLock.
     */
    public void setNullOptimistLock() {
        // Stores 0 for null. update then matches OPTIMIST_LOCK=0, and the following update writes
        // 1.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Sum of the optimistLock in database.
     * @param _connection Connection to use
     * @param _where SQL where clause.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Sums row versions across matching rows; 0.0 when none match.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Check if the optimistLock is null.
     * @return true if the optimistLock is null
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Get the idComunModulos.
     */
    public long getIdComunModulos() {
        return idComunModulos;
    }

    /**
     * Set the idComunModulos.
     * @param _idComunModulos
     */
    public void setIdComunModulos(long _idComunModulos) {
        idComunModulos = _idComunModulos;
        idComunModulosModified = true;
        idComunModulosNull = false;
    }

    /**
     * Set null the idComunModulos.
     */
    public void setNullIdComunModulos() {
        idComunModulos = 0;
        idComunModulosModified = true;
        idComunModulosNull = true;
    }

    /**
     * Sum of the idComunModulos in database.
     * @param _connection Connection to use
     * @param _where SQL where clause.
     */
    public static double sumIdComunModulos(Connection _connection, String _where) throws SQLException {
        // Returns 0.0 when no rows match, because SQL SUM of no rows is NULL.
        return sumByCriteria(_connection, _where, "ID_COMUN_MODULOS");
    }

    /**
     * Check if the idComunModulos is null.
     * @return true if the idComunModulos is null
     */
    public boolean isNullIdComunModulos() {
        return idComunModulosNull;
    }

    /**
     * Get the idSecuencialElementos.
     */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }

    /**
     * Set the idSecuencialElementos.
     * @param _idSecuencialElementos
     */
    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        idSecuencialElementos = _idSecuencialElementos;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
    }

    /**
     * Set null the idSecuencialElementos.
     */
    public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
        idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
    }

    /**
     * Sum of the idSecuencialElementos in database.
     * @param _connection Connection to use
     * @param _where SQL where clause.
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        // Same SUM path as the other sum helpers.
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Check if the idSecuencialElementos is null.
     * @return true if the idSecuencialElementos is null
     */
    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }

    /**
     * Create a copy of this object.
     * @return a copy of this object.
     */
    public CenopeComunNodosExcluidos copy() {
        // Every value is copied through its setter, so every modified flag on the copy ends up
        // true whatever the source's flags were. An insert of the copy therefore lists every
        // column.
        CenopeComunNodosExcluidos newObj = new CenopeComunNodosExcluidos();
        if (idNodoExcluidoNull) {
            newObj.setNullIdNodoExcluido();
        } else {
            newObj.setIdNodoExcluido(getIdNodoExcluido());
        }
        // Strings go through the getters, so a source value of the text "null" is not null-flagged
        // but arrives on the copy as "".
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            // The copy receives the same Timestamp object as the source, not a new one.
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idComunModulosNull) {
            newObj.setNullIdComunModulos();
        } else {
            newObj.setIdComunModulos(getIdComunModulos());
        }
        if (idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        return newObj;
    }

    /**
     * Reset all the fields modified
     * flags.
     */
    protected void resetModifiedFlags() {
        // Called after a successful insert, insertAll or update and after loadResultSet, so the
        // next update sends only columns changed since then.
        idNodoExcluidoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        idComunModulosModified = false;
        idSecuencialElementosModified = false;
    }

    /**
     * Set all the fields modified
     * flags.
     */
    protected void setModifiedFlags() {
        // Called after delete, so every column counts as modified and a later insert writes all of
        // them again.
        idNodoExcluidoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        idComunModulosModified = true;
        idSecuencialElementosModified = true;
    }

    /**
     * Insert a new instance of the object
     * in the database.
     * @param _connection Connection to use
     */
    public boolean insert(Connection _connection) throws SQLException {
        // The column list and placeholder list grow in step. cFirstTime is a space before the
        // first entry and a comma afterwards, which avoids a leading comma. For example, with only
        // ID_NODO_EXCLUIDO and UPDATE_USER modified, the lists become
        // "ID_NODO_EXCLUIDO","UPDATE_USER","OPTIMIST_LOCK" and ?,?,?.
        StringBuffer strColumns = new StringBuffer(145);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';
        if (idNodoExcluidoModified) {
            // Names are written as double-quoted identifiers, which standard SQL treats as case
            // sensitive. They are given here in upper case to match the table.
            strColumns.append(cFirstTime).append('"').append("ID_NODO_EXCLUIDO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (updateDateTsModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idComunModulosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_COMUN_MODULOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL_ELEMENTOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended, whatever its modified flag, because every new row
        // starts at version 1.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
        // The capacity is only a sizing hint. The buffer grows if the text is longer.
        StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_COMUN_NODOS_EXCLUIDOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
        PreparedStatement ps = null;
        // Placeholders are numbered from 1. The bind order below must repeat the append order
        // above, or values land in the wrong columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Only modified columns are bound, and their null flag chooses between setNull and the
            // value.
            if (idNodoExcluidoModified) {
                if (idNodoExcluidoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idNodoExcluido);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }
                iIndex++;
            }
            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }
                iIndex++;
            }
            if (idComunModulosModified) {
                if (idComunModulosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idComunModulos);
                }
                iIndex++;
            }
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecuencialElementos);
                }
                iIndex++;
            }
            // The version is the last placeholder, matching its place in the lists. The field is
            // set to 1 before executeUpdate, so if execution throws, the object already holds 1
            // and its modified flags stay set.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when executeUpdate returned, so after a failure the flags still list the
        // columns to retry.
        resetModifiedFlags();
        return true;
    }

    /**
     * Insert all the fields of the object in the database.
     * @param _connection Connection to use
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Writes all eight columns with SQL_INSERT_ALL, ignoring the modified flags. A column
        // never set is written as NULL, because its null flag started true.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idNodoExcluidoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idNodoExcluido);
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if (createDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                // A new Timestamp built from getTime() keeps whole milliseconds only, so any finer
                // fraction held in the field is not written. insert and update pass the field
                // unchanged.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
            }
            iIndex++;
            if (updateDateTsNull) {
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDateTs.getTime()));
            }
            iIndex++;
            if (idComunModulosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idComunModulos);
            }
            iIndex++;
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            iIndex++;
            // Version 1 is the ninth-column value in SQL_INSERT_ALL's order, written last. As in
            // insert, the field is set before execution.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * Update the object in the database.
     * @param _connection Connection to use
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Builds a SET list from the modified columns only. OPTIMIST_LOCK is always appended, but
        // the statement runs only when at least one data column was modified. A change made solely
        // through setOptimistLock sends nothing.
        StringBuffer strSet = new StringBuffer(161);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Replaced below by the version this update will write.
        long lNextOptimistLock = 1;
        if (idNodoExcluidoModified) {
            strSet.append(cFirstTime).append("ID_NODO_EXCLUIDO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateTsModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idComunModulosModified) {
            strSet.append(cFirstTime).append("ID_COMUN_MODULOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime).append("ID_SECUENCIAL_ELEMENTOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Appended even when nothing else was, but only used inside the hasColumnToUpdate branch.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        // When nothing is modified, no SQL runs, the version and flags stay as they are, and the
        // method still returns true.
        if (hasColumnToUpdate) {
            // With only UPDATE_USER modified, the statement reads: UPDATE
            // CENOPE_COMUN_NODOS_EXCLUIDOS SET  UPDATE_USER=?,OPTIMIST_LOCK=? WHERE
            // ID_NODO_EXCLUIDO=? AND OPTIMIST_LOCK=?.
            StringBuffer strSentence = new StringBuffer(85 + strSet.length()); 
            strSentence.append("UPDATE CENOPE_COMUN_NODOS_EXCLUIDOS SET ").append(strSet).append(" WHERE ID_NODO_EXCLUIDO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                // Binds the SET values in the same order the SET list was built.
                if (idNodoExcluidoModified) {
                    if (idNodoExcluidoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idNodoExcluido);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }
                    iIndex++;
                }
                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }
                    iIndex++;
                }
                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }
                    iIndex++;
                }
                if (idComunModulosModified) {
                    if (idComunModulosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idComunModulos);
                    }
                    iIndex++;
                }
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }

                // The version cycles between 1 and 99. For example, 5 becomes 6, 98 becomes 99,
                // and 99 wraps to 1. A value of 0, or any value of 99 or more, also becomes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                // The new version fills the OPTIMIST_LOCK=? in the SET list. The last two
                // parameters fill the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The WHERE clause binds the in-memory id. After setIdNodoExcluido, it therefore
                // looks for a row carrying the new id.
                psUpdate.setLong(iIndex, idNodoExcluido);
                iIndex++;
                // The old version goes in the WHERE clause, so the row is updated only if nobody
                // has changed its version since this object last read or wrote it.
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means either no row has that id or its version differs. The field
                // version and the flags are then left unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_NODOS_EXCLUIDOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The object takes the new version only after the row has accepted it, so a following
            // update matches again.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the object in the database.
     * @param _connection Connection to use
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Deletes by id and version together. If the row was changed elsewhere since this object
        // saw it, no row matches and an exception is thrown.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idNodoExcluido);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_NODOS_EXCLUIDOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // The in-memory values are kept and every column is marked modified, so calling insert
        // next recreates the row in full.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns an instance of CenopeComunNodosExcluidos with the data of a fila in the database.
     * @param _connection Connection to use
     * @param _idNodoExcluido 
     */
    public static CenopeComunNodosExcluidos read(Connection _connection, long _idNodoExcluido) throws SQLException {
        // Returns null when no row has the given id. Otherwise the fields are filled from the
        // first row, with the modified flags cleared.
        CenopeComunNodosExcluidos refCenopeComunNodosExcluidos = new CenopeComunNodosExcluidos();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idNodoExcluido);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeComunNodosExcluidos.loadResultSet(rs);
        } else {
            refCenopeComunNodosExcluidos = null;
        }
        // Closing the statement also closes its ResultSet, as JDBC requires.
        ps.close();
        return refCenopeComunNodosExcluidos;
    }

    /**
     * Load the current line from the ResultSet to the object.
     * @param _rs ResultSet to use
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // getLong returns 0 for SQL NULL, so each wasNull call must come directly after the read
        // of its own column. Only that pairing records nulls correctly.
        idNodoExcluido = _rs.getLong("ID_NODO_EXCLUIDO");
        idNodoExcluidoNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // When the first read is null, the second read is skipped, so wasNull reports on the
        // first. Otherwise it reports on the second read of the same column. In both cases the
        // flag describes CREATE_DATE_TS.
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        // Same double read as CREATE_DATE_TS. The wasNull below refers to UPDATE_DATE_TS either
        // way.
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idComunModulos = _rs.getLong("ID_COMUN_MODULOS");
        idComunModulosNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        // A freshly loaded object has nothing modified, so calling update directly after loading
        // sends no SQL.
        resetModifiedFlags();
    }

    /**
     * Returns a Vector with objects of type CenopeComunNodosExcluidos.
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _sort Columns for the sort (null or empty for no sort)
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // _where and _sort are SQL text without the WHERE or ORDER BY keyword. A null or blank
        // value drops the clause. For example, where "ID_COMUN_MODULOS=7" with sort
        // "ID_NODO_EXCLUIDO" yields ... WHERE ID_COMUN_MODULOS=7  ORDER BY ID_NODO_EXCLUIDO.
        String query = "SELECT * FROM CENOPE_COMUN_NODOS_EXCLUIDOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Holds one new object per row, in the order the query returns them. An empty result gives
        // an empty Vector, not null.
        Vector myCenopeComunNodosExcluidoses = new Vector();
        CenopeComunNodosExcluidos myCenopeComunNodosExcluidos;
        while (ls_rs.next()) {
            myCenopeComunNodosExcluidos = new CenopeComunNodosExcluidos();
            myCenopeComunNodosExcluidos.loadResultSet(ls_rs);
            myCenopeComunNodosExcluidoses.addElement(myCenopeComunNodosExcluidos);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeComunNodosExcluidoses;
    }

    /**
     * Returns an ISQLIterator of CenopeComunNodosExcluidos.
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _sort Columns for the sort (null or empty for no sort)
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Builds the same query text as search, but rows are loaded one at a time by the iterator
        // instead of all at once.
        String query = "SELECT * FROM CENOPE_COMUN_NODOS_EXCLUIDOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        // The statement and result set stay open after this method returns. The caller must call
        // close on the iterator, which closes both.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeComunNodosExcluidoses = new SQLIterator(ls_rs);
        return itCenopeComunNodosExcluidoses;
    }

    /**
     * Returns the count of records
     * @param _connection Connection to use
     * @param _where Filter for the select.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // The _where text is added exactly as in search.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_NODOS_EXCLUIDOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without GROUP BY always yields one row, even when nothing matches, so this
        // single next() lands on it.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Returns the sumatory of a column
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _columnName column to request
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // _columnName is placed into the SQL text as given. SUM yields one row, which holds NULL
        // when nothing matches, and getDouble turns that into 0.0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_NODOS_EXCLUIDOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Returns a function of a column
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _columnName column to request
     * @param _function AVG,MAX,MIN
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // Both _function and _columnName are placed into the SQL text as given. The only callers
        // shown pass MAX or MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_NODOS_EXCLUIDOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;
        // MIN and MAX over no matching rows still yield one row, holding NULL, so the result is
        // then null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            // Numeric results are returned as Double. Timestamp results are turned into
            // java.sql.Date from the same milliseconds. Any other type is returned exactly as the
            // driver supplies it.
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns the max of a column
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _columnName column to request
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // Returns the Object converted by functionByCriteria: a Double for numeric columns, a
        // java.sql.Date for timestamp columns, and null when nothing matches.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the min of a column
     * @param _connection Connection to use
     * @param _where Filter for the select.
     * @param _columnName column to request
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Get a new id value for the idNodoExcluido and assign it to the object.
     * @param _connection Connection to use
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of the named sequence from the default generator and stores it
        // through the setter. The id is therefore marked modified and will be written by a
        // following insert.
        setIdNodoExcluido(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_COMUN_NODOS_EX",
                getClass().getName(), _connection));
    }

    /**
     * Get a new id value for the idNodoExcluido and assign it to the object.
     * The method uses a connection from the Pool manager.
     */
    public void newId() throws SQLException {
        // Borrows a pooled connection for the sequence call and returns it in finally, even when
        // getting the id throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Reads one row ahead. ne records whether the result set is positioned on a row that next()
     * has not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // The first row is fetched here, so hasNext is already correct before any call to
            // next.
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException {
            return ne;
        }
        /**
         * Loads the current row into a new object, then advances, so ne describes the following
         * row.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeComunNodosExcluidos myCenopeComunNodosExcluidos;
                myCenopeComunNodosExcluidos = new CenopeComunNodosExcluidos();
                myCenopeComunNodosExcluidos.loadResultSet(rs);
                ne = rs.next();
                return myCenopeComunNodosExcluidos;
            } else {
                // Calling next after the last row throws instead of returning null.
                throw new NoSuchElementException();
            }
        }
        public void close() throws SQLException {
            // The statement is fetched before the result set is closed, because methods on a
            // closed ResultSet throw SQLException.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
