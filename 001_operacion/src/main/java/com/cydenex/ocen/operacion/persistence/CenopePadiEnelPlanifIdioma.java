/*
 * Maps one row of table CENOPE_PADI_ENEL_PLANIF_IDIOMA onto an object and moves it to and from the
 * database over JDBC. Each column is held as a value, a null flag and a modified flag. Setters
 * raise these flags, loadResultSet fills them from a row and clears the modified flags, and insert
 * and update build their SQL from whichever flags are raised. OPTIMIST_LOCK carries a row version:
 * inserts write 1, update and delete match the version held in the object and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers read by key, search, count,
 * sum or take MIN/MAX using caller-written WHERE text, and newId fills the key from a database
 * sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * A new instance starts with every column null and unmodified, so calling insert on it straight
 * away lists only OPTIMIST_LOCK. Persistence calls change the object's own flags and version, so
 * an instance reflects the last successful call made on it.
 */
public class CenopePadiEnelPlanifIdioma {
	
    /**
     * Lists the nine columns in the same order that insertAll binds them: ID_PLANIF_IDIOMA,
     * ID_RESULT, COD_IDIOMA, UPDATE_USER, UPDATE_DATE, CREATE_DATE, UPDATE_PROGRAM, LOG_RESULT,
     * with OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_PLANIF_IDIOMA(ID_PLANIF_IDIOMA,ID_RESULT,COD_IDIOMA,UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM,LOG_RESULT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Matches key and row version together, the same condition that delete and update put in their
     * WHERE clause.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA WHERE ID_PLANIF_IDIOMA=? AND OPTIMIST_LOCK=?";
    /**
     * Looks up a single row by primary key, the same text that read prepares.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA WHERE ID_PLANIF_IDIOMA=?";
    
// Attribute declaration

    private long idPlanifIdioma; //ID_PLANIF_IDIOMA		
    /**
     * Each column pairs its value with a Null flag starting true and a Modified flag starting
     * false, because the value field alone cannot tell SQL NULL apart from 0 or an empty string.
     */
    private boolean idPlanifIdiomaNull = true;
    /**
     * The Modified flag decides whether insert and update include this column. Setters raise it;
     * loadResultSet and each successful insert or update clear it again.
     */
    private boolean idPlanifIdiomaModified = false;
    
    private long idResult; //ID_RESULT		
    private boolean idResultNull = true;
    private boolean idResultModified = false;
    
    private String codIdioma; //COD_IDIOMA		
    private boolean codIdiomaNull = true;
    private boolean codIdiomaModified = false;
    
    private String updateUser; //UPDATE_USER		
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    
    private java.sql.Date updateDate; //UPDATE_DATE		
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    
    private long optimistLock; //OPTIMIST_LOCK		
    /**
     * Holds the row version last read or written. update and delete put it in their WHERE clause,
     * and insert, insertAll and update overwrite it after their binds.
     */
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    
    private java.sql.Date createDate; //CREATE_DATE		
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    
    private String updateProgram; //UPDATE_PROGRAM		
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    
    private String logResult; //LOG_RESULT		
    private boolean logResultNull = true;
    private boolean logResultModified = false;
    


// Get and Set methods for each attribute
    public long getIdPlanifIdioma() {
    	return idPlanifIdioma;
    }

    /**
     * Marks the key as present and changed, so the next insert or update binds this value.
     */
    public void setIdPlanifIdioma(long _idPlanifIdioma) {
        this.idPlanifIdioma = _idPlanifIdioma;
        this.idPlanifIdiomaModified = true;
        this.idPlanifIdiomaNull = false;
    }
    
    /**
     * Stores 0 with the null flag set, so insert and update bind SQL NULL for this column instead
     * of the 0.
     */
    public void setNullIdPlanifIdioma() {
        this.idPlanifIdioma = 0;
        this.idPlanifIdiomaModified = true;
        this.idPlanifIdiomaNull = true;
    }
    
    /**
     * Calculates Sum of all idPlanifIdioma attributes using a where criteria
     * @param connection Database connection to be used
     * @param where Filter criteria in WHERE clause. Data does not currently have
     * any treatment for reserved words in UTF characters. It should be treated manually.
     * @return sum of attributes
     */
    public static double sumIdPlanifIdioma(Connection _connection, String _where) throws SQLException {
    	// Delegates with the fixed column name; see sumByCriteria for how an empty match turns
    	// into 0.0.
    	return sumByCriteria(_connection, _where, "ID_PLANIF_IDIOMA");    
    }
    
