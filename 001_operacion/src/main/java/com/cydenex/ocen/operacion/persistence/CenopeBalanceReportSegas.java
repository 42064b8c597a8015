/*
 * Maps one row of the CENOPE_BALANCE_REPORT_SEGAS table to a mutable bean and holds the SQL to
 * insert, update, delete, read and query such rows over a JDBC connection that the caller
 * supplies. Each column has a value field, a null flag and a modified flag. Setters raise the
 * modified flag, and insert() and update() build their column lists and bind parameters only from
 * modified columns, then clear the flags once the write succeeds. OPTIMIST_LOCK guards concurrent
 * writes: inserts store 1, update and delete match the row on ID_REPORT plus the lock held in
 * memory, and update advances the lock, wrapping after 99. Static helpers run searches, counts and
 * aggregates from caller-supplied WHERE and ORDER BY text, and the nested iterator streams search
 * results as beans until it is closed.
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
 * Each persistence method takes an open Connection and neither commits nor closes it, so
 * transaction control stays with the caller. The one exception is newId() without arguments, which
 * borrows and returns its own pooled connection.
 */
public class CenopeBalanceReportSegas {

    /**
     * A new instance has every column null and unmodified. Calling insert() on it therefore writes
     * only FEC_HOR_ACT, which insert() stamps itself, and OPTIMIST_LOCK.
     */
    public CenopeBalanceReportSegas() {}

    // =======================================
    // ID_REPORT
    // =======================================
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_REPORT_SEGAS(ID_REPORT,ID_SECUENCIAL_ELEMENTOS,FEC_HOR_ACT,COD_USU_ACT,DESCRIPTION,REPORT_NAME,TS_DESCRIPTION,ID_GROUP_EMAIL,SUBJECT_EMAIL,BODY_EMAIL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Used by delete(). The row is removed only when both the key and the lock value held by this
     * bean still match, so a row whose lock has moved on is left in place and delete() throws.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_REPORT_SEGAS WHERE ID_REPORT=? AND OPTIMIST_LOCK=?";
    /**
     * Used by read(). It selects every column so that loadResultSet() can fetch each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_REPORT_SEGAS WHERE ID_REPORT=?";

    /**
     * Primary key. As a primitive it holds 0 while null, so test isNullIdReport() rather than
     * comparing with 0.
     */
    private long idReport;
    /**
     * Null flags start true: a new bean has every column null until a setter or loadResultSet()
     * records a value.
     */
    private boolean idReportNull = true;
    /**
     * Modified flags decide which columns insert() and update() write. They start false and are
     * cleared after each successful write or load.
     */
    private boolean idReportModified = false;
    /**
     * Numeric column with the same value, null-flag and modified-flag triple as ID_REPORT;
     * setNullIdSecuencialElementos() stores 0 here.
     */
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;


    // =======================================
    // OPTIMIST_LOCK
    // =======================================
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    // =======================================
    // FEC_HOR_ACT
    // =======================================
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    // =======================================
    // COD_USU_ACT
    // =======================================
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;

    // =======================================
    // DESCRIPTION
    // =======================================
    private String description;
    private boolean descriptionNull = true;
    private boolean descriptionModified = false;
    
    
    // =======================================
    // REPORT_NAME
    // =======================================
    private String reportName;
    private boolean reportNameNull = true;
    private boolean reportNameModified = false;



    // =======================================
    // TS_DESCRIPTION
    // =======================================
    private Date tsDescription;
    private boolean tsDescriptionNull = true;
    private boolean tsDescriptionModified = false;
    
    // =======================================
    // ID_GROUP_EMAIL
    // =======================================
    private long idGroupEmail;
    private boolean idGroupEmailNull = true;
    private boolean idGroupEmailModified = false;
    
    // =======================================
    // SUBJECT_EMAIL
    // =======================================
    private String subjectEmail;
    private boolean subjectEmailNull = true;
    private boolean subjectEmailModified = false;
    
    // =======================================
    // BODY_EMAIL
    // =======================================
    private String bodyEmail;
    private boolean bodyEmailNull = true;
    private boolean bodyEmailModified = false;
    
    /**
     * Getter for ID_REPORT
     *   
    */
    public long getIdReport() {
        return idReport;
    }    

    /**
     * Setter for ID_REPORT
     *   
     */
    public void setIdReport( long _idReport) {
        // A primitive parameter cannot carry null, so this setter always clears the null flag. Use
        // setNullIdReport() to store SQL NULL.
        this.idReport = _idReport;
        this.idReportModified = true;
        this.idReportNull = false;
    }

    /**
     * Setter for ID_REPORT as null
     *   
     */    
    public void setNullIdReport() {
        // The value is zeroed and the column stays marked modified, so the next insert() or
        // update() binds SQL NULL rather than leaving the column out.
        this.idReport = 0;
        this.idReportModified = true;
        this.idReportNull = true;
    }

    /**
     * Summary for ID_REPORT
     *   
     */
    public static double sumIdReport(Connection _connection, String _where) throws SQLException {
        // Sums the column over the rows matching _where. The result is 0 when no row matches,
        // because the SUM is then SQL NULL and getDouble maps that to 0.
        return sumByCriteria(_connection, _where, "ID_REPORT");
    }

    /**
     * Method to check null for ID_REPORT
     *   
     */
    public boolean isNullIdReport() {
        return idReportNull;
    }
    
    /**
     * Getter for ID_SECUENCIAL_ELEMENTOS
     *   
    */
    public long getIdSecuencialElementos() {
        return idSecuencialElementos;
    }    

    /**
     * Setter for ID_SECUENCIAL_ELEMENTOS
     *   
     */
    public void setIdSecuencialElementos( long _idSecuencialElementos) {
        // Same rule as setIdReport(): the null flag is always cleared.
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }

    /**
     * Setter for ID_SECUENCIAL_ELEMENTOS as null
     *   
     */    
    public void setNullIdSecuencialElementos() {
        this.idSecuencialElementos = 0;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }

    /**
     * Summary for ID_SECUENCIAL_ELEMENTOS
     *   
     */
    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        // Delegates to sumByCriteria with this column's name; 0 when nothing matches.
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    /**
     * Method to check null for ID_SECUENCIAL_ELEMENTOS
     *   
     */
    public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
    }
    /**
     * Getter for OPTIMIST_LOCK
     *   
    */
    public long getOptimistLock() {
        return optimistLock;
    }    

