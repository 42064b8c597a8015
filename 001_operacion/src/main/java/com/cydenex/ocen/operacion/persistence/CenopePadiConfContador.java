/*
 * Maps rows of the CENOPE_PADI_CONF_CONTADOR table to Java objects and back over JDBC. Each of the
 * nine columns is kept as a value, a null flag and a modified flag. Setters raise the modified
 * flag, and loadResultSet and a successful insert or update clear it. insert and update build
 * their SQL from the modified columns only, binding parameters in the same fixed column order used
 * to build the text. OPTIMIST_LOCK acts as a row version: insert writes 1, update writes the next
 * value and requires the old one in its WHERE, delete also requires it, and a zero row count
 * raises GcgcCorruptedRegisterException. The static search, count, sum and aggregate helpers place
 * caller-supplied WHERE and ORDER BY text into the SQL verbatim.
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
 * One instance holds one row. A fresh instance has every null flag true and every modified flag
 * false, so it holds no values and contributes no columns to insert or update until setters run.
 */
public class CenopePadiConfContador {
    /**
     * Row key: update, delete and read all match on ID_CONTADOR in their WHERE clause.
     */
    private long idContador;
    /**
     * The primitive cannot hold SQL NULL, so this flag decides whether insert and update bind NULL
     * or the value.
     */
    private boolean idContadorNull = true;
    /**
     * Only columns whose modified flag is true go into the column list of insert and the SET list
     * of update.
     */
    private boolean idContadorModified = false;
    
    private String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;
    
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    
    private String batch;
    private boolean batchNull = true;
    private boolean batchModified = false;
    
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;
    
    private long idNodo;
    private boolean idNodoNull = true;
    private boolean idNodoModified = false;
    
    /**
     * Version counter compared by update and delete. insert writes it whatever this flag holds,
     * and update never puts it in the SET list because of this flag.
     */
    private long optimistLock;
    /**
     * Set from the database by loadResultSet; setOptimistLock clears it after every insert and
     * successful update.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    private long updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    
    /**
     * Stored as java.sql.Date but bound as a Timestamp, so any time part kept by
     * setFecHorActExtended reaches the database.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    
    /**
     * Method 'getIdContador'
     * 
     * @return long
     */
    public long getIdContador() {
        return idContador;
    }
    
    /**
     * Method 'setIdContador'
     * 
     * @param _idContador
     */
    public void setIdContador(long _idContador) {
        // Marks the column modified even when the value is unchanged, so the column is written
        // again on the next insert or update.
        idContador = _idContador;
        idContadorModified = true;
        idContadorNull = false;
    }
    
    /**
     * Sets the field idContador to null.
     */
    public void setNullIdContador() {
        // Zeroes the primitive only for tidiness. What makes insert and update bind NULL is the
        // null flag set together with the modified flag.
        idContador = 0;
        idContadorModified = true;
        idContadorNull = true;
    }
    
    /**
     * Method 'sumIdContador'
     * 
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdContador(Connection _connection, String _where) throws SQLException {
        // Adds up ID_CONTADOR over the rows matching _where. A null or blank _where sums the whole
        // table.
        return sumByCriteria(_connection, _where, "ID_CONTADOR");
    }
    
    /**
     * Method 'isNullIdContador'
     * 
     * @return boolean
     */
    public boolean isNullIdContador() {
        // The only way to tell a NULL column from a stored 0, since getIdContador returns 0 in
        // both cases.
        return idContadorNull;
    }
    
    /**
     * Method 'getCodigo'
     *
     * @return String
     */
    public String getCodigo() {
        // Returns "" both for SQL NULL and for the literal text "null", so callers that need the
        // difference must use isNullCodigo.
        if ( codigo == null ) return "";
        if ( codigo.equals("null") ) return "";
        return codigo;
    }

