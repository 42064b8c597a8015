/*
 * Maps rows of the CENOPE_CONFIG_COUNTER_REPORT table to objects, keeping each column as a value
 * plus a null flag and a modified flag. Setters mark columns modified; insert and update build
 * their SQL from those flags and clear them only after success, and loadResultSet fills every
 * column and clears them too. OPTIMIST_LOCK acts as a row version: insert writes 1, update writes
 * the next value in a cycle from 1 to 99, and update and delete require the stored value in their
 * WHERE clause. Static finders append caller text to a SELECT, and newId draws ID_CONFIG from a
 * database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
 * One instance holds one row and no connection, so every database method takes a Connection from
 * the caller, except the no-argument newId.
 */
public class CenopeConfigCounterReport {
    /**
     * INSERT related to this table.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONFIG_COUNTER_REPORT(ID_CONFIG,COD_MEDIDA,ID_SECUENCIAL_CONTADOR,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    /**
     * DELETE related to this table and current primary key.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONFIG_COUNTER_REPORT WHERE ID_CONFIG=? AND OPTIMIST_LOCK=?";
    /**
     * SELECT related to this table and current primary key.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_CONFIG_COUNTER_REPORT WHERE ID_CONFIG=?";
    /* Attributes of the class */
    
    private long idConfig;
    /**
     * Null flags start true, so a freshly built object reports every column as NULL until a setter
     * or loadResultSet assigns one; meanwhile the primitive beside the flag holds 0, which carries
     * no meaning.
     */
    private boolean idConfigNull = true;
    /**
     * Modified flags decide which columns insert and update put into their SQL; they start false,
     * so inserting a new object with no setter calls writes only OPTIMIST_LOCK.
     */
    private boolean idConfigModified = false;
    
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;
    
    private long idSecuencialContador;
    private boolean idSecuencialContadorNull = true;
    private boolean idSecuencialContadorModified = false;
    
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    
    private long optimistLock;
    /**
     * Even when this is flagged null, insert, insertAll and update always bind OPTIMIST_LOCK as a
     * number, and update computes the next version from the primitive, which is 0 after
     * setNullOptimistLock.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    /* Getter and Setters */
    
    public long getIdConfig() {
        return idConfig;
    }
    
    /**
     * Marks the column non-null and modified, so the next insert or update writes it even when the
     * value equals what was loaded.
     */
    public void setIdConfig(long _idConfig) {
        this.idConfig = _idConfig;
        idConfigModified = true;
        idConfigNull = false;
    }
    
    /**
     * Stores 0 but records NULL; the null flag, not the 0, makes insert and update bind SQL NULL
     * for this column.
     */
    public void setNullIdConfig() {
        this.idConfig = 0L;
        idConfigModified = true;
        idConfigNull = true;
    }
    
    /**
     * Sums the column over rows matching _where through sumByCriteria; the other sum methods
     * differ only in the column name they pass.
     */
    public static double sumIdConfig(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONFIG");
    }
    
    public boolean isNullIdConfig() {
        return idConfigNull;
    }
    
    public long getCodMedida() {
        return codMedida;
    }
    
    public void setCodMedida(long _codMedida) {
        this.codMedida = _codMedida;
        codMedidaModified = true;
        codMedidaNull = false;
    }
    
    public void setNullCodMedida() {
        this.codMedida = 0L;
        codMedidaModified = true;
        codMedidaNull = true;
    }
    