    /**
     * Setter for OPTIMIST_LOCK
     *   
     */
    public void setOptimistLock( long _optimistLock) {
        // Writes never bind this value directly. insert() overwrites it with 1, and update() and
        // delete() use it only as the expected current lock.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Setter for OPTIMIST_LOCK as null
     *   
     */    
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Summary for OPTIMIST_LOCK
     *   
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        // Sums the lock values of the matching rows; 0 when nothing matches.
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Method to check null for OPTIMIST_LOCK
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Getter for FEC_HOR_ACT
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }    

    /**
     * Setter for FEC_HOR_ACT
     */
    public void setFecHorAct( Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        // A null argument is accepted and recorded as SQL NULL. The column still counts as
        // modified, so insert() and update() write NULL instead of stamping the current time.
        this.fecHorActNull = _fecHorAct == null;
    }

    /**
     * Setter for FEC_HOR_ACT that preserves hours.
     */
    public void setFecHorActExtended( Date _fecHorAct) {
        // Stores the argument the same way setFecHorAct() does, with no change to its value.
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = _fecHorAct == null;
    }

    /**
     * Setter for FEC_HOR_ACT as null.
     */    
    public void setNullFecHorAct() {
        // Marking the column modified suppresses the automatic timestamp in insert() and update(),
        // so NULL is written.
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Method to check null for FEC_HOR_ACT.
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }
    /**
     * Getter for COD_USU_ACT
     */
    public String getCodUsuAct() {
        // Both a Java null and the text "null" come back as an empty string, so this getter never
        // returns null. isNullCodUsuAct() is the way to detect SQL NULL. Example: a field holding
        // "null" returns "" while isNullCodUsuAct() stays false.
        if (codUsuAct == null){
            return "";
        }
        if (codUsuAct.equals("null")){
            return "";
        }
        return codUsuAct;
    }    

    /**
     * Setter for COD_USU_ACT
     */
    public void setCodUsuAct( String _codUsuAct) {
        this.codUsuAct = _codUsuAct;
        this.codUsuActModified = true;
        // The null flag follows the argument, so setCodUsuAct(null) behaves like
        // setNullCodUsuAct().
        this.codUsuActNull = _codUsuAct == null;
    }

    /**
     * Setter for COD_USU_ACT as null.
     */    
    public void setNullCodUsuAct() {
        this.codUsuAct = null;
        this.codUsuActModified = true;
        this.codUsuActNull = true;
    }

    /**
     * Method to check null for COD_USU_ACT.
     */
    public boolean isNullCodUsuAct() {
        return codUsuActNull;
    }

    /**
     * Getter for DESCRIPTION
     */
    public String getDescription() {
        // Same rule as getCodUsuAct(): null or "null" give "".
        if (description == null) {
            return "";
        }
        if (description.equals("null")) {
            return "";
        }
        return description;
    }