    /**
     * Method 'setCodigo'
     *
     * @param _codigo
     */
    public void setCodigo(String _codigo) {
        codigo = _codigo;
        codigoModified = true;
        // The null flag follows the argument, so setCodigo(null) has the same effect as
        // setNullCodigo.
        codigoNull = (codigo == null);
    }

    /**
     * Sets the field codigo to null.
     */
    public void setNullCodigo() {
        codigo = null;
        codigoModified = true;
        codigoNull = true;
    }

    /**
     * Method 'isNullCodigo'
     * 
     * @return boolean
     */
    public boolean isNullCodigo() {
        return codigoNull;
    }
    
    /**
     * Method 'getDescripcion'
     *
     * @return String
     */
    public String getDescripcion() {
        // Same mapping as getCodigo: SQL NULL and the text "null" both read as "".
        if ( descripcion == null ) return "";
        if ( descripcion.equals("null") ) return "";
        return descripcion;
    }

    /**
     * Method 'setDescripcion'
     *
     * @param _descripcion
     */
    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        // The null flag follows the argument, so passing null marks the column as SQL NULL.
        descripcionNull = (descripcion == null);
    }

    /**
     * Sets the field descripcion to null.
     */
    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Method 'isNullDescripcion'
     * 
     * @return boolean
     */
    public boolean isNullDescripcion() {
        return descripcionNull;
    }
    
    /**
     * Method 'getBatch'
     *
     * @return String
     */
    public String getBatch() {
        // Same mapping as getCodigo: SQL NULL and the text "null" both read as "".
        if ( batch == null ) return "";
        if ( batch.equals("null") ) return "";
        return batch;
    }

    /**
     * Method 'setBatch'
     *
     * @param _batch
     */
    public void setBatch(String _batch) {
        batch = _batch;
        batchModified = true;
        // The null flag follows the argument, so passing null marks the column as SQL NULL.
        batchNull = (batch == null);
    }

    /**
     * Sets the field batch to null.
     */
    public void setNullBatch() {
        batch = null;
        batchModified = true;
        batchNull = true;
    }

    /**
     * Method 'isNullBatch'
     * 
     * @return boolean
     */
    public boolean isNullBatch() {
        return batchNull;
    }
    
    /**
     * Method 'getCodMedida'
     * 
     * @return long
     */
    public long getCodMedida() {
        return codMedida;
    }
    
    /**
     * Method 'setCodMedida'
     * 
     * @param _codMedida
     */
    public void setCodMedida(long _codMedida) {
        codMedida = _codMedida;
        codMedidaModified = true;
        // Clears the null flag, so insert and update bind this value instead of NULL.
        codMedidaNull = false;
    }
    
    /**
     * Sets the field codMedida to null.
     */
    public void setNullCodMedida() {
        codMedida = 0;
        codMedidaModified = true;
        codMedidaNull = true;
    }
    
    /**
     * Method 'sumCodMedida'
     * 
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
        // Same pattern as sumIdContador over COD_MEDIDA.
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }
    
    /**
     * Method 'isNullCodMedida'
     * 
     * @return boolean
     */
    public boolean isNullCodMedida() {
        return codMedidaNull;
    }
    
    /**
     * Method 'getIdNodo'
     * 
     * @return long
     */
    public long getIdNodo() {
        return idNodo;
    }
    
    /**
     * Method 'setIdNodo'
     * 
     * @param _idNodo
     */
    public void setIdNodo(long _idNodo) {
        idNodo = _idNodo;
        idNodoModified = true;
        // Clears the null flag, so insert and update bind this value instead of NULL.
        idNodoNull = false;
    }
    
    /**
     * Sets the field idNodo to null.
     */
    public void setNullIdNodo() {
        idNodo = 0;
        idNodoModified = true;
        idNodoNull = true;
    }
    
    /**
     * Method 'sumIdNodo'
     * 
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumIdNodo(Connection _connection, String _where) throws SQLException {
        // Same pattern as sumIdContador over ID_NODO.
        return sumByCriteria(_connection, _where, "ID_NODO");
    }
    
    /**
     * Method 'isNullIdNodo'
     * 
     * @return boolean
     */
    public boolean isNullIdNodo() {
        return idNodoNull;
    }
    
    /**
     * Method 'getOptimistLock'
     * 
     * @return long
     */
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Method 'setOptimistLock'
     * 
     * @param _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        // Also called by insert, insertAll and update to record the version just written. The
        // modified flag it raises is cleared right after by resetModifiedFlags.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    
    /**
     * Sets the field optimistLock to null.
     */
    public void setNullOptimistLock() {
        // After this, update and delete still bind the primitive, now 0, in their WHERE clauses,
        // because neither checks this null flag.
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    /**
     * Method 'sumOptimistLock'
     * 
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Same pattern as sumIdContador over OPTIMIST_LOCK.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    /**
     * Method 'isNullOptimistLock'
     * 
     * @return boolean
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    
    /**
     * Method 'getUpdateUser'
     * 
     * @return long
     */
    public long getUpdateUser() {
        return updateUser;
    }
    
    /**
     * Method 'setUpdateUser'
     * 
     * @param _updateUser
     */
    public void setUpdateUser(long _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        // Clears the null flag, so insert and update bind this value instead of NULL.
        updateUserNull = false;
    }
    
    /**
     * Sets the field updateUser to null.
     */
    public void setNullUpdateUser() {
        updateUser = 0;
        updateUserModified = true;
        updateUserNull = true;
    }
    
    /**
     * Method 'sumUpdateUser'
     * 
     * @param _connection
     * @param _where
     * @return double
     * @throws SQLException
     */
    public static double sumUpdateUser(Connection _connection, String _where) throws SQLException {
        // Same pattern as sumIdContador over UPDATE_USER.
        return sumByCriteria(_connection, _where, "UPDATE_USER");
    }
    
    /**
     * Method 'isNullUpdateUser'
     * 
     * @return boolean
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }
    
    /**
     * Method 'getFecHorAct'
     * 
     * @return Date
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }
    
    /**
     * Method 'setFecHorAct'
     * Set the time fields to zero.
     * @param _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        // Goes through SQLLanguageHelper to drop the time part. The null flag is taken from the
        // stored result, not from the argument.
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    
    /**
     * Method 'setFecHorActExtended'
     * Doesn't set to zero the time fields.
     * @param _fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // Keeps the date exactly as given, time included. copy uses this variant so that copies
        // keep the time part.
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }
    
    /**
     * Sets the field fecHorAct to null.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }
    
    /**
     * Method 'isNullFecHorAct'
     * 
     * @return boolean
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    
    /**
     * Method 'copy'
     * 
     * @return CenopePadiConfContador
     */
    public CenopePadiConfContador copy() {
        // Every column is copied through a setter or a setNull method, and both raise the modified
        // flag. The copy therefore has every column marked modified, whatever the source's flags,
        // and its insert or update writes all nine columns.
        CenopePadiConfContador newObj = new CenopePadiConfContador();
        
        if ( idContadorNull ) {
            newObj.setNullIdContador();
        } else {
            newObj.setIdContador(this.getIdContador());
        }
        
        if ( codigoNull ) {
            newObj.setNullCodigo();
        } else {
            // Copies through getCodigo, so a value stored as the text "null" arrives in the copy
            // as "".
            newObj.setCodigo(this.getCodigo());
        }
        
        if ( descripcionNull ) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(this.getDescripcion());
        }
        
        if ( batchNull ) {
            newObj.setNullBatch();
        } else {
            newObj.setBatch(this.getBatch());
        }
        
        if ( codMedidaNull ) {
            newObj.setNullCodMedida();
        } else {
            newObj.setCodMedida(this.getCodMedida());
        }
        
        if ( idNodoNull ) {
            newObj.setNullIdNodo();
        } else {
            newObj.setIdNodo(this.getIdNodo());
        }
        
        if ( optimistLockNull ) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        
        if ( updateUserNull ) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        
        if ( fecHorActNull ) {
            newObj.setNullFecHorAct();
        } else {
            // Uses the extended setter so the time part is not dropped in the copy.
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        
        return newObj;
    }
    
    /**
     * Method 'resetModifiedFlags'
     * 
     */
    protected void resetModifiedFlags() {
        // Marks the object as in step with the database. It runs after loadResultSet, after a
        // successful insert or insertAll, and after an update that ran a statement.
        idContadorModified = false;
        codigoModified = false;
        descripcionModified = false;
        batchModified = false;
        codMedidaModified = false;
        idNodoModified = false;
        optimistLockModified = false;
        updateUserModified = false;
        fecHorActModified = false;
    }
    
    /**
     * Method 'setModifiedFlags'
     * 
     */
    protected void setModifiedFlags() {
        // Called after delete, so a following insert writes every column again and can restore the
        // removed row.
        idContadorModified = true;
        codigoModified = true;
        descripcionModified = true;
        batchModified = true;
        codMedidaModified = true;
        idNodoModified = true;
        optimistLockModified = true;
        updateUserModified = true;
        fecHorActModified = true;
    }
    
    /**
     * Method 'insert'
     * 
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Two buffers grow in step, one with quoted column names and one with matching
        // placeholders. cFirstTime starts as a space and becomes a comma after the first column,
        // which gives a separator before every later entry. Example: if only codigo and batch were
        // set, the columns become ' "CODIGO","BATCH","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        StringBuffer strColumns = new StringBuffer(112);
        StringBuffer strValues = new StringBuffer(27);
        char cFirstTime = ' ';
        
        if ( idContadorModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONTADOR");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( codigoModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( descripcionModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( batchModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BATCH");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( codMedidaModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( idNodoModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_NODO");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( updateUserModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if ( fecHorActModified == true ) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is appended whatever its modified flag says, so the statement always has
        // at least one column even when no setter was called.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        
        // The number is only the starting capacity of the buffer; the SQL text comes from the
        // appends that follow.
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_CONF_CONTADOR(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            
            // Binding must follow the exact order of the column checks above, because iIndex moves
            // forward only for modified columns. Reordering either block would bind values to the
            // wrong placeholders.
            if ( idContadorModified ) {
                if ( idContadorNull ) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idContador);
                }
                iIndex++;
            }
            
            if ( codigoModified ) {
                if ( codigoNull ) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codigo);
                }
                iIndex++;
            }
            
            if ( descripcionModified ) {
                if ( descripcionNull ) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            
            if ( batchModified ) {
                if ( batchNull ) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, batch);
                }
                iIndex++;
            }
            
            if ( codMedidaModified ) {
                if ( codMedidaNull ) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codMedida);
                }
                iIndex++;
            }
            
            if ( idNodoModified ) {
                if ( idNodoNull ) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idNodo);
                }
                iIndex++;
            }
            
            if ( updateUserModified ) {
                if ( updateUserNull ) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, updateUser);
                }
                iIndex++;
            }
            
            if ( fecHorActModified ) {
                if ( fecHorActNull ) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Converting to a Timestamp keeps the time of day that a plain date binding
                    // could drop.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            
            // The lock placeholder is always last and always 1. The field is updated before
            // executeUpdate, so it already holds 1 even if the statement then throws.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        
        resetModifiedFlags();
        
        // Always true: every failure arrives as an SQLException instead.
        return true;
    }
    
    /**
     * Nine placeholders in the fixed order that insertAll binds them, with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = 
 "INSERT INTO CENOPE_PADI_CONF_CONTADOR(ID_CONTADOR,CODIGO,DESCRIPCION,BATCH,COD_MEDIDA,ID_NODO,UPDATE_USER,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";    
    /**
     * Method 'insertAll'
     * This method inserts all the column values, no matter if they have
     * been modified or not, except the optimistLock, which is set to 1.
     *      
     * @param _connection
     * @return boolean
     * @throws SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // Ignores the modified flags and binds every column from its null flag. A fresh object
        // with no setters called therefore inserts NULL in every column except the lock, which is
        // 1.
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            if ( idContadorNull ) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idContador);
            }
            iIndex++;
            
            if ( codigoNull ) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codigo);
            }
            iIndex++;
            
            if ( descripcionNull ) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
            
            if ( batchNull ) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, batch);
            }
            iIndex++;
            
            if ( codMedidaNull ) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codMedida);
            }
            iIndex++;
            
            if ( idNodoNull ) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idNodo);
            }
            iIndex++;
            
            if ( updateUserNull ) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, updateUser);
            }
            iIndex++;
            
            if ( fecHorActNull ) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            
            ps.executeUpdate();
        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        
        resetModifiedFlags();
        
        return true;
    }
    
    /**
     * Method 'update'
     * 
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // The SET list holds only modified columns, built with the same leading space-then-comma
        // trick as insert. Unlike insert, the column names here are not quoted.
        StringBuffer strSet = new StringBuffer(130);
        char cFirstTime = ' ';
        // Becomes true only when some column other than OPTIMIST_LOCK is modified. If it stays
        // false, no statement runs and the method still returns true.
        boolean hasColumnToUpdate = false;
        // The version to be written. Placeholder value until computed from optimistLock inside the
        // try.
        long lNextOptimistLock = 1;
        
        if ( idContadorModified ) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONTADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( codigoModified ) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( descripcionModified ) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( batchModified ) {
            strSet.append(cFirstTime);
            strSet.append("BATCH");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( codMedidaModified ) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( idNodoModified ) {
            strSet.append(cFirstTime);
            strSet.append("ID_NODO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( updateUserModified ) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if ( fecHorActModified ) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        // The new lock value always follows the modified columns in the SET list.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if ( hasColumnToUpdate ) {
            StringBuffer strSentence = new StringBuffer(77 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_CONF_CONTADOR SET ");
            strSentence.append(strSet);
            // The WHERE clause binds the current idContador field. After setIdContador, the row
            // matched is therefore the one whose key equals the new value, not the one the object
            // was read from.
            strSentence.append( " WHERE ID_CONTADOR=? AND OPTIMIST_LOCK=?" );
            
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                if ( idContadorModified ) {
                    if ( idContadorNull ) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idContador);
                    }
                    iIndex++;
                }
                
                if ( codigoModified ) {
                    if ( codigoNull ) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codigo);
                    }
                    iIndex++;
                }
                
                if ( descripcionModified ) {
                    if ( descripcionNull ) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descripcion);
                    }
                    iIndex++;
                }
                
                if ( batchModified ) {
                    if ( batchNull ) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, batch);
                    }
                    iIndex++;
                }
                
                if ( codMedidaModified ) {
                    if ( codMedidaNull ) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, codMedida);
                    }
                    iIndex++;
                }
                
                if ( idNodoModified ) {
                    if ( idNodoNull ) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idNodo);
                    }
                    iIndex++;
                }
                
                if ( updateUserModified ) {
                    if ( updateUserNull ) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, updateUser);
                    }
                    iIndex++;
                }
                
                if ( fecHorActModified ) {
                    if ( fecHorActNull ) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                
                // Counts from 1 to 99 and then wraps. Examples: 5 gives 6, 98 gives 99, and 99 or
                // anything larger gives 1. A lock of 0, for instance after setNullOptimistLock,
                // gives 1.
                if ( optimistLock < 99 ) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                
                // Parameter order is: SET values, new lock, key, old lock. Example: with only
                // codigo modified and a lock of 7, the statement binds codigo, 8, idContador, 7.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                
                
                psUpdate.setLong(iIndex, idContador);
                iIndex++;
                
                psUpdate.setLong(iIndex, optimistLock);
                
                // Zero rows means no row has this key with the old lock value, either because it
                // was removed or because it was updated since this object read it. The object
                // keeps its old lock and its flags, so the caller can read the row again.
                if ( psUpdate.executeUpdate() == 0 ) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_CONTADOR");
                }
            } finally {
                if ( psUpdate != null ) {
                    psUpdate.close();
                }
            }
            
            // The new lock and the cleared flags are applied only after at least one row was
            // updated.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        
        return true;
    }
    
    /**
     * Deletion needs both the key and the current lock value, just as update does.
     */
    private static final String SQL_DELETE = 
 "DELETE FROM CENOPE_PADI_CONF_CONTADOR WHERE ID_CONTADOR=? AND OPTIMIST_LOCK=?";
    /**
     * Method 'delete'
     * 
     * @param _connection
     * @return boolean
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            
            ps.setLong(iIndex, idContador);
            iIndex++;
            
            // Binds the lock the object last read or wrote. A stale value matches nothing and
            // leads to the exception below.
            ps.setLong(iIndex, optimistLock);
            
            if ( ps.executeUpdate() == 0 ) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_CONF_CONTADOR");
            }
        } finally {
            if ( ps != null ) {
                ps.close();
            }
        }
        
        // Raises every modified flag, so a later insert of this object writes all of its columns.
        setModifiedFlags();
        
        return true;
    }
    
    private static final String SQL_READ = 
 "SELECT * FROM CENOPE_PADI_CONF_CONTADOR WHERE ID_CONTADOR=?";
    /**
     * Method 'read'
     * 
     * @param _connection
     * @param _idContador
     * @return CenopePadiConfContador
     * @throws SQLException
     */
    public static CenopePadiConfContador read(Connection _connection, long _idContador) throws SQLException {
        // Returns null when no row has the key. Otherwise returns an object loaded from the first
        // row, with all modified flags cleared.
        CenopePadiConfContador refCenopePadiConfContador = new CenopePadiConfContador();
        PreparedStatement ps = null;
        int iIndex = 1;
        
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idContador);
        iIndex++;
        
        ResultSet rs = ps.executeQuery();
        
        if( rs.next() ) {
            refCenopePadiConfContador.loadResultSet(rs);
        } else {
            refCenopePadiConfContador = null;
        }
        
        ps.close();
        
        return refCenopePadiConfContador;
    }
    
    /**
     * Method 'loadResultSet'
     *
     * @param _rs
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Each wasNull call must follow its own get call directly, because wasNull reports on the
        // most recent read. Moving lines apart would give a column another column's null state.
        idContador = _rs.getLong("ID_CONTADOR");
        idContadorNull = _rs.wasNull();
        
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        
        batch = _rs.getString("BATCH");
        batchNull = _rs.wasNull();
        
        codMedida = _rs.getLong("COD_MEDIDA");
        codMedidaNull = _rs.wasNull();
        
        idNodo = _rs.getLong("ID_NODO");
        idNodoNull = _rs.wasNull();
        
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        
        updateUser = _rs.getLong("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        
        // The column is read twice. When it is non-null, wasNull below reports on the second read,
        // and a fresh Date is built from its milliseconds.
        if ( _rs.getDate("FEC_HOR_ACT") != null ) {
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        
        // A freshly loaded object has nothing pending, so an immediate update runs no statement.
        resetModifiedFlags();
    }
    
    /**
     * Method 'search'
     * 
     * @param _connection
     * @param _where
     * @param _sort
     * @return Vector
     * @throws SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // The _where and _sort text is copied into the SQL verbatim, and a null or blank value is
        // skipped. Every matching row is loaded into memory at once, and an empty Vector is
        // returned when nothing matches.
        String query = "SELECT * FROM CENOPE_PADI_CONF_CONTADOR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Vector<CenopePadiConfContador> myCenopePadiConfContadores = new Vector<CenopePadiConfContador>();
        
        while (ls_rs.next()) {
            CenopePadiConfContador myCenopePadiConfContador = new CenopePadiConfContador();
            myCenopePadiConfContador.loadResultSet(ls_rs);
            myCenopePadiConfContadores.addElement(myCenopePadiConfContador);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePadiConfContadores;
    }
    
    /**
     * Method 'searchIterator'
     * 
     * @param _connection
     * @param _where
     * @param _sort
     * @return ISQLIterator
     * @throws SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Same query building as search, but rows are loaded one at a time by the returned
        // iterator. The Statement stays open until the iterator's close is called.
        String query = "SELECT * FROM CENOPE_PADI_CONF_CONTADOR ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ISQLIterator itCenopePadiConfContadores = new SQLIterator(ls_rs);
        
        return itCenopePadiConfContadores;
    }
    
    /**
     * Method 'countByCriteria'
     * 
     * @param _connection
     * @param _where
     * @return long
     * @throws SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // COUNT always returns one row, so the single next call is enough; an empty match gives 0.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_CONF_CONTADOR ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        ls_rs.next();
        
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        
        ls_rs.close();
        myStatement.close();
        
        return ll_recordCount;
    }
    
    /**
     * Method 'sumByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return double
     * @throws SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // With no matching rows or only NULL values, SUM is SQL NULL and getDouble returns 0, so
        // callers cannot tell an empty match from a real total of 0.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_CONF_CONTADOR ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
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
     * Method 'functionByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @param _function
     * @return Object
     * @throws SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // _function and _columnName are placed into the SQL as text. A BigDecimal result comes
        // back as a Double and a Timestamp as a java.sql.Date with the same milliseconds. Other
        // types pass through unchanged, and the result is null when there is no row or the
        // aggregate is NULL.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_CONF_CONTADOR ";
        
        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        
        Object obj_result = null;
        
        if ( ls_rs.next() ) {
            obj_result = ls_rs.getObject("CALCULATION");
            if ( obj_result instanceof BigDecimal ) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if ( obj_result instanceof Timestamp ) {
                obj_result = new Date( ((Timestamp)obj_result).getTime() );
            }
        }
        
        ls_rs.close();
        myStatement.close();
        
        return obj_result;
    }
    
    /**
     * Method 'maxByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // MAX over any column named by the caller, with the type mapping of functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * Method 'minByCriteria'
     * 
     * @param _connection
     * @param _where
     * @param _columnName
     * @return Object
     * @throws SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // MIN over any column named by the caller, with the type mapping of functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    
    /**
     * Method 'newId'
     * 
     * @param _connection
     * @throws SQLException
     */
    public void newId(Connection _connection) throws SQLException {
        // Asks the default sequence generator for the next value of CENOPE_SEQ_PADI_CONF_CONTADOR,
        // passing this class's name and the caller's connection. The result goes through
        // setIdContador, so the key is marked modified and written by the next insert.
        setIdContador(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_CONF_CONTADOR", this.getClass().getName(), _connection ));
    }
    
    /**
     * Borrows a pooled connection just for the sequence call and returns it in finally, even when
     * the generator throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if ( conn != null ) {
                refPool.freeConnection(conn);
            }
        }
    }
    
    /**
     * Class SQLIterator
     *
     */
    protected static class SQLIterator implements ISQLIterator {
        /**
         * The ResultSet is owned by the iterator from construction until close.
         */
        ResultSet rs;
        /**
         * True while rs is positioned on a row not yet returned by next.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advances once at construction, so hasNext only reads the flag, and an empty result
            // reports false at once.
            ne = rs.next();
        }
        
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        /**
         * Loads the current row and then advances, so ne always describes the next row to hand
         * out.
         */
        public Object next() throws SQLException {
            if(hasNext()) {
                CenopePadiConfContador myCenopePadiConfContador = new CenopePadiConfContador();
                myCenopePadiConfContador.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiConfContador;
            } else {
                // Calling next after the rows run out fails here instead of reading past the end
                // of the ResultSet.
                throw new NoSuchElementException();
            }
        }
        
        public void close() throws SQLException {
            // The Statement is fetched before the ResultSet is closed, and then closed too,
            // because searchIterator leaves it to this method.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
