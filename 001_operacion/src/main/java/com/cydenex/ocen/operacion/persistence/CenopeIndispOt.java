/*
 * Maps one row of table CENOPE_INDISP_OT to an object and moves it to and from the database
 * through JDBC. Each column is held as a value plus a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update build their SQL from only the flagged columns, binding
 * parameters in the same fixed column order in which the SQL text was built. OPTIMIST_LOCK acts as
 * a row version: insert writes 1, while update and delete match on the value held in memory, and
 * update moves it forward. read, search and searchIterator fill objects through loadResultSet,
 * which clears the modified flags, while the static count, sum, max and min helpers run aggregate
 * queries over WHERE text that the caller supplies.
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
* Persistent class: CENOPE_INDISP_OT 
* 
*/
public class CenopeIndispOt
{
    /**
     * Eleven placeholders, bound by insertAll in exactly this column order; OPTIMIST_LOCK comes
     * last and always receives 1.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_OT(ID_INDISP_OT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_INDISP,ID_PARADA,NUM_OT,OT_PRINCIPAL,OBSERV_OT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches both the key and the version, so a row whose OPTIMIST_LOCK has moved on since this
     * object was read is not deleted, and delete reports that by exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_OT WHERE ID_INDISP_OT=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read; the key is its only parameter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_OT WHERE ID_INDISP_OT=?";

    //ID_INDISP_OT
    private long idIndispOt;
    /**
     * Starts true, so a new object reads as SQL NULL for this column until a setter runs.
     * getIdIndispOt returns 0 in that state, so callers must check isNullIdIndispOt to tell 0 from
     * NULL.
     */
    private boolean idIndispOtNull = true; 
    /**
     * When true, insert and update include ID_INDISP_OT in their column list. A successful insert,
     * insertAll or update clears it, and so does loadResultSet; delete sets it, and copy leaves it
     * set on the new object.
     */
    private boolean idIndispOtModified = false;

    
    //UPDATE_PROGRAM
    private String updateProgram;
    /**
     * Set from the argument in setUpdateProgram, so passing null there has the same effect as
     * setNullUpdateProgram.
     */
    private boolean updateProgramNull = true; 
    private boolean updateProgramModified = false;

    
    //UPDATE_USER
    private String updateUser;
    private boolean updateUserNull = true; 
    private boolean updateUserModified = false;

    
    //CREATE_DATE
    private Date createDate;
    private boolean createDateNull = true; 
    private boolean createDateModified = false;

    
    //UPDATE_DATE
    private Date updateDate;
    private boolean updateDateNull = true; 
    private boolean updateDateModified = false;

    
    //OPTIMIST_LOCK
    private long optimistLock;
    /**
     * Row version compared in the WHERE of update and delete; insert and insertAll write it
     * whether or not optimistLockModified is set.
     */
    private boolean optimistLockNull = true; 
    private boolean optimistLockModified = false;

    
    //ID_INDISP
    private long idIndisp;
    private boolean idIndispNull = true; 
    private boolean idIndispModified = false;

    
    //ID_PARADA
    private long idParada;
    private boolean idParadaNull = true; 
    private boolean idParadaModified = false;

    
    //NUM_OT
    private long numOt;
    private boolean numOtNull = true; 
    private boolean numOtModified = false;

    
    //OT_PRINCIPAL
    private boolean otPrincipal;
    /**
     * Stored in the database as a number by insert, insertAll and update: 1 for true and 0 for
     * false.
     */
    private boolean otPrincipalNull = true; 
    private boolean otPrincipalModified = false;

    
    //OBSERV_OT
    private String observOt;
    private boolean observOtNull = true; 
    private boolean observOtModified = false;

    
    public long getIdIndispOt()
    {
        return idIndispOt;
    }
    /**
     * Also marks the column modified and not null, so the next insert or update writes this value
     * even when it equals the one already stored.
     */
    public void setIdIndispOt(long _idIndispOt)
    {
        idIndispOt = _idIndispOt;
        idIndispOtModified = true;
        idIndispOtNull = false;
    }
    /**
     * Leaves the column marked modified, so the next insert or update writes an explicit NULL
     * rather than skipping the column.
     */
    public void setNullIdIndispOt()
    {
        idIndispOt = 0;
        idIndispOtModified = true;
        idIndispOtNull = true;
    }
    /**
     * Sums ID_INDISP_OT over the rows matching _where; see sumByCriteria for what an empty match
     * returns.
     */
    public static double sumIdIndispOt(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_INDISP_OT");
    }
    public boolean isNullIdIndispOt()
    {
        return idIndispOtNull;
    }
    