    /**
     * Setter for DESCRIPTION
     */
    public void setDescription(String _description) {
        this.description = _description;
        this.descriptionModified = true;
        // The null flag follows the argument, so passing null is the same as setNullDescription().
        this.descriptionNull = _description == null;
    }

    /**
     * Setter for DESCRIPTION as null.
     */    
    public void setNullDescription() {
        this.description = null;
        this.descriptionModified = true;
        this.descriptionNull = true;
    }

    /**
      * Method to check null for DESCRIPTION.
      */
    public boolean isNullDescription() {
        return descriptionNull;
    }
    
    /**
     * Getter for REPORT_NAME
     */
    public String getReportName() {
        // Same rule as getCodUsuAct(): null or "null" give "".
        if (reportName == null) {
            return "";
        }
        if (reportName.equals("null")) {
            return "";
        }
        return reportName;
    }

    /**
     * Setter for REPORT_NAME
     */
    public void setReportName(String _reportName) {
        this.reportName = _reportName;
        this.reportNameModified = true;
        // The null flag follows the argument, so passing null is the same as setNullReportName().
        this.reportNameNull = _reportName == null;
    }

    /**
     * Setter for REPORT_NAME as null.
     */    
    public void setNullReportName() {
        this.reportName = null;
        this.reportNameModified = true;
        this.reportNameNull = true;
    }

    /**
      * Method to check null for REPORT_NAME.
      */
    public boolean isNullReportName() {
        return reportNameNull;
    }

    /**
     * Getter for TS_DESCRIPTION
     */
    public Date getTsDescription() {
        return tsDescription;
    }    

    /**
     * Setter for TS_DESCRIPTION
     */
    public void setTsDescription( Date _tsDescription) {
        // The null flag is taken from the helper's result, not from the argument, so it matches
        // what was actually stored.
        this.tsDescription = SQLLanguageHelper.simpleDateWithoutTime(_tsDescription);
        this.tsDescriptionModified = true;
        this.tsDescriptionNull = this.tsDescription == null;
    }

    /**
     * Setter for TS_DESCRIPTION that preserves hours.
     */
    public void setTsDescriptionExtended(Date _tsDescription) {
        // Keeps the Date exactly as passed. copy() uses this variant so the copied value is not
        // run through the helper a second time.
        this.tsDescription = _tsDescription;
        this.tsDescriptionModified = true;
        this.tsDescriptionNull = _tsDescription == null;
    }

    /**
     * Setter for TS_DESCRIPTION as null.
     */    
    public void setNullTsDescription() {
        this.tsDescription = null;
        this.tsDescriptionModified = true;
        this.tsDescriptionNull = true;
    }

    /**
     * Method to check null for TS_DESCRIPTION.
     */
    public boolean isNullTsDescription() {
        return tsDescriptionNull;
    }

    /**
     * Getter for ID_GROUP_EMAIL
     *   
    */
    public long getIdGroupEmail() {
        return idGroupEmail;
    }   
    
    /**
     * Setter for ID_GROUP_EMAIL
     *   
     */
    public void setIdGroupEmail( long _idGroupEmail) {
        // Same rule as setIdReport(): the null flag is always cleared.
        this.idGroupEmail = _idGroupEmail;
        this.idGroupEmailModified = true;
        this.idGroupEmailNull = false;
    }

    /**
     * Setter for ID_GROUP_EMAIL as null
     *   
     */    
    public void setNullIdGroupEmail() {
        this.idGroupEmail = 0;
        this.idGroupEmailModified = true;
        this.idGroupEmailNull = true;
    }

    /**
     * Summary for ID_GROUP_EMAIL
     *   
     */
    public static double sumIdGroupEmail(Connection _connection, String _where) throws SQLException {
        // Delegates to sumByCriteria with this column's name; 0 when nothing matches.
        return sumByCriteria(_connection, _where, "ID_GROUP_EMAIL");
    }

    /**
     * Method to check null for ID_GROUP_EMAIL
     *   
     */
    public boolean isNullIdGroupEmail() {
        return idGroupEmailNull;
    }
    
    /**
     * Getter for SUBJECT_EMAIL
     */
    public String getSubjectEmail() {
        // Same rule as getCodUsuAct(): null or "null" give "".
        if (subjectEmail == null) {
            return "";
        }
        if (subjectEmail.equals("null")) {
            return "";
        }
        return subjectEmail;
    }

    /**
     * Setter for SUBJECT_EMAIL
     */
    public void setSubjectEmail(String _subjectEmail) {
        this.subjectEmail = _subjectEmail;
        this.subjectEmailModified = true;
        // The null flag follows the argument.
        this.subjectEmailNull = _subjectEmail == null;
    }

