/*
 * Maps one row of table CENOPE_PTCC_CONFIG_EQUIVAL to an object holding a key, two node ids, a
 * user code, a date and a lock counter, and runs the JDBC statements that insert, update, delete,
 * read and query those rows. Each column's value travels with a null flag and a modified flag:
 * setters raise the modified flag, insert and update build their column lists from the raised
 * flags only, and the flags are cleared once a statement succeeds. OPTIMIST_LOCK acts as a version
 * counter: inserts write 1, update and delete match the held value in their WHERE clause, and
 * update advances it. Static helpers run SELECTs with caller-supplied WHERE and ORDER BY text and
 * turn rows into objects through loadResultSet, either all at once or through an iterator the
 * caller must close.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccConfigEquival {
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENOPE_PTCC_CONFIG_EQUIVAL(ID_PTCC_CONFIG_EQUIVAL,ID_NODO_X,ID_NODO_Y,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    /**
     * Matching on the lock as well as the key means a row whose lock has moved on since this
     * object read it is not deleted, and delete then reports zero rows.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENOPE_PTCC_CONFIG_EQUIVAL WHERE ID_PTCC_CONFIG_EQUIVAL=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_PTCC_CONFIG_EQUIVAL WHERE ID_PTCC_CONFIG_EQUIVAL=?";

    /**
     * Every column is held as a triple of value, null flag and modified flag; a fresh object
     * starts all-null and unmodified, so an insert straight after construction lists only
     * OPTIMIST_LOCK.
     */
    private long idPtccConfigEquival;
    private boolean idPtccConfigEquivalNull = true;
    private boolean idPtccConfigEquivalModified = false;
    private long idNodoX;
    private boolean idNodoXNull = true;
    private boolean idNodoXModified = false;
    private long idNodoY;
    private boolean idNodoYNull = true;
    private boolean idNodoYModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    public long getIdPtccConfigEquival() {
        return idPtccConfigEquival;
    }

    public void setIdPtccConfigEquival(long _idPtccConfigEquival) {
        idPtccConfigEquival = _idPtccConfigEquival;
        idPtccConfigEquivalModified = true;
        idPtccConfigEquivalNull = false;
    }

    /**
     * Stores 0 in the value, so getIdPtccConfigEquival then returns 0 and only
     * isNullIdPtccConfigEquival tells a NULL apart from a real zero; the other setNull methods for
     * numeric columns behave the same way.
     */
    public void setNullIdPtccConfigEquival() {
        idPtccConfigEquival = 0;
        idPtccConfigEquivalModified = true;
        idPtccConfigEquivalNull = true;
    }
    
    /**
     * Sums the column over the rows matching the raw WHERE text; see sumByCriteria for the empty
     * and null cases.
     */
    public static double sumIdPtccConfigEquival(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PTCC_CONFIG_EQUIVAL");
    }

    public boolean isNullIdPtccConfigEquival() {
        return idPtccConfigEquivalNull;
    }
    
    public long getIdNodoX() {
        return idNodoX;
    }

    public void setIdNodoX(long _idNodoX) {
        idNodoX = _idNodoX;
        idNodoXModified = true;
        idNodoXNull = false;
    }

    public void setNullIdNodoX() {
        idNodoX = 0;
        idNodoXModified = true;
        idNodoXNull = true;
    }
    
    public static double sumIdNodoX(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODO_X");
    }

    public boolean isNullIdNodoX() {
        return idNodoXNull;
    }
    
    public long getIdNodoY() {
        return idNodoY;
    }

    public void setIdNodoY(long _idNodoY) {
        idNodoY = _idNodoY;
        idNodoYModified = true;
        idNodoYNull = false;
    }

    public void setNullIdNodoY() {
        idNodoY = 0;
        idNodoYModified = true;
        idNodoYNull = true;
    }
    
    public static double sumIdNodoY(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_NODO_Y");
    }

    public boolean isNullIdNodoY() {
        return idNodoYNull;
    }
    
    /**
     * Both a Java null and the literal text "null" come back as an empty string, so callers cannot
     * tell them apart through this getter; isNullCodUsuarioAct reports only the Java null case.
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return "";

        if (codUsuarioAct.equals("null"))
            return "";

        return codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullCodUsuarioAct.
        codUsuarioActNull = (codUsuarioAct == null) ? true : false;
    }

    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }
    

    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }
    
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and the
     * null flag is taken from that result rather than from the argument.
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null) ? true : false;
    }

    /**
     * Stores the date exactly as given, without the helper call made by setFecHorAct.
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null) ? true : false;
    }

    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Insert and update overwrite this field themselves, so a value set here matters mainly as the
     * lock that update and delete match against.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    public static double sumOptimistLock(Connection _connection,
        String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    /*
    * This class is not Serializable; use this copy method instead
    */
    public CenopePtccConfigEquival copy() {
        // Every field is copied through its setter, so the copy has all modified flags raised and
        // an insert or update of it writes every column.
        CenopePtccConfigEquival newObj;

        newObj = new CenopePtccConfigEquival();

        if (idPtccConfigEquivalNull)
            newObj.setNullIdPtccConfigEquival();
        else
            newObj.setIdPtccConfigEquival(getIdPtccConfigEquival());
            
        if (idNodoXNull)
            newObj.setNullIdNodoX();
        else
            newObj.setIdNodoX(getIdNodoX());
            
        if (idNodoYNull)
            newObj.setNullIdNodoY();
        else
            newObj.setIdNodoY(getIdNodoY());
            
        // The value is read through getCodUsuarioAct, so a stored literal "null" becomes an empty
        // string in the copy.
        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());
            
        // Uses setFecHorActExtended so the copied date is not passed through the helper that
        // setFecHorAct applies.
        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(getFecHorAct());
            
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());
            
        return newObj;
    }

    /**
     * Called after a successful insert, insertAll, update or load, so later statements send only
     * columns changed after that point.
     */
    protected void resetModifiedFlags() {
        idPtccConfigEquivalModified = false;
        idNodoXModified = false;
        idNodoYModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }

    /**
     * Raises every flag so that a later insert of this object lists all columns.
     */
    protected void setModifiedFlags() {
        idPtccConfigEquivalModified = true;
        idNodoXModified = true;
        idNodoYModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Inserts only the columns whose modified flag is raised, letting the database fill the rest,
     * and always writes OPTIMIST_LOCK as 1; example: with only idNodoX and codUsuarioAct set the
     * column list is "ID_NODO_X","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values list is ?,?,?.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(97);
        StringBuffer strValues = new StringBuffer(18);
        // Starts as a space so the first entry gets no leading comma, then becomes a comma for
        // every later entry.
        char cFirstTime = ' ';
            
        if (idPtccConfigEquivalModified) {
            strColumns.append(cFirstTime).append('"').append("ID_PTCC_CONFIG_EQUIVAL").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        };
        
        if (idNodoXModified) {
            strColumns.append(cFirstTime).append('"').append("ID_NODO_X").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        };
        
        if (idNodoYModified) {
            strColumns.append(cFirstTime).append('"').append("ID_NODO_Y").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        };
        
        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        };
        
        if (fecHorActModified) {
            strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        };
            
        // OPTIMIST_LOCK is appended unconditionally and last, so it always takes the final
        // placeholder whatever else was modified.
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';
            
        StringBuffer strSentence = new StringBuffer
        (50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_CONFIG_EQUIVAL(")
            .append(strColumns)
            .append(") VALUES (")
            .append(strValues)
            .append(")");
            
        PreparedStatement ps = null;
        // Placeholders are bound in the same column order used to build the lists above; a column
        // added to one part must be added at the same position in the other or the values shift.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
               
            if (idPtccConfigEquivalModified) {
                if (idPtccConfigEquivalNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,idPtccConfigEquival);
                }
                iIndex++;
            }
                
            if (idNodoXModified) {
                if (idNodoXNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,idNodoX);
                }
                iIndex++;
            }
                
            if (idNodoYModified) {
                if (idNodoYNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,idNodoY);
                }
                iIndex++;
            }
                
            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,codUsuarioAct);
                }
                iIndex++;
            }
                
            if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                }
                else {
                    // The full millisecond value of the held date is sent as a timestamp, while a
                    // NULL is declared as DATE.
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            // The inserted row always starts at lock 1, and the field is set to match so a
            // following update or delete uses the same value.
            ps.setLong(iIndex, 1l);
            setOptimistLock(1L);
               
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Skipped when the statement throws, so the modified flags stay raised and the same insert
        // can be retried.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all six columns whatever the modified flags say, taking NULL from each null flag, and
     * like insert always stores lock 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement
                ("INSERT INTO CENOPE_PTCC_CONFIG_EQUIVAL"+
                    "(ID_PTCC_CONFIG_EQUIVAL,ID_NODO_X,ID_NODO_Y,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) "+
                    "VALUES(?,?,?,?,?,?)");
                
            if (idPtccConfigEquivalNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,idPtccConfigEquival);
            }
            iIndex++;
                
            if (idNodoXNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,idNodoX);
            }
            iIndex++;
                
            if (idNodoYNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,idNodoY);
            }
            iIndex++;
                
            if (codUsuarioActNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,codUsuarioAct);
            }
            iIndex++;
                
            if (fecHorActNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            ps.setLong(iIndex, 1l);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    

    /**
     * Updates only the modified columns, matches the row by key and current lock, and advances the
     * lock; example: with only codUsuarioAct modified and lock 7 the SQL is UPDATE ... SET
     * COD_USUARIO_ACT=?,OPTIMIST_LOCK=? WHERE ID_PTCC_CONFIG_EQUIVAL=? AND OPTIMIST_LOCK=?, bound
     * as the code, 8, the key and 7.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(109);
        char cFirstTime=' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
            
        if (idPtccConfigEquivalModified) {
            strSet.append(cFirstTime)
                .append("ID_PTCC_CONFIG_EQUIVAL")
                .append("=?"); 
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if (idNodoXModified) {
            strSet.append(cFirstTime)
                .append("ID_NODO_X")
                .append("=?"); 
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if (idNodoYModified) {
            strSet.append(cFirstTime)
                .append("ID_NODO_Y")
                .append("=?"); 
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified) {
            strSet.append(cFirstTime)
                .append("COD_USUARIO_ACT")
                .append("=?"); 
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified) {
            strSet.append(cFirstTime)
                .append("FEC_HOR_ACT")
                .append("=?"); 
            cFirstTime=',';
            hasColumnToUpdate = true;
        }
            
        // The lock assignment is added whatever else is set, but it is used only when at least one
        // data column is modified.
        strSet.append(cFirstTime)
            .append("OPTIMIST_LOCK")
            .append("=?"); 
        // With no modified column no statement runs, the lock is left as it is and the method
        // still returns true.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer("UPDATE CENOPE_PTCC_CONFIG_EQUIVAL SET ".length()+strSet.length()
                +" WHERE ID_PTCC_CONFIG_EQUIVAL=? AND OPTIMIST_LOCK=?".length());
            strSentence.append("UPDATE CENOPE_PTCC_CONFIG_EQUIVAL SET ")
                .append(strSet)
                .append(" WHERE ID_PTCC_CONFIG_EQUIVAL=? AND OPTIMIST_LOCK=?");
                
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                if (idPtccConfigEquivalModified) {
                    if (idPtccConfigEquivalNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex,idPtccConfigEquival);
                    }
                    iIndex++;
                }
                    
                if (idNodoXModified) {
                    if (idNodoXNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex,idNodoX);
                    }
                    iIndex++;
                }
                    
                if (idNodoYModified) {
                    if (idNodoYNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex,idNodoY);
                    }
                    iIndex++;
                }
                    
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,codUsuarioAct);
                    }
                    iIndex++;
                }
                    
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                    
                // The counter cycles through 1 to 99: a lock of 5 writes 6, while a lock of 99 or
                // more writes 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1l;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                    
                // The WHERE clause binds the key field's current value, which is the same value
                // bound in the SET list when the key itself is modified.
                psUpdate.setLong(iIndex,idPtccConfigEquival); iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means no row has this key with this lock, for example when another
                // update has already advanced the lock, and it is reported as an exception rather
                // than a false result.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_EQUIVAL");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // The field moves to the new lock only after the update succeeded, so after a failure
            // the object still holds the lock it read.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    

    /**
     * Deletes the row by key and current lock and throws when no row matches, leaving the object
     * in memory with all columns marked modified.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idPtccConfigEquival); iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_CONFIG_EQUIVAL");
            }
        } finally {
            if (ps != null) ps.close();
        }
        // Raising every flag lets the same object be inserted again with all its columns.
        setModifiedFlags();
        return true;
    }

    /**
     * Looks the row up by key and returns null when none exists; the returned object has all
     * modified flags cleared.
     */
    public static CenopePtccConfigEquival read(Connection _connection
        ,long _idPtccConfigEquival
    ) throws SQLException {
        CenopePtccConfigEquival refCenopePtccConfigEquival = new CenopePtccConfigEquival();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex,_idPtccConfigEquival); iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePtccConfigEquival.loadResultSet(rs);
        } else {
            refCenopePtccConfigEquival = null;
        }
        ps.close();
        return refCenopePtccConfigEquival;
    }

    /**
     * Reads columns by name from the current row, taking each null flag from wasNull right after
     * its getter, so every get must stay directly before its wasNull check.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idPtccConfigEquival = _rs.getLong("ID_PTCC_CONFIG_EQUIVAL");
        idPtccConfigEquivalNull = _rs.wasNull();
        idNodoX = _rs.getLong("ID_NODO_X");
        idNodoXNull = _rs.wasNull();
        idNodoY = _rs.getLong("ID_NODO_Y");
        idNodoYNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        // When the date is not null getDate is called a second time to build the new value, and
        // wasNull below then refers to that second call.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // A freshly loaded object counts as unmodified, so updating it sends only the columns
        // changed afterwards.
        resetModifiedFlags();
    }
    

    /**
     * Returns every matching row as a loaded object in a Vector, which is empty when nothing
     * matches; _where and _sort are pasted into the SQL verbatim.
     */
    public static Vector search(Connection _connection
        , String _where, String _sort) throws SQLException {
        String query="SELECT * FROM CENOPE_PTCC_CONFIG_EQUIVAL ";
        // A null or blank WHERE or ORDER BY text is left out, so passing both as null selects the
        // whole table in database order.
        if (_where!=null&&_where.trim().length()>0) query += "WHERE "+_where+" ";
        if (_sort!=null&&_sort.trim().length()>0) query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccConfigEquivales = new Vector();
        while (ls_rs.next()) {
            CenopePtccConfigEquival myCenopePtccConfigEquival = new CenopePtccConfigEquival();
            myCenopePtccConfigEquival.loadResultSet(ls_rs);
            myCenopePtccConfigEquivales.addElement(myCenopePtccConfigEquival);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccConfigEquivales;
    }

    /**
     * Unlike search, the statement and result set stay open for the iterator; the caller must call
     * close on it to release both.
     */
    public static ISQLIterator searchIterator(Connection _connection
        , String _where, String _sort) throws SQLException {
        String query="SELECT * FROM CENOPE_PTCC_CONFIG_EQUIVAL ";
        if (_where!=null&&_where.trim().length()>0) query += "WHERE "+_where+" ";
        if (_sort!=null&&_sort.trim().length()>0) query += " ORDER BY "+_sort+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccConfigEquivales = new SQLIterator(ls_rs);
        return itCenopePtccConfigEquivales;
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CONFIG_EQUIVAL ";
        if (_where!=null&&_where.trim().length()>0) query += "WHERE "+_where+" ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) without grouping returns exactly one row, so next is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * getDouble returns 0 for an SQL NULL, so a SUM over no matching rows, or over only NULL
     * values, comes back as 0 instead of null.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_CONFIG_EQUIVAL ";
        if (_where!=null&&_where.trim().length()>0) query += "WHERE "+_where+" ";        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Runs the named aggregate over the column and returns null when no row comes back or the
     * aggregate is NULL, which MAX or MIN give over an empty set.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_CONFIG_EQUIVAL ";
        if (_where!=null&&_where.trim().length()>0) query += "WHERE "+_where+" ";        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        
        if (ls_rs.next()) {
	    obj_result = ls_rs.getObject("CALCULATION");
	    // Convert to double when it is a BigDecimal
	    if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
	    // Convert to JAVA date when it is a SQL timestamp
	    else if (obj_result instanceof java.sql.Timestamp) obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
    	}
    	
        ls_rs.close();
        myStatement.close();
        return obj_result;	
    }

    /**
     * The column name is pasted into the SQL as given, so it must be an existing column or an
     * expression the database accepts.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    	return functionByCriteria(_connection, _where, _columnName, "MAX");	
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    	return functionByCriteria(_connection, _where, _columnName, "MIN");	
    }

    
    /**
     * Fetches the next value of sequence CENOPE_SEQ_PTCC_CONFIG_EQUIVAL from the default generator
     * and stores it as the key, which also marks the key modified so insert includes it.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdPtccConfigEquival(SequenceGeneratorManager.getInstance().getDefaultGenerator().
            getSequence("CENOPE_SEQ_PTCC_CONFIG_EQUIVAL", this.getClass().getName(), _connection));            
    }

    /**
     * Borrows a connection from the pool for the sequence call and gives it back in the finally
     * block, also when the call throws.
     */
    public void newId() throws SQLException {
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
     * Reads one row ahead: the constructor advances to the first row and each next loads the
     * current row and then advances again.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * True while rs is positioned on a row that next has not yet returned.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        
        public boolean hasNext() throws SQLException {    
            return ne;
        }
        
        /**
         * Past the last row this throws NoSuchElementException instead of returning null, so
         * callers should test hasNext first.
         */
        public Object next() throws SQLException {
            if (hasNext()) {                
                CenopePtccConfigEquival myCenopePtccConfigEquival = new CenopePtccConfigEquival();
                myCenopePtccConfigEquival.loadResultSet(rs);
                ne = rs.next();
                return myCenopePtccConfigEquival;
            } else {
                throw new NoSuchElementException();
            }
        }
        
        /**
         * Closes the result set and then the statement that produced it, which searchIterator left
         * open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }        
    }
}