    /**
     * Hides both a Java null and the literal text "null" behind an empty string, so
     * isNullUpdateProgram is the way to detect a NULL column. insert and update bind the raw
     * field, not this result.
     */
    public String getUpdateProgram()
    {
        if(updateProgram == null){
            return("");
        }
        if(updateProgram.equals("null")){
            return("");
        }
        return(updateProgram);
    }
    /**
     * The null flag follows the argument, so null here behaves like setNullUpdateProgram.
     */
    public void setUpdateProgram(String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // A non-null empty string counts as not null and is bound as a string.
        updateProgramNull = (updateProgram == null);
    }
    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true; 
        updateProgramNull = true;
    }
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }
    
    public String getUpdateUser()
    {
        if(updateUser == null){
            return("");
        }
        if(updateUser.equals("null")){
            return("");
        }
        return(updateUser);
    }
    public void setUpdateUser(String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true; 
        updateUserNull = true;
    }
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }
    
    public Date getCreateDate()
    {
        return createDate;
    }
    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument
     * itself, and the null flag follows that result; use setCreateDateExtended to keep the value
     * exactly as given.
     */
    public void setCreateDate(Date _createDate)
    {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }
    /**
     * Stores the argument unchanged; copy uses this form so the copied date is not passed through
     * the helper a second time.
     */
    public void setCreateDateExtended(Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }    
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true; 
        createDateNull = true;
    }
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }
    
    public Date getUpdateDate()
    {
        return updateDate;
    }
    /**
     * Works like setCreateDate but for UPDATE_DATE: the stored value is whatever
     * SQLLanguageHelper.simpleDateWithoutTime returns.
     */
    public void setUpdateDate(Date _updateDate)
    {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }
    public void setUpdateDateExtended(Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }    
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true; 
        updateDateNull = true;
    }
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }
    
    public long getOptimistLock()
    {
        return optimistLock;
    }
    /**
     * In this class only insert, insertAll and update call this, which keeps the field equal to
     * the version last written. A value set by hand changes which row version update and delete
     * will match.
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }
    
    public long getIdIndisp()
    {
        return idIndisp;
    }
    public void setIdIndisp(long _idIndisp)
    {
        idIndisp = _idIndisp;
        idIndispModified = true;
        idIndispNull = false;
    }
    public void setNullIdIndisp()
    {
        idIndisp = 0;
        idIndispModified = true;
        idIndispNull = true;
    }
    public static double sumIdIndisp(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_INDISP");
    }
    public boolean isNullIdIndisp()
    {
        return idIndispNull;
    }
    
    public long getIdParada()
    {
        return idParada;
    }
    public void setIdParada(long _idParada)
    {
        idParada = _idParada;
        idParadaModified = true;
        idParadaNull = false;
    }
    public void setNullIdParada()
    {
        idParada = 0;
        idParadaModified = true;
        idParadaNull = true;
    }
    public static double sumIdParada(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_PARADA");
    }
    public boolean isNullIdParada()
    {
        return idParadaNull;
    }
    
    public long getNumOt()
    {
        return numOt;
    }
    public void setNumOt(long _numOt)
    {
        numOt = _numOt;
        numOtModified = true;
        numOtNull = false;
    }
    public void setNullNumOt()
    {
        numOt = 0;
        numOtModified = true;
        numOtNull = true;
    }
    public static double sumNumOt(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "NUM_OT");
    }
    public boolean isNullNumOt()
    {
        return numOtNull;
    }
    
    /**
     * Returns false both for a stored false and for NULL; check isNullOtPrincipal to tell the two
     * apart.
     */
    public boolean getOtPrincipal()
    {
        return otPrincipal;
    }
    public void setOtPrincipal(boolean _otPrincipal)
    {
        otPrincipal = _otPrincipal;
        otPrincipalModified = true;
        otPrincipalNull = false;
    }
    public void setNullOtPrincipal()
    {
        otPrincipal = false;
        otPrincipalModified = true;
        otPrincipalNull = true;
    }
    /**
     * OT_PRINCIPAL is written as 1 or 0, so the sum counts matching rows stored as true. Rows
     * holding 1, 0 and 1 give 2.0, and NULL rows add nothing.
     */
    public static double sumOtPrincipal(Connection _connection, String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OT_PRINCIPAL");
    }
    public boolean isNullOtPrincipal()
    {
        return otPrincipalNull;
    }
    
    /**
     * Like getUpdateProgram, this returns an empty string for a null field or for the text "null".
     */
    public String getObservOt()
    {
        if(observOt == null){
            return("");
        }
        if(observOt.equals("null")){
            return("");
        }
        return(observOt);
    }
    public void setObservOt(String _observOt)
    {
        observOt = _observOt;
        observOtModified = true;
        observOtNull = (observOt == null);
    }
    public void setNullObservOt()
    {
        observOt = null;
        observOtModified = true; 
        observOtNull = true;
    }
    public boolean isNullObservOt()
    {
        return observOtNull;
    }
    

    /**
    * Returns a copy of this object having the same values but it will not be persistent neither
    * related to the copied object. 
    * @return CenopeIndispOt The copy of himself
    */
    public CenopeIndispOt copy()
    {
        // Every branch below calls a setter or a setNull method, so every modified flag on the
        // copy is true. An insert of the copy therefore writes all eleven columns, with
        // OPTIMIST_LOCK set to 1.
        CenopeIndispOt newObj = new CenopeIndispOt();
        if(idIndispOtNull){
            newObj.setNullIdIndispOt();
        } else {
            newObj.setIdIndispOt(getIdIndispOt());
        }
        if(updateProgramNull){
            newObj.setNullUpdateProgram();
        } else {
            // Goes through getUpdateProgram, so a field holding the text "null" is copied as an
            // empty string rather than as "null".
            newObj.setUpdateProgram(getUpdateProgram());
        }
        if(updateUserNull){
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }
        if(createDateNull){
            newObj.setNullCreateDate();
        } else {
            // The Extended setter keeps the date exactly as this object holds it.
            newObj.setCreateDateExtended(getCreateDate());
        }
        if(updateDateNull){
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }
        if(optimistLockNull){
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if(idIndispNull){
            newObj.setNullIdIndisp();
        } else {
            newObj.setIdIndisp(getIdIndisp());
        }
        if(idParadaNull){
            newObj.setNullIdParada();
        } else {
            newObj.setIdParada(getIdParada());
        }
        if(numOtNull){
            newObj.setNullNumOt();
        } else {
            newObj.setNumOt(getNumOt());
        }
        if(otPrincipalNull){
            newObj.setNullOtPrincipal();
        } else {
            newObj.setOtPrincipal(getOtPrincipal());
        }
        if(observOtNull){
            newObj.setNullObservOt();
        } else {
            newObj.setObservOt(getObservOt());
        }
        return newObj;
    }
    
    
    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet. The
     * object then counts as matching its row, so a later update with no setter calls sends
     * nothing.
     */
    protected void resetModifiedFlags()
    {
        idIndispOtModified = false; 
        updateProgramModified = false; 
        updateUserModified = false; 
        createDateModified = false; 
        updateDateModified = false; 
        optimistLockModified = false; 
        idIndispModified = false; 
        idParadaModified = false; 
        numOtModified = false; 
        otPrincipalModified = false; 
        observOtModified = false; 
    }

    /**
     * Called after delete so that a following insert writes every column, including those whose
     * values came from the database and were never set.
     */
    protected void setModifiedFlags()
    {
        idIndispOtModified = true; 
        updateProgramModified = true; 
        updateUserModified = true; 
        createDateModified = true; 
        updateDateModified = true; 
        optimistLockModified = true; 
        idIndispModified = true; 
        idParadaModified = true; 
        numOtModified = true; 
        otPrincipalModified = true; 
        observOtModified = true; 
    }

    /**
     * Names only the modified columns, double-quoted, plus OPTIMIST_LOCK; columns left out are
     * simply absent from the statement. Example: with only setIdIndispOt and setNumOt called, the
     * SQL lists "ID_INDISP_OT","NUM_OT","OPTIMIST_LOCK" against ?,?,? and binds idIndispOt, numOt
     * and 1.
     */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(150);
        StringBuffer strValues = new StringBuffer(33);
        // Holds a space before the first entry and a comma after it, and each entry appends to
        // both lists, so the column and placeholder lists always have the same number of items.
        char cFirstTime = ' ';
        if(idIndispOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INDISP_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(idIndispModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_INDISP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(idParadaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PARADA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(numOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("NUM_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(otPrincipalModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OT_PRINCIPAL");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        if(observOtModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("OBSERV_OT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // Appended unconditionally, so the statement is never empty: with no column modified, it
        // inserts only "OPTIMIST_LOCK" with a single placeholder.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(40 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INDISP_OT(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // Parameter positions are counted in the same order in which the columns were appended
        // above; binding in any other order would put values into the wrong columns.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if(idIndispOtModified) {
                if(idIndispOtNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIndispOt);
                }
                iIndex++;
            }
            
            if(updateProgramModified) {
                if(updateProgramNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            
            if(updateUserModified) {
                if(updateUserNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            
            if(createDateModified) {
                if(createDateNull){
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // Bound as a Timestamp built from the millisecond value, so any time of day
                    // held in createDate reaches the database; a null is declared as Types.DATE.
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            
            if(updateDateModified) {
                if(updateDateNull){
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            
            if(idIndispModified) {
                if(idIndispNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIndisp);
                }
                iIndex++;
            }
            
            if(idParadaModified) {
                if(idParadaNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idParada);
                }
                iIndex++;
            }
            
            if(numOtModified) {
                if(numOtNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, numOt);
                }
                iIndex++;
            }
            
            if(otPrincipalModified) {
                if(otPrincipalNull){
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    // true and false are written as 1 and 0, which is why NULL above is declared
                    // as Types.NUMERIC.
                    if(otPrincipal){
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            
            if(observOtModified) {
                if(observOtNull){
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, observOt);
                }
                iIndex++;
            }
            
            // The last placeholder is always OPTIMIST_LOCK, and a new row always starts at version
            // 1.
            ps.setLong(iIndex, 1);
            
            // The field is set before executeUpdate, so if the insert throws, the object already
            // holds 1 and its modified flags stay set. After success, resetModifiedFlags clears
            // the flag this setter raised.
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
                ps.close();
        }

        // Reached only when executeUpdate did not throw; the method never returns false, so a
        // failure shows only as SQLException.
        resetModifiedFlags();
        return(true);
    }
    
    /**
    * Use with caution: this method inserts a new CenopeIndispOt including all values indicated 
    * in that object, in case there is a modified flag it will be ignored.
    * @param _connection JDBC Connection
    */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Unlike insert, every column is bound. A column that was never set keeps its null
            // flag true and is written as SQL NULL rather than left out of the statement.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if(idIndispOtNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIndispOt);
            }
            iIndex++;
            if(updateProgramNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if(updateUserNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            if(createDateNull){
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }
            iIndex++;
            if(updateDateNull){
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if(idIndispNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIndisp);
            }
            iIndex++;
            if(idParadaNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idParada);
            }
            iIndex++;
            if(numOtNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, numOt);
            }
            iIndex++;
            if(otPrincipalNull){
                ps.setNull(iIndex, Types.NUMERIC);
            } else {                
                // Uses the same 1 or 0 encoding as insert.
                ps.setInt(iIndex, (otPrincipal ? 1 : 0));
            }
            iIndex++;
            if(observOtNull){
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, observOt);
            }
            iIndex++;
            // The eleventh placeholder is OPTIMIST_LOCK, and it always receives 1.
            ps.setLong(iIndex, 1);
            
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally
        {
            if(ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return(true);
    }
    
    /**
     * Sends only the modified columns and moves OPTIMIST_LOCK to the next version in the same
     * statement, matching the row on ID_INDISP_OT and the version this object holds. Example: with
     * only setObservOt called and optimistLock 5, the SET list is OBSERV_OT=?,OPTIMIST_LOCK=? and
     * the bindings are observOt, 6, idIndispOt and 5.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(172);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        
        // Overwritten below before it is used; the in-memory version is advanced only after the
        // statement succeeds.
        long lNextOptimistLock = 1;
        
        if(idIndispOtModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INDISP_OT");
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
        
        if(idIndispModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_INDISP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if(idParadaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PARADA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if(numOtModified) {
            strSet.append(cFirstTime);
            strSet.append("NUM_OT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if(otPrincipalModified) {
            strSet.append(cFirstTime);
            strSet.append("OT_PRINCIPAL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        if(observOtModified) {
            strSet.append(cFirstTime);
            strSet.append("OBSERV_OT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        // Appended after the other columns without raising hasColumnToUpdate, so calling
        // setOptimistLock alone does not make update run.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified column, the method returns true without touching the database, and the
        // version stays as it is.
        if(hasColumnToUpdate == false){
            return(true);
        }
        StringBuffer strSentence = new StringBuffer(69 + strSet.length());
        strSentence.append("UPDATE CENOPE_INDISP_OT SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_INDISP_OT=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try
        {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if(idIndispOtModified) {
                if(idIndispOtNull){
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idIndispOt);
                }
                iIndex++;
            }
            
            if(updateProgramModified) {
                if(updateProgramNull){
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            
            if(updateUserModified) {
                if(updateUserNull){
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            
            if(createDateModified) {
                if(createDateNull){
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            
            if(updateDateModified) {
                if(updateDateNull){
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            
            if(idIndispModified) {
                if(idIndispNull){
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idIndisp);
                }
                iIndex++;
            }
            
            if(idParadaModified) {
                if(idParadaNull){
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idParada);
                }
                iIndex++;
            }
            
            if(numOtModified) {
                if(numOtNull){
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, numOt);
                }
                iIndex++;
            }
            
            if(otPrincipalModified) {
                if(otPrincipalNull){
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    if(otPrincipal){
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            
            if(observOtModified) {
                if(observOtNull){
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, observOt);
                }
                iIndex++;
            }
            
            // Versions cycle from 1 to 99. For example, 5 becomes 6 and 98 becomes 99, while 99 or
            // any larger value starts again at 1; a value of 0 becomes 1.
            if(optimistLock < 99)
            {
                lNextOptimistLock = optimistLock + 1;
            }
            else
            {
                lNextOptimistLock = 1;
            }
            // After the SET values, the order of bindings is the new version, then the key, then
            // the current version for the WHERE.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, idIndispOt);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            // Zero rows means no row has this key with this version, for example because another
            // update already advanced OPTIMIST_LOCK or the row was deleted. In that case the
            // object keeps its old version and its modified flags.
            if(psUpdate.executeUpdate() == 0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_OT");
            }
        }
        finally
        {      
            if(psUpdate != null)
                psUpdate.close();
        }
        // The object takes the new version only after success, so a later update or delete matches
        // the row just written.
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        return(true);
    }
    
    /**
     * Deletes by key and version only; no other field is compared.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIndispOt);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Zero rows means the key is gone or its version differs from optimistLock; this is
            // reported the same way as in update.
            if(ps.executeUpdate() == 0){
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_OT");
            }
        }
        finally
        {
            if(ps != null)
                ps.close();
        }
        // Field values remain in memory, and raising every modified flag lets insert put the same
        // row back with all its columns.
        setModifiedFlags();
    
        return(true);
    }
    
    /**
     * Returns null when no row has the key; otherwise it returns an object whose modified flags
     * are clear.
     */
    public static CenopeIndispOt read(Connection _connection, long _idIndispOt) throws SQLException
    {
        CenopeIndispOt refCenopeIndispOt = new CenopeIndispOt();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIndispOt);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        // Only the first row is loaded; ID_INDISP_OT is the only WHERE term.
        if(rs.next()){            
            refCenopeIndispOt.loadResultSet(rs);
        }
        else
        {
            refCenopeIndispOt = null;
        }
        // Under JDBC, closing the statement also closes its ResultSet.
        ps.close();    
        return refCenopeIndispOt;
    }
    
    /**
     * Reads the current row of a result set that has every column of CENOPE_INDISP_OT by name, as
     * SELECT * gives. Each wasNull call must directly follow the getter for its column, because
     * wasNull reports only the last value read.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        idIndispOt = _rs.getLong("ID_INDISP_OT");
        idIndispOtNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // getDate is called twice when a value is present, and wasNull after the second call still
        // reports this column. The new Date copies the millisecond value rather than keeping the
        // driver's object.
        if(_rs.getDate("CREATE_DATE") != null){
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        if(_rs.getDate("UPDATE_DATE") != null){
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idIndisp = _rs.getLong("ID_INDISP");
        idIndispNull = _rs.wasNull();
        idParada = _rs.getLong("ID_PARADA");
        idParadaNull = _rs.wasNull();
        numOt = _rs.getLong("NUM_OT");
        numOtNull = _rs.wasNull();
        // A NULL column gives false here, and the null flag on the next line records the
        // difference.
        otPrincipal = (_rs.getBoolean("OT_PRINCIPAL") ? true : false);
        otPrincipalNull = _rs.wasNull();
        observOt = _rs.getString("OBSERV_OT");
        observOtNull = _rs.wasNull();
        // The loaded object counts as unmodified, so update sends nothing until a setter runs.
        resetModifiedFlags();
    }
    
    /**
     * _where and _sort are copied into the SQL text as written, and each is skipped when null or
     * blank. Example: _where "NUM_OT = 5" and _sort "ID_INDISP_OT" give SELECT * FROM
     * CENOPE_INDISP_OT WHERE NUM_OT = 5 ORDER BY ID_INDISP_OT. All matching rows are loaded before
     * the method returns; no match gives an empty Vector.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_OT ";
        if(_where != null){
            if(_where.trim().length() > 0){
                query = query + "WHERE " + _where + " "; 
            }
        }
        if(_sort != null){
            if(_sort.trim().length() > 0){
                query = query + " ORDER BY " + _sort + " "; 
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIndispOtes = new Vector();
        while(ls_rs.next())
        {
            CenopeIndispOt myCenopeIndispOt = new CenopeIndispOt();
            myCenopeIndispOt.loadResultSet(ls_rs);
            myCenopeIndispOtes.addElement(myCenopeIndispOt);
        }
        // Both are closed only after every row has been copied into an object, so the returned
        // Vector no longer needs the result set.
        ls_rs.close();
        myStatement.close();
        return myCenopeIndispOtes;
    }

    /**
     * Builds the same query as search, but returns an iterator over the open ResultSet instead of
     * reading every row. The Statement and ResultSet stay open until the caller calls close on the
     * iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENOPE_INDISP_OT ";
        if(_where != null){
            if(_where.trim().length() > 0){
                query = query + "WHERE " + _where + " "; 
            }
        }
        if(_sort != null){
            if(_sort.trim().length() > 0){
                query = query + " ORDER BY " + _sort + " "; 
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIndispOtes = new SQLIterator(ls_rs);
        return itCenopeIndispOtes;
    }
    
    /**
     * COUNT(*) without GROUP BY yields exactly one row, so next is called without checking its
     * result; no match gives 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_OT ";
        if(_where != null){
            if(_where.trim().length() > 0){
                query = query + "WHERE " + _where + " "; 
            }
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
     * _columnName goes into the SQL text as given. SUM over no rows or over only NULL values is
     * SQL NULL, which getDouble turns into 0.0, so a result of 0.0 does not prove that any rows
     * matched.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_OT ";
        if(_where != null){
            if(_where.trim().length() > 0){
                query = query + "WHERE " + _where + " "; 
            }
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
     * _function and _columnName are placed into the SQL as given. BigDecimal results come back as
     * Double, and Timestamp results as java.sql.Date with the same millisecond value. Other types
     * are returned as the driver produced them, and a NULL aggregate, such as MAX over no rows,
     * returns null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_OT ";
        if(_where != null){
            if(_where.trim().length() > 0){
                query = query + "WHERE " + _where + " "; 
            }
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()){
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof BigDecimal){
                obj_result = new Double(((BigDecimal) obj_result).doubleValue()); 
            } else if(obj_result instanceof Timestamp){
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }   
    
    /**
     * Gives the largest value of a caller-named column among the rows matching _where, typed as
     * described at functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }
    
    /**
     * Gives the smallest value, with the same typing and null behaviour as maxByCriteria.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    
    /**
     * Takes the next value of the sequence named cenope_seq_indisp_ot from the default generator,
     * passing this class's name. It stores the value through setIdIndispOt, so the key is marked
     * modified and insert will include it.
     */
    public void newId(Connection _connection) throws SQLException
    {
        setIdIndispOt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_indisp_ot", this.getClass().getName(), _connection));
    }
    
    /**
     * Borrows a connection from the Pool only for the sequence call and returns it in finally,
     * even when the call throws.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }
        
    /**
     * Reads one row ahead: ne holds whether rs is positioned on a row not yet returned.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Advancing here means an empty result makes hasNext false before the first call to
            // next.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
            if(hasNext())
            {
                CenopeIndispOt myCenopeIndispOt;
                myCenopeIndispOt = new CenopeIndispOt();
                // Loads the current row before advancing, then records whether another row exists.
                myCenopeIndispOt.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIndispOt;
            } else
            {
                // Called past the end, next throws rather than returning null.
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException
        {
            // The statement is fetched before the ResultSet is closed, because JDBC does not allow
            // getStatement on a closed ResultSet. Closing both releases the resources that
            // searchIterator left open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