    /**
     * Setter for SUBJECT_EMAIL as null.
     */    
    public void setNullSubjectEmail() {
        this.subjectEmail = null;
        this.subjectEmailModified = true;
        this.subjectEmailNull = true;
    }

    /**
      * Method to check null for SUBJECT_EMAIL.
      */
    public boolean isNullSubjectEmail() {
        return subjectEmailNull;
    }
    
    
    
    /**
     * Getter for BODY_EMAIL
     */
    public String getBodyEmail() {
        // Same rule as getCodUsuAct(): null or "null" give "".
        if (bodyEmail == null) {
            return "";
        }
        if (bodyEmail.equals("null")) {
            return "";
        }
        return bodyEmail;
    }

    /**
     * Setter for BODY_EMAIL
     */
    public void setBodyEmail(String _bodyEmail) {
        this.bodyEmail = _bodyEmail;
        this.bodyEmailModified = true;
        // The null flag follows the argument.
        this.bodyEmailNull = _bodyEmail == null;
    }

    /**
     * Setter for BODY_EMAIL as null.
     */    
    public void setNullBodyEmail() {
        this.bodyEmail = null;
        this.bodyEmailModified = true;
        this.bodyEmailNull = true;
    }

    /**
      * Method to check null for BODY_EMAIL.
      */
    public boolean isNullBodyEmail() {
        return bodyEmailNull;
    }
    
    /**
     * Deve copiar todos os dados, inclusive nulos, e acertar os status de modificao
     *     
     */
    public CenopeBalanceReportSegas copy() {
        // Rebuilds the bean through its setters, so every column of the copy is marked modified
        // whatever the source flags are, and the lock value is copied too. Inserting the copy
        // therefore writes every column. String columns pass through their getters, so a source
        // value of "null" arrives in the copy as "". Date values are the same objects as in the
        // source, not clones.
        CenopeBalanceReportSegas newObj = new CenopeBalanceReportSegas();
        if (idReportNull) {
    		newObj.setNullIdReport();
        }
        else {
	    	newObj.setIdReport(getIdReport());
        }
        if (idSecuencialElementosNull) {
        	newObj.setNullIdSecuencialElementos();
        }
        else {
        	newObj.setIdSecuencialElementos(getIdSecuencialElementos());
        }
        if (optimistLockNull) {
    		newObj.setNullOptimistLock();
        }
        else {
	    	newObj.setOptimistLock(getOptimistLock());
        }
        if (fecHorActNull) {
    		newObj.setNullFecHorAct();
        }
        else {
	    	newObj.setFecHorAct(getFecHorAct());
        }
        if (codUsuActNull) {
    		newObj.setNullCodUsuAct();
        }
        else {
	    	newObj.setCodUsuAct(getCodUsuAct());
        }
        if (descriptionNull) {
    		newObj.setNullDescription();
        }
        else {
	    	newObj.setDescription(getDescription());
        }
        if (reportNameNull) {
            newObj.setNullReportName();
        }
        else {
            newObj.setReportName(getReportName());
        }
        if (tsDescriptionNull) {
    		newObj.setNullTsDescription();
        }
        else {
	    	// The Extended setter is used so the stored value is not passed through
	    	// SQLLanguageHelper again.
	    	newObj.setTsDescriptionExtended(getTsDescription());
        }
        if (idGroupEmailNull) {
            newObj.setNullIdGroupEmail();
        }
        else {
            newObj.setIdGroupEmail(getIdGroupEmail());
        }
        if (subjectEmailNull) {
            newObj.setNullSubjectEmail();
        }
        else {
            newObj.setSubjectEmail(getSubjectEmail());
        }
        if (bodyEmailNull) {
            newObj.setNullBodyEmail();
        }
        else {
            newObj.setBodyEmail(getBodyEmail());
        }
        return newObj;
    }

    /**
     * Reseta o estado de modificao dos campos
     *       
     */
    protected void resetModifiedFlags(){
        // Called after a successful insert(), insertAll() or update(), and at the end of
        // loadResultSet(). From then on only later setter calls mark columns for writing.
        idReportModified = false;
        idSecuencialElementosModified = false;
        
        optimistLockModified = false;
        
        fecHorActModified = false;
        
        codUsuActModified = false;
        
        descriptionModified = false;
        
        reportNameModified = false;
        
        tsDescriptionModified = false;
        
        
        idGroupEmailModified = false;
        
        subjectEmailModified = false;
        
        bodyEmailModified = false;
        
    }
    