    public boolean isNullIdPlanifIdioma() {
        return this.idPlanifIdiomaNull;
    }
    
    public long getIdResult() {
    	return idResult;
    }

    public void setIdResult(long _idResult) {
        this.idResult = _idResult;
        this.idResultModified = true;
        this.idResultNull = false;
    }
    
    /**
     * Like the key, the field becomes 0 with the null flag set; getIdResult then returns 0, so
     * only isNullIdResult tells a NULL apart.
     */
    public void setNullIdResult() {
        this.idResult = 0;
        this.idResultModified = true;
        this.idResultNull = true;
    }
    
    /**
     * Calculates Sum of all idResult attributes using a where criteria
     * @param connection Database connection to be used
     * @param where Filter criteria in WHERE clause. Data does not currently have
     * any treatment for reserved words in UTF characters. It should be treated manually.
     * @return sum of attributes
     */
    public static double sumIdResult(Connection _connection, String _where) throws SQLException {
    	return sumByCriteria(_connection, _where, "ID_RESULT");    
    }
    
    public boolean isNullIdResult() {
        return this.idResultNull;
    }
    
    public String getCodIdioma() {
    	// Returns "" both for a Java null and for the literal text "null"; isNullCodIdioma is the
    	// way to tell a stored NULL from an empty value.
    	if (codIdioma == null) return "";
    	if (codIdioma.equals("null")) return "";
    	return codIdioma;
    }

    public void setCodIdioma(String _codIdioma) {
        this.codIdioma = _codIdioma;
        this.codIdiomaModified = true;
        // Passing null marks the column null, so this call then behaves like setNullCodIdioma.
        this.codIdiomaNull = (this.codIdioma == null);
    }
    
    public void setNullCodIdioma() {
        this.codIdioma = null;
        this.codIdiomaModified = true;
        this.codIdiomaNull = true;
    }
    
    public boolean isNullCodIdioma() {
        return this.codIdiomaNull;
    }
    