    public static double sumCodMedida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_MEDIDA");
    }
    
    public boolean isNullCodMedida() {
        return codMedidaNull;
    }
    
    public long getIdSecuencialContador() {
        return idSecuencialContador;
    }
    
    public void setIdSecuencialContador(long _idSecuencialContador) {
        this.idSecuencialContador = _idSecuencialContador;
        idSecuencialContadorModified = true;
        idSecuencialContadorNull = false;
    }
    
    public void setNullIdSecuencialContador() {
        this.idSecuencialContador = 0L;
        idSecuencialContadorModified = true;
        idSecuencialContadorNull = true;
    }
    
    public static double sumIdSecuencialContador(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_CONTADOR");
    }
    
    public boolean isNullIdSecuencialContador() {
        return idSecuencialContadorNull;
    }
    
    /**
     * @return  java.sql.Date - a valid java.sql.Date object or <a href="CenopeConfigCounterReport.html#isNullCreateDate()">NULL</a>
     */
    public Date getCreateDate() {
        return this.createDate;
    }
    
    /**
     * Any java.sql.Date object without time, because it would be used as an SQL DATE field.
     * @param _createDate - The value of the column
     */
    public void setCreateDate(Date _createDate) {
        
        // The value goes through SQLLanguageHelper.simpleDateWithoutTime first, and the null flag
        // follows whatever that helper returns, not the raw argument.
        createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
        createDateModified = true;
        createDateNull = (createDate == null);
    }
    
    /**
     * Any java.sql.Date object, includes time, therefore it should be used as an SQL TIMESTAMP field.
     * @param _createDate - The full value of the column
     */
    public void setCreateDateExtended(Date _createDate) {
        
        // Keeps the time of day as given; insert and update bind dates as Timestamp, so that time
        // reaches the database. A null argument leaves the column modified and NULL.
        this.createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }
    
    public void setNullCreateDate() {
        this.createDate = null;
        createDateModified = true;
        createDateNull = true;
    }
    
    public boolean isNullCreateDate() {
        return createDateNull;
    }
    
    /**
     * @return  java.sql.Date - a valid java.sql.Date object or <a href="CenopeConfigCounterReport.html#isNullUpdateDate()">NULL</a>
     */
    public Date getUpdateDate() {
        return this.updateDate;
    }
    
    /**
     * Any java.sql.Date object without time, because it would be used as an SQL DATE field.
     * @param _updateDate - The value of the column
     */
    public void setUpdateDate(Date _updateDate) {
        
        updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }
    
    /**
     * Any java.sql.Date object, includes time, therefore it should be used as an SQL TIMESTAMP field.
     * @param _updateDate - The full value of the column
     */
    public void setUpdateDateExtended(Date _updateDate) {
        
        this.updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }
    
    public void setNullUpdateDate() {
        this.updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }
    
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }
    
    /**
     * Both a stored null and a stored literal text "null" read back as an empty string, although
     * isNullUpdateProgram stays false for the literal text.
     */
    public String getUpdateProgram() {
        if(updateProgram == null)
            return "";
        else if (updateProgram.equals("null"))
            return "";
        return updateProgram;
    }
    
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        updateProgramModified = true;
        // The null flag follows the argument, so passing null has the same effect as
        // setNullUpdateProgram.
        updateProgramNull = (updateProgram == null);
    }
    
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }
    
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }
    
    public String getUpdateUser() {
        if(updateUser == null)
            return "";
        else if (updateUser.equals("null"))
            return "";
        return updateUser;
    }
    
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }
    
    public void setNullUpdateUser() {
        this.updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }
    
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }
    
    public long getOptimistLock() {
        return optimistLock;
    }
    
    /**
     * Usually filled by loadResultSet, insert or update; whatever is set here becomes the expected
     * version in the WHERE clause of the next update or delete.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    /* Clone Method */
    
    public CenopeConfigCounterReport copy() {
        // The copy is built only through setters, so each of its columns ends up marked modified
        // whatever the source flags were, and inserting the copy writes all columns.
        CenopeConfigCounterReport newObj = new CenopeConfigCounterReport( );
        if(this.idConfigNull)
            newObj.setNullIdConfig();
        else
            newObj.setIdConfig(this.getIdConfig());
        if(this.codMedidaNull)
            newObj.setNullCodMedida();
        else
            newObj.setCodMedida(this.getCodMedida());
        if(this.idSecuencialContadorNull)
            newObj.setNullIdSecuencialContador();
        else
            newObj.setIdSecuencialContador(this.getIdSecuencialContador());
        // Dates are copied with the Extended setters so the time part survives instead of being
        // stripped.
        if(this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(this.getCreateDate());
        if(this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
        // Copying goes through getUpdateProgram, so a stored literal "null" becomes an empty
        // string in the copy.
        if(this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        if(this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        return newObj;
    }
    
    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * later writes send only columns changed since then.
     */
    protected void resetModifiedFlags() {
        idConfigModified = false;
        codMedidaModified = false;
        idSecuencialContadorModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        optimistLockModified = false;
    }
    
    /**
     * Called after delete so that a following insert of the same object writes every retained
     * column again.
     */
    protected void setModifiedFlags() {
        idConfigModified = true;
        codMedidaModified = true;
        idSecuencialContadorModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        optimistLockModified = true;
    }
    /* Insert methods */
    
    public boolean insert(Connection _connection) throws SQLException {
        // Columns and placeholders are appended in a fixed order that the binding block below
        // repeats; the two must stay aligned or values land in the wrong columns. The capacities
        // only pre-size the buffers.
        StringBuffer strColumns = new StringBuffer(125);
        StringBuffer strValues = new StringBuffer(24);
        // Separator scheme: a space precedes the first entry and a comma each later one. With only
        // idConfig and codMedida modified, columns become '
        // "ID_CONFIG","COD_MEDIDA","OPTIMIST_LOCK"' and values ' ?,?,?'.
        char cFirstTime = ' ';
        if(idConfigModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "ID_CONFIG" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(codMedidaModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "COD_MEDIDA" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(idSecuencialContadorModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "ID_SECUENCIAL_CONTADOR" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(createDateModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "CREATE_DATE" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(updateDateModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_DATE" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(updateProgramModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_PROGRAM" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        if(updateUserModified) {
            strColumns.append( cFirstTime );
            strColumns.append( '\"' );
            strColumns.append( "UPDATE_USER" );
            strColumns.append( '\"' );
            strValues.append( cFirstTime );
            strValues.append( '?' );
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally, so the statement has at least one column even
        // when nothing was modified.
        strColumns.append( cFirstTime );
        strColumns.append( '\"' );
        strColumns.append( "OPTIMIST_LOCK" );
        strColumns.append( '\"' );
        strValues.append( cFirstTime );
        strValues.append( '?' );
        cFirstTime = ',';
        // 52 is the length of the fixed text appended below: 41 for the prefix through the opening
        // parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer( 52 + strColumns.length() + strValues.length() );
        strSentence.append("INSERT INTO CENOPE_CONFIG_COUNTER_REPORT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        /* executing the statement */
        PreparedStatement ps = null;
        // JDBC parameter indexes start at 1 and advance only for modified columns, matching the
        // placeholders generated above.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            /* Setting prepared statement values */
            if(idConfigModified) {
                if(idConfigNull)
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, idConfig );
                iIndex++;
            }
            if(codMedidaModified) {
                if(codMedidaNull)
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, codMedida );
                iIndex++;
            }
            if(idSecuencialContadorModified) {
                if(idSecuencialContadorNull)
                    ps.setNull( iIndex, Types.NUMERIC );
                else
                    ps.setLong( iIndex, idSecuencialContador );
                iIndex++;
            }
            // A non-null date is sent as a Timestamp built from its milliseconds, keeping any time
            // part, while NULL is declared as Types.DATE.
            if(createDateModified) {
                if(createDateNull)
                    ps.setNull( iIndex, Types.DATE );
                else
                    ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
                iIndex++;
            }
            if(updateDateModified) {
                if(updateDateNull)
                    ps.setNull( iIndex, Types.DATE );
                else
                    ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
                iIndex++;
            }
            if(updateProgramModified) {
                if(updateProgramNull)
                    ps.setNull( iIndex, Types.VARCHAR );
                else
                    ps.setString( iIndex, updateProgram );
                iIndex++;
            }
            if(updateUserModified) {
                if(updateUserNull)
                    ps.setNull( iIndex, Types.VARCHAR );
                else
                    ps.setString( iIndex, updateUser );
                iIndex++;
            }
            /* optimistLock */
            ps.setLong( iIndex, 1L );
            // The field is set to 1 before executeUpdate runs, so if the statement throws, the
            // object already holds 1 and its modified flags, including the lock's, remain set.
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if(ps != null)
                ps.close();
        }
        // Reached only when executeUpdate did not throw; the method returns true whenever it
        // returns at all, and failures surface as SQLException.
        resetModifiedFlags();
        return true;
    }
    
    public boolean insertAll(Connection _connection) throws SQLException {
        /* executing the statement */
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Writes all eight columns from SQL_INSERT_ALL whatever the modified flags say;
            // columns flagged null are bound as SQL NULL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            /* Setting prepared statement values */
            if(idConfigNull)
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, idConfig );
            iIndex++;
            if(codMedidaNull)
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, codMedida );
            iIndex++;
            if(idSecuencialContadorNull)
                ps.setNull( iIndex, Types.NUMERIC );
            else
                ps.setLong( iIndex, idSecuencialContador );
            iIndex++;
            if(createDateNull)
                ps.setNull( iIndex, Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
            iIndex++;
            if(updateDateNull)
                ps.setNull( iIndex, Types.DATE );
            else
                ps.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
            iIndex++;
            if(updateProgramNull)
                ps.setNull( iIndex, Types.VARCHAR );
            else
                ps.setString( iIndex, updateProgram );
            iIndex++;
            if(updateUserNull)
                ps.setNull( iIndex, Types.VARCHAR );
            else
                ps.setString( iIndex, updateUser );
            iIndex++;
            // The eighth parameter, OPTIMIST_LOCK, is always 1, as in insert.
            ps.setLong( iIndex, 1L );
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if(ps != null)
                ps.close();
        }
        resetModifiedFlags();
        return true;
    }
    /* Update methods */
    
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // The SET list follows the same separator scheme as insert but leaves column names
        // unquoted; the fixed WHERE matches the row by ID_CONFIG and the expected OPTIMIST_LOCK.
        StringBuffer strSet = new StringBuffer(141);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // This starting value is replaced before binding whenever a statement is actually built.
        long lNextOptimistLock = 1;
        if(idConfigModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONFIG");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(codMedidaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(idSecuencialContadorModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_CONTADOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if(updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        /* optimistLock */
        strSet.append(cFirstTime);
        // OPTIMIST_LOCK is always in the SET list, but on its own it does not count as a change.
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column, nothing is executed: the version is not advanced, the flags
        // stay as they are and the method still returns true.
        if(hasColumnToUpdate) {
            
            // 78 is the length of the fixed text: 40 for the UPDATE ... SET prefix and 38 for the
            // WHERE clause.
            StringBuffer strSentence = new StringBuffer( 78 + strSet.length() );
            strSentence.append("UPDATE CENOPE_CONFIG_COUNTER_REPORT SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONFIG=? AND OPTIMIST_LOCK=?");
            /* executing the statement */
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                /* Setting prepared statement values */
                if(idConfigModified) {
                    if(idConfigNull)
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, idConfig );
                    iIndex++;
                }
                if(codMedidaModified) {
                    if(codMedidaNull)
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, codMedida );
                    iIndex++;
                }
                if(idSecuencialContadorModified) {
                    if(idSecuencialContadorNull)
                        psUpdate.setNull( iIndex, Types.NUMERIC );
                    else
                        psUpdate.setLong( iIndex, idSecuencialContador );
                    iIndex++;
                }
                if(createDateModified) {
                    if(createDateNull)
                        psUpdate.setNull( iIndex, Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new Timestamp( createDate.getTime() ) );
                    iIndex++;
                }
                if(updateDateModified) {
                    if(updateDateNull)
                        psUpdate.setNull( iIndex, Types.DATE );
                    else
                        psUpdate.setTimestamp( iIndex, new Timestamp( updateDate.getTime() ) );
                    iIndex++;
                }
                if(updateProgramModified) {
                    if(updateProgramNull)
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, updateProgram );
                    iIndex++;
                }
                if(updateUserModified) {
                    if(updateUserNull)
                        psUpdate.setNull( iIndex, Types.VARCHAR );
                    else
                        psUpdate.setString( iIndex, updateUser );
                    iIndex++;
                }
                // The version cycles from 1 to 99: a stored 5 becomes 6, and a stored 99 wraps to
                // 1. A stored 0 becomes 1.
                if( optimistLock < 99 ) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong( iIndex, lNextOptimistLock );
                iIndex++;
                /* setting primary key */
                psUpdate.setLong( iIndex, idConfig );
                // The key bound into WHERE is the current idConfig field, so after setIdConfig the
                // update looks for a row with the new key, not the loaded one.
                iIndex++;
                /* setting optimistLock as part of the WHERE clause */
                psUpdate.setLong( iIndex, optimistLock );
                // Zero affected rows means no row has this key together with the expected version;
                // the exception is raised before the new version is adopted, so the object keeps
                // its old version and flags.
                if( psUpdate.executeUpdate() == 0 ) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COUNTER_REPORT");
                }
            } finally {
                if(psUpdate != null)
                    psUpdate.close();
            }
            // The object adopts the new version only after success, so the next update or delete
            // expects exactly what was written.
            setOptimistLock( lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    /* Delete methods */
    
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        /* executing the statement */
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Deletes by key and expected version; when the stored version differs, no row is
            // removed.
            ps = _connection.prepareStatement(SQL_DELETE);
            /* Setting prepared statement values */
            ps.setLong( iIndex, idConfig );
            iIndex++;
            /* setting optimistLock as part of the WHERE clause */
            ps.setLong( iIndex, optimistLock );
            // Zero affected rows raises the same exception type and message as update.
            if( ps.executeUpdate() == 0 ) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONFIG_COUNTER_REPORT");
            }
        } finally {
            if(ps != null)
                ps.close();
        }
        // Marks all columns modified so the retained values can be reinserted as a whole with
        // insert.
        setModifiedFlags();
        return true;
    }
    /* FINDER methods */
    
    public static CenopeConfigCounterReport read(Connection _connection, long _idConfig) throws SQLException {
        // Returns null when no row has the key; otherwise returns an object loaded from the first
        // returned row with all modified flags cleared.
        CenopeConfigCounterReport refCenopeConfigCounterReport = new CenopeConfigCounterReport();
        /* executing the statement */
        /* this code might throw an exception */
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        /* Setting prepared statement values */
        ps.setLong( iIndex, _idConfig );
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if(rs.next())
            refCenopeConfigCounterReport.loadResultSet(rs);
        else
            refCenopeConfigCounterReport = null;
        
        ps.close();
        return refCenopeConfigCounterReport;
    }
    /* Load from result set methods */
    
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // getLong returns 0 for SQL NULL, so the wasNull call that must follow each read directly
        // is what records the null flag.
        idConfig = _rs.getLong("ID_CONFIG");
        idConfigNull = _rs.wasNull();
        codMedida = _rs.getLong("COD_MEDIDA");
        codMedidaNull = _rs.wasNull();
        idSecuencialContador = _rs.getLong("ID_SECUENCIAL_CONTADOR");
        idSecuencialContadorNull = _rs.wasNull();
        // The date is copied into a new java.sql.Date by milliseconds, keeping whatever time part
        // the driver returns.
        if( _rs.getDate("CREATE_DATE") != null)
            createDate = new Date( _rs.getDate("CREATE_DATE").getTime() );
        else
            createDate = null;
        // wasNull reports on the last getDate call, which is the one inside the branch when a
        // value exists and the one in the condition otherwise, so it agrees with whether
        // createDate was set to null.
        createDateNull = _rs.wasNull();
        if( _rs.getDate("UPDATE_DATE") != null)
            updateDate = new Date( _rs.getDate("UPDATE_DATE").getTime() );
        else
            updateDate = null;
        updateDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // Clearing the flags after loading means a later update sends only the columns changed
        // afterward.
        resetModifiedFlags();
    }
    /* Search method */
    
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // _where and _sort are appended verbatim as SQL text; a null or blank value omits its
        // clause, so passing both as null selects every row.
        String query = "SELECT * FROM CENOPE_CONFIG_COUNTER_REPORT ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        // All matching rows are loaded into memory and the statement is closed before returning;
        // the Vector is empty when nothing matches.
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeConfigCounterReport myCenopeConfigCounterReport;
        Vector myCenopeConfigCounterReportes = new Vector();
        while(ls_rs.next()) {
            myCenopeConfigCounterReport = new CenopeConfigCounterReport( );
            myCenopeConfigCounterReport.loadResultSet(ls_rs);
            myCenopeConfigCounterReportes.addElement(myCenopeConfigCounterReport);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeConfigCounterReportes;
    }
    /* Search iterative method */
    
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Builds the query the same way as search, but rows are turned into objects only as the
        // iterator is advanced.
        String query = "SELECT * FROM CENOPE_CONFIG_COUNTER_REPORT ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if(_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The result set stays open inside the iterator, which from here on owns the statement;
        // the caller must call close on the iterator to release both.
        ISQLIterator itCenopeConfigCounterReportes = new SQLIterator(ls_rs);
        return itCenopeConfigCounterReportes;
    }
    
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // COUNT(*) always yields exactly one row, so next() is called without checking its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONFIG_COUNTER_REPORT ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        // _columnName is inserted as SQL text; from this class only the fixed column names of the
        // sum methods reach it.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONFIG_COUNTER_REPORT ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        double ld_sumatory;
        ls_rs.next();
        // SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0, so an empty
        // match looks the same as a real sum of zero.
        ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        // Both _function and _columnName are inserted as SQL text, and the result is read back
        // under the alias CALCULATION.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONFIG_COUNTER_REPORT ";
        if(_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        
        // The result stays null when no row comes back or the aggregate is SQL NULL, since
        // getObject then returns null and neither conversion applies.
        if( ls_rs.next() ) {
            obj_result = ls_rs.getObject("CALCULATION");
            // BigDecimal results are turned into Double; types other than BigDecimal and Timestamp
            // are returned exactly as the driver gave them.
            if ( obj_result instanceof BigDecimal ) {
                obj_result = new java.lang.Double( ((BigDecimal)obj_result).doubleValue() );
            }
            else if ( obj_result instanceof Timestamp ) {
                obj_result = new Date( ((Timestamp)obj_result).getTime() );
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * _columnName is passed through as SQL text, and the result follows the conversions of
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * Walks an open result set one row at a time and turns each row into a new instance, keeping
     * one row read ahead so that hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * True while the cursor sits on a row that next has not returned yet.
         */
        boolean ne;
        
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // The constructor already advances to the first row, so an empty result makes hasNext
            // false from the start.
            ne = rs.next();
        }
        
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }
        
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeConfigCounterReport myCenopeConfigCounterReport = new CenopeConfigCounterReport( );
                myCenopeConfigCounterReport.loadResultSet(rs);
                // The row is loaded before advancing because loadResultSet reads the row under the
                // cursor; advancing afterward leaves ne describing the following row.
                ne = rs.next();
                return myCenopeConfigCounterReport;
            }
            
            // Calling next after the last row throws NoSuchElementException rather than returning
            // null.
            throw new NoSuchElementException();
        }
        
        @Override
        public void close() throws SQLException {
            // The statement is fetched through the result set, so it must be taken before the
            // result set is closed; closing both releases what searchIterator opened.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
    
    public void newId(Connection _connection) throws SQLException
    {
        ResultSet rs = null;
        Statement st = null;
        try
        {
            st = _connection.createStatement();
            // Uses Oracle NEXTVAL and DUAL syntax; each call consumes one sequence value whether
            // or not the object is ever inserted.
            rs = st.executeQuery("SELECT CENOPE_SEQ_CONF_COUNTER_REPORT.NEXTVAL FROM DUAL");
            // When no row comes back, idConfig keeps its previous value and flags; otherwise the
            // key becomes non-null and modified.
            if (rs.next())
                setIdConfig(rs.getLong(1));
            rs.close();
        }
        finally
        {
            if (st != null)
                st.close();
        }
    }
    
    public void newId() throws SQLException
    {   
        // Borrows a connection from the shared pool just for the sequence query and returns it in
        // finally, even when the query throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn= refPool.getConnection();
            this.newId(conn);
        }
        finally
        {
            // The connection is handed back only if one was obtained, so a failed getConnection
            // leaves nothing to free.
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }
}