    /**
     * Seta o estado de modificao dos campos como se tivesse havido uma relizao
     *       
     */
    protected void setModifiedFlags(){
        // Called after delete(). With every column marked modified, a following insert() writes
        // all columns and so recreates the row from the bean's values.
        idReportModified = true;
        idSecuencialElementosModified = true;
        
        optimistLockModified = true;
        
        fecHorActModified = true;
        
        codUsuActModified = true;
        
        descriptionModified = true;
        
        reportNameModified = true;
        
        tsDescriptionModified = true;
        
        idGroupEmailModified = true;
        
        subjectEmailModified = true;
        
        bodyEmailModified = true;
        
    }

    /**
     * Persiste um registro no banco
     *       
     * @parm  Conexao já pronta
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
		StringBuffer strColumns = new StringBuffer(173);
		StringBuffer strValues = new StringBuffer(33);
		char cFirstTime = ' ';

        // Automatic timestamp. Because this call raises the modified flag, FEC_HOR_ACT is always
        // among the inserted columns.
        if (!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        
        
        // cFirstTime is a space before the first column and a comma afterwards, so neither list
        // starts with a comma. Example: with only ID_REPORT set, the lists end as
        // "ID_REPORT","FEC_HOR_ACT","OPTIMIST_LOCK" and  ?,?,?.
        if (idReportModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_REPORT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USU_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descriptionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESCRIPTION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (reportNameModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("REPORT_NAME");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (tsDescriptionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("TS_DESCRIPTION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        
        if (idGroupEmailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_GROUP_EMAIL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (subjectEmailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("SUBJECT_EMAIL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (bodyEmailModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("BODY_EMAIL");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        
        // OPTIMIST_LOCK is appended without any condition and last, so its placeholder is always
        // the final one bound below.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        
        // Column names in this INSERT are double-quoted, which makes them case-sensitive
        // identifiers in standard SQL. update() names its columns unquoted.
        StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_REPORT_SEGAS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");        

        PreparedStatement ps = null;
        // iIndex must advance in exactly the order the columns were appended above. A new column
        // must be added at the same position in both passes, or the values shift into the wrong
        // columns.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
        	if (idReportModified) {
	            if (idReportNull) {
	                // A modified column that is null is bound as SQL NULL of the matching JDBC
	                // type rather than left out.
	                ps.setNull(iIndex, java.sql.Types.NUMERIC);
	            }
	            else {
	                ps.setLong(iIndex, idReport);
	            }
	            ++iIndex;
	        }       
	        if (idSecuencialElementosModified) {
	            if (idSecuencialElementosNull) {
	                ps.setNull(iIndex, java.sql.Types.NUMERIC);
	            }
	            else {
	                ps.setLong(iIndex, idSecuencialElementos);
	            }
	            ++iIndex;
	        }
	        if (fecHorActModified) {
                if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    // The java.sql.Date is bound as a Timestamp built from its milliseconds, so
                    // its time of day is sent to the database.
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                ++iIndex;
            }
	        if (codUsuActModified) {
                if (codUsuActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, codUsuAct);
                }
                ++iIndex;
            }
	        if (descriptionModified) {
                if (descriptionNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, description);
                }
                ++iIndex;
            }
	        if (reportNameModified) {
                if (reportNameNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, reportName);
                }
                ++iIndex;
            }
	        if (tsDescriptionModified) {
                if (tsDescriptionNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex, new Timestamp(tsDescription.getTime()));
                }
                ++iIndex;
            }
	        
	        if (idGroupEmailModified) {
	            if (idGroupEmailNull) {
	                ps.setNull(iIndex, java.sql.Types.NUMERIC);
	            }
	            else {
	                ps.setLong(iIndex, idGroupEmail);
	            }
	            ++iIndex;
	        }
	        if (subjectEmailModified) {
                if (subjectEmailNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, subjectEmail);
                }
                ++iIndex;
            }
	        if (bodyEmailModified) {
                if (bodyEmailNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex, bodyEmail);
                }
                ++iIndex;
            }
	        
            // Every new row starts at lock 1. The bean's own lock is set to match, so a later
            // update() or delete() can find the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Flags are cleared only when executeUpdate returns normally. After an SQLException they
        // remain set, and a retry rebuilds the same column list.
        resetModifiedFlags();
        return true;
    }

    /**
     * Persiste todos os campos do registro no banco, mesmo os nulos. Usar parcimoniosamente.
     *       
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        // Writes all eleven columns through the fixed SQL_INSERT_ALL, with null ones as SQL NULL,
        // regardless of the modified flags. Unlike insert(), it does not stamp FEC_HOR_ACT, so an
        // unset FEC_HOR_ACT is written as NULL.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            // The bind order must match the column list in SQL_INSERT_ALL.
            if (idReportNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idReport);
            }
            ++iIndex;
            if (idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idSecuencialElementos);
            }
            ++iIndex;
            if (fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            ++iIndex;
            if (codUsuActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, codUsuAct);
            }
            ++iIndex;
            if (descriptionNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, description);
            }
            ++iIndex;
            if (reportNameNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, reportName);
            }
            ++iIndex;
            if (tsDescriptionNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex, new Timestamp(tsDescription.getTime()));
            }
            ++iIndex;
            
            if (idGroupEmailNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex, idGroupEmail);
            }
            ++iIndex;
            
            if (subjectEmailNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, subjectEmail);
            }
            ++iIndex;
            if (bodyEmailNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex, bodyEmail);
            }
            ++iIndex;
            
            
            // The eleventh parameter is OPTIMIST_LOCK, which is always 1 for a new row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Atualiza o registro no banco
     *       
     * @parm  Conexao já pronta
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // Builds UPDATE ... SET from the modified columns and matches the row on ID_REPORT and the
        // current lock. Example: idReport 42, lock 7, and only DESCRIPTION set by the caller gives
        // SET  FEC_HOR_ACT=?,DESCRIPTION=?,OPTIMIST_LOCK=?. The parameters are the current time,
        // the description and 8, then 42 and 7 for the WHERE clause.
        StringBuffer strSet = new StringBuffer(195);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;

        // Because this raises the modified flag, hasColumnToUpdate always ends up true and the
        // statement always runs, at minimum refreshing FEC_HOR_ACT and the lock.
        if (!fecHorActModified) {
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));
        }
        
                
        // Column names are appended unquoted here, unlike in insert(). cFirstTime plays the same
        // space-then-comma role.
        if (idReportModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_REPORT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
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
        if (codUsuActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USU_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descriptionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPTION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (reportNameModified) {
            strSet.append(cFirstTime);
            strSet.append("REPORT_NAME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (tsDescriptionModified) {
            strSet.append(cFirstTime);
            strSet.append("TS_DESCRIPTION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        
        
        if (idGroupEmailModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_GROUP_EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (subjectEmailModified) {
            strSet.append(cFirstTime);
            strSet.append("SUBJECT_EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (bodyEmailModified) {
            strSet.append(cFirstTime);
            strSet.append("BODY_EMAIL");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The lock is always in the SET list and is always the last SET parameter.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(53 + strSet.length() + 19 + 5);
            strSentence.append("UPDATE CENOPE_BALANCE_REPORT_SEGAS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_REPORT=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                // Parameters are bound in the same order the SET entries were appended above.
                psUpdate = _connection.prepareStatement(strSentence.toString());

        	    if (idReportModified) {
    	            if (idReportNull) {
    	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
    	            }
    	            else {
    	                psUpdate.setLong(iIndex, idReport);
    	            }
    	            ++iIndex;
    	        }
    	        if (idSecuencialElementosModified) {
    	            if (idSecuencialElementosNull) {
    	                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
    	            }
    	            else {
    	                psUpdate.setLong(iIndex, idSecuencialElementos);
    	            }
    	            ++iIndex;
    	        }
    	        
                if (fecHorActModified) {
	                if (fecHorActNull) {
	                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
	                }
	                else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
	                }
	                ++iIndex;
                }
                if (codUsuActModified) {
	                if (codUsuActNull) {
	                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	                }
	                else {
                        psUpdate.setString(iIndex, codUsuAct);
	                }
	                ++iIndex;
                }
                if (descriptionModified) {
	                if (descriptionNull) {
	                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	                }
	                else {
                        psUpdate.setString(iIndex, description);
	                }
	                ++iIndex;
                }
                
                if (reportNameModified) {
                    if (reportNameNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, reportName);
                    }
                    ++iIndex;
                }
                

                if (tsDescriptionModified) {
	                if (tsDescriptionNull) {
	                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
	                }
	                else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(tsDescription.getTime()));
	                }
	                ++iIndex;
	            }
                
                if (idGroupEmailModified) {
                    if (idGroupEmailNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex, idGroupEmail);
                    }
                    ++iIndex;
                }
                
                if (subjectEmailModified) {
                    if (subjectEmailNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, subjectEmail);
                    }
                    ++iIndex;
                }
                if (bodyEmailModified) {
                    if (bodyEmailNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex, bodyEmail);
                    }
                    ++iIndex;
                }
                
	            // The lock advances by one and wraps: 7 becomes 8, 98 becomes 99, and 99 or
	            // anything above becomes 1.
	            if (optimistLock < 99) {
	                lNextOptimistLock = optimistLock + 1;
	            }
	            else {
	                lNextOptimistLock = 1;
	            }
	            psUpdate.setLong(iIndex, lNextOptimistLock);
	            ++iIndex;
                
                
                // The WHERE parameters follow the SET parameters: first the key, then the lock the
                // bean was last read or written with.
                psUpdate.setLong(iIndex, idReport);
                ++iIndex;
                psUpdate.setLong(iIndex, optimistLock);
                // Zero rows means either the key no longer exists or another writer advanced the
                // lock since this bean last read or wrote the row. The exception leaves this
                // bean's lock and modified flags unchanged.
                if (psUpdate.executeUpdate() == 0) {
                	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_SEGAS");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The in-memory lock moves to the new value only after the row was written, so the
            // next update() matches again.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
    
    /**
     * Delete do register na tabela
     *       
     * @parm  Conexao já pronta
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        // Removes the row only when both ID_REPORT and the lock still match. No column flags are
        // consulted.
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            
            ps.setLong(iIndex, idReport);++iIndex;
            ps.setLong(iIndex, optimistLock);

            // A stale lock or a missing key yields zero rows and an exception. The message text is
            // the same as in update().
            if (ps.executeUpdate() == 0) {
            	throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_REPORT_SEGAS");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        // The bean keeps its values, and with all flags raised an insert() afterwards writes every
        // column back.
        setModifiedFlags();
        return true;
    }

    
    /**
     * Cria um novo objeto com os dados do registro pedido
     *       
     */
    public static CenopeBalanceReportSegas read(Connection _connection,  long _idReport) throws java.sql.SQLException {
        
        // Returns a loaded bean for the given key, or null when no row has it.
        CenopeBalanceReportSegas refCenopeBalanceReportSegas = new CenopeBalanceReportSegas();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idReport);++iIndex;