    /**
     * Same rule as getCodIdioma: a null value and the text "null" both read as "".
     */
    public String getUpdateUser() {
    	if (updateUser == null) return "";
    	if (updateUser.equals("null")) return "";
    	return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }
    
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }
    
    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }
    
    /**
     * Returns the stored instance itself, which is null when the column is null; date getters do
     * no empty-value substitution.
     */
    public java.sql.Date getUpdateDate() {
    	return updateDate;
    }

    public void setUpdateDate(java.sql.Date _updateDate) {
        // Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it,
        // whereas setUpdateDateExtended stores the value unchanged. The null flag follows whatever
        // ends up stored.
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }
    
    /**
     * copy uses this variant so the copied date is stored as it was, without passing through the
     * helper a second time.
     */
    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }
    
    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }
    
    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }
    
    /**
     * Reads 0 for a new object that was never loaded, inserted or given a version.
     */
    public long getOptimistLock() {
    	return optimistLock;
    }

    /**
     * insert, insertAll and update call this after writing; setting it by hand changes which row
     * version the next update or delete will match.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    
    /**
     * Calculates Sum of all optimistLock attributes using a where criteria
     * @param connection Database connection to be used
     * @param where Filter criteria in WHERE clause. Data does not currently have
     * any treatment for reserved words in UTF characters. It should be treated manually.
     * @return sum of attributes
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");    
    }
    
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }
    
    public java.sql.Date getCreateDate() {
    	return createDate;
    }

    /**
     * Same handling as setUpdateDate: the value goes through
     * SQLLanguageHelper.simpleDateWithoutTime, and setCreateDateExtended is the variant that
     * stores it as given.
     */
    public void setCreateDate(java.sql.Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    
    public void setCreateDateExtended(java.sql.Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    
    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }
    
    public boolean isNullCreateDate() {
        return this.createDateNull;
    }
    
    /**
     * Same rule as getCodIdioma: null and the text "null" both read as "".
     */
    public String getUpdateProgram() {
    	if (updateProgram == null) return "";
    	if (updateProgram.equals("null")) return "";
    	return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }
    
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }
    
    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }
    
    /**
     * Same rule as getCodIdioma: null and the text "null" both read as "".
     */
    public String getLogResult() {
    	if (logResult == null) return "";
    	if (logResult.equals("null")) return "";
    	return logResult;
    }

    public void setLogResult(String _logResult) {
        this.logResult = _logResult;
        this.logResultModified = true;
        this.logResultNull = (this.logResult == null);
    }
    
    public void setNullLogResult() {
        this.logResult = null;
        this.logResultModified = true;
        this.logResultNull = true;
    }
    
    public boolean isNullLogResult() {
        return this.logResultNull;
    }
    

    /**
     * Makes an exact copy of this object
     * @return an exact copy of this object
     */
    public CenopePadiEnelPlanifIdioma copy() {
        // The copy is filled only through setters, so every one of its columns ends up with the
        // Modified flag raised, null or not; inserting the copy therefore lists every column.
        CenopePadiEnelPlanifIdioma newObj = new CenopePadiEnelPlanifIdioma();
        // Each branch checks the null flag first, so a null column stays null in the copy instead
        // of turning into 0 or "".
        if(this.idPlanifIdiomaNull)
            newObj.setNullIdPlanifIdioma();
        else
            newObj.setIdPlanifIdioma(this.getIdPlanifIdioma());
        if(this.idResultNull)
            newObj.setNullIdResult();
        else
            newObj.setIdResult(this.getIdResult());
        if(this.codIdiomaNull)
            newObj.setNullCodIdioma();
        else
            newObj.setCodIdioma(this.getCodIdioma());
        if(this.updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(this.getUpdateUser());
        // Dates go through the Extended setters so the copy holds the same date value as this
        // object.
        if(this.updateDateNull)
            newObj.setNullUpdateDate();
        else
            newObj.setUpdateDateExtended(this.getUpdateDate());
        if(this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        if(this.createDateNull)
            newObj.setNullCreateDate();
        else
            newObj.setCreateDateExtended(this.getCreateDate());
        if(this.updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(this.getUpdateProgram());
        if(this.logResultNull)
            newObj.setNullLogResult();
        else
            newObj.setLogResult(this.getLogResult());
        return newObj;
    }

    /**
     * Resets all the attributes modified flags.
     */
    protected void resetModifiedFlags() {
        // After this, update has no columns to write until some setter runs again.
        idPlanifIdiomaModified = false;
        idResultModified = false;
        codIdiomaModified = false;
        updateUserModified = false;
        updateDateModified = false;
        optimistLockModified = false;
        createDateModified = false;
        updateProgramModified = false;
        logResultModified = false;
    }

    /**
     * Sets all the attributes modified flags.
     */
    protected void setModifiedFlags() {
        // delete calls this, so the object, which still holds its values, lists every column if it
        // is inserted again.
        idPlanifIdiomaModified = true;
        idResultModified = true;
        codIdiomaModified = true;
        updateUserModified = true;
        updateDateModified = true;
        optimistLockModified = true;
        createDateModified = true;
        updateProgramModified = true;
        logResultModified = true;
    }

    /**
     * Inserts this object's data into the database. Sets the optimistLock field to 1.
     */
    public boolean insert(Connection _connection) throws SQLException {
        // Both buffers grow as needed; the numbers only preset their capacity.
        StringBuffer strColumns = new StringBuffer(132);
        StringBuffer strValues = new StringBuffer(27);
        // cFirstTime is a space before the first entry and a comma after it, so the lists come out
        // as ' "A","B"' and ' ?,?' with no trailing separator.
        char cFirstTime = ' ';
        // Only modified columns are listed, and their names are double-quoted as SQL identifiers.
        // The order of these blocks must match the binding blocks below or values land in the
        // wrong columns.
        if (idPlanifIdiomaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PLANIF_IDIOMA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idResultModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_RESULT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codIdiomaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_IDIOMA");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (logResultModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("LOG_RESULT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always appended last, whatever optimistLockModified says, so the
        // statement stays valid even when no other column was set.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // For example, with only COD_IDIOMA and UPDATE_USER modified, the text is INSERT INTO
        // CENOPE_PADI_ENEL_PLANIF_IDIOMA( "COD_IDIOMA","UPDATE_USER","OPTIMIST_LOCK") VALUES (
        // ?,?,?), and the binds below are 1=codIdioma, 2=updateUser, 3=1.
        StringBuffer strSentence =
            new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_ENEL_PLANIF_IDIOMA(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // iIndex advances only past columns that were listed, which keeps it aligned with the
        // placeholders.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPlanifIdiomaModified) {
                if (idPlanifIdiomaNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idPlanifIdioma);
                iIndex++;
            }
            if (idResultModified) {
                if (idResultNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, idResult);
                iIndex++;
            }
            if (codIdiomaModified) {
                if (codIdiomaNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, codIdioma);
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateUser);
                iIndex++;
            }
            // Dates are bound as timestamps built from getTime, so any time part held in the
            // stored date is sent along with it.
            if (updateDateModified) {
                if (updateDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, updateProgram);
                iIndex++;
            }
            if (logResultModified) {
                if (logResultNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, logResult);
                iIndex++;
            }
            // The version written is always 1, and the field is set to match before executing; if
            // executeUpdate throws, the field already reads 1 while the modified flags stay
            // raised.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        //This resets modified flags
        resetModifiedFlags();
        // Flags are cleared only when the statement succeeded, because an exception skips this
        // step; the method has no path that returns false.
        return true;
    }

    /**
     * Writes all nine columns whatever the modified flags say: columns flagged null are sent as
     * SQL NULL, the others from their fields, and OPTIMIST_LOCK as 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // The binding order below follows this column list one for one.
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PADI_ENEL_PLANIF_IDIOMA(ID_PLANIF_IDIOMA,ID_RESULT,COD_IDIOMA,UPDATE_USER,UPDATE_DATE,CREATE_DATE,UPDATE_PROGRAM,LOG_RESULT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)");
            if (idPlanifIdiomaNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idPlanifIdioma);
            iIndex++;
            if (idResultNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, idResult);
            iIndex++;
            if (codIdiomaNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, codIdioma);
            iIndex++;
            if (updateUserNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateUser);
            iIndex++;
            if (updateDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;
            if (createDateNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;
            if (updateProgramNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, updateProgram);
            iIndex++;
            if (logResultNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, logResult);
            iIndex++;
            // As in insert, the version is forced to 1 and the field is set to match before
            // executing.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        //This resets modified flags
        resetModifiedFlags();
        // Modified flags are cleared only on success; failures arrive as SQLException.
        return true;
    }

    /**
     *  Updates corresponding record in database. Only those attributes that had been
     *  initialized or set by the user are updated. Increments the optimistLock field by 1.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // hasColumnToUpdate records whether any column other than OPTIMIST_LOCK is modified; when
        // none is, no SQL runs, the version stays as it was and true is returned.
        StringBuffer strSet = new StringBuffer(150);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        // SET entries come out as ' COL=?,COL2=?'; their order must match the binding blocks
        // below.
        if (idPlanifIdiomaModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PLANIF_IDIOMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idResultModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_RESULT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codIdiomaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_IDIOMA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (logResultModified) {
            strSet.append(cFirstTime);
            strSet.append("LOG_RESULT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK=? always closes the SET list, so every update that runs also bumps the
        // version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(87 + strSet.length());
            strSentence.append("UPDATE CENOPE_PADI_ENEL_PLANIF_IDIOMA SET ");
            strSentence.append(strSet);
            // The row is located by the key currently held in the object together with the version
            // it held before this update.
            strSentence.append(" WHERE ID_PLANIF_IDIOMA=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPlanifIdiomaModified) {
                    if (idPlanifIdiomaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idPlanifIdioma);
                    iIndex++;
                }
                if (idResultModified) {
                    if (idResultNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idResult);
                    iIndex++;
                }
                if (codIdiomaModified) {
                    if (codIdiomaNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codIdioma);
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateUser);
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, updateProgram);
                    iIndex++;
                }
                if (logResultModified) {
                    if (logResultNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, logResult);
                    iIndex++;
                }
                // The version cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or any
                // larger value wraps to 1.
                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                // The last three binds are the new version for SET, then the key and old version
                // for the WHERE clause.
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPlanifIdioma);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means either the key is absent or the stored version differs from the
                // one held here; the exception is thrown before the version field and modified
                // flags change.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_IDIOMA");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The in-memory version advances only after the row was written, so it keeps matching
            // the stored version.
            setOptimistLock(lNextOptimistLock);
        //This resets modified flags
        resetModifiedFlags();
        }
        // true is returned both when a row was updated and when nothing was modified; failures
        // come only as exceptions.
        return true;
    }

    /**
     *  Deletes corresponding row in database.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Matches key and version like update does; a stale version or a missing row throws before
        // any flag changes.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA WHERE ID_PLANIF_IDIOMA=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, idPlanifIdioma);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_PLANIF_IDIOMA");
            }
        }
        finally {
            if (ps != null)
                ps.close();
        }
        //All fields are modified by reinitializing them
        setModifiedFlags();
        // After this, every Modified flag is raised, so a following insert lists every column.
        return true;
    }

    /**
     *  Reads corresponding row in database according to request and returns a
     *  CenopePadiEnelPlanifIdioma with the values found. Returns null if no row is found.
     */
    public static CenopePadiEnelPlanifIdioma read(Connection _connection, long _idPlanifIdioma) throws SQLException {
        // The instance is created up front and replaced by null when no row matches.
        CenopePadiEnelPlanifIdioma refCenopePadiEnelPlanifIdioma = new CenopePadiEnelPlanifIdioma();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA WHERE ID_PLANIF_IDIOMA=?");
        ps.setLong(iIndex, _idPlanifIdioma);
        iIndex++;
        // Only the first matching row is loaded into the object.
        java.sql.ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePadiEnelPlanifIdioma.loadResultSet(rs);
        }
        else {
            refCenopePadiEnelPlanifIdioma = null;
        }
        // Closing the statement also closes its result set, as JDBC defines.
        ps.close();
        return refCenopePadiEnelPlanifIdioma;
    }

    /**
     * Reads the row the cursor is on by column name and never moves the cursor, so callers
     * position it first. Each wasNull must follow the getter for its own column, so the
     * get/wasNull pairs cannot be reordered.
     */
    public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
        this.idPlanifIdioma = _rs.getLong("ID_PLANIF_IDIOMA");
        idPlanifIdiomaNull = _rs.wasNull();
        this.idResult = _rs.getLong("ID_RESULT");
        idResultNull = _rs.wasNull();
        this.codIdioma = _rs.getString("COD_IDIOMA");
        codIdiomaNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        // getDate runs twice when the column has a value; wasNull below reflects the last getDate
        // on UPDATE_DATE, so it still matches this column. The value is copied into a new
        // java.sql.Date.
        if(_rs.getDate("UPDATE_DATE")!=null)
            this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            this.updateDate = null;
        updateDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        // Same pattern as UPDATE_DATE: the second getDate call is the one wasNull reports on.
        if(_rs.getDate("CREATE_DATE")!=null)
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            this.createDate = null;
        createDateNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        this.logResult = _rs.getString("LOG_RESULT");
        logResultNull = _rs.wasNull();
        // Loaded values count as unmodified, so a later update writes only the columns set after
        // loading.
        resetModifiedFlags();
    }

    /**
     *  Searches rows in database according to specified criteria and returns a 
     *  vector of found CenopePadiEnelPlanifIdioma objects.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        // _where and _sort are pasted into the SQL exactly as given, with no binding or escaping;
        // a null or blank value leaves that clause out.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA ";
        if (_where != null &&  _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            // For example, where "COD_IDIOMA='ES'" and sort "ID_RESULT" produce SELECT * FROM
            // CENOPE_PADI_ENEL_PLANIF_IDIOMA WHERE COD_IDIOMA='ES'  ORDER BY ID_RESULT, where the
            // doubled space has no effect on the SQL.
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        //Returns the search results
        Vector myCenopePadiEnelPlanifIdiomaes = new Vector();
        // Every row is loaded into its own new object before returning, so the whole result is
        // held in memory; no matching rows give an empty Vector.
        while (ls_rs.next()) {
            CenopePadiEnelPlanifIdioma myCenopePadiEnelPlanifIdioma = new CenopePadiEnelPlanifIdioma();
            myCenopePadiEnelPlanifIdioma.loadResultSet(ls_rs);
            myCenopePadiEnelPlanifIdiomaes.addElement(myCenopePadiEnelPlanifIdioma);
        }
        // Result set and statement are closed only after the loop has read every row.
        ls_rs.close();
        myStatement.close();
        return myCenopePadiEnelPlanifIdiomaes;
    }

    /**
     *  Returns an iterator for all rows found in database according to specified criteria.
     *  Do not forget to close the iterator when finished!.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        // Builds the same query text as search, with where and sort pasted in as given.
        String query = "SELECT * FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA ";
        if (_where != null &&  _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        // The statement stays open after this method returns; SQLIterator.close closes it through
        // the result set.
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        //Returns the search results
        ISQLIterator itCenopePadiEnelPlanifIdiomaes = new SQLIterator(ls_rs);
        return itCenopePadiEnelPlanifIdiomaes;
    }

    /**
     * Counts all CenopePadiEnelPlanifIdioma records that meet a specific criteria
     * @param where Filter criteria in WHERE clause. Data does not currently have
     * any treatment for reserved words in UTF characters. It should be treated manually.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        // Builds the WHERE clause the same way as search; there is no ORDER BY here.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA ";
        if (_where != null &&  _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so next() is called without checking its result.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
    
    /**
     * Performs a calculation of the kind "SELECT sum(columnName)" of the entire table using the provided where criteria
     * @param connection
     * @param where Filter criteria, without treatment for reserved words.
     * @param columnName Column name from table
     * @return sum taken from column
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    	// The column name is inserted as text. SUM over no matching rows is SQL NULL, which
    	// getDouble returns as 0, so an empty match sums to 0.0.
    	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA ";
        if (_where != null &&  _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
    
    /**
     * Performs a calculation of the kind "SELECT function(columnName)" of the entire table using the provided where criteria
     * @param connection
     * @param where Filter criteria, without treatment for reserved words.
     * @param columnName Column name from table
     * @param function SQL function such as min, max, sum, etc.
     * @return calculation taken from table
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
    	// _function and _columnName are both inserted as text; maxByCriteria and minByCriteria
    	// pass MAX and MIN.
    	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_PLANIF_IDIOMA ";
        if (_where != null &&  _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // If no row comes back the result stays null; an aggregate over zero rows also returns SQL
        // NULL, which getObject gives as null.
        if (ls_rs.next()) {
        	obj_result = ls_rs.getObject("CALCULATION");
        	// BigDecimal results become Double and Timestamp results become java.sql.Date; any
        	// other type is returned as the driver supplied it.
        	if (obj_result instanceof java.math.BigDecimal) 
        		obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
        	else if (obj_result instanceof java.sql.Timestamp)
        		obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
    
    /**
     * Performs a calculation of the kind "SELECT max(columnName)" of the entire table using the provided where criteria
     * @param connection
     * @param where Filter criteria, without treatment for reserved words.
     * @param columnName Column name from table
     * @return max taken from column
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    	// Goes through functionByCriteria, so numeric maxima arrive as Double and timestamp maxima
    	// as java.sql.Date.
    	return functionByCriteria(_connection, _where, _columnName, "MAX");    
    }
    
    /**
     * Performs a calculation of the kind "SELECT min(columnName)" of the entire table using the provided where criteria
     * @param connection
     * @param where Filter criteria, without treatment for reserved words.
     * @param columnName Column name from table
     * @return min taken from column
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
    	// Goes through functionByCriteria with MIN, so the same type conversions apply as for
    	// maxByCriteria.
    	return functionByCriteria(_connection, _where, _columnName, "MIN");    
    }
    
    /**
     *  Assigns a primary key taken from the table's sequence.
     */
    public void newId(Connection _connection) throws SQLException {
        // Asks the default generator of SequenceGeneratorManager for the next value of sequence
        // CENOPE_SEQ_PADI_ENEL_PLAN_IDIO, passing this class name and the caller's connection, and
        // stores it through setIdPlanifIdioma so the key counts as modified.
        setIdPlanifIdioma(
            SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
                "CENOPE_SEQ_PADI_ENEL_PLAN_IDIO",
                getClass().getName(),
                _connection));
    }

    /**
     *  Assigns a primary key using a connection from the default connection pool.
     */
    public void newId() throws SQLException {
		// Borrows a connection from the shared Pool and hands it back in finally, even when the
		// sequence call throws.
		Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if(conn!=null)
                refPool.freeConnection(conn);
        }
    }


    /**
     * Keeps the result set one row ahead: the constructor moves to the first row and ne records
     * whether a current row exists, so hasNext never moves the cursor.
     */
    protected static class SQLIterator implements ISQLIterator{
    
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException{
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException{
            return ne;
        }
        /**
         * Loads the current row, then advances; once the last row has been returned ne is false
         * and any further call throws NoSuchElementException.
         */
        public Object next() throws SQLException{
            if(hasNext()){
                CenopePadiEnelPlanifIdioma myCenopePadiEnelPlanifIdioma = new CenopePadiEnelPlanifIdioma();
                myCenopePadiEnelPlanifIdioma.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiEnelPlanifIdioma;
            }
            else
                throw new java.util.NoSuchElementException();           
        }
        /**
         * Takes the statement from the result set before closing it, then closes the statement
         * that searchIterator left open.
         */
        public void close() throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
        }
    }

}