        // Closing ps below also closes this ResultSet, since JDBC closes a statement's current
        // result set with it.
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBalanceReportSegas.loadResultSet(rs);
        }
        else {
            refCenopeBalanceReportSegas = null;
        }
        ps.close();
        
        return refCenopeBalanceReportSegas;
    }


    /**
     * Deve carregar um bean a partir dos dados corrente do resultset, sem dar next
     *       
     * @param ResultSet rs resultset que está na estação do registro a ser usado para carregar o bean
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        // Reads the row the cursor is on, fetching each column by name, and does not move the
        // cursor. Each wasNull() call must come directly after the getter for its own column.
        idReport = _rs.getLong("ID_REPORT");
        idReportNull = _rs.wasNull();
        idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
        
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        
        // The column is read with getDate, not getTimestamp. On the non-null path the second
        // getDate call is the last read before wasNull() below, so the null flag still belongs to
        // FEC_HOR_ACT.
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } 
        else {
            fecHorAct = null;
        }
        
        fecHorActNull = _rs.wasNull();
        
        codUsuAct = _rs.getString("COD_USU_ACT");
        codUsuActNull = _rs.wasNull();
        
        description = _rs.getString("DESCRIPTION");
        descriptionNull = _rs.wasNull();
        
        
        reportName = _rs.getString("REPORT_NAME");
        reportNameNull = _rs.wasNull();
        
        
        // Same getDate handling as FEC_HOR_ACT, and its null flag likewise comes from the last
        // getDate call.
        if (_rs.getDate("TS_DESCRIPTION") != null) {
            tsDescription = new java.sql.Date(_rs.getDate("TS_DESCRIPTION").getTime());
        } 
        else {
            tsDescription = null;
        }
        
        tsDescriptionNull = _rs.wasNull();
        
        idGroupEmail = _rs.getLong("ID_GROUP_EMAIL");
        idGroupEmailNull = _rs.wasNull();
        subjectEmail = _rs.getString("SUBJECT_EMAIL");
        subjectEmailNull = _rs.wasNull();
        bodyEmail = _rs.getString("BODY_EMAIL");
        bodyEmailNull = _rs.wasNull();
        
        
        // Clearing the flags makes a freshly loaded bean write only later changes, plus the
        // automatic FEC_HOR_ACT, on update().
        resetModifiedFlags();
    }


    /**
     * Faz uma seleção de dados na base a partir da where e ordem
     *       
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        // _where and _sort are pasted into the SQL as given, without their WHERE and ORDER BY
        // keywords, and a null or blank value skips the clause. Example: search(c, "ID_GROUP_EMAIL
        // = 3", "ID_REPORT") runs SELECT * FROM CENOPE_BALANCE_REPORT_SEGAS WHERE ID_GROUP_EMAIL =
        // 3  ORDER BY ID_REPORT.
        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SEGAS ";
		if (_where != null && _where.trim().length() > 0) {
		    query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
		    query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // Loads every matching row into memory before returning. The result set and statement are
        // closed here, unlike in searchIterator(). An empty Vector means no match.
        Vector myCenopeBalanceReportSegases = new Vector();
        while(ls_rs.next()) {
            CenopeBalanceReportSegas myCenopeBalanceReportSegas = new CenopeBalanceReportSegas();
            myCenopeBalanceReportSegas.loadResultSet(ls_rs);
            myCenopeBalanceReportSegases.addElement(myCenopeBalanceReportSegas);
        }
        ls_rs.close();
        myStatement.close();
		return myCenopeBalanceReportSegases;
    }

    /**
     * Cria um objeto iterator sobre o resultset da procura.
     *       
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        // Builds the same query text as search(), but leaves the statement open. The caller owns
        // the returned iterator and must call its close() to release the result set and statement.
        String query = "SELECT * FROM CENOPE_BALANCE_REPORT_SEGAS ";
		if (_where != null && _where.trim().length() > 0) {
		    query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
		    query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The iterator's constructor already moves the cursor to the first row.
        ISQLIterator itCenopeBalanceReportSegases = new SQLIterator(ls_rs);
		return itCenopeBalanceReportSegases;
    }

    /**
     * Conta os registros que atendem ao critério.
     *       
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        // COUNT(*) always returns exactly one row, so next() without a check is enough, and the
        // result is 0 when nothing matches.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_REPORT_SEGAS ";
		if (_where != null && _where.trim().length() > 0) {
		    query += "WHERE " + _where + " ";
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
     * Faz sumário de uma coluna numérica.
     *       
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        // _columnName is placed into the SQL text unquoted. Only the four typed sum methods call
        // this, each with its own column name.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BALANCE_REPORT_SEGAS ";
		if (_where != null && _where.trim().length() > 0) {
		    query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows is SQL NULL, which getDouble returns as 0.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
		return ld_sumatory;
    }

    /**
     * Aplica uma função de agregação a uma coluna.
     *       
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        // Runs one aggregate, MAX or MIN from the public wrappers, and normalizes the driver's
        // type: BigDecimal becomes Double and Timestamp becomes java.sql.Date. Other types pass
        // through unchanged, and SQL NULL comes back as null.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_REPORT_SEGAS ";
		if (_where != null && _where.trim().length() > 0) {
		    query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // With no row to read, obj_result stays null.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
		return obj_result;
    }

    /**
     * Obtém o valor máximo de uma coluna.
     *       
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        // _columnName is SQL text from the caller. For TS_DESCRIPTION the result is a
        // java.sql.Date whenever the driver returns a Timestamp, because of the conversion above.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Obtém o valor mínimo de uma coluna.
     *       
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        // Same conversions as maxByCriteria; the result is null when the aggregate is SQL NULL.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }
    /**
     * Atribui um novo ID_REPORT a partir da sequência CENOPE_SEQ_BALANCE_RP_SEGAS.
     * @param _connection Conexao com o banco de dados.
     */
    public void newId(Connection _connection) throws SQLException {
        // Takes the next value of the named sequence from the default generator over the caller's
        // connection and stores it through setIdReport, so the column counts as modified for the
        // next insert(). Call this before insert() when the key is not set by hand.
        setIdReport(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_RP_SEGAS", this.getClass().getName(), _connection));
    }

    /**
     * Atribui um novo ID_REPORT usando uma conexão do pool.
     */    
    public void newId() throws java.sql.SQLException {
        // Borrows a pooled connection only for the sequence call and returns it in finally, even
        // when the generator throws.
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            } 
        }
    }

    /**
     * Read-ahead cursor over a search result; ne tells whether the cursor currently sits on an
     * unread row. Example with two rows: the constructor moves to row 1 (ne true); next() loads
     * row 1 and moves to row 2; next() loads row 2 and ne becomes false; a further next() throws
     * NoSuchElementException.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Advancing here positions the cursor on the first row, so hasNext() can answer
            // without touching it.
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException {
            return ne;
        }
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeBalanceReportSegas myCenopeBalanceReportSegas = new CenopeBalanceReportSegas();
                myCenopeBalanceReportSegas.loadResultSet(rs);
                // The bean is loaded before the cursor advances, because loadResultSet() reads the
                // current row.
                ne = rs.next();
                return myCenopeBalanceReportSegas;
            }
            else {
                throw new NoSuchElementException();
            }
        }
        public void close() throws SQLException  {
            // The statement is fetched before the result set is closed, then both are closed. This
            // is the only place where the statement from searchIterator() is released.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    } 
}
